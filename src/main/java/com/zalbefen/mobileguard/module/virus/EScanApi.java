/*
 * Checks installed apps and .apk files against a sample table of MD5 values and reports each
 * result through an EScanListener. buildEntries stores one InstallAPKDAO row per installed
 * package, with an encrypted file MD5 in its path field. scanInstalledPackages and scanEntries
 * poll until the DAO row count matches the installed package count, or until round 15. They then
 * look each row's path up in the sample table and mark it as type 3 on a match or type 1
 * otherwise. scanDirectory walks a folder tree and does the same lookup for .apk files, appending
 * to the results list that clearResults creates. Every loop shares the static Result: other code
 * sets its state to pause or cancel, and resumeScan wakes a paused loop with notifyAll.
 */
package com.zalbefen.mobileguard.module.virus;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;

import com.zalbefen.mobileguard.db.virus.EScanData;
import com.zalbefen.mobileguard.db.virus.InstallAPKDAO;
import com.zalbefen.mobileguard.util.Encryption;
import com.zalbefen.mobileguard.util.FileDigest;
import com.zalbefen.mobileguard.util.ParseSdApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EScanApi {
	private Context context;
	/**
	 * Shared by all instances and threads; each scan loop reads state while holding this object's
	 * monitor and waits on it while state is 0.
	 */
	public  static Result result = new Result();

	/**
	 * Only clearResults creates this list; scanDirectory and its recursive calls all append to it,
	 * so clearResults must run first.
	 */
	private ArrayList<InstallAPKEntry> results;
	private int entryCount;
	public List<PackageInfo> installedPackages;
	public static String virusDataTable = "evdata";
	private EScanData scanData;
	private InstallAPKDAO apkDao;
	/**
	 * False means the sample table is absent, and every item is then marked type 1 without any
	 * query.
	 */
	public Boolean hasSampleTable;
	public PackageManager packageManager;
	/**
	 * Compared with the DAO row count in each polling round; when the two are equal, the per-entry
	 * pass starts at once.
	 */
	public int packageCount = 0;
	/**
	 * Counts polling rounds; the 15th round starts the pass even when the counts still differ.
	 */
	public int scanRound = 0;
	/**
	 * Read through getRunning(); it is cleared by stop() and when a scan loop sees state 2.
	 */
	private boolean running = true;

	public EScanApi(Context context)
	{
		this.context = context;
		scanData = new EScanData(context);
	}
	// 扫描状态：0 暂停，1 运行，2 取消，3 中止
	public static class Result
	{
		public int state = 1;
	}
	/**
	 * Recursively scans a visible directory and appends one InstallAPKEntry to this.results for
	 * each apk that parses, passing each entry to onApkScanned. Each level recreates scanData and
	 * rechecks db for the sample table. A SQLiteException ends the scan, and the entries collected
	 * so far are returned.
	 */
	public ArrayList<InstallAPKEntry> scanDirectory(Context context, File directory, EScanListener listener, SQLiteDatabase db)
	{
		try
		{
			if ((directory.isDirectory()) && (!directory.isHidden())
					&& (!directory.getName().equals("."))
					&& (!directory.getName().equals("..")))
			{
				// 子文件夹递归扫描，.apk文件逐个解析
				File[] files = directory.listFiles();
				scanData = new EScanData(context);
				hasSampleTable = scanData.databaseExists(db, virusDataTable);
				if (files != null)
				{
					for (int i = 0; i < files.length; i++)
					{
						if ((files[i].isDirectory()) && (!files[i].isHidden())
								&& (!files[i].getName().equals("."))
								&& (!files[i].getName().equals("..")))
						{
							// State 2 is checked before each subfolder; it returns from this level
							// with the shared list, and the caller meets state 2 again at its next
							// subfolder or apk.
							synchronized (result)
							{
								if (result.state == 2)
								{
									listener.onScanCanceled();
									return this.results;
								}
							}
							// The recursive call appends to the same this.results, so its return
							// value is not needed.
							scanDirectory(context, files[i], listener, db);
						}
						if (files[i].getPath().endsWith(".apk"))
						{
							// 开始解析这个apk
							AppEntry appEntry = ParseSdApp.parseApkPackage(
									context, files[i].getAbsolutePath());
							InstallAPKEntry apkEntry = new InstallAPKEntry();
							// A null result from ParseSdApp skips the file, with no entry added
							// and no listener call.
							if (appEntry != null)
							{
								synchronized (result)
								{
									if (result.state == 2)
									{
										listener.onScanCanceled();
										// break leaves only this directory's file loop; the method
										// then returns the collected list.
										break;
									}
									// wait() releases the monitor, which lets resumeScan enter,
									// set state 1 and call notifyAll. After waking, the state is
									// not checked again, and the file is processed.
									if (result.state == 0)
									{
										listener.onScanPaused();
										try
										{
											result.wait();
										} catch (InterruptedException e)
										{
											e.printStackTrace();
										}
									}
								}
								// The last path segment replaces a missing app name; for example,
								// /sdcard/a/b.apk yields b.apk followed by the install-package
								// suffix.
								String[] pathSegments = files[i].getAbsolutePath().split("/");
								if(appEntry.getAppName() == null){
									apkEntry.setAppName(pathSegments[pathSegments.length-1]+"（安装包）");
								}else {
								apkEntry.setAppName(appEntry.getAppName()+"（安装包）");
								}
								apkEntry.setPackageName(appEntry.label);
								// path holds the encrypted MD5 of the apk and is the value matched
								// against sampleMd5, while key keeps the real file path.
								apkEntry.setPath(Encryption.encrypt(FileDigest
										.fileMd5(appEntry.getApkPath())));
								apkEntry.key = files[i].getAbsolutePath();
								// With no sample table the file counts as type 1. With one, a
								// matching sampleMd5 row gives type 3 and no match gives type 1,
								// and score is 1 in each case.
								if (!hasSampleTable)
								{
									apkEntry.virusType = 1;
									apkEntry.score = 1;
								} else
								{
									Cursor cursor = db.rawQuery("select * from "
											+ EScanData.TABLE_NAME
											+ " where sampleMd5 is ?",
											new String[] { String.valueOf(apkEntry.getPath()) });
									if (cursor.moveToNext())
									{
										apkEntry.virusType = 3;
										apkEntry.score = 1;
									} else
									{
										apkEntry.virusType = 1;
										apkEntry.score = 1;
									}
									cursor.close();
								}
								this.results.add(apkEntry);
								listener.onApkScanned(apkEntry);
							}
						}
					}
				}
			}
		}catch(SQLiteException e){
			// 出错时返回已扫描的结果
		}
			return this.results;

	}

	   /**
	    * Returns the entries checked so far on cancel, and an empty list if running is false from
	    * the start. A caught exception is printed, and the partial list is returned.
	    */
	   public ArrayList<InstallAPKEntry> scanInstalledPackages(EScanListener listener, Boolean running) {
	        this.scanRound = 0;
			this.packageManager = context.getPackageManager();
	        this.installedPackages = this.packageManager.getInstalledPackages(0);
	        this.packageCount = this.installedPackages.size();
	        this.apkDao = InstallAPKDAO.getInstance( context );
	        this.apkDao.getAllEntries();
	        ArrayList<InstallAPKEntry> results = null;
	        try {
	            results = new ArrayList();

	            SQLiteDatabase db = this.scanData.reopenDatabase();
	            hasSampleTable = this.scanData.databaseExists(db, virusDataTable);
	            // The bound of 101 is never reached, because round 15 either returns or breaks. At
	            // most 14 waits of 2 s, about 28 s in all, come first.
	            for (int i = 0; i <= 100; i++) {
	                ArrayList<InstallAPKEntry> allEntries;
	                InstallAPKEntry entry;
	                this.scanRound++;
	                this.entryCount = this.apkDao.countEntries();
	                if (!running) {
	                    break;
	                }
	                // Equal counts start the pass at once; for example, 120 installed packages and
	                // 120 rows start it on round 1.
	                if (this.packageCount == this.entryCount) {
	                    listener.onScanStarted();
	                    allEntries = this.apkDao.getAllEntries();
	                    this.entryCount = allEntries.size();
	                    // running is the argument and does not change during the call, so this
	                    // loop ends at entryCount, on a cancel, or on an exception.
	                    for (int index = 0; index < this.entryCount && running; index++) {
	                        synchronized (result) {
	                            if (result.state == 2) {
	                                listener.onScanCanceled();
									//true则杀毒服务开启-》中断则running置false
									this.running=false;
									return results;
	                            }
	                            if (result.state == 0) {
	                                listener.onScanPaused();
	                                try {
	                                    result.wait();
	                                } catch (InterruptedException e) {
	                                    e.printStackTrace();
	                                }
	                            }
	                        }
	                        entry = allEntries.get(index);
	                        // Score 0 marks a row not yet checked. Checking sets score 1 and calls
	                        // markAsQueried, and markAsVirus is also called on a match.
	                        if (entry.score == 0) {
	                            if (!this.hasSampleTable) {
	                                entry.virusType = 1;
	                                entry.score = 1;
	                                this.apkDao.markAsQueried(entry.packageName);
	                            } else {
	                                Cursor cursor = db.rawQuery("select * from " + EScanData.TABLE_NAME + " where sampleMd5 is ?", new String[] { String.valueOf(entry.path) });
	                                if (cursor.moveToNext()) {
	                                    entry.virusType = 3;
	                                    entry.score = 1;
	                                    this.apkDao.markAsVirus(entry.packageName);
	                                    this.apkDao.markAsQueried(entry.packageName);
	                                } else {
	                                    entry.virusType = 1;
	                                    entry.score = 1;
	                                    this.apkDao.markAsQueried(entry.packageName);
	                                }
	                                cursor.close();
	                            }
	                        } else {
	                            // A row already checked keeps its stored type; it is only delayed
	                            // 15 ms before being reported.
	                            SystemClock.sleep(15);
	                        }
	                        results.add(entry);
	                        // The percentage uses the index before the item is counted, so with 4
	                        // entries the calls report 0, 25, 50 and 75. An empty list never
	                        // enters the loop, so there is no division by zero.
	                        listener.onProgress(((index * 100) / this.entryCount), entry);
	                    }
	                    return results;
	                } else if (!running) {
	                    break;
	                } else {
	                    // Round 15 runs the same pass over whatever rows exist, even if there are
	                    // fewer rows than installed packages.
	                    if (this.scanRound == 15) {
	                        listener.onScanStarted();
	                        allEntries = this.apkDao.getAllEntries();
	                        this.entryCount = allEntries.size();
	                        for (int index = 0; index < this.entryCount && running; index++) {
	                            synchronized (result) {
	                                if (result.state == 2) {
	                                    listener.onScanCanceled();
										//true则杀毒服务开启-》中断则running置false
										this.running=false;
										return results;
	                                }
	                                if (result.state == 0) {
	                                    listener.onScanPaused();
	                                    try {
	                                        result.wait();
	                                    } catch (InterruptedException e) {
	                                        e.printStackTrace();
	                                    }
	                                }
	                            }
	                            entry = allEntries.get(index);
	                            if (entry.score == 0) {
	                                if (!this.hasSampleTable) {
	                                    entry.virusType = 1;
	                                    entry.score = 1;
	                                    this.apkDao.markAsQueried(entry.packageName);
	                                } else {
	                                    Cursor cursor = db.rawQuery("select * from " + EScanData.TABLE_NAME + " where sampleMd5 is ?", new String[] { String.valueOf(entry.path) });
	                                    if (cursor.moveToNext()) {
	                                        entry.virusType = 3;
	                                        entry.score = 1;
	                                        this.apkDao.markAsVirus(entry.packageName);
	                                        this.apkDao.markAsQueried(entry.packageName);
	                                    } else {
	                                        entry.virusType = 1;
	                                        entry.score = 1;
	                                        this.apkDao.markAsQueried(entry.packageName);
	                                    }
	                                    cursor.close();
	                                }
	                            } else {
	                                SystemClock.sleep(15);
	                            }
	                            results.add(entry);
	                            listener.onProgress(((index * 100) / this.entryCount), entry);
	                        }
	                        return results;
	                    }
	                    // Cancel and pause are still honoured between polls; a cancel here returns
	                    // the list, which is still empty.
	                    synchronized (result) {
	                        if (result.state == 2) {
	                            listener.onScanCanceled();
								//true则杀毒服务开启-》中断则running置false
								this.running=false;
								return results;
	                        }
	                        if (result.state == 0) {
	                            listener.onScanPaused();
	                            try {
	                                result.wait();
	                            } catch (InterruptedException e) {
	                                e.printStackTrace();
	                            }
	                        }
	                    }
	                    // Each round in which the counts differ reports onWaiting and then sleeps
	                    // for 2 s.
	                    listener.onWaiting();
	                    SystemClock.sleep(2000);
	                }
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        return results;
	    }
		/**
		 * Polls like scanInstalledPackages, but queries every row again whatever its score,
		 * replaces rawEntries with the DAO's rows, and lets a thread interrupt end the pass. A
		 * cancel breaks out of the pass, and the entries done so far are still returned.
		 */
		public ArrayList<InstallAPKEntry> scanEntries(ArrayList<InstallAPKEntry> rawEntries, EScanListener listener, Boolean running) {
			InstallAPKEntry entry;
			this.scanRound = 0;
			this.packageManager = this.context.getPackageManager();
			this.installedPackages = this.packageManager.getInstalledPackages(0);
			this.packageCount = this.installedPackages.size();
			this.apkDao = InstallAPKDAO.getInstance( this.context );
			// A fresh EScanData is made here, while scanInstalledPackages uses the one made by the
			// constructor.
			this.scanData = new EScanData( this.context );
			ArrayList<InstallAPKEntry> results = null;
			try {
				results = new ArrayList();
				SQLiteDatabase db = this.scanData.reopenDatabase();
				this.hasSampleTable = this.scanData.databaseExists(db, virusDataTable);
				for (int i = 0; i <= 100; i++) {
					this.scanRound++;
					this.entryCount = this.apkDao.countEntries();
					if (running) {
						if (this.packageCount == this.entryCount) {
							listener.onScanStarted();
							rawEntries = this.apkDao.getAllEntries();
							this.entryCount = rawEntries.size();
							// Reuses the round counter i; the method returns right after this
							// pass, so the outer loop never resumes.
							for (i = 0; i < this.entryCount; i++) {
								// Thread.interrupted() clears the flag it reads. An interrupt
								// during a pause is set again in the catch below, so the current
								// item still finishes and the next check ends the loop.
								if (Thread.interrupted()) {
									break;
								} else if (!running) {
									break;
								} else {
									synchronized (result) {
										if (result.state == 2) {
											listener.onScanCanceled();
											//true则杀毒服务开启-》中断则running置false
											this.running=false;
											break;
										} else if (result.state == 0) {
											listener.onScanPaused();
											try {
												result.wait();
											} catch (InterruptedException e) {
												Thread.currentThread().interrupt();
											}
										}
									}
									entry = rawEntries.get(i);
									if (!this.hasSampleTable) {
										entry.virusType = 1;
										entry.score = 1;
										this.apkDao.markAsQueried(entry.packageName);
									} else {
										Cursor cursor = db.rawQuery("select * from " + EScanData.TABLE_NAME + " where sampleMd5 is ?", new String[] { String.valueOf(entry.path) });
										if (cursor.moveToNext()) {
											entry.virusType = 3;
											entry.score = 1;
											this.apkDao.markAsVirus(entry.packageName);
											this.apkDao.markAsQueried(entry.packageName);
										} else {
											entry.virusType = 1;
											entry.score = 1;
											this.apkDao.markAsQueried(entry.packageName);
										}
										cursor.close();
									}
									results.add(entry);
									// For example, 4 entries report 0, 25, 50 and 75.
									listener.onProgress(((i * 100) / this.entryCount), entry);
								}
							}
							return results;
						} else if (running) {
							if (this.scanRound == 15) {
								listener.onScanStarted();
								rawEntries = this.apkDao.getAllEntries();
								this.entryCount = rawEntries.size();
								for (i = 0; i < this.entryCount; i++) {
									if (Thread.interrupted()) {
										break;
									} else if (!running) {
										break;
									} else {
										synchronized (result) {
											if (result.state == 2) {
												listener.onScanCanceled();
												//true则杀毒服务开启-》中断则running置false
												this.running=false;
												break;
											} else if (result.state == 0) {
												listener.onScanPaused();
												try {
													result.wait();
												} catch (InterruptedException e) {
													Thread.currentThread().interrupt();
												}
											}
										}
										entry = rawEntries.get(i);
										if (!this.hasSampleTable) {
											entry.virusType = 1;
											entry.score = 1;
											this.apkDao.markAsQueried(entry.packageName);
										} else {
											Cursor cursor = db.rawQuery("select * from " + EScanData.TABLE_NAME + " where sampleMd5 is ?", new String[] { String.valueOf(entry.path) });
											if (cursor.moveToNext()) {
												entry.virusType = 3;
												entry.score = 1;
												this.apkDao.markAsVirus(entry.packageName);
												this.apkDao.markAsQueried(entry.packageName);
											} else {
												entry.virusType = 1;
												entry.score = 1;
												this.apkDao.markAsQueried(entry.packageName);
											}
											cursor.close();
										}

										results.add(entry);
										listener.onProgress(((i * 100) / this.entryCount), entry);
									}
								}
								return results;
							} else {
								// A cancel while waiting leaves the round loop, and the method
								// returns a list that is still empty.
								synchronized (result) {
									if (result.state == 2) {
										listener.onScanCanceled();
										this.running = false;
										break;
									} else if (result.state == 0) {
										listener.onScanPaused();
										try {
											result.wait();
										} catch (InterruptedException e) {
											e.printStackTrace();
											Thread.currentThread().interrupt();
										}
									}
								}
								listener.onWaiting();
								SystemClock.sleep(2000);
							}
						} else {
							break;
						}
					} else {
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return results;
		}

	/**
	 * Builds one entry per PackageInfo with its label, its source APK path as key, and its
	 * encrypted MD5 as path. The entry is inserted unless a row with that path already exists. The
	 * returned list holds every built entry, including entries that were not inserted.
	 */
	public ArrayList<InstallAPKEntry> buildEntries(List<PackageInfo> packageInfos)
	{
		// 为已安装的应用生成条目并存入数据库
		InstallAPKEntry entry;
		ArrayList<InstallAPKEntry> entries = new ArrayList<InstallAPKEntry>();
		PackageInfo pinfo;
		PackageManager pm;
		pm = context.getPackageManager();
		for (int i = 0; i < packageInfos.size(); i++)
		{
			entry = new InstallAPKEntry();
			pinfo = packageInfos.get(i);
			entry.packageName = pinfo.packageName;
			entry.appName = pm.getApplicationLabel(pinfo.applicationInfo).toString();
			entry.key = pinfo.applicationInfo.sourceDir;
			// This encrypted digest is the value the scans later pass as sampleMd5.
			entry.path = Encryption.encrypt(FileDigest.fileMd5(entry.key));
			InstallAPKDAO apkdao = InstallAPKDAO.getInstance(context);
			//数据库就存储一次已安装好的应用
				if(null != entry.path) {
					if (apkdao.getEntryByMd5(entry.path) == null)
					{
						apkdao.insertEntry(entry);
					}
				}else {
					// A null path skips the duplicate check, and the entry is inserted directly.
					apkdao.insertEntry(entry);
				}
			entries.add(entry);
		}
		return entries;
	}

	/**
	 * Creates or empties the list that scanDirectory appends to; call this before each directory
	 * scan.
	 */
	public void clearResults()
	{
		if (this.results == null)
		{
			this.results = new ArrayList<InstallAPKEntry>();
		} else
		{
			this.results.clear();
		}
    }

    public Boolean getRunning() {
        return this.running;
    }
    /**
     * Clears only this field; the scan loops test their running parameter and the shared Result
     * state instead.
     */
    public void stop() {
        this.running = false;
    }

}
