package com.zalbefen.mobileguard.util;

public class CPUScale implements Runnable{
	PhoneInfoUtil.CPUScaleListener listener;
	@Override
	public void run() {
		/**
		 * 第一次采样CPU时间
		 */
		String[] cpuInfos = null;
		int totalCpuTtme1 = 0;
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
			
			for (int i = 1; i < cpuInfos.length; i++) {
				totalCpuTtme1 += Integer.parseInt(cpuInfos[i]);
			}
			int totalCpuTime2 = 0;
			for (int i = 1; i < cpuInfos2.length; i++) {
				totalCpuTime2 += Integer.parseInt(cpuInfos2[i]);
			}
			int deltaTime = totalCpuTime2 - totalCpuTtme1;
			int idleTime = Integer.parseInt(cpuInfos[4]);
			int deltaIdeleTime = Integer.parseInt(cpuInfos2[4]) - idleTime;
			int returnIndex = (deltaTime - deltaIdeleTime) * 1000 / deltaTime;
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
