/*
 * Handles the cancel button of the order-code dialog. It closes the dialog if it is showing and
 * sends nothing, so no confirmation request follows.
 */
package com.zalbefen.mobileguard.adapter;

import android.view.View;

import com.zalbefen.mobileguard.support.DialogFactory;

class BuyPacketFlowAdapter$ProductOrderListener$1$2 implements View.OnClickListener
{
	final BuyPacketFlowAdapter$ProductOrderListener$1 outer;
	final DialogFactory dialog;

	BuyPacketFlowAdapter$ProductOrderListener$1$2(BuyPacketFlowAdapter$ProductOrderListener$1 outer, DialogFactory dialog)
	{
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		if ((this.dialog != null) && (this.dialog.isShowing()))
			this.dialog.dismiss();
	}
}
