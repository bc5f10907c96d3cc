/*
 * Declares an empty class with no members.
 */
package mobile.security.network;

public class NetWorkName {

}
