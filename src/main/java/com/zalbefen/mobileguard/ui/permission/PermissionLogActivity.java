/*
 * Lists permission log records from PermenentData, filling each record's display fields from the
 * permission table and dropping any record that still has no name. RecordAdapter reads this
 * activity's records field directly, so replacing the list here changes what the list view shows
 * once notifyDataSetChanged runs. The clear button empties the stored records and reloads the
 * field.
 */
package com.zalbefen.mobileguard.ui.permission;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.permission.PermenentData;
import com.zalbefen.mobileguard.module.permission.PermissionUtil;
import com.zalbefen.mobileguard.module.permission.RecordItem;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.TitleBar;
import com.tencent.tmsecure.module.permission.PermissionTableItem;

import java.util.Iterator;
import java.util.List;

public class PermissionLogActivity extends Activity implements OnClickListener{

	private TitleBar titleBar;
	private ButtonAll clearButton;
	private RecordAdapter adapter;
	List<RecordItem> records;
	private ListView listView;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.permission_record);
		init();
	}
	
	private void init(){
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle(getResources().getString(R.string.item_log));
		titleBar.setLeftButton(getResources().getString(R.string.back), this);
		
		clearButton = (ButtonAll) findViewById(R.id.clear);
		clearButton.setTitle(getString(R.string.clear));
		clearButton.setOnClickListener(this);
		
		listView = (ListView) findViewById(R.id.listView);
		records = PermenentData.getInstance().getRecords();
		// Filling must come before filtering. A record only gets a name when findPermission finds
		// its uid, and the loop below removes records left with a null or empty name.
		for (RecordItem record : records) fillRecordInfo(record);
		// An Iterator is used so that items can be removed during the walk without a
		// ConcurrentModificationException.
		Iterator<RecordItem> it = records.iterator();
		while (it.hasNext()) {
			if (TextUtils.isEmpty(it.next().name)) it.remove();
		}
		adapter = new RecordAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Does nothing for a record that already has a name. record.uid is the key for
	 * findPermission; permissionId gives the permission name and state gives the state name.
	 */
	public void fillRecordInfo(RecordItem record) {
		if (record.name == null) {
			PermissionTableItem item = PermenentData.getInstance().findPermission(record.uid);
			// With no match, every display field stays null, and init then drops the record.
			if (item != null) {
				record.name = PermissionUtil.getAppLabel(item.mPackageName, this);
				record.path = PermissionUtil.getPermissionName(record.permissionId);
				record.version = PermissionUtil.getStateName(record.state);
				record.icon = PermissionUtil.getAppIcon(item.mPackageName, this);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_button:
			finish();
			break;
		case R.id.clear:
			PermenentData.getInstance().clearRecords();
			// Re-read after clearing because the adapter reads this field directly on every call.
			records = PermenentData.getInstance().getRecords();
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	
}
