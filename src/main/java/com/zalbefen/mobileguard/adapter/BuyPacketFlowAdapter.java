/*
 * Feeds a list of flow-package rows. Each row shows a group header only where the group name
 * changes, plus a title, a flow amount, a two-button radio group and a buy button. Each product's
 * radio choice is kept in preferences under a product id chosen by row position. The buy listener
 * and its nested callbacks share this adapter's context, preferences and one progress dialog,
 * which they create when it is null.
 */
package com.zalbefen.mobileguard.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.ConfigManager.LoginConfigguration;
import com.zalbefen.mobileguard.ui.selfservice.entity.ItemEntity;
import com.zalbefen.mobileguard.ui.traffic.BuyPacketFlowUtil;
import com.zalbefen.mobileguard.ui.traffic.RadioSharedPreferences;

import java.util.List;

public class BuyPacketFlowAdapter extends BaseAdapter{

	/**
	 * This dialog is shared by order requests from every row; the listeners create it when null
	 * and the reply callbacks dismiss it.
	 */
	ProgressDialog progressDialog;
	private List<ItemEntity> items;
	Context context;
	
	private int selectedIndex = -1;
	private int pendingIndex = -1;
	RadioSharedPreferences preferences = new RadioSharedPreferences();
	private BuyPacketFlowUtil flowUtil = null;
	private ConfigManager.LoginConfigguration loginConfig;
	
	public BuyPacketFlowAdapter(ProgressDialog progressDialog,List<ItemEntity> items,Context context){
		flowUtil = new BuyPacketFlowUtil(context);
		this.items = items;
		this.context = context;
		this.progressDialog = progressDialog;
	}
	
	
	/**
	 * Returns true for position 0 and for any row whose group name differs from the previous
	 * row's. A null item or null group name on either side counts as not a start. Example: groups
	 * A, A, B give true, false, true.
	 */
	private boolean isGroupStart(int position) {
        boolean isStart = false;
        // 第一个位置，就是头部的起始
        if (position == 0) {
            isStart = true;
        }
        // 如果小于0，表示的就是错误的位置值
        else if (position < 0) {
            isStart = false;
        }
        // 其他正常位置需要专门进行判断
        else{
            ItemEntity currentBean = (ItemEntity) getItem(position);
            ItemEntity lastBean = (ItemEntity) getItem(position - 1);
            if (currentBean != null && lastBean != null) {
                String current = currentBean.getGroupName();
                String last = lastBean.getGroupName();
                // 如果两个分组不一致，就表示是一个分组的起始位置
                if (last != null && current != null) {
                    isStart = !current.equals(last);
                }
            }
        }
        return isStart;
    }

	@Override
	public int getCount() {
		return this.items != null ? this.items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end give null instead of throwing.
		return (this.items != null && position < getCount()) ? this.items.get(position) : null;
	}

	

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final BuyPacketFlowAdapter$ViewHolder holder;
		if (convertView == null) {
            holder = new BuyPacketFlowAdapter$ViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.traffic_list_item_view, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.title_text);
            holder.flowText = (TextView) convertView.findViewById(R.id.flow_text);
            holder.buyButton = (TextView) convertView.findViewById(R.id.buy_button);
            holder.radioButton0 = (RadioButton) convertView.findViewById(R.id.radiobutton0);
            holder.radioButton1 = (RadioButton) convertView.findViewById(R.id.radiobutton1);
            holder.radioGroup = (RadioGroup) convertView.findViewById(R.id.radiogroup);
            holder.headerText = (TextView) convertView.findViewById(R.id.item_addfriend_text);
            
            convertView.setTag(holder);
        } else {
            // 有直接获取ViewHolder
            holder = (BuyPacketFlowAdapter$ViewHolder) convertView.getTag();
        }
        final ItemEntity mlrlxbean = items.get(position);
       holder.headerText.setText(mlrlxbean.getGroupName());
        holder.titleText.setText(mlrlxbean.getTitle());
        // The flow text cycles by position: rows 0, 1, 2, 3 show 100M, 300M, 500M, 100M.
        String[] flowText =  new String[]{"100M","300M","500M"};
        holder.flowText.setText(flowText[position%3]);
        // Product ids come from a fixed twelve-entry array indexed by position, so binding row 12
        // or later throws ArrayIndexOutOfBoundsException.
        final String productId = new String[]{"10009","10013","10039","2523","1412","1413","10053","10038","10040","10062","1667","7525"}[position].toString();
        // The listener is cleared before check(), so restoring the saved choice on a recycled row
        // does not fire the old listener and overwrite a product's stored option.
        holder.radioGroup.setOnCheckedChangeListener(null);
        // Only a stored "1" selects the second button; any other value, including the default "0",
        // selects the first.
        holder.radioGroup.check("1".equals(preferences.loadString(context, productId, "0")) ? R.id.radiobutton1 : R.id.radiobutton0);
        holder.radioGroup.setOnCheckedChangeListener(new BuyPacketFlowAdapter$1(this, productId));
        
        if(isGroupStart(position)){
        	holder.headerText.setText(mlrlxbean.getGroupName());
        	holder.headerText.setVisibility(View.VISIBLE);
        }else{
        	holder.headerText.setVisibility(View.GONE);
        }
        
        // The config is fetched on every bind. Its phone number serves as the user token, and an
        // empty one sends a buy click to the login screen.
        loginConfig = ConfigManager.getLoginConfig(context);
		final String userToken = loginConfig.getPhoneNum();
		// Every request from this list uses order type "1".
		final String orderType = "1";
		
		// This value is captured for the listener, which loads the preference again itself when
		// clicked.
		String str = preferences.loadString(context, productId, "0");
		//默认为0
		final String savedOption = str;
        holder.buyButton.setOnClickListener(new BuyPacketFlowAdapter$ProductOrderListener(this, userToken, productId, orderType, savedOption));
		
		return convertView;
	}

}
