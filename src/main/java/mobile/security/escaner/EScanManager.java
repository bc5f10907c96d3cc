/*
 * Declares an empty public class in the scanner package, with no members.
 */
package mobile.security.escaner;

public class EScanManager  {

}
