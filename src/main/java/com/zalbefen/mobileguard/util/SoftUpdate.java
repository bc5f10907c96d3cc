/*
 * Checks the server for a newer APK and opens UpdateActivity when one is offered. getInstance
 * keeps a single shared SoftUpdate but reloads the static config on every call; config is assigned
 * nowhere else. checkUpdate needs a network connection and mounted external storage, otherwise it
 * shows a toast and stops. It then records today's day of year and hands a callback to
 * NetworkUtils.checkUpgrade. The callback parses the reply into an APKItem, records the day again,
 * and starts UpdateActivity when the item has a non-empty url.
 */
package com.zalbefen.mobileguard.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.zalbefen.mobileguard.communicate.APKItem;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.ui.UpdateActivity;
import com.soldabex.safe.ln.R;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;

public class SoftUpdate {

    /**
     * Shared by all callers and overwritten with the given context's configuration on each
     * getInstance call.
     */
    static ConfigManager.Configuration config;

    private final static int STATE_ONE = 1;

    private final static int STATE_TWO = 2;

    private static SoftUpdate instance = null;

    public static SoftUpdate getInstance(Context context) {
        if (instance == null) {
            instance = new SoftUpdate();
        }
        // Runs on every call, not only the first, so config follows the most recent context passed
        // in.
        config = ConfigManager.getConfiguration(context);
        return instance;
    }

    /**
     * APK升级包的检查
     */
    public void checkUpdate(final Activity activity) {
        if (NetworkUtils.isNetworkConnected(activity)) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                try {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(System.currentTimeMillis()));
                    // 检查时间为当年的第几天
                    int sinceday = calendar.get(Calendar.DAY_OF_YEAR);
                    // Day of year from 1 to 366, saved before the request so the attempt is
                    // recorded even when the reply later fails.
                    config.setUpdateCheckDay(sinceday);
                    NetworkUtils.getInstance(activity).checkUpgrade(
                            new NetworkAsyncTask.NetworkCallback() {

                                @Override
                                public void onResult(Object result) {
                                    // A null reply, an empty reply and the text null in any letter
                                    // case all count as no answer and show backup_get_error.
                                    if (result != null && !"".equals(result.toString())
                                            && !"null".equalsIgnoreCase(result.toString())) {
                                        APKItem item = null;
                                        try {
                                            LogUtil.debug("update_check", "json1:  " + result.toString());
                                            // A JSONException from parsing is caught below and
                                            // shows the same error toast as an empty reply.
                                            item = JsonParser
                                                    .parseApkItem(result);
                                            LogUtil.debug("update_check", "1");
                                            LogUtil.debug("update_check", "apk:  " + item.toString());
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(new Date(System.currentTimeMillis()));
                                            // 检查时间为当年的第几天
                                            int sinceday = calendar.get(Calendar.DAY_OF_YEAR);
                                            // Saved again once a reply has been parsed
                                            // successfully.
                                            config.setUpdateCheckDay(sinceday);
                                            // An item without a url offers nothing to install, so
                                            // no screen is opened.
                                            if (item != null && item.url != null && !"".equals(item.url)) {
                                                Intent intent = new Intent(activity,
                                                        UpdateActivity.class);
                                                Bundle bundle = new Bundle();
                                                // The whole item travels to UpdateActivity as a
                                                // Serializable extra under the key UPSAFT.
                                                bundle.putSerializable("UPSAFT", item);
                                                intent.putExtras(bundle);
                                                activity.startActivity(intent);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            Toast.makeText(activity, R.string.backup_get_error,
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(activity, R.string.backup_get_error,
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

            } else {
                // External storage is not mounted, so the check stops before any request is made.
                Toast.makeText(activity, R.string.no_sdcard_insert, Toast.LENGTH_SHORT).show();
            }

        } else {
            // No network connection, so nothing is recorded or requested.
            Toast.makeText(activity, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
        }
    }
}
