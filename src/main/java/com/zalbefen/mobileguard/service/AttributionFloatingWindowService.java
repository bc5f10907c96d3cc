/*
 * Shows a caller card above other apps for a phone number and hides it on request or after a
 * delay. When a number extra is present, onStart rebuilds the card through showWindow. Then an
 * operation of 100 adds the card to the window manager, and 101 removes it and stops the service.
 * The view, its layout params and isShowing are static, so they outlive a single service instance.
 * showWindow fills the card from contact, region, call-log and remark lookups, then starts a
 * network remark query whose reply fills the tag and remark lines later.
 */
package com.zalbefen.mobileguard.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.biz.harass.ContactService;
import com.zalbefen.mobileguard.biz.harass.NumberRemarkService;
import com.zalbefen.mobileguard.biz.harass.RecordCallsService;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.pandora.NumberRemark;
import com.zalbefen.mobileguard.util.DisplayUtil;
import com.zalbefen.mobileguard.util.LogUtil;

import org.json.JSONException;

public class AttributionFloatingWindowService extends Service{

    /**
     * Static so the view added to the window manager can still be removed by a later instance or
     * callback.
     */
    static View floatingView;
    private RecordCallsService recordCallsService;
    private ContactService contactService;
    private Resources resources;
    private RegionsService regionsService;
    /**
     * Set once addView has been attempted and cleared after removeView. It keeps the card from
     * being added twice and skips removing a view that was never shown.
     */
    public static boolean isShowing = false;
    NumberRemarkService numberRemarkService;
    private TextView nameView;

    private TextView numberView;

    private TextView regionView;

    private TextView callRecordView;

    private TextView countView;

    private TextView remarkView;

    private TextView tagView;

    /**
     * Built by showWindow and used by the add in onStart; static like floatingView.
     */
    private static WindowManager.LayoutParams layoutParams;

    /**
     * Message 1 is the auto-hide timer, posted with a delay for incoming calls in onStart.
     */
    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    if (isShowing) {

                        try {
                            // WindowManager throws IllegalArgumentException when the view is not
                            // attached, for example after another path removed it. The exception
                            // is swallowed and the flag is still cleared.
                            handler.removeMessages(1);
                            SecurityApplication.windowManager
                                    .removeView(floatingView);
                        } catch (IllegalArgumentException e) {
                            // 防闪退处理
                        }
                        isShowing = false;

                    }

                    break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        numberRemarkService = NumberRemarkService.getInstance(this);

        recordCallsService = RecordCallsService.getInstance(this);

        contactService = ContactService.getInstance(this);

        resources = getResources();

