/*
 * Holds a title and a count behind read-only getters; nothing in the class assigns either.
 */
package com.zalbefen.mobileguard.module.softmanager;

public class TitleEntry {
	private int count;
	
	
	private String title;
	private boolean visible = true;

	public int getCount() {
		return count;
	}
	
	public String getTitle(){
		return title;
	}

}
