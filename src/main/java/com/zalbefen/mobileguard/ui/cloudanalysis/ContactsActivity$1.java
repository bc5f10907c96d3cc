/*
 * Title-bar return handler: finishes the contacts picker without calling setResult.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis;

import android.view.View;

class ContactsActivity$1 implements View.OnClickListener {
	final ContactsActivity activity;

	ContactsActivity$1(ContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
