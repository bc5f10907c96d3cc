/*
 * Handles the server reply to the first order request. It closes the adapter's progress dialog and
 * toasts a failure text for a null, empty or "null" reply. On a parsed code of 1 it opens a dialog
 * with a text field for the order code. The left button confirms through the next listener, the
 * right one cancels, and the middle one is hidden.
 */
package com.zalbefen.mobileguard.adapter;

import android.widget.EditText;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.module.login.RegistUserEntity;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.util.LogUtil;

import org.json.JSONException;

class BuyPacketFlowAdapter$ProductOrderListener$1
	implements NetworkAsyncTask.NetworkCallback
{
	final BuyPacketFlowAdapter$ProductOrderListener listener;
	/**
	 * This is the option sent with the first request; the confirmation forwards it unchanged, so
	 * both calls carry the same choice.
	 */
	final String selectedOption;

	BuyPacketFlowAdapter$ProductOrderListener$1(BuyPacketFlowAdapter$ProductOrderListener listener, String selectedOption)
	{
		this.listener = listener;
		this.selectedOption = selectedOption;
	}

	@Override
	public void onResult(Object result)
	{
		if (this.listener.adapter.progressDialog != null)
			this.listener.adapter.progressDialog.dismiss();
		if ((result == null) || ("".equals(result.toString())) || ("null".equalsIgnoreCase(result.toString())))
		{
			Toast.makeText(this.listener.adapter.context, "获取数据失败", Toast.LENGTH_SHORT).show();
			return;
		}
		LogUtil.e("chenbo", "成功" + result.toString());
		{
			RegistUserEntity entity = JsonParser.parseMessageResult(result);
			// A reply that does not parse ends here silently, as does any code other than 1 once
			// it is logged below.
			if (entity == null)
				return;
			if (entity.getCode() == 1)
			{
				LogUtil.e("chenbo", "成功" + entity.getMsg());
				DialogFactory dialog = new DialogFactory(this.listener.adapter.context, "请正确输入申请订购码");
				EditText editText = new EditText(this.listener.adapter.context);
				dialog.setCustomView(editText);
				dialog.setButtonVisible(R.id.dialog_middle_button, false);
				dialog.setButtonListener(R.id.dialog_left_button, new BuyPacketFlowAdapter$ProductOrderListener$1$1(this, dialog, editText));
				dialog.setButtonListener(R.id.dialog_right_button, new BuyPacketFlowAdapter$ProductOrderListener$1$2(this, dialog));
				dialog.show();
				return;
			}
			LogUtil.e("chenbo", "失败" + entity.getMsg());
		}
	}
	
}
