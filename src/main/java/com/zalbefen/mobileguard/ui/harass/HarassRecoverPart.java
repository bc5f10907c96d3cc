/*
 * Lists intercepted messages passed in through the intent extra "sms" and lets the user tick
 * entries and restore them. onCreate reads the list, initUI wires the title bar and the restore
 * and select-all buttons, and initData builds one Flag per message in the same order, which
 * MyAdapter renders as rows. flags and smsHistories are matched by index, and selectedCount is
 * kept beside the checked flags to decide whether restoring may start. Restoring runs in an
 * AsyncTask behind a non-cancelable progress dialog, sends entries with a non-empty extra through
 * ImportMmsProvider and the rest back to the inbox via SmsHistoryService, then closes the
 * activity.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.database.ImportMmsProvider;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.support.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HarassRecoverPart extends Activity {

    private TitleBar titleBar;

    private ListView listView;

    /**
     * Position i here belongs to position i in flags, which the restore loop relies on.
     */
    ArrayList<SmsHistory> smsHistories ;

    private Button restoreButton, selectAllButton;

    /**
     * Built only in initData; nothing adds or removes rows afterwards, so indexes stay aligned
     * with smsHistories.
     */
    List<Flag> flags;

    /**
     * Month, day and 24-hour time without the year, used for the bracketed prefix of each summary.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");

    MyAdapter adapter;
    SmsHistoryService smsHistoryService ;

    ImportMmsProvider importProvider;

    /**
     * Count of ticked rows; the restore button refuses to start while it is 0. Row clicks move it
     * by one and select-all sets it to the list size.
     */
    int selectedCount = 0;

    /**
     * Summary defaults to "[date]" plus the label. When the extra is non-empty the label is used
     * unless empty, in which case the detail replaces it, and the extra is kept as contactName;
     * these are the entries later restored through insertMms.
     */
    private void initData() {
        flags = new ArrayList<Flag>();
        for (SmsHistory item : smsHistories) {
            Flag flag = new Flag();
            flag.address = item.name;
            flag.summary = "[" + dateFormat.format(new Date(item.date)) + "]" + item.label;
            if(item.getExtra() != null && !item.getExtra().equals("")){
                if(TextUtils.isEmpty(item.getLabel())){
                    flag.summary =  "[" + dateFormat.format(new Date(item.date)) + "]" + item.getDetail();
                }else{
                    flag.summary =  "[" + dateFormat.format(new Date(item.date)) + "]" + item.getLabel();
                }
                flag.contactName = item.getExtra();
            }
            flag.checked = false;
            flags.add(flag);
        }
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    private void initUI() {
        titleBar = (TitleBar) findViewById(R.id.title_bar_layout);
        titleBar.setTitle(getString(R.string.harass_recover));
        titleBar.setLeftButton(getString(R.string.back), new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listView = (ListView) findViewById(R.id.list_view);
        restoreButton = (Button) findViewById(R.id.recover_button);
        restoreButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (selectedCount == 0) {
                    Toast.makeText(HarassRecoverPart.this, getString(R.string.harass_no_select_sms_to_restore),
                            Toast.LENGTH_SHORT).show();
                } else {
                    new AsyncTask<String, Integer, String>() {

                        private ProgressDialog progressDialog;

                        // Runs on the background thread, walking flags by index and restoring each
                        // ticked entry from the same index in smsHistories. Entries with a
                        // non-empty extra are rebuilt with insertMms from their fields, the
                        // getDate value going in as subId after integer division by 1000 (1234567
                        // gives 1234), then marked as inbox by their extra; others are written to
                        // the inbox and deleted from history by id.
                        private String restoreSelectedSms(String... params) {
                            for ( int i = 0 ; i < flags.size() ; i ++) {
                               Flag flag = flags.get(i);

                                 if(flag.checked){
                                     SmsHistory mmsSmsHistory = smsHistories.get(i);
                                     if(mmsSmsHistory.getExtra()!= null && !mmsSmsHistory.getExtra().equals("")){
                                       String name = mmsSmsHistory.getName();

                                         String number = mmsSmsHistory.getDetail();
                                         String nameNew = mmsSmsHistory.getExtra();
                                         long simId= mmsSmsHistory.getTimestamp();
                                         long messageId = mmsSmsHistory.getSubType();
                                         String content = mmsSmsHistory.getContent();
                                         long subId =  mmsSmsHistory.getDate();
                                         importProvider.insertMms(name, number,nameNew,simId,messageId,content,subId/1000);
                                         importProvider.markAsInbox(mmsSmsHistory.getExtra());
                                     }else{
                                         smsHistoryService.writeToInbox(mmsSmsHistory);
                                         smsHistoryService.deleteById(mmsSmsHistory.id);
                                     }
                                 }
                            }
                            return null;
                        }

                        // Runs on the UI thread: dismisses the dialog if it is showing, always
                        // shows the success toast and finishes the activity, so the list is never
                        // redrawn after a restore.
                        private void finishRestore(String result) {
                            if(progressDialog != null && progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                            Toast.makeText(HarassRecoverPart.this, getString(R.string.harass_restore_sms_success),
                                    Toast.LENGTH_SHORT).show();
                            HarassRecoverPart.this.finish();
                            super.onPostExecute(result);
                        }

                        @Override
                        protected String doInBackground(String... params) {

                            return restoreSelectedSms(params);
                        }

                        @Override
                        protected void onPostExecute(String result) {

                            finishRestore(result);

                        }

                        @Override
                        protected void onPreExecute() {
                            // Not cancelable, so the back key cannot dismiss it while the
                            // background loop runs.
                            progressDialog = new ProgressDialog(HarassRecoverPart.this);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            super.onPreExecute();
                        }
                    }.execute("");
                }
            }
        });
        selectAllButton = (Button) findViewById(R.id.select_all_button);
        selectAllButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ticks every row and sets the count to the list size, e.g. 5 rows give
                // selectedCount 5 regardless of what was ticked before.
                selectedCount = flags.size();
                for (Flag flag : flags) {
                    flag.checked = true;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData iterates this list, so the activity needs the "sms" extra to be present.
        smsHistories = getIntent().getParcelableArrayListExtra("sms");


        setContentView(R.layout.activity_harass_recover_sms);

        importProvider = ImportMmsProvider.getInstance(this);

        smsHistoryService = SmsHistoryService.getInstance(this);

        initUI();
        // initData calls listView.setAdapter, so it has to come after initUI, which looks up
        // listView.
        initData();
    }

    /**
     * Row model: address and summary are displayed, contactName keeps the extra and checked holds
     * the tick state.
     */
    class Flag {

        String address;

        String summary;

        String contactName ;
        boolean checked;

    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return flags.size();
        }

        @Override
        public Object getItem(int position) {
            return flags.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row inflates the layout and caches its three views in the tag; a recycled row
            // reads them back instead of searching again.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.harass_restore_sms_list_item, null);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
                holder.addressText = (TextView) convertView.findViewById(R.id.address_text);
                holder.summaryText = (TextView) convertView.findViewById(R.id.summary_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final Flag flag = flags.get(position);
            holder.addressText.setText(flag.address);
            holder.summaryText.setText(flag.summary);
            holder.checkBox.setChecked(flag.checked);
            // The click listener captures the state at bind time and flips from it; every click
            // calls notifyDataSetChanged, which rebinds the row with a fresh listener, so the next
            // click starts from the new state.
            final boolean checked = flag.checked;
            convertView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    flag.checked = !checked;
                    if (flag.checked) {
                        // Moves selectedCount by one in step with the flip so the restore gate
                        // stays accurate.
                        selectedCount++;
                    } else {
                        selectedCount--;
                    }
                    MyAdapter.this.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        class ViewHolder {

            TextView addressText, summaryText;

            CheckBox checkBox;
        }
    }
}
