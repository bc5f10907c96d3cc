/*
 * Shows the balance details that arrive under the callquery extra, titled with the login display
 * name. Each amount goes through the R.string.money format.
 */
package com.zalbefen.mobileguard.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.entry.BalanceSelectEntity;

public class CallQueryInfoDetailActivity extends Activity {

	private TextView titleView;
	private TextView realTimeBillView;
	private TextView balanceBillView;
	private TextView stopCallBillView;
	private TextView creditView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_call_query_layout_new);

		titleView = (TextView) findViewById(R.id.custom_call_title);
		realTimeBillView = (TextView) findViewById(R.id.call_query_ssfy);
		balanceBillView = (TextView) findViewById(R.id.call_query_cwye);
		stopCallBillView = (TextView) findViewById(R.id.call_query_tjfy);
		creditView = (TextView) findViewById(R.id.call_query_ed);

		titleView.setText(ConfigManager.getLoginConfig(this).getDisplayName());
		Bundle extras = getIntent().getExtras();

		// Without extras, the views keep whatever text the layout gives them.
		if (extras != null) {
			BalanceSelectEntity balanceSelectEntity = (BalanceSelectEntity) extras.getSerializable("callquery");

			realTimeBillView.setText(getResources().getString(R.string.money, balanceSelectEntity.getRealTimeBill()));
			balanceBillView.setText(getResources().getString(R.string.money, balanceSelectEntity.getBalanceBill()));
			// A missing or empty stop-call amount is shown as 0 rather than left blank.
			if (balanceSelectEntity.getStopCallBill() == null || balanceSelectEntity.getStopCallBill().equals("")) {
				stopCallBillView.setText(getResources().getString(R.string.money, "0"));

			} else {
				stopCallBillView.setText(getResources().getString(R.string.money, balanceSelectEntity.getStopCallBill()));
			}
			creditView.setText(getResources().getString(R.string.money, balanceSelectEntity.getCredit()));
		}
	}
}
