/*
 * Plain, non-serializable value object for one call-log row: NumberType, a Data string, Duration,
 * Type, News and the phone Number. The constructor sets all six values and setters replace them
 * one at a time. There is no no-argument constructor, so callers must supply every field up front.
 */
package com.zalbefen.mobileguard.entry;

public class CallLogVO {
	private int NumberType;
	private String Data ;
	private int Duration;
	private int Type;
	private int News;
	private String Number;
	public CallLogVO(int numberType, String data, int duration, int type,
			int news, String number) {
		NumberType = numberType;
		Data = data;
		Duration = duration;
		Type = type;
		News = news;
		Number = number;
	}
	public String getData() {
		return Data;
	}
	public int getDuration() {
		return Duration;
	}
	public int getNews() {
		return News;
	}
	public String getNumber() {
		return Number;
	}
	public int getNumberType() {
		return NumberType;
	}
	public int getType() {
		return Type;
	}
	public void setData(String data) {
		Data = data;
	}
	public void setDuration(int duration) {
		Duration = duration;
	}
	public void setNews(int news) {
		News = news;
	}
	public void setNumber(String number) {
		Number = number;
	}
	public void setNumberType(int numberType) {
		NumberType = numberType;
	}
	public void setType(int type) {
		Type = type;
	}
}
