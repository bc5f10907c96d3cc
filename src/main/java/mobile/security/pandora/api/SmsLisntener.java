/*
 * Callbacks for a blocked SMS with its counts and for a URL scan result.
 */
package mobile.security.pandora.api;

public interface SmsLisntener {
	public void onSmsBlocked(String address, int holdCount, int unreadCount);
	public void onUrlResult(String url, String result);
}
