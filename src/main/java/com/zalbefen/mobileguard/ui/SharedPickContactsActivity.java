/*
 * Lists contacts from ContactService in a selectable list and returns the chosen numbers to the
 * caller. Confirm refuses an empty selection with a toast. Otherwise it collects each selected
 * entry's number into an ArrayList under the extra "data", sets RESULT_OK and finishes. The title
 * bar's back button sets RESULT_CANCELED first.
 */
package com.zalbefen.mobileguard.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.adapter.harass.ContactAdapter;
import com.zalbefen.mobileguard.biz.harass.ContactService;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.pandora.ContactsEntry;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class SharedPickContactsActivity extends BaseActivity implements View.OnClickListener{
	private TitleBar titleBar;
	private ButtonAll confirmButton;
	private ListView contactsList;
	private ContactAdapter contactAdapter;
	private List<ContactsEntry> selectedContacts;
	private void initUI(){
		contactsList = (ListView)findViewById(R.id.contactsList);
		List<ContactsEntry> contacts = ContactService.getInstance(this).getContactsFiltered(true);
		contactAdapter = new ContactAdapter(this, R.layout.item_privacy_contacts, contacts, true);
		contactsList.setAdapter(contactAdapter);

		confirmButton = (ButtonAll)findViewById(R.id.shared_contacts_confirm);
		confirmButton.setOnClickListener(this);
		confirmButton.setTitle(getResources().getString(R.string.ok));
		
		titleBar = (TitleBar)findViewById(R.id.shared_titlebar);
		titleBar.hideRightButton();
		titleBar.setLeftButton(getResources().getString(R.string.button_back), new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				SharedPickContactsActivity.this.setResult(Activity.RESULT_CANCELED);
				finish();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy_shared_contacts);
		initUI();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_button:
			finish();
			break;
		case R.id.shared_contacts_confirm:
			// Reads the adapter's selection at the moment of the press, so it reflects whatever
			// the user has checked.
			selectedContacts = contactAdapter.selectedEntries;
			if(selectedContacts.size() == 0){
				Toast.makeText(this, R.string.please_ensure_shared, Toast.LENGTH_SHORT).show();
				return;
			}
			
			// Numbers keep the selection order and are not deduplicated; the caller joins them
			// with commas.
			ArrayList<String> numbers = new ArrayList<String>();
			Intent data = new Intent();
			for(ContactsEntry entry : selectedContacts){
				numbers.add(entry.getNumber());
			}
			data.putStringArrayListExtra("data",numbers);
			setResult(RESULT_OK, data);
			finish();
			break;
		default:
			break;
		}
	}
}
