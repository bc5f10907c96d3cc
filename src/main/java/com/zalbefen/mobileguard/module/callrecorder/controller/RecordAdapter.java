/*
 * Binds a list of RecordEntity to call_record_list_item rows, reusing inflated rows through a
 * ViewHolder stored in each row's tag. The owner's ICheckedCallback is asked on every bind whether
 * the checkbox column is shown and whether each row is ticked, so the adapter holds no selection
 * state. The owner must call notifyDataSetChanged after changing the mode or the selection. The
 * adapter keeps the list it was given rather than a copy of its own, so the owner's changes to
 * that list appear on the next refresh. openRecord hands a record's file to any activity that can
 * view audio/mpeg.
 */
package com.zalbefen.mobileguard.module.callrecorder.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.callrecorder.entity.RecordEntity;
import com.zalbefen.mobileguard.util.DisplayUtil;

import java.io.File;
import java.util.List;

class RecordAdapter extends BaseAdapter {

    private Context context;
    private List<RecordEntity> records;
    private ICheckedCallback checkedCallback;


    /**
     * isCheckMode is asked once per bound row. isChecked is asked only while check mode is on, and
     * receives the row's entity.
     */
    public static interface ICheckedCallback {
        public boolean isCheckMode();

        public boolean isChecked(RecordEntity entity);
    }

    public RecordAdapter(Context context, List<RecordEntity> records, ICheckedCallback checkedCallback) {
        this.context = context;
        this.records = records;
        this.checkedCallback = checkedCallback;
    }

    /**
     * Returns null for any position outside 0..size-1. For example, with 3 records, -1 and 3 both
     * give null and 2 gives the last record.
     */
    public RecordEntity getEntity(int position) {

        return (position >= 0 && position < records.size()) ?
                records.get(position) :
                null;
    }

    /**
     * 播放录音
     */
    void openRecord(RecordEntity record) {

        File file = new File(record.getFilepath());
        // A missing file is ignored quietly: no activity is started and no message is shown.
        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The MIME type is always audio/mpeg, whatever the file's extension, so the system
            // picks a player for that type.
            intent.setDataAndType(uri, "audio/mpeg");
            this.context.startActivity(intent);
        }
    }

    static final class ViewHolder {
        TextView nameText;
        TextView dateText;
        CheckBox checkBox;
        ImageView iconView;
        View checkLayout;
    }


    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when records are added or removed ahead of a
        // row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Only a new row is inflated and looked up. A recycled row takes its cached views from the
        // tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = View.inflate(this.context, R.layout.call_record_list_item, null);

            viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.item_date);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.item_icon);
            viewHolder.checkLayout = convertView.findViewById(R.id.checkbox_layout);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        RecordEntity entity = getEntity(position);
        // Both branches set visibility because a recycled row keeps its earlier state. The
        // checkbox is set only while it is visible, and a hidden one may still hold a stale tick
        // until the next bind in check mode.
        if (this.checkedCallback.isCheckMode()) {
            viewHolder.checkLayout.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setChecked(this.checkedCallback.isChecked(entity));
        } else {
            viewHolder.checkLayout.setVisibility(View.GONE);
        }
        viewHolder.dateText.setText(entity.getFormatDate());
        viewHolder.nameText.setText(entity.getDisplayName());
        // Gives each row a minimum height of 70 converted by DisplayUtil.dipToPx, so short content
        // still gets a uniform row height.
        convertView.setMinimumHeight(DisplayUtil.dipToPx(this.context, 70));

        return convertView;
    }


}
