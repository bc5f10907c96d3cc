/*
 * Handles the confirm button of the order-code dialog. It closes the dialog and reads the code the
 * user typed. It shows the adapter's shared progress dialog, creating it only when absent. It then
 * sends a confirmation carrying the first request's token, product id, order type and option plus
 * the typed code, with the reply going to the nested callback.
 */
package com.zalbefen.mobileguard.adapter;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.support.DialogFactory;

class BuyPacketFlowAdapter$ProductOrderListener$1$1 implements View.OnClickListener
{
	final BuyPacketFlowAdapter$ProductOrderListener$1 outer;
	final DialogFactory dialog;
	final EditText editText;

	BuyPacketFlowAdapter$ProductOrderListener$1$1(BuyPacketFlowAdapter$ProductOrderListener$1 outer, DialogFactory dialog, EditText editText)
	{
		this.outer = outer;
		this.dialog = dialog;
		this.editText = editText;
	}

	@Override
	public void onClick(View view)
	{
		if ((this.dialog != null) && (this.dialog.isShowing()))
			this.dialog.dismiss();
		// The typed text is sent as it is; an empty entry is not rejected here.
		String orderId = this.editText.getText().toString();
		try
		{
			// A still-visible progress dialog is dismissed so the one instance can be shown again.
			// A new one is built non-cancelable, so back cannot close it while the request runs.
			if ((this.outer.listener.adapter.progressDialog != null) && (this.outer.listener.adapter.progressDialog.isShowing()))
				this.outer.listener.adapter.progressDialog.dismiss();
			if (this.outer.listener.adapter.progressDialog == null)
			{
				this.outer.listener.adapter.progressDialog = new ProgressDialog(this.outer.listener.adapter.context);
				this.outer.listener.adapter.progressDialog.setMessage("请稍后...");
				this.outer.listener.adapter.progressDialog.setCancelable(false);
			}
			this.outer.listener.adapter.progressDialog.show();
			NetworkUtils.getInstance(this.outer.listener.adapter.context).confirmOrder(this.outer.listener.userToken,
					this.outer.listener.productId,
					this.outer.listener.orderType,
					this.outer.selectedOption,
					orderId,
					new BuyPacketFlowAdapter$ProductOrderListener$1$1$1(this));
		}
		catch (Exception e)
		{
			// Any exception from building the dialog or starting the request is only printed.
			e.printStackTrace();
		}
	}
}
