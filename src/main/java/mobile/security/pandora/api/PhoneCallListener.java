package mobile.security.pandora.api;

/**
 * Callbacks for one-ring and blocked-call events. PhoneCallManager ignores the value returned by
 * onCallBlocked.
 */
public interface PhoneCallListener {
    void onOneRingBlocked(String num_number);
    void onOneRingAutoBlocked(String num_number);
    String onCallBlocked(String num_number, int num_totalProcCount, int num_unverifyCount);
}
