/*
 * Shows the SMS history entries passed in by the caller and lets the user tick some or all of
 * them, then deletes the ticked ones on a background thread and closes the screen. The incoming
 * list and the derived Flag list are kept index-aligned, so row i in the list view, Flag i and
 * history entry i all refer to the same record. Each row click and the select-all button update
 * both the Flag's checked state and a running selected count, which the delete button checks
 * before starting. For each ticked entry, deletion takes one of two routes depending on whether
 * the entry carries a non-empty extra value.
 */
package com.zalbefen.mobileguard.ui.harass;

import com.zalbefen.mobileguard.R;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.database.ImportMmsProvider;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.support.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HarassDeletePart extends Activity {

    private TitleBar titleBar ;
    private ListView listView ;
    private Button deleteButton ;
    private Button selectAllButton ;
    ImportMmsProvider mmsProvider ;

    SmsHistoryService smsHistoryService ;
    /**
     * Produces the bracketed time prefix of each row; a date of 14 March at 09:05:07 renders as
     * "[03-14 09:05:07]".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss") ;

    /**
     * Built once in initData with one Flag per history entry in the same order; the delete task
     * maps a Flag back to its record by position.
     */
    List<Flag> flags ;

    MyAdapter adapter  ;

    /**
     * Changed by row clicks (plus or minus one) and by select-all; the delete button only starts
     * work when this is non-zero.
     */
    int selectedCount = 0 ;

    ArrayList<SmsHistory> smsHistoryList ;

    /**
     * Needs listView to exist already, so onCreate calls it after initUI.
     */
    private void initData() {

        flags = new ArrayList<Flag>() ;
        for (SmsHistory  sms : smsHistoryList){

            Flag   f = new Flag() ;
            f.number = sms.name ;
            // Default row text, for example "[03-14 09:05:07]" followed by the label field.
            f.content = "[" + dateFormat.format(new Date(sms.date)) + "]" + sms.label;
            // Entries with a non-empty extra get their text rebuilt: the label if it is non-empty,
            // otherwise the detail text. The extra is also kept as the row key.
            if (sms.getExtra() != null && !sms.getExtra().equals("")) {
                if (TextUtils.isEmpty(sms.getLabel())){
                    f.content = "[" + dateFormat.format(new Date(sms.date)) + "]" + sms.getDetail();
                }else{
                    f.content = "[" + dateFormat.format(new Date(sms.date)) + "]" + sms.getLabel();
                }
                f.key = sms.getExtra() ;
            }

            f.checked = false ;

            flags.add(f) ;
        }
        adapter = new MyAdapter() ;
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    private void initUI() {
        titleBar = (TitleBar) findViewById(R.id.title_bar) ;
        titleBar.setTitle(getString(R.string.remove_from_sms_repot));
        titleBar.addTip(getString(R.string.backup_back), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        listView = (ListView) findViewById(R.id.history_list) ;

        deleteButton = (Button)findViewById(R.id.btn_delete) ;
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selectedCount==0){
                    Toast.makeText(HarassDeletePart.this, getString(R.string.no_items_selected),Toast.LENGTH_SHORT).show();
                }else {
                    new AsyncTask(){

                        ProgressDialog progressDialog ;
                        protected String deleteSelected(String... strings) {
                            // Index i is used in both lists, which works only because flags was
                            // built from smsHistoryList in order and neither list is reordered.
                            for(int i=0;i<flags.size();i++){
                                Flag flag = flags.get(i) ;
                                if (flag.checked) {
                                    SmsHistory smsHistory = smsHistoryList.get(i);
                                    // A non-empty extra routes deletion to the provider by that
                                    // value; otherwise the history service deletes by the record
                                    // id.
                                    if (smsHistory.getExtra() != null && !smsHistory.getExtra().equals("")) {
                                        mmsProvider.deleteByTrId(smsHistory.getExtra());
                                    } else {
                                        smsHistoryService.deleteById(smsHistory.id);
                                    }
                                }
                            }
                            return null;
                        }

                        @Override
                        protected Object doInBackground(Object[] params) {
                            return deleteSelected((String[]) params);
                        }

                        @Override
                        protected void onPreExecute() {
                            // A non-cancelable dialog blocks input while the loop runs, so the
                            // user cannot change selections mid-delete.
                            progressDialog=new ProgressDialog(HarassDeletePart.this);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            super.onPreExecute();
                        }

                        // The list is not rebuilt after deleting because the activity finishes
                        // right after the success toast.
                        protected void onDeleteFinished(String result) {
                            if (progressDialog != null && progressDialog.isShowing())
                            {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(HarassDeletePart.this,getString(R.string.delete_successful),Toast.LENGTH_SHORT).show();
                            finish();
                            super.onPostExecute(result);
                        }

                        @Override
                        protected void onPostExecute(Object result) {
                            onDeleteFinished((String) result);
                        }
                    }.execute(new String[]{""}) ;

                }
            }
        });

        selectAllButton = (Button) findViewById(R.id.btn_select_all) ;
        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The count is set outright rather than incremented, so rows that were already
                // ticked are not counted twice.
                selectedCount = flags.size() ;
                for(Flag flag :flags){
                    flag.checked = true ;
                }

                adapter.notifyDataSetChanged();

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_list);
        // The records arrive as a parcelable list under the "sms" extra and drive both the rows
        // and the delete task.
        smsHistoryList = this.getIntent().getParcelableArrayListExtra("sms") ;
        mmsProvider = ImportMmsProvider.getInstance(this);
        smsHistoryService = SmsHistoryService.getInstance(this) ;
        initUI() ;
        initData() ;
    }

    /**
     * Per-row display text and tick state; key holds the extra value for entries that have one.
     */
    class Flag{
        String number ;
        String content ;
        String key ;
        boolean checked ;
    }

    class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return flags.size();
        }

        @Override
        public Object getItem(int i) {
            return flags.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Item ids are just positions, matching the index-based lookup used everywhere else.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder viewHolder ;
            // A fresh row inflates the layout and caches its views in a holder; a recycled row
            // reuses the holder from its tag.
            if (view == null){
                viewHolder = new ViewHolder() ;
                view = getLayoutInflater().inflate(R.layout.delete_part_item,null) ;
                viewHolder.checkBox = (CheckBox) view.findViewById(R.id.checker) ;
                viewHolder.numberText = (TextView) view.findViewById(R.id.name) ;
                viewHolder.contentText = (TextView) view.findViewById(R.id.context) ;
                view.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder)view.getTag() ;
            }

            final Flag flag = flags.get(i) ;
            viewHolder.numberText.setText(flag.number);
            viewHolder.contentText.setText(flag.content);
            viewHolder.checkBox.setChecked(flag.checked);

            // The click handler toggles from the state captured at bind time; notifyDataSetChanged
            // rebinds the row, so the next click sees the updated value.
            final boolean checked = flag.checked ;

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    flag.checked = !checked ;

                        if (flag.checked) {
                            selectedCount++;
                        } else {
                            selectedCount--;
                        }

                    adapter.notifyDataSetChanged();
                }
            });


            return view;
        }

        class ViewHolder{
            CheckBox checkBox ;

            TextView numberText ;
            TextView contentText ;
        }

    }

}
