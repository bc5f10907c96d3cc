package com.zalbefen.mobileguard.db.traffic;

import android.os.Environment;

public class TrafficInfoSerachDao {
	/**
	 * Puts "/data" in front of the data directory path, giving "/data" + "/data" +
	 * "/com.zalbefen.mobileguard".
	 */
	public static final String ROOT_PATH = "/data" + Environment.getDataDirectory().getAbsolutePath()
			+ "/com.zalbefen.mobileguard";

}
