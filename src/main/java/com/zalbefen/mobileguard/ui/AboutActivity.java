/*
 * Shows the installed version and links to feedback, the usage terms and an upgrade check.
 * onCreate sets the layout and then calls initUI, which looks up views and loads the shared
 * configuration that onClick later reads and writes. The upgrade check only starts when no
 * download is flagged, the network is up and external storage is mounted. It then shows progress
 * dialog 1 and asks NetworkUtils for upgrade data. Its callback closes the dialog, parses the
 * reply into an APKItem and either reports the app is current or opens UpdateActivity with that
 * item.
 */
package com.zalbefen.mobileguard.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.APKItem;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.util.LogUtil;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;

/**
 * Lint's NewApi warnings are suppressed for the whole class; the DownloadManager lookup in
 * onCreate is guarded by its own SDK_INT check.
 */
@SuppressLint("NewApi")
public class AboutActivity extends Activity implements OnClickListener {

    private DownloadManager downloadManager;
    private Resources resources;
    /**
     * Set in initUI, so it is null until onCreate has run; onClick reads its download flag and
     * stores the auto-update day in it.
     */
    ConfigManager.Configuration configuration;

    /**
     * Must run after setContentView, because every findViewById here expects the about layout to
     * be inflated.
     */
    private void initUI() {
        TitleBar titleBar = (TitleBar) this.findViewById(R.id.title_bar);
        TextView versionText = (TextView) findViewById(R.id.tv_version);
        TextView tvSoftUseTreaty = (TextView) findViewById(R.id.tv_soft_use_treaty);
        tvSoftUseTreaty.setOnClickListener(this);
        tvSoftUseTreaty.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 增加下滑线

        configuration = ConfigManager.getConfiguration(this);

        // Fallback text shown if the package lookup below fails.
        String localVersion = "1.0.0";
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(
                    this.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }

        versionText.setText(this.getString(R.string.version_name, localVersion));

        // The listener passed with the null tip closes this screen, acting as a back button.
        titleBar.addTip(null, new OnClickListener() {

            @Override
            public void onClick(View v) {
                AboutActivity.this.finish();
            }
        });

        this.findViewById(R.id.setting_about_feedback).setOnClickListener(this);
        this.findViewById(R.id.setting_about_updata).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_about_feedback:
                Intent intent = new Intent(this, FeedbackActivityNew.class);
                startActivity(intent);
                break;

            case R.id.setting_about_updata:
                // While a download is flagged, tapping update only shows a toast and no new check
                // starts.
                if (configuration.isDownload()) {
                    Toast.makeText(this, R.string.download_in_progress, Toast.LENGTH_SHORT).show();
                } else {
                    if (NetworkUtils.isNetworkConnected(this)) {
                        // A new check needs mounted external storage; otherwise a toast explains
                        // why nothing happens.
                        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment
                                .getExternalStorageState())) {
                            // Builds the non-cancelable dialog from onCreateDialog case 1; the
                            // callback and each catch below dismiss it, since the user cannot.
                            showDialog(1);
                            try {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(new Date(System.currentTimeMillis()));
                                // DAY_OF_YEAR runs from 1 to 366, so the 32nd day of the year
                                // stores 32; it is recorded before the request and again after a
                                // successful parse.
                                int day = calendar.get(Calendar.DAY_OF_YEAR);
                                configuration.setAutoUpdateDate(day);
                                // The catches below exist because this call can throw the checked
                                // NameNotFoundException and JSONException.
                                NetworkUtils.getInstance(this).checkUpgrade(
                                        new NetworkAsyncTask.NetworkCallback() {
                                            @Override
                                            public void onResult(Object result) {
                                                // Dismissed first, so the spinner clears whatever
                                                // the reply holds.
                                                dismissDialog(1);
                                                // A null reply, an empty string and the literal text
                                                // null in any case all count as failed fetches.
                                                if (result == null ||
                                                        "".equals(result.toString())
                                                        || "null".equalsIgnoreCase(result.toString())) {
                                                    Toast.makeText(AboutActivity.this,
                                                            R.string.fail_to_get_the_upgrade_information,
                                                            Toast.LENGTH_SHORT).show();
                                                } else {
                                                    APKItem apkItem;
                                                    try {
                                                        LogUtil.debug("devuser", "json:  " + result.toString());
                                                        // If parsing throws, the stack trace is printed and
                                                        // the callback returns without any toast.
                                                        apkItem = JsonParser.parseApkItem(result);
                                                        Calendar calendar = Calendar.getInstance();
                                                        calendar.setTime(new Date(System.currentTimeMillis()));
                                                        int day = calendar.get(Calendar.DAY_OF_YEAR);
                                                        configuration.setAutoUpdateDate(day);
                                                    } catch (JSONException e) {

                                                        e.printStackTrace();
                                                        return;
                                                    }
                                                    // A null item ends the callback silently.
                                                    if (apkItem != null) {
                                                        // A missing or empty download url means the server
                                                        // offers nothing newer.
                                                        if (apkItem.url == null ||
                                                                "".equals(apkItem.url)) {
                                                            Toast.makeText(AboutActivity.this,
                                                                    R.string.already_the_latest_version,
                                                                    Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            Intent intent = new Intent(
                                                                    AboutActivity.this,
                                                                    UpdateActivity.class);
                                                            Bundle bundle = new Bundle();
                                                            // UpdateActivity must read the item back under this
                                                            // same key.
                                                            bundle.putSerializable(
                                                                    "UPSAFT",
                                                                    apkItem);
                                                            intent.putExtras(bundle);
                                                            startActivity(intent);
                                                        }
                                                    }
                                                }
                                            }
                                        });
                            } catch (NameNotFoundException e) {
                                dismissDialog(1);
                                e.printStackTrace();
                            } catch (JSONException e) {
                                dismissDialog(1);
                                e.printStackTrace();
                            } catch (RuntimeException e) {
                                dismissDialog(1);
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(this, R.string.sdcard_not_exist, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, R.string.net_connect_error_message, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_soft_use_treaty:
                startActivity(new Intent(this, SoftUseTreatyActivity.class));
                break;
        }
    }

    /**
     * called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView; Android throws if content has
        // already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about);

        resources = this.getResources();
        // DownloadManager first appeared in API level 9, hence the check for a version above 8.
        if (Build.VERSION.SDK_INT > 8) {
            downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        }

        initUI();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        ProgressDialog progressDialog = null;

        switch (id) {
            case 1:
                progressDialog = new ProgressDialog(this);
                dialog = progressDialog;
                progressDialog.setMessage(getResources().getString(
                        R.string.getting_new_version_information));
                progressDialog.setCancelable(false);
                break;
            case 2:
                progressDialog = new ProgressDialog(this);
                dialog = progressDialog;
                progressDialog.setMessage(getResources().getString(
                        R.string.download_apk_message));
                progressDialog.setCancelable(false);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }
}
