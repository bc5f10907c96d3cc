/*
 * Drives the dialogs and background work that put one phone number on the harassment black list or
 * white list, and that move its messages and call records between the system stores and the app's
 * own history stores. One shared instance holds the current number, context, activity and open
 * dialogs. showBlackListDialog, addBlackListWithConfirm and createDialog open dialogs whose
 * buttons are wired to the public click listeners. Each listener's confirm branch starts an
 * AsyncTask that makes the service calls in doInBackground and shows a non-cancellable progress
 * dialog around them. The tasks read phoneNumber when they run, so setPhoneNumber must be called
 * before a dialog is opened for a new number.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.RecordCallsService;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.biz.harass.SmsService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.database.ImportMmsProvider;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.module.pandora.WhiteListItem;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The methods and listeners share the mutable fields below, so every action works on whatever
 * number, context and dialog were stored last.
 */
public class HarassAddToBlackOrWhiteList {
    private static HarassAddToBlackOrWhiteList instance;
    public static boolean sProcessing = false;
    /**
     * Used for dialogs, progress dialogs and toasts. It is cast to Activity before anything is
     * shown, so it must be an Activity there. getInstance replaces it on every call.
     */
    Context context;
    String phoneNumber;
    /**
     * Finished by addWhiteListClickListener once its import task ends.
     */
    BaseActivity activity;
    WhiteListService whiteListService;
    /**
     * Holds the dialog most recently built by createDialog. The listeners for ids 0 to 4 dismiss
     * whatever this field holds at click time, so each createDialog call replaces the dialog they
     * will close.
     */
    DialogFactory dialog = null;
    DialogFactory moveDialog;
    /**
     * Built by showBlackListDialog and closed by confirmBlackListClickListener; it is kept apart
     * from dialog, so a createDialog call does not replace it.
     */
    DialogFactory confirmDialog;
    SmsService smsService;
    RecordCallsService recordCallsService;
    SmsHistoryService smsHistoryService;
    CallHistoryService callHistoryService;
    private RegionsService regionsService;
    ArrayList<SmsHistory> smsHistories;
    BlackListService blackListService;
    ImportMmsProvider importMmsProvider;

    /**
     * Reassigned each time showBlackListDialog inflates its view. confirmBlackListClickListener
     * reads it inside its task, so that listener depends on showBlackListDialog having run first.
     */
    CheckBox importCheckBox;

    /**
     * Each service is fetched once through its getInstance with the given context; only the SMS
     * history service gets the application context instead.
     */
    private HarassAddToBlackOrWhiteList(Context context, String phoneNumber, BaseActivity activity) {
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.activity = activity;
        whiteListService = WhiteListService.getInstance(context);
        smsService = SmsService.getInstance(context);
        recordCallsService = RecordCallsService.getInstance(context);
        smsHistoryService = SmsHistoryService.getInstance(context.getApplicationContext());
        callHistoryService = CallHistoryService.getInstance(context);
        regionsService = RegionsService.getInstance(context);
        blackListService = BlackListService.getInstance(context);
        importMmsProvider = ImportMmsProvider.getInstance(context);
        smsHistories = new ArrayList<SmsHistory>();
        // Fills a list owned by this instance with the system messages for the number given at
        // construction.
        smsHistories.addAll(smsService.getHistoryByAddress(phoneNumber));

    }

    /**
     * Only the first call builds the instance. Later calls update its context and activity but
     * ignore their number, so callers switching numbers must go through setPhoneNumber.
     * The history list filled in the constructor stays tied to the first number.
     */
    public static HarassAddToBlackOrWhiteList getInstance(Context context, String phoneNumber,
                                                          BaseActivity activity) {
        if (instance == null) {
            instance = new HarassAddToBlackOrWhiteList(context, phoneNumber, activity);
        } else {
            instance.context = context;
            instance.activity = activity;
        }
        return instance;
    }

