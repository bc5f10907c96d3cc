/*
 * Fragment that lists APK files found on the device's storage volumes and acts on the checked
 * ones. onCreateView calls initViews, which resolves the storage roots and starts a ScanTask. The
 * scan callbacks onEntryFound and onScanFinished move to the UI thread through AddEntryRunnable
 * and ScanFinishRunnable, which grow entries and refresh the adapter. onClick handles two buttons:
 * batch delete opens a DialogFactory confirmation, whose ConfirmDeleteListener, CancelListener and
 * DialogDismissListener read and write this fragment's package-private fields. The other button
 * hands each checked entry whose file exists to SoftManagerImpl.installApk. onResume prunes
 * checked entries whose files vanished, and onDestroy cancels the scan.
 */
package com.zalbefen.mobileguard.ui.softmanagers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.support.v4.app.Fragment;
import android.util.Log;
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
import com.zalbefen.mobileguard.module.softmanager.SoftManagerImpl;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.util.LogUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SoftUnApkActivity extends Fragment implements View.OnClickListener,SoftListener {
    /**
     * Entries found by the scan, in display order; passed to the adapter and used by the sort,
     * delete and runnable helpers.
     */
    ArrayList< SoftEntry> entries;
    private ListView listView;
    UnappAdapter adapter;
    private Boolean scanning =false;

     /**
      * Storage roots to scan; the array starts as ten null slots, which initViews then fills or
      * replaces.
      */
     String[] storagePaths = new String[10];
    private AsyncTask<Void,Void,Void> scanTask;

    private Button deleteButton;
    private Button clearButton;
    private CheckBox selectAllBox;
    private View rootView;
     /**
      * After a button click this is the same list object as adapter.selectedEntries, so changes
      * made through either name show in both.
      */
     List< SoftEntry> checkedEntries;
    ProgressDialog progressDialog;
    Activity activity;
    private List<SoftEntry> toRemove;
    protected FloatView floatView = new FloatView(getActivity());
    /**
     * Set while the delete dialog is open, so repeated taps do not stack dialogs;
     * DialogDismissListener clears it.
     */
    boolean dialogShowing = false;
    /**
     * Every entry ConfirmDeleteListener has deleted; initViews creates the list once.
     */
    ArrayList<SoftEntry> deletedEntries;
    PopListView popList;

    /**
     * Sort handler built with this fragment when the fragment is constructed.
     */
    protected AdapterView.OnItemClickListener itemClickListener = new SortItemClickListener(this);

    @Override
    public void onEntryFound(final SoftEntry entry) {
        // From the scan thread, runOnUiThread posts the runnable, so it adds to entries and the
        // adapter on the UI thread.
        activity.runOnUiThread(new AddEntryRunnable(this,entry));
    }

    @Override
    public void onScanFinished(){
        activity.runOnUiThread(new ScanFinishRunnable(this));
    }

    /**
     * Any exception counts as a missing file; for example, a null name makes the File constructor
     * throw NullPointerException, so the result is false.
     */
    public boolean fileExists(String name) {
        boolean status;
        try {
            File f=new File(name);
            status=f.exists();
        } catch(Exception e) {
            status = false;
        }
        return status;
    }

    @SuppressLint("NewApi")
    public void initViews() {
        deletedEntries=new ArrayList<SoftEntry>();
        selectAllBox=(CheckBox)rootView.findViewById(R.id.item_of_apk_list_checkbox);
        listView=(ListView)rootView.findViewById(R.id.activity_manager_listview);
        deleteButton=(Button)rootView.findViewById(R.id.activity_manager_but_batch);
        clearButton=(Button) rootView.findViewById(R.id.activity_manager_but_clearall);
        popList = new PopListView(getActivity());
        entries=new ArrayList<SoftEntry>();
        // API level 10 and below: only the primary external storage directory goes in slot 0, and
        // slots 1 to 9 stay null.
        if (Integer.parseInt(Build.VERSION.SDK) <= 10) {
            storagePaths[0] = Environment.getExternalStorageDirectory().toString();
        }else{
            StorageManager sm = (StorageManager)getActivity().getSystemService(Context.STORAGE_SERVICE);
            try {
                // getVolumePaths is hidden from the public StorageManager API, so it is reached by
                // reflection; it returns the volume paths as a String array.
                Method method = sm.getClass().getMethod("getVolumePaths", new Class[]{});
                storagePaths = (String[]) method.invoke(sm, new Object[]{});
            } catch (Exception e) {

            }
        }
        adapter=new UnappAdapter(this.getActivity(), entries,2,selectAllBox);
        listView.setAdapter(adapter);
        // 更新内容.
        scanTask=new ScanTask(this).execute();
        deleteButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Created after the scan starts; scan callbacks posted to the UI thread run only after
        // this method returns, so they find the dialog set.
        progressDialog=new ProgressDialog(activity);
        progressDialog.setMessage("请稍后...");
        progressDialog.setCancelable(false);
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.activity_manager_but_batch:
                // Shares the adapter's selection list rather than copying it.
                checkedEntries = adapter.selectedEntries;
                if(checkedEntries.size()==0) {
                    String message = getString(R.string.deletedZiro).toString();
                    Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                }
                else {
                    // Guards against a second dialog from a quick double tap.
                    if (!dialogShowing) {
                        dialogShowing = true;
                        final DialogFactory dialog = new DialogFactory(getActivity());
                        dialog.setTitle(R.string.title_dialog);
                        // The message gets the selection count; for example, 3 checked entries
                        // fill the string's count argument with 3.
                        dialog.setMessage(getString(R.string.appearDialog,checkedEntries.size()));
                        dialog.setButtonListener(R.id.dialog_left_button, new ConfirmDeleteListener(this,dialog));
                        dialog.setButtonListener(R.id.dialog_right_button, new CancelListener(this, dialog));
                        dialog.setOnDismissListener(new DialogDismissListener(this));
                        dialog.show();
                    }
                }
                break;
            case R.id.activity_manager_but_clearall:
                adapter.setEntries(entries);
                adapter.notifyDataSetChanged();
                checkedEntries = adapter.selectedEntries;
                toRemove = new ArrayList<SoftEntry>();
                // Each checked entry with an existing file goes to SoftManagerImpl.installApk, and
                // each missing one is queued in toRemove.
                if (checkedEntries.size() > 0) {
                    LogUtil.debug("zhaowei", "" + String.valueOf(checkedEntries.toString()));
                    for (SoftEntry entry : checkedEntries) {
                        boolean rest= fileExists(entry.sourceDir);
                        Log.d("entity", entry.sourceDir);
                        if (rest) {
                            SoftManagerImpl.installApk(getActivity(),entry);
                        }else {
                            toRemove.add(entry);
                        }
                    }
                } else {
                    Toast.makeText(getActivity(),getString(R.string.clearAll),Toast.LENGTH_LONG).show();
                    adapter.notifyDataSetChanged();
                }
                // toRemove is empty when nothing was checked, so the list is then unchanged;
                // otherwise the entries with missing files leave the list.
                entries.removeAll(toRemove);
                adapter.setEntries(entries);
                adapter.notifyDataSetChanged();
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_softunapk,container,false);
        activity=getActivity();
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) also interrupts the scan thread if it is running.
        scanTask.cancel(true);
        entries.clear();
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Collects checked entries whose files no longer exist and removes them from both the list
        // and the selection.
        List<SoftEntry> internalList=new ArrayList<SoftEntry>();
        for(SoftEntry entry:adapter.selectedEntries){
            if(!fileExists(entry.sourceDir)){
                internalList.add(entry);
            }
        }
        entries.removeAll(internalList);
        adapter.selectedEntries.removeAll(internalList);
        // An empty list leaves nothing to select, so the select-all box is unticked.
        if(entries.size()==0){
            selectAllBox.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        super.onStop();
    }





}
