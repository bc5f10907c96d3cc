/*
 * Handles WeChat callbacks after a share. onCreate builds the IWXAPI and passes the launching
 * intent to handleIntent with this activity as the event handler, so the SDK reports the outcome
 * through onResp. onResp picks a toast text from the response code, then finishes the activity. On
 * success it first starts a background thread that asks UserPointsManager for an activity score
 * and passes it handler. That way the sign result is shown on the main thread when a message with
 * what 8 arrives.
 */
package com.soldabex.safe.ln.wxapi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.entry.UserSignEntity;
import com.zalbefen.mobileguard.ui.home.UserPointsManager;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler{
			
	    private IWXAPI api;	   
	    UserPointsManager pointsManager;
	    	
        /**
         * Runs on the thread that created the activity; a message with what 8 must carry a
         * UserSignEntity in obj, which is handed to showSignResult.
         */
        Handler handler = new Handler(){

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                case 8:
                    UserSignEntity mUserSignEntity = (UserSignEntity) msg.obj;
                    UserPointsManager.getInstance(WXEntryActivity.this).showSignResult(WXEntryActivity.this,mUserSignEntity); 
                    break;

                default:
                    break;
                }
            }
            
        };
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
	        // handleIntent dispatches the received intent to onReq or onResp of the handler given
	        // as the second argument.
	        api.handleIntent(getIntent(), this);
	 	    super.onCreate(savedInstanceState);

		}
		
		@Override
	    public void onReq(BaseReq req) { }

	    @Override
	    public void onResp(BaseResp resp) {
	        String result = "";

	        switch (resp.errCode) {
	        case BaseResp.ErrCode.ERR_OK:
	            result = "分享成功";
	            // Only a successful share requests the points reward; every branch then shows a
	            // toast and finishes.
	            scanOverPointReward();	           
	            break;
	        case BaseResp.ErrCode.ERR_USER_CANCEL:
	            result = "分享取消";
	            break;
	        case BaseResp.ErrCode.ERR_AUTH_DENIED:
	            result = "分享被拒绝";
	            break;
	        default:
	            result = "分享返回";
	            break;
	        }
	        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
	        finish();

	    }
	      
	    // 分享成功后领取积分奖励
	    private void scanOverPointReward() {
	        pointsManager = UserPointsManager.getInstance(this);
	        // Without a stored uuid no request is made, so the share earns nothing.
	        if(ConfigManager.getInstance(this).getUuid() != null){
	            // The request runs off the main thread; its outcome comes back through handler
	            // rather than a return value.
	            new Thread(new Runnable() {

	                @Override
	                public void run() {
	                    pointsManager.getActivityScore(handler,"1479451878946");
	                }
	            }).start();
	        }      
	    }

}
