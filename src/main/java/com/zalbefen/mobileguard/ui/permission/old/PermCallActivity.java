/*
 * Lists the apps whose permission table has a value in slot 0, 2 or 3, and edits those three
 * slots; the title comes from entry 1 of the permissions string array.
 */
package com.zalbefen.mobileguard.ui.permission.old;

import android.os.Bundle;

import com.zalbefen.mobileguard.R;
import com.tencent.tmsecure.module.permission.PermissionTableItem;

import java.util.ArrayList;
import java.util.List;

public class PermCallActivity extends PermCategoryActivity {

	@Override
	public String getCategoryTitle(int listSize) {
		return getResources().getStringArray(R.array.permissions)[1] + "(" + listSize + ")";
	}

	@Override
	protected List<PermissionTableItem> filterItems() {
		List<PermissionTableItem> modifiedItems = new ArrayList<PermissionTableItem>();
		for (int i = 0; i < allItems.size(); i++) {
			PermissionTableItem item = allItems.get(i);
			// An item is kept if any one of the three slots holds a value; e.g. slots 65535, 1 and
			// 65535 still qualify.
			int[] values = item.mRids;
			// 65535 marks a permission entry with no value
			if (values[0] != 65535
					|| values[2] != 65535
					|| values[3] != 65535)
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
		// These match the slots tested in filterItems, so the dialog writes the same slots the
		// list was built on.
		return new int[] { 0, 2, 3 };
	}
}
