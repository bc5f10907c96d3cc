/*
 * Shows contacts as plain name-and-number rows with no selection or click handling, reusing
 * inflated rows through a view holder.
 */
package com.zalbefen.mobileguard.adapter.harass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.pandora.ContactsEntry;

import java.util.List;

public class SingleContactAdapter extends ArrayAdapter<ContactsEntry> {
    /**
     * The same list handed to the superclass; getView reads name and number from it by position.
     */
    private List<ContactsEntry> items;
    private LayoutInflater inflater;

    public SingleContactAdapter(Context context, int resource, List<ContactsEntry> items) {
        super(context, resource, items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent; recycled rows skip this and reuse the holder stored in
            // the tag.
            convertView = inflater.inflate(R.layout.harass_black_number_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.contact_name_text);
            holder.numberText = (TextView) convertView.findViewById(R.id.contact_number_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both fields are set on every call, so a recycled row shows none of its earlier contact's
        // text.
        holder.nameText.setText(items.get(position).getName());
        holder.numberText.setText(items.get(position).getNumber());

        return convertView;
    }

    /**
     * Holds the name and number views of one inflated row.
     */
    static class ViewHolder {

        public TextView nameText;

        public TextView numberText;

    }

}
