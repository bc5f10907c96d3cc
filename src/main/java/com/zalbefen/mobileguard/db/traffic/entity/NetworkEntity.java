/*
 * Maps one row of the traffic_network table. Annotations tie each field to a column, id is the
 * key, and TrafficDao finds, updates and deletes rows by the date column.
 */
package com.zalbefen.mobileguard.db.traffic.entity;

import com.zalbefen.mobileguard.common.data.annotation.Column;
import com.zalbefen.mobileguard.common.data.annotation.Id;
import com.zalbefen.mobileguard.common.data.annotation.Table;
import com.zalbefen.mobileguard.common.data.annotation.Transient;

import java.io.Serializable;

@Table(name = "traffic_network")
public class NetworkEntity implements Serializable {

	@Transient
	private static final long serialVersionUID = 5225711448465784657L;

	@Id(column = "id")
	int id;

	/**
	 * TrafficDao.saveEntity updates instead of inserting when it finds a row with this date.
	 */
	@Column(column = "date")
	long date;

	/**
	 * Matched exactly by TrafficDao.getEntityByDaterq; saveEntity's existence check uses date
	 * alone.
	 */
	@Column(column = "daterq")
	long daterq;

	@Column(column = "value")
	long value;

	@Column(column = "data_2g")
	long data2g;

	@Column(column = "data_3g")
	long data3g;

	@Column(column = "data_4g")
	long data4g;

	@Column(column = "type")
	int type;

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

	public long getDaterq() {
		return daterq;
	}

	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public long getValue() {
		return value;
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

	public void setDaterq(long daterq) {
		this.daterq = daterq;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setValue(long value) {
		this.value = value;
	}

	/**
	 * Prints all eight fields in declaration order.
	 */
	@Override
	public String toString() {
		return "NetworkEntity [id=" + id + ", date=" + date + ", daterq="
				+ daterq + ", value=" + value + ", data2g=" + data2g
				+ ", data3g=" + data3g + ", data4g=" + data4g + ", type="
				+ type + "]";
	}

}
