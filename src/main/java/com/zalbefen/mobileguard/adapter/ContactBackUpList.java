package com.zalbefen.mobileguard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.entry.ContactBackupListEntry;

import java.util.List;

/**
 * Rows of the contacts backups kept on the server: date, then version and number of contacts.
 */
public class ContactBackUpList extends BaseAdapter {
    private final Context context;
    private final List<ContactBackupListEntry> entries;

    public ContactBackUpList(Context context, List<ContactBackupListEntry> entries) {
        this.context = context;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries == null ? 0 : entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_phonemanager_contact_list, parent, false);
        }
        ContactBackupListEntry entry = entries.get(position);
        ((TextView) convertView.findViewById(R.id.backup_list_date)).setText(entry.getDate());
        ((TextView) convertView.findViewById(R.id.backup_list_detail)).setText(
                context.getString(R.string.backup_list_detail, entry.getVersion(), entry.getCount()));
        return convertView;
    }
}
