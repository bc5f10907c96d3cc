package com.zalbefen.mobileguard.module.pandora;

/**
 * A number's mark: remarkType is the mark type (column remark_type: 2, 3, 10, 13, 14), synced is 1 once
 * the mark was reported to the cloud (column is_synced).
 */
public class NumberRemark {
	public int remarkType;
	public int id;
	public String number;
	public int synced;
}
