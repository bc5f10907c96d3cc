/*
 * Shows the user agreement by loading a bundled HTML asset into a WebView, and the title bar's
 * left button closes the screen.
 */
package com.zalbefen.mobileguard.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.support.TitleBar;

public class SoftUseTreatyActivity extends BaseActivity {

    private TitleBar titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_soft_use_treaty);
		initUI();
		
	}

	private void initUI() {
		webView=(WebView)findViewById(R.id.web_content);
		webView.loadUrl("file:///android_asset/user_treaty.htm");
	    titleBar=(TitleBar)findViewById(R.id.title);
		titleBar.setLeftButton(null,new View.OnClickListener() {
			
				@Override
				public void onClick(View view) {
					finish();
						
				}
			});
		
	}

	private WebView webView;
	
	
}
