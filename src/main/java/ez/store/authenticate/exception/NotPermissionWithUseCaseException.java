/*
 * Checked exception whose message is exactly the use-case key passed in, so a catcher can recover
 * the key with getMessage.
 */
package ez.store.authenticate.exception;

public class NotPermissionWithUseCaseException extends Exception {

	private static final long serialVersionUID = 1L;

	public NotPermissionWithUseCaseException(String useCaseKey) {
		super(useCaseKey);
	}
}
