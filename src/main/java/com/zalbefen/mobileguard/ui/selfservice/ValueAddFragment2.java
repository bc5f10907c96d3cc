/*
 * Shows one order button that sends a product order request for the phone number stored in the
 * login configuration. onCreateView inflates the layout, wires the button through
 * ProductOrderListener and prepares a progress dialog. The listener reaches back into the fragment
 * for its context, its progress dialog and its registration check. When no phone number is stored,
 * checkRegistration shows a dialog that can open the login screen instead of ordering. The
 * progress dialog field is shared: the listener creates it if it is still null, shows it before
 * each request and dismisses it in the result callback, and onDestroy dismisses it if it is still
 * showing.
 */
package com.zalbefen.mobileguard.ui.selfservice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.login.RegistUserEntity;
import com.zalbefen.mobileguard.module.traffic.NetworkInfoDao;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.ui.login.LoginMainActivity;
import com.zalbefen.mobileguard.util.LogUtil;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.network.NetworkManager;

import org.json.JSONException;

public class ValueAddFragment2 extends Fragment {

	private View rootView;
	private Intent infoIntent;
	Context context;
	DialogFactory dialogFactory;
	private ListView listView = null;
	private ConfigManager.LoginConfigguration loginConfig;
	ProgressDialog progressDialog;

	private Button orderButton;

	private NetworkInfoDao networkInfoDao;
	private NetworkManager networkManager;

