/*
 * Handles the server reply to the order confirmation sent from the order-code dialog. It closes
 * the adapter's shared progress dialog first. It then toasts the reply's message when the parsed
 * code is 1, a fixed failure string for any other code, and a fetch-failure text when the reply is
 * null, empty or the text "null".
 */
package com.zalbefen.mobileguard.adapter;

import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.module.login.RegistUserEntity;
import com.zalbefen.mobileguard.util.LogUtil;

import org.json.JSONException;

class BuyPacketFlowAdapter$ProductOrderListener$1$1$1
	implements NetworkAsyncTask.NetworkCallback
{
	final BuyPacketFlowAdapter$ProductOrderListener$1$1 confirmListener;

	BuyPacketFlowAdapter$ProductOrderListener$1$1$1(BuyPacketFlowAdapter$ProductOrderListener$1$1 confirmListener)
	{
		this.confirmListener = confirmListener;
	}

	@Override
	public void onResult(final Object result)
	{
		// The progress dialog is shared with the first order request, so it is closed here before
		// the reply is examined, whatever the outcome.
		if (this.confirmListener.outer.listener.adapter.progressDialog != null)
			this.confirmListener.outer.listener.adapter.progressDialog.dismiss();
            
		{
			RegistUserEntity entity;
			if ((result != null) && (!"".equals(result.toString())) && (!"null".equalsIgnoreCase(result.toString())))
			{
				LogUtil.e("chenbo", "成功" + result.toString());
			    entity = JsonParser.parseMessageResult(result);
				
				// A reply that parses to null shows no toast; the user only sees the progress
				// dialog close.
				if (entity != null)
				{
					if (entity.getCode() == 1)
					{
						LogUtil.e("chenbo", "成功" + entity.getMsg());
						// The empty-string prefix makes the argument a string, so the text
						// overload of makeText is used rather than the resource-id one.
						Toast.makeText(this.confirmListener.outer.listener.adapter.context, "" + entity.getMsg(), Toast.LENGTH_SHORT).show();
					}
					else
					{
						LogUtil.e("chenbo", "失败" + entity.getMsg());
						Toast.makeText(this.confirmListener.outer.listener.adapter.context, R.string.config_data_buy_baglid, Toast.LENGTH_SHORT).show();
					}
				}
			}
			else
			{
				Toast.makeText(this.confirmListener.outer.listener.adapter.context, "获取数据失败", Toast.LENGTH_SHORT).show();
				
			}	
		}
	}
}
