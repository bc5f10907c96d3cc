package mobile.security.common;

/**
 * The engine's run state.
 */
public class SECApplication {
	/** The call engine has been started. */
	public static boolean initialized;
	public static int runMode;
	/** When the current call started ringing (seconds field of the clock). */
	public static int ringStartSecond;
}