	/**
	 * Closes the dialogFactory dialog only when one exists and is on screen, so callers need no
	 * null check of their own.
	 */
	View.OnClickListener dismissDialogListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (dialogFactory != null && dialogFactory.isShowing()) {
				dialogFactory.dismiss();
			}
		}
	};

	@SuppressLint("CutPasteId")
	private void initOrderButton() {
		context = getActivity();
		orderButton = (Button) rootView.findViewById(R.id.order_btn);

		loginConfig = ConfigManager.getLoginConfig(context);
		// The phone number given here is only the initial value; the listener reads the stored
		// login again on each click, so a later login is picked up.
		String phoneNum = loginConfig.getPhoneNum();

		// The product code, service code and subtype are fixed for this button; only the user id
		// changes between clicks.
		orderButton.setOnClickListener(new ProductOrderListener(this, phoneNum,
				"10006", "1", "1"));

	}

	/**
	 * Static nested listener that holds the fragment explicitly and uses its context, progress
	 * dialog and checkRegistration.
	 */
	static class ProductOrderListener implements View.OnClickListener {

		final ValueAddFragment2 fragment;
		String userId;
		String productCode;
		String serviceCode;
		String subtype;

		public ProductOrderListener(ValueAddFragment2 fragment,
				String userId, String productCode, String serviceCode,
				String subtype) {
			super();
			this.fragment = fragment;
			this.userId = userId;
			this.productCode = productCode;
			this.serviceCode = serviceCode;
			this.subtype = subtype;
		}

		@Override
		public void onClick(View v) {
			// Only the order button is handled; a click from any other view id falls to the
			// default case and does nothing.
			switch (v.getId()) {
			case R.id.order_btn:
				LogUtil.debug("zhangsan", "点击按钮");
				// Without a stored phone number there is no user to order for: the registration
				// check asks the user to log in first.
				if (TextUtils.isEmpty(ConfigManager.getLoginConfig(fragment.context).getPhoneNum())) {
					fragment.checkRegistration();
					break;
				}
				// Without a network connection the click ends here, with no request and no
				// message.
				if (NetworkUtils.isNetworkConnected(fragment.context)) {
					try {
						if (fragment.dialogFactory != null
								&& fragment.dialogFactory.isShowing()) {
							fragment.dialogFactory.dismiss();
						}
						//加载
						if (fragment.progressDialog == null) {
							// The dialog is built here only if onCreateView has not built it
							// already, with the same message and non-cancelable setting, so the
							// user waits for the reply.
							fragment.progressDialog = new ProgressDialog(
									fragment.context);
							fragment.progressDialog.setMessage("请稍后...");
							fragment.progressDialog.setCancelable(false);
						}
						// 加载条
						
							fragment.progressDialog.show();
						
						// 发送 订购 请求
						userId = ConfigManager.getLoginConfig(fragment.context).getPhoneNum();
						// The request is handed to NetworkUtils together with a callback, and the
						// progress dialog shown above is dismissed in that callback's onResult.
						NetworkUtils.getInstance(fragment.context)
								.requestOrder(userId, productCode,
										serviceCode, subtype,
										new NetworkAsyncTask.NetworkCallback() {

											@Override
											public void onResult(Object object) {
												if (fragment.progressDialog != null) {
													fragment.progressDialog.dismiss();
												}

												// A reply counts as data only if it is non-null and
												// its text is neither empty nor the word null in any
												// letter case; otherwise a short failure toast is
												// shown.
												if (object != null
														&& !"".equals(object.toString())
														&& !"null".equalsIgnoreCase(object
																.toString())) {
													LogUtil.error("zhangsan", "成功"+object.toString());
													try {
														RegistUserEntity registUserEntity = JsonParser
																.parseMessageResult(object);
														// A code of 1 means success, but success and failure
														// are both only logged, so the user sees no message
														// once the dialog closes.
														if (registUserEntity != null) {
															// 成功
															if (registUserEntity
																	.getCode() == 1) {
																LogUtil.error(
																		"zhangsan",
																		"成功"
																				+ registUserEntity
																						.getMsg());

															} else {
																// 不成功
																LogUtil.error(
																		"zhangsan",
																		"失败"
																				+ registUserEntity
																						.getMsg());

															}

														}



													} catch (NumberFormatException e) {
														e.printStackTrace();
													}

												} else {

													// 失败
													Toast toast = Toast
															.makeText(
																	fragment.context,
																	"获取数据失败",
																	Toast.LENGTH_SHORT);
													toast.show();

												}

											}

										});

					} catch (Exception e) {
						// Failures while setting up the dialog or starting the request are only
						// printed as a stack trace.
						e.printStackTrace();
					}

				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Runs only the registration check of the fragment held in its field; it sends no order
	 * itself.
	 */
	static class OederClickListener implements View.OnClickListener {
		ValueAddFragment2 fragment;

		@Override
		public void onClick(View v) {
			fragment.checkRegistration();

		}
	}

	/**
	 * 验证是否已经注册,取不到手机号时提示去注册中心登录;
	 */
	public void checkRegistration() {

		// The offline toast is only a warning; the method goes on to read the stored phone number
		// either way.
		if (!NetworkUtils.isNetworkConnected(context)) {
			Toast.makeText(context, "当前网络不可用,请连接网络!", Toast.LENGTH_LONG)
					.show();
		}

		loginConfig = ConfigManager.getLoginConfig(context);
		String phoneNum = loginConfig.getPhoneNum();
		LogUtil.error("zhangsan", phoneNum+ "");
		// When a phone number is stored the method shows nothing; only an empty or null number
		// leads to the dialog.
		if (TextUtils.isEmpty(phoneNum)) {

			final DialogFactory factory = new DialogFactory(context, "注册中心");
			TextView customView = new TextView(context);
			customView.setText("检测SIM卡异常,需要去注册中心登陆后可进行后续操作");
			factory.setCustomView(customView);

			// The middle button is hidden, which leaves the left button (go to login) and the
			// right button (just close).
			factory.setButtonVisible(R.id.dialog_middle_button, false);
			factory.setButtonListener(R.id.dialog_left_button,
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Closes the dialog first, then opens the login screen with the
							// fragment's context.
							if (factory != null && factory.isShowing()) {

								factory.dismiss();

							}
							Intent intent = new Intent(context,
									LoginMainActivity.class);
							context.startActivity(intent);

						}
					});
			factory.setButtonListener(R.id.dialog_right_button,
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (factory != null && factory.isShowing()) {

								factory.dismiss();

							}

						}
					});
			factory.show();

		} 

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stores the host activity as context before onCreateView runs, because the listener and
		// checkRegistration rely on it.
		this.context = getActivity();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.value_add_fragment2, container,
				false);
		// Must follow the inflate call, since the order button is looked up inside rootView.
		initOrderButton();
		// The null check keeps a dialog that the listener may already have created if the view is
		// rebuilt; the message and cancel setting are then applied in both cases.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getActivity());
		}
		progressDialog.setMessage("请稍后...");
		progressDialog.setCancelable(false);

		networkInfoDao = (NetworkInfoDao) NetworkInfoDao.getInstance(context,
				"mobile");
		infoIntent = new Intent("com.ydsjws.traffic.infoChanged");
		networkManager = ManagerCreator
				.getManager(NetworkManager.class);

		return rootView;
	}

	@Override
	public void onDestroy() {
		// Dismisses a progress dialog that is still open so it does not outlive the activity
		// window of the fragment.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
