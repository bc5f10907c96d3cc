package com.zalbefen.mobileguard.module.pandora;

/**
 * Value holder for one contact, filled through its setters.
 */
public class ContactsEntry {
	private int id;
	/**
	 * Defaults to false until setStarred(true) is called.
	 */
	private boolean starred;
	private String name;
	private String number;

	public int getId() {
		return this.id;
	}

	public void setId(int paramInt) {
		this.id = paramInt;
	}

	public void setName(String paramString) {
		this.name = paramString;
	}

	public void setStarred(boolean paramBoolean) {
		this.starred = paramBoolean;
	}

	public String getName() {
		return this.name;
	}

	public void setNumber(String paramString) {
		this.number = paramString;
	}

	public String getNumber() {
		return this.number;
	}

	public boolean isStarred() {
		return this.starred;
	}
}
