/*
 * Base list screen for one permission category. Subclasses choose which apps appear (filterItems),
 * which slots of each app's mRids the screen reads and writes (getPermissionIndexes), and the
 * title. onCreate filters the shared permission list into items, wraps that list in an AppAdapter
 * and sets the title from its size. Tapping a row while monitoring is enabled opens a three-button
 * dialog. The chosen level is written into every category slot of that item, the item goes to
 * PermissionManager.updatePermissionTable, and the adapter redraws the rows.
 */
package com.zalbefen.mobileguard.ui.permission.old;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.permission.PermenentData;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.TitleBar;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.permission.PermissionManager;
import com.tencent.tmsecure.module.permission.PermissionTableItem;

import java.util.List;

public abstract class PermCategoryActivity extends Activity implements
		OnItemClickListener {

	/**
	 * Filtered subset of allItems that holds the same item objects, so edits made here also change
	 * allItems.
	 */
	protected List<PermissionTableItem> items;// 显示列表对应的model
	protected ListView listView;
	/**
	 * Filled at construction from the PermenentData singleton, before onCreate calls filterItems.
	 */
	protected List<PermissionTableItem> allItems = PermenentData.getInstance()
			.getPermissions();
	protected TitleBar titleBar;
	protected PermissionManager permissionManager;
	protected BaseAdapter adapter;
	/**
	 * Holds only the latest dialog; OnDialogListener dismisses whatever this field holds when a
	 * button is clicked.
	 */
	protected DialogFactory dialogFactory;

	protected abstract List<PermissionTableItem> filterItems();

	public abstract int[] getPermissionIndexes();

	public abstract String getCategoryTitle(int listSize);

	protected Dialog showOptionsDialog(PermissionTableItem item) {

		dialogFactory = null;

		// Each call replaces the field, so listeners always dismiss the most recently shown
		// dialog.
		dialogFactory = new DialogFactory(this, getString(R.string.prompt),
				getString(R.string.permission_choose_level));
		dialogFactory.setButtonText(R.id.dialog_left_button,
				R.string.permission_setting_ignore);
		dialogFactory.setButtonText(R.id.dialog_middle_button,
				R.string.permission_setting_prompt);
		dialogFactory.setButtonText(R.id.dialog_right_button,
				R.string.permission_setting_forbid);

		dialogFactory.setButtonVisible(R.id.dialog_left_button, true);
		dialogFactory.setButtonVisible(R.id.dialog_middle_button, true);
		dialogFactory.setButtonVisible(R.id.dialog_right_button, true);

		// Each button gets its own listener bound to the same item, and the listener tells the
		// buttons apart by view id.
		dialogFactory.setButtonListener(R.id.dialog_left_button,
				new OnDialogListener(item));
		dialogFactory.setButtonListener(R.id.dialog_middle_button,
				new OnDialogListener(item));
		dialogFactory.setButtonListener(R.id.dialog_right_button,
				new OnDialogListener(item));
		dialogFactory.show();

		return dialogFactory;
	}

	/**
	 * Builds HTML with one line per index: the permission's name, a colon and its state in red.
	 * For example, indexes {1, 4} give two lines, read from rids[1] and rids[4], which getView
	 * renders with Html.fromHtml.
	 */
	public String describeRids(PermissionTableItem item, int[] indexes) {
		int[] rids = item.mRids;
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < indexes.length; i++) {
			sb.append("<br>" + PermissionUtil.getPermissionName(indexes[i]))
					.append(":");
			sb.append(
					"<font color='red'> "
							+ PermissionUtil.getPermissionState(rids[indexes[i]])
							+ " </font>").append("</br>");
		}
		return sb.toString();
	}

	public class AppAdapter extends BaseAdapter {

		private List<PermissionTableItem> items;

		public AppAdapter(List<PermissionTableItem> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View contentView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// The three child views are inflated and looked up once per row view; recycled views
			// reuse the holder stored in the tag.
			if (contentView == null) {
				viewHolder = new ViewHolder();
				contentView = LayoutInflater.from(PermCategoryActivity.this)
						.inflate(R.layout.appinfo_item, null);
				viewHolder.icon = (ImageView) contentView
						.findViewById(R.id.app_icon);
				viewHolder.nameText = (TextView) contentView
						.findViewById(R.id.app_name);
				viewHolder.descText = (TextView) contentView
						.findViewById(R.id.app_desc);
				contentView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) contentView.getTag();
			}
			PermissionTableItem item = items.get(position);
			Drawable icon = null;
			// If the package is not installed, icon stays null, and setImageDrawable(null) clears
			// any icon a recycled row still shows.
			try {
				icon = getPackageManager()
						.getApplicationIcon(item.mPackageName);
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
			viewHolder.icon.setImageDrawable(icon);
			viewHolder.nameText.setText(PermissionUtil.getAppLabel(
					item.mPackageName, PermCategoryActivity.this));
			// The per-slot states are shown only while monitoring is enabled; otherwise the
			// description is hidden.
			if (permissionManager.isEnable()) {
				viewHolder.descText.setText(Html.fromHtml(describeRids(item,
						getPermissionIndexes())));
			} else {
				viewHolder.descText.setVisibility(View.GONE);
			}

			return contentView;
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}

		public class ViewHolder {
			public ImageView icon;
			public TextView nameText;
			public TextView descText;
		}
	}

	public void setPermissionValues(PermissionManager permissionManager,
			PermissionTableItem item, int[] indexes, int value) {
		// A null or empty index array writes nothing and skips both the table update and the
		// redraw.
		if (indexes != null && indexes.length > 0) {
			int[] rids = item.mRids;
			for (int i = 0; i < indexes.length; i++) {
				// Writes straight into the item's array; e.g. indexes {0, 2, 3} with value 2 set
				// rids[0], rids[2] and rids[3] to 2.
				rids[indexes[i]] = value;
			}
			// The table update comes after the in-place writes so the manager receives the changed
			// item; the redraw then refreshes the row descriptions.
			permissionManager.updatePermissionTable(item);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.permission_list_page);
		// Runs after setContentView; the returned list is the one the adapter shows and the one
		// onItemClick indexes into.
		items = filterItems();
		listView = (ListView) findViewById(R.id.permission_list);

		adapter = new AppAdapter(items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(getCategoryTitle(items.size()));
		titleBar.setActionButton(getString(R.string.button_back),
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		// Assigned after the adapter is set; getView and onItemClick both read it, so it must be
		// set before rows are drawn or tapped.
		permissionManager = ManagerCreator.getManager(PermissionManager.class);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PermissionTableItem item = items.get(position);

		// With monitoring off, a short toast appears instead of the dialog and nothing changes.
		if (permissionManager.isEnable()) {
			showOptionsDialog(item);
		} else {
			Toast.makeText(this, "您未开启权限监控！", Toast.LENGTH_SHORT).show();
		}

	}

	public class OnDialogListener implements OnClickListener {
		private PermissionTableItem item;

		public OnDialogListener(PermissionTableItem item) {
			this.item = item;
		}

		@Override
		public void onClick(View v) {

			// Button ids map to levels 0 (ignore), 2 (prompt) and 1 (forbid). Any other id writes
			// nothing but still dismisses the dialog.
			switch (v.getId()) {
			case R.id.dialog_left_button:
				setPermissionValues(permissionManager, item,
						getPermissionIndexes(),
						0);
				break;
			case R.id.dialog_middle_button:
				setPermissionValues(permissionManager, item,
						getPermissionIndexes(),
						2);

				break;
			case R.id.dialog_right_button:
				setPermissionValues(permissionManager, item,
						getPermissionIndexes(),
						1);

				break;

			default:
				break;
			}
			
			// Dismisses the dialog held in the field, which is the most recently shown one.
			if (dialogFactory != null) {
				dialogFactory.dismiss();
			}
		}
	}

}
