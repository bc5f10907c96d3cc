package mobile.security.database;

import android.content.Context;

/**
 * The user's SMS keywords: the harass module's KeyWordsDal, under the engine's name.
 */
public class KeyWordsDal {
	public static com.zalbefen.mobileguard.module.pandora.sms.KeyWordsDal getInstance(Context context) {
		return com.zalbefen.mobileguard.module.pandora.sms.KeyWordsDal.getInstance(context);
	}
}
