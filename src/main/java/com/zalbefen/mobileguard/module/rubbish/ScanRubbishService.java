/*
 * Singleton that hands rubbish scanning and cleaning to a fixed pool of five threads and returns
 * at once, so results reach callers only through the listener arguments. Each call builds fresh
 * tool objects for its task. Pausing works through the static Result objects of both tools: scan
 * tasks set state to RUNNING as they start, and the pause methods set it to PAUSE.
 */
package com.zalbefen.mobileguard.module.rubbish;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 业务处理类 单例模式,业务处理类通过该类中的方法完成各种业务处理.
 * 该类中的方法会把对应的业务处理提交到线程池中执行.
 */
public class ScanRubbishService
{
	private static ScanRubbishService instance;
	private static ExecutorService executor;
	private ScanRubbishService()
	{
		executor = Executors.newFixedThreadPool(5);
	}

	public static ScanRubbishService getInstance()
	{
		// A null executor also triggers a rebuild, and the new instance's constructor replaces the
		// static pool.
		if(instance == null || executor == null)
		{
			instance = new ScanRubbishService();
		}
		return instance;
	}


	/**
	 * 一键清理
	 * @param context
	 * @param listen
	 */
	public void scanRubbish(final Context context,final IChearAllListen listen,final List<ClearChildEntry> clearList,final List<ClearChildEntry> sdClearList){
		final ScanAppTool tool = new ScanAppTool(context);
		final ScanSDFileTool sdTool = new ScanSDFileTool();
		// All three steps run in this order on one pool thread, so SD entries are deleted only
		// after processes are killed.
		executor.submit(new Runnable() {
			public void run(){
				tool.freeStorage(context,listen);
				tool.killProcesses(context,clearList,listen);
				sdTool.clearEntries(listen , sdClearList);
			}
		});
	}
	
	/**
	 * 加载应用列表
	 * @param context 
	 * @param runningListen 进程加载监听
	 * @param cacheListen 缓存加载监听
	 */
	public void loadApps(final Context context,final ILoadAppRunning runningListen,final ILoadAppCache cacheListen){
		final ScanAppTool tool = new ScanAppTool(context);
		executor.submit(new Runnable() {  
			public void run() {  
				// 1 表示运行中
				ScanAppTool.result.state = ScanSDFileTool.Result.RUNNING;
				tool.scanRunning(context,runningListen);
				tool.scanCache(context,cacheListen);
			} 
		});
	}
	
	/**
	 * 在SD卡中扫描垃圾文件
	 */
	public void scanSdFile(final File file,final ScanFileListen listen,final Context context){
		final ScanSDFileTool sdTool = new ScanSDFileTool();
		executor.submit(new Runnable() {
			public void run() {
				// Reset first so that a PAUSE left by pauseSdScan does not halt the new walk at
				// its first waitIfPaused check.
				ScanSDFileTool.result.state = ScanSDFileTool.Result.RUNNING;
				sdTool.scanStorage(file,listen,context);
			}
		});
	}

	/**
	 * 暂停SD中扫描垃圾文件
	 */
	public void pauseSdScan(){
		ScanSDFileTool.result.state = ScanSDFileTool.Result.PAUSE;
	}

	/**
	 * 暂停应用程序垃圾扫描
	 */
	public void pauseAppScan(){
		// 2 表示暂停
		ScanAppTool.result.state = ScanSDFileTool.Result.PAUSE;
	}
}
