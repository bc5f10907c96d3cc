/*
 * Runnable that frees storage and then kills the processes in clearList, reporting both steps to
 * listen.
 */
package com.zalbefen.mobileguard.module.rubbish;

import android.content.Context;

import java.util.List;

class ClearAppTask implements Runnable {
   ScanAppTool tool;
   Context context;
   IChearAllListen listen;
   List clearList ;
   public void run() {
	  tool.freeStorage(context,listen);
	  tool.killProcesses(context,clearList,listen);
   }
 }
