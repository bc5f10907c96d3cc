/*
 * Confirm-button handler of the traffic-plan purchase dialog. A click closes the confirmation
 * dialog, shows the fragment's progress dialog and sends an order request through
 * NetworkUtils.queryOrder. The callback hides the progress dialog and reports the outcome in a
 * toast. Only a parsed result with order code "1" changes state: the quota is added to the month
 * total in trafficDao, the "mobile" monitor is notified, and the traffic-changed broadcast is
 * sent.
 */
package com.zalbefen.mobileguard.ui.selfservice;

import android.view.View;
import android.widget.Toast;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.traffic.TrafficOrderEntity;
import com.zalbefen.mobileguard.util.LogUtil;

class ValueAddFragment$DataPlanOK implements View.OnClickListener {
   /**
    * OederClickListener passes the login account as the second constructor argument and its
    * product code as the third, so this field holds the account and price holds the product code.
    */
   String productCode;
   String price;
   final ValueAddFragment fragment;

   public ValueAddFragment$DataPlanOK (ValueAddFragment fragment, String code, String cost) {
      this.fragment = fragment;
      this.productCode = code;
      this.price = cost;
      return;
   }

   public void onClick (View view) {
	   
      try {
          if(fragment.dialog != null && (fragment.dialog.isShowing())) {
              fragment.dialog.dismiss();
          }
          
          fragment.progressDialog.show();
      
          NetworkUtils utils = NetworkUtils.getInstance(fragment.context);
          utils.queryOrder(this.productCode, this.price, new NetworkAsyncTask.NetworkCallback() {
              // 订购请求返回后的结果处理
              public void onResult(Object result) {
            	  if(fragment.progressDialog != null && (fragment.progressDialog.isShowing())) {
                      fragment.progressDialog.dismiss();
            	}
                TrafficOrderEntity entity;
                // A null result, or one whose text is "null", counts as a failed purchase.
                if(result != null&& !"null".equals(result.toString())) {
                 try{
						entity = JsonParser.parseTrafficOrder(result);
						 if(entity != null && ("1".equals(entity.getOrderCode()))) {
		                  LogUtil.infoMessage("正常返回的message"+entity.getOrderDesc());
		                  Toast.makeText(fragment.context, entity.getOrderDesc(), Toast.LENGTH_LONG).show();
		                  // Passes price, which holds the product code, to look up the quota in
		                  // bytes; a code that matches nothing adds 0.
		                  fragment.trafficDao.setTotalForMonth(fragment.getTrafficQuota(price) + fragment.trafficDao.getTotalForMonth());
		                  fragment.networkManager.findMonitor("mobile").notifyConfigChange();
		                  fragment.context.sendBroadcast(fragment.trafficChangedIntent);
		              }else if(entity != null){
		                  LogUtil.infoMessage("异常返回的message"+entity.getOrderDesc());
		                  Toast.makeText(fragment.context, entity.getOrderDesc(), Toast.LENGTH_LONG).show();
		              }else{
		                  Toast.makeText(fragment.context, "流量包购买失败!", Toast.LENGTH_LONG).show();
		              }
				 }catch (Exception e) {
					 // Parse errors are only logged: no toast is shown and the month total is left
					 // unchanged.
					 e.printStackTrace();
					}
                }else{
                    Toast.makeText(fragment.context, "流量包购买失败!", Toast.LENGTH_LONG).show();
                }
                return;
              }
          });
      } catch(Exception e) {
          e.printStackTrace();
      }
      return;
   }
}
