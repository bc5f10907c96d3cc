/*
 * Offers share buttons that each target one app by package name. shareTo builds an ACTION_SEND
 * intent of text or image type and searches the activities that can receive it for one whose
 * package or class name contains the target. It fills in the share text and, for the image case, a
 * fixed timeline component and a PNG of the launcher icon written to external storage. It then
 * starts the intent, or shows a toast that the app is missing. For SMS on newer releases, the
 * target comes from receivers of the SMS deliver broadcast.
 */
package com.zalbefen.mobileguard.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class SharedGoogleSoftWareActivity extends Activity implements View.OnClickListener{
	private Button wechatButton;
	private Button wechatMomentsButton;
	private Button tencentWeiboButton;
	private Button sinaWeiboButton;
	private Button smsShareButton;
	private Intent shareIntent;
	private File shareImageFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.googlesoftware);
		wechatButton = (Button)findViewById(R.id.share_wechat);
		wechatMomentsButton = (Button)findViewById(R.id.share_wechat_moments);
		tencentWeiboButton = (Button)findViewById(R.id.share_tencent_weibo);
		sinaWeiboButton = (Button)findViewById(R.id.share_sina_weibo);
		smsShareButton = (Button)findViewById(R.id.share_sms);

		wechatButton.setOnClickListener(this);
		wechatMomentsButton.setOnClickListener(this);
		tencentWeiboButton.setOnClickListener(this);
		sinaWeiboButton.setOnClickListener(this);
		smsShareButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_wechat:
			shareTo("com.tencent.mm", false);
			break;
		case R.id.share_wechat_moments:
			shareTo("com.tencent.mm", true);
			break;
		case R.id.share_tencent_weibo:
			shareTo("com.tencent.wblog", false);
			break;
		case R.id.share_sina_weibo:
			shareTo("com.sina.weibo", false);
			break;
		case R.id.share_sms:
			// Above API 18 the SMS_DELIVER broadcast exists. The first package found is used, and
			// the stock messaging package is the fallback when none is found.
			if (Build.VERSION.SDK_INT > 18) {
				String[] smsPackages = getSmsReceiverPackages();
				shareTo(smsPackages.length > 0 ? smsPackages[0] : "com.android.mms", false);
			} else {
				shareTo("com.android.mms", false);
			}
			break;
		default:
			break;
		}
	}
	private void shareTo(String appPackage, boolean shareImage){
		String content;
		// Only the package used by the first two buttons gets the download link appended to the
		// share text.
		if(appPackage.equals("com.tencent.mm")){
			content = getString(R.string.function_main) + " " + getString(R.string.google_download_url);
		} else {
			content = getString(R.string.function_main);
		}
		shareIntent = new Intent(Intent.ACTION_SEND);
		if(shareImage){
			shareIntent.setType("image/*");
		} else {
			shareIntent.setType("text/plain");
		}

		PackageManager pManager = getPackageManager();
		List<ResolveInfo> list = pManager.queryIntentActivities(shareIntent, 0);
		boolean isInstalled = false;
		// If no activity accepts the intent at all, nothing happens and no toast is shown.
		if (!list.isEmpty()) {
            for (ResolveInfo info : list) {
                // Matching is a substring test on lowercased names, so a target matches either an
                // exact package or a class name containing it; the first match wins through the
                // break.
                if (info.activityInfo.packageName.toLowerCase().contains(appPackage) || info.activityInfo.name.toLowerCase().contains(appPackage)) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, content);
                	if(shareImage){
                		// Image extras are added only when external storage is mounted; otherwise
                		// the image-type intent carries just the text.
                		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                			shareIntent.putExtra("Kdescription", content);
                			ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                			shareIntent.setComponent(comp);
                    		saveShareImage();
                    		// A failed write deletes the file, so the stream is attached only when
                    		// the image really exists.
                    		if (shareImageFile.exists())
                    			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareImageFile));
                		}
                	}
                	// Restricting the intent to the matched package keeps the system chooser from
                	// appearing.
                	shareIntent.setPackage(info.activityInfo.packageName);
                    isInstalled = true;
                    break;
                }
            }
            if(!isInstalled){
        		Toast.makeText(this, "您未安装该应用，无法分享！", Toast.LENGTH_SHORT).show();
        	} else {
        		this.startActivity(shareIntent);
        	}
		}
	}

	// 查询能接收短信的应用包名
	private String[] getSmsReceiverPackages(){
        PackageManager pManager = getPackageManager();
        Intent intent = new Intent();
        intent.setAction("android.provider.Telephony.SMS_DELIVER");  
        List<ResolveInfo> list = pManager.queryBroadcastReceivers(intent, PackageManager.GET_INTENT_FILTERS);
        String[] packages = new String[list.size()];
        for (int i=0; i<list.size(); i++) {
            ResolveInfo info = list.get(i);
            packages[i] = info.activityInfo.packageName;
        }
        return packages;
    }

	/**
	 * Writes the launcher icon as a PNG to a fixed path on external storage only once; an existing
	 * file is reused as is. PNG is lossless, so the quality value of 100 has no effect. On an I/O
	 * error the partial file is deleted.
	 */
	public void saveShareImage(){
		Bitmap shareImage = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		shareImageFile = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/mobile_guard/mobileguard.png");
		if(!shareImageFile.exists()) {
			try {
				shareImageFile.getParentFile().mkdirs();
				shareImageFile.createNewFile();
				FileOutputStream out = new FileOutputStream(shareImageFile);
				shareImage.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				out.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				shareImageFile.delete();
			} catch (IOException e) {
				e.printStackTrace();
				shareImageFile.delete();
			}
		}
	}

}
