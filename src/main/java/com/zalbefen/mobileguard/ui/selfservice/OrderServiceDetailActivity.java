/*
 * Shows an order detail screen with a title bar and a list of thirteen fixed sample entries. The
 * title bar's left button closes the screen. onCreate sets the layout, creates the entry list,
 * looks up the views, fills the list and then gives it to the adapter. This order matters because
 * the view lookups need the layout, and initData needs the list to exist.
 */
package com.zalbefen.mobileguard.ui.selfservice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.selfservice.adapter.OrderServiceDetailAdapter;
import com.zalbefen.mobileguard.ui.selfservice.entity.OrderDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderServiceDetailActivity extends Activity {

	private Context context;
	private List<OrderDetailEntity> entities;
	private OrderServiceDetailAdapter adapter;
	private TitleBar titleBar;
	/**
	 * Finishing the activity removes it and returns to the screen beneath it in the back stack.
	 */
	View.OnClickListener backClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	
	private TextView topTextView;
	private TextView bottomTextView;
	
	private ListView listView;
	/**
	 * Appends the thirteen entities in the order they are declared, which is the order the list
	 * shows them. entities must already exist, or the first add throws a NullPointerException.
	 */
	private void initData(){
		OrderDetailEntity entity = new OrderDetailEntity("fvcx1","fdsds","fdsaf","fdss");
		OrderDetailEntity entity1 = new OrderDetailEntity("fvcx1","fdscx","fdssdf","fszds");
		OrderDetailEntity entity2 = new OrderDetailEntity("fvcx2","fdes","fdcxsf","fxds");
		OrderDetailEntity entity3 = new OrderDetailEntity("fvcx2","fdsre","fddsf","fds");
		OrderDetailEntity entity4 = new OrderDetailEntity("fvcx2","fdsw","fds67f","fdzs");
		OrderDetailEntity entity5 = new OrderDetailEntity("fvcx2","fdsyh","fds67f","fxds");
		OrderDetailEntity entity6 = new OrderDetailEntity("fvcx4","fdshhjh","f67dsf","cfds");
		OrderDetailEntity entity7 = new OrderDetailEntity("fvcx4","fdjhs","fds67f","fdvs");
		OrderDetailEntity entity8 = new OrderDetailEntity("fvcx4","fdhs","fdsyuf","fdbs");
		OrderDetailEntity entity9 = new OrderDetailEntity("fvcx5","fhjds","fudsf","fnds");
		OrderDetailEntity entity10 = new OrderDetailEntity("fvcx5","fdvs","fdsyuf","fdms");
		OrderDetailEntity entity11 = new OrderDetailEntity("fvcx5","fdnbs","fdsjhf","fgdds");
		OrderDetailEntity entity12 = new OrderDetailEntity("fvcx5","fdxcs","fdsnmf","fdss");
		
		entities.add(entity);
		entities.add(entity1);
		entities.add(entity2);
		entities.add(entity3);
		entities.add(entity4);
		entities.add(entity5);
		entities.add(entity6);
		entities.add(entity7);
		entities.add(entity8);
		entities.add(entity9);
		entities.add(entity10);
		entities.add(entity11);
		entities.add(entity12);
	}

	/**
	 * Must run after setContentView, because findViewById searches the inflated layout and returns
	 * null before it.
	 */
	private void initViewData(){
		titleBar = (TitleBar)findViewById(R.id.rl_order_detail_title);
		titleBar.setLeftButton(null, backClickListener);
		titleBar.hideRightButton();
		
		topTextView = (TextView)findViewById(R.id.tv_order_detail_top);
		bottomTextView = (TextView)findViewById(R.id.tv_order_detail_bottom);
		listView = (ListView)findViewById(R.id.lv_order_detail);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		context = this;
		
		// Created before initData, because initData appends to this list.
		entities = new ArrayList<OrderDetailEntity>();
		initViewData();
		initData();
		// The adapter is built after the list is filled, so all thirteen rows show on the first
		// layout.
		adapter = new OrderServiceDetailAdapter(context,entities);
		listView.setAdapter(adapter);
		
	}

}
