/*
 * Declares an empty class in the optimize API package, with no members.
 */
package mobile.security.optimize.api;

public class AppAutoBootApi {

}
