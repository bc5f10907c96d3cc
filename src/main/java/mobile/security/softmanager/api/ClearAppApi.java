/*
 * Holds two private static fields: an enabled flag set to false and a tag string.
 */
package mobile.security.softmanager.api;

public class ClearAppApi {
	private static boolean enabled = false;
	private static String tag = "ClearAppApi";
}
