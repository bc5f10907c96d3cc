package com.zalbefen.mobileguard.ui.virus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.adapter.virus.KillVirusAdapter;
import com.zalbefen.mobileguard.db.virus.EScanData;
import com.zalbefen.mobileguard.module.virus.EScanApi;
import com.zalbefen.mobileguard.module.virus.EScanListener;
import com.zalbefen.mobileguard.module.virus.EScanManager;
import com.zalbefen.mobileguard.module.virus.InstallAPKEntry;
import com.zalbefen.mobileguard.support.TitleBar;

import java.util.ArrayList;

/**
 * 病毒扫描进度界面: 扫描已安装的应用(全盘扫描时还有SD卡上的安装包), 然后打开扫描结果界面.
 * modeFlag 1 为全盘扫描, 2 为快速扫描.
 */
public class SpeedScanActivity extends Activity implements EScanListener, View.OnClickListener {
	private int modeFlag;
	private EScanManager scanManager;
	private final ArrayList<InstallAPKEntry> scannedEntries = new ArrayList<InstallAPKEntry>();
	private KillVirusAdapter adapter;
	private TextView progressText;
	private ProgressBar progressBar;
	private Button pauseButton;
	private boolean paused;
	private boolean finished;
	private long startTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.virus_speedscan);
		modeFlag = getIntent().getIntExtra("modeFlag", 2);
		TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setBackButton(null, this);
		progressText = (TextView) findViewById(R.id.speedscan_progress_text);
		progressBar = (ProgressBar) findViewById(R.id.speedscan_progress);
		ListView listView = (ListView) findViewById(R.id.speedscan_list);
		adapter = new KillVirusAdapter(this, scannedEntries);
		listView.setAdapter(adapter);
		pauseButton = (Button) findViewById(R.id.speedscan_pause);
		pauseButton.setOnClickListener(this);
		findViewById(R.id.speedscan_cancel).setOnClickListener(this);
		scanManager = new EScanManager(getApplicationContext());
		startTime = System.currentTimeMillis();
		final int scanType = modeFlag == 1 ? 2 : 1;
		final String[] paths = new String[] { Environment.getExternalStorageDirectory().getAbsolutePath() };
		new Thread() {
			public void run() {
				new EScanData(getApplicationContext()).syncInstalledApps();
				scanManager.resumeScan();
				scanManager.startScan(SpeedScanActivity.this, scanType, paths);
			}
		}.start();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.speedscan_pause) {
			paused = !paused;
			if (paused) {
				scanManager.pauseScan();
				pauseButton.setText(R.string.speedscan_resume);
			} else {
				scanManager.resumeScan();
				pauseButton.setText(R.string.speedscan_pause);
			}
		} else {
			cancel();
			finish();
		}
	}

	private void cancel() {
		if (!finished) {
			finished = true;
			scanManager.cancelScan(this, false);
			// 暂停中的扫描线程也要醒来, 才能看到取消
			synchronized (EScanApi.result) {
				EScanApi.result.notifyAll();
			}
		}
	}

	@Override
	public void onBackPressed() {
		cancel();
		super.onBackPressed();
	}

	private void showProgress(final int progress, final InstallAPKEntry entry) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (entry != null) {
					scannedEntries.add(entry);
					adapter.notifyDataSetChanged();
				}
				if (progress >= 0) {
					progressBar.setProgress(progress);
				}
				progressText.setText(getString(R.string.speedscan_scanned, scannedEntries.size()));
			}
		});
	}

	private void showState(final int textId) {
		runOnUiThread(new Runnable() {
			public void run() {
				progressText.setText(textId);
			}
		});
	}

	public void onScanStarted() {
		showState(R.string.speedscan_started);
	}

	public void onScanPaused() {
		showState(R.string.speedscan_paused);
	}

	public void onScanCanceled() {
		showState(R.string.speedscan_canceled);
	}

	public void onScanStopped() {
		showState(R.string.speedscan_canceled);
	}

	public void onWaiting() {
		showState(R.string.speedscan_waiting);
	}

	public void onProgress(int progress, InstallAPKEntry entry) {
		showProgress(progress, entry);
	}

	public void onScanProgress(int progress, InstallAPKEntry entry) {
		showProgress(progress, entry);
	}

	public void onApkScanned(InstallAPKEntry entry) {
		showProgress(-1, entry);
	}

	public void onLocalScanStarted() {
		showState(R.string.speedscan_sdcard);
	}

	public void onCloudScanDisabled() {
		scanManager.scanNow(this, false);
	}

	public void onCloudCheckStarted() {
		showState(R.string.speedscan_cloud);
	}

	public void onNetworkUnavailable() {
		scanManager.scanNow(this, false);
	}

	public void onScanResult(final ArrayList<InstallAPKEntry> virusList, final int total) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (isFinishing() && finished) {
					return;
				}
				finished = true;
				ArrayList<String> md5s = new ArrayList<String>();
				for (InstallAPKEntry entry : virusList) {
					if (entry.path != null) {
						md5s.add(entry.path);
					}
				}
				Intent intent = new Intent(SpeedScanActivity.this, ScanFinishedActivity.class);
				intent.putExtra("modeflag", modeFlag);
				intent.putStringArrayListExtra("listMd5", md5s);
				intent.putParcelableArrayListExtra("InstallAPKEntry", new ArrayList<InstallAPKEntry>(virusList));
				intent.putExtra("entrycount", total);
				intent.putExtra("takesTime", String.valueOf((System.currentTimeMillis() - startTime) / 1000));
				startActivity(intent);
				finish();
			}
		});
	}

	public void onScanCompleted() {
	}
}
