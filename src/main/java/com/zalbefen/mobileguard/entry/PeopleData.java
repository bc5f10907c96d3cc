/*
 * Serializable name record for a contact: an Id, a display name, family, middle and given names,
 * and an int Version. The six-argument constructor fills every field. The no-argument constructor
 * leaves the strings null and Version at 0, to be filled by setters.
 */
package com.zalbefen.mobileguard.entry;

import java.io.Serializable;

public class PeopleData implements Serializable {
	private String Id;
	private String DisplayName;
	private String FamilyName;
	private String MidName;
	private String GivenName;
	private int Version;
	public PeopleData(String id, String displayName, String familyNmae,
			String midName, String givenName, int version) {
		Id = id;
		DisplayName = displayName;
		FamilyName = familyNmae;
		MidName = midName;
		GivenName = givenName;
		Version = version;
	}
	public PeopleData() {
	}
	public String getDisplayName() {
		return DisplayName;
	}
	/**
	 * The accessor pair is spelled FamilyNmae while the field is FamilyName. Bean-style tools that
	 * derive property names from accessors will therefore see familyNmae.
	 */
	public String getFamilyNmae() {
		return FamilyName;
	}
	public String getGivenName() {
		return GivenName;
	}
	public String getId() {
		return Id;
	}
	public String getMidName() {
		return MidName;
	}
	public int getVersion() {
		return Version;
	}
	public void setDisplayName(String displayName) {
		DisplayName = displayName;
	}
	public void setFamilyNmae(String familyNmae) {
		FamilyName = familyNmae;
	}
	public void setGivenName(String givenName) {
		GivenName = givenName;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setMidName(String midName) {
		MidName = midName;
	}
	public void setVersion(int version) {
		Version = version;
	}
	@Override
	public String toString() {
		return "PeopleData [Id=" + Id + ", DisplayName=" + DisplayName
				+ ", FamilyName=" + FamilyName + ", MidName=" + MidName
				+ ", GivenName=" + GivenName + ", Version=" + Version + "]";
	}
}
