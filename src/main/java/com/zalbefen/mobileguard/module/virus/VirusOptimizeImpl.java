/*
 * Runs a virus scan and an optional cloud lookup through one process-wide instance from
 * getInstance. scan and rescan either replay the installed-APK DAO entries with 15 ms steps and
 * progress reports, or call EScanApi when the evdata table exists; with scanType 2 they also scan
 * the given directories. finishScan reads the virus configuration and then either calls
 * onNetworkReady, which merges the directory results into entries and calls checkVirus, or reports
 * that the cloud scan is disabled. checkVirus sends each entry path to the server in one query or
 * in groups of 300, and the reply callbacks fill virusList and report through EScanListener. The
 * fields hold state shared across these calls, so finishScan has to run before any step that adds
 * to virusList.
 */
package com.zalbefen.mobileguard.module.virus;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.db.virus.EScanData;
import com.zalbefen.mobileguard.db.virus.InstallAPKDAO;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.module.common.ConfigManager.VirusConfiguration;
import com.zalbefen.mobileguard.util.LogUtil;

import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VirusOptimizeImpl {

	private SQLiteDatabase database;

	private static VirusOptimizeImpl instance;
	private InstallAPKDAO dao = null;

	public static String dataTable = "evdata";

	public Boolean dataReady;
	private InstallAPKEntry currentEntry;
	private VirusConfiguration config;
	private Boolean running = true;
	private EScanApi scanApi;

	private EScanData scanData;

	private ArrayList<InstallAPKEntry> dbEntries;
	ArrayList<InstallAPKEntry> entries;
	private ArrayList<InstallAPKEntry> scanResults;
	private Context context;
	private ArrayList<InstallAPKEntry> virusEntries;
	private NetworkAsyncTask asyncTask;
	private ArrayList<String> md5List = new ArrayList<String>();
	ArrayList<InstallAPKEntry> virusList;
	private int counter = 0;

	/**
	 * Only the context is stored; callBack is not kept.
	 */
	private VirusOptimizeImpl(Context context, EScanListener callBack) {
		this.context = context;
	}

	public ArrayList<InstallAPKEntry> scan(EScanListener callBack, int scanType,
			String paths[]) {
		try {
			entries = new ArrayList<InstallAPKEntry>();
			scanResults = new ArrayList<InstallAPKEntry>();

			scanData = new EScanData(context);

			database = scanData.reopenDatabase();

			// 判断数据库是否包含表格
			dataReady = EScanData.databaseExists(database, dataTable);

			// Reopens the database up to 500 more times until the evdata table shows up; dataReady
			// stays false if it never does.
			if (!dataReady) {
				for (int i = 0; !EScanData.databaseExists(database, dataTable)
						&& i < 500; i++) {
					scanData = new EScanData(context);
					database = scanData.reopenDatabase();
				}
				dataReady = EScanData.databaseExists(database, dataTable);
			}

			callBack.onScanStarted();

			running = true;
			dao = InstallAPKDAO.getInstance(context);
			// allEntries is used only by the EScanApi branch below.
			ArrayList<InstallAPKEntry> allEntries = dao.getAllEntries();//从数据库查询程序信息

			// 数据不存在
			if (!dataReady) {
				entries = dao.getAllEntries();
				int size = entries.size();
				LogUtil.debug("dev", "size" + size);
				// The loop also ends when waitForScanner sets running to false. Progress is
				// i*100/size, so with 4 entries it reports 0, 25, 50 and 75; an empty list skips
				// the loop and the division.
				for (int i = 0; (i < entries.size()) && running; i++) {
					// 可以暂停
					waitForScanner(callBack);

					currentEntry = entries.get(i);

					SystemClock.sleep(15);
					callBack.onScanProgress((i * 100) / size, currentEntry);
				}
			} else {
				scanApi = new EScanApi(context);

				entries = scanApi.scanEntries(allEntries, callBack, running);
				// The scanner can stop early, so running is read back from it after the scan.
				running = scanApi.getRunning();
				scanApi.stop();
			}

			// A stopped scan ends here with no result report, and so does a scanType other than 1
			// or 2.
			if (running) {
				if (scanType == 1) {
					finishScan(callBack);
				}
				// 本地查杀功能
				if (scanType == 2) {
					callBack.onLocalScanStarted();
					if (scanApi != null) {
						scanApi.clearResults();
					}
					// Null paths are skipped, and each scanDirectory return value replaces
					// scanResults.
					for (int i = 0; i < paths.length; i++) {
						if (paths[i] != null) {
							if (scanApi == null) {
								scanApi = new EScanApi(context);
								scanResults = scanApi.scanDirectory(context,
										new File(paths[i]), callBack, database);
							} else {
								scanResults = scanApi.scanDirectory(context,
										new File(paths[i]), callBack, database);
							}

						}
					}

					finishScan(callBack);
				}
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
			callBack.onScanStopped();
		}

		// After an SQLiteException, the entries gathered before it are returned and the scan is
		// reported as stopped.
		return entries;
	}

	/**
	 * 在线查询病毒信息
	 * 
	 * @param scanCustomAppEntries
	 * @param callBack
	 */
	public ArrayList<InstallAPKEntry> checkVirus(
			ArrayList<InstallAPKEntry> scanCustomAppEntries,
			EScanListener callBack) {
		NetworkUtils networkUtils = NetworkUtils.getInstance(context);

		try {
			this.virusEntries = new ArrayList<InstallAPKEntry>();
			md5List = new ArrayList<String>();

			for (InstallAPKEntry installAPKEntry : scanCustomAppEntries) {
				// Entries without a path are left out of the query list, but they are still
				// checked against the reply.
				if (installAPKEntry.path != null) {
					md5List.add(installAPKEntry.path);
				}
			}
			// Exactly 300 values still go in a single query; 301 or more go through the batched
			// path.
			if (md5List.size() <= 300) {
				queryNetwork(scanCustomAppEntries, callBack, networkUtils,
						md5List);
			} else {
				queryNetworkBatched(md5List, scanCustomAppEntries,
						callBack);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returns before the asynchronous reply arrives, so results reach the caller through
		// callBack and virusList.
		return this.virusEntries;
	}

	public void queryNetwork(
			final ArrayList<InstallAPKEntry> scanCustomAppEntries,
			final EScanListener callBack, NetworkUtils networkUtils,
			ArrayList<String> md5List) {
		final ArrayList<InstallAPKEntry> customAppEntries = scanCustomAppEntries;
		try {
			asyncTask = networkUtils.queryMd5List(context,
					md5List, new NetworkCallback() {
						private List<String> serverNames = new ArrayList<String>();

						@Override
						public void onResult(Object result) {
							// Replies that arrive once the task is done are ignored.
							if (!isTaskDone()) {
								if (result != null) {
									try {
										this.serverNames = JsonParser
												.parseMd5List(result);
										for (InstallAPKEntry installAPKEntry : customAppEntries) {
											// An entry is reported when its path appears in the
											// list parsed from the server reply.
											if (serverNames
													.contains(installAPKEntry.path)) {
												virusList.add(installAPKEntry);
											}
										}
									} catch (JSONException e) {
										// If the reply cannot be parsed, the entries whose
										// virusType is 3 are reported instead.
										for (InstallAPKEntry installAPKEntry : customAppEntries) {
											if (installAPKEntry.virusType == 3) {
												virusList.add(installAPKEntry);
											}
										}
									}
									// The count reported is every entry checked, not just the ones
									// flagged.
									callBack.onScanResult(virusList,
											entries.size());
									callBack.onScanCompleted();

								} else {
									// With no reply, the same virusType 3 fallback is used.
									serverNames = new ArrayList<String>();
									for (InstallAPKEntry installAPKEntry : customAppEntries) {
										if (installAPKEntry.virusType == 3) {
											virusList.add(installAPKEntry);
										}

									}
									callBack.onScanResult(virusList,
											entries.size());
									callBack.onScanCompleted();

								}
							}
						}
					});

		} catch (Exception e) {
		}
	}

	public void waitForScanner(EScanListener callBack) {
		// Locks the shared EScanApi.result monitor, and wait releases it until another thread
		// calls notify on it.
		synchronized (EScanApi.result) {
			// state 2 stops the scan, state 0 blocks until the scanner is notified
			if (EScanApi.result.state == 2) {
				callBack.onScanStopped();
				running = false;
			} else if (EScanApi.result.state == 0) {
				callBack.onScanPaused();
				try {
					EScanApi.result.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void dispatchResult(EScanListener callBack, boolean need2Confirm) {
		// true goes through the connectivity check and the cloud lookup; false reports the local
		// results at once.
		if (need2Confirm) {
			onNetworkReady(callBack);
		} else {
			reportResults(callBack);
		}
	}

	/**
	 * 判断集合是否大于300，如大于300，分批查询
	 * 
	 * @param names
	 * @param scanCustomAppEntries
	 * @param callBack
	 */
	public void queryNetworkBatched(List<String> names,
			ArrayList<InstallAPKEntry> scanCustomAppEntries,
			final EScanListener callBack) {
		NetworkUtils networkUtils = NetworkUtils.getInstance(context);
		final ArrayList<InstallAPKEntry> customAppEntries = scanCustomAppEntries;
		final List<String> remainingNames = names;
		final List<String> batch = new ArrayList<String>();
		// Sends indices 0 to 299 (300 values), removes them from names, and recurses on the rest
		// after the reply. For example, 750 names go as 300, 300, then 150 through queryNetwork.
		if (names.size() > 300) {
			for (int i = 0; i < names.size(); i++) {
				batch.add(names.get(i));
				// The loop always reaches index 299 here, since names holds more than 300 values,
				// and break sends only the first group.
				if (i == 299) {
					// removeAll drops every occurrence of the sent values, so a duplicate later in
					// the list is not sent again.
					names.removeAll(batch);
					try {
						asyncTask = networkUtils.queryMd5List(context,
								batch, new NetworkCallback() {
									private List<String> serverNames = new ArrayList<String>();

									@Override
									public void onResult(Object result) {
										if (!isTaskDone()) {
											if (result != null) {
												try {
													serverNames = JsonParser
															.parseMd5List(result);
													for (InstallAPKEntry installAPKEntry : customAppEntries) {
														if (serverNames
																.contains(installAPKEntry.path)) {
															virusList
																	.add(installAPKEntry);
														}
													}
												} catch (Exception e) {
													// Unlike the single-query fallback, this one only
													// takes virusType 3 entries whose path was in this
													// group.
													for (InstallAPKEntry installAPKEntry : customAppEntries) {
														if (installAPKEntry.virusType == 3
																&& batch
																		.contains(installAPKEntry.path)) {
															virusList
																	.add(installAPKEntry);
														}
													}
												}
												// remainingNames is the same list as names, so the
												// recursion sees only the values not yet sent. A
												// JSON error still moves on to the next batch.
												queryNetworkBatched(remainingNames,
														customAppEntries,
														callBack);
											} else {
												// A missing reply ends the lookup here: the
												// remaining values are not sent, and the virusType 3
												// fallback covers every entry.
												serverNames = new ArrayList<String>();
												for (InstallAPKEntry installAPKEntry : customAppEntries) {
													if (installAPKEntry.virusType == 3) {
														virusList
																.add(installAPKEntry);
													}

												}
												callBack.onScanResult(
														virusList,
														entries.size());
												callBack.onScanCompleted();
											}
										}
									}
								});

					} catch (Exception e) {
					}

					break;
				}
			}
		} else {
			// The cast holds because checkVirus passes an ArrayList and the recursion passes that
			// same list.
			queryNetwork(customAppEntries, callBack, networkUtils,
					(ArrayList<String>) names);
			names.clear();
		}
	}

	public void setPaused(boolean isPaused) {
		// Creates a task when none exists yet, so pausing before any query does not fail.
		if (asyncTask == null) {
			asyncTask = new NetworkAsyncTask();
		}
		asyncTask.setPaused(isPaused);
	}

	public boolean isTaskDone() {
		// asyncTask must already be set, either by a query or by setPaused.
		return asyncTask.isTaskDone();
	}

	public void finishScan(EScanListener callBack) {
		// A new list on each finish keeps hits from an earlier run out of this report.
		virusList = new ArrayList<InstallAPKEntry>();
		config = ConfigManager.getVirusConfiguration(context);
		if (config.isVirusAutoCloudScanEnabled()) {

			onNetworkReady(callBack);
		} else {
			callBack.onCloudScanDisabled();
		}
	}

	/**
	 * Works like scan but makes no repeated reopen attempts, and it uses
	 * EScanApi.scanInstalledPackages only when the DAO holds unqueried entries; otherwise it
	 * replays all stored entries with progress reports.
	 */
	public void rescan(EScanListener callBack, int scanType, String paths[]) {
		try {
			callBack.onScanStarted();
			this.scanResults = new ArrayList<InstallAPKEntry>();

			// 获取数据库信息
			database = new EScanData(context).reopenDatabase();
			scanApi = new EScanApi(context);
			running = true;
			this.dbEntries = new ArrayList<InstallAPKEntry>();

			dao = InstallAPKDAO.getInstance(context);

			dbEntries = dao.getUnqueriedEntries();
			int size = dbEntries.size();
			// 判断数据库是否包含表格
			dataReady = EScanData.databaseExists(database, dataTable);
			if (!dataReady) {
				entries = dao.getAllEntries();
				int entryCount = entries.size();

				for (int i = 0; (i < entries.size()) && running; i++) {
					// 可以暂停
					waitForScanner(callBack);

					currentEntry = entries.get(i);

					SystemClock.sleep(15);
					callBack.onScanProgress((i * 100) / entryCount, currentEntry);
				}
			} else if (size > 0) {
				scanApi = new EScanApi(context);
				entries = scanApi.scanInstalledPackages(callBack, running);
				running = scanApi.getRunning();
				scanApi.stop();
			} else {
				LogUtil.debug("dev", "执行小于0-");
				entries = dao.getAllEntries();
				int entryCount = entries.size();

				for (int i = 0; (i < entries.size()) && running; i++) {
					// 可以暂停
					waitForScanner(callBack);

					currentEntry = entries.get(i);

					SystemClock.sleep(15);
					callBack.onScanProgress((i * 100) / entryCount, currentEntry);
				}

			}

			if (running) {

				if (scanType == 2) {
					callBack.onLocalScanStarted();
					// scanApi was created at the start of rescan, so it is never null here.
					scanApi.clearResults();
					for (int i = 0; i < paths.length; i++) {
						if (paths[i] != null) {
							if (scanApi == null) {
								scanApi = new EScanApi(context);
								scanResults = scanApi.scanDirectory(context,
										new File(paths[i]), callBack, database);
							} else {
								scanResults = scanApi.scanDirectory(context,
										new File(paths[i]), callBack, database);
							}

						}
					}
					finishScan(callBack);
				}
				if (scanType == 1) {
					finishScan(callBack);
				}

			}

		} catch (SQLiteException e) {
			e.printStackTrace();
			callBack.onScanStopped();
		}
	}

	public void onScanFinished(EScanListener callBack, boolean skipNetworkCheck) {
		// true goes to checkVirus without checking connectivity; false reports the local virusType
		// 3 entries.
		if (skipNetworkCheck) {
			entries.addAll(scanResults);
			checkVirus(entries, callBack);
		} else {
			reportResults(callBack);
		}
	}

	public void onNetworkReady(EScanListener callBack) {
		callBack.onCloudCheckStarted();

		// The directory results are merged into entries only when the network is up; otherwise the
		// cloud step ends with onNetworkUnavailable.
		if (NetworkUtils.isNetworkConnected(context)) {
			entries.addAll(scanResults);
			checkVirus(entries, callBack);
		} else {
			callBack.onNetworkUnavailable();
		}
	}

	/**
	 * 显示扫描结果
	 * 
	 * @param callBack
	 */
	public void reportResults(EScanListener callBack) {
		// Merges the directory results, then reports every entry whose virusType is 3, using the
		// total entry count.
		entries.addAll(scanResults);

		for (InstallAPKEntry installAPKEntry : entries) {
			if (installAPKEntry.virusType == 3) {
				virusList.add(installAPKEntry);
			}
		}
		callBack.onScanResult(virusList, entries.size());
		callBack.onScanCompleted();

	}

	public static VirusOptimizeImpl getInstance(Context context,
			EScanListener callBack) {
		// Only the first call's context is kept; later arguments are ignored once the instance
		// exists.
		if (instance == null) {
			instance = new VirusOptimizeImpl(context, callBack);

		}
		return instance;
	}
}
