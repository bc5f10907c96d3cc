/*
 * Shows the intercepted-call list of the harassment screen, with a count, an empty-state view, and
 * buttons to report a call and to clear the list. A background task loads the records, sorted
 * newest first, into callHistories. A parallel flags list holds each row's display strings, read
 * state and expanded state. The adapter renders flags but indexes callHistories by the same
 * position. onResume reloads and registers for history changes, and onPause unregisters. The
 * adapter's mark dialog calls saveNumberRemark, reportNumber and addBlackList.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.NotificationUtils;
import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.ContactService;
import com.zalbefen.mobileguard.biz.harass.NumberRemarkService;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.entry.Flag;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.module.pandora.NumberRemark;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.module.statistics.StatisticsType;
import com.zalbefen.mobileguard.module.web.NumberReport;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.util.PhoneUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/** 骚扰拦截中的通话记录列表页面 */
public class HarassCallFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, IDataChangedListener{
	CallHistoryService callHistoryService;
	RegionsService regionsService;
	ListView listView;
	Context context;
	Context appContext;
	ContactService contactService;
	/**
	 * Stored records, in the same order and of the same length as flags. Null until the first load
	 * or change callback assigns it.
	 */
	ArrayList<CallHistory> callHistories;
	/**
	 * One display entry per record: number, name, formatted time, type label, read state (0
	 * unread, 1 read), and flag, where true means collapsed.
	 */
	ArrayList<Flag> flags = new ArrayList<Flag>();
	/**
	 * Labels indexed by CallHistory.type. A type outside the array's range would throw while flags
	 * are built.
	 */
	private String[] callTypes;
	HarassCallFragment$TimeDownComprarator timeDownComparator;
	BlackListService blackListService;
	WhiteListService whiteListService;
	private SmsHistoryService smsHistoryService;
	LinearLayout emptyLayout;
	ProgressBar progressBar;
	TextView tvCallCount;
	/** 加入黑名单对话框*/
	DialogFactory optionDialog;
	/** 删除对话框*/
	DialogFactory deleteDialog;
	/**标记信息*/
	NumberRemarkService numberRemarkService;
	/** 用于加载标记对话框的布局*/
	LayoutInflater inflater;
	TextView tvBlockHint;
	RadioGroup rgBlockType;
	RadioButton rbType2,rbType3,rbType10,rbType14;
	CheckBox cbAlsoBlock;
	// 标记对话框的内容视图
	View optionView;
	// 这里使用SimpleDateFormate这个工具类将毫秒转化为规定格式的时间 ：yyyy-MM-dd HH:mm:ss
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	//栏目布局
	private View rootView;
		

    //ButtonAll, 清空记录和举报电话
	private ButtonAll btnReport;
	private ButtonAll btnDeleteAll;

