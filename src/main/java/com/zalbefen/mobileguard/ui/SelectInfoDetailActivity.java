/*
 * Shows a web page whose address arrives in the launching intent, under a title bar whose back
 * button finishes the screen. onCreate configures the WebView for JavaScript, zooming and a wide
 * viewport. It then loads the address through ServerAddress.of only when a network is active;
 * otherwise it shows an offline panel whose retry button repeats the same check and load. The
 * WebViewClient shows a progress dialog when a page starts and dismisses it when the page
 * finishes. On a load error it posts a message that reveals the offline panel. Back presses walk
 * the WebView history before closing.
 */
package com.zalbefen.mobileguard.ui;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.ServerAddress;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.support.TitleBar;

public class SelectInfoDetailActivity extends BaseActivity{

	WebView webView;
	LinearLayout offlineLayout;
	private Button retryButton;
	ProgressDialog loadingDialog;
	/**
	 * Created during construction on the main thread, so its messages run there and may touch
	 * views. Code 1 hides the offline panel, code 2 shows it, and any other code falls through the
	 * switch.
	 */
	Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				offlineLayout.setVisibility(View.GONE);
				break;
			case 2:
				offlineLayout.setVisibility(View.VISIBLE);
				Log.e("Dana", "handleMessage--errorWeb");
				break;
			}

		}
	};
	/**
	 * Returns true only when a context is given and the connectivity service reports an active
	 * network that is available; a null context or no active network gives false.
	 */
	public boolean isNetworkAvailable(Context context) {
		if (context != null) {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null) {
				return info.isAvailable();
			}
		}
		return false;
	}
	@Override
	@TargetApi(11)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_my_detail_layout);
		Intent intent = getIntent();
		// Declared final so the retry listener below can capture it; either extra is null if the
		// launcher omitted it.
		final String url = intent.getStringExtra("mywebviewurl");
		String title = intent.getStringExtra("title");
		Log.e("Dana", "url"+url);
		offlineLayout = (LinearLayout) findViewById(R.id.offline_layout);
		retryButton = (Button) findViewById(R.id.retry_button);
		TitleBar titlebar=(TitleBar) findViewById(R.id.tb_today_flow_data);
		String selectflowdataUrl = "http://www.service.example/cll";
		String selectfeeDetailUrl = "http://www.service.example/chf";
		String buyproducturl = "http://weixin.partner.example/actProviderFlowBuyController.do?action=entrance&appid=YOUR_APP_ID&sign=YOUR_SIGN";
		String safetytesturl = "http://service.example:10453/MobileSecurityManager/AndOrIosWxqa/index";
		String integralurl = "http://service.example:10453/MobileSecurityManager/integral/index?phonenumber=%s";
		// Picks a title by comparing the address with known service addresses; for the last one,
		// the logged-in phone number is first substituted for %s.
		if(selectflowdataUrl.equals(url)){
			titlebar.setTitle("流量查询");
		}else if(selectfeeDetailUrl.equals(url)){
			titlebar.setTitle("话费查询");
		}else if(buyproducturl.equals(url)){
			titlebar.setTitle("流量订购");
		}else if(safetytesturl.equals(url)){
			titlebar.setTitle("安全测试");
		}else if(String.format(integralurl, ConfigManager.getLoginConfig(this).getPhoneNum()).equals(url)){
			titlebar.setTitle("积分商城");
		}
		
		// Applied after the branches above, so the title extra replaces any title they set.
		titlebar.setTitle(title);
		titlebar.setLeftButton(null, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titlebar.hideRightButton();
		// The webView field is assigned later in onCreate, but clicks arrive only after onCreate
		// returns, so the field is set by the time this runs.
		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isNetworkAvailable(SelectInfoDetailActivity.this)) {
					webView.loadUrl(ServerAddress.of(url));
					webView.setWebViewClient(new webViewClient());
					webView.setWebChromeClient(new MyWebChromeClient());
					offlineLayout.setVisibility(View.GONE);
				} else {
					offlineLayout.setVisibility(View.VISIBLE);
				}

			}
		});
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("请稍后...");
		webView = (WebView) findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();
		// Passing true also clears disk-cached files, so each opening fetches the pages again.
		webView.clearCache(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置WebView适应页面内容的大小，只有一列，不会填充整个屏幕
		webSettings.setDisplayZoomControls(false);//不显示缩放按钮
		// 设置可以支持缩放
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);

		webSettings.setLoadWithOverviewMode(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setDefaultTextEncodingName("UTF-8");
		// The clients are attached in the same main-thread pass as loadUrl, before any page
		// callback can run, so the first page's start, finish and error events still reach them.
		if (isNetworkAvailable(this)) {
			webView.loadUrl(ServerAddress.of(url));
			webView.setWebViewClient(new webViewClient());
			webView.setWebChromeClient(new MyWebChromeClient());
			offlineLayout.setVisibility(View.GONE);
		} else {
			offlineLayout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Forwards load progress, from 0 to 100, to the handler as code 3 with the percentage in arg1.
	 */
	class MyWebChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			Message message = new Message();
			message.what = 3;
			message.arg1 = newProgress;
			messageHandler.sendMessage(message);

		}

	}

	class webViewClient extends WebViewClient {

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			Log.e("Dana", "onReceivedError");
			// Code 2 makes the handler reveal the offline panel with its retry button.
			messageHandler.sendEmptyMessage(2);
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			super.onPageFinished(view, url);
			loadingDialog.dismiss();

		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			super.onPageStarted(view, url, favicon);
			// Skips showing when the dialog is already up or the activity is finishing, because
			// showing a dialog for a window that is going away can throw.
			if (!loadingDialog.isShowing()&& !isFinishing()) {
				loadingDialog.show();
			}
		}

	}

	@Override
	protected void onDestroy() {
		// Dismisses the dialog before destruction so it does not outlive the activity's window.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
}
