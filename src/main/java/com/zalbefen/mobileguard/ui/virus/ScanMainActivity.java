/*
 * Main virus scan screen that offers a full scan, a quick scan and the scan log, plus back and
 * settings buttons in the title bar. Starting either scan opens SpeedScanActivity with a mode flag
 * and stores the current time in the ScanVirusSetting preferences. Each onResume reads that stored
 * time and shows how long ago it was, so the text is up to date after returning from a scan.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.util.FileUtil;
import com.zalbefen.mobileguard.util.FunctionUsageUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScanMainActivity extends Activity implements android.view.View.OnClickListener
{

    public ScanMainActivity()
    {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        backListener = new ScanMainActivity$1(this);
        settingListener = new ScanMainActivity$2(this);
    }

    // Describes how long ago the last scan ran, in the largest non-zero unit.
    private String formatLastScanTime(String currentTime)
    {
        // Stays null, and is returned as null, when parsing throws or when the difference is zero
        // or negative, because no branch below sets it in those cases.
        String res = null;
        try
        {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String lastScanVirusTime = prefs.getString("LastScanVirusTime", "");
            // An empty stored time means no scan has been recorded, so the default scan title is
            // shown instead.
            if(lastScanVirusTime.equals(""))
            {
                res = getString(R.string.scantitle).toString();
            } else
            {
                Date currentDate=formatter.parse(currentTime);
                Date lastScanDate=formatter.parse(lastScanVirusTime);
                long diff = currentDate.getTime() - lastScanDate.getTime();
                // Each smaller unit subtracts the larger units already counted, leaving only the
                // remainder. Example: a diff of 90,061,000 ms gives day 1, hour 25 minus 24 = 1,
                // min 1501 minus 1440 minus 60 = 1, and s 1.
                long day = diff / DateUtils.DAY_IN_MILLIS;
                long hour = diff / DateUtils.HOUR_IN_MILLIS - 24L * day;
                long min = ((diff / DateUtils.MINUTE_IN_MILLIS - 24L * day * 60L) - 60L * hour);
                long s = diff / DateUtils.SECOND_IN_MILLIS - 24L * day * 60L * 60L - 60L * hour * 60L - 60L * min;
                // Only the largest non-zero unit is shown, so the example above yields the day
                // string with 1.
                if(day > 0L)
                {
                    res = getString(R.string.virus_day_last, new Object[] {
                        Long.valueOf(day)
                    }).toString();
                } else
                if(hour > 0L)
                {
                    res = getString(R.string.virus_hour_last, new Object[] {
                        Long.valueOf(hour)
                    }).toString();
                } else
                if(min > 0L)
                {
                    res = getString(R.string.virus_minute_last, new Object[] {
                        Long.valueOf(min)
                    }).toString();
                } else
                if(s > 0L)
                {
                    res = getString(R.string.virus_second_last, new Object[] {
                        Long.valueOf(s)
                    }).toString();
                }
            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return res;
    }

    private void setScanTime()
    {
        // This is the same preferences file and key that formatLastScanTime reads through prefs.
        SharedPreferences.Editor edit = getSharedPreferences("ScanVirusSetting", Context.MODE_PRIVATE).edit();
        String currentTimeStr = FileUtil.getCurrentTime();
        // commit writes synchronously, so the new time is stored before the next onResume reads
        // it.
        edit.putString("LastScanVirusTime", currentTimeStr).commit();
    }

    public void onClick(View v)
    {
        Intent intent;
        switch(v.getId())
        {
        // Full and quick scans differ only in modeFlag, 1 or 2, and in the usage record. Both
        // store the scan time as soon as the scan screen is started, not when the scan ends.
        case R.id.full_scan:
            FunctionUsageUtils.getInstance(this).recordUsage501();
            intent = new Intent(this, SpeedScanActivity.class);
            intent.putExtra("modeFlag", 1);
            startActivity(intent);
            setScanTime();
            break;

        case R.id.quick_scan:
            FunctionUsageUtils.getInstance(this).recordUsage502();
            intent = new Intent(this, SpeedScanActivity.class);
            intent.putExtra("modeFlag", 2);
            startActivity(intent);
            setScanTime();
            break;

        // Opening the log records usage but leaves the stored scan time unchanged.
        case R.id.scan_log:
            FunctionUsageUtils.getInstance(this).recordUsage503();
            startActivity(new Intent(this, ScanLogActivity.class));
            break;
        }
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_killvirus_mian);
        lastScanText = (TextView)findViewById(R.id.scan_last_time);
        titleBar = (TitleBar)findViewById(R.id.title_bar);
        quickScanLayout = (LinearLayout)findViewById(R.id.quick_scan);
        quickScanLayout.setOnClickListener(this);
        logIcon = (ImageView)findViewById(R.id.scan_log);
        logIcon.setOnClickListener(this);
        fullScanLayout = (LinearLayout)findViewById(R.id.full_scan);
        fullScanLayout.setOnClickListener(this);
        // prefs has to be set here because onResume calls formatLastScanTime, which reads it.
        prefs = getSharedPreferences("ScanVirusSetting", Context.MODE_PRIVATE);
        titleBar.setBackButton(null, backListener);
        titleBar.setSettingButton(null, settingListener);
    }

    protected void onResume()
    {
        super.onResume();
        String currentTimeStr = FileUtil.getCurrentTime();
        // formatLastScanTime parses this string with the yyyy-MM-dd HH:mm:ss pattern, so a string
        // in any other form makes it return null.
        lastScanText.setText(formatLastScanTime(currentTimeStr));
    }

    private TextView lastScanText;
    private TitleBar titleBar;
    private LinearLayout quickScanLayout;
    private LinearLayout fullScanLayout;
    private ImageView logIcon;
    private SimpleDateFormat dateFormat;
    android.view.View.OnClickListener backListener;
    android.view.View.OnClickListener settingListener;
    private SharedPreferences prefs;
}
