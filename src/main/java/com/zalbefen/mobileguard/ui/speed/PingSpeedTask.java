/*
 * Runs the system ping command on a background thread and turns its output into handler messages.
 * It sends 9 when loss reads 100, 3 with the average round-trip time in whole ms, and 12 when
 * reading ends or an I/O error occurs. stop() sets a flag checked before each line, which ends
 * reading and destroys the process.
 */
package com.zalbefen.mobileguard.ui.speed;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zalbefen.mobileguard.communicate.ServerAddress;
import com.zalbefen.mobileguard.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;

public class PingSpeedTask extends AsyncTask<String, Void, Long> {
	private String host;
	private Handler handler;
	private PingEntry result;
	private int count;
	private long startTime = 0;
	/**
	 * Volatile because stop() runs on a different thread from the background reader.
	 */
	private volatile boolean stopped = false;
	private String packetLoss =null;
	private String delay=null;


	public PingSpeedTask() {

	}

	public PingSpeedTask(String host, Handler handler,int count) {
		setup(host, handler,count);
	}

	/**
	 * Every message carries the latest delay under "delay", which is null until an avg line has
	 * been parsed.
	 */
	private void sendMessage(int message) {


		Message msg = new Message();
    	Bundle data = new Bundle();
    	data.putString("delay", delay);

    	msg.setData(data);
		msg.what = message;

		handler.sendMessage(msg);
	}
	private void setup(String host, Handler handler,int count) {

		this.handler = handler;
		this.host = host;
		this.count = count;

	}

	public PingEntry ping(int count, String host) throws IOException {
		// 服务器地址设置同样作用于测速的 ping 目标
		Process p = Runtime.getRuntime().exec(
				"ping -c " + count + " " + URI.create(ServerAddress.of("http://" + host)).getHost());

		BufferedReader stdOut = new BufferedReader(new InputStreamReader(
				p.getInputStream()));

		String buffer = new String();
		String line;
		boolean packetLine = false;

		try {
		while (((line = stdOut.readLine()) != null ) && !this.stopped) {


			if (line.contains("packet loss")) {

				// Takes the text between "received, " and "%"; e.g. "3 packets transmitted, 3
				// received, 0% packet loss" gives "0".
				packetLoss=line.substring(line.indexOf("received")+10,line.indexOf("%"));
				if("100".equals(packetLoss)){//如果丢包率为100%
					sendMessage(9);
				}
				LogUtil.debug("SpeedDebug","lost"+packetLoss);
			}

			if (line.contains("avg")) {
				packetLine = true;

				// average round-trip time, taken from the summary line
				int slashIndex = line.indexOf("/",20);
				// Index 20 lies past the slashes in the "rtt min/avg/max/mdev" label, so the slash
				// found follows the min value; cutting at the next dot keeps the avg's integer
				// part, e.g. "= 10.1/20.4/30.2/1.0 ms" gives "20".
				int dotIndex = line.indexOf(".",slashIndex);
				String times=line.substring(slashIndex + 1, dotIndex);
				delay =line.substring(slashIndex + 1, dotIndex);
				sendMessage(3);
				LogUtil.debug("SpeedDebug","delay"+delay);
			}


		}
		} finally {
			p.destroy();
			stdOut.close();
		}
		sendMessage(12);


		// Null when no avg line was read, e.g. all packets were lost or the run was stopped early.
		if (packetLine) {
			return new PingEntry(packetLoss,delay);
		}
		return null;

	}


	@Override
	protected Long doInBackground(String... params) {
		try {
			result = ping(count, host);
		} catch (IOException e) {
			e.printStackTrace();
			// no ping command: the run still ends with message 12
			sendMessage(12);
		}
		return null;
	}
	public void stop() {
		this.stopped = true;
	}
	@Override
	protected void onPostExecute(Long result) {
		super.onPostExecute(result);

	}
}
