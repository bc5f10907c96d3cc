/*
 * Runs the second registration step. It collects a security question and answer, then registers
 * the user together with the phone number and password taken from the intent extras. The question
 * field cannot be typed into; picking an entry from the drop-down popup, which is built over the
 * fixed question list, writes it there. The submit button validates both fields, shows a progress
 * dialog and calls registerUser. That call's callback opens LoginMainActivity on success or shows
 * a toast with the failure reason.
 */
package com.zalbefen.mobileguard.ui.login;

import android.content.Intent;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.login.RegistUserEntity;
import com.zalbefen.mobileguard.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class UserRegistSecondActivity extends BaseActivity implements View.OnClickListener
{


    private TextView questionView;

    private ImageView backButton;

    private Button submitButton;

    private TextView titleView;

    private TextView rightTitleView;

    private FrameLayout container;

    LineEditText questionEdit;

    private LineEditText answerEdit;

    /**
     * Built once in IniPopupWindow and opened or closed by tapping questionView.
     */
    PopupWindow questionPopup;

    private ListView questionList;

    /**
     * The popup height is the list's measured height times this value.
     */
    private int visibleRows = 3;

    /**
     * Each entry maps "share_key" to one question; the adapter and the item click both read that
     * key.
     */
    List<Map<String, String>> dataList;

    private String phone;

    private String password;

    private String question;

    private String answer;

    ProgressDialog progressDialog;

    private void IniPopupWindow() {
        // Inflated with a null parent, so the popup's size comes from the explicit width and
        // height set below.
        View contentView = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.dialog_list, null);

        this.questionList = ((ListView) contentView.findViewById(R.id.myLayout));

        this.questionPopup = new PopupWindow(contentView);

        this.questionPopup.setFocusable(true);

        // Binds each map's "share_key" value to spinner_text in its row. dataList must already be
        // filled, so iniData has to run first.
        ListAdapter adapter = new SimpleAdapter(getApplicationContext(), this.dataList, R.layout.dialog_list_item,
                new String[]{"share_key"}, new int[]{R.id.spinner_text});

        questionList.setAdapter(adapter);

        // The transparent cache color hint lets scrolling draw over the popup background instead
        // of a solid hint color.
        questionList.setCacheColorHint(Color.parseColor("#00000000"));

        this.questionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes dataList directly, matching the adapter built from the same
                // list.
                String data = dataList.get(position).get("share_key");
                questionEdit.setText(data);
                // Places the cursor after the chosen text.
                questionEdit.setSelection(data.length());
                questionPopup.dismiss();
            }
        });
        // Measuring with 0, 0 passes UNSPECIFIED for both dimensions, giving the list's natural
        // size. For example, a measured width of 200 px and height of 120 px give a popup 240 px
        // wide and 360 px high.
        this.questionList.measure(0, 0);
        int width = this.questionList.getMeasuredWidth();
        int height = this.questionList.getMeasuredHeight();
        this.questionPopup.setWidth(width + 40);
        this.questionPopup.setHeight(height * this.visibleRows);
        this.questionPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.spinner_bg));
        // Taps outside the popup close it.
        this.questionPopup.setOutsideTouchable(true);
    }

    /**
     * Fills four fixed questions in display order, and builds a new list on each call.
     */
    private void iniData() {
        this.dataList = new ArrayList<Map<String, String>>();

        Map<String, String> question1 = new HashMap<String, String>();
        question1.put("share_key", "您母亲的姓名是？");

        this.dataList.add(question1);

        Map<String, String> question2 = new HashMap<String, String>();
        question2.put("share_key", "您的手机号为？");
        this.dataList.add(question2);

        Map<String, String> question3 = new HashMap<String, String>();
        question3.put("share_key", "您最擅长什么？");
        this.dataList.add(question3);

        Map<String, String> question4 = new HashMap<String, String>();
        question4.put("share_key", "您最崇拜的人是？");
        this.dataList.add(question4);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_selects_problem:
                // Tapping while the popup is open closes it; otherwise the popup opens below the
                // anchor views.
                if (this.questionPopup.isShowing())
                    this.questionPopup.dismiss();

                else {
                    this.questionPopup.showAsDropDown(this.questionView);
                    this.questionPopup.showAsDropDown(this.questionEdit);
                }
                break;
            case R.id.finish_activity_btn:
                // Emptiness is tested on the untrimmed text, and the four branches cover every
                // combination; only the last one sends the request. Whitespace-only input passes
                // these tests and is sent as an empty string after trimming.
                if (("".equals(questionEdit.getText().toString())) && ("".equals(answerEdit.getText().toString()))) {
                    Toast.makeText(this, "请输入安全问题", Toast.LENGTH_SHORT).show();
                } else if ((!"".equals(questionEdit.getText().toString())) && ("".equals(answerEdit.getText().toString()))) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else if (("".equals(questionEdit.getText().toString())) && (!"".equals(answerEdit.getText().toString()))) {
                    Toast.makeText(this, "请输入安全问题", Toast.LENGTH_SHORT).show();
                } else if ((!"".equals(questionEdit.getText().toString())) && (!"".equals(answerEdit.getText().toString()))) {
                    question = questionEdit.getText().toString().trim();
                    answer = answerEdit.getText().toString().trim();
                    // Created once and reused across submits.
                    if (this.progressDialog == null) {
                        this.progressDialog = new ProgressDialog(this);
                    }
                    this.progressDialog.setMessage("请稍后...");
                    this.progressDialog.setCancelable(false);
                    if (!isFinishing()) {
                        this.progressDialog.show();
                    }
                    if (NetworkUtils.isNetworkConnected(this)) {
                        try {
                            NetworkUtils.getInstance(this).registerUser(
                                    new NetworkAsyncTask.NetworkCallback() {
                                        @Override
                                        public void onResult(Object result) {
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }

                                            if ((result == null) || ("".equals(result.toString()))
                                                    || ("null".equalsIgnoreCase(result.toString()))) {
                                                return;
                                            }

                                            try {
                                                RegistUserEntity registUser = JsonParser.parseRegistResponse(result);

                                                if (registUser != null) {
                                                    // isFlag true maps to 0 (success) and false maps to
                                                    // 1.
                                                    int registState = !(registUser.isFlag()) ? 1 : 0;
                                                    switch (registState) {
                                                        case 0:
                                                            // 注册成功
                                                            Intent intent = new Intent(UserRegistSecondActivity.this,
                                                                    LoginMainActivity.class);
                                                            startActivity(intent);
                                                            finish();
                                                            break;
                                                        case 1:
                                                            // A non-null number in a failed response is treated
                                                            // as the card being registered already; break skips
                                                            // the generic failure toast.
                                                            if (registUser.getNumber() != null) {
                                                                Toast.makeText(UserRegistSecondActivity.this,
                                                                        "此手机卡已经注册", Toast.LENGTH_SHORT).show();
                                                                break;
                                                            }
                                                            Toast.makeText(UserRegistSecondActivity.this, "注册失败", Toast.LENGTH_SHORT)
                                                                    .show();
                                                    }

                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                // A response that cannot be parsed is also reported
                                                // to the user as a failure.
                                                Toast.makeText(UserRegistSecondActivity.this, "注册失败",
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }, phone, password, question, answer);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The dialog shown above is dismissed before the network error toast.
                        if (this.progressDialog != null) {
                            this.progressDialog.dismiss();
                        }
                        Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.title_back_btn:
                finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_registsecond);
        View titleItem = findViewById(R.id.regist_second_title);

        this.titleView = ((TextView) titleItem.findViewById(R.id.titlebar_text));

        this.backButton = ((ImageView) titleItem.findViewById(R.id.title_back_btn));

        this.titleView.setText("注册");

        this.questionView = ((TextView) findViewById(R.id.user_selects_problem));

        this.rightTitleView = ((TextView) findViewById(R.id.btn_title));

        this.submitButton = ((Button) findViewById(R.id.finish_activity_btn));

        this.rightTitleView.setVisibility(View.INVISIBLE);

        this.container = ((FrameLayout) findViewById(R.id.container_layout));

        this.questionEdit = ((LineEditText) findViewById(R.id.user_select_problem));

        this.answerEdit = ((LineEditText) findViewById(R.id.user_input_answer));

        this.backButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.questionView.setOnClickListener(this);

        // TYPE_NULL blocks the soft keyboard and typing, so the question can only be set from the
        // popup.
        this.questionEdit.setInputType(InputType.TYPE_NULL);

        // The extras bundle must be present; if it is missing, the get calls below throw
        // NullPointerException.
        Bundle extras = getIntent().getExtras();
        this.phone = ((String) extras.get("numstr"));
        this.password = ((String) extras.get("passstr"));
        // The password is masked in the log.
        LogUtil.debug("Robin", "传过来的号码/密码numPhone:" + this.phone + "password--" + "***");
        extras.get("passaginStr");

        iniData();
        IniPopupWindow();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog window does not outlive the activity.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
