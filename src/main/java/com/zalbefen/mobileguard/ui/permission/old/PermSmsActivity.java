/*
 * Lists the apps with a value in permission slot 1 or 4 and edits both slots together; the title
 * is entry 0 of the permissions string array plus the list size.
 */
package com.zalbefen.mobileguard.ui.permission.old;

import android.os.Bundle;

import com.zalbefen.mobileguard.R;
import com.tencent.tmsecure.module.permission.PermissionTableItem;

import java.util.ArrayList;
import java.util.List;

public class PermSmsActivity extends PermCategoryActivity {

	@Override
	public String getCategoryTitle(int listSize) {
		return getResources().getStringArray(R.array.permissions)[0] + "(" + listSize + ")";
	}

	@Override
	protected List<PermissionTableItem> filterItems() {
		List<PermissionTableItem> modifiedItems = new ArrayList<PermissionTableItem>();
		for (int i = 0; i < allItems.size(); i++) {
			PermissionTableItem item = allItems.get(i);
			// A value in either slot is enough to list the app; e.g. slot 1 at 65535 and slot 4 at
			// 2 qualifies.
			int[] values = item.mRids;
			// 65535 marks a permission entry with no value
			if (values[1] != 65535
					|| values[4] != 65535)
				modifiedItems.add(item);
		}
		return modifiedItems;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public int[] getPermissionIndexes() {
		// These match the slots tested in filterItems, so one dialog choice sets both slots to the
		// same level.
		return new int[] { 1, 4 };
	}

}
