package com.zalbefen.mobileguard.module.callrecorder.uitl;

import java.io.File;

/**
 * Deletes recording files.
 */
public class FilesUtil {

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
