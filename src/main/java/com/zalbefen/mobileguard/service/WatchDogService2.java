/*
 * A second app-lock watcher: onCreate loads the locked list, prepares lockIntent and
 * activityManager, then starts one thread that loops while running is true. Each pass clears the
 * unlocked list if the keyguard is showing, reads the package of the top task, and starts the lock
 * activity when that package is locked and not unlocked. A receiver reloads lockedPackages when
 * lock data changes, and onDestroy sets running false to end the loop.
 */
package com.zalbefen.mobileguard.service;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.zalbefen.mobileguard.db.priva.PrivaDal;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用锁监听服务
 * 在线程中使用getRunningTasks循环监视栈顶的应用
 */
public class WatchDogService2 extends Service {
	private WatchDogService2$MyBinder binder = new WatchDogService2$MyBinder(this);
	
	private WatchDogService2$LockAppDataReceiver lockAppDataReceiver;

	//解锁应用列表
	List<String> unlockedPackages;
	/**
	 * Volatile because the receiver replaces the list on the main thread while the loop reads it.
	 */
	volatile List<String> lockedPackages;
	
	//启动锁定程序界面的意图
	Intent lockIntent;
	PrivaDal privaDal;
	//标识当前任务
	volatile boolean running;
	

	ActivityManager activityManager;

	KeyguardManager keyguardManager;

	List<ActivityManager.RunningTaskInfo> runningTasks;

	
	@Override
	public IBinder onBind(Intent intent) {
		Log.e("MyConn", "binder = " + binder);
		return binder == null ? new WatchDogService2$MyBinder(WatchDogService2.this) : binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		//上锁应用列表数据改变广播接收器
		lockAppDataReceiver=new WatchDogService2$LockAppDataReceiver(this);
		registerReceiver(lockAppDataReceiver, new IntentFilter("com.zalbefen.mobileguard.provider"));
		
		//初始化private数据库
		privaDal=PrivaDal.getInstance(this);
		
		//解锁应用列表
		unlockedPackages=new ArrayList<String>();
		running=true;
		
		lockIntent = new Intent("com.zalbefen.mobileguard.applock_unlock");
		lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		//获取上锁应用列表
		lockedPackages=privaDal.getLockedPrograms();
		activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		
		//在线程中循环监听getRunningTasks()
		new Thread(){

			@Override
			public void run() {
				//当前服务运行未被销毁一直循环利用上面所示方法监听当前运行的进程
				while (running) {
					try {
						keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
						// While the keyguard is showing, every unlocked package is forgotten, so
						// each app must be unlocked again after the device is unlocked.
						if (keyguardManager.inKeyguardRestrictedInputMode()) {
							unlockedPackages.clear();
						}

						runningTasks = activityManager
								.getRunningTasks(1);
					
						// An empty task list throws here; the catch below logs it, waits and
						// retries.
						String packageName=runningTasks.get(0).topActivity.getPackageName();
						//如果被上锁了
						if (lockedPackages.contains(packageName)) {
							//而且还不是解锁了的程序
							if (!unlockedPackages.contains(packageName)) {
								// 通知提示输入锁密码
								lockIntent.putExtra("packname",packageName);
								//启动锁定程序界面
								startActivity(lockIntent);
							}else{
								//已经解锁的程序，睡一秒
								sleep(1000);
								//这里直接跳过本次循环，继续监测
								continue;
							}
						} 
						// Every path through the try sleeps exactly once, so the continue above
						// only avoids a second sleep.
						sleep(1000);
					} catch (Exception e) {
						// Any failure, including an interrupt during sleep, is logged and then
						// followed by SystemClock.sleep, which ignores interrupts, so the loop
						// keeps its one-second pace.
						Log.e("WatchDogService2", "watch loop failed", e);
						SystemClock.sleep(1000);
					}

				}
			}

		}.start();
		
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.e("MyConn","onStartCommand");
		return super.onStartCommand(intent, flags, startId);
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		//停止当前线程循环
		running=false;
		// Only the data receiver was registered here, so it is the only one to unregister.
		unregisterReceiver(lockAppDataReceiver);
		lockAppDataReceiver=null;
	}
}
