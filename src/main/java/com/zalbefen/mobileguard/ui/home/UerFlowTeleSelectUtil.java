/*
 * Starts the phone-balance and flow-calibration queries for a phone number and routes their
 * replies to a caller-supplied Handler through UerFlowTeleSelectUtil$1 and
 * UerFlowTeleSelectUtil$2. It is a lazily created single instance bound to the context from
 * SecurityApplication.getAppContext. Each method checks the number and the network, then passes
 * the number and a callback to NetworkUtils. The callback, not the method, sends the Handler
 * messages: what 7 or 5 on success, 6 otherwise.
 */
package com.zalbefen.mobileguard.ui.home;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.widget.Toast;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.common.Check;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.soldabex.safe.ln.R;

import org.json.JSONException;

public class UerFlowTeleSelectUtil {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile UerFlowTeleSelectUtil instance;

    private Context context;

    private UerFlowTeleSelectUtil(Context context) {
        this.context = context;
    }

    public static UerFlowTeleSelectUtil getInstance() {
        if (instance == null) {
            synchronized (UerFlowTeleSelectUtil.class) {
                if (instance == null) {
                    instance = new UerFlowTeleSelectUtil(SecurityApplication.getAppContext());
                }
            }
        }
        return instance;
    }

    /**
     * 电话费查询
     */
    public void queryTeleSelect(final Handler handler, String phoneNumber) {

        // An empty phone number or no network makes this a silent no-op, and the handler gets no
        // message at all.
        if (!Check.isEmpty(phoneNumber)) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                try {
                    // If starting the request throws, the exception is printed and dropped, and
                    // the handler gets no message in that case either.
                    NetworkUtils.getInstance(context).queryBalance(phoneNumber, new UerFlowTeleSelectUtil$1(this, handler));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 流量校准查询
     */
    public void requestCalibration(final Handler handler, String phoneNumber) {
        if (!Check.isEmpty(phoneNumber)) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                try {
                    // Here every Exception type is caught, which is wider than the three types
                    // caught in queryTeleSelect.
                    NetworkUtils.getInstance(context).queryFlowUsage(phoneNumber, new UerFlowTeleSelectUtil$2(this, handler));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Unlike queryTeleSelect, an offline calibration request shows a toast. An empty
                // number still does nothing.
                Toast.makeText(context, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
