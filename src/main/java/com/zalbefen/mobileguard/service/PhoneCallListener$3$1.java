/*
 * Handles a choice in the contact-method list dialog opened by PhoneCallListener$3. The list
 * dialog is closed first. Position 0 opens the system contact-insert screen prefilled with the
 * number. Position 1 opens SinglePickContactsActivity with the number under the same Insert.PHONE
 * extra.
 */
package com.zalbefen.mobileguard.service;

import com.zalbefen.mobileguard.R;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;

import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.ui.SinglePickContactsActivity;

class PhoneCallListener$3$1 implements AdapterView.OnItemClickListener {
    final PhoneCallListener$3 parent;
    final DialogFactory dialog;

    PhoneCallListener$3$1(PhoneCallListener$3 parent, DialogFactory dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Positions follow the order of the pick_contact_way array shown by PhoneCallListener$3;
        // any other position only closes the dialog.
        switch (position) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, parent.number);
                parent.listener.context.startActivity(intent);
                break;
            case 1:
                Intent pickIntent = new Intent(parent.listener.context, SinglePickContactsActivity.class);
                pickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pickIntent.putExtra(ContactsContract.Intents.Insert.PHONE, parent.number);
                parent.listener.context.startActivity(pickIntent);
                break;
        }
    }
}
