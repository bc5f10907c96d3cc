/*
 * Manages the list of phone numbers used by the call recorder. onCreate loads the numbers from
 * RecordNumberDao, resolves names through CallContacts, sorts them and shows them in a swipe list;
 * a swipe delete removes the number from the DAO and from memory. New numbers come from a
 * digits-only input dialog or from a "numbers" string list returned to onActivityResult. Both
 * paths normalize the digits, merge duplicates through getOrCreateEntity, stamp the current time,
 * save, re-sort and refresh. numbers can stay null if the DAO returns null, so the add paths
 * create it when needed and the adapter and updateUI treat null as empty.
 */
package com.zalbefen.mobileguard.module.callrecorder.controller;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.common.Check;
import com.zalbefen.mobileguard.common.DateFormatUtil;
import com.zalbefen.mobileguard.components.FloatingActionButton;
import com.zalbefen.mobileguard.components.FloatingActionsMenu;
import com.zalbefen.mobileguard.components.listview.swipelistview.SwipeMenu;
import com.zalbefen.mobileguard.components.listview.swipelistview.SwipeMenuCreator;
import com.zalbefen.mobileguard.components.listview.swipelistview.SwipeMenuItem;
import com.zalbefen.mobileguard.components.listview.swipelistview.SwipeMenuListView;
import com.zalbefen.mobileguard.module.callrecorder.dao.RecordNumberDao;
import com.zalbefen.mobileguard.module.callrecorder.entity.RecordNumberEntity;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.harass.HarassCallBlackListActivity;
import com.zalbefen.mobileguard.ui.harass.HarassConstantBlackListActivity;
import com.zalbefen.mobileguard.util.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class RecordNumberActivity extends BaseActivity {

    private View emptyView;
    private SwipeMenuListView listView;
    List<RecordNumberEntity> numbers;
    FloatingActionsMenu fabMenu;

    /**
     * Each row gets one red delete item. Because it is the only item, the menu click handler
     * treats every click as a delete and ignores the item index.
     */
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    getApplicationContext());
            deleteItem.setIcon(R.drawable.delete);
            deleteItem
                    .setBackground(new ColorDrawable(Color.rgb(0xFF, 0, 0)));
            menu.addMenuItem(deleteItem);
        }
    };

    /**
     * Reads the activity's numbers field on every call, so replacing the list (for example,
     * creating it on the first add) takes effect without a new adapter. getEntity gives null only
     * when the list is absent, since positions come from getCount.
     */
    BaseAdapter adapter = new BaseAdapter() {

        public RecordNumberEntity getEntity(int position) {
            return numbers != null ?
                    numbers.get(position) :
                    null;
        }

        @Override
        public int getCount() {
            return numbers != null ?
                    numbers.size() :
                    0;
        }

        @Override
        public Object getItem(int position) {
            return getEntity(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();

                convertView = View.inflate(getApplicationContext(),
                        R.layout.call_record_list_number_item, null);

                viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_name);
                viewHolder.dateText = (TextView) convertView.findViewById(R.id.item_date);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            RecordNumberEntity entity = getEntity(position);
            viewHolder.nameText.setText(entity.getDisplayName());
            // Shows the time stamp set when the number was last added, formatted by
            // DateFormatUtil.
            viewHolder.dateText.setText(
                    DateFormatUtil.formatDate(DateFormatUtil.Format.yyyy$MM$dd_HH_mm, entity.date));

            return convertView;
        }
    };
    DialogFactory addDialog;

    static class ViewHolder {
        TextView nameText;
        TextView dateText;
    }

    /**
     * Looks for an exact string match on phoneNumber, refreshing the contact name if one is found,
     * so the same number is never listed twice. Otherwise it inserts a new entity at the front;
     * the caller then sets the date, saves and sorts. numbers must be non-null before this is
     * called. For example, with ["123"], adding "123" returns the same entity and the size stays
     * 1, while adding "456" makes the size 2 with "456" first until the sort.
     */
    final RecordNumberEntity getOrCreateEntity(String number) {
        for (RecordNumberEntity entity : this.numbers) {
            if (number.equals(entity.phoneNumber)) {
                entity.setDisplayName(CallContacts.getContactName(number));
                return entity;
            }
        }
        RecordNumberEntity entity = new RecordNumberEntity();
        entity.setPhoneNumber(number);
        entity.setDisplayName(CallContacts.getContactName(number));

        numbers.add(0, entity);

        return entity;
    }

    /**
     * 显示添加号码对话框
     */
    final void showAddDialog() {
        // A live dialog is reshown as it is. A new one is built only when none exists or its owner
        // activity is gone.
        if (this.addDialog != null &&
                this.addDialog.getOwnerActivity() != null) {
            this.addDialog.show();
        }
        else {
            this.addDialog = new DialogFactory(this, R.string.call_record_setting_add_number);
            View addView = View.inflate(this, R.layout.layout_dialog_input, null);
            final EditText editText = (EditText) addView.findViewById(R.id.input_edittext);
            // Hides the contact list and the extra add views so the dialog shows just the text
            // field.
            addView.findViewById(R.id.list_contact).setVisibility(View.GONE);
            addView.findViewById(R.id.edit_add_view).setVisibility(View.GONE);
            this.addDialog.setCustomView(addView);
            this.addDialog.setButtonListener(R.id.dialog_left_button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editText == null) {
                        addDialog.dismiss();
                        return ;
                    }
                    CharSequence number = editText.getText();
                    // The pattern also matches an empty string, so the emptiness check is what
                    // rejects blank input. "0123" passes; "138 0013" and "+86123" fail because of
                    // the space and the plus sign.
                    Pattern pattern = Pattern.compile("^[0-9]*$");
                    if (!Check.isEmptyText(number) && pattern.matcher(number).matches()) {
                        // The dialog closes only on valid input. On invalid input it stays open
                        // and a tip toast is shown.
                        addDialog.dismiss();

                        if (numbers == null) {
                            numbers = new ArrayList<RecordNumberEntity>();
                        }

                        // Numbers are normalized before lookup, so duplicate detection compares
                        // normalized forms.
                        String phoneNumber = PhoneNumberUtil.normalizeDigits(number.toString());
                        RecordNumberEntity entity = getOrCreateEntity(phoneNumber);
                        entity.date = System.currentTimeMillis();
                        RecordNumberDao.getInstance().save(entity);

                        // Uses RecordNumberEntity's natural ordering, so the new entry placed at
                        // index 0 moves to its sorted place before the list redraws.
                        Collections.sort(numbers);
                        updateUI();
                        adapter.notifyDataSetChanged();
                        showAddToast();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                R.string.call_record_setting_number_tip,
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            });
            this.addDialog.setButtonListener(R.id.dialog_right_button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addDialog.dismiss();
                }
            });
            this.addDialog.show();
        }
    }

    /**
     * 提示添加成功
     */
    final void showAddToast() {
        Toast.makeText(this, R.string.call_record_add_number, Toast.LENGTH_SHORT).show();
    }

    /**
     * 更新界面
     */
    final void updateUI() {

        // A null list and an empty list are handled alike: the empty view is shown and the list is
        // hidden.
        if (this.numbers == null || this.numbers.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode and resultCode are not checked. Any returned intent with a "numbers" list is
        // merged, and both import buttons use request code 100.
        if (data != null) {
            List<String> values = data.getStringArrayListExtra("numbers");
            if (values != null) {
                if (this.numbers == null) {
                    this.numbers = new ArrayList<RecordNumberEntity>();
                }
                // Each number is merged, stamped and saved one at a time. Duplicates within the
                // returned list collapse into one entity whose date comes from the last pass.
                for (String number : values) {
                    String phoneNumber = PhoneNumberUtil.normalizeDigits(number);
                    RecordNumberEntity entity = getOrCreateEntity(phoneNumber);
                    entity.date = System.currentTimeMillis();
                    RecordNumberDao.getInstance().save(entity);
                }
                Collections.sort(this.numbers);
                this.adapter.notifyDataSetChanged();
                updateUI();
                showAddToast();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.call_record_setting_number);

        emptyView = findViewById(R.id.empty_comment);

        TitleBar titleBar = (TitleBar) findViewById(R.id.number_titlebar);
        titleBar.setLeftButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fabMenu = (FloatingActionsMenu) findViewById(R.id.right_labels);

        FloatingActionButton addButton = (FloatingActionButton) findViewById(R.id.add_number);
        FloatingActionButton phoneBlackButton = (FloatingActionButton) findViewById(R.id.black_action_b);
        FloatingActionButton simpleBlackButton = (FloatingActionButton) findViewById(R.id.black_action_a);

        // 隐藏从拦截黑名单导入号码的按钮
        phoneBlackButton.setVisibility(View.GONE);
        simpleBlackButton.setVisibility(View.GONE);

        this.listView = (SwipeMenuListView) findViewById(R.id.listView);

        fabMenu.attachToListView(this.listView, null, null);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fabMenu.collapse();
                showAddDialog();
            }
        });

        phoneBlackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fabMenu.collapse();
                Intent intent = new Intent(RecordNumberActivity.this, HarassCallBlackListActivity.class);
                startActivityForResult(intent, 100);
            }
        });

        simpleBlackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fabMenu.collapse();
                Intent intent = new Intent(RecordNumberActivity.this, HarassConstantBlackListActivity.class);
                startActivityForResult(intent, 100);
            }
        });

        // The DAO result may be null. Names are resolved from contacts on every creation, so they
        // follow the current address book.
        this.numbers = RecordNumberDao.getInstance().getAll();
        if (this.numbers != null) {
            for (RecordNumberEntity entity : this.numbers) {
                entity.setDisplayName(CallContacts.getContactName(entity.phoneNumber));
            }
            Collections.sort(this.numbers);
        }
        this.listView.setAdapter(adapter);

        this.listView.setMenuCreator(menuCreator);
        this.listView.setOnItemClickListener(this.listView);
        this.listView.setOnMenuItemClickListener(
                new SwipeMenuListView.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                        // Looks up the entity by its swiped position, deletes it from storage,
                        // then removes that object from memory and refreshes, so the empty view
                        // appears after the last delete.
                        RecordNumberEntity entity = (RecordNumberEntity) adapter.getItem(position);
                        RecordNumberDao.getInstance().delete(entity);
                        numbers.remove(entity);
                        adapter.notifyDataSetChanged();
                        updateUI();
                    }
                });
        // Sets the initial empty-or-list state after loading.
        updateUI();
    }
}
