/*
 * Shows how much mobile data a phone number has used, after making sure a phone number is stored
 * in the login config. If a number is already stored, onCreate runs flowSelect straight away.
 * Otherwise it tries to fetch the SIM's number over the network, and the user then requests an SMS
 * code and submits it. Submitting calls registerUser, and on a positive reply with a matching code
 * it saves the number and runs flowSelect. flowSelect, getUserLoginNumber and the code request
 * report to the views through the shared handler's message codes 0 to 6. verifyCode and
 * verifyPhone must be filled by a code reply before any submit can pass.
 */
package com.zalbefen.mobileguard.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.communicate.PhoneNetworkAsyncTask.PhoneNetworkCallback;
import com.zalbefen.mobileguard.module.login.RegistUserEntity;
import com.zalbefen.mobileguard.module.login.TimeCountUtil;
import com.zalbefen.mobileguard.module.login.VerificationCodeEntity;
import com.zalbefen.mobileguard.module.traffic.TrafficCalibrationEntity;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.traffic.TrafficUtil;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.NetworkUtil;
import com.zalbefen.mobileguard.util.PhoneNumberUtil;
import com.zalbefen.mobileguard.util.TelephonyCard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 流量查询
 * 
 */
public class FlowSelectActivity extends Activity implements OnClickListener {

	/**
	 * SIM state is checked before each network step; when a second device id exists, either slot
	 * being ready is enough.
	 */
	private TelephonyCard telephonyCard;
	
	/**
	 * The input, prompt and result layouts are switched by visibility; onCreate and handler codes
	 * 5 and 6 show only the result layout.
	 */
	LinearLayout inputLayout;
	LinearLayout promptLayout;
	LinearLayout resultLayout;
	/**
	 * Shows the stored number in onCreate, or the fetched number from code 4, which also disables
	 * it.
	 */
	EditText phoneDisplay;
	EditText phoneInput;
	EditText codeInput;
	Button codeButton;
	TextView phoneText;
	TextView flowTotalText;
	TextView flowUsedText;
	TextView flowLeftText;
	private Button queryButton, submitButton;
	/**
	 * Holds the saved phone number and registered flag; registerUser reads it again before writing
	 * both.
	 */
	ConfigManager.LoginConfigguration loginConfig;
	/**
	 * The number flowSelect queries: it is loaded from the config in onCreate and replaced only
	 * after registerUser accepts a code.
	 */
	String phoneNumber;
	// 倒计时
	TimeCountUtil countDownTimer;
	/**
	 * The code from a result-1 code reply, and the number it was sent to; submit needs both to
	 * match the current input, so changing the number after a code was sent makes submit fail.
	 */
	String verifyCode;
	String verifyPhone;

	// 发送验证码按钮可用
	boolean canSendCode = true;

