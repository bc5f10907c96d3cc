/*
 * Declares an empty listener interface in the netfilter API package.
 */
package mobile.security.netfilter.api;

public interface NetFilterListener {
}
