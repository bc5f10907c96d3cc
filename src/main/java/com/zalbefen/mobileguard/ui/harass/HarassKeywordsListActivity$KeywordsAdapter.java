/*
 * Feeds the keyword list view from a list of keyword items held by reference; setKeywords replaces
 * that list and the activity then calls notifyDataSetChanged. Row views are inflated once and
 * reused through a view holder kept in each view's tag.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.pandora.KeywordItem;

import java.util.List;

/**
 * 
 * 关键字适配器
 * 
 */
class HarassKeywordsListActivity$KeywordsAdapter extends BaseAdapter {
	final HarassKeywordsListActivity activity;
	private List<KeywordItem> items;

	public HarassKeywordsListActivity$KeywordsAdapter(HarassKeywordsListActivity activity,
			List items) {
		super();
		this.activity = activity;
		this.items = items;
	}

	public void setKeywords(List<KeywordItem> items) {
		this.items = items;
	}

	/**
	 * 获取项数目
	 * 
	 * @return 条数
	 */
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so a row's id changes when an earlier keyword is deleted.
		return position;
	}

	/**
	 * 获取项列表视图
	 * 
	 * @return 获取项列表视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HarassKeywordsListActivity$KeywordsAdapter$ViewHolder holder;
		if (convertView == null) {
			// Tagged with its holder below, so later calls that receive this view as convertView
			// take the else branch.
			convertView = this.activity.getLayoutInflater().inflate(R.layout.list_item_harass_keywords, null);

			holder = new HarassKeywordsListActivity$KeywordsAdapter$ViewHolder(this);
			holder.titleText = ((TextView) convertView.findViewById(R.id.title_keywordsm));

			holder.deleteButton = ((Button) convertView.findViewById(R.id.btn_delete));
			convertView.setTag(holder);
		} else {
			holder = (HarassKeywordsListActivity$KeywordsAdapter$ViewHolder) convertView.getTag();
		}

		KeywordItem keywordItem = this.items.get(position);
		holder.titleText.setText(keywordItem.keyword);

		// Set again on every call because a recycled row may have shown another keyword; the new
		// listener captures this row's item for deletion.
		holder.deleteButton.setOnClickListener(new HarassKeywordsListActivity$KeywordsAdapter$1(this, keywordItem));
		return convertView;
	}
}
