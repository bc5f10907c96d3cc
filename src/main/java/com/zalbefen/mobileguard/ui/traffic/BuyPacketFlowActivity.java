package com.zalbefen.mobileguard.ui.traffic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.adapter.BuyPacketFlowAdapter;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.selfservice.entity.ItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Data package purchase screen, opened from the monthly report when use runs above the budget.
 * Lists the packages that BuyPacketFlowAdapter orders (three sizes in each group).
 */
public class BuyPacketFlowActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_packet_flow);
		TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(getString(R.string.buy_packet_title));
		titleBar.setLeftButton(getString(R.string.Generic_Return), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		List<ItemEntity> items = new ArrayList<ItemEntity>();
		String[] sizes = getResources().getStringArray(R.array.buy_packet_sizes);
		for (String group : getResources().getStringArray(R.array.buy_packet_groups)) {
			for (String size : sizes) {
				items.add(new ItemEntity(group, group + " " + size));
			}
		}
		ListView listView = (ListView) findViewById(R.id.buy_packet_list);
		listView.setAdapter(new BuyPacketFlowAdapter(new ProgressDialog(this), items, this));
		listView.setEmptyView(findViewById(R.id.buy_packet_empty));
	}
}
