/*
 * Runs the first step of password recovery: the user picks a security question from a drop-down
 * and types an answer, and the pair is sent to the server for checking along with the phone number
 * this screen received. onCreate reads the phone number, fills popupItems with iniData, and then
 * builds the popup with IniPopupWindow, which needs that list in place first. onClick handles
 * back, confirm and question-row taps. The confirm path shows a progress dialog and calls
 * verifySecurityQuestion; its callback either opens ForgetPasswordsecondActivity with the phone
 * number and the returned password, or shows a toast. The progress dialog is shared by the confirm
 * path, the callback and onDestroy, which dismisses it.
 */
package com.zalbefen.mobileguard.ui.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.login.RegistUserEntity;
import com.zalbefen.mobileguard.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Handles clicks for its own back button, confirm button and question row, because onCreate
 * registers this activity as their listener.
 */
public class ForgetPasswordActivity extends Activity implements OnClickListener {
    /** 标题中 后退*/
    private ImageView backButton;

    /** 问题编辑框 在Edittext设置点击跳出下拉框要用到*/
    private TextView questionView;
    /** 确认按钮*/
    private Button confirmButton;
    /** 图片布局*/
    private FrameLayout container;
    /**
     * 自定义 问题编辑框
     */
    LineEditText questionEdit;
    /**
     * 自定义 答案编辑框
     */
    private LineEditText answerEdit;

    private TextView titleText;
    private TextView rightText;
    /** 进度条*/
    ProgressDialog progressDialog;
    /**
     * 智能弹出的框
     */
    PopupWindow popupWindow;
    private ListView popupList;
    /** 弹出选项的数据*/
    List<Map<String, String>> popupItems;
    /**
     * 设置弹出框显示的行数
     */
    private int popupRows=3;
    /**
     * Phone number taken from the launching intent's numforget extra, or null if that extra is
     * absent. It is sent with the question and answer and passed on to the next screen as numstr.
     */
    String phoneNum;
    /**
     * 获取弹出框控件 生成弹出框
     */
    private void IniPopupWindow() {
        // Inflated with a null parent, so the popup content gets no layout params from a
        // container; the popup's width and height are set explicitly below.
        View popUpView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.popupview, null);
        popupList = (ListView)popUpView.findViewById(R.id.access_auth);
        popupWindow=new PopupWindow(popUpView);
        popupWindow.setFocusable(true);
        // Each row shows the share_key value of one map in popupItems, so popupItems must be
        // filled before this runs.
        popupList.setAdapter(new SimpleAdapter(getApplicationContext(), popupItems,
                    R.layout.popupview_item, new String[] {"share_key"},
                    new int[] { R.id.popwindow_textview }));
        // A fully transparent cache colour hint keeps the list background from being drawn as a
        // solid colour while it scrolls.
        popupList.setCacheColorHint(Color.parseColor("#00000000"));