        regionsService = RegionsService.getInstance(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isShowing) {
            try {
                handler.removeMessages(1);
                SecurityApplication.windowManager.removeView(floatingView);
            } catch (IllegalArgumentException e) {
                // 防闪退处理
            }
            isShowing = false;

        }

    }

    @Override
    synchronized public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // A service restarted by the system can receive a null intent; nothing is shown then.
        if (intent == null) {
            return;
        }
        if (intent == null) {

            return;
        }
        // Without a number extra the card is not rebuilt, and operation 100 adds whatever view an
        // earlier call left in floatingView.
        String number = intent.getStringExtra("number");

        //如果是呼叫转移或呼叫等待的设置码，则关闭归属地浮窗
        if ("**67*13800000000#".equals(number)
                || "**67*13810538911#".equals(number)
                || "**67*13701110216#".equals(number) || "##67#".equals(number)
                || "*43#".equals(number) || "#43#".equals(number)) {
            stopSelf();
        }
        if (null != number) {
            showWindow(number);
        }

        // 100 is also the default, so a start intent carrying neither extra re-adds the last card
        // if it is hidden.
        int operation = intent.getIntExtra("operation", 100);
        switch (operation) {
            case 100:
                if (!isShowing) {

                    // A flag_out_in of 1 starts the hide timer. Any other value leaves the card up
                    // until it is closed or operation 101 arrives.
                    int flag = intent.getIntExtra("flag_out_in", 0);
                    try {
                        SecurityApplication.windowManager.addView(floatingView,layoutParams);

                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    // 如果是来电,延迟15秒才开始隐藏
                    if (flag == 1) {
                        handler.removeMessages(1);
                        // Removing first keeps a single pending hide, timed from this add.
                        handler.sendEmptyMessageDelayed(1, 15000);
                    }
                    isShowing = true;
                }
                break;

            case 101:
                if (isShowing) {

                    try {
                        handler.removeMessages(1);
                        SecurityApplication.windowManager
                                .removeView(floatingView);
                    } catch (IllegalArgumentException e) {
                        // 防闪退处理
                    }
                    isShowing = false;

                }
                // Stops the service even if the card was already hidden.
                stopSelf();
                break;
        }

    }

    /**
     * Replaces the static card with a freshly inflated one for number, and prepares layoutParams
     * and text sizes. It does not attach the view; onStart does that afterwards.
     */
    private void showWindow(final String number) {
        // The old view must be detached before floatingView is reassigned. Otherwise no reference
        // would remain to take it off the screen.
        if (isShowing) {
            try {
                handler.removeMessages(1);
                SecurityApplication.windowManager.removeView(floatingView);
            } catch (IllegalArgumentException e) {
                // 防闪退处理
            }
            isShowing = false;
        }
        floatingView = View.inflate(getApplicationContext(), R.layout.floating_window_layout, null);


        //关闭浮窗
        floatingView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (isShowing) {

                    try {
                        SecurityApplication.windowManager
                                .removeView(floatingView);
                    } catch (IllegalArgumentException e) {
                        // 防闪退处理
                    }
                    isShowing = false;

                }
                stopSelf();
            }

        });

        floatingView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (isShowing) {

                    try {
                        handler.removeMessages(1);
                        SecurityApplication.windowManager
                                .removeView(floatingView);
                    } catch (IllegalArgumentException e) {
                        // 防闪退处理
                    }
                    isShowing = false;

                }
                stopSelf();
            }

        });
        String name;
        // A null number shows the unknown-name string and an empty number line. If the contact
        // lookup returns null, the layout's default name text stays.
        if (number != null){
             name = contactService.getContactName(number);
        }else {
            name = getString(R.string.unkonwname);
        }
        LogUtil.error("Ravi","name--"+name);
        if (name != null){
            ((TextView) floatingView.findViewById(R.id.toast_name))
                    .setText(name);
        }

        if (number != null) {
            ((TextView) floatingView.findViewById(R.id.toast_number))
                    .setText(number);
        } else{
            ((TextView) floatingView.findViewById(R.id.toast_number)).setText("");
        }
        //归属地
        String address = regionsService.getRegion(number);
        ((TextView) floatingView.findViewById(R.id.toast_address))
                .setText(address);

        //通话记录
        String callTime = this.recordCallsService
                .getLastCallDescription(number);
        // The call-record label is followed by the last-call description in pink HTML, which
        // Html.fromHtml renders.
        String callRecord = this.getString(R.string.floating_call_record);
        callRecord = callRecord + "<font color='#ffafaf' >" + callTime
                + "</font>";
        ((TextView) floatingView.findViewById(R.id.toast_call_record))
                .setText(Html.fromHtml(callRecord));
        int count = this.recordCallsService.getCallCount(number);
        String calledCount = this.getString(R.string.floating_called_count);
        // The literal word count inside the string resource is replaced by the colored number, so
        // a count of 3 appears as a pink 3 in its place.
        calledCount = calledCount.replace("count", "<font color='#ffafaf' size='20px'>" + count
                + "</font>");
        ((TextView) floatingView.findViewById(R.id.toast_called_count))
                .setText(Html.fromHtml(calledCount));

        //骚扰号码标记
        NumberRemark numberRemark = this.numberRemarkService
                .findByNumber(number);
        // Five remark types map to their dialog title strings in pink. Any other type leaves
        // remark empty, so only the label shows. Without a stored remark, the remark line keeps
        // its layout text.
        if (numberRemark != null) {
            String remark="";
            switch (numberRemark.remarkType) {

                case 2:
                    remark = "<font color='#ffafaf'>"
                            + resources
                            .getString(R.string.title_dialog_noodle)
                            + "</font>";
                    break;
                case 3:
                    remark = "<font color='#ffafaf'>"
                            + resources.getString(R.string.title_dialog_marketingadvertising)
                            + "</font>";
                    break;
                case 13:
                    remark = "<font color='#ffafaf'>"
                            + resources.getString(R.string.title_dialog_unknown)
                            + "</font>";
                    break;
                case 10:
                    remark = "<font color='#ffafaf'>"
                            + resources
                            .getString(R.string.title_dialog_error_number)
                            + "</font>";
                    break;
                case 14:
                    remark = "<font color='#ffafaf'>"
                            + resources.getString(R.string.title_dialog_private)
                            + "</font>";
                    break;
                default:
                    break;
            }
            ((TextView) floatingView.findViewById(R.id.toast_remark))
                    .setText(Html.fromHtml(this
                            .getString(R.string.floating_remark)
                            + remark));
        }

        // Final copy for the callback, because a later showWindow may replace floatingView before
        // the reply comes.
        final View windowView = floatingView;
        try {
            boolean hasContact = contactService.hasContact(number);
            // The query sends type 1 when number is a saved contact and 0 otherwise.
            int type = 0;
            if (hasContact){
                type=1;
            }else{
                type=0;
            }
            NetworkUtils.getInstance(this).queryNumberRemark(
                    this, number, type, new NetworkAsyncTask.NetworkCallback() {

                        @Override
                        public void onResult(Object result) {
                            // Runs when the network reply arrives, after this method has returned.
                            // It looks up views in the window built for this number.
                            if (result != null) {
                                try {
                                    String content=JsonParser.parseContentMessage(result);
                                    LogUtil.error("Ravi","result"+content);
                                    // The reply is read as space-separated words. records[0]
                                    // becomes the tag line and records[1] the remark text, after
                                    // some words are removed or reworded. With fewer than two
                                    // words nothing changes.
                                    String records[] = content.split(" ");
                                    if (records!=null&&records.length>1) {
                                            String title="<font color='#ffafaf'>"+records[1]+"</font>";
                                            title=title.replace("号码","");
                                            String tag =records[0];
                                            tag=tag.replace("标注为", "标记");
                                            tag=tag.replace("被", "");

                                        if (!TextUtils.isEmpty(title)&&!TextUtils.isEmpty(tag)) {
                                            numberRemarkService.findByNumber(number);
                                            ((TextView) windowView
                                                    .findViewById(R.id.toast_tag))
                                                    .setText(Html.fromHtml(tag));
                                            ((TextView) windowView.findViewById(R.id.toast_remark))
                                                    .setText(Html.fromHtml(AttributionFloatingWindowService.this
                                                            .getString(R.string.floating_remark)
                                                            + title));
                                        }
                                    }


                                } catch (JSONException ex) {
                                    // A reply that cannot be parsed is only logged, and the card
                                    // keeps the local remark.
                                    ex.printStackTrace();
                                }
                            }
                        }
                    });
        } catch (JSONException e) {
            // Raised while starting the query. The local data stays on the card and the layout
            // setup below still runs.
            e.printStackTrace();
        }


        layoutParams = new WindowManager.LayoutParams();
        layoutParams.gravity = Gravity.TOP;
        // TYPE_SYSTEM_ALERT places the card above other apps, including the call screen; Android
        // allows this only with the overlay permission.
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.format = PixelFormat.RGBA_8888;
        // Touches outside the card go to the windows behind it, and the card never takes key
        // focus, so the screen under it stays usable.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenW = dm.widthPixels;
        int screenH = dm.heightPixels;
        float density = dm.density;

        nameView = (TextView) floatingView.findViewById(R.id.toast_name);
        callRecordView = (TextView) floatingView
                .findViewById(R.id.toast_call_record);
        numberView = (TextView) floatingView.findViewById(R.id.toast_number);
        regionView = (TextView) floatingView.findViewById(R.id.toast_address);
        countView = (TextView) floatingView
                .findViewById(R.id.toast_called_count);
        remarkView = (TextView) floatingView.findViewById(R.id.toast_remark);
        tagView = (TextView) floatingView.findViewById(R.id.toast_tag);



        // Worked case, if DisplayUtil converts at density 2 on a 720x1280 portrait screen: the 130
        // dp bottom area is 260 px and the 10 sp margin is 20 px. So textSize = (720 - 260 - 20) /
        // 16 = 27 px, and textSize1 = (720 - 120) / 21 = 28 px after integer division.
        int buttomHeight = 130;
        int buttomHeightDp = DisplayUtil.dipToPx(getApplicationContext(),
                buttomHeight);

        int fontSize = 20;
        int fontSize1 = 12;
        int margin = 10;

        // 按屏幕较短的一边计算字号
        int textSize;
        int textSize1;
        // Using the shorter side gives portrait and landscape the same sizes.
        if (screenW <= screenH) {
            textSize = (screenW - buttomHeightDp - DisplayUtil.spToPx(
                    getApplicationContext(), margin))
                    / 16;
            textSize1 = (screenW - DisplayUtil.spToPx(getApplicationContext(),
                    fontSize1 * 5)) / (fontSize + 1);
        } else {
            textSize = (screenH - buttomHeightDp - DisplayUtil.spToPx(
                    getApplicationContext(), margin))
                    / 16;
            textSize1 = (screenH - DisplayUtil.spToPx(getApplicationContext(),
                    fontSize1 * 5)) / (fontSize + 1);
        }

        // On density-1 screens the name size is fixed at 15 px instead.
        if (density == 1f) {
            textSize = 15;
        }

        // setTextSize(float) takes sp, so the pixel sizes are converted back. Only the name uses
        // textSize, the other resized lines use textSize1, and number and region keep their layout
        // sizes.
        callRecordView.setTextSize(DisplayUtil.pxToSp(getApplicationContext(),
                textSize1));

        nameView.setTextSize(DisplayUtil.pxToSp(getApplicationContext(), textSize));
        countView.setTextSize(DisplayUtil.pxToSp(getApplicationContext(),
                textSize1));
        remarkView.setTextSize(DisplayUtil.pxToSp(getApplicationContext(),
                textSize1));
        tagView.setTextSize(DisplayUtil.pxToSp(getApplicationContext(), textSize1));

    }

}
