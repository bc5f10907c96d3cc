/*
 * Mutable, serializable holder for one postal address: street, city, region, postcode, a
 * preformatted full address, an int Type and a text Label. The constructor sets all seven values
 * at once, each setter later replaces one of them, and toString lists them in declaration order.
 */
package com.zalbefen.mobileguard.entry;

import java.io.Serializable;

public class AddressData implements Serializable {
	private String Street;
	private String City;
	private String Region;
	private String PostCode;
	private String FormatAddress;
	private int Type;
	private String Label;

	/**
	 * Arguments map one-to-one onto the fields in this order. FormatAddress is stored as given and
	 * is not built from the other parts, so changing the street or city later leaves it unchanged.
	 */
	public AddressData(String street, String city, String region,
			String postCode, String formatAddress, int type, String label) {
		Street = street;
		City = city;
		Region = region;
		PostCode = postCode;
		FormatAddress = formatAddress;
		Type = type;
		Label = label;
	}

	public String getCity() {
		return City;
	}

	public String getFormatAddress() {
		return FormatAddress;
	}

	public String getLabel() {
		return Label;
	}

	public String getPostCode() {
		return PostCode;
	}

	public String getRegion() {
		return Region;
	}

	public String getStreet() {
		return Street;
	}

	public int getType() {
		return Type;
	}

	public void setCity(String city) {
		City = city;
	}

	public void setFormatAddress(String formatAddress) {
		FormatAddress = formatAddress;
	}

	public void setLabel(String label) {
		Label = label;
	}

	public void setPostCode(String postCode) {
		PostCode = postCode;
	}

	public void setRegion(String region) {
		Region = region;
	}

	public void setStreet(String street) {
		Street = street;
	}

	public void setType(int type) {
		Type = type;
	}

	@Override
	public String toString() {
		return "AddressData [Street=" + Street + ", City=" + City + ", Region="
				+ Region + ", PostCode=" + PostCode + ", FormatAddress="
				+ FormatAddress + ", Type=" + Type + ", Label=" + Label + "]";
	}

}
