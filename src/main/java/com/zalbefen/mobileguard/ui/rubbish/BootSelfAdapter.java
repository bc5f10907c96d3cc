/*
 * Backs a list of apps with one checkbox per row for the app's auto-boot setting. Clicking a
 * checkbox records the choice in two private preference files: one lists apps banned from booting,
 * the other lists apps allowed to wake. It then passes the new state to IAutoBootHelper and
 * redraws the list. The preference records are keyed by the entry's label, while the row text and
 * the helper call use the package name. The entries list is the caller's own object, and each
 * entry's flag is changed in place.
 */
package com.zalbefen.mobileguard.ui.rubbish;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.optimize.OptimizeAppEntry;
import com.tencent.tmsecure.module.optimize.IAutoBootHelper;

import java.util.ArrayList;

public class BootSelfAdapter extends BaseAdapter {
	// 上下文引用
	Context context;
	private LayoutInflater inflater;
	// 模型集合
	ArrayList<OptimizeAppEntry> entries;
	// AutoBootHelper
	IAutoBootHelper autoBootHelper;

	/**
	 * Name of the preference file for banned apps, in which each recorded key maps to false.
	 */
	private static final String PREF_TAG = "boot_ban_app_list";
	private SharedPreferences bootBanPrefs = null;

	/**
	 * Name of the preference file for apps allowed to wake, in which each recorded key maps to
	 * true.
	 */
	private static final String AWAKEN_TAG = "awaken_app_list";
	private SharedPreferences awakenPrefs = null;

	private SharedPreferences.Editor prefsEditor = null;

	RubbishMainActivity activity;

	/**
	 * 清空标记，取消禁用此应用的自动启动
	 * 
	 * @param myContext
	 * @param packageName
	 */
	public static void clearBootBan(Context myContext, String packageName) {
		// The removal is committed at once and its result is not checked.
		SharedPreferences.Editor prefsEditor = myContext
				.getSharedPreferences(PREF_TAG, Context.MODE_PRIVATE).edit();
		prefsEditor.remove(packageName).commit();
	}

	/**
	 * 标记不允许自动启动，并清除可自动启动的标记，写入成功返回true
	 * 
	 * @param packageName
	 * @return 成功或失败
	 */
	final boolean banAutoBoot(String packageName) {
		// The awaken mark is removed before the ban is written; only the commit result of the ban
		// is returned.
		this.bootBanPrefs = this.context.getSharedPreferences(PREF_TAG, Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = this.bootBanPrefs.edit();
		clearAwaken(context, packageName);
		return prefsEditor.putBoolean(packageName, false).commit();
	}

	// 标记可以自动启动
	/**
	 * 清空标记
	 * 
	 * @param myContext
	 * @param packageName
	 */
	public static void clearAwaken(Context myContext, String packageName) {
		SharedPreferences.Editor prefsEditor = myContext.getSharedPreferences(
				AWAKEN_TAG, Context.MODE_PRIVATE).edit();
		prefsEditor.remove(packageName).commit();
	}

	final void markAwaken(Context myContext, String packageName) {
		// Reassigns the awakenPrefs field on every call and commits true for the key.
		this.awakenPrefs = myContext.getSharedPreferences(AWAKEN_TAG, Context.MODE_PRIVATE);
		this.awakenPrefs.edit().putBoolean(packageName, true).commit();
	}

	public BootSelfAdapter(Context context,
			ArrayList<OptimizeAppEntry> entries, IAutoBootHelper autoBootHelper,
			RubbishMainActivity activity) {
		// 获取上下文
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.entries = entries;
		this.autoBootHelper = autoBootHelper;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// 需要显示的条目数量
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		// 指定位置的数据对象
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		// 指定位置的ID
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A row view is inflated only when there is none to reuse; its holder is kept as the
		// view's tag so that lookups happen once per view.
		if (convertView == null) {
			// holder is an instance field reassigned on every call; the click listener below
			// captures position, not holder.
			holder = new ViewHolder();
			// 填充item布局
			convertView = inflater.inflate(R.layout.activity_rubbish_item_boot,
					null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.check_item);

			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			// 返回holder
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 取出数据对象
		final OptimizeAppEntry entry = entries.get(position);
		holder.checkBox.setChecked(entry.autoBoot);
		holder.iconView.setImageDrawable(entry.icon);
		holder.nameView.setText(entry.packageName);
		// 点击切换自动启动状态
		holder.checkBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				OptimizeAppEntry clickedEntry = entries.get(position);
				String label = clickedEntry.label;
				// When the flag is on, the flag turns off only if the ban commit succeeds; if the
				// commit fails, the flag stays true, and the helper call below still gets true.
				if (clickedEntry.autoBoot) {
					Boolean ret = banAutoBoot(label);
					if (!ret) {
						Toast.makeText(context, "操作失败", Toast.LENGTH_LONG).show();
					}else{
						clickedEntry.autoBoot = !clickedEntry.autoBoot;
						
					}
					
					
				} else {
					// When the flag is off, the ban is cleared and the awaken mark is written, and
					// the flag turns true without either commit being checked.
					clearBootBan(context, label);
					markAwaken(context, label);
					clickedEntry.autoBoot = !clickedEntry.autoBoot;

				}
				autoBootHelper.setAutoBootEnable(clickedEntry.packageName, clickedEntry.autoBoot);
				// Redraws the rows so each checkbox shows its entry's updated flag.
				notifyDataSetChanged();

			}
		});
		return convertView;
	}

	ViewHolder holder = null;

	// listview缓存类
	class ViewHolder {
		TextView nameView;
		CheckBox checkBox;
		ImageView iconView;
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			int rID = msg.what;
		}
	};

}
