/*
 * Serializable record for one organisation entry of a contact: an int Type, a Title, a Company and
 * a Label.
 */
package com.zalbefen.mobileguard.entry;

import java.io.Serializable;

public class OrgData implements Serializable {
	private int Type;
	private String Title;
	private String Company;
	private String Label;

	/**
	 * The argument order is type, title, company, label. Title and company are both Strings, so
	 * swapping them compiles but stores each in the other's field.
	 */
	public OrgData(int type, String title, String company, String label) {
		Type = type;
		Title = title;
		Company = company;
		Label = label;
	}

	public String getCompany() {
		return Company;
	}

	public String getLabel() {
		return Label;
	}

	public String getTitle() {
		return Title;
	}

	public int getType() {
		return Type;
	}

	public void setCompany(String company) {
		Company = company;
	}

	public void setLabel(String label) {
		Label = label;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setType(int type) {
		Type = type;
	}

	@Override
	public String toString() {
		return "OrgData [Type=" + Type + ", Title=" + Title + ", Company="
				+ Company + ", Label=" + Label + "]";
	}

}
