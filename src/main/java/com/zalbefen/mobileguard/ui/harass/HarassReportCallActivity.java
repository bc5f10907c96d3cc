/*
 * Screen that lists recent calls and lets the user tag one as harassment, report it, and
 * optionally blacklist it. onCreate gets the service singletons, shows a blocking progress dialog,
 * and starts a thread that loads the calls. The handler then binds the list and hides the progress
 * dialog. Tapping a row opens a report dialog whose listeners call back into addToBlackList,
 * saveRemark and reportNumber. Many fields are package-private because those helper classes read
 * and write them directly.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.NumberRemarkService;
import com.zalbefen.mobileguard.biz.harass.RecordCallsService;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;
import com.zalbefen.mobileguard.module.pandora.CallsEntry;
import com.zalbefen.mobileguard.module.pandora.NumberRemark;
import com.zalbefen.mobileguard.module.web.NumberReport;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.util.FunctionUsageUtils;

import java.util.List;

import org.json.JSONException;

@SuppressLint("SimpleDateFormat")
public class HarassReportCallActivity extends BaseActivity implements View.OnClickListener {

    RecordCallsService recordCallsService;
    NumberRemarkService numberRemarkService;
    ListView listView;
    LayoutInflater inflater;
    HarassReportCallActivity$CallAdapter adapter;
    /**
     * callsEntries is null until the loading thread assigns it; the item listener is set before
     * that, but rows only appear once the adapter is bound.
     */
    List<CallsEntry> callsEntries;
    private ProgressDialog progressDialog;
    private BlackListService blackListService;
    private RegionsService regionsService;
    WhiteListService whiteListService;
    View dialogView;
    /**
     * Holds the current report dialog; it is null before the first row tap and is replaced on each
     * tap.
     */
    DialogFactory dialog;
    RadioGroup radioGroup;
    RadioButton radioType2, radioType3, radioType10, radioType14;
    CheckBox blackListCheckBox;
    Button confirmButton, cancelButton;
    TextView hintText;

    /**
     * Built during field initialization, so it is tied to the main thread's looper.
     */
    Handler handler = new HarassReportCallActivity$4(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FunctionUsageUtils.getInstance(this).recordUsage202();
        setContentView(R.layout.layout_harass_history);
        // The services are obtained before initData, since the loading thread calls
        // recordCallsService.
        recordCallsService = RecordCallsService.getInstance(this);
        numberRemarkService = NumberRemarkService.getInstance(this);
        inflater = getLayoutInflater();
        blackListService = BlackListService.getInstance(this);
        regionsService = RegionsService.getInstance(this);
        whiteListService = WhiteListService.getInstance(this);
        // initUI must run first: it sets listView, which initData uses, and it shows the progress
        // dialog that the handler later hides.
        initUI();
        initData();
    }

    /**
     * 将本拦截电话号码加入黑名单
     * 
     * @param number
     */
    final void addToBlackList(String number) {
        // An existing entry is updated rather than re-added, so one number never gets two
        // blacklist rows. Both paths set mode to 3. A result above 0 shows the success toast,
        // 0 shows the "exists" toast, and a negative result shows nothing.
        long insertNumber = 0;
        BlackListItem blackListItem = blackListService.findByNumber(number);
        if (blackListItem == null) {
            BlackListItem item = new BlackListItem();
            item.number = number;
            // A new entry stores the number's region text in content.
            item.content = regionsService.getRegion(number);
            item.mode = 3;
            insertNumber = blackListService.addItem(item);
        } else {
            blackListItem.mode = 3;
            insertNumber = blackListService.update(blackListItem);
        }

        if (insertNumber > 0) {
            Toast.makeText(this, R.string.blacklistservice_add_success, Toast.LENGTH_SHORT).show();
        }

        if (insertNumber == 0) {
            Toast.makeText(this, R.string.error_black_list_exists, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 保存到本地
     * 
     * @param number
     */
    final void saveRemark(String number, int type) {
        // Returns silently when the stored remark already has this type. A new remark starts
        // with synced 0 (not reported), and the report callback sets it to 1 once the server accepts it.
        long id = 0;
        NumberRemark remark = numberRemarkService.findByNumber(number);
        if (remark == null) { // 不存在
            remark = new NumberRemark();
            remark.number = number;
            remark.remarkType = type;
            remark.synced = 0;
            id = numberRemarkService.add(remark);
        } else {
            if (remark.remarkType == type) { // 已是当前类型
                return;
            }
            remark.number = number;
            remark.remarkType = type;
            remark.synced = 0;
            id = numberRemarkService.update(remark);
        }
        // A zero or negative id shows no toast.
        if (id > 0) {
            Toast.makeText(this, R.string.harass_dialog_info_saved, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 提交标签到服务器
     * 
     * @param number
     * @param type
     */
    final void reportNumber(String number, int type) {
        // No third value is sent; the callback receives the number so it can mark the matching
        // remark as synced.
        NumberReport report = new NumberReport(number, type, null);
        try {
            NetworkUtils.getInstance(this).reportNumber(this, report, new HarassReportCallActivity$5(this, number));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes with result code 3 and R.id.harass in the mGetViewId extra; the back key and the
     * title-bar button both end here.
     */
    final void backToHarass() {
        Intent intent = new Intent();
        intent.putExtra("mGetViewId", R.id.harass);
        setResult(3, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        backToHarass();
    };

    private void initUI() {
        Resources resources = getResources();
        TitleBar titleBar = (TitleBar) findViewById(R.id.header);
        titleBar.setTitle(resources.getString(R.string.harass_report_calls));
        titleBar.setLeftButton(null, new HarassReportCallActivity$3(this));
        titleBar.hideRightButton();
        listView = (ListView) findViewById(R.id.listView);
        // The dialog cannot be cancelled, so the screen stays blocked until the handler's what
        // value 2 dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void initData() {
        // Loading runs on a separate thread, which posts what value 2 to the handler when it is
        // done.
        new HarassReportCallActivity$1(this).start();

        listView.setOnItemClickListener(new HarassReportCallActivity$2(this));

    }

    /**
     * Guards against a null or already closed progress dialog, so it may be called more than once.
     */
    final void dismissprogressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
