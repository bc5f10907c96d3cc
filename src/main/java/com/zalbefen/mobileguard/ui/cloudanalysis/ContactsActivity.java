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

/**
 * Number picker over contacts. The "isAntitheft" extra only changes the title.
 */
public class ContactsActivity extends CloudBase {
	private TitleBar titleBar;
	private ListView listView;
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
		setContentView(2130903258);
		listView = (ListView) findViewById(2131493696);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		if(getIntent().getBooleanExtra("isAntitheft", false)){
			titleBar.setTitle(getString(2131624198));
		}else{
			titleBar.setTitle(getString(2131624543));
		}
		titleBar.setActionButton(getString(2131623959), new ContactsActivity$1(this));
		contacts = new ArrayList();
		adapter = new ContactsList(this,2130903290,contacts,false);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
	}

	/**
	 * The dialog is set non-cancelable on each fetch, while ReadContacts loads.
	 */
	static CustomProgressDialog getProgressDialog(ContactsActivity acitivty) {
		acitivty.progressDialog.setCancelable(false);
		return acitivty.progressDialog;
	}

   static ListAdapter getAdapter(ContactsActivity acitivty) {
		return acitivty.adapter;
	}

   static List getContacts(ContactsActivity acitivty) {
		return acitivty.contacts;
	}
   
	@Override
	protected void onResume() {
		// Cleared and reloaded on every resume, so edited contacts show up on return.
		contacts.clear();
		new ReadContacts(this).execute();
		super.onResume();
	}



}
