/*
 * Drives a balance-query screen with two paths. If the login config already holds a number,
 * onCreate shows the result layout and calls getSelectPhoneInfo at once. Otherwise it asks the
 * server for the number; the user then requests a verification code and submits it, and
 * bindPhoneNumber registers the number. After that, $4 saves the number and calls
 * getSelectPhoneInfo. The network callbacks ($3 to $6) and the countdown write to this class's
 * package-visible fields and post results to handler, whose cases in $1 update the views.
 */
package com.zalbefen.mobileguard.ui;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.ConfigManager.LoginConfigguration;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.login.TimeCountUtil;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.util.NetworkUtil;
import com.zalbefen.mobileguard.util.PhoneNumberUtil;
import com.zalbefen.mobileguard.util.TelephonyCard;

import org.json.JSONException;

public class CallQuiryActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Three panels switched by visibility: the result, the query form and the loading view.
	 */
	LinearLayout resultLayout;
	
	LinearLayout queryLayout;
	
	LinearLayout loadingLayout;
	
	EditText			phoneDisplay;
	
	private Button 				queryButton;
	
	EditText 			phoneInput;
	
	EditText 			codeInput;
	
	Button 				getCodeButton;
	
	private 	Button			submitButton;
	
	TextView			phoneText;
	
	TextView			realTimeBillText;
	
	TextView			balanceBillText;
	
	TextView			stopCallBillText;
	
	TextView				creditText;
	
	/**
	 * The number that getSelectPhoneInfo queries. onCreate sets it from the login config, and $4
	 * sets it after a successful bind.
	 */
	String				phoneNumber;
	
	private	TelephonyCard			telephonyCard;

	ProgressDialog				progressDialog;
	
	/**
	 * The server-issued code that $3 stores. It stays null until a result-1 response arrives, so a
	 * submit cannot match before then.
	 */
	String						verificationCode;
	
	TimeCountUtil				countDownTimer;	
	
	/**
	 * True when a new 60-second countdown may start. $1 clears it on messages 0 and 1 and sets it
	 * again on 2.
	 */
	boolean						canRequestCode	= true;
	
	/**
	 * $4 replaces this with a fresh getLoginConfig result before writing the phone and the
	 * registered flag.
	 */
	ConfigManager.LoginConfigguration			loginConfig;
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.call_quiry_layout);
	        initView();
	        // initView has to run first, because getSelectPhoneInfo below shows progressDialog,
	        // which initView creates.
	        loginConfig = ConfigManager.getLoginConfig(this);
	        telephonyCard = TelephonyCard.getInstance(this);
	        phoneNumber=loginConfig.getPhoneNum();
	        //判断当前手机号码是否存在
	        
	        if (phoneNumber != null && !phoneNumber.equals("")) {
	       
	        	// A stored number skips the lookup and verification steps: the result layout is
	        	// shown and the balance is queried at once.
	        	resultLayout.setVisibility(View.VISIBLE);
	        	loadingLayout.setVisibility(View.GONE);
	        	queryLayout.setVisibility(View.GONE);
	        	phoneDisplay.setText(phoneNumber);
	        	getSelectPhoneInfo();
	        } else {
	        	// Both the query form and the result are hidden here, and the lookup below runs
	        	// only when a SIM is ready.
	        	queryLayout.setVisibility(View.GONE);
	        	resultLayout.setVisibility(View.GONE);
	        	/**
					 * 判断当前设备是否支持双3g卡手机
					 */
					if(telephonyCard.hasSecondDeviceId()) {
						//判断是否已经插入任一手机卡
						
						if (telephonyCard.isSimReady() || telephonyCard.isSecondSimReady()) {
							// On a device with a second device id, either SIM being ready is
							// enough to look up the number.
							getUserLoginNumber();						}else {
							Toast.makeText(this, "请插入手机卡", Toast.LENGTH_SHORT).show();
						}
					}else {
						// Other devices need the first SIM to be ready.
						if (telephonyCard.isSimReady()) {
							getUserLoginNumber();	
						}else {
							Toast.makeText(this, "请插入手机卡", Toast.LENGTH_SHORT).show();
						}
					}
	        	
	        }
	 }
	 	/**
	 	 * 查询当前号码的话费信息
	 	 */
	 	final void getSelectPhoneInfo() {
	 		// Queries the phoneNumber field, not the input text, so the result reflects the stored
	 		// or just-bound number. When offline, the dialog is closed and a toast is shown
	 		// instead of sending a request.
	 		if (NetworkUtils.isNetworkConnected(this)) {
	 			// Showing a dialog while the activity is finishing can fail, so the show is
	 			// skipped then; $5 dismisses the dialog on every reply.
	 			if (!isFinishing()) {
	 				progressDialog.show();
	 			}
	 			try {
	 	        	NetworkUtils.getInstance(this).queryBalance(phoneNumber, new CallQuiryActivity$5(this));
	 	         } catch (PackageManager.NameNotFoundException e) {
	 	 			e.printStackTrace();
	 	 		} catch (JSONException e) {
	 	 			e.printStackTrace();
	 	 		} catch (RuntimeException e) {
	 	 			e.printStackTrace();
	 	 		}
	 		} else {
	 			// 隐藏对话框
	 			if (progressDialog != null) {
	 				progressDialog.dismiss();
	 			}
	 			Toast.makeText(this, R.string.unavailable_network, Toast.LENGTH_SHORT).show();
	 		}
	 	}
	        //获取本机手机号码
	        private void getUserLoginNumber() {
				// The lookup is sent only when NetworkUtil.getNetworkType returns 0. For any other
				// value nothing happens and no dialog is shown.
				if(NetworkUtil.getNetworkType(this) ==0) {
					if (!isFinishing()) {
						progressDialog.show();
					}
					try {
						// $6 dismisses the dialog and posts message 3 or 7 with the outcome.
						NetworkUtils.getInstance(this).requestPhoneNumber(new CallQuiryActivity$6(this));
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				}
			}
		
		
		/**
		 * 初始化界面
		 */
		private void initView() {
			loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
			queryLayout = (LinearLayout) findViewById(R.id.query_layout);
			resultLayout =(LinearLayout) findViewById(R.id.result_layout);
			phoneDisplay = (EditText) findViewById(R.id.phone_input_result);
			queryButton = (Button)findViewById(R.id.bt_select);
			phoneInput = (EditText) findViewById(R.id.phone_input);
			codeInput = (EditText) findViewById(R.id.code_input);
			getCodeButton = (Button) findViewById(R.id.code_request);
			submitButton = (Button) findViewById(R.id.bt_submit);
			phoneText = (TextView) findViewById(R.id.phonenumber);
			realTimeBillText = (TextView) findViewById(R.id.real_time);
			balanceBillText = (TextView) findViewById(R.id.balance);
			stopCallBillText = (TextView) findViewById(R.id.stop_call_bill);
			creditText = (TextView) findViewById(R.id.credit);
			//标题栏
			TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
			titleBar.setTitle("话费查询");
			titleBar.setLeftButton(null, new CallQuiryActivity$2(this));
			titleBar.hideRightButton();
			
			queryButton.setOnClickListener(this);
			getCodeButton.setOnClickListener(this);
			submitButton.setOnClickListener(this);
			// Removing the key listener keeps phoneDisplay from taking typed text while it still
			// shows the number.
			phoneDisplay.setKeyListener(null);
			// The dialog is built once and reused by every request. It is not cancelable, so the
			// back key cannot close it; the network callbacks dismiss it.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
			}
			progressDialog.setMessage("请稍后...");
			progressDialog.setCancelable(false);
			
			
		};
		
		public void requestVerificationCode(String phoneNumber) {
			// A countdown of 60,000 ms that ticks every 1,000 ms and reports through handler
			// starts only while canRequestCode is true. The code request itself is sent either
			// way.
			if (canRequestCode) {
				countDownTimer = new TimeCountUtil(60*1000, 1000,handler);
				countDownTimer.start();
			}
			 try {
				NetworkUtils.getInstance(this).sendVerificationCode(phoneNumber, new CallQuiryActivity$3(this));

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}

		};
	
		// 处理倒计时、号码回填和话费查询结果
		Handler			handler	= new CallQuiryActivity$1(this);

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			//查询按钮
			case R.id.bt_select:
					
					if (phoneInput.getText().toString().trim() == null) {
						Toast.makeText(CallQuiryActivity.this, "请输入辽宁联通手机号码", Toast.LENGTH_SHORT).show();
						return;
					}
					// The query button runs the same balance query as onCreate, using the
					// phoneNumber field.
					getSelectPhoneInfo();
				break;
				
				//获取验证码
			case R.id.code_request:
					
					/**
					 * 判断当前设备是否支持双3g卡手机
					 */
					if(telephonyCard.hasSecondDeviceId()) {
						//判断是否已经插入任一手机卡
						if (telephonyCard.isSimReady() || telephonyCard.isSecondSimReady()) {
							// A code request needs a valid mobile number whose region string from
							// RegionsService contains both required words. Otherwise a toast names
							// the check that failed.
							String phone =phoneInput.getText().toString().trim();
							if (PhoneNumberUtil.isMobileNumber(phone)) {
								String phoneArea = RegionsService.getInstance(this).getRegion(phone);
								if (phoneArea.contains("辽宁") && phoneArea.contains("联通")) {
									requestVerificationCode(phone);
								}else {
									Toast.makeText(this, "请输入辽宁联通手机号码", Toast.LENGTH_SHORT).show();
								}
							}else {
								Toast.makeText(this, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
							}
						}else {
							Toast.makeText(this, "请插入手机卡", Toast.LENGTH_SHORT).show();
						}
					}else {
						if (telephonyCard.isSimReady()) {
							String phone =phoneInput.getText().toString().trim();
							if (PhoneNumberUtil.isMobileNumber(phone)) {
								String phoneArea = RegionsService.getInstance(this).getRegion(phone);
								if (phoneArea.contains("辽宁") && phoneArea.contains("联通")) {
									requestVerificationCode(phone);
								}else {
									Toast.makeText(this, "请输入辽宁联通手机号码", Toast.LENGTH_SHORT).show();
								}
							}else {
								Toast.makeText(this, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
							}
						}else {
							Toast.makeText(this, "请插入手机卡", Toast.LENGTH_SHORT).show();
						}
					}
					
						
					break;
				
				//提交按钮
				case 	R.id.bt_submit:
					
					
					
					/**
					 * 判断当前设备是否支持双3g卡手机
					 */
					if(telephonyCard.hasSecondDeviceId()) {
						//判断是否已经插入任一手机卡
						if (telephonyCard.isSimReady() || telephonyCard.isSecondSimReady()) {
							// Submit repeats the same number checks, and each failing case shows a
							// toast and returns. It then compares the typed code with
							// verificationCode.
							String phone  = 	phoneInput.getText().toString().trim();
							if (phone != null&& !"".equals(phone)) {
								if (PhoneNumberUtil.isMobileNumber(phone)) {	
									String region = RegionsService.getInstance(this).getRegion(phone);
									if (!region.contains("辽宁") || !region.contains("联通") ) {
										Toast.makeText(this, "请输入辽宁联通手机号码", Toast.LENGTH_SHORT).show();
										return;
									}
								}else {
									Toast.makeText(this, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
									return;
								}
							}else {
								Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
								return;
							}
							if (codeInput.getText().toString().trim() != null && !"".equals(codeInput.getText().toString().trim())) {
								if (codeInput.getText().toString().trim().equals(verificationCode)) {
									String number	= phoneInput.getText().toString().trim();
									((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
									// The soft keyboard is hidden before binding; bindPhoneNumber
									// acts only when the network is connected.
									bindPhoneNumber(number);
								}else {
									Toast.makeText(this, "请输入验证码不正确", Toast.LENGTH_SHORT).show();
									return;
								}
							}else {
								Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
								return;
							}
						}else {
							Toast.makeText(this, "请插入手机卡", Toast.LENGTH_SHORT).show();
							return;
						}
					}else {
						// The single-SIM branch applies the same checks with only the first SIM.
						if (telephonyCard.isSimReady()) {
	
							String	phone  = 	phoneInput.getText().toString().trim();
							if (phone != null&& !"".equals(phone)) {
								if (PhoneNumberUtil.isMobileNumber(phone)) {	
									String region = RegionsService.getInstance(this).getRegion(phone);
									if (!region.contains("辽宁") || !region.contains("联通") ) {
										Toast.makeText(this, "请输入辽宁联通手机号码", Toast.LENGTH_SHORT).show();
										return;
									}
								}else {
									Toast.makeText(this, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
									return;
								}
							}else {
								Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
								return;
							}
							if (codeInput.getText().toString().trim() != null && !"".equals(codeInput.getText().toString().trim())) {
								if (codeInput.getText().toString().trim().equals(verificationCode)) {
									String number	= phoneInput.getText().toString().trim();
									((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
									bindPhoneNumber(number);
								}else {
									Toast.makeText(this, "请输入验证码不正确", Toast.LENGTH_SHORT).show();
									return;
								}
							}else {
								Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
								return;
							}
							
						}else {
							Toast.makeText(this, "请插入手机卡", Toast.LENGTH_SHORT).show();
							return;
						}
					}
					
					break;
			}
		}
		
		/**
		 * 绑定号码
		 */
		private void bindPhoneNumber(String phone) {
			// Without a connection nothing is sent and no message is shown.
			if (NetworkUtils.isNetworkConnected(this)) {
				if (!isFinishing()) {
					progressDialog.show();
				}
				try {
					// The phone goes both to $4, which saves it on success, and into the request's
					// first field; the other three fields are sent empty.
					NetworkUtils.getInstance(this).registerUser(new CallQuiryActivity$4(this, phone), phone, "", "", "");
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		protected void onResume() {
			super.onResume();
		}

		@Override
		protected void onDestroy() {
			// Cancelling the countdown stops it from posting to handler after the activity is
			// gone.
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
			super.onDestroy();
		}
}
