/*
 * Lists call entries with number, name (or a strangers string when the name is empty), a month-day
 * time stamp and, for selected entries, their location. Selection lives on each entry's read flag:
 * tapping a row flips it, redraws, and adds or removes the entry in the public selectedEntries
 * list. The four-argument constructor can hide the checkbox column; rows stay tappable either way.
 */
package com.zalbefen.mobileguard.adapter.harass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.pandora.CallsEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CallAdapter extends ArrayAdapter {
    private final List items;
    private final LayoutInflater inflater;
    /**
     * Starts empty even when some entries are already marked read, so it holds only entries
     * toggled on through this adapter, in tap order.
     */
    public List<CallsEntry> selectedEntries;
    private boolean showCheckBoxes = true;
    /**
     * Scratch value overwritten for each row drawn.
     */
    private String displayName;
    private Context context;


    public CallAdapter(Context context, int resource, List items) {
        super(context, resource, items);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        selectedEntries = new ArrayList<CallsEntry>();
    }

    /**
     * showCheckBoxes sets whether the selection checkboxes are shown.
     */
    public CallAdapter(Context context, int resource, List items, boolean showCheckBoxes) {
        this(context, resource, items);
        this.showCheckBoxes = showCheckBoxes;
        this.context = context;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.harass_call_item, parent, false);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.contact_check_box);
            holder.phoneText = (TextView) convertView.findViewById(R.id.phone_text);
            holder.nameText = (TextView) convertView.findViewById(R.id.contact_text);
            holder.dateText = (TextView) convertView.findViewById(R.id.date);
            // Set only when a row is inflated, which holds because showCheckBoxes cannot change
            // after construction.
            holder.checkBox.setVisibility(showCheckBoxes ? View.VISIBLE : View.GONE);

            holder.messageText = (TextView) convertView.findViewById(R.id.message_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CallsEntry entry = ((CallsEntry) this.items.get(position));

        holder.phoneText.setText(entry.getNumber());
        displayName = entry.getName();
        if (displayName == null || displayName.equals("")) {
            displayName = context.getResources().getString(R.string.strangers);
        }
        holder.nameText.setText(displayName);
        Date date = new Date(entry.getDate());
        // Shows month, day and 24-hour time, leaving out the year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        holder.dateText.setText(simpleDateFormat.format(date));

        // Location appears only on selected entries with a non-empty location; a null location or
        // an unselected entry hides it.
        if (entry.getLocation() != null && entry.isRead()) {
            if (entry.getLocation().equals("")) {
                holder.messageText.setVisibility(View.GONE);
            } else {
                holder.messageText.setVisibility(View.VISIBLE);
                holder.messageText.setText(entry.getLocation());
            }
        } else {
            holder.messageText.setVisibility(View.GONE);
        }
        holder.checkBox.setChecked(entry.isRead());

        convertView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag flips first, so the check below sees the new state; remove finds the
                // entry through CallsEntry equality.
                entry.setRead(!entry.isRead());
                notifyDataSetChanged();
                if (entry.isRead()) {
                    selectedEntries.add(entry);
                } else {
                    selectedEntries.remove(entry);
                }
            }

        });
        return convertView;
    }

    /**
     * Caches a row's child views so recycled rows skip the lookups.
     */
    static class ViewHolder {
        public CheckBox checkBox;

        public TextView nameText;

        public TextView phoneText;

        public TextView messageText;

        public TextView dateText;


    }

}
