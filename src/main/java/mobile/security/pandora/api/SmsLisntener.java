package mobile.security.pandora.api;

public interface SmsLisntener {
	public void onSmsBlocked(String body, int switchId, int smsId);
	/**
	 * SmsUrlScanTask passes its first two inputs here after a true Result.
	 */
	public void onUrlResult(String url, String result);
}
