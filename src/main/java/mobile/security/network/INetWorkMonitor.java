/*
 * Declares an empty network monitor interface with no methods.
 */
package mobile.security.network;

public interface
INetWorkMonitor {
}
