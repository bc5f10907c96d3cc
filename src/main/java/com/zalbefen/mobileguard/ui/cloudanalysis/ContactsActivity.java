/*
 * Lets the user pick a contact's number. The title shows the antitheft text when the launching
 * intent has isAntitheft set to true, otherwise the checked-number title. The contacts list starts
 * empty and is bound to a ContactsList adapter. Every onResume clears the list and runs
 * ReadContacts, which fills it in the background behind the non-cancelable progress dialog and
 * then refreshes the adapter. A row tap returns the number with RESULT_OK. Back returns
 * RESULT_CANCELED.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ui.cloudanalysis.adapter.ContactsList;
import com.zalbefen.mobileguard.ui.cloudanalysis.util.CustomProgressDialog;
import com.zalbefen.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ContactsActivity extends CloudBase {
	private TitleBar titleBar;
	private ListView listView;
	/**
	 * The adapter wraps this exact list instance, so ReadContacts appends into it through
	 * getContacts rather than replacing it.
	 */
	List contacts;
	private ListAdapter adapter;
	AdapterView.OnItemClickListener itemClickListener = new ContactsActivity$2(this);

	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_phonemanager_contact_list);
		listView = (ListView) findViewById(R.id.contact_list);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		if(getIntent().getBooleanExtra("isAntitheft", false)){
			titleBar.setTitle(getString(R.string.antitheft_content));
		}else{
			titleBar.setTitle(getString(R.string.checked_phone_number));
		}
		titleBar.setActionButton(getString(R.string.Generic_Return), new ContactsActivity$1(this));
		contacts = new ArrayList();
		adapter = new ContactsList(this,R.layout.listitem_phonemanager_contact_list,contacts,false);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
	}

	static CustomProgressDialog getProgressDialog(ContactsActivity activity) {
		activity.progressDialog.setCancelable(false);
		return activity.progressDialog;
	}

   static ListAdapter getAdapter(ContactsActivity activity) {
		return activity.adapter;
	}

   static List getContacts(ContactsActivity activity) {
		return activity.contacts;
	}
   
	@Override
	protected void onResume() {
		// Clearing first stops a return from another screen from listing every contact twice.
		contacts.clear();
		new ReadContacts(this).execute();
		super.onResume();
	}



}
