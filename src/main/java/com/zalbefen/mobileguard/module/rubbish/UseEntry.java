/*
 * Name, path and size of a scanned file; toString prints all three.
 */
package com.zalbefen.mobileguard.module.rubbish;

public class UseEntry {
	String name;
	String path;
	Long size;
	@Override
	public String toString() {
		return "UseEntry [name=" + name + ", path=" + path + ", size=" + size
				+ "]";
	}
}
