/*
 * Shows the installed apps as a checkable list and uninstalls the ones the user has checked.
 * onCreateView inflates the layout, stores the activity and then calls initViews, which wires the
 * adapter, registers a package-update receiver and starts a background load. SoftManagerApi
 * reports each app through onEntryFound and the end of the scan through onScanFinished, and both
 * hand their work to the UI thread. The entries list is shared by the adapter, the sort popup and
 * the receiver, so each of them changes it in place and then notifies the adapter. onDestroy
 * cancels the load and unregisters the receiver.
 */
package com.zalbefen.mobileguard.ui.softmanagers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.adapter.softmanager.UnappAdapter;
import com.zalbefen.mobileguard.module.softmanager.FloatView;
import com.zalbefen.mobileguard.module.softmanager.SoftEntry;
import com.zalbefen.mobileguard.module.softmanager.SoftListener;
import com.zalbefen.mobileguard.module.softmanager.SoftManagerApi;
import com.zalbefen.mobileguard.module.softmanager.SoftManagerImpl;
import com.zalbefen.mobileguard.module.softmanager.SoftManagerUtil;
import com.zalbefen.mobileguard.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SoftUnAppActivity extends Fragment implements
        View.OnClickListener, SoftListener {

    private Button actionButton;
    private View rootView;
    /**
     * Passed to the adapter in initViews as the same instance, so additions, sorts and removals
     * made here show up once notifyDataSetChanged is called.
     */
    ArrayList<SoftEntry> entries;
    UnappAdapter adapter;
    private AsyncTask<Void, Void, Void> loadTask;
    private List<SoftEntry> selectedEntries;
    ProgressDialog progressDialog;
    protected FloatView floatView = new FloatView(getActivity());

    /**
     * Popup position picks the sort order: 0 sorts by name, 1 by date, 2 by package name and 3 by
     * size; any other position sorts nothing and only closes the popup.
     */
    protected AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view,
                                int position, long id) {
            switch (position) {
                case 0:
                    Toast.makeText(getActivity(), getString(R.string.sort_by_name), Toast.LENGTH_SHORT).show();
                    Collections.sort(entries, SoftManagerUtil.nameComparator);
                    floatView.dismissPopup();
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    Toast.makeText(getActivity(), getString(R.string.sort_by_date), Toast.LENGTH_SHORT).show();
                    Collections.sort(entries, SoftManagerUtil.dateComparator);
                    floatView.dismissPopup();
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    Toast.makeText(getActivity(), getString(R.string.sort_by_package_name), Toast.LENGTH_SHORT).show();
                    Collections.sort(entries, SoftManagerUtil.packageComparator);
                    floatView.dismissPopup();
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    Toast.makeText(getActivity(), getString(R.string.sort_by_size), Toast.LENGTH_SHORT).show();
                    Collections.sort(entries, SoftManagerUtil.sizeComparator);
                    floatView.dismissPopup();
                    adapter.notifyDataSetChanged();
                    break;
            }
            // Runs for every position, including positions outside 0 to 3.
            popListView.dismiss();
        }
    };
    private CheckBox checkBox;
    Activity activity;
    private ListView listView;
    PopListView popListView;

    @Override
    public void onScanFinished() {
        // The scan callbacks can arrive on the background loading thread, so the dialog and
        // adapter are only touched inside runOnUiThread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("devtag", "111212");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onEntryFound(final SoftEntry entry) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog appears with the first entry found and stays up until onScanFinished
                // dismisses it; it is not shown once the activity is finishing.
                if (!activity.isFinishing() && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                if(entry!=null){
                    // Entries with this one fixed package name are left out of the list, but the
                    // adapter is notified either way.
                    if(!"com.soldabex.safe.ln".equals(entry.packageName))
                    entries.add(entry);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Needs rootView and activity to be set already, which onCreateView does before calling it;
     * the receiver registered here is unregistered in onDestroy.
     */
    public void initViews() {
        actionButton = (Button) rootView.findViewById(R.id.action_button);
        checkBox = (CheckBox) rootView.findViewById(R.id.soft_cb);
        popListView = new PopListView(getActivity());
        listView = (ListView) rootView.findViewById(R.id.soft_unapps);
        entries = new ArrayList<>();
        adapter = new UnappAdapter(getActivity(), entries,
                1, checkBox);
        listView.setAdapter(adapter);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zalbefen.mobileguard.PACKAGE_UPDATE");

        getActivity().registerReceiver(packageReceiver,filter);

        // Runs off the UI thread; SoftManagerApi gets this fragment as its listener and reports
        // results through onEntryFound and onScanFinished.
        loadTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                new SoftManagerApi(getActivity(), SoftUnAppActivity.this).loadInstalledApps();
                return null;
            }
        }.execute();
        actionButton.setOnClickListener(this);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("请稍后...");
        // Because the dialog cannot be cancelled, only onScanFinished removes it.
        progressDialog.setCancelable(false);

    }

    BroadcastReceiver packageReceiver=new BroadcastReceiver() {
        private ArrayList<SoftEntry> entries;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Strips the "package:" prefix so the value can be compared with
            // SoftEntry.packageName, for example "package:com.example.app" becomes
            // "com.example.app".
            String packageName=intent.getStringExtra("packageName").replaceAll("package:","");
            // Copies the list before any removal so that its size can be compared afterwards.
            this.entries=new ArrayList<>(SoftUnAppActivity.this.entries);
            SoftEntry entity = null;
            if("com.zalbefen.mobileguard.PACKAGE_UPDATE".equals(action))
            {
                // the last entry with a matching package name is the one removed
                for(SoftEntry scanEntry:SoftUnAppActivity.this.entries){
                    if(scanEntry.packageName.equals(packageName)) {
                        entity=scanEntry;
                    }
                }
                if(entity!=null){
                    SoftUnAppActivity.this.entries.remove(entity);
                    // Also drops the entry from the adapter's selection, so a later uninstall does
                    // not include an app that is already gone.
                    adapter.selectedEntries.remove(entity);
                }
                adapter.setEntries( SoftUnAppActivity.this.entries);
                // Equal sizes mean no entry matched the package name; in that case the whole
                // selection is cleared.
                if(SoftUnAppActivity.this.entries.size()==entries.size()){
                    adapter.selectedEntries.clear();
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_button:
                // Uses the adapter's own selection list and passes it straight to uninstallApps;
                // with nothing checked, the user only gets a toast.
                selectedEntries = adapter.selectedEntries;
                if (selectedEntries.size() > 0) {
                    SoftManagerImpl.uninstallApps(getActivity(), selectedEntries);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.please_select_message), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_soft_unapp, container, false);
        activity = getActivity();
        initViews();
        return rootView;
    }

    /**
     * Cancels the load with interruption and unregisters the receiver that initViews registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        loadTask.cancel(true);
        getActivity().unregisterReceiver(packageReceiver);
    }
}
