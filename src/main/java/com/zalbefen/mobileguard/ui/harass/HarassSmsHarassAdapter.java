/*
 * Shows blocked SMS history rows with a formatted time, the sender number, the stored label and a
 * "blocked" label built from the row's protocol. Selection state lives in three places that the
 * listeners keep in step: each SmsHistory's blocked flag, which drives its checkbox, the
 * selectedHistories list, and the allSelected flag mirrored on the select-all CheckBox the caller
 * supplies. Tapping a row toggles one item and tapping the select-all box sets or clears all of
 * them; both then call notifyDataSetChanged so every checkbox is redrawn from the flags. Checkbox
 * visibility depends on setEditMode and on the static mode in HarassSmsChatActivity.
 */
package com.zalbefen.mobileguard.ui.harass;

import com.zalbefen.mobileguard.R;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.module.pandora.SmsHistory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HarassSmsHarassAdapter extends BaseAdapter{
	public interface IMsgViewType {
	}
		static class ViewHolder {
			ImageView icon;
			public TextView date;
			public TextView message;
			public TextView name;
			public TextView label;
			public boolean enabled = true;
			public CheckBox checkBox;
		}
	public Boolean allSelected = false;	//是否全选
	private Context context ;
	List<SmsHistory> histories;
	private LayoutInflater inflater;
	public CheckBox selectAllBox;
	public List<SmsHistory> selectedHistories;
	private IntentFilter filter;  
    MyharassSmsBroadCastReceiver receiver; 
	private String categoryLabel;
	class MyharassSmsBroadCastReceiver extends BroadcastReceiver{
        final HarassSmsHarassAdapter adapter;  
        MyharassSmsBroadCastReceiver(HarassSmsHarassAdapter adapter){  
            this.adapter = adapter;  
        }

		@Override
		public void onReceive(Context context, Intent intent) {
		}
    }
	
	public HarassSmsHarassAdapter(Context context, List<SmsHistory> histories,CheckBox selectAllBox) {
		super();
		this.histories = histories;
		inflater = LayoutInflater.from(context);
		//注册广播接受者
        filter = new IntentFilter(HarassSmsChatActivity.packageName);
        receiver = new MyharassSmsBroadCastReceiver(this);  
        context.registerReceiver(receiver, filter);
        selectedHistories = new ArrayList<SmsHistory>();
        this.context = context ;
        this.selectAllBox = selectAllBox;
	}
	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		notifyDataSetChanged();
	}
	private boolean editMode;
	
	/**
	 * Writes its result into the categoryLabel field instead of returning it, so getView reads the
	 * field right after each call. Protocol 5 gives the blocked text followed by the
	 * global-category text; 4 and any value not listed fall through to the call-category text.
	 */
	private void setCategoryLabel(int protocol, Context context){
		switch(protocol){
	    	case 0:
	    		categoryLabel =context.getString(R.string.blocked)+ context.getString(R.string.block_cat_all);
	    		break;
	    	case 1:
	    		categoryLabel =context.getString(R.string.blocked)+ context.getString(R.string.block_cat_phrase);
	    		break;
			case 2:
				categoryLabel =context.getString(R.string.blocked)+ context.getString(R.string.block_cat_constant);
				break;
	    	case 3:
	    		categoryLabel =context.getString(R.string.blocked) + context.getString(R.string.block_cat_category);
	    		break;
	    	case 5:
	    		categoryLabel =context.getString(R.string.blocked) + context.getString(R.string.block_cat_global);
	    		break;
	    	case 6:
	    		categoryLabel =context.getString(R.string.blocked) + context.getString(R.string.block_phoneme);
	    		break;
	    	
			default:
				categoryLabel =context.getString(R.string.blocked)+ context.getString(R.string.block_cat_call);
	    		break;
    	}
	}
	
	@Override
	public int getCount() {
		return histories.size();
	}

	@Override
	public Object getItem(int position) {
		return histories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SmsHistory history = histories.get(position);
		
		if(null == convertView) {
				convertView = inflater.inflate(R.layout.g_item_chatting_from_msg, null);
			
			ViewHolder holder = new ViewHolder() ;
			holder.date = (TextView) convertView.findViewById(R.id.tv_chatcontent_time);
			holder.label = (TextView) convertView.findViewById(R.id.tv_block_label);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_call_harass);
			holder.checkBox= (CheckBox) convertView.findViewById(R.id.selected_cb);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.message = (TextView) convertView.findViewById(R.id.tv_chatcontent);
			convertView.setTag(holder);
		}

		ViewHolder holder = (ViewHolder) convertView.getTag();
		// Date takes milliseconds since the epoch; the row shows month-day followed by 24-hour
		// hour:minute.
		SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
		holder.date.setText(format.format(new Date(history.getDate())));
		holder.name.setText(history.getNumber());
	    holder.message.setText(history.getLabel());
	    setCategoryLabel(history.protocol,context);
	    holder.label.setText(categoryLabel);
	    
	    // Edit mode sets the default visibility; for category 1 rows the switch below overrides it
	    // from the activity's mode instead.
	    if(editMode)
			holder.checkBox.setVisibility(View.VISIBLE);
		else
			holder.checkBox.setVisibility(View.GONE);
	    
	    // The checkbox is set from the item's own flag on every bind, so a recycled view never
	    // keeps the previous row's tick.
	    holder.checkBox.setChecked(history.blocked);
	    
		// Only categories 0 and 1 change anything here; a category 1 row with mode 1 shows its
		// checkbox even outside edit mode, and with any other mode hides it even in edit mode.
		switch(histories.get(position).category) {	//根据不同的category 显示icon
		case 0:
			holder.icon.setVisibility(View.INVISIBLE);
			break;
		case 1:
			holder.icon.setVisibility(View.VISIBLE);
			if(HarassSmsChatActivity.mode == 1){
				holder.checkBox.setVisibility(View.VISIBLE);
			}else{
				holder.checkBox.setVisibility(View.GONE);
			}
			break;
		}
		
		
		//监听listView的每个item的点击事件
		convertView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// When HarassSmsChatActivity.mode is 2, category 1 rows count toward "all selected"
				// without being selected. Example: 10 rows, 3 of category 1 and 7 selected, checks
				// the select-all box.
				int whiteCount = 0;
				if(HarassSmsChatActivity.mode == 2){
				for(SmsHistory history : histories){
					if(history.category == 1){
						++whiteCount;
					}
				}
				}
				//选中的复选框
				history.blocked = !history.blocked;
				if(history.blocked)
					selectedHistories.add(history);
				else
					selectedHistories.remove(history);
				// Example with 5 rows and a mode other than 2: selecting the fifth row makes the
				// size 5 and ticks the select-all box; unticking any one row drops it to 4 and
				// clears the box.
				if((selectedHistories.size() == histories.size()) || (selectedHistories.size() + whiteCount == histories.size())){
					selectAllBox.setChecked(true);
					allSelected = true;
				}else{
					selectAllBox.setChecked(false);
					allSelected = false;
				}
				notifyDataSetChanged();
				
			}
			});
		//监听全选的按钮
		
		selectAllBox.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 全选的Boolean
				if(allSelected == false){
					// Clearing first keeps addAll from adding items already in the list a second
					// time.
					selectedHistories.clear();
					for(SmsHistory history : histories)
						history.blocked = true;
					//把新的selectedSmsHistories重新加载
					selectedHistories.addAll(histories);
					allSelected = true;
				}else{
					for(SmsHistory history : histories)
						history.blocked = false;
					selectedHistories.removeAll(histories);
					selectedHistories.clear();
					allSelected = false;
				}
				notifyDataSetChanged(); 
			}
		});
		return convertView;
	}
	
	@Override
	public int getViewTypeCount() {
		return 2 ;
	}

	
}
