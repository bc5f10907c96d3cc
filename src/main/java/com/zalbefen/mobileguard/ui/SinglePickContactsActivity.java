/*
 * Lists every contact that ContactService returns in a single-choice list. Tapping a contact opens
 * the system contact editor for it, passes along the "phone" extra this activity was started with,
 * and then closes the picker. The title bar's back button closes the activity with
 * RESULT_CANCELED.
 */
package com.zalbefen.mobileguard.ui;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.adapter.harass.SingleContactAdapter;
import com.zalbefen.mobileguard.biz.harass.ContactService;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.pandora.ContactsEntry;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.TitleBar;

import java.util.List;

public class SinglePickContactsActivity extends BaseActivity implements View.OnClickListener{
	private ListView contactList;
	private SingleContactAdapter contactAdapter;
	private ButtonAll confirmButton;
	/**
	 * This field is static, so each call to initUI overwrites it with the "done" string, and that
	 * value is shared with any other code that reads it.
	 */
	public static String buttonText;
	private TitleBar titleBar;
	/**
	 * Holds the launching intent's "phone" extra. It is null when the caller supplied none, and it
	 * is forwarded unchanged to the contact editor.
	 */
	String targetPhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_contacts);
		targetPhone = getIntent().getStringExtra("phone");
		initUI();
	}

	private void initUI() {
		contactList = (ListView) findViewById(R.id.contact_list);
		confirmButton = (ButtonAll) findViewById(R.id.confirm);
		confirmButton.setOnClickListener(this);
		buttonText = this.getResources().getString(R.string.done);
		confirmButton.setTitle(buttonText);

		// The list is final because the click listener captures it. The adapter is built from this
		// same list, so a list position maps directly to its contact.
		final List<ContactsEntry> list = ContactService.getInstance(this)
				.getAllContacts();
		
		contactAdapter = new SingleContactAdapter(this, R.layout.list_item_contacs, list);
		contactList.setAdapter(contactAdapter);
		contactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// open the picked contact for editing, passing the phone number along
				int personId = list.get(position).getId();
				// Appends the contact id to the Contacts content URI; for example, id 42 gives
				// that URI followed by "/42", which the ACTION_EDIT intent then opens.
				Uri contactData = ContentUris.withAppendedId(
						ContactsContract.Contacts.CONTENT_URI, personId);
				Intent intent = new Intent(Intent.ACTION_EDIT, contactData);
				intent.putExtra("phone", targetPhone);
				startActivity(intent);
				// Finishing right after the editor starts keeps the picker off the back stack, so
				// leaving the editor does not return here.
				finish();
			}
		});
		titleBar=(TitleBar) findViewById(R.id.title);
		titleBar.setTitle(getString(R.string.pick_blacklist_contact));
		titleBar.hideRightButton();
		titleBar.setLeftButton(getResources().getString(R.string.back),new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A caller that started this activity for a result receives RESULT_CANCELED when
				// the user leaves through the back button.
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	@Override
	public void onClick(View view) {
		// Only a view whose id is keydel closes the activity; clicks from any other view fall to
		// the default branch and do nothing.
		switch (view.getId()) {

		case R.id.keydel:
			finish();
			break;
		default:
			break;
		}
	}

}