	/**
	 * Created with the fragment and replaced on every reload. The handler and onItemClick notify
	 * whichever adapter the field holds at that moment.
	 */
	HarassCallFragment$callBlockAdapter adapter = new HarassCallFragment$callBlockAdapter(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Used later by onPostExecute and the report callback to format strings and show toasts.
		appContext = getActivity().getApplicationContext();
		rootView = inflater.inflate(R.layout.harass_frag_call, container, false);		
		// Init data handler 初始化数据库中的联系人和黑名单，白名单等
		context = getActivity();
		// Each service comes from getInstance and must be set before initViews runs and before
		// onResume starts the first reload.
		callHistoryService = CallHistoryService.getInstance(context);
		timeDownComparator = new HarassCallFragment$TimeDownComprarator(this);
		contactService = ContactService.getInstance(context);
		blackListService = BlackListService.getInstance(context);
		whiteListService = WhiteListService.getInstance(context);
		smsHistoryService = SmsHistoryService.getInstance(context);
		regionsService = RegionsService.getInstance(context);

		callTypes = getResources().getStringArray(R.array.call_string_array);
		// 菜单对话框的窗体布局
		this.inflater = getActivity().getLayoutInflater();
		numberRemarkService = NumberRemarkService.getInstance(getActivity());
		
		// init views
		initViews();
		//init dialog
		initDeleteDialog();
		return rootView;
	}
	/**
	 * Bound to the looper of the thread that constructs the fragment. Any message refreshes the
	 * count and the list, and what == 0 also toggles the empty layout by whether callHistories has
	 * rows. callHistories must be non-null when a message arrives.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			tvCallCount.setText(getString(R.string.call_count, callHistories.size()));
			switch (msg.what) {
			case 0:
				if (callHistories.size() > 0) {
					emptyLayout.setVisibility(View.INVISIBLE);
				} else {
					emptyLayout.setVisibility(View.VISIBLE);
				}
			}
			adapter.notifyDataSetChanged();
		}
	};
	private void initViews() {
		
		tvCallCount = (TextView) rootView.findViewById(R.id.tv_call_count);
		progressBar = (ProgressBar) rootView.findViewById(R.id.loading_progress);
		emptyLayout = (LinearLayout)rootView.findViewById(R.id.ll_empty_call_tip);//显示empty界面的

		btnReport = (ButtonAll) rootView.findViewById(R.id.btn_report);
		btnDeleteAll = (ButtonAll) rootView.findViewById(R.id.btn_deleteAll);
		//自定义组件属性
        btnReport.setIconResource(R.drawable.ic_web);
        btnReport.showIcon();
        btnDeleteAll.setIconResource(R.drawable.ic_block);
        btnDeleteAll.showIcon();
        
        progressBar = (ProgressBar) rootView.findViewById(R.id.loading_progress);
		btnReport.setTitle(getResources().getString(R.string.report_call_str));
		btnDeleteAll.setTitle(getResources().getString(R.string.clear_call));
		
		btnReport.setOnClickListener(this);
		btnDeleteAll.setOnClickListener(this);
		
		listView = (ListView) rootView.findViewById(R.id.lv_call_block);
		// A ListView keeps only one item-click listener, so the anonymous listener set on the next
		// call replaces this one and is the one that runs.
		listView.setOnItemClickListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v ,int position ,long id) {
				// The fragment's own onItemClick first saves the read state and opens the row.
				HarassCallFragment.this.onItemClick(parent, v, position, id);
				Intent intent = new Intent(context,
						HarassCallBlackMarkActivity.class);
				// The mark activity receives the whole flags list under isOpen and the clicked
				// number under num. Its result comes back with request code 0.
				intent.putParcelableArrayListExtra("isOpen", flags);
				intent.putExtra("num", flags.get(position).number);
				startActivityForResult(intent, 0);
			}
		});
		
		
		
	}

	/** 底部清空记录按钮的Dialog */
	private void initDeleteDialog() {
		// Built once. Its buttons are wired each time showDeleteSelectedDialog shows it.
		deleteDialog = new DialogFactory(getActivity(), getString(R.string.delete_item), getString(R.string.delete_confirm));
	}

