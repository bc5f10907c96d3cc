/*
 * Base for telephony records: a number, a label that defaults to null, and an id reset to 0.
 */
package mobile.security.pandora.entity;

import mobile.security.common.BaseEntity;

public class TelephonyEntity extends BaseEntity {

	public String label = null;

	public String number;

	public TelephonyEntity() {
		super();
		this.id = 0;
	}

}
