/*
 * Shows the stored blocked SMS and MMS history of one number, taken from the intent extra
 * "harassnumber", and lets the user dial or text it, clear its history, restore or report selected
 * messages, or open list actions for it. onCreate loads the histories into smsHistories, binds the
 * views and builds the list adapter. The title bar's right button slides an option menu in and out
 * over an overlay. Choosing restore or report puts the adapter into edit mode, shows the bottom
 * bar and sets the static mode to 1 or 2. The action button then runs the matching AsyncTask over
 * the adapter's selected entries. Entries whose extra is null or empty are deleted or restored
 * through SmsHistoryService, the rest through ImportMmsProvider keyed by that extra.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.database.ImportMmsProvider;
import com.zalbefen.mobileguard.entry.HarassSmsChatEntity;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.module.web.MessageReport;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HarassSmsChatActivity extends BaseActivity implements View.OnClickListener {
    private String harassNumber;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
    private List<HarassSmsChatEntity> entities = new ArrayList<HarassSmsChatEntity>();
    private TitleBar titleBar;
    private EditText inputBox;
    private RegionsService regionsService;
    private BlackListService blackListService;
    private WhiteListService whiteListService;
    private TitleBar contactTitleBar;
    ListView smsListView;
    HarassSmsHarassAdapter adapter;
    ArrayList<SmsHistory> smsHistories;
    SmsHistoryService smsHistoryService;
    ImportMmsProvider mmsImporter;
    LinearLayout menuLayout;
    LinearLayout overlayLayout;
    private LinearLayout dialLayout;
    private LinearLayout restoreLayout;
    private LinearLayout reportLayout;
    private LinearLayout clearAllLayout;
    private LinearLayout sendSmsLayout;
    private LinearLayout blackListLayout;
    private LinearLayout whiteListLayout;
    private LinearLayout bottomBarLayout;
    private Button optionButton;
    private Button actionButton;
    private CheckBox selectAllBox;
    private HarassAddToBlackOrWhiteList blackListHelper;
    private HarassAddToBlackOrWhiteList whiteListHelper;
    public static String packageName = "com.zalbefen.mobileguard.ui.harass";
    /**
     * Static, so it is shared by every instance of this screen. 1 makes the action button restore,
     * 2 makes it report, and 3, set on leaving edit mode, matches neither branch. The same holds
     * for the initial 0.
     */
    static int mode;
    /**
     * Set from the adapter by reference each time the action button is pressed, so the background
     * tasks walk the same list object the adapter holds.
     */
    List<SmsHistory> selectedHistories;
    String lastNumber;
    /**
     * Only appended to in this class: each report run adds one label per selected message.
     */
    ArrayList<String> reportedNumbers = new ArrayList<String>();
    ProgressDialog progressDialog;

    /**
     * Leaves edit mode before finishing. initViews installs it on the left title button, then
     * gives the same view, since both title fields look up chatcontacttitlebar, a second left
     * listener that calls back().
     */
    View.OnClickListener titleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            adapter.setEditMode(false);
            finish();
        }
    };

    /**
     * Moves the view down from 300 pixels above its place over 500 ms at constant speed.
     * setFillAfter keeps it at the end position once the motion stops.
     */
    private void slideIn(View v) {
        final TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, -300.0f,
                0.0f);
        animation.setDuration(500);// 设置动画持续时间
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());
        v.startAnimation(animation);
    }

    /**
     * Moves the view 300 pixels up over 500 ms. The listener hides both the menu and the overlay
     * only when the motion ends, whatever view was animated, so the menu stays visible while it
     * slides away.
     */
    final void slideOut(View v) {
        final TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f,
                -300.0f);
        animation.setDuration(500);// 设置动画持续时间
        animation.setInterpolator(new LinearInterpolator());
        v.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                menuLayout.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * A visible bottom bar means restore or report edit mode is on. The first back press hides the
     * bar, sets mode 3 and turns edit mode off. Only a press with the bar hidden finishes the
     * screen.
     */
    final void back() {
        if (bottomBarLayout.isShown()) {
            bottomBarLayout.setVisibility(View.GONE);
            mode = 3;
            adapter.setEditMode(false);
        } else {
            finish();
        }
    }

    /**
     * Deletes every history of this number from storage: entries without an extra by id, the
     * others by passing the extra to deleteByTrId. It then empties the list and closes the screen.
     * With an empty list nothing is deleted and the screen stays open.
     */
    final void clearAllSms() {
        if (smsHistories.size() > 0) {
            for (SmsHistory history : smsHistories) {
                if (history.getExtra() == null || history.getExtra().equals("")) {
                    smsHistoryService.deleteById(history.id);
                } else {
                    mmsImporter.deleteByTrId(history.getExtra());
                }
            }
            // clear empties the list object the adapter was built with. The field is then pointed
            // at a fresh list that the adapter was not given.
            smsHistories.clear();
            smsHistories = new ArrayList<SmsHistory>();
            adapter.notifyDataSetChanged();
            finish();
        }
    }

    /**
     * Called from onCreate and again each time restore or report mode is entered. A new adapter
     * over smsHistories and the select-all box replaces the old one instead of resetting it.
     */
    private void initRecoverMsgData() {
        // The adapter's receiver is registered on the application context: the old one goes here
        // and the last one when the screen is destroyed.
        if (adapter != null) {
            getApplicationContext().unregisterReceiver(adapter.receiver);
        }
        adapter = new HarassSmsHarassAdapter(getApplicationContext(), smsHistories,
                selectAllBox);
        smsListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Confirms before clearing: the left button runs clearAllSms and then dismisses the dialog,
     * while the right button only dismisses it.
     */
    private void showDialog() {
        final DialogFactory factory = new DialogFactory(this, R.string.prompt,
                R.string.confirm_delete_all_sms);
        factory.setButtonListener(R.id.dialog_right_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (factory != null && factory.isShowing()) {
                    factory.dismiss();
                }
            }
        });
        factory.setButtonListener(R.id.dialog_left_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllSms();
                if (factory != null && factory.isShowing()) {
                    factory.dismiss();
                }
            }
        });
        factory.show();
    }

    /**
     * Needs harassNumber, blackListService and whiteListService to be set first, because it
     * queries both lists to choose which list option is visible.
     */
    public void initViews() {
        // blackListLayout holds the view with id addtoaqtxwhitelist and whiteListLayout the one
        // with id addtoaqtxblacklist. onClick dispatches on these ids, not on the field names.
        blackListLayout = (LinearLayout) findViewById(R.id.addtoaqtxwhitelist);
        whiteListLayout = (LinearLayout) findViewById(R.id.addtoaqtxblacklist);
        clearAllLayout = (LinearLayout) findViewById(R.id.clearall);
        sendSmsLayout = (LinearLayout) findViewById(R.id.sendsms);
        actionButton = (Button) findViewById(R.id.btnSave);
        selectAllBox = (CheckBox) findViewById(R.id.checkbox);
        bottomBarLayout = (LinearLayout) findViewById(R.id.bar_bottom);
        reportLayout = (LinearLayout) findViewById(R.id.jubaosmslayout);
        smsListView = (ListView) findViewById(R.id.smsListView);
        dialLayout = (LinearLayout) findViewById(R.id.callback);
        restoreLayout = (LinearLayout) findViewById(R.id.readsms);
        menuLayout = (LinearLayout) findViewById(R.id.chat_menu);
        optionButton = (Button) findViewById(R.id.option);
        overlayLayout = (LinearLayout) findViewById(R.id.overlayforhide);
        // A tap on the overlay reaches onClick and slides the open menu away.
        overlayLayout.setOnClickListener(this);
        optionButton.setOnClickListener(this);
        titleBar = (TitleBar) findViewById(R.id.chatcontacttitlebar);
        titleBar.setLeftButton(null, titleClickListener);

        dialLayout.setOnClickListener(this);
        restoreLayout.setOnClickListener(this);
        reportLayout.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        sendSmsLayout.setOnClickListener(this);
        clearAllLayout.setOnClickListener(this);
        whiteListLayout.setOnClickListener(this);
        blackListLayout.setOnClickListener(this);

        inputBox = (EditText) findViewById(R.id.input);

        contactTitleBar = (TitleBar) findViewById(R.id.chatcontacttitlebar);
        // If the number is in both lists, the white-list check runs last and its visibility wins.
        // If it is in neither, both layouts keep the visibility set by the layout file.
        if (blackListService.contains(harassNumber)) {
            whiteListLayout.setVisibility(View.INVISIBLE);
            blackListLayout.setVisibility(View.VISIBLE);
        }
        if (whiteListService.isWhiteListed(harassNumber)) {
            whiteListLayout.setVisibility(View.VISIBLE);
            blackListLayout.setVisibility(View.INVISIBLE);
        }
        // isShown decides the toggle. Opening makes the overlay visible behind the menu and turns
        // list clicks off. Closing slides the menu out, and slideOut hides the overlay when it
        // finishes.
        contactTitleBar.setRightButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuLayout.isShown()) {
                    slideOut(menuLayout);
                    menuLayout.setClickable(false);
                } else {
                    smsListView.setClickable(false);
                    menuLayout.setClickable(true);
                    overlayLayout.setVisibility(View.VISIBLE);
                    menuLayout.setVisibility(View.VISIBLE);
                    slideIn(menuLayout);
                }
            }
        });

        contactTitleBar.setLeftButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    /**
     * Sends the reports through NetworkUtils. When the callback gets a reply, it reads Result from
     * the first element of the reply's Message-body array. true shows the success toast and false
     * the network error toast. A null reply or a non-Boolean Result shows nothing. A missing
     * Message-body, an empty array or text that is not JSON throws JSONException, which is caught
     * and printed.
     */
    public void reportMessages(List<MessageReport> reports) {
        try {
            NetworkUtils.getInstance(getApplicationContext()).reportMessages(
                    getApplicationContext(), reports, new NetworkAsyncTask.NetworkCallback() {

                @Override
                public void onResult(Object obj) {
                    if (obj != null) {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(obj.toString());
                            JSONArray jsonArray = json.getJSONArray("Message-body");
                            JSONObject object = jsonArray.getJSONObject(0);
                            Object result = object.get("Result");
                            if (result instanceof Boolean) {
                                Boolean flag = (Boolean) result;
                                if (flag)
                                    Toast.makeText(getApplicationContext(), R.string.harass_sms_report_success,
                                            Toast.LENGTH_SHORT).show();
                                else
                                    Toast.makeText(getApplicationContext(), R.string.network_exception,
                                            Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (JSONException e) {

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onDestroy() {
        getApplicationContext().unregisterReceiver(adapter.receiver);
        super.onDestroy();
    }

    /**
     * The restore and report entries only prepare edit mode. The action button, btnSave, then
     * performs whatever the current mode names.
     */
    @Override
    public void onClick(View v) {
        Uri uri;
        Intent intent;
        switch (v.getId()) {
            case (R.id.overlayforhide):
                slideOut(menuLayout);
                break;
            case (R.id.callback):
                // ACTION_DIAL opens the dialer with the number filled in, and the user still
                // places the call.
                uri = Uri.parse("tel:" + harassNumber);
                intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                break;
            case (R.id.readsms): //恢复短信
                // Resets blocked on every entry and unchecks select-all on the current adapter
                // before a new adapter is built, so edit mode starts from cleared flags.
                Iterator<SmsHistory> iterator = smsHistories.iterator();
                while (iterator.hasNext()) {
                    SmsHistory smsHistory = iterator.next();
                    smsHistory.blocked = false;
                }
                adapter.allSelected = false;
                adapter.selectAllBox.setChecked(false);
                initRecoverMsgData();
                adapter.setEditMode(true);
                bottomBarLayout.setVisibility(View.VISIBLE);
                actionButton.setText("恢复短信");
                slideOut(menuLayout);
                mode = 1;
                break;
            case R.id.jubaosmslayout:// 举报短信
                // Same preparation as restore, but with mode 2 so that the action button reports
                // instead.
                Iterator<SmsHistory> iterator2 = smsHistories.iterator();
                while (iterator2.hasNext()) {
                    SmsHistory smsHistory = iterator2.next();
                    smsHistory.blocked = false;
                }
                adapter.allSelected = false;
                adapter.selectAllBox.setChecked(false);
                initRecoverMsgData();
                adapter.setEditMode(true);
                bottomBarLayout.setVisibility(View.VISIBLE);
                actionButton.setText("举报短信");
                slideOut(menuLayout);
                mode = 2;
                break;
            case (R.id.clearall): //清空短信
                showDialog();
                break;
            case R.id.sendsms:
                // The smsto: URI opens a messaging app with the number already set as recipient.
                uri = Uri.parse("smsto:" + harassNumber);
                intent = new Intent(Intent.ACTION_SENDTO, uri);
                startActivity(intent);
                break;
            case (R.id.btnSave): {
                selectedHistories = adapter.selectedHistories;
                // A new dialog is made on each press and cannot be cancelled, so it stays up until
                // a task's onPostExecute dismisses it.
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
                if (mode == 1) {
                    if (selectedHistories.size() > 0) {
                        new AsyncTask<String, Void, String>() {
                            private boolean removeSelected;

                            @Override
                            protected String doInBackground(String... args) {
                                // Runs on a worker thread and reads selectedHistories, which is
                                // shared with the UI thread.
                                for (int i = 0; i < selectedHistories.size(); i++) {
                                    // For an SMS entry, category is reset to 0 and the message is
                                    // written to the inbox before its history row is deleted, so
                                    // it is stored again before the old row goes.
                                    SmsHistory history = selectedHistories.get(i);
                                    if (history.getExtra() == null
                                            || history.getExtra().equals("")) {
                                        history.category = 0;
                                        smsHistoryService.writeToInbox(history);
                                        smsHistoryService.deleteById(history.id);
                                        // Every selected entry is removed from the shown list on
                                        // the UI thread in onPostExecute.
                                        removeSelected = true;
                                    } else {
                                        // For an MMS entry, the message is inserted again from its
                                        // stored fields and the history copy is then removed by
                                        // its extra. The date is passed divided by 1000 with
                                        // integer division, so 1234567 becomes 1234.
                                        String name = history.getName();
                                        String detail = history.getDetail();
                                        String extra = history.getExtra();
                                        long timestamp = history.getTimestamp();
                                        long subType = history.getSubType();
                                        String content = history.getContent();
                                        long data = history.getDate();
                                        mmsImporter.insertMms(name, detail, extra, timestamp, subType, content, data / 1000);
                                        mmsImporter.deleteByTrId(history.getExtra());
                                    }
                                }
                                return null;
                            }

                            @Override
                            protected void onPostExecute(String result) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(HarassSmsChatActivity.this,
                                        getString(R.string.successfully_recover),
                                        Toast.LENGTH_SHORT).show();
                                // removeSelected is set only in the SMS branch. When every
                                // selected entry is MMS it stays false, and none of them leave the
                                // shown list.
                                if (removeSelected) {
                                    smsHistories.removeAll(selectedHistories);
                                }
                                adapter.notifyDataSetChanged();
                                super.onPostExecute(result);
                            }

                            @Override
                            protected void onPreExecute() {
                                progressDialog.show();
                                super.onPreExecute();
                            }
                        }.execute("");
                    } else {
                        // Shown when restore is pressed with nothing selected, and no task is
                        // started.
                        Toast.makeText(getApplicationContext(), getString(R.string.empty_selection), Toast.LENGTH_LONG).show();
                    }
                } else if (mode == 2) {
                    // Connectivity is checked first, so with no network nothing is saved or marked
                    // even when entries are selected.
                    if (!NetworkUtils.isNetworkConnected(getApplicationContext())) {
                        Toast.makeText(getApplicationContext(), R.string.network_exception, Toast.LENGTH_LONG).show();
                    } else if (selectedHistories.size() > 0) {
                        // stays true only when every selected message has already been reported
                        boolean empty = true;
                        // Category 0 marks a message not yet reported. One such entry among the
                        // selection is enough to go ahead with the whole batch.
                        for (SmsHistory history : selectedHistories) {
                            if (history.category == 0) {
                                empty = false;
                                break;
                            }
                        }
                        if (empty) {
                            Toast.makeText(getApplicationContext(), R.string.already_reported, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        new AsyncTask<String, Void, String>() {
                            @Override
                            protected String doInBackground(String... args) {
                                List<MessageReport> reports = new ArrayList<MessageReport>();
                                for (SmsHistory history : selectedHistories) {
                                    // Each label is added to reportedNumbers. category becomes 1
                                    // when that list holds history.label, and the entry is then
                                    // saved with updateHistory before its report is built from the
                                    // name, label and date.
                                    lastNumber = history.getLabel();
                                    reportedNumbers.add(lastNumber);
                                    if (reportedNumbers.contains(history.label)) {
                                        history.category = 1;
                                    }
                                    smsHistoryService.updateHistory(history);
                                    MessageReport report = new MessageReport();
                                    report.title = history.getName();
                                    report.sender = history.getLabel();
                                    report.timestamp = history.getDate();
                                    reports.add(report);
                                }
                                // After saving, every selected entry is set in memory to category
                                // 1 with blocked cleared. These changes are made on the worker
                                // thread, and onPostExecute refreshes the list afterwards.
                                for (SmsHistory history : selectedHistories) {
                                    history.category = 1;
                                    history.blocked = false;
                                }
                                // The upload of the whole batch starts from the worker thread. Its
                                // result arrives through the reportMessages callback, not through
                                // this task.
                                reportMessages(reports);
                                return null;
                            }

                            @Override
                            protected void onPostExecute(String result) {
                                super.onPostExecute(result);
                                progressDialog.dismiss();
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            protected void onPreExecute() {
                                progressDialog.show();
                                super.onPreExecute();
                            }
                        }.execute("");
                    } else {
                        // Reached with an empty selection, and shows the same toast as when every
                        // selected entry is already category 1.
                        Toast.makeText(getApplicationContext(), R.string.already_reported, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            // Both list entries go through blackListHelper. The addtoaqtxwhitelist view calls
            // addBlackListWithConfirm, and the addtoaqtxblacklist view calls showBlackListDialog.
            case R.id.addtoaqtxwhitelist:
                blackListHelper.addBlackListWithConfirm(this);
                adapter.notifyDataSetChanged();
                break;
            case R.id.addtoaqtxblacklist:
                blackListHelper.showBlackListDialog(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.harass_sms_chat);
        if (getIntent() != null) {
            // Stays null when the intent carries no "harassnumber" extra, and every lookup below
            // then gets null.
            harassNumber = getIntent().getStringExtra("harassnumber");
        }
        smsHistories = new ArrayList<SmsHistory>();
        smsHistoryService = SmsHistoryService.getInstance(getApplicationContext());
        mmsImporter = ImportMmsProvider.getInstance(this);
        regionsService = RegionsService.getInstance(this);
        blackListService = BlackListService.getInstance(this);
        whiteListService = WhiteListService.getInstance(this);
        // Both helpers are fetched from getInstance with the same arguments, and each is then
        // given the number through setPhoneNumber.
        whiteListHelper = HarassAddToBlackOrWhiteList.getInstance(this, harassNumber, this);
        whiteListHelper.setPhoneNumber(harassNumber);
        blackListHelper = HarassAddToBlackOrWhiteList
                .getInstance(this, harassNumber, this);
        blackListHelper.setPhoneNumber(harassNumber);
        smsHistories.addAll(smsHistoryService.getHistoryByAddress(harassNumber));
        initViews();
        initRecoverMsgData();
        contactTitleBar.setSubtitles(harassNumber, regionsService.getRegion(harassNumber));
        contactTitleBar.adjustLeftMargin();
        // Scrolls to the final row, for example index 4 when the adapter holds 5 entries.
        smsListView.setSelection(adapter.getCount() - 1);
        contactTitleBar.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (blackListService.contains(harassNumber)) {
            whiteListLayout.setVisibility(View.INVISIBLE);
            blackListLayout.setVisibility(View.VISIBLE);
        }
        if (whiteListService.isWhiteListed(harassNumber)) {
            whiteListLayout.setVisibility(View.VISIBLE);
            blackListLayout.setVisibility(View.INVISIBLE);
        }
    }
}
