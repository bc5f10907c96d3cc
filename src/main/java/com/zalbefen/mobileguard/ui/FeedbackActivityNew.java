/*
 * An Android screen for a feedback conversation, where the user types messages and sees replies in
 * a pull-to-refresh list. Sending calls NetworkUtils.sendFeedbackMessage, adds the text to the
 * adapter at once, and shows a toast once the server's status flag is parsed. On creation and on
 * each pull, loadFeedback queries the feedback list, turns each entry and its non-empty receipt
 * into list items, and records receipts it has not seen in FeedbackDao. It then posts them to the
 * handler, which merges them into the adapter. A global-layout listener tracks whether the soft
 * keyboard is open, so the title bar's left button can close the keyboard before finishing.
 */
package com.zalbefen.mobileguard.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.adapter.feedback.MessageAdapter;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.components.feedbacklistview.MsgListView;
import com.zalbefen.mobileguard.components.feedbacklistview.MsgListView.IXListViewListener;
import com.zalbefen.mobileguard.db.feedback.FeedbackDao;
import com.zalbefen.mobileguard.entry.FeedbackEntity;
import com.zalbefen.mobileguard.entry.MessageEntity;
import com.zalbefen.mobileguard.entry.MessageItemEntity;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.statistics.StatisticsType;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 反馈界面
 */
public class FeedbackActivityNew extends BaseActivity implements OnClickListener,OnTouchListener,IXListViewListener {

    /**
     * Set to the activity in onCreate; onClick uses it for the empty-input toast.
     */
    private Context context;
    View rootView;
    private View hintView;
    private EditText inputEditText;
    private TextView sendButton;
    MsgListView msgListView;
    private List<String> stringList;
    private ArrayList<String> stringArrayList;

    MessageAdapter messageAdapter;
    private InputMethodManager inputMethodManager;

    FeedbackDao feedbackDao;

    //存储本地消息
    List<MessageEntity> cachedMessages;

    /**
     * The adapter is built on this list; the handler appends each batch of fetched items to it.
     */
    List<MessageItemEntity> messageItems = new ArrayList<MessageItemEntity>();

    /**
     * Both fetch methods append to this list and no shown code clears it, so each fetch adds the
     * full server list again; the handler's removeAll trims it back.
     */
    List<MessageItemEntity> receivedItems = new ArrayList<MessageItemEntity>(); //收到的消息
    List<MessageItemEntity> pendingItems  = new ArrayList<MessageItemEntity>();
    List<MessageItemEntity> historyItems  = new ArrayList<MessageItemEntity>();
    List<MessageItemEntity> sentItems     = new ArrayList<MessageItemEntity>(); //发送的消息

    /**
     * Starts true and is rewritten on every layout pass: false while the root view is more than
     * 100 pixels shorter than the window root.
     */
    boolean keyboardClosed = true;
    boolean firstLoad = true;

