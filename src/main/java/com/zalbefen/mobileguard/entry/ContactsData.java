/*
 * Serializable aggregate for one contact. It holds lists of RowData for phones, emails and IMs,
 * lists of AddressData, OrgData and URL strings, plus a nickname, group, notes and a PeopleData
 * name record. With only the default constructor, every field starts null until its setter runs.
 * The getters return the stored list itself, so edits made through a returned list change this
 * object.
 */
package com.zalbefen.mobileguard.entry;

import java.io.Serializable;
import java.util.List;

public class ContactsData implements Serializable{
	private List<RowData> Phones;
	private List<RowData> Emails;
	private List<AddressData> Addrs;
	private List<RowData> IMS;
	private List<OrgData> Orgs;
	private String NickName;
	private List<String> Urls;
	private String Group;
	/**
	 * The field has the same name as its type. In an expression, a bare PeopleData inside this
	 * class resolves to the field, not the class.
	 */
	private PeopleData PeopleData;
	private String Notes;
	public List<AddressData> getAddrs() {
		return Addrs;
	}
	
	public List<RowData> getEmails() {
		return Emails;
	}
	public String getGroup() {
		return Group;
	}
	public List<RowData> getIMS() {
		return IMS;
	}
	public String getNickName() {
		return NickName;
	}
	public String getNotes() {
		return Notes;
	}
	public List<OrgData> getOrgs() {
		return Orgs;
	}
	public PeopleData getPeopleData() {
		return PeopleData;
	}
	public List<RowData> getPhones() {
		return Phones;
	}
	public List<String> getUrls() {
		return Urls;
	}
	public void setAddrs(List<AddressData> addrs) {
		Addrs = addrs;
	}
	public void setEmails(List<RowData> emails) {
		Emails = emails;
	}
	public void setGroup(String group) {
		Group = group;
	}
	public void setIMS(List<RowData> ims) {
		IMS = ims;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	public void setNotes(String notes) {
		Notes = notes;
	}
	public void setOrgs(List<OrgData> orgs) {
		Orgs = orgs;
	}
	public void setPeopleData(PeopleData peopleData) {
		PeopleData = peopleData;
	}
	public void setPhones(List<RowData> phones) {
		Phones = phones;
	}
	public void setUrls(List<String> urls) {
		Urls = urls;
	}
	@Override
	public String toString() {
		// Nested lists print through their elements' own toString, and unset fields print as null.
		return "ContactsData [Phones=" + Phones + ", Emails=" + Emails
				+ ", Addrs=" + Addrs + ", IMS=" + IMS + ", Orgs=" + Orgs
				+ ", NickName=" + NickName + ", Urls=" + Urls + ", Group="
				+ Group + ", PeopleData=" + PeopleData + ", Notes=" + Notes
				+ "]";
	}
	
}
