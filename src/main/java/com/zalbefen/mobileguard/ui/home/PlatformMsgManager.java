/*
 * Stores one platform message and a banner show flag in the private "SecurityConfig" preferences,
 * through a lazily created process-wide singleton. publishMessage saves the text and then notifies
 * the one registered listener, if there is one. It does not change the show flag.
 */
package com.zalbefen.mobileguard.ui.home;

import android.content.Context;
import android.content.SharedPreferences;

public class PlatformMsgManager {

    private static PlatformMsgManager instance;
    private final String msgKey = "platform_msg";
    private final String prefsName = "SecurityConfig";
    private final String showStateKey = "show_state";
    private SharedPreferences prefs;
    private PlatformMsgListener listener;

    public interface PlatformMsgListener {
        void onPlatformMessage(String msg);
    }
    private PlatformMsgManager(Context context) {
        // The application context is used so the singleton does not hold the context of the first
        // caller.
        prefs = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static PlatformMsgManager getInstance(Context context) {
        if (instance == null) {
            instance = new PlatformMsgManager(context);
        }
        return instance;
    }

    public String getMessage() {
        // Returns an empty string when no message has been saved.
        return prefs.getString(msgKey, "");
    }

    public void setListener(PlatformMsgListener listener) {
        this.listener = listener;
    }

    public void saveMessage(String msg) {
        prefs.edit().putString(msgKey, msg).commit();
    }

    public void setShowState(boolean isShow) {
        prefs.edit().putBoolean(showStateKey, isShow).commit();
    }

    /**
     * The message is saved before the listener is called, so getMessage returns it even when no
     * listener is registered.
     */
    public void publishMessage(String msg) {
        saveMessage(msg);
        if (listener != null) {
            listener.onPlatformMessage(msg);
        }
    }

    public boolean getShowState() {
        // Defaults to false, so the banner stays hidden until the show state is set to true.
        return prefs.getBoolean(showStateKey, false);
    }
}
