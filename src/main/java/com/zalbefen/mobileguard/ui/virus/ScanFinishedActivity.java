/*
 * Results screen shown after a virus scan. onCreate reads the scan mode, MD5 list, scanned
 * entries, total count and elapsed time from the launching intent, then shows either the
 * empty-result layout or the result list. The shown list is scanResults, which the adapter, the
 * row handlers, the package receiver and onActivityResult all edit. ignoredEntries holds what the
 * user skipped and is subtracted whenever the list is queried again from EScanManager.
 * Uninstall-all deletes file entries directly and sends installed packages to the system
 * uninstaller, then relies on onResume or the PACKAGE_UPDATE receiver to refresh the list.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.db.virus.InstallAPKDAO;
import com.zalbefen.mobileguard.module.common.FileUtil;
import com.zalbefen.mobileguard.module.virus.EScanManager;
import com.zalbefen.mobileguard.module.virus.InstallAPKEntry;
import com.zalbefen.mobileguard.module.virus.LogVirusEntry;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.util.ActivityKill;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * 完成杀毒的activity
 */
public class ScanFinishedActivity extends Activity implements
		android.view.View.OnClickListener {
	// 卸载程序
	private Button uninstallButton;
	// 完成
	private Button doneButton;
	// 扫描结果显示标题
	private TextView resultTitle;
	// 待处理数量显示
	TextView countText;
	// 显示扫描描述信息
	private TextView headerText;
	// 显示扫描耗时的时间
	private TextView timeText;

	/**
	 * Counted in onCreate as the scanned entries with a non-null key; saveScanLog subtracts
	 * handledCount from it.
	 */
	private int sdAppCount = 0;// sd卡程序总共的个数

	// 扫描总记录
	ArrayList<InstallAPKEntry> scanResults;
	// 从第二个界面返回的List
	private ArrayList<InstallAPKEntry> returnedEntries;
	// 忽略列表
	ArrayList<InstallAPKEntry> ignoredEntries;
	// 待处理列表
	private ArrayList<InstallAPKEntry> pendingEntries;
	/**
	 * Files deleted by uninstall-all are collected here and removed from scanResults after the
	 * loop, because removing them inside the for-each would throw ConcurrentModificationException.
	 */
	private ArrayList<InstallAPKEntry> removedEntries;
	// 扫描结果的listView
	ListView resultList;
	/**
	 * Second list view; in this class it is only ever hidden and is never given an adapter.
	 */
	ListView pendingList;
	// listview的适配器
	ScanFinishedActivity$MyFinishAdapter adapter;
	// 显示结果时的按钮布局和没有显示结果时的按钮布局
	private LinearLayout resultActions;
	private LinearLayout emptyActions;

	// 扫描统计界面的扫描耗时时间
	private String takesTime;
	// 服务器返回的结果
	List<InstallAPKEntry> serverEntries;
	/**
	 * Raw response of the first successful MD5 detail query; while it is non-null, rows read their
	 * summaries from serverEntries and send no further request.
	 */
	Object serverResponse;
	/**
	 * Selects how the PACKAGE_UPDATE receiver updates the list: in place when true, through
	 * refreshList when false; uninstallApps resets it to false.
	 */
	Boolean awaitingUninstall = false;
	/**
	 * Set by uninstallApps so that onResume runs refreshList once when the user comes back, then
	 * clears it.
	 */
	private Boolean refreshOnResume = false;

	// 扫描模式
	private int scanMode;
	// 需要网络检测的md5
	ArrayList<String> md5List;
	/**
	 * Deduplicated MD5s: every queryInstallApks call here uses this list, while md5List keeps
	 * duplicates for the detail query and the detail screen.
	 */
	private List<String> scanMd5s;
	// md5信息去掉重复的md5
	private List<String> uniqueMd5s;
	private EScanManager scanManager;
	// 扫描到的安装程序的个数
	private int virusCount = 0;
	// 已处理的程序的个数
	private int handledCount = 0;

	// 顶部标题栏及按钮
	private TitleBar titleBar;
	View.OnClickListener finishListener = new ScanFinishedActivity$1(this);
	View.OnClickListener settingsListener = new ScanFinishedActivity$2(this);
	// 有结果和无结果时的两个布局
	private FrameLayout emptyPanel;
	private FrameLayout resultPanel;
	private LinearLayout emptySummary;
	private ArrayList<InstallAPKEntry> scannedApps;

	/**
	 * Removes repeated MD5s by passing the list through a HashSet, so the original order is lost;
	 * for example [a, b, a] becomes a two-element list in arbitrary order. The result is also
	 * stored in uniqueMd5s, and a null input is returned as null.
	 */
	public List<String> removeDuplicates(List<String> md5List) {
		if (md5List != null) {
			try {
				HashSet<String> set = new HashSet<String>(md5List);
				uniqueMd5s = new ArrayList<String>(set);
				md5List = uniqueMd5s;
			} catch (NullPointerException e) {
				md5List = uniqueMd5s;
			}
		}
		return md5List;
	}

	/**
	 * Builds a LogVirusEntry and saves it through a new EScanManager. bugCount is the number of
	 * scanned entries, clearCount adds the remaining results to the ignored ones (3 left and 1
	 * ignored gives 4), and logType follows scanMode. It needs scanResults and ignoredEntries to
	 * be non-null, which they stop being after onDestroy.
	 */
	public void saveScanLog() {
		LogVirusEntry entry = new LogVirusEntry();
		entry.bugCount = virusCount;
		int count = sdAppCount - handledCount;
		int scannedCount = scanEntries.size();
		InstallAPKDAO.getInstance(this);
		entry.clearCount = scanResults.size() + ignoredEntries.size();
		if (scanMode == 1) {
			entry.logType = getString(R.string.full_scan).toString();
		} else {
			entry.logType = getString(R.string.rapid_scan).toString();
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd   HH:mm:ss");
		entry.times = dateFormat.format(new Date());
		scanManager = new EScanManager(getApplicationContext());
		scanManager.saveVirusLog(entry);
	}

	/**
	 * Starts one system ACTION_DELETE screen per entry, each with a package: URI built from its
	 * packageName; the method does not wait for any of those screens to finish.
	 */
	public void uninstallApps(ArrayList<InstallAPKEntry> scannedApks) {
		for (InstallAPKEntry scanResult : scannedApks) {
			String packageName = scanResult.packageName;
			Uri packageUri = Uri.parse("package:" + packageName);
			Intent deleteIntent = new Intent(Intent.ACTION_DELETE, packageUri);
			startActivity(deleteIntent);
		}

		// The list itself is left unchanged here; refreshOnResume makes onResume query it again
		// when the user returns.
		awaitingUninstall = false;
		refreshOnResume = true;
	}

	/**
	 * Rebuilds the list from EScanManager using the deduplicated MD5s, minus anything in
	 * ignoredEntries (removeAll matches through InstallAPKEntry.equals). It then shows the list
	 * with its count, or switches to the empty layout.
	 */
	public void refreshList() {
		pendingEntries = scanManager.queryInstallApks(scanMd5s);
		pendingEntries.removeAll(ignoredEntries);
		// scanResults gets its own copy, so edits to it leave pendingEntries untouched.
		scanResults = new ArrayList<InstallAPKEntry>(pendingEntries);

		if (pendingEntries.size() > 0) {
			resultList.setVisibility(View.VISIBLE);
			adapter.setEntries(scanResults);
			pendingList.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
			countText.setText(getString(R.string.pending_scan_results)
					.toString()
					+ pendingEntries.size()
					+ getString(R.string.result_unit).toString());
		} else {
			showEmptyState();
		}
	}

	/**
	 * Switches to the no-result layout and fills in the title by scan mode, the elapsed time and
	 * the count line.
	 */
	public void showEmptyState() {
		resultList.setVisibility(View.GONE);

		resultPanel.setVisibility(View.GONE);
		emptyPanel.setVisibility(View.VISIBLE);
		emptyActions.setVisibility(View.VISIBLE);
		doneButton.setVisibility(View.VISIBLE);

		resultActions.setVisibility(View.GONE);
		uninstallButton.setVisibility(View.GONE);

		emptySummary.setVisibility(View.VISIBLE);
		if (scanMode == 1) {
			// 完成扫描统计界面的扫描标题和扫描耗时的时间
			resultTitle.setText(getString(R.string.scanning_result).toString()
					+ getString(R.string.full_scan).toString());
		} else {
			resultTitle.setText(getString(R.string.scanning_result).toString()
					+ getString(R.string.rapid_scan).toString());
		}
		timeText.setText(getString(R.string.use_time).toString() + takesTime
				+ getString(R.string.use_time_second).toString());

		// The count uses virusCount, the number originally found, not the current list size;
		// ignoring all 3 results still shows 3 here.
		countText.setText(getString(R.string.pending_scan_results).toString()
				+ virusCount + getString(R.string.result_unit).toString());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode picks the branch; requestCode is not checked, and unknown codes do
		// nothing. Each handled branch reads data without a null check.
		switch (resultCode) {
		case 40:
			// 第二个界面忽略了该程序
			Bundle bundle = data.getExtras();

			InstallAPKEntry forgetBackENtity = (InstallAPKEntry) bundle
					.getSerializable("forgetbackentity");
			ignoredEntries.add(forgetBackENtity);
			// The entry arrives as a new object from the extras, so remove() finds the list
			// element through InstallAPKEntry.equals.
			scanResults.remove(forgetBackENtity);
			countText.setText(getString(R.string.pending_scan_results)
					.toString()
					+ scanResults.size() + getString(R.string.result_unit));
			adapter.setEntries(scanResults);
			adapter.notifyDataSetChanged();
			// Every handled return increments handledCount, which saveScanLog subtracts from
			// sdAppCount.
			handledCount++;
			if (scanResults.size() == 0) {
				showEmptyState();
			}
			break;

		case 30:
			// 第二个界面点击的是卸载应用程序
			InstallAPKEntry entity = (InstallAPKEntry) data.getExtras()
					.getSerializable("backentity");

			// An uninstalled entry is only dropped from the list and is not added to
			// ignoredEntries.
			scanResults.remove(entity);
			countText.setText(getString(R.string.pending_scan_results)
					.toString()
					+ scanResults.size() + getString(R.string.result_unit));
			adapter.setEntries(scanResults);
			adapter.notifyDataSetChanged();
			handledCount++;
			if (scanResults.size() == 0) {
				showEmptyState();
			} else {
				// A non-empty list gets the same result layout that onCreate sets for a scan with
				// results.
				titleBar.setBackgroundColor(Color.parseColor("#ff5753"));

				emptyPanel.setVisibility(View.GONE);
				resultPanel.setVisibility(View.VISIBLE);
				resultList.setVisibility(View.VISIBLE);
				countText.setText(getString(R.string.pending_scan_results)
						.toString()
						+ scanResults.size() + getString(R.string.result_unit));

				resultList.setVisibility(View.VISIBLE);
				emptySummary.setVisibility(View.GONE);
				resultActions.setVisibility(View.VISIBLE);
				uninstallButton.setVisibility(View.VISIBLE);
				emptyActions.setVisibility(View.GONE);
				doneButton.setVisibility(View.GONE);
			}
			break;

		case 20:
			// 第二个界面返回了新的结果列表
			returnedEntries = data.getParcelableArrayListExtra("backeventlists");
			// The returned list replaces scanResults outright, so the adapter and later edits work
			// on this new object, and ignoredEntries is left as it was.
			scanResults = returnedEntries;
			countText.setText(getString(R.string.pending_scan_results)
					.toString()
					+ scanResults.size() + getString(R.string.result_unit));
			adapter.setEntries(scanResults);
			adapter.notifyDataSetChanged();
			handledCount++;
			if (scanResults.size() == 0) {
				showEmptyState();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_finish:
			// The log is saved before closing; because a click already runs on the UI thread,
			// runOnUiThread runs the ActivityKill task immediately, before finish().
			saveScanLog();
			ActivityKill kill = ActivityKill.getInstance();
			runOnUiThread(new ScanFinishedActivity$3(this, kill));
			finish();
			break;
		case R.id.button_uninstall_all:
			uninstallButton.setVisibility(View.VISIBLE);
			int unprocessed = 0;
			// Splits the results: installed packages (null key) are counted as unprocessed and
			// appended to pendingEntries, while file entries are deleted from storage and
			// collected. For example, 2 files and 1 app give 2 deletions, unprocessed = 1, no
			// immediate refresh and one uninstall screen.
			for (InstallAPKEntry scanResult : scanResults) {
				if (scanResult.key == null) {
					pendingEntries.add(scanResult);
					unprocessed++;

				} else if (scanResult.key != null) {
					FileUtil.deleteFile(scanResult.key);
					removedEntries.add(scanResult);
					handledCount++;
				}
			}

			scanResults.removeAll(removedEntries);

			// With no packages to uninstall, the list is refreshed now; otherwise the refresh
			// waits for onResume.
			if (unprocessed == 0) {
				refreshList();
			}
			// The packages to uninstall come from a fresh EScanManager query minus ignoredEntries,
			// not from scanResults.
			scannedApps = scanManager.queryInstallApks(scanMd5s);
			scannedApps.removeAll(ignoredEntries);
			uninstallApps(scannedApps);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.ignoredEntries = new ArrayList<InstallAPKEntry>();
		scanResults = new ArrayList<InstallAPKEntry>();
		pendingEntries = new ArrayList<InstallAPKEntry>();
		serverEntries = new ArrayList<InstallAPKEntry>();
		removedEntries = new ArrayList<InstallAPKEntry>();
		md5List = new ArrayList<String>();

		Intent intent = getIntent();
		// 获得扫描模式
		scanMode = intent.getIntExtra("modeflag", 1);
		// 获得扫描完成后含有应用程序Md5的List
		md5List = intent.getStringArrayListExtra("listMd5");
		// md5List now holds the intent's list, which is null when the extra is missing;
		// removeDuplicates then returns null as well.
		scanMd5s = removeDuplicates(md5List);
		// 扫描完成后显示的结果的List
		scanEntries = intent
				.getParcelableArrayListExtra("InstallAPKEntry");
		// scanEntries must be present in the intent, since its size is read straight away.
		if (scanEntries.size() > 0) {
			for (InstallAPKEntry entry : scanEntries) {
				scanResults.add(entry);
			}
		}

		// Defaults to 100 when the extra is missing, and is only used in the header text.
		int fullCount = intent.getIntExtra("entrycount", 100);
		takesTime = intent
				.getStringExtra("takesTime");
		IntentFilter packageFilter = new IntentFilter();
		packageFilter
				.addAction("com.zalbefen.mobileguard.PACKAGE_UPDATE");
		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(packageReceiver, packageFilter);
		setContentView(R.layout.activity_virus_scan_finished);

		resultTitle = (TextView) findViewById(R.id.scanning_result_title);
		pendingList = (ListView) findViewById(R.id.scan_list_in_warehouse);
		headerText = (TextView) findViewById(R.id.header_text);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		timeText = (TextView) findViewById(R.id.time_text);
		resultList = (ListView) findViewById(R.id.pending_scan_list);
		resultActions = (LinearLayout) findViewById(R.id.pending_action_buttons);
		emptyActions = (LinearLayout) findViewById(R.id.full_action_buttons);
		// 为了方便setVisibility()完成不同的显示效果
		resultPanel = (FrameLayout) findViewById(R.id.pending_panel);
		emptyPanel = (FrameLayout) findViewById(R.id.full_panel);
		countText = (TextView) findViewById(R.id.pending_result_title);
		doneButton = (Button) findViewById(R.id.button_finish);
		emptySummary = (LinearLayout) findViewById(R.id.full_summary);
		doneButton.setOnClickListener(this);
		scanManager = new EScanManager(getApplicationContext());
		scannedApps = scanManager.queryInstallApks(scanMd5s);
		uninstallButton = (Button) findViewById(R.id.button_uninstall_all);
		virusCount = scanEntries.size();
		headerText.setText(getString(R.string.scan_intro, fullCount));
		uninstallButton.setOnClickListener(this);
		titleBar.setLeftButton(getString(R.string.button_back), finishListener);
		titleBar.setRightButton(null, settingsListener);
		for (InstallAPKEntry scanResult : scanEntries) {
			if (scanResult.key != null) {
				sdAppCount++;
			}
		}
		// With no results the adapter is never created, so code that touches adapter relies on the
		// screen having started with results.
		if (virusCount <= 0) {
			titleBar.setBackgroundColor(Color.parseColor("#f37342"));
			emptyPanel.setVisibility(View.VISIBLE);
			resultPanel.setVisibility(View.GONE);
			emptyActions.setVisibility(View.VISIBLE);
			doneButton.setVisibility(View.VISIBLE);
			resultActions.setVisibility(View.GONE);
			uninstallButton.setVisibility(View.GONE);
			emptySummary.setVisibility(View.VISIBLE);
			resultList.setVisibility(View.GONE);
			if (scanMode == 1) {
				// 完成扫描统计界面的扫描标题和扫描耗时的时间
				resultTitle.setText(getString(R.string.scanning_result)
						.toString() + getString(R.string.full_scan).toString());
			} else {
				resultTitle.setText(getString(R.string.scanning_result)
						.toString()
						+ getString(R.string.rapid_scan).toString());
			}
			timeText.setText(getString(R.string.use_time).toString() + takesTime
					+ getString(R.string.use_time_second).toString());

			countText.setText(getString(R.string.pending_scan_results)
					.toString()
					+ virusCount + getString(R.string.result_unit).toString());

		} else {
			titleBar.setBackgroundColor(Color.parseColor("#ff5753"));
			emptyPanel.setVisibility(View.GONE);
			resultPanel.setVisibility(View.VISIBLE);
			resultList.setVisibility(View.VISIBLE);
			countText.setText(getString(R.string.pending_scan_results)
					.toString()
					+ virusCount + getString(R.string.result_unit).toString());
			resultList.setVisibility(View.VISIBLE);
			emptySummary.setVisibility(View.GONE);
			resultActions.setVisibility(View.VISIBLE);
			uninstallButton.setVisibility(View.VISIBLE);
			emptyActions.setVisibility(View.GONE);
			doneButton.setVisibility(View.GONE);
			// The adapter shares the scanResults object itself, so edits to it show after
			// notifyDataSetChanged until setEntries swaps the list.
			adapter = new ScanFinishedActivity$MyFinishAdapter(ScanFinishedActivity.this, this,
					scanResults);
			resultList.setAdapter(adapter);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is unregistered before the lists are nulled, so no PACKAGE_UPDATE callback
		// can reach a null scanResults.
		unregisterReceiver(packageReceiver);
		ignoredEntries = null;
		scanResults = null;
		pendingEntries = null;
		serverEntries = null;
		removedEntries = null;
		md5List = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back press, not an auto-repeat, saves the log and finishes; the event is
		// still passed on to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			saveScanLog();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// True only after uninstallApps; the list is queried again once and the flag is reset.
		if (this.refreshOnResume.booleanValue()) {
			refreshList();
			this.refreshOnResume = false;
		}
	}

	/**
	 * Created when the fields are initialized, so it exists before onCreate registers it.
	 */
	BroadcastReceiver packageReceiver = new ScanFinishedActivity$4(this);
	/**
	 * Entries handed over by the scan screen; they are fixed after onCreate and feed virusCount
	 * and sdAppCount.
	 */
	private ArrayList<InstallAPKEntry> scanEntries;
}
