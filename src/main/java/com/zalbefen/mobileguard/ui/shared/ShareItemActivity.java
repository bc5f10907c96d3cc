/*
 * Shows a screen with a share button. For a user with a stored phone number, a tap fetches share
 * text from the network and then opens a popup of share targets. Each popup button hands that text
 * to an installed app chosen by package name, and one button also hands over a bundled image.
 * Without a stored phone number the tap opens the registration screen instead. shareText links the
 * steps: the network callback fills it before the popup is shown and shareToApp reads it, so a
 * share can only start after a successful load.
 */
package com.zalbefen.mobileguard.ui.shared;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.common.Check;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTastForUser.NetworkCallback;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.components.SelectPicPopupWindow;
import com.zalbefen.mobileguard.entry.SharedEntity;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.login.UserRegistFirstActivity;
import com.zalbefen.mobileguard.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ShareItemActivity extends Activity implements OnClickListener {

    /**
     * Read in onCreate. Its phone number decides between registration and loading, and it is sent
     * with the share-content query.
     */
    private ConfigManager.LoginConfigguration loginConfig = null;
    private TitleBar titleBar;
    private Button shareButton;
    SelectPicPopupWindow sharePopup;
    /**
     * Rebuilt on every shareToApp call and started at the end of it. It only lives in a field
     * between those steps.
     */
    private Intent shareIntent;
    ProgressDialog progressDialog;
    /**
     * Share content followed by its URL, set by the network callback. It stays null until the
     * first successful load.
     */
    String shareText;
    /**
     * Set by saveShareImage and read right after that call to build the file URI of the stream
     * extra.
     */
    private File imageFile;

    OnClickListener backListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            finish();
        }
    };

    /**
     * Closes the popup, then maps each button to a package name, an image flag and a share flag.
     * shareToApp tests only flags 1 and 4. Flag 0 therefore sends plain text to the first matching
     * activity of its package, and the image button's behaviour comes from its isImg argument
     * rather than its flag 2.
     */
    private OnClickListener popupListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            sharePopup.dismiss();
            // 隐藏弹出窗口

            switch (v.getId()) {
                case R.id.share_sina_btn:

                    shareToApp("com.tencent.mobileqq", false, 4);
                    break;
                case R.id.share_wx_friend_btn:
                    shareToApp("com.qzone", false, 0);
                    break;
                case R.id.share_wx_btn:
                    shareToApp("com.tencent.mm", false, 1);
                    break;
                case R.id.share_wx_img_btn:
                    shareToApp("com.tencent.mm", true, 2);
                    break;
            }

        }
    };

    /**
     * 分享功能
     * 
     * @param platformName 分享的包名,如com.tencent.mm, com.tencent.mobileqq
     * @param isImg 是否带图片分享
     * @param shareFlag 1为微信好友,4为QQ
     **/
    final void shareToApp(String platformName, boolean isImg, int shareFlag) {
        // Scans the activities that accept the intent and takes the first one whose package name
        // or class name, lowercased, contains platformName. The intent is then pinned to that
        // package and started. A non-empty list with no match shows the not-found toast instead.
        PackageManager packageManager;

        boolean hasApp = false;
        String contentString = null;
        if (platformName.equals("com.tencent.mm")) {
            contentString = shareText;
        } else {
            contentString = shareText;
        }
        // The image share uses SEND_MULTIPLE with an image type so the stream extra can carry a
        // list of URIs. The text share uses SEND with text/plain.
        if (isImg)
        {
            shareIntent = new Intent("android.intent.action.SEND_MULTIPLE");
            shareIntent.setType("image/*");
        }
        else {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
        }
        packageManager = this.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(
                shareIntent, 0);
        // If no activity accepts this action and type at all, the method returns silently, without
        // the toast shown for a failed name match.
        if (resolveInfos.isEmpty()) {

            return;
        }
        for (ResolveInfo info : resolveInfos) {
            // This is a substring test on lowercased names, so platformName must be lowercase to
            // match. The break below stops at the first hit, and later handlers from the same
            // package are not considered.
            if (info.activityInfo.packageName.toLowerCase()
                    .contains(platformName)
                    || info.activityInfo.name.toLowerCase().contains(
                            platformName)) {
                hasApp = true;
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                        contentString);

                // Needs mounted external storage. It writes the bundled picture, attaches its file
                // URI as a one-element stream list and pins a fixed timeline-share component of
                // the target package. If storage is not mounted, isImg stays true and the intent
                // keeps only its text.
                if (isImg && Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    shareIntent.putExtra("Kdescription", contentString);
                    ComponentName comp = new ComponentName("com.tencent.mm",
                            "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                    shareIntent.setComponent(comp);
                    saveShareImage();
                    ArrayList<Uri> imageUris = new ArrayList<Uri>();
                    imageUris.add(Uri.fromFile(imageFile));
                    shareIntent.putParcelableArrayListExtra(
                            Intent.EXTRA_STREAM, imageUris);
                    // From here !isImg is true, so the next block depends only on storage and
                    // shareFlag. The image button passes flag 2, so that block does not run for
                    // it.
                    isImg = false;
                }
                // Flag 1 with mounted storage pins a fixed image-share component of the same
                // package and keeps the text extra. Without mounted storage, the package alone
                // decides which activity opens.
                if (!isImg && Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED) && (shareFlag == 1)) {
                    shareIntent.putExtra("Kdescription", contentString);
                    ComponentName comp = new ComponentName("com.tencent.mm",
                            "com.tencent.mm.ui.tools.ShareImgUI");
                    shareIntent.setComponent(comp);

                }
                // Flag 4 pins a fixed entry component of its package, whatever the storage state
                // or isImg.
                if (shareFlag == 4) {
                    ComponentName comp = new ComponentName(
                            "com.tencent.mobileqq",
                            "com.tencent.mobileqq.activity.JumpActivity");
                    shareIntent.setComponent(comp);
                }
                // When a component was set above, that component decides the target. Otherwise
                // this limits resolution to the matched package.
                shareIntent.setPackage(info.activityInfo.packageName);
                break;
            }
        }
        if (!hasApp) {
            Toast.makeText(ShareItemActivity.this,
                    getString(R.string.shareto_cannotfound_tips), Toast.LENGTH_SHORT)
                    .show();
            return;
        } else {
            // If a pinned component does not exist in the installed package, startActivity throws
            // ActivityNotFoundException.
            startActivity(shareIntent);
            return;
        }
    }

    /**
     * Does nothing when NetworkUtils reports no connection. Otherwise the progress dialog stays up
     * until the callback, which parses the reply, stores it in shareText and only then shows the
     * popup at the bottom of the share_item view.
     */
    public void loadShareContent() {
        if(NetworkUtils.isNetworkConnected(this)) {
        progressDialog.show();
        try {
            // The two checked exceptions caught below come from starting the query, not from
            // handling the reply.
            NetworkUtils.getInstance(this).queryShareContent(new NetworkCallback() {
                
                @Override
                public void onResult(Object obj) {
                    progressDialog.dismiss();
                    // A null reply, an empty string or the text null in any letter case counts as
                    // no content. The dialog closes, no popup appears and shareText keeps its
                    // previous value.
                    if(obj!=null && !"".equals(obj.toString()) && !"null".equalsIgnoreCase(obj.toString())){
                        try {
                            SharedEntity sharedEntity = JsonParser.parseSharedContent(obj);
                            // No separator is inserted, so any space between the text and the URL
                            // must already be part of content.
                            shareText = sharedEntity.content + sharedEntity.url;
                            sharePopup.showAtLocation((View) findViewById(R.id.share_item), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        } catch (JSONException e) {
                            // A reply that fails to parse also leaves shareText unchanged and
                            // shows no popup.
                            e.printStackTrace();
                        }
                    }else {
                        LogUtil.e("Dev", "sharedInternet--null");
                    }
                }
            }, loginConfig.getPhoneNum());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    }

    /**
     * Decodes the bundled drawable, and only if the target file is missing creates its directories
     * and writes the picture as PNG. An existing file is reused unchanged, so a new drawable is
     * not written until the file is removed. I/O errors are printed and not rethrown.
     */
    public void saveShareImage() {

        Bitmap bitmap = BitmapFactory
                .decodeResource(this.getResources(), R.drawable.ic_share_pic);

        // The path is built from the external storage root, and shareToApp only calls this method
        // after checking that storage is mounted.
        imageFile = new File(
                Environment
                        .getExternalStorageDirectory()
                        .getAbsoluteFile()
                        + "/ExampleCo/mobileguard.png");
        if (!imageFile.exists()) {
            try {
                imageFile.getParentFile().mkdirs();
                imageFile.createNewFile();

                FileOutputStream fOut = new FileOutputStream(imageFile);
                // PNG is lossless, so the quality value of 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_btn_view:
                // An empty stored phone number sends the user to registration. Share content is
                // loaded only for a registered number.
                if (Check.isEmpty(loginConfig.getPhoneNum())) {
                    startActivity(new Intent(ShareItemActivity.this, UserRegistFirstActivity.class));
                } else {
                    loadShareContent();
                }
                break;
        }
    }
    /**
     * Creates the popup and the progress dialog before wiring the share button, because the click
     * path uses both. loginConfig is read here, before any click can reach it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_item_ui);
        loginConfig = ConfigManager.getLoginConfig(this);
        titleBar = (TitleBar) findViewById(R.id.linear_title_bar);

        titleBar.setLeftButton(null, backListener);
        sharePopup = new SelectPicPopupWindow(ShareItemActivity.this,
                popupListener);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍后...");
        shareButton = (Button) findViewById(R.id.share_btn_view);
        shareButton.setOnClickListener(this);
    }
}
