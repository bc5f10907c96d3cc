/*
 * Personal page that links to registration, login, the leaderboard, feedback, about and settings,
 * and shows the stored phone number. Each resume refreshes the phone line and the login panel,
 * then queries the feedback list on a worker thread when a network is available. The callback
 * builds message items from each feedback text and its non-empty reply, collects the replies, and
 * posts them to the handler as message 1. The handler subtracts the number of locally stored
 * messages from the reply count and shows the difference as a badge. feedbackDao is filled by a
 * thread started in onCreate, and the handler fetches it itself if that thread has not finished.
 */
package com.zalbefen.mobileguard.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.db.feedback.FeedbackDao;
import com.zalbefen.mobileguard.entry.FeedbackEntity;
import com.zalbefen.mobileguard.entry.MessageEntity;
import com.zalbefen.mobileguard.entry.MessageItemEntity;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.statistics.StatisticsType;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.AboutActivity;
import com.zalbefen.mobileguard.ui.FeedbackActivityNew;
import com.zalbefen.mobileguard.ui.MainSetting;
import com.zalbefen.mobileguard.ui.home.rank.RankActivity;
import com.zalbefen.mobileguard.ui.login.UserRegistFirstActivity;
import com.zalbefen.mobileguard.util.LogUtil;
import com.soldabex.safe.ln.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 我的功能页面
 */
