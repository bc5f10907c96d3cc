/*
 * Fragment for the value-add page: it lists ten fixed products, each paired by index with a
 * numeric code, through CustomAdapter, and holds the state the purchase listeners share.
 * OederClickListener stores its confirmation dialog in dialog. DataPlanOK dismisses that dialog,
 * shows progressDialog and, on success, updates trafficDao and networkManager and sends
 * trafficChangedIntent. getLoginAccount is called before a purchase dialog is built and checks the
 * network, the SIM and a phone number. onCreate must run before onCreateView, which reads context.
 */
package com.zalbefen.mobileguard.ui.selfservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.ConfigManager.LoginConfigguration;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.traffic.NetworkInfoDao;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.ui.login.LoginMainActivity;
import com.zalbefen.mobileguard.ui.selfservice.adapter.CustomAdapter;
import com.zalbefen.mobileguard.ui.selfservice.entity.ItemEntity;
import com.zalbefen.mobileguard.util.SystemManager;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.network.NetworkManager;

import java.util.ArrayList;
import java.util.List;

public class ValueAddFragment extends Fragment {

	private View rootView;
	private ListView listView;
	/**
	 * The hosting activity, taken in onCreate; used for dialogs, toasts and the DAO lookup.
	 */
	Context context;
	private SystemManager systemManager;
	// 网络流量管理相关
	NetworkManager networkManager;
	private ConfigManager.LoginConfigguration loginConfig;
	// 流量包订购对话框
	DialogFactory dialog;
	ProgressDialog progressDialog;
	private CustomAdapter adapter;
	private ListView itemListView = null;
	NetworkInfoDao trafficDao;
	Intent trafficChangedIntent;
	/**
	 * Maps a product code to a quota in bytes, with mb = 1024 * 1024 = 1048576. The checks run in
	 * turn and a later match overwrites an earlier one, so "G00001" ends at 500 * 1048576 =
	 * 524288000 and any other code gives 0.
	 */
	final long getTrafficQuota(String productCode) {
		long mb = 1024 * 1024;
		long quota = 0;
		// 三个不同的流量包
		if ("G00001".equals(productCode)) {
			quota = 100 * mb;
		}
		if ("G00001".equals(productCode)) {
			quota = 300 * mb;
		}
		if ("G00001".equals(productCode)) {
			quota = 500 * mb;
		}
		return quota;
	}

