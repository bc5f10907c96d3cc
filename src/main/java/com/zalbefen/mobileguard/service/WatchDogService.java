/*
 * Runs an app-lock watch loop on a background thread that reads the top task about once a second.
 * When that package is in the locked list but not in the unlocked list, the loop starts the lock
 * activity with the package name. onCreate must fill privaDal, homePackages, both lists,
 * lockIntent and activityManager before it calls startWatching, because the thread reads all of
 * them. Four receivers share these fields: one reloads lockedPackages, one adds unlocked packages,
 * screen-off clears that list and stops the loop, and screen-on restarts it. Returning to a home
 * app also clears the unlocked list.
 */
package com.zalbefen.mobileguard.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.util.Log;

import com.zalbefen.mobileguard.db.priva.PrivaDal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 应用锁监听服务
 * 使用ActivityManager的getRunningTasks进行监视，thread+sleep循环处理
 */
public class WatchDogService extends Service {
	
    /**
     * Created with the service, so onBind normally returns this same instance.
     */
    private WatchDogService$MyBinder binder=new WatchDogService$MyBinder(this);
	//解锁应用列表
	volatile List<String> unlockedPackages;
	/**
	 * The data-change receiver and each new watch thread replace the whole list; volatile makes
	 * the new reference visible to the polling thread.
	 */
	volatile List<String> lockedPackages;
	private WatchDogService$LockAppDataReceiver lockAppDataReceiver;
	//手动输入解锁密码后接受到这个广播事件。
	private WatchDogService$InnerReceiver innerReceiver;
	ActivityManager activityManager;
	//锁屏事件接收者
	private WatchDogService$LockScreenReceiver lockScreenReceiver;
	//解屏事件
	private WatchDogService$UnLockScreenReceiver unlockScreenReceiver;
	//启动锁定程序界面的意图
	Intent lockIntent;
	PrivaDal privaDal;
	//标识当前任务
	volatile boolean running;
	//用一个列表存放桌面应用的包名
	private List<String> homePackages;
	
	/**
	 *查询手机上安装的home应用（如主屏幕）的包名
	 * @return 存放包名的集合
	 */
	private List<String> queryHomePackages() {
		// Collects the package of every activity that answers ACTION_MAIN with CATEGORY_HOME. The
		// list is empty if none resolve, and one package appears twice if it has two such
		// activities.
		List<String> homePackages = new ArrayList<String>();
		PackageManager pm = getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		List<ResolveInfo> resolves =  pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		//将包名放入集合中
		for (ResolveInfo resolveInfo : resolves) {
			homePackages.add(resolveInfo.activityInfo.packageName);
		}
		return homePackages;
	}

	/**
	 * 监听应用锁定的实现.查看正在活动的任务列表，并监听栈顶的任务检测是否需要锁定 用方法里面启动一个线程的方法
	 */
	public void startWatching() {

		// Each call starts a separate thread, which loops until screen-off or onDestroy sets
		// running to false.
		new Thread() {
			public void run() {
				lockedPackages = privaDal.getLockedPrograms();
				// Set here as well as in onCreate because screen-off leaves it false, and a
				// restarted loop would otherwise exit at once.
				running=true;
				while (running) {
					//如果在桌面的话
					if (isHomeOnTop()) {
						//那么将解锁之的列表清空
						unlockedPackages.clear();
					}else{
						if (running==false) {
							//重新启动新的的现成
							startWatching();
						}
					}
					
					// Only the topmost task is requested; a null or empty result gives a null
					// package name, which skips the lock check for this pass.
					List<ActivityManager.RunningTaskInfo> tasks=activityManager
							.getRunningTasks(1);
					//包名记录
					String packageName=(tasks==null||tasks.isEmpty())?null:tasks.get(0).topActivity.getPackageName();
					//如果被上锁了
					if (packageName!=null && lockedPackages.contains(packageName)) {
						//而且还不是解锁了的程序
						if (!unlockedPackages.contains(packageName)) {
							// 通知提示输入锁密码
							lockIntent.putExtra("packname",packageName);
							// The activity starts again on every pass while a locked, not-unlocked
							// app stays on top; the shared lockIntent has its packname extra
							// overwritten each time.
							startActivity(lockIntent);
						}
					} 
					
					// The one-second sleep sets the polling rate; an interrupt is only printed,
					// and the loop carries on.
					try {
						//执行完睡一秒
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
								
				}
			}

		}.start();
	}

	/**
	 * 判断当前显示的是否是Home
	 * @return 如果在home，返回true
	 */
	public boolean isHomeOnTop() {
		if (activityManager == null)
			activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
		// With no task information, the method reports that no home app is on top.
		if(runningTasks == null || runningTasks.isEmpty()) return false;
		String packageName = runningTasks.get(0).topActivity.getPackageName();
		//如果待查的列表中包含这些包名的话...
		return homePackages.contains(packageName)?true:false;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		Log.e("MyConn", "binder = " + binder);
		return binder == null ? new WatchDogService$MyBinder(WatchDogService.this) : binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		//初始化
		privaDal=PrivaDal.getInstance(this);
		//获得一个包含桌面应用的列表
		homePackages = this.queryHomePackages();
		//上锁应用列表数据改变广播接收器
		lockAppDataReceiver=new WatchDogService$LockAppDataReceiver(this);
		registerReceiver(lockAppDataReceiver, new IntentFilter("com.zalbefen.mobileguard.provider"));
		//解锁应用列表
		unlockedPackages=Collections.synchronizedList(new ArrayList<String>());
		// The unlocked list above is synchronized because receivers change it on the main thread
		// while the watch thread reads it.
		running=true;
		// The same action string names the lock activity started by the loop and the broadcast
		// innerReceiver listens for; NEW_TASK is needed to start an activity from a service.
		lockIntent = new Intent("com.zalbefen.mobileguard.applock_unlock");
		lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		//内部自定义事件，用于解锁应用列表的更新
		innerReceiver=new WatchDogService$InnerReceiver(this);
		IntentFilter intentFilter=new IntentFilter();
		//过滤出自定义过滤事件的广播
		intentFilter.addAction("com.zalbefen.mobileguard.applock_unlock");
		// RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this receiver.
		registerReceiver(innerReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		// 注册一个锁屏的广播
		lockScreenReceiver = new WatchDogService$LockScreenReceiver(this);
		IntentFilter screenFilter = new IntentFilter();
		screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
		// Screen-off and screen-on together stop the polling while the screen is dark and resume
		// it afterwards.
		registerReceiver(lockScreenReceiver, screenFilter );
		// 注册一个屏幕解锁的接收者
		unlockScreenReceiver = new WatchDogService$UnLockScreenReceiver(this);
		IntentFilter unLockScreenFilter = new IntentFilter();
		unLockScreenFilter.addAction(Intent.ACTION_SCREEN_ON);
		registerReceiver(unlockScreenReceiver, unLockScreenFilter);
		
		activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

		//监听应用锁定的实现
		this.startWatching();
		
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing running lets each watch thread leave its loop after its current sleep; every
		// receiver registered in onCreate is unregistered below.
		running=false;
		unregisterReceiver(innerReceiver);
		innerReceiver=null;
		unregisterReceiver(lockAppDataReceiver);
		lockAppDataReceiver=null;
		unregisterReceiver(lockScreenReceiver);
		lockScreenReceiver = null;
		unregisterReceiver(unlockScreenReceiver);
		unlockScreenReceiver = null;
	}
	
}
