/*
 * Shows a fixed list of six recommended apps. onCreate sets the layout and then calls initView,
 * which points the title bar's back tip at a listener that closes the screen. initView then builds
 * one ApplicaTcEntry per slot from the parallel icons and names arrays and hands that list to
 * ApplicaTclistAdapter for the ListView. Nothing is loaded at runtime, so the rows are exactly
 * what these two arrays hold.
 */
package com.zalbefen.mobileguard.ui.applinmanager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.applinmanager.adapter.ApplicaTclistAdapter;
import com.zalbefen.mobileguard.ui.applinmanager.entry.ApplicaTcEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 软件推荐
 */
public class ApplicaTcListActivity extends Activity {
	private TitleBar titleBar;
	private ListView listView;
	private List<ApplicaTcEntry> entries;
	private ApplicaTclistAdapter listAdapter;
	private Context context;
	/**
	 * Read in step with names by the same index, and the loop length comes from this array, so
	 * names needs at least as many items or initView throws ArrayIndexOutOfBoundsException; both
	 * hold six.
	 */
	private int[] icons = {R.drawable.appmanger_detail_recommend_selector_bg,
			R.drawable.detail_recommend_again_bg_selector,
			R.drawable.appmanger_detail_recommend_selector_bg,
			R.drawable.detail_recommend_again_bg_selector,
			R.drawable.appmanger_detail_recommend_selector_bg,
			R.drawable.detail_recommend_again_bg_selector};
	private String[] names = { "应用宝", "捕鱼达人", "唱吧", "千千动听", "灵境传奇", "大话西游" };


	// 返回监听
	View.OnClickListener backClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_recommend_list_layout);

		// Must follow setContentView, because the findViewById calls inside initView only find
		// views once the layout is inflated.
		initView();
	}
	private void initView() {
		//标题栏
		this.context=this;
		titleBar = (TitleBar) findViewById(R.id.app_recomm_detail_title);
		titleBar.addTip(null, backClickListener);
		
		listView = (ListView) findViewById(R.id.softwore_again_listview);
		// Each entry gets only a name and an icon resource; its other fields keep their defaults.
		entries=new ArrayList<ApplicaTcEntry>();
		for(int i=0;i< icons.length;i++){
			ApplicaTcEntry tc=new ApplicaTcEntry();
			tc.setAppName(names[i]);
			tc.setImageRes(icons[i]);
			entries.add(tc);
		}
		// The adapter gets this same list, so later changes to entries show up in the ListView
		// after notifyDataSetChanged.
		listAdapter=new ApplicaTclistAdapter(context, entries);
		listView.setAdapter(listAdapter);
	}
}
