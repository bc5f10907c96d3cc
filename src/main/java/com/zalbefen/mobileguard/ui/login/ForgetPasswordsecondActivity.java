/*
 * Runs the second step of password recovery: it checks a new password typed twice, then sends it
 * to changePassword together with the phone number and password handed over by
 * ForgetPasswordActivity. onCreate reads those two values from the intent extras, so the screen
 * expects to be launched with numstr and password set. On a submit tap the checks run in a fixed
 * order: empty fields, then length, then equality. Each check stops at its first failed rule with
 * a toast, and only when all of them pass is the progress dialog shown and the request made. A
 * success code opens LoginMainActivity and closes this screen.
 */
package com.zalbefen.mobileguard.ui.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.ConfigManager.LoginConfigguration;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.login.RegistUserEntity;
import com.zalbefen.mobileguard.util.LogUtil;

import org.json.JSONException;

/**
 * 忘记密码第二步 密码重置界面
 */
public class ForgetPasswordsecondActivity extends BaseActivity implements OnClickListener {
	/** 标题中 右边文字提示*/
	private TextView rightText;
	/** 自定义编辑框 新密码*/
	private LineEditText newPasswordEdit;
	/** 自定义编辑框 确认密码*/
	private LineEditText confirmPasswordEdit;
	/** 标题中 后退*/
	private ImageView backButton;
	/** 标题*/
	private TextView titleText;
	/** 提交按钮*/
	private Button submitButton;
	/**
	 * Password received from the first step under the password key; it is sent as the current
	 * password in the change request.
	 */
	private String password;
	private String phoneNum;
	/**
	 * Trimmed new password, kept in a field so the request can be built from it after the checks.
	 */
	private String newPassword;
	/** 进度条*/
	ProgressDialog progressDialog;
	private LoginConfigguration loginConfig = null;
	/**
	 * 密码为空判断
	 */
	private boolean checkInputNotEmpty() {
		// The new-password field is checked first, so with both fields empty only its toast
		// appears. Text made only of spaces counts as empty, because it is trimmed.
		if (newPasswordEdit.getText().toString().trim().equals("")) {
			showToast("密码不能为空");
		} else if (confirmPasswordEdit.getText().toString().trim().equals("")) {
			showToast("确认密码不能为空");
		} else {
			return true;
		}
		return false;
	}

	/**
	 * 密码长度限制
	 */
	private boolean checkPasswordLength() {
		// The trimmed length of both fields must be between 6 and 12 inclusive. For example, abc12
		// (5 characters) gets the too-short toast and abcdefghijklm (13 characters) gets the
		// too-long one. Only the first rule that fails produces a toast.
		if (newPasswordEdit.getText().toString().trim().length() < 6) {
			showToast("密码不能少于6个字符");
		} else if (newPasswordEdit.getText().toString().trim().length() > 12) {
			showToast("密码不能超过12个字符");
		} else if (confirmPasswordEdit.getText().toString().trim().length() < 6) {
			showToast("确认密码不能少于6个字符");
		} else if (confirmPasswordEdit.getText().toString().trim().length() > 12) {
			showToast("确认密码不能超过12个字符");
		} else {
			return true;
		}
		return false;
	}
	/**
	 * 初始化控件
	 */
    private void initView() {
    	titleText.setText("重置密码");
	}

	public void showToast(String msg){
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Used when starting the request throws: it closes the dialog if one exists and then shows the
	 * message.
	 */
	private void dismissProgressWithError(String msg) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		showToast(msg);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_forget_password_reset_submit:
				newPassword = newPasswordEdit.getText().toString().trim();
				String confirmPassword = confirmPasswordEdit.getText().toString()
						.trim();
				// The && short-circuits, so the length rules run, and can show a toast, only once
				// neither field is empty.
				if (checkInputNotEmpty() && checkPasswordLength()) {
					if (newPassword.equals(confirmPassword)) {
						if(progressDialog == null){
							progressDialog = new ProgressDialog(this);
						}
						progressDialog.setMessage("请稍后...");
						progressDialog.setCancelable(false);
						if (!isFinishing()) {
							progressDialog.show();
						}
						if (NetworkUtils.isNetworkConnected(ForgetPasswordsecondActivity.this)) {
							// 网络请求
							try {
								NetworkUtils.getInstance(ForgetPasswordsecondActivity.this).changePassword(new NetworkCallback() {

									@Override
									public void onResult(Object result) {
										// The dialog is closed first on every response.
										if (progressDialog != null) {  // 传过来可能为空
											progressDialog.dismiss();
										}
										if (result != null && !"".equals(result.toString()) && !"null".equalsIgnoreCase(result.toString())) {
											RegistUserEntity userEntity;
											try {
												// Only the code and the message are read from this
												// response.
												userEntity = JsonParser.parseRegistCodeMessage(result);
												if (userEntity != null) {  // 传过来可能为空
													// Code 0 returns to the login screen and finishes
													// this one. Code 1 shows the server's message, and
													// other codes change nothing.
													switch (userEntity.getCode()) {
														case 0:// 成功
															// 界面跳转
															Intent intent = new Intent(ForgetPasswordsecondActivity.this, LoginMainActivity.class);
															startActivity(intent);
															finish();
															break;

														case 1:
															Toast.makeText(ForgetPasswordsecondActivity.this, "" + userEntity.getMsg(), Toast.LENGTH_SHORT).show();
															break;
													}
												}
											} catch (JSONException e) {
												e.printStackTrace();
												showToast("重置密码失败");
											}
										} else {
											// A null or empty response only writes a debug log.
											// The user sees no toast, although the dialog has
											// already been closed.
											LogUtil.debug("yangli", "forget--json--null");
										}
									}
								}, phoneNum, password, newPassword);
							} catch (NameNotFoundException e) {
								e.printStackTrace();
								dismissProgressWithError("重置密码失败");
							} catch (JSONException e) {
								e.printStackTrace();
								dismissProgressWithError("重置密码失败");
							} catch (RuntimeException e) {
								e.printStackTrace();
								dismissProgressWithError("重置密码失败");
							}
						} else {
							showToast("网络连接失败");
							if(progressDialog != null){
								progressDialog.dismiss();
							}
						}
					} else {
						showToast("两次输入密码不一致");
					}
				}
				break;
			case R.id.back_button:
				finish();
				break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password_reset);
		View view = findViewById(R.id.tv_reset_forget_password_title_bar);
		backButton = (ImageView) view.findViewById(R.id.back_button);
		titleText = (TextView) view.findViewById(R.id.tv_title);
		rightText = (TextView) findViewById(R.id.tv_right);
		rightText.setVisibility(View.INVISIBLE);
		submitButton = (Button) findViewById(R.id.bt_forget_password_reset_submit);
		newPasswordEdit = (LineEditText) findViewById(R.id.et_forget_password_reset_password_new);
		confirmPasswordEdit = (LineEditText) findViewById(R.id.et_forget_password_reset_password_confirm);

		// Reads the extras bundle set by ForgetPasswordActivity; each value is null if its key is
		// missing.
		Bundle bundle = this.getIntent().getExtras();
		phoneNum =(String) bundle.get("numstr");
		password =(String) bundle.get("password");
		initView();
		submitButton.setOnClickListener(this);
		// Clicks on this hidden view match no case in onClick, so they do nothing.
		rightText.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		if(progressDialog != null){
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

}
