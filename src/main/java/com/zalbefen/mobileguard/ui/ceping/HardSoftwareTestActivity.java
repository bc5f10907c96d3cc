package com.zalbefen.mobileguard.ui.ceping;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ui.ceping.utils.PhoneInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * First tab of the benchmark: checks the phone's hardware and lists each check with its result.
 */
public class HardSoftwareTestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hardware_test);
        PhoneInfoUtils info = PhoneInfoUtils.getInstance(this);
        String yes = getString(R.string.ceping_supported);
        String no = getString(R.string.ceping_not_supported);
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        add(rows, getString(R.string.ceping_gps), info.isSupportGps(this) ? yes : no);
        add(rows, getString(R.string.ceping_wifi), info.isSupportWifi(this) ? yes : no);
        add(rows, getString(R.string.ceping_bluetooth), info.isSupportBluetooth() ? yes : no);
        add(rows, getString(R.string.ceping_nfc), info.isSupportNfc() ? yes : no);
        add(rows, getString(R.string.ceping_multitouch), info.isSupportMultiTouch() ? yes : no);
        add(rows, getString(R.string.ceping_sdcard), info.hasSdCard(this) ? yes : no);
        ListView list = (ListView) findViewById(R.id.hardware_test_list);
        list.setAdapter(new SimpleAdapter(this, rows, R.layout.item_hardware_text, new String[] { "name", "result" },
                new int[] { R.id.hardware_item_name, R.id.hardware_item_result }));
    }

    private static void add(List<Map<String, String>> rows, String name, String result) {
        Map<String, String> row = new HashMap<String, String>();
        row.put("name", name);
        row.put("result", result);
        rows.add(row);
    }
}
