/*
 * Mutable holder of a single int state that starts at 1.
 */
package com.zalbefen.mobileguard.module.rubbish;

public class  ScanAppTool$ResultRun{
    	public int state = 1;
}