	private int selectedPlanIndex = -1;
	private int lastPlanIndex = -1;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		systemManager = SystemManager.getInstance(context);
		loginConfig = ConfigManager.getLoginConfig(context);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.self_service_value_add, container,
				false);
		
		 // Keeps one ProgressDialog per fragment instance when the view is recreated; the same
		 // instance is handed to CustomAdapter and used by DataPlanOK.
		 if (progressDialog == null) {
			 progressDialog = new ProgressDialog(context);
			}
			progressDialog.setMessage("请稍后...");
			progressDialog.setCancelable(false);
		listView = (ListView) rootView
		.findViewById(R.id.self_service_value_add_list);
		// Both lists hold ten entries and are paired by index, so item i uses code i; for example,
		// the first entry uses "10008".
		List<ItemEntity> list = buildPlanItems();
		List<String> codes = buildCodeList();
		adapter=new CustomAdapter(context, list,codes,progressDialog);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ValueAddFragment$MyListItemClickListener(this));
		// Uses the same "mobile" key that DataPlanOK passes to findMonitor after a purchase.
		trafficDao = (NetworkInfoDao) NetworkInfoDao.getInstance(context,
				"mobile");
		// DataPlanOK broadcasts this after a successful order, so receivers of this action learn
		// that the traffic total changed.
		trafficChangedIntent = new Intent("com.ydsjws.traffic.infoChanged");
		networkManager = ManagerCreator.getManager(NetworkManager.class);
		return rootView;
	}

	private List<ItemEntity> buildPlanItems() {
		List<ItemEntity> list = new ArrayList<ItemEntity>();
		ItemEntity data_package_item1 = new ItemEntity("短信包","WCDMA(3G)-短信包5元");
		ItemEntity data_package_item2 = new ItemEntity("短信包","WCDMA(3G)-短信包10元");
		ItemEntity data_package_item3 = new ItemEntity("短信包","WCDMA(3G)-短信包20元");
		ItemEntity stream_package_item1 = new ItemEntity("定向流量包","爱奇艺视频定向流量产品");
		ItemEntity stream_package_item2 = new ItemEntity("定向流量包","搜狐视频定向流量产品");
		ItemEntity special_service_item1 = new ItemEntity("其他","通话签名个人标准版");
		ItemEntity special_service_item5 = new ItemEntity("其他","炫铃包月5元版");
		ItemEntity special_service_item6 = new ItemEntity("其他","淘宝家园");
		ItemEntity special_service_item4 = new ItemEntity("其他","北京晚报手机版（1元版）");
		ItemEntity special_service_item3 = new ItemEntity("其他","联通手机管家免费版");
		// The order of these adds, not the variable names, sets each item's position and therefore
		// its code.
		list.add(data_package_item1);
		list.add(data_package_item2);
		list.add(data_package_item3);
		list.add(stream_package_item1);
		list.add(stream_package_item2);
		list.add(special_service_item1);
		list.add(special_service_item5);
		list.add(special_service_item6);
		list.add(special_service_item4);
		list.add(special_service_item3);
		return list;
	}
	private List<String> buildCodeList(){
		String codes[] = {"10008","10006","10007","5794","5872","5882","7138","5431","7241","7682"};
		List<String> codeList = new ArrayList<String>();
		for(String code : codes){
			codeList.add(code);
		}
		return codeList;
	}
	/**
	 * Shared with OederClickListener for the dialog's middle button; it only closes the dialog, so
	 * no order is sent.
	 */
	View.OnClickListener dialogCancelListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 当为取消操作后，不进行订购操作
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}

		}

	};
	/**
	 * When there is no network, the SIM is absent or no number is found, this shows the user the
	 * reason and returns null. Otherwise it returns the device's own number, or the stored login
	 * number if the device gives none.
	 */
	public String getLoginAccount() {
		String loginAccount = null;
		if (!NetworkUtils.isNetworkConnected(context)) {
			Toast.makeText(context, "当前网络不可用,请连接网络!", Toast.LENGTH_LONG)
					.show();
			return loginAccount;
		}
		// 如果没有SIM卡，则提示没有检测到SIM卡
		if (systemManager.getSimStateCode() == TelephonyManager.SIM_STATE_ABSENT) {
			Toast toast = Toast.makeText(context, "没有检测到SIM卡",
					Toast.LENGTH_LONG);
			toast.show();
			return loginAccount;
		}

		// 先取本机号码，没有则从登录配置中获取登录帐号
		loginAccount = systemManager.getLocalPhoneNumber();
		if (TextUtils.isEmpty(loginAccount)) {
			loginAccount = loginConfig.getPhoneNum();
		}
		// Offers to open LoginMainActivity or to cancel; either way, this call returns null.
		if (TextUtils.isEmpty(loginAccount)) {
			final DialogFactory dialog = new DialogFactory(
					context , "注册中心");
			TextView view= new TextView(context);
			view.setTextSize(18);
			view.setText("没有检测到登入信息,需要去注册中心登陆后可进行后续操作");
			dialog.setCustomView(view);
			dialog.setButtonListener(R.id.dialog_left_button,
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}
							Intent registIntent = new Intent(context,
									LoginMainActivity.class);
							context.startActivity(registIntent);
						}
					});

			dialog.setButtonListener(R.id.dialog_middle_button,
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}
						}
					});
			dialog.show();
			// Turns an empty string into null so callers need only a null check.
			loginAccount = null;
		}
		return loginAccount;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the product rows each time the fragment resumes.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
