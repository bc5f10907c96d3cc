/*
 * Declares an empty utility class with no members.
 */
package mobile.security.nativemanager;

public class SignUtil {

}
