/*
 * Array adapter that draws call-record rows from a list of CallEntry objects. getView reuses a
 * recycled row's cached RecordCalls$ViewHolder when there is one. It writes the number as the
 * title and the name, or an unknown-number text, beneath it. It adds the date in the app's date
 * pattern, and shows the content only for a checked entry. The check box shows the checked flag
 * and can be hidden for all rows through the four-argument constructor.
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
import com.zalbefen.mobileguard.ui.cloudanalysis.entry.CallEntry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecordCalls extends ArrayAdapter
{
  private final List items;
  private final LayoutInflater inflater;
  private boolean checkable = true;
  private Context context;
  /**
   * Scratch value rewritten on every getView call; it carries nothing from one row to the next.
   */
  private String displayName;

  public RecordCalls(Context context, int resource, List objects)
  {
    super(context, resource, objects);
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    this.items = objects;
    this.context = context;
  }

  public RecordCalls(Context context, int resource, List objects, boolean checkable)
  {
    this(context, resource, objects);
    this.checkable = checkable;
    this.context = context;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    RecordCalls$ViewHolder holder = null;
    if (convertView == null)
    {
      holder = new RecordCalls$ViewHolder(this);
      convertView = this.inflater.inflate(R.layout.device_backup_confirm_call_entry, parent, false);
      holder.checkBox = ((CheckBox)convertView.findViewById(R.id.check));
      holder.titleView = ((TextView)convertView.findViewById(R.id.record_call_title));
      holder.numberView = ((TextView)convertView.findViewById(R.id.number));
      holder.timeView = ((TextView)convertView.findViewById(R.id.time));
      holder.checkBox.setVisibility(this.checkable ? View.VISIBLE : View.GONE);
      holder.extraView = ((TextView)convertView.findViewById(R.id.extra));
      convertView.setTag(holder);
    }
    else
    {
      holder = (RecordCalls$ViewHolder)convertView.getTag();
    }
    CallEntry entry = (CallEntry)this.items.get(position);
    holder.titleView.setText(entry.getNumber());
    // A null or empty name falls back to the unknown_number string; for example, a name of ""
    // shows that text instead of a blank line.
    if ((entry.getName() == null) || (entry.getName().equals("")))
      this.displayName = this.context.getResources().getString(R.string.unknown_number);
    else
      this.displayName = entry.getName();
    holder.numberView.setText(this.displayName);
    // Date reads getDate as milliseconds since the epoch. The pattern is fetched from resources
    // for every row.
    Date date = new Date(entry.getDate());
    SimpleDateFormat dateFormat = new SimpleDateFormat(this.context.getResources().getString(R.string.date_format));
    holder.timeView.setText(dateFormat.format(date));
    // The extra line shows only when the entry is checked and its content is non-empty; for
    // example, an unchecked entry with content "x" stays GONE. Visibility is set in both branches
    // because a recycled row keeps its previous state.
    if ((entry.getContent() == null) || (!entry.isChecked()) || (entry.getContent().equals("")))
    {
        holder.extraView.setVisibility(View.GONE);
    }
    else
    {
        holder.extraView.setVisibility(View.VISIBLE);
        holder.extraView.setText(entry.getContent());
    }
    holder.checkBox.setChecked(entry.isChecked());
    return convertView;
  }
}
