/*
 * Provides one process-wide manager. On creation it loads the network configuration and
 * preferences from a Context. It starts the network monitor service and hands a change callback to
 * that service's static setter. The first getInstance call fixes the Context; later calls return
 * the same instance and ignore their argument.
 */
package mobile.security.network;

import android.content.Context;
import android.content.Intent;

import mguard.Configuration;
import mguard.Configuration.NetWorkConfiguration;

import mobile.security.service.NetWorkMonitorService;

public class NetWorkManager  {
    
	private Context context;

	private NetWorkPreferences preferences;

	private static NetWorkManager instance = null;

	private NetWorkConfiguration configuration;

    // 获得一个NetWorkManager的实例
	public static NetWorkManager getInstance(Context context) {
		// The instance is created only on the first call, so only the first Context is kept.
		if(instance == null) {
			instance = new NetWorkManager(context);
		}
		return instance;
	}
	
	/**
	 * 构造函数是私有的
	 * @param context
	 */
	private NetWorkManager(Context context) {
		this.context = context;
		this.configuration = Configuration.getNetWorkConfiguration(context);
		this.preferences = NetWorkPreferences.getInstance(context);
	}

	// 开始启动进行网络管理的Service
	public void startMonitorService(){
		Intent intent = new Intent(context, NetWorkMonitorService.class);
		// Starts the monitor service through the Context that was kept when the instance was
		// created.
		context.startService(intent);
	}

	public void registerCallback(INetworkChangeCallBack callBack) {
		// Passes the callback to the service class's static setter, not to a running service
		// instance.
		NetWorkMonitorService.setCallBack(callBack);
	}

}
