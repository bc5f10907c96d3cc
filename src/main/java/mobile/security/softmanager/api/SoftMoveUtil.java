/*
 * Exposes the device SDK level, parsed once from Build.VERSION.SDK when the class loads.
 */
package mobile.security.softmanager.api;

import android.os.Build;

public class SoftMoveUtil {
	@SuppressWarnings("unused")
	private static String tag = "SoftMoveUtil";

	public final static int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
}