    /**
     * Builds the dialog for ids 0 to 4, stores it in dialog and returns it. The left and middle
     * buttons share one listener, which tells them apart by view id. Mapping: 0 goes to
     * removeBlackListClickListener, 1 to importMms, 2 to moveToWhiteList (used by
     * addBlackListWithConfirm), 3 to addWhiteList and 4 to importSms. Any other id builds nothing
     * and returns the previous value of dialog, which may be null, so callers that call show on
     * the result must pass one of these ids.
     */
    protected DialogFactory createDialog(int id, Context context) {
        switch (id) {
            case 0:
                dialog = new DialogFactory(context, context.getString(R.string.sms_tips),
                        context.getString(R.string.add_whitelist_msg));
                dialog.setButtonListener(R.id.dialog_left_button, removeBlackListClickListener);
                dialog.setButtonListener(R.id.dialog_middle_button, removeBlackListClickListener);
                break;
            case 1:
                dialog = new DialogFactory(context, context.getString(R.string.sms_tips),
                        context.getString(R.string.import_add_blacklist_msg));
                dialog.setButtonListener(R.id.dialog_left_button, importMmsClickListener);
                dialog.setButtonListener(R.id.dialog_middle_button, importMmsClickListener);
                // Only id 1 relabels its buttons; the other ids keep the labels DialogFactory
                // gives them.
                dialog.setButtonText(R.id.dialog_middle_button, "不导入");
                dialog.setButtonText(R.id.dialog_left_button, "导入");
                break;
            case 2:
                dialog = new DialogFactory(context, context.getString(R.string.sms_tips),
                        context.getString(R.string.move_whitelist_msg));
                dialog.setButtonListener(R.id.dialog_left_button, moveToWhiteListClickListener);
                dialog.setButtonListener(R.id.dialog_middle_button, moveToWhiteListClickListener);
                break;
            case 3:
                dialog = new DialogFactory(context, context.getString(R.string.sms_tips),
                        context.getString(R.string.import_add_whitelist_msg));
                dialog.setButtonListener(R.id.dialog_left_button, addWhiteListClickListener);
                dialog.setButtonListener(R.id.dialog_middle_button, addWhiteListClickListener);
                break;
            case 4:
                dialog = new DialogFactory(context, context.getString(R.string.sms_tips),
                        context.getString(R.string.import_add_blacklist_msg));
                dialog.setButtonListener(R.id.dialog_left_button, importSmsClickListener);
                dialog.setButtonListener(R.id.dialog_middle_button, importSmsClickListener);
                break;
        }
        return dialog;
    }

    /**
     * Both branches build the same confirm dialog from the blacklist layout and wire it to
     * confirmBlackListClickListener. Only the header text differs, picked by whether the number is
     * white-listed now. The import box starts checked, so by default confirming also moves the
     * number's messages and calls into blocked records. Removal from the white list is left to the
     * listener.
     */
    public void showBlackListDialog(Context context) {
        if (whiteListService.isWhiteListed(phoneNumber)) {
            confirmDialog = new DialogFactory(context, context.getString(R.string.sms_tips),
                    context.getString(R.string.import_add_blacklist_msg));
            confirmDialog.setButtonListener(R.id.dialog_left_button, confirmBlackListClickListener);
            confirmDialog.setButtonListener(R.id.dialog_middle_button, confirmBlackListClickListener);
            View v = View.inflate(context, R.layout.hk_harass_blacklist, null);
            confirmDialog.setCustomView(v);
            TextView tv = (TextView) v.findViewById(R.id.tv_header_context);
            // Kept in a field so the confirm listener can read the user's choice after this method
            // returns.
            importCheckBox = (CheckBox) v.findViewById(R.id.hk_harass_blacklist);
            tv.setText("该号码已在白名单中，是否删除白名单，添加到黑名单?");
            importCheckBox.setText("导入该号码的短信和通话记录移动到拦截记录中?该操作将删除系统记录");
            importCheckBox.setChecked(true);
            // The cast throws ClassCastException if context is not an Activity. The check keeps
            // show from running on an activity that is already closing.
            if (!((Activity) context).isFinishing()) {
                confirmDialog.show();
            }

            // These debug lines run only in the white-listed branch and log fixed text plus a
            // fresh white-list lookup.
            LogUtil.debug("HarassDebug", "onCreateDialog(0)执行");
            LogUtil.debug("HarassDebug", "onCreateDialog(1)执行");
            LogUtil.debug("HarassDebug", "号码1" + whiteListService.isWhiteListed(phoneNumber));
            LogUtil.debug("HarassDebug", "11111count" + 0);
        } else {
            confirmDialog = new DialogFactory(context, context.getString(R.string.sms_tips),
                    context.getString(R.string.import_add_blacklist_msg));
            confirmDialog.setButtonListener(R.id.dialog_left_button, confirmBlackListClickListener);
            confirmDialog.setButtonListener(R.id.dialog_middle_button, confirmBlackListClickListener);
            View v = View.inflate(context, R.layout.hk_harass_blacklist, null);
            confirmDialog.setCustomView(v);
            TextView tv = (TextView) v.findViewById(R.id.tv_header_context);

            importCheckBox = (CheckBox) v.findViewById(R.id.hk_harass_blacklist);
            tv.setText("确定加入黑名单？");
            importCheckBox.setText("导入该号码的短信和通话记录移动到拦截记录中?该操作将删除系统记录");
            importCheckBox.setChecked(true);
            if (!((Activity) context).isFinishing()) {
                confirmDialog.show();
            }

        }

    }

