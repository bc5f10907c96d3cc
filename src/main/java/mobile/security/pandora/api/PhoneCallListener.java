/*
 * Callbacks for one-ring events and for blocked calls with their counts.
 */
package mobile.security.pandora.api;

public interface PhoneCallListener {
    void onOneRingBlocked(String number);
    void onOneRingAutoBlocked(String number);
    String onCallBlocked(String number, int holdCount, int unreadCount);
}
