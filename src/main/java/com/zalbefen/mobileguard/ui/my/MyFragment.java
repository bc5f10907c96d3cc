/*
 * Shows the personal page: a login and register row that hides once a phone number is stored in
 * the login config, links to the about, settings and feedback screens, and a badge counting
 * feedback replies. onViewCreated reads the login config and wires the views, and onResume relies
 * on that config to choose whether to show the login row. Each onResume starts a worker thread
 * that queries the server's feedback list, collects the reply items, and posts them through the
 * handler. The handler then shows how many replies exceed the locally stored messages.
 */
package com.zalbefen.mobileguard.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.db.feedback.FeedbackDao;
import com.zalbefen.mobileguard.entry.FeedbackEntity;
import com.zalbefen.mobileguard.entry.MessageEntity;
import com.zalbefen.mobileguard.entry.MessageItemEntity;
import com.zalbefen.mobileguard.module.statistics.StatisticsType;
import com.zalbefen.mobileguard.ui.AboutActivity;
import com.zalbefen.mobileguard.ui.FeedbackActivityNew;
import com.zalbefen.mobileguard.ui.MainSetting;
import com.zalbefen.mobileguard.ui.login.UserRegistFirstActivity;
import com.zalbefen.mobileguard.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MyFragment extends Fragment implements View.OnClickListener {
    private LinearLayout loginLayout;
    private TextView loginButton;
    private TextView registerButton;
    private LinearLayout feedbackLayout;
    private LinearLayout aboutLayout;
    private LinearLayout settingLayout;
    /**
     * Filled in onViewCreated and null until then, so onResume depends on the view having been
     * created first.
     */
    private ConfigManager.LoginConfigguration loginConfig = null;
    List<MessageItemEntity> messageItems = new ArrayList<>();
    /**
     * Holds only the reply items of the latest feedback query; it is cleared before each parse and
     * handed to the handler as the message payload.
     */
    List<MessageItemEntity> receiptItems = new ArrayList<>();

    /**
     * Handler "what" code meaning a refreshed reply list has arrived.
     */
    private static final int MSG_UPDATE_USER_INFO = 0x1;
    private static long lastUpdateTime = 0L;
    TextView feedbackBadge;
    FeedbackDao feedbackDao;

    public MyFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gets the DAO on a worker thread so onCreate does not wait for it; the handler fetches
        // the instance itself if this thread has not finished yet.
        new Thread(new Runnable() {
            @Override
            public void run() {
                feedbackDao = FeedbackDao.getInstance();
            }
        }).start();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.my_fragment_layout, container, false);
    }

    /**
     * A no-argument Handler is bound to the Looper of the thread that builds the fragment, so the
     * badge view is changed on that thread rather than on the thread running the network callback.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_USER_INFO:
                    List<MessageItemEntity> feedbackMessages = (List<MessageItemEntity>) msg.obj;
                    LogUtil.e("Avery","onCreate--"+feedbackMessages.toString());
                    // Covers the case where the onCreate thread has not yet set the DAO.
                    if (feedbackDao ==null){
                        feedbackDao = FeedbackDao.getInstance();
                    }
                    // The badge number is the reply count minus the stored message count. For
                    // example, 5 replies with 3 stored gives 2 and shows the badge, while 3 with 3
                    // gives 0 and hides it; when no stored list comes back, every reply counts.
                    int count;
                    List<MessageEntity> messages = feedbackDao.loadMessages();
                    if (messages !=null){
                        count = feedbackMessages.size()-messages.size();
                    }else {
                        count = feedbackMessages.size();
                    }
                    // A negative difference, with more stored messages than replies, also hides
                    // the badge.
                    if (count > 0){
                        feedbackBadge.setVisibility(View.VISIBLE);
                        feedbackBadge.setText(count+"");
                    }else {
                        feedbackBadge.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // A stored phone number is taken to mean logged in, so the login and register row is
        // hidden.
        if (null != loginConfig.getPhoneNum()) {
            loginLayout.setVisibility(View.GONE);
        } else {
            loginLayout.setVisibility(View.VISIBLE);
        }

        // The feedback query runs off the lifecycle thread on every resume, so returning to this
        // page refreshes the badge.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadFeedback();
            }
        }).start();
    }


    /**
     * Does nothing without a network connection. Otherwise it asks NetworkUtils for the feedback
     * list, and the callback turns each FeedbackEntity into a message item. When the entity's
     * reply text is non-empty, the callback also adds a reply item, then sends the reply list to
     * the handler. A null result, a null parsed list or a JSON error leaves the badge unchanged,
     * and JSON errors are only printed.
     */
    final void loadFeedback() {
        if (NetworkUtils.isNetworkConnected(getActivity())){
            try {
                NetworkUtils.getInstance(getActivity()).queryFeedbackList(getActivity(), new NetworkAsyncTask.NetworkCallback() {
                    @Override
                    public void onResult(Object result) {
                        if (result != null) {
                            try {
                                List<FeedbackEntity> feedbackList = JsonParser.parseFeedbackList(result);
                                if (feedbackList!=null){
                                    // Clearing first means only this query's replies reach the
                                    // badge count.
                                    receiptItems.clear();
                                    MessageItemEntity message;
                                    for (FeedbackEntity entity : feedbackList) {
                                        //用户反馈的信息
                                        message = new MessageItemEntity(1, "", 0, entity.getMessage(), 0, false, 0, 0);
                                        messageItems.add(message);
                                        if (entity.getReceipt() != null && !entity.getReceipt().equals("")) {
                                            //用户反馈信息回执
                                            MessageItemEntity receiptMessage = new MessageItemEntity(1, "", 0, entity.getReceipt(), 0, true, 0, 0);
                                            messageItems.add(receiptMessage);
                                            receiptItems.add(receiptMessage);
                                        }
                                    }
                                    // Sent even when no replies were found, so an empty list
                                    // yields a count of zero or less and hides the badge.
                                    Message msg = new Message();
                                    msg.what = MSG_UPDATE_USER_INFO;
                                    msg.obj = receiptItems;
                                    handler.sendMessage(msg);
                                    LogUtil.e("Avery", receiptItems.toString());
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


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read here, before initViews, so that onResume, which follows, can check the phone
        // number.
        loginConfig = ConfigManager.getLoginConfig(getActivity());
        initViews(view);
    }

    /**
     * Looks up the page's views and routes every clickable one to this fragment's onClick.
     */
    private void initViews(View view) {
        loginLayout = (LinearLayout) view.findViewById(R.id.mylogin_linear);
        loginButton = (TextView) view.findViewById(R.id.mylogin_login);
        registerButton = (TextView) view.findViewById(R.id.mylogin_register);
        feedbackLayout = (LinearLayout) view.findViewById(R.id.my_feedback);
        feedbackBadge = (TextView) view.findViewById(R.id.my_feedback_badge);
        aboutLayout = (LinearLayout) view.findViewById(R.id.my_about);
        settingLayout = (LinearLayout) view.findViewById(R.id.my_setting);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Login and register open the same activity and differ only in the "type" extra, 1 for
        // login and 2 for register. The about, settings and feedback entries each open their
        // screen and then report a statistics event.
        switch (view.getId()) {
            case R.id.mylogin_login: {
                Intent i = new Intent(getActivity(), UserRegistFirstActivity.class);
                i.putExtra("type", 1);
                startActivity(i);
                break;

            }
            case R.id.mylogin_register: {
                Intent i = new Intent(getActivity(), UserRegistFirstActivity.class);
                i.putExtra("type", 2);
                startActivity(i);
                break;
            }
            case R.id.my_about: {
                Intent intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                StatisticsType.AboutMe.report();
                break;
            }
            case R.id.my_setting: {
                Intent intent = new Intent(getActivity(), MainSetting.class);
                startActivity(intent);
                StatisticsType.MainSetting.report();
                break;
            }
            case R.id.my_feedback: {
                Intent intent = new Intent(getActivity(), FeedbackActivityNew.class);
                startActivity(intent);
                StatisticsType.FeedBack.report();
                break;
            }
            default:
                break;
        }
    }
}