    /**
     * Sets the number the dialogs act on.
     * 
     * @param phoneNumber
     */
    public void setPhoneNumber(String phoneNumber) {
        // Changes only the field. smsHistories and any dialog already on screen keep their state,
        // and tasks pick up the new value only if they have not yet read phoneNumber.
        this.phoneNumber = phoneNumber;
    }

    /**
     * add the number to white list.
     * 
     * @param context
     */
    public void addBlackListWithConfirm(Context context) {
        // A number already on the black list needs the user's consent (dialog id 2, whose confirm
        // button calls addToWhiteList). Any other number goes straight to addToWhiteList with no
        // prompt.
        if (blackListService.contains(phoneNumber)) {
            if (!((Activity) context).isFinishing()) {
                createDialog(2, context).show();
            }
        } else {
            addToWhiteList(phoneNumber);
        }
    }

    /**
     * move message and call to block.
     * 
     * @param phoneNumber
     */
    public void moveSmsAndCallsToBlock(String phoneNumber) {
        // Each caller in this class runs it inside doInBackground. Both lists are read before
        // anything is deleted. Each message is saved to the app's SMS history, adds a mode 3
        // black-list entry and has its system thread deleted. Each call is added to the call
        // history and the system calls for its number are deleted. With no messages and no calls
        // it does nothing and adds no black-list entry, so callers that need one also call
        // addBlackListItem. The parameter named smsHistories hides the field, which stays
        // untouched.
        List<CallHistory> callHistories = recordCallsService
                .getCallHistory(phoneNumber);
        List<SmsHistory> smsHistories = smsService.getHistoryByAddress(phoneNumber);
        LogUtil.debug("HarassDebug", "duanxin集合；" + smsHistories.toString());
        for (SmsHistory smsHistory : smsHistories) {
            // Status 1 is set before saving so the stored copy carries it; calls below get the
            // same value.
            smsHistory.status = 1;
            smsHistoryService.saveHistory(smsHistory);
            BlackListItem blackListItem = new BlackListItem();
            blackListItem.number = smsHistory.getName();
            blackListItem.name = smsHistory.number;
            blackListItem.mode = 3;
            // The region lookup is stored in content. It is looked up per message, but addItem
            // adds a row only when the number is not listed yet.
            blackListItem.content = regionsService.getRegion(blackListItem.number);
            blackListService.addItem(blackListItem);
            smsService.deleteThreadByAddress(smsHistory.getName());
            if (!TextUtils.isEmpty("" + smsHistory.getLastModified())) {
                smsService
                        .deleteThreadByAddress(smsHistory.getName());
            }
        }
        // Each call reaches the app history before the system log entries for its number are
        // deleted, so the record exists in one store at every step.
        for (CallHistory callHistory : callHistories) {
            callHistory.status = 1;
            callHistoryService.add(callHistory);
            recordCallsService
                    .deleteCallsByNumber(callHistory.getNumber());
        }

    }

    /**
     * Builds an entry with only the number and mode 3, the mode moveSmsAndCallsToBlock also uses,
     * with no name or region, and hands it to blackListService.
     */
    public void addBlackListItem(String number) {
        BlackListItem blackListItem = new BlackListItem();
        blackListItem.number = number;
        blackListItem.mode = 3;
        blackListService.addItem(blackListItem);
    }

