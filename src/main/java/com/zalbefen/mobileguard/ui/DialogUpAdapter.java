/*
 * Fills rows inflated from dialog_factoryup_adapter with a list of strings, one text view per row.
 * Every row reports itself disabled, so a ListView shows the lines without letting them be clicked
 * or selected.
 */
package com.zalbefen.mobileguard.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import java.util.List;

class DialogUpAdapter extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  private List<String> items;

  public DialogUpAdapter(Context context, List<String> items)
  {
    this.items = items;
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public boolean areAllItemsEnabled()
  {
    return false;
  }

  /**
   * A null list counts as empty, so the ListView asks for no rows and getView never reads the
   * missing list.
   */
  @Override
  public int getCount()
  {
    int count;
    if (this.items != null)
      count = this.items.size();
    else
      count = 0;
    return count;
  }

  /**
   * Returns the boxed position, not the string at that position, so callers cannot get the row
   * text from here.
   */
  @Override
  public Object getItem(int position)
  {
    return Integer.valueOf(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    DialogUpAdapter$ViewHolder holder;
    // View recycling is switched off: a new row is always inflated
    if ((convertView != null) && (0 != 0))
    {
      holder = (DialogUpAdapter$ViewHolder)convertView.getTag();
    }
    else
    {
      holder = new DialogUpAdapter$ViewHolder(this);
      convertView = this.inflater.inflate(R.layout.dialog_factoryup_adapter, null);
      holder.textView = ((TextView)convertView.findViewById(R.id.dialog_up_log_text));
      convertView.setTag(holder);
    }
    // The text comes straight from the list by position, so the row order matches the list order.
    holder.textView.setText(this.items.get(position));
    return convertView;
  }

  @Override
  public boolean isEnabled(int position)
  {
    return false;
  }
}
