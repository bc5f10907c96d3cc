/*
 * Screen for adding a number to the blacklist, or editing an existing entry passed in under the
 * "data" extra. Save first checks the whitelist. If the number is whitelisted, a confirmation
 * dialog must be accepted before saving, and the whitelist entry is then removed. A new entry is
 * validated, encoded into a block mode and stored. The user is then asked whether to delete
 * existing records for the number. If they accept, a background task moves that number's SMS
 * threads and call log into the app's own history with status 1 before the screen closes. An edit
 * instead updates the stored entry and closes at once.
 */
package com.zalbefen.mobileguard.ui.harass;

import com.zalbefen.mobileguard.R;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.RecordCallsService;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.biz.harass.SmsService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.TitleBar;

import java.util.List;

public class HarassEnterBlackActivity extends BaseActivity implements View.OnClickListener{

    WhiteListService whiteListService ;
    /**
     * Digits only: "12345" passes, while "123-45", "+12345" and the empty string fail.
     */
    private static String NUMBER_PATTERN = "[0-9]+";
    private EditText numberEdit ;
    private EditText nameEdit ;
    private CheckBox callCheckBox ;
    private CheckBox smsCheckBox ;

    private ButtonAll saveButton ;
    private BlackListService blackListService;
    private RegionsService regionsService;
    SmsService smsService ;
    RecordCallsService recordCallsService ;

    SmsHistoryService smsHistoryService ;
    CallHistoryService callHistoryService ;

    /**
     * Null means a plain add. An item with id -1 only prefills the number and still goes through
     * the add path. Any other id is edited through updateItem.
     */
    BlackListItem editingItem ;

    private TitleBar titleBar ;
    /**
     * Set from the number field at the start of every onClick, before add2BlackList reads it.
     */
    String inputNumber;
    /**
     * Kept as a field because the background deletion task reads its number after add2BlackList
     * returns.
     */
    BlackListItem newItem ;
    final void add2BlackList(){
        newItem = new BlackListItem();
        if(inputNumber!= null && !"".equals(inputNumber)&&inputNumber.matches(NUMBER_PATTERN)){
            newItem.number = inputNumber;
            newItem.name = nameEdit.getText().toString();
            newItem.content = regionsService.getRegion(newItem.number);
            // Mode encoding: 1 blocks calls, 2 blocks SMS, 3 blocks both; with neither box ticked
            // the method stops after a toast and nothing is saved.
            if(callCheckBox.isChecked()&&smsCheckBox.isChecked()){
                newItem.mode = 3;
            }else if(callCheckBox.isChecked()){
                newItem.mode = 1;
            }else if(smsCheckBox.isChecked()){
                newItem.mode = 2;
            }else {
                Toast.makeText(getApplicationContext(), R.string.at_least_one_black, Toast.LENGTH_SHORT).show();
                return;
            }
            // A result of 0 shows the duplicate message and a positive result shows the success
            // message. Either way the delete-records prompt still follows.
            long id= blackListService.addItem(newItem);
            if(id==0){
                Toast.makeText(this,R.string.harass_repeated_black,Toast.LENGTH_SHORT).show();
            }
            if(id>0){
                Toast.makeText(getApplicationContext(), R.string.black_add_ok, Toast.LENGTH_SHORT).show();
            }
            add2Block();
        }else{
            Toast.makeText(getApplicationContext(), R.string.enter_right_black, Toast.LENGTH_SHORT).show();
        }

    }

    DialogFactory dialog ;
    View.OnClickListener dialogClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.dialog_right_button :
                    if(dialog!=null&&dialog.isShowing()){
                        dialog.dismiss() ;
                    }
                    // The records are read before each delete call so that they can be re-saved
                    // afterward as history entries with status 1. SMS entries go to the SMS
                    // history service and calls go to the call history service.
                    new AsyncTask() {
                        ProgressDialog progressDialog=new ProgressDialog(HarassEnterBlackActivity.this);
                        protected String deleteRecords(String... strings) {
                            List<SmsHistory> smsHistoryList = smsService.getHistoryByAddress(newItem.number);
                            smsService.deleteThreadByAddress(newItem.number);
                            List<CallHistory> callHistoryList = recordCallsService.getCallHistory(newItem.number) ;
                            recordCallsService.deleteCallsByNumber(newItem.number) ;
                            for(SmsHistory s:smsHistoryList){
                                s.status = 1 ;
                                smsHistoryService.saveHistory(s);
                            }
                            for(CallHistory c:callHistoryList){
                                c.status = 1 ;
                                callHistoryService.add(c) ;
                            }
                            return null;
                        }

                        @Override
                        protected Object doInBackground(Object[] params) {
                            return deleteRecords((String[]) params);
                        }

                        @Override
                        protected void onPreExecute() {
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            super.onPreExecute();
                        }

                        // Closes the activity once the records have been moved, with no
                        // confirmation toast.
                        protected void onDeleteFinished(String result) {
                            progressDialog.dismiss();
                            finish();
                            super.onPostExecute(result);
                        }

                        @Override
                        protected void onPostExecute(Object result) {
                            onDeleteFinished((String) result);
                        }
                    }.execute(new String[]{""});

