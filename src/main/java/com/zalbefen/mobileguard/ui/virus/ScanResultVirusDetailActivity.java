/*
 * Shows one flagged entry from a virus scan and reports the user's choice back to
 * ScanFinishedActivity through result codes. onCreate reads the entry, the full list and an MD5
 * list from the launching intent, fills in the icon and name, and asks the network for details to
 * fill the description. The action button either deletes a package file and returns the shortened
 * list, or opens the system uninstall screen and sets resultSent. After that, the receiver
 * registered in onResume closes the screen when a matching package-update broadcast arrives. The
 * ignore button returns the entry as it is.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.common.FileUtil;
import com.zalbefen.mobileguard.module.virus.AppEntry;
import com.zalbefen.mobileguard.module.virus.InstallAPKEntry;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.util.ParseSdApp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ScanResultVirusDetailActivity extends Activity implements View.OnClickListener{
	private ImageView iconView;
	private TextView appNameView;
	TextView descriptionView;
	private Button actionButton;
	private Button ignoreButton;
	private TitleBar titleBar;
	private PackageManager packageManager;
	/**
	 * Entries parsed from the MD5 query reply. They are read only to copy a summary onto
	 * currentEntry by matching path.
	 */
	List<InstallAPKEntry> networkEntries;
	/**
	 * Raw reply of the MD5 query, set only in the query callback.
	 */
	Object networkResult;
	Boolean updatePending = false;
	/**
	 * Set once the user has acted on the entry. The receiver returns result code 30 only while
	 * this is true.
	 */
	private Boolean resultSent = false;
	/**
	 * The scan's list of flagged entries, passed in under "eventList". For file entries, the
	 * action button removes currentEntry from it before sending it back.
	 */
	ArrayList<InstallAPKEntry> virusEntries;
	/**
	 * The entry being shown. A non-null key is used as a file path for icon parsing and deletion.
	 * A null key means an installed app looked up by packageName.
	 */
	InstallAPKEntry currentEntry;
	/**
	 * MD5 strings sent as the query for the entry details.
	 */
	private ArrayList<String> md5List;

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.action_btn:
			// Entries named with 安装包 are handled only through their file key. They are dropped from
			// virusEntries and the shortened list is returned at once. All others go to the system
			// uninstall screen.
			if (currentEntry.getAppName().toString().contains("安装包")) {
				// Such an entry with a null key gets no action at all.
				if(currentEntry.key != null){
					FileUtil.deleteFile(currentEntry.key);
					virusEntries.remove(currentEntry);
					Log.d("yangli", "entry--" + currentEntry);
					Intent backintent = new Intent(this,ScanFinishedActivity.class);
					backintent.putParcelableArrayListExtra("backeventlists", virusEntries);
					Log.d("yangli", "detailvirus--forget----" + virusEntries);
					
					// Result code 20 carries the shortened list under "backeventlists".
					setResult(20,backintent);
					finish();			
					updatePending = false;
					resultSent = true;
					Log.d("yangli", "entry.getAppname()" + currentEntry.getAppName().toString());
				}
			}else {
				// This only opens the system screen. The result is sent later, by
				// packageUpdateReceiver, once resultSent is true and a matching broadcast arrives.
				uninstallApp(currentEntry); 
				
				// The file is deleted right after the uninstall screen is launched, without
				// waiting for the user to confirm.
				if(currentEntry.key != null){
					FileUtil.deleteFile(currentEntry.key);
				}
			}
			Log.d("yangli", "entry.getAppname()" + currentEntry.getAppName().toString());
			break;
		case R.id.ignore_btn:
			// Ignoring returns result code 40 with the unchanged entry under "forgetbackentity".
			// The list is not sent back.
			Intent intent = new Intent(this,ScanFinishedActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("forgetbackentity", currentEntry);
			intent.putExtras(bundle);
			Log.d("yangli", "detailvirus--forget----" + currentEntry);
			setResult(40,intent);
			finish();
			break;
		default:
			break;
		}
		
	}
	private void uninstallApp(InstallAPKEntry apk){
		// ACTION_DELETE expects a package URI, e.g. "package:com.example.app" for packageName =
		// "com.example.app".
		Uri uri = Uri.parse("package:" + apk.packageName);                                
		Intent intent = new Intent(Intent.ACTION_DELETE,uri);
		startActivity(intent);

		// resultSent must be set here, because the receiver's result-30 branch checks it.
		updatePending = false;
		resultSent = true;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scan_result_virus_detail_activity);

		iconView = (ImageView) findViewById(R.id.app_icon);
		appNameView = (TextView) findViewById(R.id.app_name);
		descriptionView = (TextView) findViewById(R.id.description);
		actionButton = (Button) findViewById(R.id.action_btn);
		ignoreButton = (Button) findViewById(R.id.ignore_btn);
		titleBar = (TitleBar)findViewById(R.id.title_bar);
		Intent intent = getIntent();
		virusEntries = intent.getParcelableArrayListExtra("eventList");
		Bundle bundle = intent.getBundleExtra("entitys");
		// The launching intent must carry the "entitys" bundle, or this line fails.
		currentEntry = (InstallAPKEntry)bundle.getParcelable("entity");
		md5List = intent.getStringArrayListExtra("listmd5");
		packageManager = getPackageManager();
		try {
			// Installed apps get their icon by packageName. File entries are parsed from key,
			// falling back to logo_64. A NameNotFoundException leaves the icon unset for the check
			// below.
			if (currentEntry.key == null)
				currentEntry.icon = packageManager.getApplicationIcon(currentEntry.packageName);
			else if (currentEntry.key != null) {
				AppEntry appEntry = ParseSdApp.parseApkPackage(this, currentEntry.key);
				if (appEntry == null) {
					currentEntry.setIcon(getResources().getDrawable(
							R.drawable.logo_64));
				} else {
					currentEntry.icon = appEntry.getAppIcon();
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Covers a NameNotFoundException and a parsed entry that has no icon. Both show logo_64.
		if (currentEntry.getIcon() == null) {
			currentEntry.setIcon(getResources().getDrawable(R.drawable.logo_64));
			iconView.setImageDrawable(currentEntry.getIcon());
		} else{
			iconView.setImageDrawable(currentEntry.getIcon());
		}
		appNameView.setText(currentEntry.getAppName());
		actionButton.setOnClickListener(this);
		ignoreButton.setOnClickListener(this);
		titleBar.setLeftButton(getString(R.string.menu_setting), backClickListener);
		titleBar.setRightButton(null,
				settingsClickListener);
		
		// The description arrives asynchronously. No description is set here until onResult runs.
		if(networkResult == null){
			NetworkUtils networkUtils = NetworkUtils.getInstance(this);
			try {
				networkUtils.queryMd5Details(getApplicationContext(), md5List, new NetworkAsyncTask.NetworkCallback() {
					
					@Override
					public void onResult(Object result) {
						// A null result and a JSON failure both show the network-error text as the
						// description.
						if (result != null) {
							networkResult = result;
							try {
								networkEntries = JsonParser.parseInstallApkList(result, getApplicationContext());
								for (InstallAPKEntry ie : networkEntries) {
									// The description comes from the network entry with the same
									// path. If several match, the last one wins.
									if (currentEntry.path.equals(ie.path)) {
										currentEntry.summary = ie.summary;
									}
								}
								descriptionView.setText(currentEntry.summary);
							} catch (JSONException e) {
								e.printStackTrace();
								currentEntry.summary = ("网络错误！");
								descriptionView.setText(currentEntry.summary);
							}
							 
						} else {
							currentEntry.summary = ("网络错误！");
							descriptionView.setText(currentEntry.summary);
						}
					}
				});
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else {
			// Reuses entries that were already parsed, with the same path matching as the
			// callback.
			for (InstallAPKEntry ie : networkEntries) {
				if (currentEntry.path.equals(ie.path)) {
					currentEntry.summary = ie.summary;
				}
			}
			descriptionView.setText(currentEntry.summary);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onResume.
		unregisterReceiver(packageUpdateReceiver);
	}

	@Override
	protected void onResume() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.zalbefen.mobileguard.PACKAGE_UPDATE");
		registerReceiver(packageUpdateReceiver, intentFilter);
		super.onResume();
	}
	
	/**
	 * Closes without setting a result, so the caller gets the default outcome.
	 */
	View.OnClickListener backClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			    finish();
		}

	};

	/**
	 * Opens the scan settings screen on top of this one.
	 */
	View.OnClickListener settingsClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(ScanResultVirusDetailActivity.this,
					ScanSettingActivity.class);
			startActivity(intent);
		}
	};
	
	// Reacts to package changes: returns the current entry to the scan result screen
	BroadcastReceiver packageUpdateReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// The "packageName" extra is read before the action is checked and must be non-null.
			// Removing "package:" makes it comparable with packageName, e.g. "package:com.x" becomes
			// "com.x".
			String packageName = intent.getStringExtra("packageName").replaceAll("package:", "");
			if ("com.zalbefen.mobileguard.PACKAGE_UPDATE".equals(action)) {
				// While an update is pending, only an installed entry (key null) matching the
				// package clears the flag.
				if (updatePending) {
					InstallAPKEntry updated = null;
					for (InstallAPKEntry e : virusEntries) {
						if (e.packageName.equals(packageName)
								&& e.key == null) {
							updated = e;
						}
					}
					if (updated != null) {
						updatePending = false;
					}
					if (virusEntries.size() > 0) {
						
					}
				} else {
					// A broadcast for the entry's own package, after the user has acted, returns
					// result code 30 with the entry under "backentity".
					if (currentEntry != null && resultSent
							&& packageName.equals(currentEntry.packageName)) {
						Intent intent1 = new Intent(ScanResultVirusDetailActivity.this, ScanFinishedActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("backentity", currentEntry);
						intent1.putExtras(bundle);
						Log.d("yangli", "detailvirus------" + virusEntries +"entry--"+currentEntry );
						ScanResultVirusDetailActivity.this.setResult(30,intent1);
						finish();
					}
				}
			}
		}
	};
}
