/*
 * A plain holder of a public int type and a public long time.
 */
package com.zalbefen.mobileguard.communicate;

public class FunctionRecordItem {
	public int type ;
	public long time ;
}
