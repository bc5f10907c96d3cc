/*
 * Runs a three-stage network speed test and shows it on a dial: a ping run, then a download, then
 * an upload. Each stage is started through trafficSpeed and reports back as numbered messages to
 * handler on the UI thread. The handler keeps the byte counters, per-sample lists and the testing
 * flag. Each stage's end message averages its samples into a text view and starts the next stage.
 * The last stage opens a result dialog that can pass the measured speed, server name and
 * coordinates to NetworkUtils.uploadNetworkSpeed. Most handler cases check testing, so clearing it
 * stops further view updates.
 */
package com.zalbefen.mobileguard.ui.speed;

import com.zalbefen.mobileguard.communicate.ServerAddress;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.ConfigManager.LoginConfigguration;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.util.Format;
import com.zalbefen.mobileguard.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class InternetSpeedActivity extends BaseActivity
{
    /**
     * Written by the connectivity receiver, which switches its image between the Wi-Fi and mobile
     * icons.
     */
    ImageView networkIcon;
    private NetworkUtils networkUtils;
    private IntentFilter intentFilter;
    private InternetSpeedActivity$MyIntentTypeChangeReceiver changeReceiver;
    private String serverName;
    private List<PingEntry> pingEntries;
    private String eValue;
    private String nValue;
    TextView currentSpeedText;
    private LinearInterpolator interpolator;
    /**
     * Sum of ping delays in ms received so far; case 12 divides it by delays.size() and then
     * zeroes it.
     */
    double totalDelay ;
    List<Double> delays;
    /**
     * Last value put on the dial: KB per sample for download and upload, ms for ping.
     */
    float lastSpeed = 0;
    private float tempSpeed = 0;
    private int counter = 0;
    private float sampleValue = 0;
    TrafficSpeed trafficSpeed;
    /**
     * True from a start until the upload ends, an error or total-loss message arrives, the user
     * stops, the network drops or the activity is destroyed; the view-updating handler cases check
     * it.
     */
    boolean testing = false;
    private LoginConfigguration loginConfig;
    private String loginToken;
    private long startTime = 0l;
    TextView downloadText;
    TextView uploadText;
    TextView delayText;
    private TitleBar titleBar;
    /**
     * Per-sample KB values, cleared after each stage's average is shown.
     */
    List<Double> downloadSpeeds;
    List<Double> uploadSpeeds;
    /**
     * sum1 is the cumulative byte count at the last accepted sample and sum the latest reported
     * count; their difference is one sample.
     */
    long sum1;
    long sum;
    String hostAddress = "";
    String hostName = "";
    Button startButton;
    private ImageView speedNeedle;
    /**
     * Angle the needle was last animated to, used as the start of the next rotation so the needle
     * moves on from where it stopped.
     */
    private long needleAngle = 0;
    /**
     * Eight times the average download sample, set in case 0 and shown in the result dialog.
     */
    long bitRate = 0;
    /**
     * Set to "true" by the receiver on Wi-Fi and "false" on mobile, left unchanged when neither is
     * connected, and sent with the uploaded speed.
     */
    String networkType = "false";

    public String getNValue() {
        return nValue;
    }

    /**
     * Animates the needle over one second from needleAngle to the angle for sample, pivoting on
     * its own centre, then records the target so the next call starts there.
     */
    protected void rotateNeedle(double sample)  {
        AnimationSet mSet = new AnimationSet(true);
        int targetAngle = angleForSpeed(sample);
        Log.d("SpeedDebug","********************begin:"+needleAngle+"***end:"+targetAngle);
        RotateAnimation mRotateAnimation = new RotateAnimation(
                needleAngle, targetAngle,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        mRotateAnimation.setDuration(1000);
        mSet.addAnimation(mRotateAnimation);

        speedNeedle.startAnimation(mSet);
        needleAngle = targetAngle;


    }

    public void setNValue(String nValue) {
        this.nValue = nValue;
    }

    public String getEValue() {
        return eValue;
    }

    public void setEValue(String eValue) {
        this.eValue = eValue;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }

    /**
     * Created on the main thread, so its messages run there in order. By how they are handled: 3,
     * 8, 12 and 9 belong to the ping stage, 2 and 0 to download progress and its end, 4 and 6 to
     * upload progress and its end, -1 and -3 report errors, and 1 is only logged.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Download finished: averages the per-sample KB values and shows the result. For
                // example, samples 200, 300 and 400 give a total of 900, an average of 300 and a
                // bitRate of 900*8/3 = 2400. The counters are then zeroed so upload samples start
                // from 0 bytes.
                case 0:
                    LogUtil.error("1","下载成功--SPEED_SUCCESS");
                    long total = 0;
                    for (Double delay : downloadSpeeds) {
                        total = (long) (delay + total);
                    }
                    LogUtil.debug("SpeedDebug", "--down---" + total);
                    int size = downloadSpeeds.size();

                    if (size > 0 && testing) {

                        LogUtil.debug("SpeedDebug", "-----" + size + "downLoad--"
                                + downloadSpeeds.toString());
                        downloadText.setText(getApplicationContext().getResources()
                                .getString(R.string.traffic_speed_msg, Format.formatSizeWithUnit(total / size)));
                        bitRate=(total*8/size);
                    }
                    sum1 = 0;
                    sum = 0;
                    downloadSpeeds.clear();
                    LogUtil.debug("SpeedDebug", "上传开始");
                    // Upload starts only while testing, if trafficSpeed does not report the upload
                    // as stopped and the active network type is not -1; otherwise no upload stage
                    // follows.
                    if(!trafficSpeed.updateStopped()&&testing &&NetworkUtils.getActiveNetworkType(getApplicationContext()) != -1){

                        trafficSpeed.startUpload(
                                ServerAddress.of("http://speedtest.example:10453/MobileSecurityManager/Cloud/androidUploaded.do"),
                                handler, 1 * 1000);
                    }
                  LogUtil.debug("SpeedDebug", "上传开始");
                    break;


                // Download progress: the message carries the cumulative byte count under "sum".
                case 2:
                    long sum = 0;
                    sum = msg.getData().getLong("sum");
                    // the local shadows the field, so the field is set explicitly
                    InternetSpeedActivity.this.sum = sum;



                    // Integer KB delta since the last accepted sample, e.g. sum 300000 and sum1
                    // 100000 give 200000/1024 = 195.
                    long deltaKb = (sum - sum1) / 1024 ;
                    // Deltas of 1 KB or less are dropped without moving sum1, so small reads add
                    // up into the next sample.
                    if (deltaKb > 1 && testing) {
                        lastSpeed = deltaKb;
                        currentSpeedText.setText(getApplicationContext().getResources()
                                .getString(R.string.traffic_speed_msg, Format.formatFileSize(sum - sum1)));
                        downloadSpeeds.add((double) deltaKb);
                            LogUtil.error("1","SPEED_UPDATE sum:"+sum+" sum1:"+sum1+"  s:"+deltaKb);
                        sum1 = sum;
                        rotateNeedle(Double.parseDouble(""+lastSpeed));
                        }
                LogUtil.error("1","SPEED_UPDATE sum12:"+sum+" sum1:"+sum1+"  s2222:"+deltaKb);


                    break;

                // -1 and -3 end the run by clearing testing and resetting the button, so later
                // progress messages are ignored; each shows its own error text.
                case -1:
                    LogUtil.error("1","SPEED_ERROR");
                    testing = false;
                    startButton.setText(R.string.traffic_speed_start);
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.traffic_speed_address_error), Toast.LENGTH_SHORT).show();
                    break;
                case -3:
                    LogUtil.error("1","SPEED_ADRRESS_ERROR");
                    testing = false;
                    startButton.setText(R.string.traffic_speed_start);
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.traffic_speed_address_error1), Toast.LENGTH_SHORT).show();
                    break;

                case 1:
                    LogUtil.error("1","SPEED_PREPARE");

                    break;
                // Upload progress under "sumUp", sampled the same way as case 2, with sum1
                // starting at 0 because case 0 reset it.
                case 4:
                    long sumUp = 0;
                    sumUp = msg.getData().getLong("sumUp");
                    InternetSpeedActivity.this.sum = sumUp;



                    // The division is done on longs, so the float holds a whole KB count, e.g.
                    // 5000 bytes give 4.0.
                    float sUp = (sumUp - sum1) / 1024 ;
                    if (sUp > 1f && testing) {
                        LogUtil.error("SpeedUpload","sUp1:---"+sUp);
                        lastSpeed = sUp;
                        currentSpeedText.setText(getApplicationContext().getResources()
                                .getString(R.string.traffic_speed_msg, Format.formatFileSize(sumUp - sum1)));
                        uploadSpeeds.add((double)sUp);
                        LogUtil.error("SpeedUpload","sUp2:---"+sUp);
                        LogUtil.error("1","SPEED_UP sum:"+sUp+" sum1:"+sum1+"  s:"+sUp);
                        sum1 = sumUp;
                        rotateNeedle(Double.parseDouble(""+lastSpeed));
                    }


                    break;
                // Upload finished: averages the upload samples like case 0 and, if any were kept
                // while testing, shows them and opens the result dialog. It then ends the run and
                // zeroes both byte counters in every case.
                case 6:
                    LogUtil.error("SpeedUpload","upLoad:---"+uploadSpeeds.size());
                    long totalUp = 0;
                    for (Double delayUp : uploadSpeeds) {
                        totalUp = (long) (delayUp + totalUp);
                    }
                    LogUtil.debug("SpeedDebug", "--up---" + totalUp);
                    int sizeUp = uploadSpeeds.size();
                    LogUtil.error("SpeedUpload","upLoad.size():---"+sizeUp);

                    if (sizeUp > 0 && testing) {

                        LogUtil.debug("SpeedDebug", "-----" + sizeUp + "upLoad--"
                                + uploadSpeeds.toString());
                        uploadText.setText(getApplicationContext().getResources()
                                .getString(R.string.traffic_speed_msg, Format.formatSizeWithUnit(totalUp / sizeUp)));
                        showDial();

                    }

                    uploadSpeeds.clear();
                    testing = false;
                    sum1 = 0;
                    InternetSpeedActivity.this.sum = 0;
                    break;


                // One ping delay in whole ms as text; it goes on the dial and into both totalDelay
                // and delays.
                case 3:

                    String delay = msg.getData().getString("delay");
                    if(testing){
                    currentSpeedText.setText(delay + "ms");
                    lastSpeed=Float.parseFloat(delay);
                    totalDelay += lastSpeed;
                    delays.add((double)lastSpeed);
                    rotateNeedle(Double.parseDouble(""+lastSpeed));}
                    break;

                // The cast binds to delaySum before the division, so the shown average is an int
                // division, e.g. 65.0 over 2 delays gives 32.
                case 8:
                    double delaySum = 0;
                    for (Double value : delays) {
                        delaySum = value + delaySum;
                    }
                    if (testing) {
                        delayText.setText((int) delaySum / delays.size() + "ms");
                    }
                    break;

                // Ping stage done: shows the average delay as a double from totalDelay, clears the
                // delay data and, if still testing, starts the download stage.
                case 12:

                    if (delays.size() > 0 && testing) {
                        delayText.setText(totalDelay / delays.size() + "ms");
                    }

                    delays.clear();
                    totalDelay = 0;
                    if(testing){
                    trafficSpeed.startSpeedTest(
                            ServerAddress.of("http://speedtest.example/sss.rar"),
                            handler, 1 * 1000);}
                    break;

                // Sent on 100% packet loss: stops download and upload, ends the run and shows the
                // traffic_speed_no message.
                case 9:
                    trafficSpeed.stopSpeedTest();
                    trafficSpeed.stopUpload();
                    testing = false;
                    startButton.setText(R.string.traffic_speed_start);
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.traffic_speed_no) , Toast.LENGTH_SHORT).show();
                    break;

            }

        }

        ;
    };
    /**
     * 0 means none, 1 mobile and 2 Wi-Fi, as last written by the receiver.
     */
    int networkState=0;

    /**
     * Maps a speed in KB per sample (or a delay in ms) onto six bands with edges at 64, 128, 256,
     * 512, 5120 and 10240, each band ending 45 degrees further on. For example, 100 gives
     * 100/128*90 = 70. A boundary value takes the lower band, and negative or above-10240 values
     * pin the needle at 270.
     */
    public int angleForSpeed(double speed) {

        if (speed >= 0 && speed <= 64) {
            return (int) (speed / 64 * 45);
        } else if (speed >= 64 && speed <= 128) {
            return (int) (speed / 128 * 90);
        } else if (speed >= 128 && speed <= 256) {
            return (int) (speed / 256 * 135);
        } else if (speed >= 256 && speed <= 512) {
            return (int) (speed / 512 * 180);
        } else if (speed >= 512 && speed <= 5 * 1024) {
            return (int) (speed / (5 * 1024) * 225);
        } else if (speed >= 5 * 1024 && speed <= 10 * 1024) {
            return (int) (speed / (10 * 1024) * 270);

        } else {

            return 270;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_speed);
        loginConfig = ConfigManager.getLoginConfig(this);
        // The login phone number is the token sent with uploads.
        loginToken = loginConfig.getPhoneNum();
        // Location is started here and stopped in onStop; the coordinates and address read next
        // become the E, N and server name sent with an upload.
        SecurityApplication.locationClient.start();
        double E = ((SecurityApplication) this.getApplication()).getLongitude();
        double N = ((SecurityApplication) this.getApplication()).getLatitude();
        String serverName = ((SecurityApplication) this.getApplication()).getAddress();
        setEValue(E + "");
        setNValue(N + "");
        setServerName(serverName);
        LogUtil.error("SpeedUpload", "E-----" + E + "-N-----" + N);
        pingEntries = new ArrayList<PingEntry>();
        networkIcon = (ImageView) findViewById(R.id.net_icon);
        networkUtils = NetworkUtils.getInstance(this);
        intentFilter = new IntentFilter();
        // The receiver and its filter are prepared here, but the receiver is registered only
        // between onResume and onPause.
        changeReceiver = new InternetSpeedActivity$MyIntentTypeChangeReceiver(this);
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        speedNeedle = (ImageView) findViewById(R.id.needle);
        downloadText = (TextView) findViewById(R.id.download_value);
        uploadText = (TextView) findViewById(R.id.upload_value);
        delayText = (TextView) findViewById(R.id.delay_value);
        titleBar = (TitleBar) findViewById(R.id.titlebar_up);
        currentSpeedText = (TextView) findViewById(R.id.speed_show);
        delays = new ArrayList<Double>();
        downloadSpeeds = new ArrayList<Double>();
        uploadSpeeds = new ArrayList<Double>();

        titleBar.setLeftButton(getString(R.string.Generic_Return), new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();

            }

        });

        startButton = (Button) findViewById(R.id.start_net_speed_bt);

        interpolator = new LinearInterpolator();

        trafficSpeed = new TrafficSpeed(InternetSpeedActivity.this);
        // A run starts as soon as the screen opens; the button then toggles between stop and
        // start.
        startSpeedMain();
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                startSpeedMain();
            }


        });
    }

    /**
     * Clears the result texts, then toggles the test. When idle and connected, it starts the ping
     * stage with 3 pings and sets testing. While testing, it stops every stage, unless the run
     * began under 1500 ms ago, in which case it only asks the user to wait.
     */
    final  void  startSpeedMain(){
        if(delayText.getText()!=null ){
            delayText.setText("");
            downloadText.setText("");
            uploadText.setText("");
            currentSpeedText.setText("");
        }
        if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
            if (!testing) {
                startTime = System.currentTimeMillis();
                // ping
                trafficSpeed.startPing("www.baidu.com",
                        handler, 3);

                testing = true;
                startButton.setText("停止测速");
                Toast.makeText(getApplicationContext(), "正在网络测速,努力请求数据中...",
                        Toast.LENGTH_LONG).show();
            } else {
                // Guards against a stop right after a start; e.g. a second tap 800 ms later only
                // shows a toast.
                if (System.currentTimeMillis() - startTime < 1500) {
                    Toast.makeText(getApplicationContext(), "正在网络测速,请稍后再试",
                            Toast.LENGTH_SHORT).show();
                } else {

                    trafficSpeed.stopPing();
                    trafficSpeed.stopSpeedTest();
                    trafficSpeed.stopUpload();
                    startButton.setText("开始测速");
                    testing = false;
                }
            }
        } else {
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.traffic_speed_no) , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Kept so onDestroy can dismiss the last result dialog.
     */
    DialogFactory dialog = null;
    CheckBox uploaddataCheckbox;


    /**
     * Shows the result. The confirm button uploads only when the checkbox is ticked. Back also
     * uploads only when the checkbox is ticked, closes the dialog and consumes the key.
     */
    final  void  showDial(){

        dialog = new DialogFactory(this,getString(R.string.short_prompt2));
        View v = View.inflate(this, R.layout.activity_getflow_dialog, null);

        TextView upSpeed = (TextView) v.findViewById(R.id.up_speed);
        uploaddataCheckbox = (CheckBox)v.findViewById(R.id.use_auto_uploaddata);
        // bitRate comes from the download average in case 0, so the dialog reports download speed
        // although it opens after the upload.
        upSpeed.setText("当前的网速大概为:"+Format.formatBitSize(bitRate)+"/s");
        dialog.setCustomView(v);
        dialog.setButtonVisible(R.id.dialog_left_button, false);
        dialog.setButtonText(R.id.dialog_middle_button, R.string.ok);
        dialog.setButtonVisible(R.id.dialog_right_button, false);
        dialog.setButtonListener(R.id.dialog_middle_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.error("SpeedUpload","11上传数据");
                if(uploaddataCheckbox.isChecked()){
                    uploadSpeedData(Format.formatBitSize(bitRate)+"/s");
                }
                LogUtil.error("SpeedUpload","uploaddataCheckbox.isChecked()"+uploaddataCheckbox.isChecked());
                dialog.dismiss();
                LogUtil.error("SpeedUpload","11上传数据");
            }
        });
        // No dialog is shown on a finishing activity, and the button text is reset only when the
        // dialog is shown.
        if(!isFinishing()){
            dialog.show();
            startButton.setText(R.string.traffic_speed_start);
            }
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener(){

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                boolean flag = false;
                switch (keyCode) {

                    case KeyEvent.KEYCODE_BACK:
                        LogUtil.error("SpeedUpload","上传数据11");

                        if(uploaddataCheckbox.isChecked()){
                            uploadSpeedData(Format.formatBitSize(bitRate)+"/s");
                        }
                        LogUtil.error("SpeedUpload","上传数据222");
                        dialogInterface.dismiss();
                        flag =true;
                        break;
                }
                return flag;
            }
        });

    }

    /**
     * Sends the formatted speed with networkType, the login phone number, the server name and the
     * coordinates through NetworkUtils when a network is connected; otherwise nothing is sent and
     * nothing is shown.
     */
    final void  uploadSpeedData(String usedCounts){

        if(NetworkUtils.isNetworkConnected(this)){

            try {
                NetworkUtils.getInstance(this).uploadNetworkSpeed(networkType, loginToken,usedCounts, getServerName(), getEValue(), getNValue(),new NetworkAsyncTask.NetworkCallback() {
                    @Override
                    public void onResult(Object json) {

                        // An empty, null or literal "null" reply is only logged; a "true" status
                        // is also only logged, so the user sees no result either way.
                        if (json == null || "".equals(json.toString()) || "null".equalsIgnoreCase(json.toString())) {
                            LogUtil.error("SpeedUpload", "json---null---");
                            return;
                        }

                        try {
                            String status = JsonParser.parseStatusMessage(json);
                            LogUtil.error("SpeedUpload", "InternetSpeedActivity--" + status);
                            if (status != null && status.equals("true")) {
                                LogUtil.error("SpeedUpload", "InternetSpeedActivity--上传成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            } catch (JSONException e) {
                // JSON and runtime failures while building the request are printed and swallowed.
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        }
    }




    /**
     * testing is cleared before the stages are stopped, so the testing-guarded cases ignore
     * messages still queued for handler.
     */
    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        testing = false;
        trafficSpeed.stopPing();
        trafficSpeed.stopSpeedTest();
        trafficSpeed.stopUpload();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pairs with onResume, so the receiver is registered only while the screen is in the
        // foreground.
        unregisterReceiver(changeReceiver);
        super.onPause();
    }
    @Override
    protected void onResume() {
        registerReceiver(changeReceiver, intentFilter);
        super.onResume();

    }

    @Override
    protected void onStop() {
        // Stops the location client started in onCreate.
        SecurityApplication.locationClient.stop();
        super.onStop();
    }

}
