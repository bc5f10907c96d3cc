/*
 * Sends the lines of /proc/net/dev through HttpUtil.requestJsonArray on a background thread, at
 * most once per connection type until one request succeeds. The constructor records whether mobile
 * data and Wi-Fi are connected. doInBackground calls reportInterfaceTypes, which picks a branch
 * from those two flags and skips the request when the matching preference flag is already true.
 * After a response whose first object has Result true, it stores the flags in private preferences.
 */
package com.zalbefen.mobileguard.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc:联网上报GPRS和wifi
 */
public class NetWorkTask extends AsyncTask {

	private Context context;

	private boolean gprsEnabled = false;

	private boolean wifiEnabled = false;

	private SharedPreferences trafficPreferences;

	public NetWorkTask(Context context) {
		super();
		this.context = context;
		// Connectivity is read only here, so a change between construction and execution goes
		// unseen and the report follows the state at creation.
		this.gprsEnabled = HttpUtil.isMobileConnected(context);
		this.wifiEnabled = HttpUtil.isWifiConnected(context);
		// Flags in this file outlive the task, so later runs skip any type already reported.
		this.trafficPreferences = context.getSharedPreferences("net_interface_type_traffic_stat", Context.MODE_PRIVATE);
	}

	// 读取 /proc/net/dev 中从 "lo:" 开始的每一行
	private JSONArray readNetDevStats() {
		JSONArray stats = new JSONArray();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(new File("/proc/net/dev" )));
			// start turns on at the first line containing "lo:" and never turns off, so that line
			// and every later one are added whole, unparsed, under "iface"; if no line contains
			// "lo:" the array stays empty.
			boolean start = false;
			String line = reader.readLine();
			while (line != null) {
				if(line.contains("lo:" )) {
					start = true;
				}
				if (start) {
					JSONObject json = new JSONObject();
					json.put("iface", line );
					stats.put(json );
				}
				line = reader.readLine();
			}
		} catch (Exception e) {
			// A read failure keeps the lines gathered so far, and the finally block closes the
			// reader on every path.
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return stats;
	}

	protected String reportInterfaceTypes(String... params) {
		// With both connected, one request serves both types, and success sets both flags even if
		// one was already true.
		if(gprsEnabled && wifiEnabled) {
			// HttpUtil to report
			if(!trafficPreferences.getBoolean("iface_type_gprs", false )
					|| !trafficPreferences.getBoolean("iface_type_wifi", false )) {

				JSONArray response = HttpUtil.getInstance()
						.requestJsonArray(context, 64, readNetDevStats() );
				try {
					// An empty response array makes getJSONObject(0) throw JSONException, which is
					// caught, so the flags stay false and the next run retries.
					if(response != null && response.getJSONObject(0).getBoolean("Result" )) {
						trafficPreferences.edit().putBoolean("iface_type_wifi", true).commit();
						trafficPreferences.edit().putBoolean("iface_type_gprs", true).commit();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} else if(gprsEnabled) {
			if(!trafficPreferences.getBoolean("iface_type_gprs", false )) {
				JSONArray response = HttpUtil.getInstance()
						.requestJsonArray(context, 64, readNetDevStats() );
				try {
					if(response != null && response.getJSONObject(0).getBoolean("Result" )) {
						trafficPreferences.edit().putBoolean("iface_type_gprs", true).commit();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if(wifiEnabled) {
			if(!trafficPreferences.getBoolean("iface_type_wifi", false )) {
				JSONArray response = HttpUtil.getInstance()
						.requestJsonArray(context, 64, readNetDevStats() );
				try {
					if(response != null && response.getJSONObject(0).getBoolean("Result" )) {
						trafficPreferences.edit().putBoolean("iface_type_wifi", true).commit();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		return null;
	}

	@Override
	protected Object doInBackground(Object... params) {
			// Arguments given to execute are ignored, and the null result is passed on as the
			// task's result.
			return reportInterfaceTypes();
	}

}