    /**
     * add to white list.
     * 
     * @param number
     */
    public void addToWhiteList(final String number) {

        // The number comes from the final parameter captured by the anonymous class; the string
        // passed to execute is ignored. The service calls run in doInBackground, while the
        // progress dialog and toast are handled in onPreExecute and onPostExecute on the UI
        // thread.
        new AsyncTask<String, Integer, String>() {
            // Built with the context held when the task object is created, before execute runs.
            ProgressDialog progressDialog = new ProgressDialog(context);

            protected String runAddToWhiteList(String... params) {
                // Restores the number's blocked calls. It reads them from the app history, writes
                // them back there with addList, drops the last system call log entry for the
                // number, then inserts the blocked calls into the system log.
                List<CallHistory> callHistories = callHistoryService.findByNumber(number);
                callHistoryService.addList(callHistories);
                recordCallsService
                        .deleteLastCallLog(number);
                recordCallsService.insertCallHistory(callHistories);
                // Messages take the same path: read from the app history, inserted into the system
                // store, then saved again to the app history.
                List<SmsHistory> smsHistories = smsHistoryService
                        .getHistoryByAddress(number);
                smsService.insertHistory(smsHistories);

                smsHistoryService.saveHistoryList(smsHistories);

                // The white-list entry is added even if the number is already listed; any
                // duplicate handling is up to WhiteListService.
                WhiteListItem item = new WhiteListItem();
                item.number = number;
                whiteListService.addItem(item);
                // Only a black-listed number loses its entry and its stored blocked messages. This
                // runs after the messages were copied to the system store, so those copies outlive
                // the delete.
                if (blackListService.contains(number)) {
                    removeFromBlackList(number);
                    smsHistoryService
                            .deleteHistoryByAddress(number);
                }

                return null;
            }

            // Always shows the success toast, since the task returns null and reports no failure.
            // An exception thrown in doInBackground never reaches this point.
            protected void onAddToWhiteListDone(String result) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(context,
                        R.string.whitelist_add_sucess, Toast.LENGTH_SHORT).show();
                super.onPostExecute(result);
            }

            @Override
            protected String doInBackground(String... params) {
                return runAddToWhiteList(params);
            }

            // It has no @Override, yet it still overrides AsyncTask.onPostExecute because the
            // signature matches. It forwards to the named helper; the other tasks in this class
            // follow the same pattern.
            protected void onPostExecute(String result) {
                onAddToWhiteListDone(result);
            }

            protected void onPreExecute() {

                if (!((Activity) context).isFinishing()) {
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
                super.onPreExecute();

            };
        }.execute("");

    }

    /**
     * Removes the number's entries through removeByNumber. addToWhiteList calls it from its
     * background task after the white-list entry has been added.
     */
    public void removeFromBlackList(String number) {
        WhiteListItem item = new WhiteListItem();
        item.number = number;
        blackListService.removeByNumber(number);
    }

    /**
     * Wired by dialog id 3. The left button moves the number's blocked history back into the
     * system stores and then finishes the stored activity; the middle button only closes the
     * dialog.
     */
    public View.OnClickListener addWhiteListClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_left_button:
                    new AsyncTask<String, Integer, String>() {
                        ProgressDialog progressDialog = new ProgressDialog(context);

                        protected String runImport(String... params) {
                            // The same findByNumber result is written back to the app history and
                            // inserted into the system call log. Unlike addToWhiteList, this path
                            // deletes no system call entry first and adds no white-list entry.
                            List<CallHistory> callHistories = callHistoryService
                                    .findByNumber(phoneNumber);
                            callHistoryService.addList(callHistories);
                            recordCallsService.insertCallHistory(callHistories);
                            List<SmsHistory> smsHistories1 = smsHistoryService.getHistoryByAddress(phoneNumber);
                            // The list is saved back before the loop. Each plain SMS is then
                            // written to the inbox and removed from the app history by id, while
                            // MMS entries are not deleted from it.
                            smsHistoryService
                                    .saveHistoryList(smsHistories1);
                            for (int i = 0; i < smsHistories1.size(); i++) {
                                SmsHistory smsHistory = smsHistories1.get(i);
                                // Entries with extra data are MMS and go through the MMS provider
                                if (smsHistory.getExtra() != null && !smsHistory.getExtra().equals("")) {
                                    String anumber = smsHistory.getName();
                                    String address = smsHistory.getDetail();
                                    String extra = smsHistory.getExtra();
                                    // MMS fields are read from the SmsHistory fields shown:
                                    // timestamp gives the thread id, subType the message box,
                                    // content the path and detail the address.
                                    long thread_id = smsHistory.getTimestamp();
                                    long message_box = smsHistory.getSubType();
                                    String path = smsHistory.getContent();
                                    // Integer division drops the remainder; for example, a date of
                                    // 2500 gives 2.
                                    long date = (smsHistory.getDate()) / 1000L;
                                    importMmsProvider.insertMms(anumber, address, extra, thread_id,
                                            message_box, path, date);
                                    // The extra value is passed to insertMms and also serves as
                                    // the key that markAsInbox takes.
                                    importMmsProvider.markAsInbox(smsHistory
                                            .getExtra());
                                } else {
                                    smsHistoryService.writeToInbox(smsHistory);
                                    LogUtil.debug("HarassDebug", "sms" + smsHistory.toString());
                                    smsHistoryService.deleteById(smsHistory.id);
                                }
                            }
                            LogUtil.debug("HarassDebug", "num" + phoneNumber);
                            return null;
                        }

                        // Runs on the UI thread after every entry is processed. It closes the
                        // progress dialog and whichever dialog is current, then finishes the
                        // activity stored by the latest getInstance call.
                        protected void onImportDone(String result) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // This finishes the activity passed to the latest getInstance call.
                            activity.finish();
                            super.onPostExecute(result);
                        };

