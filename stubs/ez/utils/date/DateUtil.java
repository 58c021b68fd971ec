/*
 * Stand-in for the maker's utility library (ez.utils), which no package registry serves.
 * Only the members this module calls are here.
 */
package ez.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/** Parses the text with the given SimpleDateFormat pattern; null when it does not parse. */
	public static Date convertString2Date(String str, String pattern) {
		try {
			return new SimpleDateFormat(pattern).parse(str);
		} catch (ParseException e) {
			return null;
		}
	}
}
