/*
 * Declares CallType as a final public class that has no members.
 */
package mobile.security.pandora.constant;

public final class CallType {
}