    /**
     * A Handler built with no Looper binds to the thread creating the activity, so handleMessage
     * runs there and may touch views; only what == 1 is handled.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // firstLoad is set by onCreate and by each onRefresh. The first response
                    // after that is shown; later ones only stop the refresh indicator.
                    if(firstLoad){
                        List<MessageItemEntity> list = (List<MessageItemEntity>)msg.obj;
                        LogUtil.e("FeedbackLog", "onCreate--"+list.toString());
                        int previousCount = messageAdapter.getCount();
                        // msg.obj is the receivedItems field itself, so this also removes items
                        // from that field. Entries equal to ones already in the adapter are
                        // dropped, so a repeat fetch of the same server data adds nothing.
                        list.removeAll(messageAdapter.getMessageList());

                        messageItems.addAll(list);
                        messageAdapter.notifyDataSetChanged();
                        messageAdapter.addMessages(messageItems);
                        msgListView.stopRefresh();
                        // previousCount is the count before loading. With 3 items before and 8 after,
                        // row 8 - 3 - 1 = 4 is selected.
                        msgListView.setSelection(messageAdapter.getCount() - previousCount -1);
                    }else{
                        msgListView.stopRefresh();
                    }
                    // Cleared after every delivery, so a second what == 1 message without a new
                    // onRefresh only stops the refresh indicator.
                    firstLoad = false;
            }
        }
    };


    /**
     * Posts the text to the server; the list item is added by onClick, not here, so the row
     * appears whatever the server answers.
     */
    private void sendFeedback(String content) {
        if (NetworkUtils.isNetworkConnected(this)) {
            try {
                NetworkUtils.getInstance(this).sendFeedbackMessage(this, content,
                        new NetworkAsyncTask.NetworkCallback() {
                            @Override
                            public void onResult(Object object) {
                                if (object != null) {
                                    // Stays false if parsing throws, so a malformed reply shows
                                    // send_fail; a null reply shows no toast at all.
                                    boolean status = false;
                                    try {
                                        status = JsonParser.parseStatusFlag(object);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    if (status) {
                                        Toast.makeText(FeedbackActivityNew.this,
                                                R.string.send_success, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(FeedbackActivityNew.this,
                                                R.string.send_fail, Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 监听键盘显示隐藏
     * @param shouldFinished
     */
    private void listenKeyboardVisibility(final boolean shouldFinished){
        // Each call registers another listener and none is removed here, so after the back button
        // is pressed with the keyboard open, two listeners run on every layout pass.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The window root's height minus this view's height; the view shrinks when
                        // the keyboard takes space, e.g. 1920 - 1100 = 820 counts as open.
                        int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
                        if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                            keyboardClosed = false;
                        }else{
                            keyboardClosed = true;
                            if(shouldFinished == true){
                                // finish is posted to run after the current layout callback
                                // returns rather than being called inside it.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * 罗列出所有反馈信息
     */
    private List<MessageItemEntity> loadMessageList() {
        // Returns receivedItems as soon as the request is started; the callback adds plain message
        // items, with no receipts, to that same list whenever it runs, and does not notify the
        // handler.
        if (NetworkUtils.isNetworkConnected(this)) {
            try {
                NetworkUtils.getInstance(this).queryFeedbackList(this,
                        new NetworkAsyncTask.NetworkCallback() {
                            @Override
                            public void onResult(Object object) {
                                if (object != null) {
                                    try {
                                        List<FeedbackEntity> feedback = JsonParser
                                                .parseFeedbackList(object);
                                        if (feedback != null) {
                                            for (FeedbackEntity f : feedback) {

                                                MessageItemEntity messageItemEntity = new MessageItemEntity(1,"",0,f.getMessage(),0,false,0,0);
                                                receivedItems.add(messageItemEntity);
                                            }
                                            LogUtil.e("FeedbackLog",receivedItems.toString());
                                        } else {
                                            Toast.makeText(FeedbackActivityNew.this,
                                                    "没有更多数据",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
        return receivedItems;
    }

    /**
     * Fetches the server's feedback list, turns it into list items, saves unseen receipts, then
     * sends the whole receivedItems list to the handler as what == 1.
     */
    private void loadFeedback(){
        if (NetworkUtils.isNetworkConnected(this)) {
            try {
                NetworkUtils.getInstance(this).queryFeedbackList(this,
                        new NetworkAsyncTask.NetworkCallback() {
                            @Override
                            public void onResult(Object object) {
                                if (object != null) {
                                    try {
                                        List<FeedbackEntity> feedback = JsonParser.parseFeedbackList(object);
                                        if (feedback != null) {
                                            for (FeedbackEntity f : feedback) {

                                                // Each server message becomes an item whose sixth
                                                // argument is false; a receipt below gets true, the
                                                // same flag the sent items in onClick do not set.
                                                MessageItemEntity messageItemEntity = new MessageItemEntity(1, "", 0, f.getMessage(), 0, false, 0, 0);
                                                receivedItems.add(messageItemEntity);

                                                // Entries without a receipt, null or empty, add only
                                                // their message item and skip the cache check.
                                                if (f.getReceipt() != null && !f.getReceipt().equals("")) {
                                                    MessageItemEntity messageItemEntity2 = new MessageItemEntity(1, "", 0, f.getReceipt(), 0, true, 0, 0);
                                                    receivedItems.add(messageItemEntity2);

                                                    //如果收到新消息
                                                    if (cachedMessages != null) {
                                                        boolean isNewMessage = false;

                                                        // With an empty cache every receipt in this response
                                                        // is saved, because cachedMessages is not updated
                                                        // after saving.
                                                        if (cachedMessages.size() == 0) {
                                                            isNewMessage = true;

                                                            feedbackDao.saveMessage(new MessageEntity(f.getReceipt(), f.getTime()));
                                                            continue;
                                                        }

                                                        MessageEntity temp = null;
                                                        // Stops at the first cached message with the same
                                                        // text (not new). Otherwise temp ends as the last
                                                        // cached entry. Example: cache "a"@10, "b"@20 and
                                                        // receipt "c"@30 leaves isNewMessage true and temp =
                                                        // "b"@20.
                                                        for (MessageEntity msg : cachedMessages) {
                                                            if (f.getReceipt().equals(msg.getMessage())) {
                                                                isNewMessage = false;
                                                                break;
                                                            } else {
                                                                isNewMessage = true;
                                                                temp = msg;
                                                            }
                                                        }

                                                        // temp is non-null here whenever isNewMessage is
                                                        // true, because both are set in the same branch.
                                                        // With the example, 30 != 20, so "c" is saved; the
                                                        // same text is never saved twice while it is in the
                                                        // cache.
                                                        if (isNewMessage && (f.getTime() != temp.getCreateTime())) {
                                                            feedbackDao.saveMessage(new MessageEntity(f.getReceipt(), f.getTime()));
                                                        }
                                                    }
                                                }
                                            }

                                            // Sent only when parsing gave a non-null list;
                                            // otherwise the "no more data" toast shows and the
                                            // refresh indicator is left to onRefresh.
                                            Message message = new Message();
                                            message.what = 1;
                                            message.obj = receivedItems;
                                            handler.sendMessage(message);
                                        } else {
                                            Toast.makeText(FeedbackActivityNew.this,
                                                    "没有更多数据",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    public void initViews() {
        rootView   = findViewById(R.id.feedback_allview);
		sendButton = (TextView) findViewById(R.id.send_button);
		inputEditText = (EditText) findViewById(R.id.et_sendmessage);
		stringArrayList = new ArrayList<String>();
		stringList = new ArrayList<String>();
		sendButton.setOnClickListener(this);

        // The adapter is built on messageItems, which the handler later adds to.
        messageAdapter = new MessageAdapter(this,messageItems);
		
		msgListView = (MsgListView) findViewById(R.id.bmsg_listview);
		msgListView.setOnTouchListener(this);
		// Only pull-to-refresh is enabled; onLoadMore is empty.
		msgListView.setPullLoadEnable(false);
		msgListView.setXListViewListener(this);

        msgListView.setAdapter(messageAdapter);
        msgListView.setSelection(messageAdapter.getCount()-1);
        // Always-scroll transcript mode plus stacking from the bottom keeps the newest rows in
        // view as the adapter grows.
        msgListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        msgListView.setStackFromBottom(true);
	}

	
	/**
	 * 按钮监听响应事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_button:
			String result = inputEditText.getText().toString();
			// An empty input shows a toast and sends nothing; the network check also runs here so
			// no local row is added when offline.
			if (result != null && !result.equals(""))	 {			
				if (NetworkUtils.isNetworkConnected(this)) {
					StatisticsType.SendFeedBack.report();
					sendFeedback(result);
					// The local row is added before the server replies, with the same arguments as
					// a fetched message item.
					MessageItemEntity item = new MessageItemEntity(1, "", 0, result, 0, false, 0,0);
                    messageAdapter.addMessage(item);

                    msgListView.setSelection(messageAdapter.getCount()-1);
                    inputEditText.setText("");
                    hintView.setVisibility(View.GONE);//隐藏文字提示
                    // sentItems is only logged below; the shown code does not read it elsewhere.
                    sentItems.add(item);

                    LogUtil.e("FeedbackLog","msgListCache---"+sentItems.toString());
                    LogUtil.e("FeedbackLog","item---"+item.toString());
				}else {
                    Toast.makeText(this, getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
                }
			}else {
                Toast.makeText(context, "请输入反馈信息", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback_new);
		context = this;
        hintView = findViewById(R.id.feedback_hint);
		inputMethodManager = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);

        // The field starts null, so onCreate always fetches the DAO here before loadFeedback's
        // callback can use it.
        if(feedbackDao == null){
            feedbackDao = FeedbackDao.getInstance();
        }

		//设置标题
		TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(getResources().getString(R.string.feedback_info));
		titleBar.setLeftButton(null, new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// With the keyboard closed the screen finishes at once. Otherwise a
						// finishing listener is added first and the keyboard hidden, so the screen
						// closes on the next layout pass that sees it closed.
						if(keyboardClosed == true){
							finish();
						}else{
                            listenKeyboardVisibility(true);
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
					}
				});
		// initViews must run before listenKeyboardVisibility and loadFeedback, because both rely
		// on rootView, msgListView and messageAdapter.
		initViews();
        listenKeyboardVisibility(false);
        loadFeedback();
        // Assigned after loadFeedback starts; receipts handled by the callback before this line
        // leave the cache untouched because of its null check.
        cachedMessages = feedbackDao.loadMessages();
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.bmsg_listview:
			inputMethodManager.hideSoftInputFromWindow(inputEditText
					.getWindowToken(), 0);// 隐藏键盘
			break;
		case R.id.et_sendmessage:
			inputMethodManager.showSoftInput(inputEditText, 0);// 显示键盘
			break;
        case R.id.send_button:
            inputMethodManager.hideSoftInputFromWindow(
                    inputEditText.getWindowToken(), 0);// 隐藏键盘
            break;
		}
		// Returning false leaves the event unconsumed, so the list still scrolls and the edit text
		// still takes focus.
		return false;
	}



	@Override
	protected void onDestroy() {
		// No listener or handler message is removed here, so a fetch that answers later still
		// reaches the handler.
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
        // Each pull fetches again and the handler shows the response. The indicator stops at
        // once, so a request that gets no answer does not block later pulls.
        firstLoad = true;
        loadFeedback();
        msgListView.stopRefresh();
	}

	/**
	 * Empty because pull-to-load is disabled in initViews; only onRefresh fetches data.
	 */
	@Override
	public void onLoadMore() {

	}
}