public class MyActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout rankPointLayout;
    private LinearLayout unLoginLayout;
    private TextView registerText;
    private TextView loginText;
    private LinearLayout feedbackLayout;
    private LinearLayout aboutLayout;
    private LinearLayout sysSettingLayout;
	private TitleBar titleBar;
	private TextView phoneNumberText;
	private static long lastClickTime = 0;
    private ConfigManager.LoginConfigguration loginConfig = null;
    TextView feedbackCountText;
    /**
     * messages collects each feedback text followed by its reply when one exists; receiptMessages
     * holds only the replies and is what the handler receives.
     */
    List<MessageItemEntity> messages = new ArrayList<MessageItemEntity>();
    List<MessageItemEntity> receiptMessages = new ArrayList<MessageItemEntity>();
    FeedbackDao feedbackDao;


    // Shows how many feedback replies are newer than the locally stored messages
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // msg.obj is the receiptMessages list itself, the same object loadFeedback
                    // clears and refills on the next load.
                    List<MessageItemEntity> receipts = (List<MessageItemEntity>) msg.obj;
                    LogUtil.e("Lee", "onCreate--" + receipts.toString());
                    // The DAO may still be null if the thread started in onCreate has not yet run,
                    // so it is fetched here as a fallback.
                    if (feedbackDao == null)
                        feedbackDao = FeedbackDao.getInstance();
                    List<MessageEntity> storedMessages = feedbackDao.loadMessages();

                    int receiptCount = 0;
                    if (storedMessages != null) {
                        // For example, 5 replies and 3 stored messages give a badge of 2. A zero
                        // or negative result hides the badge.
                        receiptCount = receipts.size() - storedMessages.size();
                    }
                    else {
                        receiptCount = receipts.size();
                    }
                    if (receiptCount > 0) {
                        feedbackCountText.setVisibility(View.VISIBLE);
                        feedbackCountText.setText(receiptCount  + "");
                    } else {
                        feedbackCountText.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Fetches the DAO off the main thread and writes the same feedbackDao field the handler
        // checks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                feedbackDao = FeedbackDao.getInstance();
            }
        }).start();
		setContentView(R.layout.fragment_my);
        // loginConfig is read once here, and onResume reuses this same instance.
        loginConfig = ConfigManager.getLoginConfig(MyActivity.this);
		initView();


	}
	private void initView() {
        unLoginLayout = (LinearLayout) findViewById(R.id.layout_un_login);
        rankPointLayout = (LinearLayout) findViewById(R.id.rank_point_layout);
		registerText = (TextView) findViewById(R.id.tv_register);
		loginText = (TextView) findViewById(R.id.tv_login);
		phoneNumberText = (TextView) findViewById(R.id.tv_phone_number);
		feedbackLayout = (LinearLayout) findViewById(R.id.layout_feedback);
		feedbackCountText = (TextView) findViewById(R.id.tv_feedback_message_count);
        aboutLayout = (LinearLayout) findViewById(R.id.layout_about);
        sysSettingLayout = (LinearLayout) findViewById(R.id.layout_sys_setting);
		titleBar = (TitleBar) findViewById(R.id.my_main_titleBar);
        titleBar.setLeftButton(null, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MyActivity.this.finish();
			}
		});

		registerText.setOnClickListener(this);
		loginText.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        rankPointLayout.setOnClickListener(this);
        sysSettingLayout.setOnClickListener(this);

	}

	private void showNumber() {

        // TextUtils.isEmpty hides the phone line for both null and empty numbers.
        String phoneNumber = loginConfig.getPhoneNumber();
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumberText.setVisibility(View.GONE);
        } else {
            phoneNumberText.setVisibility(View.VISIBLE);
            phoneNumberText.setText(phoneNumber);
        }
}

	@Override
	public void onResume() {
		super.onResume();
        showNumber();
        // Only a null number shows the login panel here; unlike in showNumber, an empty string is
        // treated as logged in.
        if (loginConfig.getPhoneNumber() != null) {
            unLoginLayout.setVisibility(View.GONE);
        } else {
            unLoginLayout.setVisibility(View.VISIBLE);
        }
        // Runs on every resume, so the badge is recomputed after returning from another screen.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadFeedback();
            }
        }).start();

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.tv_register:
			
			intent = new Intent(this, UserRegistFirstActivity.class);
			// Register and login open the same activity, told apart by the "type" extra: 1 here, 2
			// for login.
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		case R.id.tv_login:
			intent = new Intent(this, UserRegistFirstActivity.class);
			intent.putExtra("type",2);
			startActivity(intent);
			break;
        case R.id.rank_point_layout:
            startActivity(new Intent(this,RankActivity.class));
            break;
        case R.id.layout_feedback:
            startActivity(new Intent(this, FeedbackActivityNew.class));
            // Usage statistics are recorded only for the feedback, about and settings entries,
            // each after its screen is started.
            StatisticsType.FeedBack.record();
            break;
        case R.id.layout_about:
            startActivity(new Intent(this, AboutActivity.class));
            StatisticsType.AboutMe.record();
            break;
        case R.id.layout_sys_setting:
            startActivity(new Intent(this, MainSetting.class));
            StatisticsType.MainSetting.record();
            break;
		default:
			break;
		}
		
	}


    /**
     * Does nothing without a network. A JSONException from the query is printed and dropped,
     * leaving the badge unchanged.
     */
    final void loadFeedback() {

        if (NetworkUtils.isNetworkAvailable(this)) {
            try {
                NetworkUtils.getInstance(this).queryFeedbackList(this, new NetworkAsyncTask.NetworkCallback() {
                    @Override
                    public void onResult(Object result) {
                        // A null result or a null parsed list sends no message, so the badge keeps
                        // its last state.
                        if (result != null) {
                            List<FeedbackEntity> feedbackList = null;
                            try {
                                feedbackList = JsonParser.parseFeedbackList(result);

                                if (feedbackList != null)

                                {
                                    // Only receiptMessages is cleared before it is refilled;
                                    // messages keeps what earlier loads added.
                                    receiptMessages.clear();
                                    for (FeedbackEntity feedback : feedbackList) {
                                        // The feedback text and its reply are built the same way,
                                        // differing only in the boolean argument: false here, true
                                        // for the reply.
                                        MessageItemEntity message = new MessageItemEntity(1, "", 0, feedback.getMessage(), 0, false, 0, 0);
                                        messages.add(message);

                                        // Null or empty replies are skipped, so they add no
                                        // message and do not count toward the badge.
                                        if (feedback.getReceipt() != null && !feedback.getReceipt().equals("")) {
                                             message = new MessageItemEntity(1, "", 0, feedback.getReceipt(), 0, true, 0, 0);
                                            messages.add(message);
                                            receiptMessages.add(message);
                                        }
                                    }
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = receiptMessages;
                                    // The handler does the view update; the message carries the
                                    // reply list by reference, not a snapshot.
                                    handler.sendMessage(message);

                                    LogUtil.e("Lee", receiptMessages.toString());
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
        }
    }
}