	/**
	 * Built once in initView and not cancelable; each request shows it, and its callback dismisses
	 * it.
	 */
	ProgressDialog progressDialog;
	
	
	/**
	 * Message codes: 0 and 1 block the code button, 2 frees it, 3 shows a calibration failure
	 * toast, 4 fills in a fetched number, 5 shows a query result and 6 shows a query failure.
	 */
	Handler handler= new Handler(){

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

			case 0:

				LogUtil.e("Lee", "0");
				// Codes 0 and 1 both stop further code requests until a code 2 message sets
				// canSendCode back to true.
				canSendCode = false;
				codeButton.setClickable(false);
				String reasonCD = (String) msg.obj;

				break;
			case 1:
				LogUtil.e("Lee", "1");
				canSendCode = false;
				codeButton.setClickable(false);
				String reason = (String) msg.obj;
				// The button label becomes whatever String the sender put in obj.
				codeButton.setText(reason);
				break;
			case 2:

				LogUtil.e("Lee", "2");
				canSendCode = true;
				// Restores sending: the flag, the label, the clickable state and the button
				// background are all reset together.
				codeButton.setText("重新获取验证码");
				codeButton.setClickable(true);
				codeButton.setBackgroundResource(R.drawable.button);

				break;
			case 3:
				
				Toast.makeText(FlowSelectActivity.this, "一键校准失败", Toast.LENGTH_LONG).show();
				break;
			case 4:
				
				// getUserLoginNumber posts this only when the phone value is not the literal text
				// "null".
				String phoneNum = (String) msg.obj;
				if(phoneNum!=null){
					phoneDisplay.setText(phoneNum);
					phoneDisplay.setEnabled(false);
				}
				
				// Locking the input to the fetched number means the code and submit steps check
				// that same number.
				phoneInput.setText(phoneNum);
				phoneInput.setEnabled(false);
				break;
			case 5:
				resultLayout.setVisibility(View.VISIBLE);
				promptLayout.setVisibility(View.GONE);
				inputLayout.setVisibility(View.GONE);
				// obj is the entity from flowSelect, and its total, used and unused strings are
				// parsed as long values for formatKilobytes. Parsing stops at the first bad field:
				// if total is "1024" and used is "x", total is shown, used and left keep their old
				// text, and a toast appears.
				TrafficCalibrationEntity flowEntity=(TrafficCalibrationEntity)msg.obj;
				// The number shown is read fresh from the login config, not from the phoneNumber
				// field.
				phoneText.setText(ConfigManager.getLoginConfig(FlowSelectActivity.this).getPhoneNum());
				try {
					flowTotalText.setText(TrafficUtil.formatKilobytes(Long.parseLong(flowEntity.getTotal())));
					flowUsedText.setText(TrafficUtil.formatKilobytes(Long.parseLong(flowEntity.getUsed())));
					flowLeftText.setText(TrafficUtil.formatKilobytes(Long.parseLong(flowEntity.getUnused())));
				} catch (NumberFormatException e) {
					Toast.makeText(FlowSelectActivity.this, "流量查询失败，请稍后再试", Toast.LENGTH_LONG).show();
				}
				break;
				
			case 6:
				// On failure the result layout is still revealed, with a toast explaining the
				// error.
				resultLayout.setVisibility(View.VISIBLE);
				promptLayout.setVisibility(View.GONE);
				inputLayout.setVisibility(View.GONE);
				Toast.makeText(FlowSelectActivity.this, "流量查询失败，请稍后再试", Toast.LENGTH_LONG).show();
				break;
			}
		}
		
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flowselect_iphone_activity);
		
        // The config is read before initView so phoneNumber can choose the branch below.
        loginConfig = ConfigManager.getLoginConfig(this);
        phoneNumber = loginConfig.getPhoneNum();
        telephonyCard = TelephonyCard.getInstance(this);
		initView();
		// A stored, non-empty number skips registration and goes straight to the query.
		if (phoneNumber != null && !phoneNumber.equals("")) {
			resultLayout.setVisibility(View.VISIBLE);
			inputLayout.setVisibility(View.GONE);
			promptLayout.setVisibility(View.GONE);
			phoneDisplay.setText(phoneNumber);
			flowSelect();
		}else{
			// With no stored number, fetching it needs a ready SIM; if none is ready, only a toast
			// appears.
			promptLayout.setVisibility(View.GONE);
			if(telephonyCard.hasSecondDeviceId()){
				if(telephonyCard.isSimReady()||telephonyCard.isSecondSimReady()){
					getUserLoginNumber();
				}else{
					Toast.makeText(FlowSelectActivity.this,
				    		"请插入手机卡", Toast.LENGTH_SHORT).show();
				}
				
			}else{
				if(telephonyCard.isSimReady()){
					getUserLoginNumber();
				}else{
					Toast.makeText(FlowSelectActivity.this,
				    		"请插入手机卡", Toast.LENGTH_SHORT).show();
				}
			}
		}
		
	}
	
	@Override
	protected void onDestroy() {
		// Stops the 60-second countdown so it does not keep running after the activity is
		// destroyed.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 流量查询
	 */

	final void flowSelect() {

		// Without a connection the method only shows a toast and sends no request.
		if (NetworkUtils.isNetworkConnected(FlowSelectActivity.this)) {
			// The dialog is not shown while the activity is finishing.
			if(!isFinishing()){
				progressDialog.show();
			}
			
			try {
				NetworkUtils.getInstance(FlowSelectActivity.this)
						.queryFlowUsage(phoneNumber,
								new NetworkCallback() {

									@Override
									public void onResult(Object result) {

										// The dialog is dismissed before parsing, so it closes
										// whatever the reply holds.
										if (progressDialog != null && progressDialog.isShowing()) {
											progressDialog.dismiss();
										}

										// A null reply and the literal text "null" are both
										// treated as a failed query.
										if (result != null
												&& !"null".equals(result)) {
											try {
												TrafficCalibrationEntity flowEntity = JsonParser.parseGprsCalibration(result);
										
												if (flowEntity != null) {
													LogUtil.e("Lee",
															"jiaozhun---246"
																	+ flowEntity.toString());
												}
												// Status "0" means success; any other value, for
												// example "1", posts code 6. A success whose used
												// value is null posts nothing, so the screen is left
												// as it was.
												if (!"0".equals(flowEntity
														.getStatus())) {
													handler.sendEmptyMessage(6);
												} else {
													if(flowEntity.getUsed()!=null){
														Message msg = new Message();
														msg.what = 5;
														msg.obj = flowEntity;
														handler.sendMessage(msg);
													}
													
												}
											} catch (Exception e) {
												// Any exception while parsing or reading the entity
												// is reported as a failed query through code 6.
												e.printStackTrace();
												handler.sendEmptyMessage(6);
											}

										} else {

											handler.sendEmptyMessage(6);
											
									}

									}
								});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			Toast.makeText(this, R.string.network_failed, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 注册用户
	 * 
	 * @param phoneNumber2
	 */
	private void registerUser(final String phoneNumber2) {

		// With no connection, the method returns without showing any message.
		if (NetworkUtils.isNetworkConnected(FlowSelectActivity.this)) {
			if(!isFinishing()){
				progressDialog.show();
			}
			try {
				// The callback is passed first, followed by the number and three empty strings.
				NetworkUtils.getInstance(this).registerUser(
						new NetworkCallback() {

							@Override
							public void onResult(Object result) {

								// This dismisses the dialog without checking whether it is
								// showing.
								if (progressDialog != null) {
									progressDialog.dismiss();
								}

								// Empty or "null" replies, in any letter case, are ignored.
								if (result != null
										&& !"".equals(result.toString())
										&& !"null".equalsIgnoreCase(result
												.toString())) {

									try {
										RegistUserEntity registUserEntity = JsonParser
												.parseRegistResponse(result);
										if (registUserEntity != null) {

											// Maps the reply flag to a case: true gives 0, false
											// gives 1, and only case 0 does anything.
											int result2 = 1;

											if (!registUserEntity.isFlag()) {
												result2 = 1;
											} else {
												result2 = 0;
											}

											switch (result2) {
											case 0:// 注册用户

												// The typed code is compared with verifyCode again;
												// if it does not match, nothing is saved and no
												// query runs.
												String infoCode = codeInput
														.getText().toString()
														.trim();

												if (verifyCode.equals(infoCode)) {
													// Saves the number and the registered flag, then
													// updates phoneNumber so the flowSelect call below
													// queries the newly verified number.
													loginConfig = ConfigManager
															.getLoginConfig(FlowSelectActivity.this);
													loginConfig
															.setPhoneNum(phoneNumber2);
													phoneNumber = phoneNumber2;
													loginConfig
															.setRegistered(true);
													Toast.makeText(
															FlowSelectActivity.this,
															"您已是注册用户",
															Toast.LENGTH_SHORT)
															.show();

													flowSelect();

												}

												break;
											case 1:

												break;
											}
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							}
						}, phoneNumber2, "", "", "");
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}

		}
	}
	
	private void getUserLoginNumber() {
		// Runs only when getNetworkState returns 0; in every other state the method does nothing.
		if (NetworkUtil.getNetworkState(this) == 0) {
			if(!isFinishing()){
				progressDialog.show();
			}
			
			try {
				NetworkUtils.getInstance(this).requestPhoneNumber(
						new PhoneNetworkCallback() {

							@Override
							public void onPhoneResult(Object msg) {
								// This dismisses the dialog without checking whether it is
								// showing.
								if(progressDialog!=null){
									progressDialog.dismiss();
								}
								
								JSONObject json;
								if (msg != null) {
									LogUtil.e("Lee",
											"222" + msg.toString());
									try {
										// The reply must be JSON with a "phone" key; if the key is
										// missing, getString throws and the exception is only
										// printed. A usable number is handed to the handler as
										// code 4 instead of updating views here.
										json = new JSONObject(msg.toString());
										
										String phoneNum = json.getString("phone");
										if(!phoneNum.equals("null")){
											LogUtil.e("Lee",
													"phoneNum---"+phoneNum);
											Message msg2 = new Message();
											msg2.obj = phoneNum;
											msg2.what = 4;
											handler.sendMessage(msg2);
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}

								} else {
									// A null reply leaves the number to the user and asks them to
									// type it.
									Toast.makeText(FlowSelectActivity.this,
											"请输入您的手机号码", Toast.LENGTH_SHORT)
											.show();
									LogUtil.e("Lee",
											"json.toString()" + "111");
								}
							}
						});
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	private void initView() {
		// Must run before anything touches the views or progressDialog; onCreate calls it before
		// the branch that may call flowSelect.
		inputLayout = (LinearLayout) findViewById(R.id.input_layout);
		promptLayout = (LinearLayout) findViewById(R.id.prompt_layout);
		resultLayout = (LinearLayout) findViewById(R.id.result_layout);
		phoneDisplay = (EditText) findViewById(R.id.phone_display);
		queryButton = (Button) findViewById(R.id.query_button);
		phoneInput = (EditText) findViewById(R.id.phone_number);
		codeInput = (EditText) findViewById(R.id.code_number);
		codeButton = (Button) findViewById(R.id.code_button);
		submitButton = (Button) findViewById(R.id.submit_button);
		phoneText = (TextView) findViewById(R.id.phone_text);
		flowTotalText = (TextView) findViewById(R.id.flow_total_text);
		flowUsedText = (TextView) findViewById(R.id.flow_used_text);
		flowLeftText = (TextView) findViewById(R.id.flow_left_text);
		
		TitleBar titleBar = (TitleBar) findViewById(R.id.flow_query_title_bar);
		titleBar.setTitle("流量查询");
		titleBar.setLeftButton(null, new OnClickListener() {

			@Override
			public void onClick(View v) {
				FlowSelectActivity.this.finish();

			}
		});
		titleBar.hideRightButton();
		
		queryButton.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		// Not cancelable, so the user cannot dismiss it while a request is in progress.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setMessage("请稍后...");
		progressDialog.setCancelable(false);
	}

	/**
	 * 发送验证码
	 * 
	 * @param phoneNumber2
	 */

	public void requestVerificationCode(final String phoneNumber2) {
		

		// Starts a 60-second countdown ticking every 1 s, given the handler, only while
		// canSendCode is true. The request below is sent whatever the flag is.
		if (canSendCode) {
			countDownTimer = new TimeCountUtil(60 * 1000L, 1000L, handler);
			countDownTimer.start();
		}
		
		try {
			NetworkUtils.getInstance(FlowSelectActivity.this).sendVerificationCode(
					phoneNumber2, new NetworkCallback() {

						@Override
						public void onResult(Object result) {

							// An empty or "null" reply posts code 2 so the user can ask for a new
							// code.
							if (result == null
									|| "".equals(result.toString())
									|| "null".equalsIgnoreCase(result
											.toString())) {

								handler.sendEmptyMessage(2);
								return;
							}

							try {

								VerificationCodeEntity codeEntity = JsonParser
										.parseVerificationCode(result);
								LogUtil.e("Lee", "VerificationCodeEntity--"
										+ codeEntity);
								if (codeEntity != null) {

									// The result field is read as an int: 0 posts code 2 to free
									// the button, 1 keeps msg as the expected code along with the
									// number it was sent to, and any other value changes nothing.
									int flag = Integer.parseInt(codeEntity
											.getResult());
									LogUtil.e("Lee", "result--" + flag);
									switch (flag) {

									case 0:
										handler.sendEmptyMessage(2);
										break;
									case 1:
										verifyCode = codeEntity.getMsg();
										verifyPhone = phoneNumber2;
										break;

									default:
										break;
									}
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}

						}

					});

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Handles the code, submit and query buttons; each failed check shows a toast and returns
		// through break.
		switch (v.getId()) {

		case R.id.code_button: {// 获取验证码
			// Checks run in order: SIM ready, mobile number format, then a region containing both
			// required keywords, before any code is requested.
			String phoneNumber2 = phoneInput.getText().toString().trim();
			if(telephonyCard.hasSecondDeviceId()){
				if (telephonyCard.isSimReady()||telephonyCard.isSecondSimReady()) {
					if (PhoneNumberUtil.isMobileNumber(phoneNumber2)) {

						// The region text comes from RegionsService; a region missing either
						// keyword gets the wrong-number toast.
						String region = RegionsService.getInstance(this)
								.getRegion(phoneNumber2);

						if (region.contains("辽宁") && region.contains("联通")) {
							requestVerificationCode(phoneNumber2);
						} else {
							Toast.makeText(FlowSelectActivity.this,
									"请输入辽宁联通手机号码", Toast.LENGTH_SHORT).show();
						}

					} else {
						Toast.makeText(FlowSelectActivity.this, "请输入正确手机号码",
								Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(FlowSelectActivity.this,
							"请插入手机卡", Toast.LENGTH_SHORT).show();
				}
			}else{
				// The same checks as above, but only the first SIM slot counts on a device without
				// a second device id.
				if (telephonyCard.isSimReady()) {
					if (PhoneNumberUtil.isMobileNumber(phoneNumber2)) {

						String region = RegionsService.getInstance(this)
								.getRegion(phoneNumber2);

						if (region.contains("辽宁") && region.contains("联通")) {
							requestVerificationCode(phoneNumber2);
						} else {
							Toast.makeText(FlowSelectActivity.this,
									"请输入辽宁联通手机号码", Toast.LENGTH_SHORT).show();
						}

					} else {
						Toast.makeText(FlowSelectActivity.this, "请输入正确手机号码",
								Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(FlowSelectActivity.this,
							"请插入手机卡", Toast.LENGTH_SHORT).show();
				}
			}
			
			
			break;
		}

		// Checks run in order: SIM ready, non-empty number, mobile format, region, non-empty code,
		// then the code and number must match verifyCode and verifyPhone. For example, a code sent
		// to number A and then submitted with number B is rejected.
		case R.id.submit_button:// 提交验证码

			//判断手机卡是否就绪
			if(telephonyCard.hasSecondDeviceId()){
				if(telephonyCard.isSimReady()||telephonyCard.isSecondSimReady()){
					String phoneNumber = phoneInput.getText().toString().trim();
					if (phoneNumber == null || "".equals(phoneNumber)) {
						Toast.makeText(FlowSelectActivity.this, "请输入手机号码",
								Toast.LENGTH_SHORT).show();
						break;
					}
					
					if (PhoneNumberUtil.isMobileNumber(phoneNumber)) {
						String region = RegionsService.getInstance(this)
								.getRegion(phoneNumber);
						if (region.contains("辽宁") && region.contains("联通")) {

						} else {
							Toast.makeText(FlowSelectActivity.this,
									"请输入辽宁联通手机号码", Toast.LENGTH_SHORT).show();
							break;
						}
					} else {
						Toast.makeText(FlowSelectActivity.this, "请输入正确手机号码",
								Toast.LENGTH_SHORT).show();
						break;
					}
					if (codeInput.getText().toString().trim() == null
							|| "".equals(codeInput.getText().toString().trim())) {
						Toast.makeText(FlowSelectActivity.this, "请输入验证码",
								Toast.LENGTH_SHORT).show();
						break;
					} else {
						if (verifyCode == null || !phoneNumber.equals(verifyPhone) || !verifyCode.equals(codeInput.getText().toString()
								.trim())) {
							Toast.makeText(FlowSelectActivity.this, "请输入验证码不正确",
									Toast.LENGTH_SHORT).show();
							break;
						}
						// Hides the keyboard, then registers the checked number.
						final String phoneNumber2 = phoneInput.getText()
								.toString().trim();
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(codeInput.getWindowToken(),
								0);

						registerUser(phoneNumber2);
					}


				}else{
					Toast.makeText(FlowSelectActivity.this,
				    		"请插入手机卡", Toast.LENGTH_SHORT).show();
				}
				
			}else{
				// The same submit checks as the dual-SIM branch, using only the first slot.
				if(telephonyCard.isSimReady()){
					String phoneNumber = phoneInput.getText().toString().trim();
					if (phoneNumber == null || "".equals(phoneNumber)) {
						Toast.makeText(FlowSelectActivity.this, "请输入手机号码",
								Toast.LENGTH_SHORT).show();
						break;
					}
					
					if (PhoneNumberUtil.isMobileNumber(phoneNumber)) {
					
						String region = RegionsService.getInstance(this)
								.getRegion(phoneNumber);
						if (region.contains("辽宁") && region.contains("联通")) {

						} else {
							Toast.makeText(FlowSelectActivity.this,
									"请输入辽宁联通手机号码", Toast.LENGTH_SHORT).show();
							break;
						}
					} else {
						Toast.makeText(FlowSelectActivity.this, "请输入正确手机号码",
								Toast.LENGTH_SHORT).show();
						break;
					}
					if (codeInput.getText().toString().trim() == null
							|| "".equals(codeInput.getText().toString().trim())) {
						Toast.makeText(FlowSelectActivity.this, "请输入验证码",
								Toast.LENGTH_SHORT).show();
						break;
					} else {
						if (verifyCode == null || !phoneNumber.equals(verifyPhone) || !verifyCode.equals(codeInput.getText().toString()
								.trim())) {
							Toast.makeText(FlowSelectActivity.this, "请输入验证码不正确",
									Toast.LENGTH_SHORT).show();
							break;
						}
						final String phoneNumber2 = phoneInput.getText()
								.toString().trim();
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(codeInput.getWindowToken(),
								0);

						registerUser(phoneNumber2);
					}

				}else{
					Toast.makeText(FlowSelectActivity.this,
				    		"请插入手机卡", Toast.LENGTH_SHORT).show();
				}
			}
			

			break;
		case R.id.query_button:

			String phoneNumber3 = phoneInput.getText().toString().trim();
				if (phoneNumber3 == null) {
				Toast.makeText(FlowSelectActivity.this, "请输入辽宁联通手机号码",
						Toast.LENGTH_SHORT).show();
				break;
			}

			// flowSelect queries the phoneNumber field, not the text read from the input above.
			flowSelect();

			break;
		}
	}
	
}
