package com.zalbefen.mobileguard.module.callrecorder.uitl;

/**
 * Whether the recording mode is fixed on this phone; while it is not, the user chooses it.
 */
public class AppUtil {

    public static boolean isModeFixed() {
        return false;
    }
}
