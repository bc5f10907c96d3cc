/*
 * Serializable row for one typed contact value, as used for phone, email and IM lists. It holds an
 * int Type, the Data string, a Preferred flag, an optional CustomType and a Protocol.
 */
package com.zalbefen.mobileguard.entry;

import java.io.Serializable;

public class RowData implements Serializable {
	private int Type;
	private String Data;
	private boolean Preferred;
	private String CustomType;
	private String Protocol;

	/**
	 * Delegates with customType null, so callers that have no custom type get the same state as
	 * passing null explicitly.
	 */
	public RowData(int type, String data, boolean preferred) {
		this(type, data, preferred, null);
	}

	public RowData(int type, String data, boolean preferred, String customType) {
		Type = type;
		Data = data;
		Preferred = preferred;
		CustomType = customType;
		// No constructor accepts a protocol, so it always starts null and only setProtocol assigns
		// it.
		Protocol = null;
	}

	public String getCustomType() {
		return CustomType;
	}

	public String getData() {
		return Data;
	}

	public String getProtocol() {
		return Protocol;
	}

	public int getType() {
		return Type;
	}

	public boolean isPreferred() {
		return Preferred;
	}

	public void setCustomType(String customType) {
		CustomType = customType;
	}

	public void setData(String data) {
		Data = data;
	}

	public void setPreferred(boolean preferred) {
		Preferred = preferred;
	}

	public void setProtocol(String protocol) {
		Protocol = protocol;
	}

	public void setType(int type) {
		Type = type;
	}

	@Override
	public String toString() {
		return "RowData [Type=" + Type + ", Data=" + Data + ", Preferred="
				+ Preferred + ", CustomType=" + CustomType + ", Protocol="
				+ Protocol + "]";
	}

}
