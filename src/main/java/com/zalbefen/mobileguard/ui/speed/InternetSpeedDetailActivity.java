/*
 * Shows the results of a network speed test that another screen passes in through Intent extras,
 * and lets the user rate the network and choose whether to send feedback. onCreate calls initData,
 * which formats the average and peak speeds and fills the labels, the description and a segmented
 * speed bar. On a mobile connection it then asks UserPointsManager for points on a worker thread.
 * Each onResume fetches a rate for the peak speed from the server and redraws the description
 * through the handler. The finish button can upload the peak speed with the chosen satisfaction,
 * then returns result code 200 and closes the screen.
 */
package com.zalbefen.mobileguard.ui.speed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.common.Check;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.components.segmentedbarview.Segment;
import com.zalbefen.mobileguard.components.segmentedbarview.SegmentedBarView;
import com.zalbefen.mobileguard.entry.UserSignEntity;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.home.UserPointsManager;
import com.zalbefen.mobileguard.util.DisplayUtil;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.SystemManager;
import com.soldabex.safe.ln.R;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Every value that later code reads (speed, bigSpeed, isWifi) is set in initData during onCreate,
 * so onResume and the click handlers can rely on them being formatted.
 */
public class InternetSpeedDetailActivity extends BaseActivity {
    private TitleBar titleBar;
    private TextView delayText, downloadText, uploadText;
    private LinearLayout segmentLayout;
    private TextView addressText, systemText, operateText, ipText,
            bestText, batterText, goodText, noGoodText, badText,
            yesText, noText, describeText;
    private Button finishButton;
    private ScrollView scrollView;

