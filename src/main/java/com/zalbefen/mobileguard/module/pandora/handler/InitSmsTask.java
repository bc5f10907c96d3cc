package com.zalbefen.mobileguard.module.pandora.handler;

import android.content.Context;
import android.os.AsyncTask;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.module.common.ConfigManager;

import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 短信过滤器初始化任务
 */
public class InitSmsTask extends AsyncTask<Void, Void, Void> {
    /**
     * 拷贝过滤关键字文件到应用私有存储
     */
    protected Void copyFilterFiles(Void... params) {
        // Any failure is only printed. If a copy stops partway, the file stays as far as it got,
        // and the task still finishes normally.
        try {
            ConfigManager.getConfiguration(SecurityApplication.appContext);
            // Old copies are removed first, so each run replaces both files with the bundled raw
            // resources.
            SecurityApplication.appContext
                    .deleteFile("smsfilter.dat");
            SecurityApplication.appContext.deleteFile("smsgreyfilter.dat");
            InputStream inputStream = SecurityApplication.appContext
                    .getResources().openRawResource(R.raw.smsfilter_dat);
            FileOutputStream outputStream = SecurityApplication.appContext
                    .openFileOutput("smsfilter.dat", Context.MODE_PRIVATE);
            byte buffer[] = new byte[1024];
            int length = 0;

            // Copies in 1024-byte chunks until read reports the end of the stream.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.flush();
            outputStream.close();
            inputStream.close();

            // Same copy for the grey keyword file. It runs only if the first copy threw nothing,
            // because an exception skips the rest.
            InputStream inputStream2 = SecurityApplication.appContext
                    .getResources().openRawResource(R.raw.smsfilter_grey_dat);
            FileOutputStream outputStream2 = SecurityApplication.appContext
                    .openFileOutput("smsgreyfilter.dat", Context.MODE_PRIVATE);
            byte buffer2[] = new byte[1024];
            int length2 = 0;
            while ((length2 = inputStream2.read(buffer2)) > 0) {
                outputStream2.write(buffer2, 0, length2);
            }

            outputStream2.flush();
            outputStream2.close();
            inputStream2.close();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs on the AsyncTask background thread. The result is always null.
     */
    @Override
    protected Void doInBackground(Void... params) {
        return copyFilterFiles(params);
    }
}
