/*
 * Static shared values for the traffic code: a settings key name, a query address built by
 * ServerAddress.of, and the master query switch, which starts off.
 */
package com.zalbefen.mobileguard.db.traffic;

import com.zalbefen.mobileguard.communicate.ServerAddress;

public class TrafficConst {

	public static String hadUserSetSimInfo = "had_user_set_sim_info";

	public static String trafficUrl = ServerAddress.of("http://wap.10086.cn/ywcx/llcx.jsp");
	
	/**
	 * 查询流量开关.总开关
	 */
	public static boolean queryEnabled = false;

}
