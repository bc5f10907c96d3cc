/*
 * Array adapter that draws contact rows from a list of ContactsEntry objects, each showing a name,
 * a number and a check box set from the starred flag. getView inflates a row only when no recycled
 * view is given. It stores the row's child views in a ContactsList$ViewHolder kept as the view's
 * tag, then fills them from the entry at that position. The four-argument constructor can hide the
 * check box for every row.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.pandora.ContactsEntry;

import java.util.List;

public class ContactsList extends ArrayAdapter
{
  private final List<ContactsEntry> items;

  @SuppressWarnings("rawtypes")
private final LayoutInflater inflater;
  /**
   * Defaults to true, and only the four-argument constructor changes it.
   */
  private boolean checkable = true;

  @SuppressWarnings("unchecked")
public ContactsList(Context context, int resource, List<ContactsEntry> objects)
  {
    super(context, resource, objects);
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    this.items = objects;
  }

  @SuppressWarnings("unchecked")
public ContactsList(Context context, int resource, List<ContactsEntry> objects, boolean checkable)
  {
    this(context, resource, objects);
    this.checkable = checkable;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ContactsList$ViewHolder holder = null;
    // A null convertView means there is no recycled row, so one is inflated and tagged. Otherwise
    // the tag already holds the holder made for that row.
    if (convertView == null)
    {
      holder = new ContactsList$ViewHolder(this);
      // getView always inflates this layout, so the resource id given to the constructor only
      // reaches ArrayAdapter.
      convertView = this.inflater.inflate(R.layout.device_backup_confirm_contact_entry, parent, false);
      holder.checkBox = ((CheckBox)convertView.findViewById(R.id.check));
      holder.nameView = ((TextView)convertView.findViewById(R.id.name));
      holder.phoneView = ((TextView)convertView.findViewById(R.id.phone));
      holder.checkBox.setVisibility(this.checkable ? View.VISIBLE : View.GONE);
      convertView.setTag(holder);
    }
    else
    {
      holder = (ContactsList$ViewHolder)convertView.getTag();
    }
    ContactsEntry entry = this.items.get(position);
    holder.nameView.setText(entry.getName());
    holder.phoneView.setText(entry.getNumber());
    // Setting the check on every call overwrites whatever state a recycled row carried.
    holder.checkBox.setChecked(entry.isStarred());
    return convertView;
  }
}
