/*
 * Init-step callback for the permission manager that records each reached step and whether it
 * passed. At step 2 it starts RebootTipDialog as a new task and blocks the calling thread on the
 * shared static selection until another thread notifies it. It then takes selection.confirmed as
 * the result, while every other step passes success straight through.
 */
package com.zalbefen.mobileguard.module.permission;

import android.content.Context;
import android.content.Intent;

import com.tencent.tmsecure.module.permission.PermissionManager;

public class StartStepObserver implements PermissionManager.IInitStepObserver {   
    
	private Context context;
	
	private int step;
	
	private boolean passed;
	
    public StartStepObserver(Context context) {
    	
    	this.context = context;
    }
    
    /**
     * 弹出重启提示框
     */
    private void showRebootTip(){
    	
    	Intent intent = new Intent();
    	intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
    	intent.setClass(this.context, RebootTipDialog.class);
    	this.context.startActivity(intent);
    	
    	// An interruption is printed and the step goes on with whatever confirmed holds, which is
    	// false unless it was set beforehand.
    	synchronized (selection) {

    		try {
    			selection.wait();
    		} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
    }
    
    public static StartStepObserver$Selection selection = new StartStepObserver$Selection();
    
    public int getStep(){
    	return this.step;
    }
    
    public boolean isPassed(){
    	return this.passed;
    }

    public boolean onReached(int step, boolean success) {

    	this.step = step;
    	if(step == 2) {	 	
    		this.showRebootTip();
    		this.passed = selection.confirmed;
    		return this.passed;
    	}
    	
    	this.passed = success;
    	return this.passed;
    }
}
