/*
 * Runnable that writes a percentage into the activity's shared progress dialog, both as the bar
 * value and as the title-plus-percent message, and cancels the dialog once the value reaches 100.
 */
package com.zalbefen.mobileguard.ui.backup;

class  NewBackupActivity$3 implements Runnable{     
	 
    int progress; 
    NewBackupActivity activity;
    @Override
    public void run() {
    	activity.progressDialog.setProgress(progress*100);
    	activity.progressDialog.setMessage(activity.progressTitle + progress+"%");
    	if (progress == 100){
    		activity.progressDialog.cancel();
    	}
      }
 }
