package com.zalbefen.mobileguard.module.common;

/**
 * The file helpers, under the name the module code imports: they are util.FileUtil's.
 */
public class FileUtil extends com.zalbefen.mobileguard.util.FileUtil {
}
