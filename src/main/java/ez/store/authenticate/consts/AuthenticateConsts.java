/*
 * Boxed Long constants; compare them with equals, since 10001L lies outside Long's boxing cache.
 */
package ez.store.authenticate.consts;

public class AuthenticateConsts {

	public static final Long LOCATION_TYPE_CONVENIENT = 1L;

	public static final Long ROLE_CRM_TNKD = 1L;

	public static final Long ROLE_CRM_NVKD = 2L;

	public static final Long ACCOUNT_ID_10001 = 10001L;
}
