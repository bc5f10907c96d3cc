/*
 * Serializable pair of public fields, a url and a content string, whose toString quotes both.
 */
package com.zalbefen.mobileguard.entry;

import java.io.Serializable;

public class SharedEntity
implements Serializable{
 public String url;
 public String content;

	@Override
	public String toString() {
		return "SharedEntity{" +
				"url='" + url + '\'' +
				", content='" + content + '\'' +
				'}';
	}
}
