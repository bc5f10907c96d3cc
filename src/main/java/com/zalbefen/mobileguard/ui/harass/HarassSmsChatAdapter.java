/*
 * Binds a list of chat entities to two row layouts, an incoming bubble and an outgoing bubble,
 * chosen by each entity's message type. getItemViewType and getViewTypeCount tell the ListView to
 * keep the two kinds apart, so a recycled view passed to getView was built from the same layout as
 * the row it now shows. Each new row stores its looked-up TextViews in a ViewHolder tag, and every
 * call, new or recycled, refills date, name and message from the entity.
 */
package com.zalbefen.mobileguard.ui.harass;

import com.zalbefen.mobileguard.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbefen.mobileguard.entry.HarassSmsChatEntity;

import java.util.List;

public class HarassSmsChatAdapter extends BaseAdapter {
	
	private List<HarassSmsChatEntity> entities;
	private LayoutInflater inflater;

	public HarassSmsChatAdapter(Context context, List<HarassSmsChatEntity> entities) {
		this.entities = entities;
		this.inflater = LayoutInflater.from(context);
	}
	
	public interface IMsgViewType {
	}

	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever items are removed or reordered.
		return position;
	}
	
	public int getViewTypeCount(){  
        return 2;  
    }
	
	@Override
	public int getItemViewType(int position){  
        HarassSmsChatEntity entity = entities.get(position);
        // 0 for incoming messages, 1 for outgoing ones
        return entity.getMsgType() ? 0 : 1;  
    }  
	
	static class ViewHolder {
		public TextView date;
		public TextView message;
		public TextView name;
		public boolean msgType = true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HarassSmsChatEntity entity = entities.get(position);
		
		// True means incoming; this picks the from-msg layout only when a new view is inflated,
		// since a recycled view already matches the row's type.
		boolean isIncomeMsg = (entity.getMsgType() == true);
		if(null == convertView) {
			if(isIncomeMsg) {
				convertView = inflater.inflate(R.layout.g_item_chatting_from_msg, null);
			}else {
				convertView = inflater.inflate(R.layout.g_item_chatting_to_msg, null);
			}
			
			ViewHolder viewHolder = new ViewHolder() ;
			viewHolder.date = (TextView) convertView.findViewById(R.id.tv_chatcontent_time);
			viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.message = (TextView) convertView.findViewById(R.id.tv_chatcontent);
    		viewHolder.msgType = isIncomeMsg;
			convertView.setTag(viewHolder);
		}

		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.date.setText(entity.getDate());
		holder.name.setText(entity.getName());
	    holder.message.setText(entity.getMessage());
		
		return convertView ;
	}

	}