                        @Override
                        protected String doInBackground(String... params) {
                            return runImport(params);
                        }

                        protected void onPostExecute(String result) {
                            onImportDone(result);
                        }

                        protected void onPreExecute() {

                            if (!((Activity) context).isFinishing()) {
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                            }
                            super.onPreExecute();

                        };

                    }.execute("");
                    break;
                case R.id.dialog_middle_button:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    break;
            }
        }
    };

    /**
     * Wired by dialog id 4. The left button starts a task that only calls moveSmsAndCallsToBlock
     * for the current number; it adds no separate black-list entry and shows no toast. The middle
     * button closes the dialog.
     */
    public View.OnClickListener importSmsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_left_button:
                    Log.d("HarassTrace", "222222222222211111");
                    LogUtil.debug("HarassDebug", "btn_left");
                    if (moveDialog != null && moveDialog.isShowing()) {
                        moveDialog.dismiss();
                    }
                    new AsyncTask<String, Integer, String>() {
                        ProgressDialog progressDialog = new ProgressDialog(context);

                        protected String runMoveToBlack(String... params) {
                            moveSmsAndCallsToBlock(phoneNumber);
                            return null;
                        }

                        protected void onMoveDone(String result) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            super.onPostExecute(result);
                        }

                        @Override
                        protected String doInBackground(String... params) {
                            return runMoveToBlack(params);
                        }

                        protected void onPostExecute(String result) {
                            onMoveDone(result);
                        }

                        protected void onPreExecute() {

                            if (!((Activity) context).isFinishing()) {
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                            }
                            super.onPreExecute();

                        };

                    }.execute("");

                    break;
                case R.id.dialog_middle_button:
                    Log.d("HarassTrace", "xxxxxxxxxxxx");
                    LogUtil.debug("HarassDebug", "btn_middle");
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    break;
            }
        }
    };

    /**
     * Wired by dialog id 2, which addBlackListWithConfirm opens for a black-listed number. The
     * left button closes the dialog and calls addToWhiteList. That method runs its own task and,
     * because the number is black-listed, removes its black-list entry there.
     */
    public View.OnClickListener moveToWhiteListClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_left_button:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    addToWhiteList(phoneNumber);
                    break;
                case R.id.dialog_middle_button:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    break;
            }

        }
    };
    /**
     * Handles the buttons of showBlackListDialog. On the left button, the white-list entry is
     * removed on the UI thread before the task starts. The task adds the black-list entry and, if
     * the import box is checked, moves messages and calls into blocked records. The confirm dialog
     * stays open until the task ends, then closes along with the success toast.
     */
    public View.OnClickListener confirmBlackListClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_left_button:
                    if (whiteListService.isWhiteListed(phoneNumber)) {
                        whiteListService.deleteByNumber(phoneNumber);
                    }
                    new AsyncTask<String, Integer, String>() {
                        ProgressDialog progressDialog = new ProgressDialog(context);

                        protected String runAddToBlack(String... params) {
                            addBlackListItem(phoneNumber);
                            // Read on the background thread. A null field here means
                            // showBlackListDialog never ran, and the call throws
                            // NullPointerException.
                            if (importCheckBox.isChecked()) {
                                moveSmsAndCallsToBlock(phoneNumber);
                            }
                            return null;
                        }

                        protected void onAddToBlackDone(String result) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            if (confirmDialog != null && confirmDialog.isShowing()) {
                                confirmDialog.dismiss();
                            }
                            Toast.makeText(context,
                                    R.string.harass_add_blacklist_success, Toast.LENGTH_SHORT)
                                    .show();
                            LogUtil.debug("HarassDebug", "222");
                            super.onPostExecute(result);
                        }

                        @Override
                        protected String doInBackground(String... params) {
                            return runAddToBlack(params);
                        }

                        protected void onPostExecute(String result) {
                            onAddToBlackDone(result);
                        }

                        protected void onPreExecute() {

                            if (!((Activity) context).isFinishing()) {
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                            }
                            super.onPreExecute();

                        };

                    }.execute("");
                    break;
                case R.id.dialog_middle_button:
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }

                    break;
            }
        }
    };
    /**
     * Wired by dialog id 0. The left button removes the number from the white list at once, then a
     * task adds the black-list entry through addBlackListItem. The dialog closes right after
     * execute without waiting for the task, and the toast appears when the task ends. No history
     * is moved.
     */
    public View.OnClickListener removeBlackListClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_left_button:
                    whiteListService.deleteByNumber(phoneNumber);
                    new AsyncTask<String, Integer, String>() {
                        ProgressDialog progressDialog = new ProgressDialog(context);

                        protected String runRemoveFromBlack(String... params) {
                            addBlackListItem(phoneNumber);
                            return null;
                        }

                        protected void onRemoveDone(String result) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(context,
                                    R.string.harass_add_blacklist_success, Toast.LENGTH_SHORT)
                                    .show();
                            LogUtil.debug("HarassDebug", "222");
                            super.onPostExecute(result);
                        }

                        @Override
                        protected String doInBackground(String... params) {
                            return runRemoveFromBlack(params);
                        }

                        protected void onPostExecute(String result) {
                            onRemoveDone(result);
                        }

                        protected void onPreExecute() {

                            if (!((Activity) context).isFinishing()) {
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                            }
                            super.onPreExecute();

                        };

                    }.execute("");
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    break;
                case R.id.dialog_middle_button:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    break;
            }
        }
    };
    /**
     * Wired by dialog id 1. The left button first moves messages and calls into blocked records
     * and then adds a plain black-list entry. The middle button adds only the black-list entry and
     * moves nothing.
     */
    public View.OnClickListener importMmsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_left_button:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    new AsyncTask<String, Integer, String>() {
                        ProgressDialog progressDialog = new ProgressDialog(context);

                        protected String runImportMms(String... params) {

                            moveSmsAndCallsToBlock(phoneNumber);
                            addBlackListItem(phoneNumber);
                            return null;
                        }

                        protected void onImportMmsDone(String result) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(context, "已导入", Toast.LENGTH_SHORT).show();
                            super.onPostExecute(result);
                        }

                        @Override
                        protected String doInBackground(String... params) {
                            return runImportMms(params);
                        }

                        protected void onPostExecute(String result) {
                            onImportMmsDone(result);
                        }

                        protected void onPreExecute() {
                            // Only this onPreExecute catches the ClassCastException raised by a
                            // non-Activity context. It prints the trace and runs the task without
                            // a progress dialog, while the other tasks let the exception
                            // propagate.
                            try {
                                if (!((Activity) context).isFinishing()) {
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();
                                }
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                            }
                            super.onPreExecute();
                        }

                        ;

                    }.execute("");

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    break;
                case R.id.dialog_middle_button:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    // Declining the import still black-lists the number: the task calls
                    // addBlackListItem and shows no toast.
                    new AsyncTask<String, Integer, String>() {
                        ProgressDialog progressDialog = new ProgressDialog(context);

                        protected String runBlackCleanup(String... params) {
                            addBlackListItem(phoneNumber);
                            return null;
                        }

                        protected void onBlackCleanupDone(String result) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            super.onPostExecute(result);
                        }

                        @Override
                        protected String doInBackground(String... params) {
                            return runBlackCleanup(params);
                        }

                        protected void onPostExecute(String result) {
                            onBlackCleanupDone(result);
                        }

                        protected void onPreExecute() {

                            if (!((Activity) context).isFinishing()) {
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                            }
                            super.onPreExecute();

                        };

                    }.execute("");
                    break;
            }
        }
    };

}