                    break ;
                // Declining keeps the existing records but still closes the screen, since the
                // blacklist entry is already saved.
                case R.id.dialog_left_button :
                    if(dialog!=null&&dialog.isShowing()){
                        dialog.dismiss() ;
                    }
                    finish();
                    break ;
            }

        }
    } ;
    /**
     * Shows the confirmation prompt. Both dialog buttons share dialogClickListener, which tells
     * them apart by view id.
     */
    private void add2Block() {

        dialog = new DialogFactory(this,getString(R.string.tips),getString(R.string.do_you_want_to_delete_records)) ;
        dialog.setButtonListener(R.id.dialog_right_button,dialogClickListener);
        dialog.setButtonListener(R.id.dialog_left_button,dialogClickListener);
        dialog.show() ;
    }

    private void initUI() {

        titleBar = (TitleBar) findViewById(R.id.title_bar) ;
        titleBar.addTip(getResources().getString(R.string.backup_back), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        saveButton = (ButtonAll) findViewById(R.id.btn_save) ;
        saveButton.setTitle(getResources().getString(R.string.save));
        saveButton.hideIcon();
        saveButton.setOnClickListener(this);
        numberEdit = (EditText)findViewById(R.id.et_number_or_name) ;
        nameEdit = (EditText) findViewById(R.id.et_white_list_name) ;


        callCheckBox = (CheckBox)findViewById(R.id.cb_call) ;
        smsCheckBox = (CheckBox) findViewById(R.id.cb_sms)  ;

        editingItem = (BlackListItem) this.getIntent().getSerializableExtra("data");

        if(editingItem !=null){
            numberEdit.setText(editingItem.number);
            saveButton.setTitle(getResources().getString(R.string.save));
            // Only real stored items, with an id other than -1, get their name and checkboxes
            // restored and the button retitled to update.
            if(editingItem.id!=-1){
                nameEdit.setText(editingItem.name);
                // Any mode outside 1 to 3 leaves both checkboxes in their layout default state.
                switch (editingItem.mode){
                    case 1: callCheckBox.setChecked(true);smsCheckBox.setChecked(false);
                        break;
                    case 2: callCheckBox.setChecked(false);smsCheckBox.setChecked(true);
                        break;
                    case 3: callCheckBox.setChecked(true);smsCheckBox.setChecked(true);
                }
                saveButton.setTitle(getResources().getString(R.string.update));
            }
        }

    }

    /**
     * Applies the same digits-only and at-least-one-box rules as add2BlackList, but reads the
     * field directly. It skips the duplicate check and delete prompt and finishes right after
     * updating.
     */
    final void updateItem(){
        String number = numberEdit.getText().toString();
        if(number!= null && !"".equals(number)&&number.matches(NUMBER_PATTERN)){
            editingItem.number = number;
            editingItem.name = nameEdit.getText().toString();
            editingItem.content = regionsService.getRegion(editingItem.number);
            if(callCheckBox.isChecked()&&smsCheckBox.isChecked()){
                editingItem.mode = 3;
            }else if(callCheckBox.isChecked()){
                editingItem.mode = 1;
            }else if(smsCheckBox.isChecked()){
                editingItem.mode = 2;
            }else {
                Toast.makeText(getApplicationContext(), R.string.at_least_one_black, Toast.LENGTH_SHORT).show();
                return;
            }
            blackListService.update(editingItem);
            Toast.makeText(getApplicationContext(),R.string.info_update_ok,Toast.LENGTH_SHORT).show();
            finish();
        }else{
            Toast.makeText(getApplicationContext(), R.string.enter_right_black, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        inputNumber = numberEdit.getText().toString();
        switch (view.getId()){
            case R.id.btn_save:
                whiteListService = WhiteListService.getInstance(this);
                // A whitelisted number needs confirmation first; the break below prevents the save
                // from running until the user confirms.
                if(whiteListService.getItemByNumber(inputNumber)!= null ){
                    final DialogFactory factory = new DialogFactory(this,getString(R.string.tips),getString(R.string.already_in_whtelist));
                    factory.setButtonListener(R.id.dialog_right_button,new View.OnClickListener(){

                        @Override
                        public void onClick(View view) {
                            factory.dismiss();
                            if(editingItem!=null&&editingItem.id!=-1){
                                updateItem();
                            }else {
                                add2BlackList();
                            }
                            // Runs after the chosen save path returns, removing the number from
                            // the whitelist.
                            whiteListService.deleteByNumber(inputNumber);
                        }
                    });
                    factory.setButtonListener(R.id.dialog_left_button,new View.OnClickListener(){

                        @Override
                        public void onClick(View view) {
                            factory.dismiss();
                        }
                    });
                    factory.show();
                    break;
                }
                // Same branch rule as in the dialog: an editing item with an id other than -1
                // updates, anything else adds.
                if(editingItem!=null&&editingItem.id!=-1){
                    updateItem();
                }else {
                    add2BlackList();
                }
                break;
            case R.id.title_back_button:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.harass_add_black_list);
        initUI() ;
        // Services are obtained after initUI, which is fine because initUI never touches them;
        // they are first used on a button click.
        blackListService = BlackListService.getInstance(this);
        regionsService = RegionsService.getInstance(this);
        smsService = SmsService.getInstance(this) ;
        recordCallsService = RecordCallsService.getInstance(this) ;
        smsHistoryService = SmsHistoryService.getInstance(this);
        callHistoryService = CallHistoryService.getInstance(this);
    }

}