	// 显示清空对话框，点击确定按钮删除列表中所有号码的记录
	private void showDeleteSelectedDialog() {
		// The dialog is shown before its buttons are looked up, and the listeners are set again on
		// every call, replacing the earlier ones.
		deleteDialog.show();
		Button btnOk = (Button) deleteDialog.findViewById(R.id.dialog_left_button);
		Button btnCancel = (Button) deleteDialog.findViewById(R.id.dialog_right_button);
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (Flag flag : flags) {
					List<CallHistory> list = callHistoryService
							.findByNumber(flag.number);
					callHistoryService.addList(list);
				}
				// Both lists are replaced together, so the adapter, which counts flags, and the
				// handler, which counts callHistories, agree on zero rows.
				callHistories = new ArrayList<CallHistory>();
				flags = new ArrayList<Flag>();
				adapter.notifyDataSetChanged();
				handler.sendEmptyMessage(0);
				
				if (callHistories.size() == 0) {
					deleteDialog.dismiss();
				}
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteDialog.dismiss();
			}
		});
	}

	//删除编辑的view
	public void openDeletePage() {
		Intent intent = new Intent(getActivity(), HarassCallDeletePart.class);
		// Passes the current records as a parcelable list, so callHistories must already be
		// loaded.
		intent.putParcelableArrayListExtra("call", callHistories);
		getActivity().startActivity(intent);
	}
	// 清空所有拨号记录的Dialog
	public void showClearAllDialog()
	{
		final DialogFactory factory = new DialogFactory(getActivity(), R.string.hint, R.string.clear_all_call);
		factory.setButtonListener(R.id.dialog_right_button, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(factory != null && factory.isShowing())
				{
					factory.dismiss();
				}
			}
		});
		factory.setButtonListener(R.id.dialog_left_button, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each record is deleted by id, then both lists are reset. Message 0 sets the
				// count to 0, shows the empty layout and refreshes the adapter.
				for (CallHistory history : callHistories) {
					callHistoryService.deleteById(history.id);
				}
				callHistories = new ArrayList<CallHistory>();
				flags = new ArrayList<Flag>();
				handler.sendEmptyMessage(0);
				
				if(factory != null && factory.isShowing())
				{
					factory.dismiss();
				}
			}
		});
		
		factory.show();
	 
		
	
	}
	/** Data Changed */
	@Override
	public void onCallHistoryChanged(CallHistory history) {
		Log.d("devuser", "拦截到一条短信");
		// flags is emptied in place, so the adapter keeps the same list object, while
		// callHistories is replaced by a fresh getRecent result. Unlike reloadCallHistory, this
		// runs on the calling thread and applies no time-descending sort.
		flags.removeAll(flags);
		callHistories = callHistoryService.getRecent();

		for (CallHistory h : callHistories) {
			Flag flag = new Flag();
			flag.number = h.number;
			flag.name = h.name;
			flag.time = dateFormat.format(new Date(h.date));
			// Every rebuilt row starts collapsed, so a row that was expanded closes on refresh.
			flag.type = callTypes[h.type];
			flag.state = h.status;
			flag.flag = true;

			flags.add(flag);
		}
		adapter.notifyDataSetChanged();
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onSmsHistoryChanged(SmsHistory history) {

	}

	/** 重新读取拨号记录的操作，并且将数据放到ArrayList中 */
	public void reloadCallHistory() {
		// A new task is created on each call, since an AsyncTask instance can run only once.
		AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
			private ArrayList<CallHistory> loaded;

			@Override
			protected String doInBackground(String... params) {
				// The list is loaded into a task-local field on a worker thread and only
				// assigned to callHistories in onPostExecute, together with rebuilding flags.
				loaded = callHistoryService.getRecent();
				Collections.sort(loaded, timeDownComparator);// 根据降序进行排序。
				return null;
			}

			@Override
			protected void onPreExecute() {
				//加载开始时标记为未完成
				HarassActivity.isLoaded = false;
				if (progressBar.getVisibility() == View.INVISIBLE) {
					progressBar.setVisibility(View.VISIBLE);
				} 
				super.onPreExecute();
			}

			@Override
			protected void onPostExecute(String result) {
				// onPostExecute runs on the UI thread, so both lists are swapped on the same
				// thread that draws the list.
				callHistories = loaded;
				buildFlagList();
				tvCallCount.setText(appContext.getString(R.string.call_count, callHistories.size()));// 设置textview中显示的数字
				// Visibility is read once here, and the bar is hidden at the end only if it was
				// visible.
				final int visibility = progressBar.getVisibility();
				//处理假如为空的情况
				if (callHistories.size() > 0) {
					// A new adapter is set in both branches. The empty branch also resets flags,
					// because buildFlagList leaves flags untouched when there are no records.
					adapter = new HarassCallFragment$callBlockAdapter(HarassCallFragment.this);
					listView.setAdapter(adapter);
					emptyLayout.setVisibility(View.INVISIBLE);
				} else {
					//没有记录时显示空界面
					emptyLayout.setVisibility(View.VISIBLE);
					flags = new ArrayList<Flag>();
					adapter = new HarassCallFragment$callBlockAdapter(HarassCallFragment.this);
					listView.setAdapter(adapter);
				}
				if (visibility == View.VISIBLE) {
					progressBar.setVisibility(View.INVISIBLE);
				}
				super.onPostExecute(result);
				//加载完毕后变成true
				HarassActivity.isLoaded = true;
			}

		};
		task.execute("");
	}

	/** Initalize the flags list. 
	 * 根据得到的callHistoryService然后创建一个Flag类集合对象*/
	final void buildFlagList() {
		// With no records, flags stays as it was, so callers must clear it themselves, as
		// onPostExecute does. Example: records at 1000 ms and 500 ms become two collapsed rows
		// whose time strings come from dateFormat.
		if (callHistories.size() > 0) {
			flags = new ArrayList<Flag>();
			for (CallHistory h : callHistories) {
				Flag flag = new Flag();
				flag.number = h.number;
				flag.name = h.name;
				flag.time = dateFormat.format(new Date(h.date));
				flag.type = callTypes[h.type];
				flag.state = h.status;
				flag.flag = true;
				flags.add(flag);
			}
		}

	}

	/** 数据变化时重新加载一次拨号记录 */
	@Override
	public 	void onDataChanged() {
		reloadCallHistory();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){// 按钮的ID,分派事件
		case R.id.btn_report: 
			Intent toReportPart = new Intent(context, HarassReportCallActivity.class);
			// Opens the report screen with request code 0 and records the ReportCall statistic.
			startActivityForResult(toReportPart, 0);	
			StatisticsType.ReportCall.report();
			break;
		case R.id.btn_deleteAll:// 清空所有的拨号记录。
			// callHistories must be loaded here. An empty list shows only a toast instead of
			// opening the dialog.
			if (callHistories.size() == 0) {
				Toast.makeText(getActivity(), getString(R.string.no_call), Toast.LENGTH_SHORT).show();
			} else {
				showDeleteSelectedDialog();
			}
			break;

		}
	}

	/** 保存号码的标记类型 */
	final void saveNumberRemark(String number, int remarkType) {
		// Unknown numbers are never marked. A new number is added with synced 0. An existing
		// remark is updated and reset to synced 0 only when the type differs. The same type
		// returns with no write and no toast. Example: stored 3 and new 3 does nothing; stored 3
		// and new 10 updates.
		if (PhoneUtil.isUnknownNumber(number)) {
			return;
		}

		final NumberRemark markItem = numberRemarkService.findByNumber(number);
		// Stays -1 only if neither write runs. A write result of 0 or less shows no toast.
		long result = -1;
		if (markItem == null) {
			NumberRemark item = new NumberRemark();
			item.number = number;
			item.remarkType = remarkType;
			item.synced = 0;
			result = numberRemarkService.add(item);
		} else if (markItem.remarkType != remarkType) {
			markItem.number = number;
			markItem.remarkType = remarkType;
			markItem.synced = 0;
			result = numberRemarkService.update(markItem);
		} else {
			return;
		}

		if (result > 0) {
			Toast.makeText(getActivity(), R.string.number_mark_succ,
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Sends the mark to the server. On a successful outcome, sets the stored remark's synced to 1.
	 * This expects the remark row to exist already, which holds when saveNumberRemark runs first
	 * for the same number, as it does in the mark dialog.
	 */
	final void reportNumber(final String number, int count) {
		if (PhoneUtil.isUnknownNumber(number)) {
			return;
		}

		// The count argument carries the remark type code from the mark dialog, for example 10.
		NumberReport report = new NumberReport(number, count, null);
		try {
			NetworkUtils.getInstance(getActivity()).reportNumber(getActivity(), report, new NetworkAsyncTask.NetworkCallback() {

				@Override
				public void onResult(Object result) {
					try {
						// synced becomes 1 only for a non-null result that parseResultOutcome
						// accepts. Any other result leaves it at 0, so the remark stays marked as
						// unsent.
						if (result != null && JsonParser.parseResultOutcome(result)) {
							NumberRemark markItem = numberRemarkService
							.findByNumber(number);
							markItem.synced = 1;
							numberRemarkService.update(markItem);

							Toast.makeText(appContext, R.string.report_call_success,
									Toast.LENGTH_SHORT).show();
						} 
					} catch (JSONException e) {
						e.printStackTrace();
					}			
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** note: Add the phone-number to the black list. */
	final void addBlackList(String number) {
		// An existing row is switched to mode 3 instead of a second row being added. A result
		// above 0 shows success and 0 shows failure. A negative result shows no toast.
		BlackListItem item = blackListService.findByNumber(number);
		long result = 0;
		if (item == null) {
			BlackListItem blackListItem = new BlackListItem();// 添加到黑名单数据库中
			blackListItem.number = number;
			blackListItem.content = regionsService.getRegion(number);
			blackListItem.mode = 3;
			result = blackListService.addItem(blackListItem);
		} else {
			item.mode = 3;
			result = blackListService.update(item);
		}

		if (result > 0) {
			Toast.makeText(getActivity(), R.string.save_success,
					Toast.LENGTH_SHORT).show();// 拦截成功
		}
		if (result == 0) {
			Toast.makeText(getActivity(), R.string.save_failed,
					Toast.LENGTH_SHORT).show();// 拦截失败
		}
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
		// The read state changes in both flags and the matching record, which is then persisted.
		// The notification counts are recomputed from the sms records and the call summaries.
		if(flags.get(position).state == 0){ // 未读时标记为已读，重新保存。
			flags.get(position).state = 1;

			final CallHistory history = callHistories.get(position);
			history.status = 1;
			callHistoryService.update(history);
			
			final int smsNum = smsHistoryService.getHistoryRecords().size();
			final int callNum = callHistoryService.getSummaries().size();		
			// 更新通知中的数量
			NotificationUtils.sendNotificationSettings(context, "show_notification", 0L,smsNum+"",callNum+"");
		}

		// Clicking a collapsed row expands it and collapses every other row. Clicking the expanded
		// row collapses all rows. Example: [true,false,true] clicked at 0 gives [false,true,true],
		// and clicking 0 again gives all true.
		if(flags.get(position).flag){// 展开点击的条目，收起其他条目
			flags.get(position).flag = false;
			for(int k = 0; k <flags.size(); k++){
				if(k != position){
					flags.get(k).flag = true;
				}
			}	
		}else{
			for(int k = 0; k < flags.size(); k++){
				flags.get(k).flag = true;
			}
		}
		adapter.notifyDataSetChanged();
	}



	/**
	 * Only flags in memory change; the stored records keep their status, and the next reload
	 * rebuilds flags from them.
	 */
	private void markAllRead() {
		for (Flag flag : flags) {
			if (flag.state == 0) {
				flag.state = 1;
			}
		}
	}
	/** Life Circle Methods */
	@Override
	public void onPause() {
		// Stops change callbacks while paused. onResume registers again after starting a reload.
		callHistoryService.releaseListener();

		super.onPause();
	}

	@Override
	public void onResume() {
		// The reload starts before the listener is set, so a change that arrives in between goes
		// through onCallHistoryChanged and can be followed by the async reload's result.
		reloadCallHistory();
		callHistoryService.setListener(this);

		super.onResume();
	}


	@Override
	public void onStart() {
		adapter.notifyDataSetChanged();
		super.onStart();
	}

	@Override
	public void onStop() {
		markAllRead();
		super.onStop();
	}




}
