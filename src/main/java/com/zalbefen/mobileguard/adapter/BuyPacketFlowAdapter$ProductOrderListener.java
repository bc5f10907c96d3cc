/*
 * Handles a row's buy button. With no stored phone number it opens the login screen and finishes
 * the current activity. Otherwise it reads the product's saved radio option. With network up, it
 * shows the shared progress dialog and sends the first order request, whose reply goes to the
 * callback that opens the order-code dialog. Without network it only toasts.
 */
package com.zalbefen.mobileguard.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.ui.login.LoginMainActivity;
import com.zalbefen.mobileguard.util.LogUtil;

class BuyPacketFlowAdapter$ProductOrderListener
	implements View.OnClickListener
{
	public BuyPacketFlowAdapter$ProductOrderListener(BuyPacketFlowAdapter adapter, String userToken,
			String productId, String orderType, String savedOption)
	{
		this.adapter = adapter;
		this.userToken = userToken;
		this.productId = productId;
		this.orderType = orderType;
		this.savedOption = savedOption;
	}

	@Override
	public void onClick(View view)
	{
		// Only the buy button id goes on; with a token present that case falls through past the
		// switch into the request code.
		switch (view.getId())
		{
		default:
			return;

		case R.id.buy_button:
			LogUtil.e("chenbo", "点击按钮");
			if (TextUtils.isEmpty(this.userToken))
			{
				Intent intent = new Intent(adapter.context,
						LoginMainActivity.class);
				// The cast that follows requires an Activity context; any other context throws
				// ClassCastException.
				adapter.context.startActivity(intent);
				((Activity) adapter.context).finish();
				return;
			}

		}
		// The option is read at click time, so a radio change made after the row was bound is
		// still sent; "0" is the default when nothing is stored.
		String str = adapter.preferences.loadString(adapter.context,
				this.productId, "0");
		if (NetworkUtils.isNetworkConnected(adapter.context))
		{
			try
			{
				if ((this.adapter.progressDialog != null)
						&& (this.adapter.progressDialog.isShowing()))
					this.adapter.progressDialog.dismiss();
				if (this.adapter.progressDialog == null)
				{
					this.adapter.progressDialog = new ProgressDialog(
							adapter.context);
					this.adapter.progressDialog.setMessage("请稍后...");
					this.adapter.progressDialog.setCancelable(false);
				}
				this.adapter.progressDialog.show();
				NetworkUtils.getInstance(this.adapter.context).requestOrder(
						this.userToken, this.productId, this.orderType, str,
						new BuyPacketFlowAdapter$ProductOrderListener$1(this, str));

			} catch (Exception e)
			{
				e.printStackTrace();
				return;
			}
		} else
		{
			Toast.makeText(this.adapter.context, "当前网络不可用,请连接网络!",
					Toast.LENGTH_LONG).show();
		}
	}
	
	String userToken;
	String productId;
	String orderType;
	String savedOption;
	final BuyPacketFlowAdapter adapter;
}
