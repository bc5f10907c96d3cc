/*
 * Maps rows of the traffic_night table. Only id and the three data_* fields carry column
 * annotations; date, type and data are plain fields with getters and setters.
 */
package com.zalbefen.mobileguard.db.traffic.entity;

import com.zalbefen.mobileguard.common.data.annotation.Column;
import com.zalbefen.mobileguard.common.data.annotation.Id;
import com.zalbefen.mobileguard.common.data.annotation.Table;
import com.zalbefen.mobileguard.common.data.annotation.Transient;

import java.io.Serializable;

/**
 * 夜间流量
 */
@Table(name = "traffic_night")
public class NightTrafficEntity implements Serializable {

	@Transient
	private static final long serialVersionUID = -2254418277515306535L;

	@Id(column = "id")
	int id;

	long date;

	@Column(column = "data_2g")
	long data2g;

	@Column(column = "data_3g")
	long data3g;

	@Column(column = "data_4g")
	long data4g;

	int type;

	/**
	 * data has a getter and a setter but, like type, no annotation.
	 */
	long data;

	public long getData() {
		return data;
	}

	public long getData2g() {
		return data2g;
	}

	public long getData3g() {
		return data3g;
	}

	public long getData4g() {
		return data4g;
	}

	public long getDate() {
		return date;
	}

	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public void setData(long data) {
		this.data = data;
	}

	public void setData2g(long data2g) {
		this.data2g = data2g;
	}

	public void setData3g(long data3g) {
		this.data3g = data3g;
	}

	public void setData4g(long data4g) {
		this.data4g = data4g;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setType(int type) {
		this.type = type;
	}

}
