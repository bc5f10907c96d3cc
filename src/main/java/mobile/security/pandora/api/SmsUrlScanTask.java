/*
 * Sends the first string passed to execute to a remote check, as a one-element JSON array sent
 * through HttpUtil with request code 62, off the main thread. On completion it posts a Message to
 * the handler: what 1 carries a list of Result/Msg maps, and what 0 means no reply. With no
 * handler, it calls the listener when the first result is true. The input strings stay in contents
 * between the two phases, so the listener path needs at least two strings.
 */
package mobile.security.pandora.api;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import mobile.security.utils.HttpUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmsUrlScanTask extends AsyncTask {
	
	private Context context;
	private Handler handler;
	private SmsLisntener listener;
	private String[] contents;
	
	public SmsUrlScanTask(Context context, Handler handler, SmsLisntener listener){
		this.context = context;
		this.handler = handler;
		this.listener = listener;
	}

    /**
     * Returns null when the request throws. contents is stored before the request so that
     * handleResult can read it later.
     */
    protected JSONArray scanUrls(String... content) {
    	JSONArray jsonMsg = null;
        try {
        	contents = content;
            HttpUtil httpUtil = HttpUtil.getInstance();
            JSONArray results = new JSONArray();
            JSONObject data = new JSONObject();
            data.put("Content", content[0]);
            results.put(data);
            jsonMsg = httpUtil.sendRequest(context, 62, results);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonMsg;
    }
    
    /**
     * Runs on the main thread through onPostExecute. Any JSON or cast error is printed, and
     * nothing is delivered.
     */
    protected void handleResult(JSONArray results) {
    	super.onPostExecute(results);
    	
    	try {
    		if (handler != null) {
            	Message msg = new Message();
            	
            	if (results != null) {
            		msg.what = 1;
            		ArrayList list = new ArrayList();
            		
    				for (int i = 0; i < results.length(); i++){
    					HashMap res = new HashMap();
    					res.put("Result", results.getJSONObject(i).get("Result"));
    					res.put("Msg", results.getJSONObject(i).get("Msg"));
    					list.add(res);
    				}
            		
            		msg.obj = list; 
            	} else {
            		msg.what = 0; 
            	}
            	
            	this.handler.sendMessage(msg);
    		} else {
    			if (results != null) {
    				if ((Boolean) results.getJSONObject(0).get("Result")) {
    					if (listener != null) {
    						// Passes the first and second input strings, not the server reply.
    						listener.onUrlResult(contents[0], contents[1]);
    					}
    				}
    			}
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

	@Override
	protected Object doInBackground(Object... arg0) {
		return scanUrls((String[]) arg0);
	}
	
	@Override
	protected void onPostExecute(Object result) {
	    handleResult((JSONArray) result);
	}
}
