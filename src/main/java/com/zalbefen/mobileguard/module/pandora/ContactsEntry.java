/*
 * Plain holder for one contact: integer id, starred flag, name and number, each read and written
 * through getter and setter pairs that store values unchecked.
 */
package com.zalbefen.mobileguard.module.pandora;

public class ContactsEntry {
	private int id;
	private boolean starred;
	private String name;
	private String number;

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStarred(boolean starred) {
		this.starred = starred;
	}

	public String getName() {
		return this.name;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getNumber() {
		return this.number;
	}

	public boolean isStarred() {
		return this.starred;
	}
}
