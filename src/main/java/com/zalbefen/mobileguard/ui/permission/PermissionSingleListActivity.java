/*
 * Lists the apps that use one permission type and lets the user set each app to allow, deny or
 * ask. The "title" extra selects the list through PermissionHome.getItemsByTitle, and "anchor"
 * selects which mRids entry is shown and written. A worker thread sorts items into user and system
 * apps and fills the parallel lists itemsReadyToSort and flags. Then the main-thread handler
 * builds SoftWareAdapter, refreshes it and dismisses the loading dialog. Tapping a row opens its
 * three choice buttons. A button writes the status to the permission manager only when the manager
 * is enabled, then closes every row.
 */
package com.zalbefen.mobileguard.ui.permission;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.permission.PermissionUtil;
import com.zalbefen.mobileguard.support.TitleBar;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.permission.PermissionManager;
import com.tencent.tmsecure.module.permission.PermissionTableItem;

import java.util.ArrayList;

public class PermissionSingleListActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	ListView listView;
	private String title;
	private Bundle extras;
	SoftWareAdapter adapter;
	private TitleBar titleBar;
	PermissionManager permissionManager;
	ArrayList<PermissionTableItem> items;
	ArrayList<PermissionTableItem> userItems = null;
	ArrayList<PermissionTableItem> systemItems = null;
	/**
	 * Display order used by the adapter: user apps first, system apps after. Position i here
	 * matches flags position i.
	 */
	ArrayList<PermissionTableItem> itemsReadyToSort = null;
	ProgressDialog progressDialog;
	private final static int MSG_INIT_DATA = 0;
	private final static int MSG_UPDATE = 1;
	private final static int MSG_INIT_ADAPTER = 3;
	/**
	 * Index into each item's mRids. It is read from the "anchor" extra and is 0 when the extra is
	 * absent.
	 */
	int anchor;
	/**
	 * Holds the per-row display state, kept in step with itemsReadyToSort. A flag's checked value
	 * of false means that row's choice buttons are shown.
	 */
	ArrayList<Flag> flags;
	
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Loading runs off the main thread. The worker then asks the handler, back on the main
			// thread, to create the adapter, so the lists are complete before the adapter first
			// reads them.
			case MSG_INIT_DATA:
				new Thread(){
					public void run() {
						initData();
						handler.sendEmptyMessage(MSG_INIT_ADAPTER);
					};
				}.start();
				break;
				
			case MSG_UPDATE:{
				if(progressDialog!=null&&progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				adapter.notifyDataSetChanged();
			}
				break;

			// The adapter is only created after initData, so getCount and getView never run on
			// half-filled lists.
			case MSG_INIT_ADAPTER: {
				adapter = new SoftWareAdapter(
						PermissionSingleListActivity.this);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(PermissionSingleListActivity.this);
				handler.sendEmptyMessage(MSG_UPDATE);
				break;
			}
			default:
				break;
			}
		}
	};

	/**
	 * The "title" extra must be present, since loadItems calls equals on it. The progress dialog
	 * shown here is dismissed when MSG_UPDATE arrives.
	 */
	private void init() {

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		listView = (ListView) findViewById(R.id.applist);
		title = extras.getString("title");
		anchor = extras.getInt("anchor");
		items = new ArrayList<PermissionTableItem>();
		loadItems();
		itemsReadyToSort = new ArrayList<PermissionTableItem>();
		systemItems = new ArrayList<PermissionTableItem>();
		userItems = new ArrayList<PermissionTableItem>();
		titleBar.setLeftButton(
				getResources().getString(R.string.nav_back), this);
		titleBar.setTitle(extras.getString("title"));
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.permission_loading));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
		
		
		// 在后台线程中加载软件列表
		handler.sendEmptyMessage(MSG_INIT_DATA);
	}
	
    /**
     * Called once on the worker thread. For each item whose package is installed, it adds the item
     * and a new Flag at the same index in both lists. System apps are appended and user apps are
     * inserted at the front. The flag's fields are filled after insertion; this works because the
     * list holds the same object.
     */
    final void initData() {
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo = null;
        flags = new ArrayList<Flag>();

        if (items != null) {
            for (int i = 0; i < items.size(); ++i) {
            	Flag flag = new Flag();
        		String pkgname = items.get(i).mPackageName;
        		try {
        			packageInfo = packageManager.getPackageInfo(pkgname, 0);
        		} catch (PackageManager.NameNotFoundException e) {
        			e.printStackTrace();
        			// An uninstalled package gets neither a row nor a flag, so the counts may be
        			// smaller than items.size().
        			continue;
        		}
                // 根据flag进行判断是否是系统的应用程序
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                    systemItems.add(items.get(i));
                    itemsReadyToSort.add(items.get(i));
                    flags.add(flag);
                    
                } else {
                    userItems.add(items.get(i));
                    // Inserting at 0 reverses the user apps' order. For example, items [U1, S1,
                    // U2] become [U2, U1, S1] with flags in the same order, and userItems.size()
                    // is 2.
                    itemsReadyToSort.add(0, items.get(i));
                    flags.add(0, flag);
                    
                }
                flag.icon = PermissionUtil.getAppIcon(items.get(i).mPackageName, this);
                flag.checked = true;
                flag.name = PermissionUtil.getAppLabel(items.get(i).mPackageName, this);
                // Both the label and rid come from the anchor slot of this app's permission row.
                flag.status = PermissionUtil.getStateName(items.get(i).mRids[anchor]);
                flag.rid = items.get(i).mRids[anchor];
            }
        }
    }
	
	/**
	 * If title matches none of the listed strings, items stays the empty list made in init, and
	 * the screen shows no rows.
	 */
	public void loadItems() {
		if(title.equals(getResources().getString(R.string.permission_wifi))) {
			items = PermissionHome.getItemsByTitle(this, getResources().getString(R.string.permission_wifi));
		} else if(title.equals(getResources().getString(R.string.permission_gprs))) {
			items = PermissionHome.getItemsByTitle(this, getResources().getString(R.string.permission_gprs));
		} else if(title.equals(getResources().getString(R.string.permission_contact_read))) {
			items = PermissionHome.getItemsByTitle(this, getResources().getString(R.string.permission_contact_read));;
		} else if(title.equals(getResources().getString(R.string.permission_message_read))) {
			items = PermissionHome.getItemsByTitle(this, getResources().getString(R.string.permission_message_read));
		} else if(title.equals(getResources().getString(R.string.permission_message_send))) {
			items = PermissionHome.getItemsByTitle(this, getResources().getString(R.string.permission_message_send));
		} else if(title.equals(getResources().getString(R.string.permission_dial))) {
			items = PermissionHome.getItemsByTitle(this, getResources().getString(R.string.permission_dial));
		} else if(title.equals(getResources().getString(R.string.permission_location))) {
			items = PermissionHome.getItemsByTitle(this, getResources().getString(R.string.permission_location));
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.permission_ignore_list_layout);
		extras = getIntent().getExtras();
		permissionManager= ManagerCreator.getManager(PermissionManager.class);
		init();
	}

	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_button:
			finish();
			break;

		default:
			break;
		}
	}

	class SoftWareAdapter extends BaseAdapter {
		private Context mContext;


		public SoftWareAdapter(Context ctx) {
			mContext = ctx;
			
		}
		@Override
		public int getCount() {
			return itemsReadyToSort.size();
		}

		@Override
		public Object getItem(int position) {
			return itemsReadyToSort.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.permission_ignore_list_item, null);	
				holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.separator_header);
				holder.checkedLayout = (LinearLayout) convertView.findViewById(R.id.checked_list_item_mask);
				holder.allowLayout = (LinearLayout) convertView.findViewById(R.id.tv_confirm_allow);
				holder.denyLayout = (LinearLayout) convertView.findViewById(R.id.tv_confirm_deny);
				holder.askLayout = (LinearLayout) convertView.findViewById(R.id.tv_confirm_ask);
				holder.iconView = (ImageView) convertView.findViewById(R.id.app_icon);
				holder.arrowView = (ImageView) convertView.findViewById(R.id.menu_arrow_enter);
				holder.nameText = (TextView) convertView.findViewById(R.id.soft_name);
				holder.statusText = (TextView) convertView.findViewById(R.id.checked_status);
				holder.headerTitle = (TextView) convertView.findViewById(R.id.header_title);
				holder.headerCount = (TextView) convertView.findViewById(R.id.header_count);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			
			
			// 用户应用在前，系统应用在后，各自显示分组标题
			if (position == 0 && userItems.size() != 0) {
				holder.headerLayout.setVisibility(View.VISIBLE);
				holder.headerTitle.setText(getString(R.string.permission_user_software));
				holder.headerCount.setText("(" + userItems.size() + ")");
			}
			else if(position == userItems.size()){
				holder.headerLayout.setVisibility(View.VISIBLE);
				holder.headerTitle.setText(getString(R.string.permission_system_software));	
				holder.headerCount.setText("(" + systemItems.size() + ")");
			}
			else {
				holder.headerLayout.setVisibility(View.GONE);
			}
			
			holder.iconView.setImageDrawable(flags.get(position).icon);
			holder.nameText.setText(flags.get(position).name);
			holder.statusText.setText(flags.get(position).status);
			
			// Rows are recycled, so the mask visibility must be set either way on every call.
			if(flags.get(position).checked){
    			Log.d("permission_debug", position+" : true *************");
    			
				holder.checkedLayout.setVisibility(View.GONE);
			} else {
    			Log.d("permission_debug", position+" : false *************");
				holder.checkedLayout.setVisibility(View.VISIBLE);
				holder.arrowView.setImageResource(R.drawable.menu_arrow_enter);
				// When the last row is opened, its buttons sit below it. Jumping there with
				// setSelection, or scrolling smoothly if it is not the last visible row, keeps
				// them on screen.
				if (position == listView.getLastVisiblePosition() && position == getCount() - 1) {
					listView.setSelection(position);
	        	} else if (position == getCount() - 1) {
					listView.smoothScrollToPosition(position);
				}
			}
			
			// The position tag tells the shared clickListener which row's flag and item to change.
			holder.allowLayout.setTag(position);
			holder.denyLayout.setTag(position);
			holder.askLayout.setTag(position);
			applyStatusStyle(position, holder);
			holder.allowLayout.setOnClickListener(clickListener);
			holder.denyLayout.setOnClickListener(clickListener);
			holder.askLayout.setOnClickListener(clickListener);
			
			return convertView;
		}
		
		/**
		 * Colors follow the status text. The pressed background marks the button whose click sets
		 * that text. The deny text highlights the ask button, the allow text the deny button, and
		 * the ask text the allow button. Text that matches none of the three leaves the colors
		 * left on the recycled view.
		 */
		public void applyStatusStyle(int position, ViewHolder holder) {
			if (flags.get(position).status.equals(getResources().getString(R.string.permission_dialog_item_deny))) {
				holder.statusText.setTextColor(getResources().getColor(R.color.comment_bg_green));
				holder.askLayout.setBackgroundColor(getResources().getColor(R.color.sec_check_item_bg_pressed));
				holder.allowLayout.setBackgroundColor(getResources().getColor(R.color.sec_check_item_bg));
				holder.denyLayout.setBackgroundColor(getResources().getColor(R.color.sec_check_item_bg));
			} else if (flags.get(position).status.equals(getResources().getString(R.string.permission_dialog_item_allow))) {
				holder.statusText.setTextColor(getResources().getColor(R.color.comment_bg_red));
				holder.askLayout.setBackgroundColor(getResources().getColor(R.color.sec_check_item_bg));
				holder.allowLayout.setBackgroundColor(getResources().getColor(R.color.sec_check_item_bg));
				holder.denyLayout.setBackgroundColor(getResources().getColor(R.color.sec_check_item_bg_pressed));
			} else if (flags.get(position).status.equals(getResources().getString(R.string.permission_dialog_item_ask))) {
				holder.statusText.setTextColor(getResources().getColor(R.color.comment_bg_yellow));
				holder.askLayout.setBackgroundColor(getResources().getColor(R.color.sec_check_item_bg));
				holder.allowLayout.setBackgroundColor(getResources().getColor(R.color.sec_check_item_bg_pressed));
				holder.denyLayout.setBackgroundColor(getResources().getColor(R.color.sec_check_item_bg));
			}
		}
		
		class ViewHolder {
			LinearLayout headerLayout;
			LinearLayout checkedLayout;
			LinearLayout allowLayout;
			LinearLayout denyLayout;
			LinearLayout askLayout;
			ImageView iconView;
			ImageView arrowView;
			TextView nameText;
			TextView statusText;
			TextView headerTitle;
			TextView headerCount;
		}
		
		public View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each button stores a code and its label together: the allow button stores 1 with
				// the ask label, the deny button 2 with the allow label, and the ask button 0 with
				// the deny label. applyStatusStyle reads that label afterwards.
				int position = (Integer)v.getTag();
				if (!permissionManager.isEnable()) {
					Toast.makeText(PermissionSingleListActivity.this, getResources().getString(R.string.permission_no_open), Toast.LENGTH_SHORT).show();
				} else {
					switch (v.getId()) {
					case R.id.tv_confirm_allow:
						flags.get(position).status = getResources().getString(R.string.permission_dialog_item_ask);
						applyPermission(permissionManager, itemsReadyToSort.get(position), anchor, 1);
						break;
						
					case R.id.tv_confirm_deny:
						flags.get(position).status = getResources().getString(R.string.permission_dialog_item_allow);
						applyPermission(permissionManager, itemsReadyToSort.get(position), anchor, 2);
						break;
						
					case R.id.tv_confirm_ask:
						flags.get(position).status = getResources().getString(R.string.permission_dialog_item_deny);
						applyPermission(permissionManager, itemsReadyToSort.get(position), anchor, 0);
						break;


					default:
						break;
					}
					// Any choice closes every row before the list redraws.
					for(Flag flag : flags) {
						flag.checked = true;
					}
					adapter.notifyDataSetChanged();
				}
			}
		};

		/*
		 * 设置权限状态。
		 */
		final void applyPermission(PermissionManager permissionManager, PermissionTableItem item, int rid, int status) {
			// The anchor 7 slot is linked to slot 8: index 8 receives the same status first, then
			// the requested slot is written. Each slot is written both by uid and by the full
			// item.
			if (anchor == 7) {
				permissionManager.updatePermissionTable(item.mUid, 8, status);
				item.mRids[8] = status;
				permissionManager.updatePermissionTable(item);
			}
			permissionManager.updatePermissionTable(item.mUid, rid, status);
			item.mRids[rid] = status;
			permissionManager.updatePermissionTable(item);
		}

	}

	/**
	 * A Boolean object is used for checked; it is always set to true in initData before the row
	 * can be drawn.
	 */
	static class Flag {
		public Boolean checked;
		public int rid;
		public String name;
		public String status;
		public Drawable icon;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Tapping a closed row opens it and closes all others, so at most one row is open. Tapping
		// the open row closes all rows.
		if(flags.get(position).checked){
			flags.get(position).checked = false;
			for(int i=0;i<flags.size();i++) {
				if(i==position) {
					continue;
				} else {
					flags.get(i).checked = true;
				}
			}
		} else {
			for(int i=0;i<flags.size();i++) {
			flags.get(i).checked = true;
		}
		}
		adapter.notifyDataSetChanged();
	}
}
