/*
 * Measures overall CPU usage as a percentage and reports it through the listener's onCpuScale, so
 * the listener must be set before run. It reads the first non-empty line of /proc/stat twice, 500
 * ms apart, and any failure reports 0.
 */
package com.zalbefen.mobileguard.util;

public class CPUScale implements Runnable{
	PhoneInfoUtil.CPUScaleListener listener;
	@Override
	public void run() {
		/**
		 * 第一次采样CPU时间
		 */
		String[] cpuInfos = null;
		long totalCpuTime1 = 0;
		try {
			String[] lines = FileUtil.readFileToString("/proc/stat").split("\\n");
			for (String cpuInfo : lines) {
				if(cpuInfo != null && !cpuInfo.equals("")){
					cpuInfos = cpuInfo.split("\\s+");
					break;
				}
			}
			if(cpuInfos == null){
				listener.onCpuScale(0f);
				return ;
			}
			Thread.sleep(500);
			String[] cpuInfos2 = null;
			String[] lines2 = FileUtil.readFileToString("/proc/stat").split("\\n");
			for (String cpuInfo : lines2) {
				if(cpuInfo != null && !cpuInfo.equals("")){
					cpuInfos2 = cpuInfo.split("\\s+");
					break;
				}
			}
			if(cpuInfos2 == null){
				listener.onCpuScale(0f);
				return ;
			}
			
			// Field 0 is the line label, so summing from index 1 gives total ticks; index 4 is the
			// idle counter.
			for (int i = 1; i < cpuInfos.length; i++) {
				totalCpuTime1 += Long.parseLong(cpuInfos[i]);
			}
			long totalCpuTime2 = 0;
			for (int i = 1; i < cpuInfos2.length; i++) {
				totalCpuTime2 += Long.parseLong(cpuInfos2[i]);
			}
			long deltaTime = totalCpuTime2 - totalCpuTime1;
			long idleTime = Long.parseLong(cpuInfos[4]);
			long deltaIdleTime = Long.parseLong(cpuInfos2[4]) - idleTime;
			// Scaling by 1000 keeps one decimal through integer division: 200 total and 150 idle
			// ticks give 250, reported as 25.0.
			long returnIndex = (deltaTime - deltaIdleTime) * 1000 / deltaTime;
			listener.onCpuScale(returnIndex/10f);
		} catch (InterruptedException e) { 
			e.printStackTrace();
			listener.onCpuScale(0f);
		} catch (ArrayIndexOutOfBoundsException e){
			e.printStackTrace();
			listener.onCpuScale(0f);
		} catch (Throwable e) {
			listener.onCpuScale(0f);
			throw e;
		}
	}

}
