/*
 * When a contact row is tapped, puts that contact's number in the "number" extra, sets RESULT_OK
 * and closes the picker.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalbefen.mobileguard.module.pandora.ContactsEntry;

class ContactsActivity$2 implements AdapterView.OnItemClickListener {
	final ContactsActivity activity;

	ContactsActivity$2(ContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		Intent intent = new Intent();
		// position indexes contacts directly, so the list must hold ContactsEntry items in adapter
		// order.
		intent.putExtra("number",
				((ContactsEntry) activity.contacts.get(position)).getNumber());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
