/*
 * Shows a remote app-download web page in a WebView, or a login fallback layout instead, depending
 * on the saved login state and device identity. onCreate always starts loading the page, then
 * chooses which view is visible; the WebViewClient drives the progress dialog, the network-error
 * view and link handling. Every link is loaded inside the same WebView, URLs under the page's base
 * address are recorded, and download links are also handed to an external browser. The title bar's
 * right button opens a share dialog whose five entries, and the matching layouts in onClick, call
 * shareToApp to send an ACTION_SEND intent to the first installed activity whose package or class
 * name contains the target string. The error view and the WebView share the container captured in
 * showNetworkErrorView.
 */
package com.zalbefen.mobileguard.ui.applinmanager;

import com.zalbefen.mobileguard.communicate.ServerAddress;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.ConfigManager.LoginConfigguration;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.login.LoginMainActivity;
import com.zalbefen.mobileguard.ui.skyprotect.VipPreferenceManager;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.SystemManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class AppDownLoadMainActivity extends Activity implements OnClickListener{

	/**
	 * Static, so it is visible outside the activity; onCreate recomputes it on every creation.
	 */
	public static boolean useOfflineView = true;
	WebView webView;//显示页面
	Context context;
	ProgressDialog progressDialog;//加载中
	private TitleBar titleBar;
	private View networkErrorView;//无网络连接界面
	LinearLayout webContainer;
	LinearLayout weixinLayout;
	LinearLayout momentsLayout;
	LinearLayout qqLayout;
	LinearLayout weiboLayout;
	LinearLayout tencentWeiboLayout;
	private LinearLayout fallbackLayout;  //代替webView显示的界面
	private Button loginButton;       //登录按钮
	private Intent shareIntent;
	private File shareImageFile;
	DialogFactory shareDialog;
	private LoginConfigguration loginConfig = null;
	private String savedDeviceId;	//上次保存的设备id
	private String deviceId;		//当前设备的id
	private String deviceSerial;    //设备的串号
	private String savedConfigValue; //当前配置信息
	private boolean loginSuccess = true;       //是否登录成功
	/**
	 * True while the WebView is the visible view; onReceivedError shows the error view only in
	 * that case.
	 */
	boolean webViewShown = true;
	/**
	 * Stays false until the retry button finds a connection, and onPageFinished hides the error
	 * view only when it is true.
	 */
	boolean networkAvailable = false;
	/**
	 * Also the prefix used to decide which visited URLs are recorded through setUrl.
	 */
	private static final String commuityUrl = ServerAddress.of("http://203.0.113.10/AppClassification/wap/index/hb");
	private String url;
	
	private VipPreferenceManager vipPreferenceManager;
	
	
	

	
	/** 用于记录当前是否已经显示了大错误页面 */
	private boolean fallbackShown = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hb);
		context = this;
		//初始化登录界面
		fallbackLayout = (LinearLayout) findViewById(R.id.login_fallback_layout);
		loginButton = (Button) findViewById(R.id.btn_login);
		loginButton.setOnClickListener(this);
		//初始化webView和progressDialog
		titleBar =  (TitleBar) findViewById(R.id.commuity_title);
		titleBar.setLeftButton(null, backClickListener);
		webView = (WebView) findViewById(R.id.community_webView);
	
		/* js交互  */
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);  //允许访问文件
		// Loading starts before the client is set and before the progress dialog exists, which is
		// why each callback checks progressDialog for null. The page loads even when the fallback
		// layout ends up shown.
		webView.loadUrl(commuityUrl);
		webView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (progressDialog != null  && progressDialog.isShowing())
					progressDialog.dismiss();
				if (networkAvailable)
					hideNetworkErrorView();
			}
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// isFinishing keeps the dialog from being shown on an activity that is closing.
				if (progressDialog != null && ! isFinishing()){
					progressDialog.show();
				}
			}
			public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
				// 如果隐藏了 webview，说明其他视图已处于显示状态，应该保持当前状态
				if (progressDialog != null && progressDialog.isShowing()) { 
					progressDialog.dismiss();
				}
				if (webViewShown)   //webView在显示则显示大错误页面
					showNetworkErrorView();
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// The client loads the URL itself and returns true, so every link, including
				// download links, stays in this WebView.
				view.loadUrl(url);
				LogUtil.e("devtest", "111"+url);
				if (url.startsWith(commuityUrl)) {
					setUrl(url);
				}
				//如果下载软件的url，则调用浏览器的下载
				if (url.startsWith(ServerAddress.of("http://203.0.113.10/AppClassification/wap/downloadinfo?appid="))) {
					if (isBrowserInstalled(context)) {		//如果已安装了浏览器
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					}else {
						LogUtil.e("devtest", "22222");
						Toast.makeText(context, "请先安装浏览器", Toast.LENGTH_SHORT).show();
					}
				}

				return true;
			}
		});
		if (progressDialog == null)
			progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("请稍后..");
		progressDialog.setCancelable(true);

		
		vipPreferenceManager = VipPreferenceManager.getInstance(AppDownLoadMainActivity.this);
		// The default is true when the key has never been stored.
		loginSuccess = vipPreferenceManager.getBoolean("isLoginSuccess", true);
		Log.d("devcheck", "isLoginSuccessful: " + loginSuccess);
		//当前的设备id和串号
		deviceId = SystemManager.getImsi(this.getApplicationContext());
		deviceSerial = SystemManager.getImei(this.getApplicationContext());
		//上次保存的设备id和当前配置信息
		loginConfig = ConfigManager.getLoginConfig(this.getApplicationContext());
		savedDeviceId = loginConfig.getPhoneImsi();
		savedConfigValue = loginConfig.getPhoneNum();
		// Reset first, so any one of the three checks below turns the fallback on. Example: saved
		// id "A" and current id "B" gives true; so does an empty saved config value, or
		// loginSuccess being true.
		useOfflineView = false;
		//根据条件决定显示的界面
		if (! TextUtils.isEmpty(savedDeviceId) && ! savedDeviceId.equals(deviceId))  //更换手机
		{
			useOfflineView = true;
		}
		if (TextUtils.isEmpty(savedConfigValue))  	//无配置文件内容
		{
			useOfflineView = true;
		}
		
		// Because loginSuccess defaults to true, the WebView is shown only when the preference
		// holds false and neither of the checks above applies.
		if (loginSuccess)
		{
			useOfflineView = true;
		}
		if (useOfflineView) {
			LogUtil.e("devtest", "111");
			webView.setVisibility(View.GONE);
			fallbackLayout.setVisibility(View.VISIBLE);
			if (progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
			// With the WebView hidden, webViewShown is false so later load errors do not cover the
			// fallback with the error view.
			webViewShown = false;
		}else {
			LogUtil.e("devtest", "222");
			webView.setVisibility(View.VISIBLE);
			fallbackLayout.setVisibility(View.GONE);
			webViewShown = true;
		}
		// A new dialog and content view are built on every click of the right button.
		titleBar.setRightButton(null, new OnClickListener() {
			@Override
			public void onClick(View v) {
				shareDialog = new DialogFactory(context, "分享到");
				View contentView = View.inflate(context,
						R.layout.share_layout, null);
				weixinLayout = (LinearLayout) contentView.findViewById(R.id.weixinLayout);
				momentsLayout = (LinearLayout) contentView.findViewById(R.id.momentsLayout);
				qqLayout = (LinearLayout) contentView.findViewById(R.id.qqLayout);
				weiboLayout = (LinearLayout) contentView.findViewById(R.id.weiboLayout);
				tencentWeiboLayout = (LinearLayout) contentView.findViewById(R.id.tencentWeiboLayout);
				// The positions of these labels, 0 to 4, are the case values in onItemClick below.
				String[] shareList = { 
						"分享到微信" ,
						"分享到微信朋友圈",
						"分享到QQ" ,
						"分享到新浪微博",
						"分享到腾讯微博"
						};
				shareDialog.showListItems(shareList, new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						LogUtil.e("devtest", "position" +position);
						switch (position) {
							case 0:
								shareToApp("com.tencent.mm", false);
								if (shareDialog != null && shareDialog.isShowing()) {
									shareDialog.dismiss();
								}
								break;
							case 1:
								// Position 1 is the only entry that asks for an image share.
								shareToApp("com.tencent.mm", true);
								if (shareDialog != null ) {
									shareDialog.dismiss();
								}
								break;
							case 2:
								shareToApp("tencent.mobileqq", false);
								if (shareDialog != null && shareDialog.isShowing()) {
									shareDialog.dismiss();
								}
								break;
							case 3:
								shareToApp("com.sina.weibo", false);
								if (shareDialog != null && shareDialog.isShowing()) {
									shareDialog.dismiss();
								}
								break;
							case 4:
								shareToApp("com.tencent.wblog", false);
								if (shareDialog != null && shareDialog.isShowing()) {
									shareDialog.dismiss();
								}
								break;

						}
					}

				});
				shareDialog.setButtonVisible(R.id.dialog_left_button, false);
				shareDialog.setButtonVisible(R.id.dialog_right_button, false);
				shareDialog.setButtonVisible(R.id.dialog_middle_button, false);
				// The content layouts are wired to the activity's onClick, which runs the same
				// shares as the list entries.
				weixinLayout.setOnClickListener(AppDownLoadMainActivity.this);
				momentsLayout.setOnClickListener(AppDownLoadMainActivity.this);
				qqLayout.setOnClickListener(AppDownLoadMainActivity.this);
				weiboLayout.setOnClickListener(AppDownLoadMainActivity.this);
				tencentWeiboLayout.setOnClickListener(AppDownLoadMainActivity.this);
				if (shareDialog != null && ! isFinishing())
					shareDialog.show();
			}
		});
	}
	//titleBar的返回响应
	View.OnClickListener backClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};
	/**
	 * 记录当前访问的 URL。
	 * @param url
	 */
	public void setUrl(String url){
		this.url = url;
	}
	/**
	 * Sends the share text to the first activity whose lower-cased package or class name contains
	 * appName. appName itself is not lower-cased, so only lower-case literals can match.
	 */
	final void shareToApp(String appName, boolean isImageShare) {

		String shareText = "";
		if(appName.equals("com.tencent.mm")) {
			shareText = getString(R.string.hkmobile3g)+getString(R.string.hkappstore_down_url);
		} else {
			shareText = getString(R.string.hkmobile3g)+getString(R.string.hkappstore_down_url);
		}
		
			boolean found = false;
		    shareIntent = new Intent(Intent.ACTION_SEND);
		    // The MIME type decides which activities queryIntentActivities returns.
		    if(isImageShare) {
		    	shareIntent.setType("image/*");
		    } else {
		    	shareIntent.setType("text/plain");
		    }
		    final PackageManager packageManager = getPackageManager();
		    List<ResolveInfo> list = packageManager.queryIntentActivities(shareIntent, 0);
		    if (!list.isEmpty()) {
		         for (ResolveInfo resolveInfo : list) {
		             String packageName = resolveInfo.activityInfo.packageName;
		             String name = resolveInfo.activityInfo.name;
		             // This is a substring test and the first match wins; for example
		             // "com.sina.weibo" matches any package whose name contains it.
		             if (packageName.toLowerCase().contains(appName) || name.toLowerCase().contains(appName)) {
		                 
		                 shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
		                 // Image sharing needs mounted external storage; without it an image-type
		                 // intent is sent with text only.
		                 if(isImageShare&&Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //有SD卡的情况 ，图片的共享
		      
		                	 shareIntent.putExtra("Kdescription", shareText);  
		                	 ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");  
		                	 // setComponent pins the intent to one activity; setPackage is applied
		                	 // below as well.
		                	 shareIntent.setComponent(comp);

		                		// saveShareImage assigns shareImageFile, so it has to run before
		                		// the file Uri is built.
		                		saveShareImage();
		                	 	shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareImageFile));  
		 			        
		                	 }
		                 shareIntent.setPackage(packageName);
		                 found = true;
		                 break;
		             } 
		         }
		         // With no match a toast is shown and nothing starts. An empty list skips both the
		         // toast and the start.
		         if (!found) {
		             Toast.makeText(this, "没有该应用",Toast.LENGTH_SHORT).show();
		             return;
		         }
		         startActivity(shareIntent);
		    }
	}
	    /**
	     * 检查是否安装了浏览器
	     * @param context
	     * @return
	     */
	   private boolean isBrowserInstalled(Context context) {
     	  PackageManager packageManager = context.getPackageManager();
           Intent intent = new Intent(Intent.ACTION_VIEW);
           intent.addCategory(Intent.CATEGORY_BROWSABLE);
           // An ACTION_VIEW intent with BROWSABLE category and an http Uri matches activities that
           // declare they open web links.
           intent.setData(Uri.parse("http://"));
           List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                   PackageManager.GET_INTENT_FILTERS);
           // A null list counts as zero matches.
           int count = list == null ? 0 : list.size();
           if (count > 0) {
               return true;
           }
           return false;
       }
		protected void showNetworkErrorView()
		{
			// webContainer is assigned only here, yet hideNetworkErrorView and the retry button
			// use it. hideNetworkErrorView runs only when networkAvailable is true, which only the
			// retry button inside this view can set.
			webContainer = (LinearLayout)webView.getParent();
			// 无网络的界面
			ensureNetworkErrorView();
			// Drops children from the front until one remains. With [webView] the result after the
			// add is [errorView, webView], and the full-size error view fills the container.
			while (webContainer.getChildCount() > 1)
			{
				webContainer.removeViewAt(0);
			}
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			webContainer.addView(networkErrorView, 0, lp);
			// 设置 fallbackShown 标记。
			fallbackShown = true;
		}
		
		/**
		 * 当有网络时，隐藏“无网络”界面，重新显示 webview。
		 */
		protected void hideNetworkErrorView()
		{
			// 重置 fallbackShown 标记。
			fallbackShown = false;

			// Removes the error view at index 0 and leaves the last child, the WebView.
			while (webContainer.getChildCount() > 1)
			{
				webContainer.removeViewAt(0);
			}

		}
		
		
		/**
		 * 确认无网络连接的界面，已经被创建过。
		 * 
		 * 如果没有，则创建它。
		 */
		protected void ensureNetworkErrorView()
		{
			// The view is inflated once and reused on later errors.
			if (networkErrorView == null)
			{
				networkErrorView = View.inflate(this, R.layout.connectionfail, null);
				
				Button button = (Button)networkErrorView.findViewById(R.id.btn_retry);
				button.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						// 有网络时重新加载 WebView
						if (NetworkUtils.isNetworkConnected(AppDownLoadMainActivity.this)) {
							// The WebView is put back only when it has no parent.
							if (webView.getParent() == null)
								webContainer.addView(webView);
							webView.reload();

						} else {
							Toast.makeText(context, "请检查网络", Toast.LENGTH_SHORT).show();
						}
						// Connectivity is checked again and stored, so that onPageFinished for the
						// reload can decide whether to hide the error view.
						if (NetworkUtils.isNetworkConnected(AppDownLoadMainActivity.this)) {
							networkAvailable = true;
						} else {
							networkAvailable = false;
						}
					}
					
				});
				// Setting a click listener, even null, makes the view clickable, so touches on it
				// are consumed instead of reaching views behind it.
				networkErrorView.setOnClickListener(null);
			}
		}
		/**
		 * 保存分享的图片到sd卡
		 */
		public void saveShareImage() {
			Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
			// The file is written only when it does not already exist, so an existing file is
			// reused as it is.
			shareImageFile = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/mobile_guard/mobileguard.png");
			if(!shareImageFile.exists()) {
				try {
					shareImageFile.getParentFile().mkdirs();
					shareImageFile.createNewFile();
					FileOutputStream fOut = null;
					fOut = new FileOutputStream(shareImageFile);
					// PNG is lossless, so the quality value 100 has no effect.
					image.compress(Bitmap.CompressFormat.PNG, 100, fOut);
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
			switch(v.getId()) {
			case R.id.weixinLayout:
				shareToApp("com.tencent.mm", false);
				if (shareDialog != null && shareDialog.isShowing()) {
					shareDialog.dismiss();
				}
				break;
			case R.id.momentsLayout :
				shareToApp("com.tencent.mm", true);
				if (shareDialog != null && shareDialog.isShowing()) {
					shareDialog.dismiss();
				}
				break;
			case R.id.qqLayout:
				shareToApp("tencent.mobileqq", false);
				if (shareDialog != null && shareDialog.isShowing()) {
					shareDialog.dismiss();
				}
				break;
			case R.id.weiboLayout:
				shareToApp("com.sina.weibo", false);
				if (shareDialog != null && shareDialog.isShowing()) {
					shareDialog.dismiss();
				}
				break;
			case R.id.tencentWeiboLayout:
				shareToApp("com.tencent.wblog", false);
				if (shareDialog != null && shareDialog.isShowing()) {
					shareDialog.dismiss();
				}
				break;
			// The activity finishes after opening login, so Back from login does not return here.
			case R.id.btn_login :
				shareIntent = new Intent(getApplicationContext(), LoginMainActivity.class);
				startActivity(shareIntent);
				finish();
				break;
			default:
				break;
			}
			
		}
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back first walks the WebView history; with no history it finishes the activity.
			// Every other case returns false.
			if (webView.canGoBack()) {
				if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
					webView.goBack();
					return true;
				}
			}else {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					finish();
				}
			}
			return false;
		}
}
