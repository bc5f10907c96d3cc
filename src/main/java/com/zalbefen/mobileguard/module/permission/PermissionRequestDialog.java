/*
 * Shows one permission request from another app and turns the user's choice into the value
 * PermissionVisitCallback is waiting for. onCreate looks the app up in PermenentData and fills in
 * its icon and label. autoDecide then answers some request ids at once; otherwise a one-second
 * countdown starts, driven by PermissionRequestDialog$TimerArrived. Allow writes 0 into the shared
 * result and the other button writes 1; the choice can be remembered in the PermissionManager
 * table, and then the result's monitor is notified. Each exit path sets result.value before
 * notifyAll, because the waiting thread reads it right after it wakes.
 */
package com.zalbefen.mobileguard.module.permission;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.permission.PermissionManager;
import com.tencent.tmsecure.module.permission.PermissionRequestInfo;
import com.tencent.tmsecure.module.permission.PermissionTableItem;

import java.util.Timer;

public class PermissionRequestDialog extends Activity
                            implements View.OnClickListener {
    private PermissionRequestInfo requestInfo;

    private ImageView iconView;
    private TextView labelView;
    TextView countdownView;

    private CheckBox rememberCheckBox;
    private Button allowButton;
    private Button denyButton;

    private PermissionManager permissionManager;

    Timer timer;

    public static byte[] lock = new byte[0];

    /**
     * 刷新倒计时显示
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdownView.setText(secondsLeft
                    + getResources().getString(R.string.permission__milliseconds));
        };
    };

    /**
     * Counts down from 30. The first tick runs at once and shows 29, so the automatic deny comes
     * on the 30th tick, about 29 seconds later.
     */
    int secondsLeft = 30;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before the content is set, so it runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.permission_request_dialog);

        rememberCheckBox = (CheckBox) findViewById(R.id.chk_remember);

        requestInfo =
            (PermissionRequestInfo) getIntent().getParcelableExtra("request_info");

        PermissionTableItem item = PermenentData.getInstance().findPermission(requestInfo.mUid);

        // An app not in the list can't be shown: the request gets the timeout's deny at once.
        if (item == null) {
            PermissionVisitCallback.result.value = 1;
            synchronized (PermissionVisitCallback.result) {
                PermissionVisitCallback.result.notifyAll();
            }
            finish();
            return;
        }

        String appLabel = PermissionUtil.getAppLabel(item.mPackageName, this);
        Drawable appIcon = PermissionUtil.getAppIcon(item.mPackageName, this);

        iconView = (ImageView) findViewById(R.id.app_icon);
        iconView.setImageDrawable(appIcon);

        labelView = (TextView) findViewById(R.id.app_label);
        // Request ids 7 and 8 get a location-specific phrase; every other id uses the name at that
        // index in permissionNames.
        if (requestInfo.mRid == 7 || 
        		requestInfo.mRid == 8) {
            labelView.setText(appLabel + getString(R.string.permission__dialog_action_find_location));
        } else {
            labelView.setText(appLabel + " 正在 " + PermissionUtil.getPermissionName(requestInfo.mRid));
        }

        countdownView = (TextView) findViewById(R.id.countdown);

        allowButton = (Button) findViewById(R.id.allow_btn);
        allowButton.setOnClickListener(this);

        denyButton = (Button) findViewById(R.id.deny_btn);
        denyButton.setOnClickListener(this);
        // autoDecide may already have answered the request and called finish.
        autoDecide(requestInfo.mRid);
        // An auto-decided request is answered already; no countdown may overwrite it.
        if (isFinishing()) {
            return;
        }
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new PermissionRequestDialog$TimerArrived(this), 0, 1000);

    }

    /**
     * For ids 5, 6, 9, 10, 11 and 13 the request is granted with 0 and written to the table
     * whatever the checkbox says, and the waiter is woken; these are the same indexes that
     * PermissionUtil sets to 65535 when it builds items.
     */
    private void autoDecide(int rid) {
        if (rid == 5 ||
                rid == 6 ||
                rid == 9 ||
                rid == 10 ||
                rid == 11 ||
                rid == 13) {
            permissionManager = ManagerCreator.getManager(PermissionManager.class);
        	
            PermissionVisitCallback.result.value = 0;

            permissionManager
                    .updatePermissionTable(
                            requestInfo.mUid,
                            requestInfo.mRid,
                            PermissionVisitCallback.result.value);
            synchronized (PermissionVisitCallback.result) {
                PermissionVisitCallback.result.notifyAll();
            }
            finish();

        }
    }

    /**
     * Back is ignored, so the request ends only by a button or by the timeout.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View view) {
        // Fetched on each click, because autoDecide sets it only for its own ids.
        permissionManager = ManagerCreator.getManager(PermissionManager.class);

        if (view == allowButton) {
            PermissionVisitCallback.result.value = 0;
            // Without the checkbox the answer holds for this request only, and the table is left
            // unchanged.
            if (rememberCheckBox.isChecked()) {
                permissionManager
                        .updatePermissionTable(requestInfo.mUid,
                                requestInfo.mRid,
                                0);
            }
        } else {
            PermissionVisitCallback.result.value = 1;
            if (rememberCheckBox.isChecked()) {
                permissionManager
                        .updatePermissionTable(requestInfo.mUid,
                                requestInfo.mRid,
                                1);
            }
        }

        synchronized (PermissionVisitCallback.result) {
            PermissionVisitCallback.result.notifyAll();
        }


        // Stops the countdown so that a later tick cannot overwrite the user's answer with 1 or
        // call finish again.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        finish();
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }

}
