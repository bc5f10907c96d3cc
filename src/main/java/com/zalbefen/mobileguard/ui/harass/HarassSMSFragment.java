/*
 * Shows the list of intercepted SMS entries and lets the user open, report, restore, whitelist or
 * delete them. Entries come from SmsHistoryService and from ImportMmsProvider.getMessages(1); the
 * two are merged, put in milliseconds, sorted newest first and turned into Flag rows that
 * smsBlockAdapter draws. Throughout the class, an entry whose extra is non-empty is handled
 * through the provider by that extra value, and any other entry through the service by its id.
 * Loads run on an AsyncTask from onResume and from onDataChanged, while onSmsHistoryChanged
 * rebuilds the lists in place; both end with the handler updating the count, the empty view and
 * the adapter. Listeners are set in onResume and cleared in onPause.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.NotificationUtils;
import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.ContactService;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.database.ImportMmsProvider;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.module.pandora.WhiteListItem;
import com.zalbefen.mobileguard.module.statistics.StatisticsType;
import com.zalbefen.mobileguard.module.web.MessageReport;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.PhoneInfoUtil;
import com.zalbefen.mobileguard.util.SIMCardUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HarassSMSFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, IDataChangedListener

{
    /**
     * Built in onCreateView with cancel turned off.
     */
    ProgressDialog progressDialog;
    /**
     * Receives a new adapter after each load in showResult, so it has no adapter until the first
     * load ends.
     */
    ListView listView;
    /**
     * Row models read by smsBlockAdapter for its count, items and views. No list is assigned until
     * a load or a change callback builds one.
     */
    ArrayList<Flag> flags;

    TextView countText;


    /**
     * Used only to set and clear the change listener in onResume and onPause; reads and deletes go
     * through importMmsProvider.
     */
    private ImportMmsProvider mmsProvider;
    //阻拦的短信
    ArrayList<SmsHistory> smsHistories;
    /**
     * Last batch from importMmsProvider.getMessages(1), kept so its dates can be scaled after the
     * merge.
     */
    List<SmsHistory> importedSms;
    /**
     * Fetched in onCreateView, which also registers this fragment as its change listener.
     */
    SmsHistoryService smsHistoryService;
    /**
     * Created with the fragment, so onStart and onResume can notify it before any load; showResult
     * replaces it with a fresh one bound to the list.
     */
    smsBlockAdapter adapter = new smsBlockAdapter(this);
    /**
     * Built once in onCreateView; showDeleteDialog attaches new button listeners each time it
     * opens.
     */
    DialogFactory confirmDialog;
    private View rootView;
    //一键举报按钮
    private ButtonAll reportButton;
    //删除所有按钮
    private ButtonAll deleteButton;
    /**
     * Fetched in onCreateView; the shown methods make no other use of it.
     */
    private CallHistoryService callHistoryService;
    //列表为空时显示的视图
    LinearLayout emptyView;
    /**
     * Set from SIMCardUtil in initViews.
     */
    private int simType;
    /**
     * Set from PhoneInfoUtil in onCreateView.
     */
    private int phoneType;
    ImportMmsProvider importMmsProvider;

    /**
     * Formats the bracketed time in front of each row's text, such as "[03-07 09:15:02]", using
     * the default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
    private static String smsSendAction = "SMS_SEND_ACTIOIN";
    private static String smsDeliveredAction = "SMS_DELIVERED_ACTION";

    /**
     * Loaded in onCreateView from R.array.report_reason.
     */
    private String[] reportReasons;
    /**
     * Loaded from R.string.harass_report_succeed_toast in onCreateView; the handler passes the
     * resource id to its toast directly.
     */
    private String toastMessage;


    /**
     * Call changes leave this SMS list unchanged.
     */
    @Override
    public void onCallHistoryChanged(CallHistory callHistory) {
    }

    /**
     * Reloads everything on the AsyncTask path, unlike onSmsHistoryChanged, which rebuilds on the
     * calling thread.
     */
    @Override
    public void onDataChanged() {
        loadSms();
    }

    /**
     * Ends by posting what 0 to the handler, so the count, empty view and adapter refresh on the
     * handler's thread rather than here.
     */
    @Override
    public void onSmsHistoryChanged(SmsHistory sms) {
        // Rule kept throughout this class: flags[i] is built from smsHistories[i] in the same
        // sorted order. Clicks index smsHistories by list position, so every rebuild or removal
        // must change both lists at the same index. This rebuild merges the imported entries
        // again, with their dates scaled to milliseconds as loadSms does.
        flags.removeAll(flags);
        // Takes a fresh list from the service and drops the previous one; rows removed earlier by
        // tap come back only if the store still holds them.
        smsHistories = smsHistoryService.getAllHistory();
        // The provider hands back new objects here, so scaling them cannot double-scale entries
        // already in the old list.
        importedSms = importMmsProvider.getMessages(1);
        for (SmsHistory imported : importedSms) {
            imported.date *= 1000;
        }
        smsHistories.addAll(importedSms);
        // Sorted before the flags are built so the flag order matches the list order.
        Collections.sort(smsHistories, timeComparator);
        for (SmsHistory smsHistory : smsHistories) {
            Flag flag = new Flag();
            flag.number = smsHistory.name;
            flag.body = smsHistory.number;
            // The default text is the time plus the label, for example "[03-07 09:15:02]" followed
            // by the label.
            flag.displayText = "["
                    + dateFormat.format(new Date((smsHistory.date))) + "]"
                    + smsHistory.label;
            // A non-empty extra marks an entry from importMmsProvider; its text uses the detail
            // when the label is empty, otherwise the label, and the extra is kept as contactName.
            if (smsHistory.getExtra() != null && !smsHistory.getExtra().equals("")) {
                if (TextUtils.isEmpty(smsHistory.getLabel())) {
                    flag.displayText = "["
                            + dateFormat.format(new Date((smsHistory.date))) + "]"
                            + smsHistory.getDetail();
                } else {
                    flag.displayText = "["
                            + dateFormat.format(new Date((smsHistory.date))) + "]"
                            + smsHistory.getLabel();
                }


                // Plain entries leave contactName null.
                flag.contactName = smsHistory.getExtra();
            }
            // Protocol values 0, 1, 2, 3, 5 and 6 each pick their own type string after the common
            // prefix; 4 and every other value take harass_type_other.
            switch (smsHistory.protocol) {
                case 0:
                    flag.typeLabel = getString(R.string.harass_type_label) + getString(R.string.harass_type_code);
                    break;
                case 1:
                    flag.typeLabel = getString(R.string.harass_type_label) + getString(R.string.harass_type_phone);
                    break;
                case 2:
                    flag.typeLabel = getString(R.string.harass_type_label) + getString(R.string.harass_type_web);
                    break;
                case 3:
                    flag.typeLabel = getString(R.string.harass_type_label) + getString(R.string.harass_type_fee);
                    break;
                case 5:
                    flag.typeLabel = getString(R.string.harass_type_label) + getString(R.string.harass_type_special);
                    break;
                case 6:
                    flag.typeLabel = getString(R.string.harass_type_label) + getString(R.string.harass_type_pay);
                    break;
                default:
                    flag.typeLabel = getString(R.string.harass_type_label) + getString(R.string.harass_type_other);
                    break;
            }
            // category goes into status, which getView uses to show or hide the second icon; it
            // becomes 1 after a successful report.
            flag.status = smsHistory.category;
            // status goes into state, the read flag: 0 unread, 1 read.
            flag.state = smsHistory.status;

            // Every row starts folded; expanded true means the short view, and onItemClick sets
            // false on the row it opens.
            flag.expanded = true;
            flags.add(flag);
        }
        LogUtil.debug("harass", "拦截到新短信");
        // The handler also reads smsHistories.size() for the count, so the list must be replaced
        // before this post.
        handler.sendEmptyMessage(0);
    }


    /**
     * One list row, filled from one SmsHistory: number holds the entry's name and body its number,
     * as the builders copy them. Only getView and the click code read these fields.
     */
    class Flag {
        public String number;
        public int status;
        public String displayText;
        public Boolean expanded;
        public int state;
        public String body;
        public String typeLabel;
        public String contactName;

    }

    /**
     * Sets up the context, services, provider and strings before initViews and the dialog, since
     * both use them; no entries are loaded here, as onResume does that.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_harass_sms_block, container, false);
        context = getActivity();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        smsHistoryService = SmsHistoryService.getInstance(context);
        // Registered here and again in onResume, and cleared in onPause.
        smsHistoryService.setDataChangedListener(this);
        contactService = ContactService.getInstance(context);
        importMmsProvider = ImportMmsProvider.getInstance(context);
        // Loaded once; the shown methods do not read it again.
        reportReasons = getResources().getStringArray(R.array.report_reason);
        mmsProvider = ImportMmsProvider.getInstance(context);
        phoneType = PhoneInfoUtil.getPhoneType(context);
        callHistoryService = CallHistoryService.getInstance(context);

        whiteListService = WhiteListService.getInstance(context);
        blackListService = BlackListService.getInstance(context);
        regionsService = RegionsService.getInstance(context);

        toastMessage = getResources().getString(R.string.harass_report_succeed_toast);
        // Must come after context is set, since initViews reads SIM info with it.
        initViews();
        createConfirmDialog();
        return rootView;
    }

    /**
     * The dialog only gets its button listeners when showDeleteDialog runs.
     */
    private void createConfirmDialog() {
        confirmDialog = new DialogFactory(getActivity(),
                getString(R.string.harass_delete_all_title),
                getString(R.string.harass_delete_all_message));
    }


    /**
     * Shows the progress bar at load start; showResult hides it when the load ends.
     */
    Runnable refreshRunnable = new Runnable() {
        public void run() {
            if (progressBar.getVisibility() == View.INVISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Found in initViews; refreshRunnable and showResult toggle it between VISIBLE and INVISIBLE.
     */
    ProgressBar progressBar;

    /**
     * Loads on a background thread and swaps in the new list and rows on the UI thread, so the
     * shared lists are not changed mid-load.
     */
    private void loadSms() {
        new AsyncTask<String, String, ArrayList<SmsHistory>>() {

            // The list is built apart and shown in showResult, so rows tapped while it loads still
            // index the list their flags were built from.
            @Override
            protected ArrayList<SmsHistory> doInBackground(String... params) {
                // The service list is the one returned and later indexed by row, so the imported
                // entries are added to it rather than to a copy.
                ArrayList<SmsHistory> loaded = smsHistoryService.getAllHistory();
                importedSms = importMmsProvider.getMessages(1);
                loaded.addAll(importedSms);
                if (loaded.size() > 0) {
                    for (int i = 0; i < importedSms.size(); i++) {
                        // Imported entries arrive with dates in seconds and are scaled to
                        // milliseconds here, for example 1400000000 becomes 1400000000000.
                        // loaded holds these same objects after addAll, so the scaling shows
                        // up in the merged list, and the sort below sees milliseconds for every
                        // entry.
                        importedSms.get(i).date *= 1000;//数据库中返回的秒为单位，需要改为毫秒为单位
                    }
                    // When the merged list is empty the sort is skipped and the empty list is
                    // returned as is.
                    Collections.sort(loaded, timeComparator);
                }
                return loaded;
            }

            // Runs on the UI thread before the background work.
            @Override
            protected void onPreExecute() {
                // Goes back to true only at the end of showResult, so a load that ends while the
                // fragment is not added leaves it false until a later load ends.
                HarassActivity.loaded = false;
                getActivity().runOnUiThread(refreshRunnable);
                super.onPreExecute();
            }

            // Replaces smsHistories, builds the flags from it and binds a fresh adapter, so both
            // lists and the adapter change together on the UI thread.
            protected void showResult(ArrayList<SmsHistory> s) {
                smsHistories = s;
                buildFlagList();
                countText.setText(getString(R.string.harass_msg_count, smsHistories.size()));
                if (smsHistories.size() > 0) {
                    adapter = new smsBlockAdapter(HarassSMSFragment.this);
                    listView.setAdapter(adapter);
                    emptyView.setVisibility(View.INVISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    // buildFlagList leaves flags as they were when the list is empty, so the old
                    // rows are cleared here and cannot outlive their entries.
                    flags = new ArrayList<Flag>();
                    adapter = new smsBlockAdapter(HarassSMSFragment.this);
                    listView.setAdapter(adapter);
                }
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                super.onPostExecute(s);
                HarassActivity.loaded = true;
            }

            // A fragment that has left its screen meanwhile shows nothing; it loads again when it
            // is shown again.
            @Override
            protected void onPostExecute(ArrayList<SmsHistory> s) {
                if (isAdded()) {
                    showResult(s);
                }
            }
        }.execute("");
    }

    /**
     * Turns smsHistories into flags at the same indexes; with an empty list it returns without
     * touching flags.
     */
    final void buildFlagList() {
        if (smsHistories.size() > 0) {
            // Sorted again here so flag order matches even when the caller passed an unsorted
            // list.
            Collections.sort(smsHistories, timeComparator);
            flags = new ArrayList<Flag>();
            for (SmsHistory smsHistory : smsHistories) {
                Flag flag = new Flag();
                flag.status = smsHistory.category;
                flag.number = smsHistory.name;
                // Same text rule as onSmsHistoryChanged: time plus label, or for entries with an
                // extra, time plus detail when the label is empty.
                flag.displayText = "["
                        + dateFormat.format(new Date((smsHistory.date))) + "]"
                        + smsHistory.label;
                if (smsHistory.getExtra() != null && !smsHistory.getExtra().equals("")) {
                    if (TextUtils.isEmpty(smsHistory.getLabel())) {
                        flag.displayText = "["
                                + dateFormat.format(new Date((smsHistory.date))) + "]"
                                + smsHistory.getDetail();
                    } else {
                        flag.displayText = "["
                                + dateFormat.format(new Date((smsHistory.date))) + "]"
                                + smsHistory.getLabel();
                    }

                    flag.contactName = smsHistory.getExtra();
                }
                // Every row starts folded; expanded true is the short view.
                flag.expanded = true;

                flag.body = smsHistory.number;
                // Same protocol-to-type mapping as onSmsHistoryChanged: 0, 1, 2, 3, 5 and 6 have
                // their own strings; 4 and any other value fall to harass_type_other.
                switch (smsHistory.protocol) {
                    case 0:
                        flag.typeLabel = getString(R.string.harass_type_label) + getString(R.string.harass_type_code);
                        break;
                    case 1:
                        flag.typeLabel = getString(R.string.harass_type_label) + getString(R.string.harass_type_phone);
                        break;
                    case 2:
                        flag.typeLabel = getString(R.string.harass_type_label) + getString(R.string.harass_type_web);
                        break;
                    case 3:
                        flag.typeLabel = getString(R.string.harass_type_label) + getString(R.string.harass_type_fee);
                        break;
                    case 5:
                        flag.typeLabel = getString(R.string.harass_type_label) + getString(R.string.harass_type_special);
                        break;
                    case 6:
                        flag.typeLabel = getString(R.string.harass_type_label) + getString(R.string.harass_type_pay);
                        break;
                    default:
                        flag.typeLabel = getString(R.string.harass_type_label) + getString(R.string.harass_type_other);
                        break;
                }
                flag.state = smsHistory.status;
                flags.add(flag);
            }
        }

    }

    // 0 为未读，1 为已读
    private void markAllRead() {
        // Changes the in-memory flags only; the stored read state changes only through
        // onItemClick. Called from onStop.
        for (Flag flag : flags) {
            if (flag.state == 0)
                flag.state = 1;
        }
    }

    /**
     * Counts rows whose flag still reads 0, for example 2 of 5 rows unread gives 2; onItemClick
     * sends this as the unread count.
     */
    private int countUnread() {
        int count = 0;
        for (Flag flag : flags) {
            if (flag.state == 0)
                count++;
        }
        return count;
    }

    /**
     * Clears the report bookkeeping after the handler has shown a report result: no selected row,
     * no replies counted, no success recorded.
     */
    final void resetPendingState() {
        selectedPosition = -1;
        callbackCount = 0;
        reportSucceeded = false;
    }


    /**
     * Draws one row per flag and routes the row buttons to clickListener; it reads and changes the
     * fragment's lists directly through the fragment field.
     */
    class smsBlockAdapter extends BaseAdapter {

        smsBlockAdapter(HarassSMSFragment harassSMSFragment) {
            fragment = harassSMSFragment;
        }

        /**
         * All list access goes through this reference, so the adapter always sees the fragment's
         * current lists even after they are replaced.
         */
        final HarassSMSFragment fragment;

        /**
         * Caches the row's views on the row, so a recycled view skips the findViewById calls.
         */
        class ViewHolder {
            LinearLayout contentLayout;

            TextView numberText;

            ImageView statusIcon;

            ImageView unreadIcon;

            TextView bodyText;

            TextView typeText;

            LinearLayout expandLayout;

            LinearLayout reportLayout;

            LinearLayout whitelistLayout;

            LinearLayout deleteLayout;


        }


        /**
         * Follows flags, not smsHistories; the two stay the same length because every change
         * updates both.
         */
        @Override
        public int getCount() {
            return fragment.flags.size();
        }

        @Override
        public Object getItem(int position) {
            return fragment.flags.get(position);
        }

        /**
         * Rows have no stable id, so the position serves as the id.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Sends one report batch and answers through the handler with what resultWhat and the
         * reported entry as obj; the result is read from the shared reportSucceeded field.
         */
        public void reportSms(List<MessageReport> reports) {
            // The entry is taken now: rows may be removed or tapped before the reply arrives.
            final SmsHistory reported = fragment.smsHistories.get(fragment.selectedPosition);
            try {
                // The callback runs whenever the network layer answers; the handler hop moves the
                // UI update to the handler's thread.
                NetworkUtils.getInstance(fragment.getActivity()).reportMessages(
                        fragment.getActivity(), reports,
                        new NetworkCallback() {

                            @Override
                            public void onResult(Object result) {
                                // Counts replies since the last resetPendingState.
                                fragment.callbackCount++;

                                // A null result skips parsing, so reportSucceeded keeps its value
                                // and the handler shows the failed toast unless an earlier reply
                                // set it.
                                if (result != null) {
                                    JSONObject obj;
                                    try {
                                        obj = new JSONObject(result.toString());

                                        // Success is read only from the first element of
                                        // "Message-body"; the report counts as successful only
                                        // when its "Result" is a Boolean true, so the string
                                        // "true" or a number does not count.
                                        JSONArray messageBody = obj.getJSONArray("Message-body");
                                        JSONObject firstEntry = messageBody.getJSONObject(0);
                                        Object res = firstEntry.get("Result");
                                        if (res instanceof Boolean
                                                && (Boolean) res) {
                                            fragment.reportSucceeded = true;
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                                // Sent for every reply, whether or not parsing succeeded, so each
                                // reply ends in a toast.
                                fragment.handler.sendMessage(fragment.handler.obtainMessage(fragment.resultWhat, reported));
                            }
                        });
            } catch (JSONException e) {

            } catch (PackageManager.NameNotFoundException e) {
                // Errors from building the request end here, and then no handler message is sent,
                // so no toast appears for them.
                e.printStackTrace();
            }
        }

        /**
         * Shared by the report, whitelist and delete areas of every row; the tapped position comes
         * from the tag that getView sets on each bind.
         */
        public View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is reset on each bind, so a recycled view carries the position it
                // currently shows.
                final int position = (Integer) v.getTag();

                // A report takes the entry at this index when it is sent, and the handler marks
                // that entry when the result arrives.
                fragment.selectedPosition = position;
                final SmsHistory history = fragment.smsHistories.get(position);
                switch (v.getId()) {
                    // Builds a single report from the entry and sends it; the toast appears at
                    // once, before any reply.
                    case R.id.harass_call_report_layout:
                        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.sms_report_toast), Toast.LENGTH_SHORT).show();
                        // title is the entry's name and timestamp its date in milliseconds; sender
                        // is the label for plain entries, and for imported entries the detail when
                        // the label is empty.
                        MessageReport report = new MessageReport();
                        List<MessageReport> list = new ArrayList<MessageReport>();

                        if (history.getExtra() == null || history.getExtra().equals("")) {
                            report.title = history.name;
                            report.sender = history.label;
                            report.timestamp = history.date;
                            list.add(report);
                        } else {
                            if (TextUtils.isEmpty(history.getLabel())) {
                                report.title = history.name;
                                report.sender = history.getDetail();
                                report.timestamp = history.date;
                                list.add(report);
                            } else {
                                report.title = history.name;
                                report.sender = history.getLabel();
                                report.timestamp = history.date;
                                list.add(report);
                            }

                        }
                        reportSms(list);
                        break;
                    // Opens the option list for the entry; its item positions decide the action
                    // below.
                    case R.id.harass_call_whitelist_layout:
                        final DialogFactory factory = new DialogFactory(fragment.context,
                                history.name);
                        factory.showListItems(R.array.harass_option_pop,
                                new AdapterView.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(
                                            AdapterView<?> parent,
                                            View view, int pos, long id) {
                                        if (factory.isShowing()) {
                                            factory.dismiss();
                                        }
                                        // Position 0 restores the message, 1 opens an SMS compose
                                        // screen to the number, 2 opens the dialer with it; any
                                        // other position does nothing.
                                        switch (pos) {
                                            case 0:

                                                // Both lists lose the same index, which keeps
                                                // flags[i] built from smsHistories[i].
                                                fragment.smsHistories.remove(position);
                                                fragment.flags
                                                        .remove(position);
                                                fragment.handler.sendEmptyMessage(0);

                                                // Imported entries are written back through the
                                                // provider and then removed by extra; plain entries
                                                // are written to the inbox and deleted by id.
                                                if (history.getExtra() != null && !history.getExtra().equals("")) {
                                                    String name = history.getName();
                                                    String detail = history.getDetail();
                                                    String extra = history.getExtra();
                                                    long timestamp = history.getTimestamp();
                                                    long subType = history.getSubType();
                                                    String content = history.getContent();
                                                    long date = history.getDate();
                                                    // The provider stores dates in seconds, so the
                                                    // millisecond date is divided back, for example
                                                    // 1400000000000 becomes 1400000000.
                                                    importMmsProvider.insertMms(name, detail, extra, timestamp, subType, content, date / 1000);
                                                    importMmsProvider.deleteByTrId(history.getExtra());

                                                } else {
                                                    fragment.smsHistoryService.writeToInbox(history);
                                                    fragment.smsHistoryService.deleteById(history.id);
                                                }


                                                // After the restore, offers three choices: save as a
                                                // contact, add to the whitelist, or close.
                                                final DialogFactory deleteDialog = new DialogFactory(
                                                        fragment.getActivity(),
                                                        fragment.getString(R.string.harass_title_alert),
                                                        fragment.getString(R.string.harass_msg_alert1));
                                                deleteDialog.setButtonText(
                                                        R.id.dialog_left_button,
                                                        fragment.getString(R.string.harass_list_save));
                                                deleteDialog.setButtonText(
                                                        R.id.dialog_right_button,
                                                        fragment.getString(R.string.harass_list_whitelist_add));
                                                deleteDialog.setButtonText(
                                                        R.id.dialog_middle_button,
                                                        fragment.getString(R.string.harass_list_cancle));
                                                deleteDialog.setButtonVisible(
                                                        R.id.dialog_middle_button, true);
                                                // Opens the contact insert screen with the number in
                                                // the "phone" extra, then closes the dialog.
                                                deleteDialog.setButtonListener(
                                                        R.id.dialog_left_button,
                                                        new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(
                                                                    View v) {
                                                                Intent intent = new Intent(
                                                                        Intent.ACTION_INSERT,
                                                                        ContactsContract.Contacts.CONTENT_URI);
                                                                intent.putExtra(
                                                                        "phone",
                                                                        history.name);
                                                                fragment.startActivity(intent);

                                                                if (deleteDialog != null
                                                                        && deleteDialog.isShowing()) {
                                                                    deleteDialog.dismiss();
                                                                }

                                                            }
                                                        });
                                                // Adds the number to the whitelist, first asking for
                                                // confirmation if the blacklist already holds it.
                                                deleteDialog.setButtonListener(
                                                        R.id.dialog_right_button,
                                                        new View.OnClickListener() {
                                                            // The confirm choice removes the number from the
                                                            // blacklist before adding it to the whitelist, so
                                                            // the number is not on both lists; the other choice
                                                            // only closes.
                                                            private void showWhiteListConfirm(
                                                                    String number) {
                                                                final DialogFactory whiteListDialog = new DialogFactory(
                                                                        fragment.getActivity(),
                                                                        fragment.getString(R.string.harass_title_alert),
                                                                        fragment.getString(R.string.harass_whitelist_alert));
                                                                whiteListDialog
                                                                        .setButtonListener(
                                                                                R.id.dialog_left_button,
                                                                                new View.OnClickListener() {

                                                                                    @Override
                                                                                    public void onClick(
                                                                                            View v) {
                                                                                        fragment.blackListService
                                                                                                .removeByNumber(
                                                                                                        history.name);


                                                                                        WhiteListItem item = new WhiteListItem();
                                                                                        item.number = history.name;
                                                                                        item.region = fragment.regionsService
                                                                                                .getRegion(history.name);
                                                                                        // addItem returning 0 is read as already listed and
                                                                                        // shows the exists toast; any other id shows the
                                                                                        // added toast.
                                                                                        long itemID = fragment.whiteListService
                                                                                                .addItem(item);
                                                                                        if (itemID != 0L) {

                                                                                            Toast.makeText(
                                                                                                    fragment.context,
                                                                                                    R.string.harass_message_add,
                                                                                                    Toast.LENGTH_SHORT).show();
                                                                                        }

                                                                                        if (itemID == 0L) {

                                                                                            Toast.makeText(
                                                                                                    fragment.context,
                                                                                                    R.string.harass_message_whitelist_exist,
                                                                                                    Toast.LENGTH_SHORT).show();
                                                                                        }

                                                                                        if (whiteListDialog != null
                                                                                                && whiteListDialog
                                                                                                .isShowing()) {
                                                                                            whiteListDialog
                                                                                                    .dismiss();
                                                                                        }

                                                                                    }
                                                                                });
                                                                whiteListDialog
                                                                        .setButtonListener(
                                                                                R.id.dialog_right_button,
                                                                                new View.OnClickListener() {

                                                                                    @Override
                                                                                    public void onClick(
                                                                                            View v) {

                                                                                        if (whiteListDialog != null
                                                                                                && whiteListDialog
                                                                                                .isShowing()) {
                                                                                            whiteListDialog
                                                                                                    .dismiss();
                                                                                        }

                                                                                    }
                                                                                });
                                                                whiteListDialog
                                                                        .show();
                                                            }

                                                            @Override
                                                            public void onClick(
                                                                    View v) {

                                                                // Only numbers already on the blacklist go through
                                                                // the confirm dialog; others are added at once.
                                                                if (fragment.blackListService
                                                                        .contains(history.name)) {
                                                                    showWhiteListConfirm(history.name);
                                                                } else {

                                                                    WhiteListItem item = new WhiteListItem();
                                                                    item.number = history.name;
                                                                    item.region = fragment.regionsService
                                                                            .getRegion(history.name);
                                                                    // Same result rule as the confirm path: an id of 0
                                                                    // means the number is already on the whitelist.
                                                                    long itemID = fragment.whiteListService
                                                                            .addItem(item);
                                                                    if (itemID != 0L) {

                                                                        Toast.makeText(
                                                                                fragment.context,
                                                                                R.string.harass_message_add,
                                                                                Toast.LENGTH_SHORT).show();
                                                                    }

                                                                    if (itemID == 0L) {

                                                                        Toast.makeText(
                                                                                fragment.context,
                                                                                R.string.harass_message_whitelist_exist,
                                                                                Toast.LENGTH_SHORT).show();
                                                                    }
                                                                }

                                                                // Closed after either path; in the blacklist path
                                                                // the confirm dialog stays open on its own.
                                                                if (deleteDialog != null
                                                                        && deleteDialog
                                                                        .isShowing()) {
                                                                    deleteDialog
                                                                            .dismiss();
                                                                }
                                                            }
                                                        });
                                                // Closes the dialog without adding anything.
                                                deleteDialog.setButtonListener(
                                                        R.id.dialog_middle_button,

                                                        new View.OnClickListener() {

                                                            @Override
                                                            public void onClick(
                                                                    View v) {
                                                                if (deleteDialog != null
                                                                        && deleteDialog.isShowing()) {
                                                                    deleteDialog.dismiss();
                                                                }
                                                            }
                                                        });
                                                deleteDialog.show();
                                                break;
                                            case 1:
                                                fragment.startActivity(new Intent(
                                                        Intent.ACTION_SENDTO,
                                                        Uri.parse("smsto:" + history.name)));
                                                break;
                                            case 2:
                                                fragment.startActivity(new Intent(
                                                        Intent.ACTION_DIAL,
                                                        Uri.parse("tel:" + history.name)));
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                        factory.show();
                        break;
                    // Deletes from the matching store first, then drops the same index from both
                    // lists and posts what 0 so the count and empty view update.
                    case R.id.harass_call_delete_layout:

                        if (history.getExtra() != null && !history.getExtra().equals("")) {
                            importMmsProvider.deleteByTrId(history.getExtra());
                        } else {
                            fragment.smsHistoryService
                                    .deleteById(history.id);
                        }
                        fragment.smsHistories.remove(position);
                        fragment.flags.remove(position);
                        fragment.handler.sendEmptyMessage(0);

                        break;
                }
            }
        };


        /**
         * Binds one flag to a row: contact name next to the number, read icon, report status icon,
         * text, type and folded or open layout.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LogUtil.debug("harass", "zhuangtai" + fragment.flags.get(position).status);
            ViewHolder holder;
            // Row views are inflated once and then reused through the ViewHolder in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with a null parent, so the list supplies the layout params.
                convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_harass_call, null);
                holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.harass_list_content);
                holder.numberText = (TextView) convertView.findViewById(R.id.harass_call_number);
                holder.unreadIcon = (ImageView) convertView.findViewById(R.id.harass_list_content_icon);
                holder.statusIcon = (ImageView) convertView.findViewById(R.id.harass_call_status);
                holder.bodyText = (TextView) convertView.findViewById(R.id.harass_sms_content);
                holder.typeText = (TextView) convertView.findViewById(R.id.harass_call_time);
                holder.expandLayout = (LinearLayout) convertView.findViewById(R.id.harass_call_layout);
                holder.reportLayout = (LinearLayout) convertView.findViewById(R.id.harass_call_report_layout);
                holder.whitelistLayout = (LinearLayout) convertView.findViewById(R.id.harass_call_whitelist_layout);
                holder.deleteLayout = (LinearLayout) convertView.findViewById(R.id.harass_call_delete_layout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // 查询联系人名称，有则一并显示
            String contactName = fragment.contactService
                    .getContactName(fragment.flags.get(position).number);

            // A found name is shown in brackets after the number; null or empty shows the number
            // alone.
            if (contactName != null && !"".equals(contactName)) {
                holder.numberText.setText(fragment.flags.get(position).number
                        + "(" + contactName + ")");
            } else {
                holder.numberText.setText(fragment.flags.get(position).number);
            }

            // state 0 shows the unread image and 1 the read image.
            switch (fragment.flags.get(position).state) {
                case 0:
                    holder.statusIcon
                            .setImageResource(R.drawable.unread_message);
                    break;
                case 1:

                    holder.statusIcon.setImageResource(R.drawable.read_message);
                    break;
                default:
                    break;
            }

            // status 1, the category set after a successful report, shows the second icon; 0 hides
            // it.
            switch (fragment.flags.get(position).status) {
                case 0:

                    holder.unreadIcon.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    holder.unreadIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            holder.bodyText.setText(fragment.flags.get(position).displayText);
            holder.typeText.setText(fragment.flags.get(position).typeLabel);

            // expanded true draws the folded row: at most three lines ending in an ellipsis, the
            // action area hidden, light background.
            if (fragment.flags.get(position).expanded) {

                holder.bodyText.setMaxLines(3);
                holder.bodyText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                holder.expandLayout.setVisibility(View.GONE);
                holder.contentLayout.setBackgroundColor(Color
                        .parseColor("#f3f3f3"));
            } else {
                // An opened row shows all its text on a darker background.
                holder.bodyText.setMaxLines(Integer.MAX_VALUE);
                holder.bodyText.setEllipsize(null);
                holder.contentLayout.setBackgroundColor(Color
                        .parseColor("#e2e2e2"));

                // When the last row is opened, the list scrolls to it so its content comes into
                // view.
                if (position == fragment.flags.size() - 1) {
                    fragment.listView.smoothScrollToPosition(position);
                }
            }
            // Positions are set on every bind so clickListener reads the row the view shows now.
            holder.reportLayout.setTag(position);
            holder.whitelistLayout.setTag(position);
            holder.deleteLayout.setTag(position);
            holder.reportLayout.setOnClickListener(clickListener);
            holder.whitelistLayout.setOnClickListener(clickListener);
            holder.deleteLayout.setOnClickListener(clickListener);
            return convertView;
        }

    }

    /**
     * Runs the UI updates for changes made in callbacks and clicks: what 0 refreshes the list and
     * empty view, what resultWhat shows a report result. Every message ends with the adapter
     * redrawn.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The count is refreshed for every message, whatever its what value. The screen's own
            // context serves messages that arrive after the tab has left it.
            countText.setText(context.getString(R.string.harass_msg_count, smsHistories.size()));

            switch (msg.what) {
                // Shows the empty view once the last entry is gone and hides it while any remain.
                case 0:
                    if (smsHistories.size() > 0) {
                        emptyView.setVisibility(View.INVISIBLE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    break;
                // Matches resultWhat, the value reportSms sends with the reported entry in obj.
                case 10:
                    // On success the reported entry's category becomes 1 and is saved through the
                    // service. The flag of its row, if still listed, follows, so getView shows the
                    // status-1 icon without a reload.
                    if (reportSucceeded) {
                        SmsHistory reported = (SmsHistory) msg.obj;
                        reported.category = 1;
                        smsHistoryService.updateHistory(reported);
                        if (smsHistories.contains(reported)) {
                            flags.get(smsHistories.indexOf(reported)).status = 1;
                        }

                        Toast.makeText(context,
                                R.string.harass_report_succeed_toast,
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context,
                                R.string.harass_report_failed_toast,
                                Toast.LENGTH_SHORT).show();
                    }
                    // Cleared only after the result is shown, so the next report starts with no
                    // success recorded.
                    resetPendingState();
                    break;
                default:
                    break;
            }
            // Redraws from the current flags for every message.
            adapter.notifyDataSetChanged();
            LogUtil.debug("harass", "界面更新成");
        }
    };
    /**
     * Counts report replies; reset by resetPendingState.
     */
    int callbackCount = 0;
    /**
     * Set by the report callback and read by the handler; it stays true until resetPendingState
     * runs.
     */
    boolean reportSucceeded = false;
    /**
     * The what value of report results; must match case 10 in the handler.
     */
    int resultWhat = 10;
    /**
     * Index of the row last tapped on a row button; -1 when no report is pending.
     */
    int selectedPosition = -1;

    /**
     * Finds the views, sets the bottom buttons' icons and titles and wires their clicks to
     * onClick, then sets the list's tap listener.
     */
    private void initViews() {

        countText = (TextView) rootView.findViewById(R.id.harass_count);

        reportButton = (ButtonAll) rootView.findViewById(R.id.harass_sms_report_button);
        deleteButton = (ButtonAll) rootView.findViewById(R.id.harass_sms_delete_button);


        reportButton.setIconResource(R.drawable.harass_sms_report);
        reportButton.showIcon();

        deleteButton.setIconResource(R.drawable.harass_sms_delete);
        deleteButton.showIcon();

        progressBar = (ProgressBar) rootView.findViewById(R.id.harass_progress);
        emptyView = (LinearLayout) rootView.findViewById(R.id.harass_call_empty);

        reportButton.setTitle(getResources().getString(R.string.harass_button_report));
        deleteButton.setTitle(getResources().getString(R.string.harass_button_delete));


        reportButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);


        listView = (ListView) rootView.findViewById(R.id.harass_sms_list);
        listView.setOnItemClickListener(this);

        // A tap runs the fragment's own onItemClick (read state, open row), then opens the row's
        // chat screen, passing the flag's number as "harassnumber".
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                HarassSMSFragment.this.onItemClick(parent, view, position, id);
                Intent intent = new Intent(context,
                        HarassSmsChatActivity.class);
                intent.putExtra("harassnumber", flags.get(position).number);
                startActivity(intent);
            }
        });

        // Read once here; the shown methods do not use it again.
        simType = SIMCardUtil.getSimType(context);

    }

    /**
     * Set to the activity in onCreateView and kept; the handler and the dialogs use it.
     */
    Context context;
    ContactService contactService;
    WhiteListService whiteListService;
    BlackListService blackListService;
    RegionsService regionsService;

    /**
     * Handles the two bottom buttons: report opens the report screen and records a statistic;
     * delete confirms first, or shows a toast when the list is empty.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.harass_sms_report_button:
                StatisticsType.ReportSms.report();
                startActivity(new Intent(context, HarassReportSmsActivity.class));
                break;
            case R.id.harass_sms_delete_button:
                if (smsHistories.size() == 0) {
                    Toast.makeText(getActivity(),
                            getString(R.string.sms_no_delete),
                            Toast.LENGTH_SHORT).show();
                } else {
                    showDeleteDialog();
                }

                break;

            default:
                break;
        }

    }

    //删除所有短信
    private void showDeleteDialog() {
        // Shown before its buttons are looked up, and the listeners are set again on each call,
        // replacing those from earlier calls.
        confirmDialog.show();
        Button ok = (Button) confirmDialog.findViewById(R.id.dialog_left_button);
        Button cancel = (Button) confirmDialog.findViewById(R.id.dialog_right_button);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each entry is removed from its own store, then both lists are replaced by empty
                // ones and the screen is refreshed.
                if (smsHistories.size() > 0) {
                    for (SmsHistory history : smsHistories) {
                        // Imported entries are removed through the provider by their extra.
                        if (history.getExtra() != null && !history.getExtra().equals("")) {
                            importMmsProvider.deleteByTrId(history.getExtra());
                        } else {
                            // Plain entries are looked up again by sender address, and each
                            // row found is deleted.
                            for (SmsHistory found : smsHistoryService
                                    .getHistoryByAddress(history.name)) {
                                smsHistoryService.deleteById(found.id);
                            }
                        }
                    }
                    // Both lists are replaced together so they stay the same length.
                    smsHistories = new ArrayList<SmsHistory>();
                    flags = new ArrayList<HarassSMSFragment.Flag>();
                    handler.sendEmptyMessage(0);
                    adapter.notifyDataSetChanged();

                }
                // The dialog closes only once the list is empty; with an empty list to begin with
                // it closes at once.
                if (smsHistories.size() == 0) {
                    confirmDialog.dismiss();
                }

            }
        });
        // Cancel only closes the dialog.
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
    }

    /**
     * Asks before deleting every listed entry; unlike showDeleteDialog, plain entries are deleted
     * only by their own id.
     */
    public void showBatchDeleteDialog() {
        final DialogFactory factory = new DialogFactory(getActivity(),
                R.string.harass_title_alert, R.string.harass_msg_alert4);
        // The right button only closes the dialog.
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
                // Imported entries go through the provider by extra; the rest through the service
                // by id.
                for (SmsHistory smsHistory : smsHistories) {
                    if (smsHistory.getExtra() != null && !smsHistory.getExtra().equals("")) {
                        importMmsProvider.deleteByTrId(smsHistory.getExtra());
                    } else {
                        smsHistoryService.deleteById(smsHistory.id);
                    }
                }
                // Both lists are emptied together, and the handler post updates the count and
                // empty view.
                smsHistories = new ArrayList<>();
                flags = new ArrayList<Flag>();
                handler.sendEmptyMessage(0);
                if (factory != null && factory.isShowing()) {
                    factory.dismiss();
                }

            }
        });
        factory.show();

    }


    /**
     * Marks a tapped unread row read in memory and in its store, then opens that row and folds all
     * the others, or folds every row when the tapped row was already open.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Only unread rows write to the store, so tapping a read row again does no storage work.
        if (flags.get(position).state == 0) {
            flags.get(position).state = 1;
            SmsHistory smsHistory = smsHistories.get(position);
            // Imported entries are marked read by the provider using the extra; plain ones get
            // status 1 saved through the service.
            if (smsHistory.getExtra() != null && !smsHistory.getExtra().equals("")) {
                importMmsProvider.markAsRead(smsHistory.getExtra());
            } else {
                smsHistory.status = 1;
                smsHistoryService.updateHistory(smsHistory);
            }
            // Sends the unread count after this row was marked, for example 3 unread before the
            // tap sends "2".
            NotificationUtils.sendNotificationSettings(context,
                    "show_notification", 0L,
                    countUnread() + "", "0");

        }
        // Example with three folded rows: tapping row 1 opens it and keeps 0 and 2 folded; tapping
        // row 1 again folds all three.
        if (flags.get(position).expanded) {
            flags.get(position).expanded = false;
            for (int i = 0; i < flags.size(); i++) {
                if (i != position)
                    flags.get(i).expanded = true;
            }
        } else {
            for (int i = 0; i < flags.size(); i++) {
                flags.get(i).expanded = true;
            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Shared by loadSms, buildFlagList and onSmsHistoryChanged, so every list is sorted the same
     * way.
     */
    Comparator<SmsHistory> timeComparator = new TimeComprarator();

    /**
     * Sorts entries newest first by date; it is raw, so compare casts both arguments to
     * SmsHistory.
     */
    public class TimeComprarator implements Comparator {
        /**
         * Compares in whole seconds; the difference is in milliseconds because imported dates are
         * scaled before sorting.
         */
        public int compareTimes(SmsHistory history1, SmsHistory history2) {

            // Example: dates 1400000000000 and 1400000005000 give 5000 / 1000 = 5, a positive
            // value, so the newer entry sorts first. Differences under 1000 ms give 0, and
            // Collections.sort keeps such entries in their current order.
            return (int) ((history2.date - history1.date) / 1000);


        }

        @Override
        public int compare(Object object1, Object object2) {
            return compareTimes((SmsHistory) object1, (SmsHistory) object2);
        }
    }


    /**
     * Clears both change listeners, so callbacks stop reaching the fragment while it is not in
     * front.
     */
    @Override
    public void onPause() {

        smsHistoryService.clearDataChangedListener();
        mmsProvider.clearListener();
        super.onPause();
    }

    /**
     * Reloads and then listens again, so changes made while paused show up in the new load.
     */
    @Override
    public void onResume() {
        loadSms();
        // This provider instance gets the listener; clearing happens in onPause on the same
        // instance.
        mmsProvider.setListener(this);
        smsHistoryService.setDataChangedListener(this);
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Redraws from whatever flags are held before the resume load replaces them.
     */
    @Override
    public void onStart() {
        adapter.notifyDataSetChanged();
        super.onStart();
    }


    /**
     * Passes the current entries as a parcelable list under "sms" to the delete screen.
     */
    public void openDeleteActivity() {
        Intent intent = new Intent(getActivity(), HarassDeletePart.class);
        intent.putParcelableArrayListExtra("sms", smsHistories);
        getActivity().startActivity(intent);
    }

    /**
     * Passes the current entries as a parcelable list under "sms" to the recover screen.
     */
    public void openRecoverActivity() {
        Intent intent = new Intent(getActivity(), HarassRecoverPart.class);
        intent.putParcelableArrayListExtra("sms", smsHistories);
        getActivity().startActivity(intent);
    }

    /**
     * Marks every row read in memory when the fragment stops; the store is not changed, so a later
     * load shows the stored state again.
     */
    @Override
    public void onStop() {
        markAllRead();
        super.onStop();
    }
}
