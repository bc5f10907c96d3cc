package com.zalbefen.mobileguard.util;

/**
 * The file helpers under the name the application imports: they are FileUtil's.
 */
public class FileUtils extends FileUtil {
}
