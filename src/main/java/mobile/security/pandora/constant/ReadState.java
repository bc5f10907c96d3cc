/*
 * Declares ReadState as a public class with no fields or methods.
 */
package mobile.security.pandora.constant;

public  class ReadState {
}
