/*
 * Declares a class whose only member is a private static instance field, initially null.
 */
package mobile.security.optimize;

public class AppCacheManager {

	private static AppCacheManager instance=null;

}
