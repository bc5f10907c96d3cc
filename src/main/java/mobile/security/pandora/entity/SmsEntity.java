/*
 * SMS record on TelephonyEntity: status and kind start at 0, and time is the creation moment in
 * epoch milliseconds.
 */
package mobile.security.pandora.entity;

/**
 * 短信对象
 */
public class SmsEntity extends TelephonyEntity {

	public int status = 0;
	public int kind = 0;
    public String name;
	public long time = System.currentTimeMillis();

	public String body;
	public String address;
	
	public String getBody() {
		return body;
	}

	/**
	 * A null argument is stored as an empty string, so after setBody, getBody never returns null.
	 */
	public void setBody(String body) {
		this.body = body == null ? "" : body;
	}
	

	public String getAddress() {
		return address;
	}

}
