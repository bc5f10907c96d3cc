/*
 * A serializable data holder with public string fields md5, url, msg and size and a list
 * updateLog, all printed by toString.
 */
package com.zalbefen.mobileguard.communicate;

import java.io.Serializable;
import java.util.List;

public class APKItem implements Serializable{
	
	public String md5;
	public String url ;
	public String msg ;	
	public String size ;
	public List<String> updateLog ;
	
	@Override
	public String toString() {
		return "APKItem [md5=" + md5 + ", url=" + url + ", msg=" + msg
				+ ", size=" + size + ", updateLog=" + updateLog + "]";
	}
}
