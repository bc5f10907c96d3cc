/*
 * Adapts a list of OptimizeAppEntry objects to list rows. Each row shows the app's icon, its
 * packageName field, and a size line made of a localized prefix plus a readable byte count. The
 * adapter keeps the list passed to its constructor, so later changes to that list show once the
 * adapter is told its data changed.
 */
package com.zalbefen.mobileguard.ui.optimize;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.optimize.OptimizeAppEntry;

import java.util.List;

public class AppCacheApplicationAdapter extends BaseAdapter{
    private List<OptimizeAppEntry> entries;
    private Context context;

    /**
     * Keeps the caller's list reference, which the count and row methods read on every call.
     */
    public AppCacheApplicationAdapter(Context context, List<OptimizeAppEntry> entries) {
        this.context = context;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the position rather than the entry when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows are inflated and get their child views cached in a ViewHolder tag;
        // recycled rows reuse the tag and skip the findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.optimize_manager_item, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.optimize_manager_item_icon);
            holder.name = (TextView) convertView.findViewById(R.id.optimize_manager_item_name);
            holder.size = (TextView) convertView.findViewById(R.id.optimize_manager_item_size);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OptimizeAppEntry entry = entries.get(position);
        holder.icon.setImageDrawable(entry.icon);
        holder.name.setText(entry.packageName);
        // Formatter.formatFileSize turns the byte count into a short unit string, such as a value
        // in KB or MB, which is appended after the localized prefix.
        holder.size.setText(context.getResources().getString(R.string.optimize_manager_running_size) + Formatter.formatFileSize(context, entry.size));
        return convertView;
    }

    final static class ViewHolder {
        ImageView icon;
        TextView name;
        TextView size;
    }
}
