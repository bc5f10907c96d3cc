package com.zalbefen.mobileguard.communicate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import server.CloudServer;

/** Starts the server stand-in for a test and waits for the app's requests to come back. */
public class CloudTestSupport {

    /** Starts (or reuses) the stand-in with nothing kept, and points the app's setting at it. */
    public static void startServer() {
        CloudServer.start();
        CloudServer.reset();
    }

    /** The login kept in communicate.ConfigManager outlives a test (its prefs are static): forget it. */
    public static void forgetLogin() {
        ConfigManager.LoginConfigguration login = ConfigManager.getLoginConfig(RuntimeEnvironment.getApplication());
        login.clearPhoneNum();
        login.setRegistered(false);
    }

    /** Runs the main looper until done holds (the answer reached the screen) or 30 s pass. */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
