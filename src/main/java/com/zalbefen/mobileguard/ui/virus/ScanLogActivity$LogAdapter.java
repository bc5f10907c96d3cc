/*
 * List adapter that draws each stored scan log entry as a row with its type, its time, a virus
 * count line and a result text, and expands or collapses a detail area from the entry's collapsed
 * flag. It reads rows straight from the activity's shared entries list, so changes the activity
 * makes to that list, followed by notifyDataSetChanged, are what refresh the rows.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.virus.LogVirusEntry;

import java.util.List;

class ScanLogActivity$LogAdapter extends BaseAdapter
{

    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent)
    {
        // A new row is inflated on every call, so nothing is carried over from convertView.
        LogVirusEntry entry = activity.entries.get(position);
        android.view.View view = activity.getLayoutInflater().inflate(R.layout.virus_scanlog_adapter, null);
        TextView textName = (TextView)view.findViewById(R.id.scan_log_name);
        TextView textContent = (TextView)view.findViewById(R.id.scan_log_content);
        ImageView arrowIcon = (ImageView)view.findViewById(R.id.scan_log_is_danger);
        TextView countText = (TextView)view.findViewById(R.id.scan_log_operation_info);
        // infoText is stored on the activity, so after a layout pass it refers to the result view
        // of the last row that was built.
        activity.infoText = (TextView)view.findViewById(R.id.scan_log_operation_result);
        textName.setText(entry.logType);
        countText.setText((new StringBuilder(String.valueOf(activity.getString(R.string.virus).toString()))).append(entry.bugCount).append(activity.getString(R.string.entries).toString()).toString());
        textContent.setText(entry.times);
        // With zero bugs the row shows the safe string. With bugs and a clearCount above zero it
        // shows the count followed by the danger string, for example 3 and then danger. With bugs
        // and a clearCount of 0 it shows the censor_back_clear string.
        if(entry.bugCount > 0)
        {
            if(entry.clearCount  > 0)
            {
                activity.infoText.setText((new StringBuilder(String.valueOf(entry.clearCount))).append(activity.getString(R.string.danger)).toString());
            } else
            {
                activity.infoText.setText(R.string.censor_back_clear);
            }
        } else
        {
            activity.infoText.setText(R.string.safe);
        }
        View background=view.findViewById(R.id.scan_log_bg);
        // Collapsed rows hide the detail area, show a right arrow and get a transparent
        // background. Expanded rows show the detail area, a down arrow and the highlight
        // background.
        if(activity.entries.get(position).collapsed)
        {
            background.setVisibility(View.GONE);
            arrowIcon.setImageResource(R.drawable.arrow_right_disabled);
            view.setBackgroundColor(Color.parseColor("#00000000"));
        } else
        if(position == getCount() - 1)
        {
            // The last entry is scrolled into view when expanded
            background.setVisibility(View.VISIBLE);
            arrowIcon.setImageResource(R.drawable.arrow_bottom_log);
            activity.listView.smoothScrollToPosition(position);
            view.setBackgroundResource(R.drawable.change_bg_color);
        }
        else
        {
            background.setVisibility(View.VISIBLE);
            arrowIcon.setImageResource(R.drawable.arrow_bottom_log);
            if(view != null)
            {
                view.setBackgroundResource(R.drawable.change_bg_color);
            }
        }
        return view;
    }

    final ScanLogActivity activity;

    public int getCount()
    {
        return activity.entries.size();
    }

    public Object getItem(int position)
    {
        // Returns the boxed position itself, not the log entry.
        return Integer.valueOf(position);
    }

    public long getItemId(int position)
    {
        return 0L;
    }

    ScanLogActivity$LogAdapter(ScanLogActivity activity, List entries)
    {
        super();
        this.activity = activity;
        // The constructor replaces the activity's entries with the given list, so passing newly
        // loaded logs also updates the activity.
        activity.entries = entries;
    }
}
