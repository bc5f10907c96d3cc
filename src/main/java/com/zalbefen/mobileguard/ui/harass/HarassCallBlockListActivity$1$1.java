/*
 * Handles the choice made in a call's operation list: dial, send a text, delete the record, add to
 * the black list, add to the white list, or create a contact, all for that call's number. The
 * tapped position chooses the action, so the order of the blocked_call_operation array must match
 * cases 0 to 5. The list dialog is closed before any action, and the delete case reloads the
 * activity's list through initData.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.module.pandora.WhiteListItem;
import com.zalbefen.mobileguard.support.DialogFactory;

class HarassCallBlockListActivity$1$1 implements OnItemClickListener {

	final HarassCallBlockListActivity$1 outer;
	final DialogFactory factory;
	final CallHistory history;

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (factory.isShowing()) {
			factory.dismiss();
		}
		switch (position) {
		// 拨打电话
		case 0:
			// ACTION_DIAL only opens the dialer with the number filled in; the user still has to
			// place the call.
			Uri uri = Uri.parse("tel:"
					+ history.number);
			Intent intent = new Intent(
					Intent.ACTION_DIAL, uri);
			outer.activity.startActivity(intent);
			break;
		// 发送短信
		case 1:
			uri = Uri.parse("smsto:" + history.number);
			intent = new Intent(Intent.ACTION_SENDTO,
					uri);
			outer.activity.startActivity(intent);
			break;
		// 删除记录
		case 2:
			// initData reads every history row again, so list positions line up with the histories
			// field after the deletion.
			outer.activity.callHistoryService.deleteById(history.id);
			outer.activity.initData();
			break;
		// 添加到黑名单
		case 3:
			BlackListItem item = new BlackListItem();
			item.number = history.number;
			item.mode = 3;
			item.content = outer.activity.regionsService.getRegion(history.number);
			long rowId = outer.activity.blackListService.addItem(item);
			// A positive row id shows the success toast and zero shows the failure toast; a
			// negative id shows no toast at all.
			if (rowId > 0) {
				Toast.makeText(outer.activity.getApplicationContext(),
						R.string.add_toast,
						Toast.LENGTH_SHORT)
						.show();
			}
			if (rowId == 0) {
				Toast.makeText(outer.activity.getApplicationContext(),
						R.string.add_failure,
						Toast.LENGTH_SHORT)
						.show();
			}
			break;
		// 添加到白名单
		case 4:
			WhiteListItem whiteListItem = new WhiteListItem();
			whiteListItem.number = history.number;
			whiteListItem.content = outer.activity.regionsService.getRegion(history.number);
			rowId = outer.activity.whiteListService.addItem(whiteListItem);
			if (rowId > 0) {
				Toast.makeText(
						outer.activity.getApplicationContext(),
						R.string.white_list_add_toast,
						Toast.LENGTH_SHORT).show();
			}
			if (rowId == 0) {
				Toast.makeText(outer.activity.getApplicationContext(),
						R.string.exist_white_item,
						Toast.LENGTH_SHORT).show();
			}
			break;
		// 建立联系人
		case 5:
			intent = new Intent(
					Intent.ACTION_INSERT,
					ContactsContract.Contacts.CONTENT_URI);
			// The contact insert screen opens with only the phone field filled in.
			intent.putExtra(
					ContactsContract.Intents.Insert.PHONE,
					history.number);
			outer.activity.startActivity(intent);
			break;
		default:
			break;
		}
	
	}

	HarassCallBlockListActivity$1$1(HarassCallBlockListActivity$1 outer, DialogFactory factory, CallHistory history) {
		super();
		this.outer = outer;
		this.factory = factory;
		this.history = history;
	}
}