        popupList.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                // The chosen row's text goes into the question field and the cursor moves to its
                // end. The field accepts no typing, so this is the only way a question gets in.
                String key=popupItems.get(position).get("share_key");
                questionEdit.setText(key);
                questionEdit.setSelection(key.length());
                popupWindow.dismiss();
            }
        });
        // Measures the list with unspecified size specs so that its natural width and height can
        // be read before it is shown.
        popupList.measure(0, 0);
        // Width is the measured list width plus 40 px. Height is the measured height times
        // popupRows; for example, a measured 50 px gives 150 px with the default of 3.
        popupWindow.setWidth(popupList.getMeasuredWidth()+40);
        popupWindow.setHeight(popupList.getMeasuredHeight()*popupRows+0);
        // Sets a background drawable and makes outside touches count, so a tap outside the popup
        // can dismiss it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg));
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * ListView 弹出项 的添加数据
     */
    private void iniData() {
            // Rebuilds the list from scratch with four fixed questions. All of them are stored
            // under the share_key key, which the adapter and the click handler read.
            popupItems=new ArrayList<Map<String,String>>();
            Map<String, String> question1=new HashMap<String, String>();
            question1.put("share_key", "您母亲的姓名是？");
            popupItems.add(question1);
            Map<String, String> question2=new HashMap<String, String>();
            question2.put("share_key", "您的手机号为？");
            popupItems.add(question2);
            Map<String, String> question3=new HashMap<String, String>();
            question3.put("share_key", "您最擅长什么？");
            popupItems.add(question3);
            Map<String, String> question4=new HashMap<String, String>();
            question4.put("share_key", "您最崇拜的人是？");
            popupItems.add(question4);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back_button:
            finish();
            break;
        case R.id.bt_forget_password_confirm:
            // The request sends these trimmed values, while the emptiness checks below test the
            // untrimmed field text.
            final String question = questionEdit.getText().toString().trim();
            final String answer = answerEdit.getText().toString().trim();
            // The four checks cover every combination of empty and filled. An empty question
            // always gets the question prompt, a filled question with an empty answer gets the
            // second prompt, and the request is made only when both are filled.
            if (("").equals(questionEdit.getText().toString()) && ("").equals(answerEdit.getText().toString())) {
                Toast.makeText(ForgetPasswordActivity.this, "请输入安全问题", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!("").equals(questionEdit.getText().toString()) && ("").equals(answerEdit.getText().toString())) {
                Toast.makeText(ForgetPasswordActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                return;
            }
            if (("").equals(questionEdit.getText().toString()) && !("").equals(answerEdit.getText().toString())) {
                Toast.makeText(ForgetPasswordActivity.this, "请输入安全问题", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!("").equals(questionEdit.getText().toString()) && !("").equals(answerEdit.getText().toString())) {
                // The dialog is created once and reused on later taps. It is made non-cancelable
                // so the user cannot close it while the request runs.
                if(progressDialog == null){
                    progressDialog = new ProgressDialog(this);
                }
                progressDialog.setMessage("请稍后...");
                progressDialog.setCancelable(false);
                // Skips showing the dialog when the activity is already finishing, since there is
                // no window left to attach it to.
                if (!isFinishing()) {
                    progressDialog.show();
                }
                // Without a connection no request is sent: a toast is shown and the dialog that
                // was just opened is dismissed.
                if (NetworkUtils.isNetworkConnected(ForgetPasswordActivity.this)) {
                    // 网络请求
                    try {
                        // Exceptions thrown while starting the request are caught below, and each
                        // one ends the same way: the dialog is dismissed and a failure toast is
                        // shown. Results that come back later arrive through onResult instead.
                        NetworkUtils.getInstance(ForgetPasswordActivity.this).verifySecurityQuestion(new NetworkCallback() {

                            @Override
                            public void onResult(Object result) {
                                // The dialog is dismissed first on every result, whatever the
                                // outcome.
                                if (progressDialog != null) {  // 传过来可能为空
                                    progressDialog.dismiss();
                                }
                                // A null response, an empty response, or the literal text null in
                                // any letter case is treated as a failure and gets the failure
                                // toast.
                                if (result != null && !"".equals(result.toString()) && !"null".equalsIgnoreCase(result.toString())) {
                                    RegistUserEntity userEntity;
                                    try {
                                        userEntity = JsonParser.parseFullRegistUser(result);
                                        if (userEntity != null) {   // 传过来可能为空
                                            // Code 0 moves on to the reset screen and finishes
                                            // this one, so pressing back does not return here.
                                            // Code 1 shows the server's message, and any other
                                            // code does nothing visible.
                                            switch (userEntity.getCode()) {
                                                case 0:// 成功
                                                    // 界面跳转
                                                    Intent intent = new Intent(ForgetPasswordActivity.this, ForgetPasswordsecondActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    // The next screen reads these two keys, numstr and
                                                    // password, in its onCreate, so the names must match
                                                    // there.
                                                    bundle.putString("numstr", phoneNum);
                                                    bundle.putString("password", userEntity.getPassword());
                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                    finish();
                                                    break;

                                                case 1:
                                                    Toast.makeText(ForgetPasswordActivity.this, "" + userEntity.getMsg(), Toast.LENGTH_SHORT).show();
                                                    break;
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Toast.makeText(ForgetPasswordActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(ForgetPasswordActivity.this, "获取数据失败", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        }, phoneNum, question, answer);
                    } catch (NameNotFoundException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(ForgetPasswordActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(ForgetPasswordActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(ForgetPasswordActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ForgetPasswordActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    if(progressDialog != null){
                        progressDialog.dismiss();
                    }
                }
            }
            break;
        case R.id.tv_forgetpassword_question:
            // The question row toggles the popup, so a tap while it is showing closes it.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(questionView);
                popupWindow.showAsDropDown(questionEdit);
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        View view = findViewById(R.id.title_bar);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        backButton = (ImageView) view.findViewById(R.id.back_button);
        rightText = (TextView) view.findViewById(R.id.tv_right);
        titleText.setText("安全问题");
        questionView = (TextView) findViewById(R.id.tv_forgetpassword_question);
        confirmButton = (Button) findViewById(R.id.bt_forget_password_confirm);
        rightText.setVisibility(View.INVISIBLE);
        container = (FrameLayout) findViewById(R.id.fl_container);
        questionEdit = (LineEditText) findViewById(R.id.et_forget_password_question);
        answerEdit = (LineEditText) findViewById(R.id.et_forget_password_answer);
        // TYPE_NULL keeps the soft keyboard from opening for this field, so the question can only
        // come from the popup list.
        questionEdit.setInputType(InputType.TYPE_NULL);//禁止输入 只能选

        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        questionView.setOnClickListener(this);


        Intent intent = getIntent();
        phoneNum = intent.getStringExtra("numforget");
        LogUtil.debug("yangli", "forget---传过来的"+ phoneNum);
        // iniData must run before IniPopupWindow, because the popup's adapter and click handler
        // read popupItems.
        iniData();
        IniPopupWindow();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a progress dialog that is still showing, so it does not outlive the activity's
        // window.
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        super.onDestroy();

    }
}
