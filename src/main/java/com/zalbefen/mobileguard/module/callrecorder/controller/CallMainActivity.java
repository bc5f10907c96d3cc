/*
 * Shows the call recordings in a swipe-to-delete list, together with the switches that turn
 * recording on and choose the recording mode. Saved records are loaded by a background AsyncTask
 * from RecordDao. New recordings arrive through the "call_recorder" event and are put at the head
 * of the same list. The adapter reads the shared fields records, selectedRecords and editMode
 * through a callback, so every change to them is followed by notifyDataSetChanged. Each delete
 * path removes the file, the DAO row and the list entry, then refreshes the list and the empty
 * view. onDestroy unregisters the event handler, cancels an unfinished load and sets both lists to
 * null.
 */
package com.zalbefen.mobileguard.module.callrecorder.controller;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.common.event.Event;
import com.zalbefen.mobileguard.common.event.EventHandler;
import com.zalbefen.mobileguard.common.event.EventManager;
import com.zalbefen.mobileguard.components.SettingCheckBox;
import com.zalbefen.mobileguard.components.listview.swipelistview.SwipeMenu;
import com.zalbefen.mobileguard.components.listview.swipelistview.SwipeMenuCreator;
import com.zalbefen.mobileguard.components.listview.swipelistview.SwipeMenuItem;
import com.zalbefen.mobileguard.components.listview.swipelistview.SwipeMenuListView;
import com.zalbefen.mobileguard.module.callrecorder.CallRecordSetting;
import com.zalbefen.mobileguard.module.callrecorder.dao.RecordDao;
import com.zalbefen.mobileguard.module.callrecorder.entity.RecordEntity;
import com.zalbefen.mobileguard.module.callrecorder.uitl.AppUtil;
import com.zalbefen.mobileguard.module.callrecorder.uitl.FilesUtil;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CallMainActivity extends BaseActivity {
    /**
     * Cached mode-chooser dialog, reused by showAlert; the delete dialogs use their own local
     * instances.
     */
    DialogFactory dialog;
    ProgressDialog progressDialog;

    /**
     * Backs the list view: entries loaded from the DAO are appended, and entries from events are
     * inserted at index 0.
     */
    List<RecordEntity> records = new ArrayList<RecordEntity>();
    /**
     * Vector, whose methods synchronize on the list itself; it is read by the adapter callback and
     * changed by tap, select-all and delete handlers.
     */
    List<RecordEntity> selectedRecords = new Vector<RecordEntity>();


    SettingCheckBox recordCheckBox;
    private SettingCheckBox modeItem;
    private SettingCheckBox numberItem;

    private TitleBar titleBar;
    private View emptyView;
    private Button deleteButton;
    private Button selectAllButton;
    private SwipeMenuListView listView;
    RecordAdapter adapter;
    /**
     * Kept so onDestroy can cancel the load while it is still running.
     */
    private MyTask loadTask;

    boolean editMode;      //标记当前是否已经进入编辑模式
    boolean allSelected;   //标记是否已经全选了



    /**
     * Receives the "call_recorder" event whose first argument is a new RecordEntity; any other
     * argument type is ignored.
     */
    private EventHandler eventHandler = new EventHandler() {


        @Override
        public String getEventName() {
            return "call_recorder";
        }

        @Override
        public void handleEvent(final Event event) {
            Object[] params = event.getArgs();
            if (params != null) {
                Object param = params[0];
                LogUtil.debug("Rowan","param:" + param);
                // The instanceof test alone already rejects null, so a null first argument falls
                // through without changes.
                if (param != null && param instanceof RecordEntity) {
                    RecordEntity entity = (RecordEntity)param;
                    // Insertion at 0 puts the newest recording at the top, ahead of anything
                    // loaded earlier.
                    records.add(0, entity);
                    if (editMode) {
                        // The list grew, so the flag is recomputed; for example, 3 of 3 selected
                        // becomes 3 of 4, the flag turns false and the button goes back to "select
                        // all".
                        allSelected = selectedRecords.size() == records.size();
                        updateSelectAllText(allSelected);
                    }
                    adapter.notifyDataSetChanged();
                    updateUI();
                }
            }
        }
    };

    /**
     * Maps the all-selected flag to the select-all button's label: select-all text while not
     * everything is chosen, unselect-all text once it is.
     */
    private void updateSelectAllText(boolean allChecked) {
        if (!allChecked) {
            selectAllButton.setText(R.string.call_recorder_select_all);
        } else {
            selectAllButton.setText(R.string.call_recorder_unselect_all);
        }
    }

    /**
     * Swaps the empty view and the list; a null list counts as empty, the state left after
     * onDestroy.
     */
    final void updateUI() {
        if (records == null || records.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * contains and remove use RecordEntity equality, so a second tap on the same record deselects
     * it.
     */
    public void toggleRecordSelection(RecordEntity entity) {
        if (!selectedRecords.contains(entity)) {
            selectedRecords.add(entity);
        } else {
            selectedRecords.remove(entity);
        }
        // Example: with 2 records and 1 selected, selecting the other gives 2 == 2, so the button
        // switches to its unselect-all text.
        allSelected = selectedRecords.size() == records.size();
        updateSelectAllText(allSelected);
        adapter.notifyDataSetChanged();
    }

    /**
     * Raw AsyncTask: doInBackground calls loadRecords on a worker thread, and onPostExecute hands
     * the result to showRecords on the UI thread.
     */
    class MyTask extends AsyncTask {
        protected List<RecordEntity> loadRecords(Void... params) {
            List<RecordEntity> result = null;
            try {
                result = RecordDao.getInstance().getAll();
            } catch (Exception e) {
                // A failed DAO read is only printed, and null is returned.
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object result){
            showRecords((List<RecordEntity>) result);
        }

        protected void showRecords(List<RecordEntity> entities) {
            // On a null result nothing is added, but updateUI still runs, so the empty view
            // appears instead of a blank list.
            if (entities != null) {
                // Appends after any entries that events inserted while the load was running.
                records.addAll(entities);
                adapter.notifyDataSetChanged();
            }
            updateUI();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // execute receives a Void[] array in initData, so the cast matches what was passed.
            return loadRecords((Void[])params);
        }

    }


    /**
     * Builds one red delete item per row, so the swipe menu click in initData always refers to
     * that single item.
     */
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(CallMainActivity.this);
            // set item icon and background
            deleteItem.setIcon(R.drawable.delete_icon_setting);
            deleteItem.setBackground(new ColorDrawable(Color.RED));
            // add to menu
            menu.addMenuItem(deleteItem);
        }
    };


    /**
     * Lets the adapter ask, row by row, whether check boxes should show and whether a record is
     * selected, reading the live fields each time.
     */
    private RecordAdapter.ICheckedCallback checkedCallback = new RecordAdapter.ICheckedCallback() {

        @Override
        public boolean isCheckMode() {
            return editMode;
        }

        @Override
        public boolean isChecked(RecordEntity entity) {
            return selectedRecords.contains(entity);
        }
    };


    final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The adapter is created over the records field; the load task is started last, after every
     * listener is wired.
     */
    private void initData() {
        adapter = new RecordAdapter(this, records, checkedCallback);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, int position, final long id) {
                // In edit mode a tap only changes the selection; outside it the tap opens the
                // recording.
                if (editMode) {
                    toggleRecordSelection(adapter.getEntity(position));
                } else {
                    adapter.openRecord(adapter.getEntity(position));
                }
            }
        });

        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            //弹出删除对话框
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The swipe menu holds only the delete item, so index is not checked.
                showDeleteRecordDialog(adapter.getEntity(position));
            }
        });
        listView.setAdapter(adapter);

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (!editMode) {
                    setEditMode(true);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        loadTask = new MyTask();
        loadTask.execute(new Void[0]);
    }

    /**
     * Deletes one record after confirmation, all on the UI thread: file first, then the list
     * entry, then the DAO row, then the views.
     */
    private void showDeleteRecordDialog(final RecordEntity entity) {
        final DialogFactory dialog = new DialogFactory(this);
        dialog.setTitle(R.string.call_recorder_title);
        dialog.setMessage(getString(R.string.call_delete_confirm));
        dialog.setButtonText(R.id.dialog_left_button, R.string.confirm);
        dialog.setButtonText(R.id.dialog_middle_button, R.string.action_cancel);
        dialog.setButtonListener(R.id.dialog_left_button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                FilesUtil.deleteFile(new File(entity.getFilepath()));
                records.remove(entity);
                RecordDao.getInstance().delete(entity);
                adapter.notifyDataSetChanged();
                // Shows the empty view when this was the last record.
                updateUI();
            }
        });
        dialog.setButtonListener(R.id.dialog_middle_button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 设置录音模式
     */
    private void setRecordMode(int mode) {
        // Mode 1 is the blacklist mode and shows the number picker; any other value, including 0,
        // means all calls and hides it. This matches the chooser order in showAlert, where
        // position 0 is all and 1 is blacklist.
        switch (mode) {
            case 1:
                numberItem.setVisibility(View.VISIBLE);
                TextView tv = (TextView) modeItem.findViewById(R.id.setting_value);
                tv.setText(R.string.call_recorder_mode_blacklist);
                break;
            default:
                numberItem.setVisibility(View.GONE);
                tv = (TextView) modeItem.findViewById(R.id.setting_value);
                tv.setText(R.string.call_recorder_mode_all);
                break;
        }
    }

    private void initViewSetting() {
        recordCheckBox = (SettingCheckBox) findViewById(R.id.call_record_checkbox);
        recordCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox is toggled by hand before its new state is written to
                // CallRecordSetting.
                recordCheckBox.toggle();
                CallRecordSetting.setRecordEnabled(recordCheckBox.getChecked());
            }
        });

        modeItem = (SettingCheckBox) findViewById(R.id.call_record_mode);
        modeItem
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // The chooser opens only while AppUtil reports that the mode is not fixed;
                        // otherwise a click does nothing.
                        if (!AppUtil.isModeFixed()) {
                            showAlert();
                        }
                    }
                });

        numberItem = (SettingCheckBox) findViewById(R.id.call_record_number);
        numberItem
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        final Intent intent = new Intent(CallMainActivity.this,
                                RecordNumberActivity.class);
                        startActivity(intent);
                    }
                });
        // Applies the saved mode to the labels and to the number picker's visibility when the
        // screen is built.
        setRecordMode(CallRecordSetting.getRecordMode());
    }

    final void showAlert() {
        // The dialog is rebuilt only when none is cached or the cached one has no owner activity;
        // otherwise the same chooser is shown again.
        if (dialog == null || dialog.getOwnerActivity() == null) {
            dialog = new DialogFactory(CallMainActivity.this);
            dialog.setTitle(R.string.call_recorder_title);
            final String[] choices = new String[2];
            choices[0] = getString(R.string.call_recorder_mode_all);
            choices[1] = getString(R.string.call_recorder_mode_blacklist);
            // The saved mode is passed as the preselected position, so the current choice appears
            // checked.
            dialog.showSingleChoice(choices, CallRecordSetting.getRecordMode(),
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(final AdapterView<?> parent,
                                                final View view,
                                                final int position, final long id) {
                            dialog.dismiss();
                            // The row is updated before the new mode is saved, and the chosen
                            // position doubles as the stored mode value.
                            setRecordMode(position);
                            CallRecordSetting.setRecordMode(position);
                        }
                    });
            // With the buttons hidden, picking a row is the only way to commit a choice.
            dialog.hideButtons();
        }
        dialog.show();
    }

    /**
     * 弹出对话框，是否确定删除所有选中的录音文件
     */
    final void showDeleteDialog() {
        // This local dialog hides the cached dialog field used by showAlert.
        final DialogFactory dialog = new DialogFactory(this);
        dialog.setTitle(R.string.call_recorder_title);
        dialog.setMessage(getString(R.string.call_delete_selected_confirm));
        dialog.setButtonText(R.id.dialog_left_button, R.string.confirm);
        dialog.setButtonText(R.id.dialog_middle_button, R.string.action_cancel);
        dialog.setButtonListener(R.id.dialog_left_button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // The progress dialog stays up until the UI-thread block below dismisses it.
                showProgressDialog();
                // The copy is taken on the UI thread, and the worker deletes exactly these records
                // even if the selection changes afterwards.
                final List<RecordEntity> toDelete = new ArrayList<RecordEntity>(selectedRecords);
                // Files and DAO rows are deleted off the UI thread; the lists and views are only
                // touched again inside runOnUiThread once every selected record is gone.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // Holds the activity's lock while iterating the copied selection.
                        synchronized (CallMainActivity.this) {
                            for (RecordEntity entity : toDelete) {
                                FilesUtil.deleteFile(new File(entity.getFilepath()));
                                RecordDao.getInstance().delete(entity);
                            }
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {   //更新界面操作必须在主线程中进行
                                dismissProgressDialog();
                                // onDestroy nulls both lists, so there is nothing left to update.
                                if (records == null) {
                                    return;
                                }
                                // Removes only the deleted snapshot, so records added by events
                                // during the deletion stay in the list.
                                records.removeAll(toDelete);
                                // Clears the whole selection, including any record selected after
                                // the snapshot was taken.
                                selectedRecords.clear();
                                // Leaves edit mode when nothing is left to select.
                                if (records.isEmpty()) {
                                    setEditMode(false);
                                }
                                adapter.notifyDataSetChanged();
                                updateUI();
                            }
                        });

                    }
                }).start();
            }
        });
        dialog.setButtonListener(R.id.dialog_middle_button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Reuses the progress dialog unless none exists or it belongs to another activity instance.
     */
    final void showProgressDialog() {
        if(progressDialog == null || progressDialog.getOwnerActivity() != this) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.call_recorder_delete_progress));
            // Being cancelable, the dialog can be closed by the user while the worker keeps
            // deleting.
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
    }

    /**
     * Switches between browsing and editing: shows or hides the operations bar and the title bar's
     * right button.
     */
    private void setEditMode(boolean editable) {
        this.editMode = editable;
        if (editMode) {
            findViewById(R.id.call_operations_bar).setVisibility(View.VISIBLE);
            // Entering edit mode always starts with the select-all label, matching allSelected as
            // left by the last exit.
            selectAllButton.setText(R.string.call_recorder_select_all);
            titleBar.hideRightButton();
        } else {
            findViewById(R.id.call_operations_bar).setVisibility(View.GONE);
            titleBar.showRightButton();
            // Leaving edit mode drops the selection and the flag, so the next edit session starts
            // empty.
            selectedRecords.clear();
            allSelected = false;
        }
        //在编辑模式下禁止划出删除菜单
        listView.setCanShowMenu(!editMode);
    }


    @Override
    public void onBackPressed() {
        // Back first leaves edit mode; only a second press goes to the default handling.
        if (editMode) {//退出编辑模式
            setEditMode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The setting items are bound before the list view is looked up.
        setContentView(R.layout.layout_call_main);

        //录音配置项
        initViewSetting();

        listView = (SwipeMenuListView) findViewById(R.id.call_recorder_list);
        // set creator
        listView.setMenuCreator(menuCreator);

        emptyView = findViewById(R.id.empty_view);
        selectAllButton = (Button) findViewById(R.id.select_all);
        deleteButton = (Button) findViewById(R.id.operation_delete);


        titleBar = (TitleBar) findViewById(R.id.call_recorder_title);
        // The title bar's tip button behaves like back: it leaves edit mode when active, otherwise
        // it closes the screen.
        titleBar.addTip(null, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (editMode) {
                    setEditMode(false);
                } else {
                    finish();
                }
            }
        });
        // The right button stays hidden until setEditMode(false) shows it.
        titleBar.hideRightButton();

        // initData needs listView to be assigned already, because it wires listeners and the
        // adapter onto it.
        initData();
        // Registered after initData, so the adapter already exists when the first event arrives.
        EventManager.getInstance().registerHandler(eventHandler);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty selection, a toast is shown instead of the delete dialog.
                if (selectedRecords.isEmpty()) {//未选择任何文件
                    Toast.makeText(CallMainActivity.this, R.string.call_recorder_select_alert, Toast.LENGTH_LONG).show();
                } else {
                    showDeleteDialog();
                }
            }
        });

        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with 5 records and 2 selected, allSelected is false, so all 5 are added
                // and the flag becomes true; a second press empties the selection.
                if (allSelected) {
                    selectedRecords.clear();
                } else {//全选
                    selectedRecords.clear();
                    selectedRecords.addAll(records);
                }
                allSelected = !allSelected;
                updateSelectAllText(allSelected);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventManager.getInstance().unregisterHandler(eventHandler);
        super.onDestroy();
        // Only a load that has not finished is cancelled.
        if (loadTask != null && !loadTask.getStatus().equals(AsyncTask.Status.FINISHED)) {
            loadTask.cancel(true);
        }
        progressDialog = null;
        loadTask = null;
        records.clear();
        // The UI-thread block of a pending bulk delete checks for this null before touching the
        // lists.
        records = null;
        selectedRecords.clear();
        selectedRecords = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        recordCheckBox.setChecked(CallRecordSetting.isRecordEnabled());
    }

    @Override
    protected void onStart() {
        super.onStart();
        recordCheckBox.setChecked(CallRecordSetting.isRecordEnabled());
    }


}
