package call.intercept;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.tmsecure.common.TMSApplication;

/**
 * Named store of string properties, kept in the application's shared preferences of that name.
 */
public final class PropertyStore {
	private final String name;

	public PropertyStore(String name) {
		this.name = name;
	}

	private SharedPreferences prefs() {
		return TMSApplication.getApplicaionContext().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String get(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	/**
	 * commit=true writes at once (commit), false in the background (apply).
	 */
	public void put(String key, String value, boolean commit) {
		SharedPreferences.Editor editor = prefs().edit().putString(key, value);
		if (commit) {
			editor.commit();
		} else {
			editor.apply();
		}
	}
}
