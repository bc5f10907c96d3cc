/*
 * Monitor and answer holder that StartStepObserver waits on, then reads.
 */
package com.zalbefen.mobileguard.module.permission;

public class StartStepObserver$Selection{
    	public boolean confirmed = false;
}
