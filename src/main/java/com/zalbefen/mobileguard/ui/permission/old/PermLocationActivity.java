/*
 * Lists the apps with a value in permission slot 12 and edits only that slot; the title is entry 2
 * of the permissions string array plus the list size.
 */
package com.zalbefen.mobileguard.ui.permission.old;

import android.os.Bundle;

import com.zalbefen.mobileguard.R;
import com.tencent.tmsecure.module.permission.PermissionTableItem;

import java.util.ArrayList;
import java.util.List;

public class PermLocationActivity extends PermCategoryActivity {

	@Override
	public String getCategoryTitle(int listSize) {
		// For example, 5 matching apps give that entry followed by "(5)".
		return getResources().getStringArray(R.array.permissions)[2] + "(" + listSize + ")";
	}

	@Override
	protected List<PermissionTableItem> filterItems() {
		List<PermissionTableItem> modifiedItems = new ArrayList<PermissionTableItem>();
		for (int i = 0; i < allItems.size(); i++) {
			PermissionTableItem item = allItems.get(i);
			final int value = item.mRids[12];
			// 65535 marks a permission entry with no value
			if (value != 65535) {
				modifiedItems.add(item);
			}
		}
		
		return modifiedItems;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public int[] getPermissionIndexes() {
		// This is the same slot filterItems checks, so the dialog changes exactly what made the
		// app qualify.
		return new int[] { 12 };
	}

}
