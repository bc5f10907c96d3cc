/*
 * Lists the stored keywords, with an add dialog and a delete confirmation for each row. onCreate
 * fetches the keywords service before initUI, because initUI reads the keywords to build the
 * adapter, and runs initUI before initData, which needs the empty view and the adapter. initData
 * is the single refresh path: the add and delete listeners call it after each change to reload
 * from the service. The dialogs and keywordInput are package-visible so that those listener
 * classes can reach them.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.KeywordsService;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.pandora.KeywordItem;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键字显示列表活动
 *
 */
public class HarassKeywordsListActivity extends BaseActivity implements
		View.OnClickListener {

	LinearLayout emptyView; // 列表为空提示
	/**
	 * Set only inside onCreateDialog, that is, once the add button has first been pressed.
	 */
	EditText keywordInput; // 关键字输入框
	private ListView listView; // 关键字列表视图
	KeywordsService keywordsService; // 关键字数据库服务
	private TitleBar titleBar; // 标题栏
	private ButtonAll addButton; // 添加按钮
	private HarassKeywordsListActivity$KeywordsAdapter adapter; // 列表项适配器
	private List<KeywordItem> keywords = new ArrayList<KeywordItem>(); // 关键字列表

	DialogFactory addDialog; // 增加对话框
	DialogFactory deleteDialog; // 删除确认对话框

	/**
	 * 初始化列表
	 */
	final void initData() {
		// Reloaded from the service each time rather than edited in place, so the list matches
		// storage after any add or delete.
		keywords = this.keywordsService.getKeywordItems();
		if (keywords.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.INVISIBLE);
		}
		adapter.setKeywords(keywords);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 默认 onClick 监听器
	 */
	@Override
	public void onClick(View buttonView) {
		switch (buttonView.getId()) {
		case R.id.btn_add:
			// showDialog builds the dialog through onCreateDialog on first use and then reuses it,
			// so the add dialog and its input field are created once.
			showDialog(0);
			break;
		case R.id.backward:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_harass_keywords_list);
		keywordsService = KeywordsService.getInstance(this);
		initUI();
		initData();
	}

	@Override
	protected Dialog onCreateDialog(int id) {

		// The id is ignored; every dialog requested here is the keyword add dialog.
		addDialog = new DialogFactory(this);
		addDialog.setTitle(R.string.key_add);
		View v = getLayoutInflater().inflate(
				R.layout.dialog_edit_text, null);
		keywordInput = (EditText) v
				.findViewById(R.id.et_dialog_keyword);

		addDialog.leftButton
				.setOnClickListener(new HarassKeywordsListActivity$2(this));

		addDialog.middleButton
				.setOnClickListener(new HarassKeywordsListActivity$3(this));
		v.findViewById(R.id.tv_tip_list_insert)
				.setVisibility(View.GONE);
		v.findViewById(R.id.tv_tip_list_insert_number)
				.setVisibility(View.GONE);

		addDialog.setCustomView(v);
		// Closing by an outside touch skips the middle button's clearing, so any typed text is
		// still there on the next showing.
		addDialog.setCanceledOnTouchOutside(true);

		return addDialog;
	}

	/**
	 * 初始化界面
	 */
	private void initUI() {
		emptyView = (LinearLayout) findViewById(R.id.empty_list_harass_keywords);
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.hideRightButton();
		titleBar.setLeftButton(getResources().getString(R.string.back),
				new HarassKeywordsListActivity$1(this));

		addButton = (ButtonAll) findViewById(R.id.btn_add);
		addButton.setTitle(getResources().getString(R.string.key_add));
		addButton.setOnClickListener(this);
		keywords = keywordsService.getKeywordItems();

		listView = (ListView) findViewById(R.id.lv_keyword);
		adapter = new HarassKeywordsListActivity$KeywordsAdapter(this, keywords);
		listView.setAdapter(adapter);
	}
}
