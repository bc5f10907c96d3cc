/*
 * Runnable that walks file with sdTool.scanApkFiles and reports each apk to listen; all four
 * fields must be set before run.
 */
package com.zalbefen.mobileguard.module.rubbish;

import android.content.Context;

import java.io.File;

class ScanApkTask implements Runnable {
    ScanSDFileTool sdTool;
    File file;
    ScanFileListen listen;
    Context context;
    public void run() {
    	sdTool.scanApkFiles(file, context , listen);
    }
}
