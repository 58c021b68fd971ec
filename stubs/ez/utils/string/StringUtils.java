/*
 * Stand-in for the maker's utility library (ez.utils), which no package registry serves.
 * Only the members this module calls are here.
 */
package ez.utils.string;

import java.text.Normalizer;

public class StringUtils {

	/** True for null, empty or blank text. */
	public static boolean isNull(String str) {
		return str == null || str.trim().isEmpty();
	}

	/** Folds Vietnamese (and other accented Latin) letters to plain ASCII letters. */
	public static String convertString2Ansi(String str) {
		if (str == null) {
			return null;
		}
		String folded = str.replace('\u0111', 'd').replace('\u0110', 'D');
		folded = Normalizer.normalize(folded, Normalizer.Form.NFD);
		return folded.replaceAll("\\p{M}", "");
	}
}
