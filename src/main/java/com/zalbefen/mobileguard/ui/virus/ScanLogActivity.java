/*
 * Screen that lists saved virus scan logs, with a back button and a clear button in the title bar.
 * onCreate loads the logs through the scan manager into entries, which the adapter and the click
 * listeners all read and write, and virusCount holds the entry count. Tapping a row changes the
 * collapsed flags and redraws the list.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.virus.EScanManager;
import com.zalbefen.mobileguard.module.virus.LogVirusEntry;
import com.zalbefen.mobileguard.support.TitleBar;

import java.util.List;

public class ScanLogActivity extends Activity implements android.widget.AdapterView.OnItemClickListener
{

    public ScanLogActivity()
    {
        loaded = false;
        // The listeners are built in the constructor so that they already exist when onCreate
        // passes them to the title bar.
        backListener = new ScanLogActivity$1(this);
        cleanListener = new ScanLogActivity$2(this);
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.virus_scanlog);
        listView = (ListView)findViewById(R.id.scan_log_list);
        titleBar = (TitleBar)findViewById(R.id.title_bar);
        scanManager = new EScanManager(this);
        entries = scanManager.getVirusLogs();
        // virusCount is the number of log entries, not a total of viruses; the clear button checks
        // it for zero.
        virusCount = entries.size();
        titleBar.setBackButton(getString(R.string.Generic_Return), backListener);
        titleBar.setClearButton(null, cleanListener);
        adapter = new ScanLogActivity$LogAdapter(this, entries);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    // Expands the tapped entry and collapses all others; tapping an expanded entry collapses everything.
    public void onItemClick(AdapterView<?> parent, View view, int location, long id)
    {
        // Example: tapping collapsed row 2 of 4 expands row 2 and collapses rows 0, 1 and 3.
        if(entries.get(location).collapsed)
        {
            entries.get(location).collapsed = false;
            for(int itemIndex = 0; itemIndex < entries.size(); itemIndex++)
            {
                if(itemIndex != location)
                {
                    LogVirusEntry e = entries.get(itemIndex);
                    e.collapsed = true;
                }
            }
        } else
        {
            for(int itemIndex = 0; itemIndex < entries.size(); itemIndex++)
            {
                LogVirusEntry e = entries.get(itemIndex);
                e.collapsed = true;
            }

        }
        // The adapter reads the flags when it redraws, so this call is what updates the arrows and
        // the detail areas.
        adapter.notifyDataSetChanged();
    }

    ListView listView;
    private TitleBar titleBar;
    private EScanManager scanManager;
    TextView infoText;
    List<LogVirusEntry> entries;
    private ScanLogActivity$LogAdapter adapter;
    int virusCount;
    /**
     * True while the clear-logs dialog is open; it stops a second dialog from opening.
     */
    boolean dialogShowing;
    boolean loaded;
    android.view.View.OnClickListener backListener;
    android.view.View.OnClickListener cleanListener;
}