    private String speed; // 平均值
    private String bigSpeed; // 最大值
    private String satisfaction = "满意"; // 网络满意度
    private boolean isUpDetail = true; // 是否上传反馈，默认上传
    /**
     * phoneNumber, location, longitude and latitude come from the starting Intent and are only
     * passed on to uploadSpeedData.
     */
    private String phoneNumber;
    /**
     * Holds the text "true" or "false" rather than a boolean; both onCreate and initData compare
     * it with equals, so the caller must supply the "iswifi" extra or those calls throw.
     */
    private String isWifi;
    private String location, longitude, latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_detail_layout);
        initView();
        initData();
        // The points request is made only on a mobile connection ("false"); a Wi-Fi result or any
        // other value skips it.
        if (isWifi.equals("false")) {
            pointReward();
        }
    }

    /**
     * Does nothing unless the saved login config has a phone number. getActivityScore runs on a
     * new thread and gets the activity's handler, whose case 8 shows a sign result.
     */
    private void pointReward() {
        pointsManager = UserPointsManager.getInstance(this);
        if (ConfigManager.getLoginConfig(this).getPhoneNum() != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    pointsManager.getActivityScore(handler, "1479091570693");
                }
            }).start();
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, after onCreate has formatted bigSpeed, so the rate request always
        // parses an "x.0Mb/s" value.
        super.onResume();
        getInternetRates();
    }

    /******************************初始化组件******************************************/
    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.tb);
        // The left button closes the activity and the right button is hidden.
        titleBar.setLeftButton(null, new BackOnClickListener());
        titleBar.hideRightButton();

        segmentLayout = (LinearLayout) findViewById(R.id.speed_detail_segments);
        addressText = (TextView) findViewById(R.id.speed_detail_address_tv);
        systemText = (TextView) findViewById(R.id.speed_detail_system_tv);
        operateText = (TextView) findViewById(R.id.speed_detail_operate_tv);
        ipText = (TextView) findViewById(R.id.speed_detail_ip_tv);
        bestText = (TextView) findViewById(R.id.speed_detail_best_tv);
        batterText = (TextView) findViewById(R.id.speed_detail_batter_tv);
        goodText = (TextView) findViewById(R.id.speed_detail_good_tv);
        noGoodText = (TextView) findViewById(R.id.speed_detail_no_good_tv);
        badText = (TextView) findViewById(R.id.speed_detail_bad_tv);
        noText = (TextView) findViewById(R.id.speed_detail_no_tv);
        yesText = (TextView) findViewById(R.id.speed_detail_yes_tv);
        describeText = (TextView) findViewById(R.id.speed_detail_describe_tv);
        delayText = (TextView) findViewById(R.id.speed_detail_delay_tv);
        downloadText = (TextView) findViewById(R.id.speed_detail_download_tv);
        uploadText = (TextView) findViewById(R.id.speed_detail_upload_tv);
        finishButton = (Button) findViewById(R.id.speed_detail_finish_btn);

        // One listener type serves the five rating views, the yes/no choice and the finish button,
        // and switches on the view id.
        bestText.setOnClickListener(new MyTextViewOnClickListener());
        batterText.setOnClickListener(new MyTextViewOnClickListener());
        goodText.setOnClickListener(new MyTextViewOnClickListener());
        noGoodText.setOnClickListener(new MyTextViewOnClickListener());
        badText.setOnClickListener(new MyTextViewOnClickListener());
        noText.setOnClickListener(new MyTextViewOnClickListener());
        yesText.setOnClickListener(new MyTextViewOnClickListener());
        finishButton.setOnClickListener(new MyTextViewOnClickListener());
    }

    //取出网速检测传递过来的数据
    private void initData() {

        // delay, download and upload are shown as given; speed and speedBig must end in one of the
        // units that formatSpeed knows.
        Intent intent = getIntent();
        String delays = intent.getStringExtra("delay");
        String downloads = intent.getStringExtra("download");
        String uploads = intent.getStringExtra("upload");

        speed = intent.getStringExtra("speed"); // 平均值
        bigSpeed = intent.getStringExtra("speedBig"); // 最大值，Kb/s 换算为 Mb/s
        // Turns Kb/s into Mb/s. For example, "2048Kb/s" becomes 2048/1024 = 2.0 and gives
        // "2.0Mb/s". "500Kb/s" gives 0.48828125Mb/s, which formatSpeed later ceils to "1.0Mb/s".
        if (bigSpeed.endsWith("Kb/s")) {
            double v = Double.parseDouble(bigSpeed.substring(0, bigSpeed.indexOf("Kb/s"))) / 1024;
            bigSpeed = v + "Mb/s";
        }

        // After this, both values carry a ".0" from Math.ceil, so "2.0Mb/s" stays "2.0Mb/s". Any
        // other unit gives "".
        speed = formatSpeed(speed);
        bigSpeed = formatSpeed(bigSpeed);

        isWifi = intent.getStringExtra("iswifi");
        phoneNumber = intent.getStringExtra("phoneNumber");
        location = intent.getStringExtra("location");
        longitude = intent.getStringExtra("E");
        latitude = intent.getStringExtra("N");

        // The description uses the formatted speed and bigSpeed, so changeTextColorAndSize must
        // run after both are formatted and before any rate arrives, at which point it shows the
        // default rate.
        delayText.setText(delays);
        downloadText.setText(downloads);
        uploadText.setText(uploads);
        changeTextColorAndSize();

        // The address is cut just after the first "市". For "北京市朝阳区" this gives "北京市". If that
        // character is absent, indexOf returns -1 and the substring is empty.
        String address = SecurityApplication.getInstance().getAddress();
        if (!Check.isEmpty(address)) {
            addressText.setText(String.format(getString(R.string.speed_detail_address),
                    address.substring(0, address.indexOf("市") + 1)));
        } else {
            addressText.setText(String.format(getString(R.string.speed_detail_address), "未获取到信息"));
        }
        systemText.setText(String.format(getString(R.string.speed_detail_system), SystemManager.getSystemVersion()));
        operateText.setText(String.format(getString(R.string.speed_detail_operate), SystemManager.getOperatorName(this)));

        // For any value other than "true" or "false", ipText keeps the text from the layout.
        if (isWifi.equals("true")) {
            ipText.setText(String.format(getString(R.string.speed_detail_ip_address), SystemManager.getWifiIpAddress()));
        } else if (isWifi.equals("false")) {
            ipText.setText(String.format(getString(R.string.speed_detail_ip_address), SystemManager.getMobileIpAddress()));

        }

        // The bar is built last because it reads the already formatted bigSpeed.
        createNormalBarViewSideStyleNormal();
    }

    /**
     * 描述填充
     */
    String rate = "50%";

    /**
     * Fills the description template with speed, bigSpeed and rate, then enlarges and colours only
     * the number in each one. Called from initData and again from the handler when a new rate
     * arrives.
     */
    final void changeTextColorAndSize() {
        String text = String.format(getResources().getString(R.string.speed_detail_describe),
                speed, bigSpeed, rate);
        // indexOf finds the first occurrence of each value in the filled text, and that position
        // is where its span starts.
        int speedIndex = text.indexOf(speed);
        int speedBigIndex = text.indexOf(bigSpeed);
        int rateIndex = text.indexOf(rate);
        int[] textIndex = new int[]{speedIndex, speedBigIndex, rateIndex};

        // Span ends: for speed "3.0MB/s", indexOf("B") is 4 and 4 - 1 = 3, which covers "3.0". For
        // bigSpeed "2.0Mb/s", indexOf("b") is 4, which also covers "2.0". For rate "50%",
        // indexOf("%") is 2, which covers "50".
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        //变字体大小
        style.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 20.0F)), textIndex[0],
                textIndex[0] + speed.indexOf("B") - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 20.0F)), textIndex[1],
                textIndex[1] + bigSpeed.indexOf("b") - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 20.0F)), textIndex[2],
                textIndex[2] + rate.indexOf("%"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //变颜色
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.speed_detail_text_number_color)),
                textIndex[0], textIndex[0] + speed.indexOf("B") - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The colour spans use EXCLUSIVE_INCLUSIVE, while the size spans use EXCLUSIVE_EXCLUSIVE;
        // this only matters if text is inserted at a span edge later.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.speed_detail_text_number_color)),
                textIndex[1], textIndex[1] + bigSpeed.indexOf("b") - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.speed_detail_text_number_color)),
                textIndex[2], textIndex[2] + rate.indexOf("%"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Replaces the whole description each time, so a repeat call does not stack spans.
        describeText.setText(style);
    }

    /**
     * 网速分段条显示
     */
    private void createNormalBarViewSideStyleNormal() {
        // Builds a SegmentedBarView with speed bands in Mb/s and adds it to segmentLayout. Each
        // call appends a new view rather than replacing the old one.
        SegmentedBarView view = new SegmentedBarView(this);
        ArrayList<Segment> items = new ArrayList<>();
        //设置每一区间的标识
        items.add(new Segment(1, 4, "缓慢", 1, Color.parseColor("#ff3636")));
        // The bands are contiguous: 1-4, 4-7, 7-10, 10-20, 20-40 and 40-100. Only the first and
        // last carry a label, along with an extra int argument.
        items.add(new Segment(4, 7, "", Color.parseColor("#ff501a")));
        items.add(new Segment(7, 10, "", Color.parseColor("#ffeb0d")));
        items.add(new Segment(10, 20, "", Color.parseColor("#6ad026")));
        items.add(new Segment(20, 40, "", Color.parseColor("#3abfff")));
        items.add(new Segment(40, 100, "飞快", 2, Color.parseColor("#3e6cdf")));

        // The bar value is the number part of bigSpeed, cut before the character in front of "b".
        // "2.0Mb/s" gives 2.0f. The "#00000000" segment text colour has zero alpha, so segment
        // text is invisible.
        view.setValueTextColor(Color.parseColor("#aaffaa"));
        view.setSegmentTextColor(Color.parseColor("#00000000"));
        view.setDescriptionTextColor(Color.WHITE);
        //设置网络速度
        view.setValue(Float.parseFloat(bigSpeed.substring(0, bigSpeed.indexOf("b") - 1)));
        view.setUnit("Mb/s");
        view.setSideTextStyle(1);
        view.setSideStyle(1);
        view.setSegments(items);
        view.setShowDescriptionText(true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        view.setPadding(0, getResources().getDimensionPixelSize(R.dimen.vertical_padding), 0,
                getResources().getDimensionPixelSize(R.dimen.vertical_padding));
        segmentLayout.addView(view);
    }

    /**
     * Builds the same bar as createNormalBarViewSideStyleNormal, with the same bands and value,
     * and appends it to segmentLayout as another view.
     */
    private void createNormalBarViewSideStyleNormalunse() {
        SegmentedBarView view = new SegmentedBarView(this);
        ArrayList<Segment> items = new ArrayList<>();
        //设置每一区间的标识
        items.add(new Segment(1, 4, "缓慢", 1, Color.parseColor("#ff3636")));
        items.add(new Segment(4, 7, "", Color.parseColor("#ff501a")));
        items.add(new Segment(7, 10, "", Color.parseColor("#ffeb0d")));
        items.add(new Segment(10, 20, "", Color.parseColor("#6ad026")));
        items.add(new Segment(20, 40, "", Color.parseColor("#3abfff")));
        items.add(new Segment(40, 100, "飞快", 2, Color.parseColor("#3e6cdf")));

        view.setValueTextColor(Color.parseColor("#aaffaa"));
        view.setSegmentTextColor(Color.parseColor("#00000000"));
        view.setDescriptionTextColor(Color.WHITE);
        //设置网络速度
        view.setValue(Float.parseFloat(bigSpeed.substring(0, bigSpeed.indexOf("b") - 1)));
        view.setUnit("Mb/s");
        view.setSideTextStyle(1);
        view.setSideStyle(1);
        view.setSegments(items);
        view.setShowDescriptionText(true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        view.setPadding(0, getResources().getDimensionPixelSize(R.dimen.vertical_padding), 0,
                getResources().getDimensionPixelSize(R.dimen.vertical_padding));
        segmentLayout.addView(view);
    }

    /**
     * 返回按钮监听事件
     */
    class BackOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Closes the screen without setting a result and without uploading.
            finish();
        }
    }

    /******************************组件点击事件***********************************/

    class MyTextViewOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The five rating cases share one pattern: the tapped view gets its highlighted top
            // drawable, the other four get their "_gary" versions, and satisfaction is set to the
            // matching level.
            switch (v.getId()) {
                case R.id.speed_detail_best_tv:
                    bestText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.batter),
                                    null, null);
                    batterText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.best_gary),
                                    null, null);
                    goodText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.good_gary),
                                    null, null);
                    noGoodText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.no_good_gary),
                                    null, null);
                    badText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.bad_gary),
                                    null, null);
                    // The top view matches the default satisfaction "满意", so the default stays
                    // unchanged until the user taps a different view.
                    satisfaction = "满意";
                    break;

                case R.id.speed_detail_batter_tv:
                    bestText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.batter_gary),
                                    null, null);
                    batterText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.best),
                                    null, null);
                    goodText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.good_gary),
                                    null, null);
                    noGoodText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.no_good_gary),
                                    null, null);
                    badText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.bad_gary),
                                    null, null);
                    satisfaction = "比较满意";
                    break;

                case R.id.speed_detail_good_tv:
                    bestText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.batter_gary),
                                    null, null);
                    batterText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.best_gary),
                                    null, null);
                    goodText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.good),
                                    null, null);
                    noGoodText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.no_good_gary),
                                    null, null);
                    badText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.bad_gary),
                                    null, null);
                    satisfaction = "一般";
                    break;

                case R.id.speed_detail_no_good_tv:
                    bestText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.batter_gary),
                                    null, null);
                    batterText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.best_gary),
                                    null, null);
                    goodText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.good_gary),
                                    null, null);
                    noGoodText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.no_good),
                                    null, null);
                    badText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.bad_gary),
                                    null, null);
                    satisfaction = "不满意";
                    break;

                case R.id.speed_detail_bad_tv:
                    bestText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.batter_gary),
                                    null, null);
                    batterText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.best_gary),
                                    null, null);
                    goodText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.good_gary),
                                    null, null);
                    noGoodText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.no_good_gary),
                                    null, null);
                    badText.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.bad),
                                    null, null);
                    satisfaction = "很不满意";
                    break;

                // Yes and no form a two-way choice: the tapped one gets the chosen drawable on its
                // left, the other gets the unchosen one, and isUpDetail follows.
                case R.id.speed_detail_yes_tv: //是
                    yesText.setCompoundDrawablesWithIntrinsicBounds
                            (getResources().getDrawable(R.drawable.speed_detail_choose),
                                    null, null, null);
                    noText.setCompoundDrawablesWithIntrinsicBounds
                            (getResources().getDrawable(R.drawable.speed_detail_no_choose),
                                    null, null, null);
                    isUpDetail = true;
                    break;

                case R.id.speed_detail_no_tv: //否
                    noText.setCompoundDrawablesWithIntrinsicBounds
                            (getResources().getDrawable(R.drawable.speed_detail_choose),
                                    null, null, null);
                    yesText.setCompoundDrawablesWithIntrinsicBounds
                            (getResources().getDrawable(R.drawable.speed_detail_no_choose),
                                    null, null, null);
                    isUpDetail = false;
                    break;

                case R.id.speed_detail_finish_btn: //完成
                    // The upload is asynchronous and is not awaited, so the activity finishes
                    // while the request may still be in flight.
                    if (isUpDetail) {
                        upInternetData();
                        if (isWifi.equals("false")) {
                        }
                    }
                    // The caller receives result code 200 plus the connection type and whether
                    // feedback was sent.
                    Intent intent = new Intent();
                    intent.putExtra("iswifi", isWifi);
                    intent.putExtra("isUpDetail", isUpDetail);
                    setResult(200, intent);
                    finish();
                    break;
            }
        }
    }

    /**
     * 格式化speed显示
     */

    private String formatSpeed(String speed) {
        // Each branch parses the number before the unit, rounds it up with Math.ceil and adds the
        // same unit back. "512.3KB/s" gives 513.0 and "513.0KB/s".
        String speeds = "";

        //数值部分向上取整
        if (speed.endsWith("KB/s")) {
            // indexOf("B") - 1 assumes the first "B" (or "b" in the two branches below) belongs to
            // the unit, one character after the end of the number.
            speeds = Math.ceil(Double.parseDouble(speed.substring(0, speed.indexOf("B") - 1))) + "KB/s";
        } else if (speed.endsWith("MB/s")) {
            speeds = Math.ceil(Double.parseDouble(speed.substring(0, speed.indexOf("B") - 1))) + "MB/s";
        } else if (speed.endsWith("Kb/s")) {
            speeds = Math.ceil(Double.parseDouble(speed.substring(0, speed.indexOf("b") - 1))) + "Kb/s";
        } else if (speed.endsWith("Mb/s")) {
            speeds = Math.ceil(Double.parseDouble(speed.substring(0, speed.indexOf("b") - 1))) + "Mb/s";
        }
        return speeds;
    }

    /******************************网络或者积分请求***********************************/
    //上传网速相关数据
    private void upInternetData() {
        // Without a connection nothing is sent and no error is shown.
        if (!NetworkUtils.isNetworkConnected(this)) {
            return;
        }
        try {
            // Sends the formatted peak speed (for example "2.0Mb/s") and the current satisfaction.
            // The last argument handles the server reply.
            NetworkUtils.getInstance(this).uploadSpeedData(isWifi, phoneNumber, bigSpeed, satisfaction, location,
                    longitude, latitude, new NetworkAsyncTask.NetworkCallback() {
                        @Override
                        public void onResult(Object resultObj) {
                            // The reply is parsed and written to the error log only; a parse
                            // failure prints the stack trace and changes nothing on screen.
                            try {
                                LogUtil.e("SpeedDetail", "1111~!!!--" + JsonParser.parseUploadSpeed(resultObj));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the server for a rate for the peak speed and puts the result into the description.
     * Without a connection, the default or last rate stays.
     */
    private void getInternetRates() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            return;
        }
        try {
            // Sends only the number of bigSpeed, so "2.0Mb/s" becomes 2.0.
            NetworkUtils.getInstance(this).getSpeedRate(Double.parseDouble(
                    bigSpeed.substring(0, bigSpeed.indexOf("b") - 1)),
                    new NetworkAsyncTask.NetworkCallback() {
                        @Override
                        public void onResult(Object resultObj) {
                            try {
                                // The reply is ignored once the activity is finishing, so a closed
                                // screen is not redrawn.
                                if (!InternetSpeedDetailActivity.this.isFinishing()) {
                                    String rate = JsonParser.parseSpeedRate(resultObj);

                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = rate;

                                    // handleMessage is called directly instead of being posted, so
                                    // case 1 runs at once on whatever thread delivers this
                                    // callback.
                                    handler.handleMessage(msg);

                                    // Stores the same rate that case 1 has already set, so later
                                    // description redraws keep it.
                                    InternetSpeedDetailActivity.this.rate = rate;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
            );
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*******************************有关积分***************************************/
    /**
     * 获取积分后的有关操作
     */
    UserPointsManager pointsManager;
    /**
     * Handles two codes: 8 carries a UserSignEntity from the points request, and 1 carries a rate
     * string from getInternetRates.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // The cast requires msg.obj to be a UserSignEntity for code 8; any other object
                // throws ClassCastException.
                case 8:
                    UserSignEntity signEntity = (UserSignEntity) msg.obj;

                    UserPointsManager.getInstance(InternetSpeedDetailActivity.this)
                            .showSignResult(InternetSpeedDetailActivity.this, signEntity);
                    break;

                // Stores the new rate before redrawing, because changeTextColorAndSize reads the
                // rate field.
                case 1:
                    rate = (String) msg.obj;
                    changeTextColorAndSize();
                    break;
                default:
            }
        }
    };

    /**
     * Works like pointReward but passes a different activity id to getActivityScore; it also needs
     * a phone number in the login config.
     */
    private void upLoadSpeedReward() {
        pointsManager = UserPointsManager.getInstance(this);
        if (ConfigManager.getLoginConfig(this).getPhoneNum() != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    pointsManager.getActivityScore(handler, "1479091629629");
                }
            }).start();
        }
    }

}
