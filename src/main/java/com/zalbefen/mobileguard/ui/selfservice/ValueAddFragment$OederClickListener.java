/*
 * Buy-button handler that asks the user to confirm a traffic-plan purchase. Once
 * ValueAddFragment.getLoginAccount yields an account, it builds a dialog showing the price. It
 * wires the dialog's left button to DataPlanOK and its middle button to the fragment's cancel
 * listener.
 */
package com.zalbefen.mobileguard.ui.selfservice;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.DialogFactory;

class ValueAddFragment$OederClickListener implements View.OnClickListener {
   String price;
   String productCode;
   ValueAddFragment fragment;
   Context context;

   /**
    * Assigns no field, so fragment, context, price and productCode must be set before the first
    * click.
    */
   ValueAddFragment$OederClickListener () {
      super();
      return;
   }

   public void onClick (View view) {
      String number = this.fragment.getLoginAccount();
      if(number != null) {
          this.fragment.dialog = new DialogFactory(this.context, "流量订购");
          TextView textView = new TextView(this.context);
          textView.setTextSize(18);
          textView.setText("您确定购买" + this.price + "元流量包吗");
          this.fragment.dialog.setCustomView(textView);
          this.fragment.dialog.setButtonListener(R.id.dialog_left_button, new ValueAddFragment$DataPlanOK(this.fragment, number, this.productCode));
          this.fragment.dialog.setButtonListener(R.id.dialog_middle_button, this.fragment.dialogCancelListener);
          this.fragment.dialog.show();
      }
  }
}
