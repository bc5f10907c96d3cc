/*
 * Binds PopupEntry items to rows of te_privacy_list_item_popupwindow, giving each row its entry's
 * icon resource and title. Rows are reused through a PopupWindowAdapter$viewHolder stored in each
 * row's tag, so their child views are looked up only when a row is first inflated.
 */
package com.zalbefen.mobileguard.ui.applinmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ui.applinmanager.entry.PopupEntry;

import java.util.ArrayList;
import java.util.List;

public   class PopupWindowAdapter extends BaseAdapter
{
  private Context context;
  /**
   * Starts as an empty list, so getCount returns 0 until entries are present.
   */
  private List<PopupEntry> entries = new ArrayList<PopupEntry>();

     @Override
     public int getCount()
     {
     return this.entries.size();
     }

  @Override
  public Object getItem(int position)
  {
    return this.entries.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    // The id is the position, so it identifies a slot, not a particular entry.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // The inflater is looked up from the context on each call instead of being kept in a field.
    LayoutInflater inflater = LayoutInflater.from(this.context);
    PopupWindowAdapter$viewHolder holder;
    // No recycled row: inflate one and cache its views. Otherwise reuse the holder from the tag.
    if (convertView == null)
    {
      holder = new PopupWindowAdapter$viewHolder(this);
      convertView = inflater.inflate(R.layout.te_privacy_list_item_popupwindow, null);
      holder.iconView = ((ImageView)convertView.findViewById(R.id.popup_item_icon));
      holder.titleText = ((TextView)convertView.findViewById(R.id.popup_item_title));
      convertView.setTag(holder);
    }
    else
    {
     
      holder = (PopupWindowAdapter$viewHolder)convertView.getTag();
    }
    PopupEntry entry = this.entries.get(position);
    holder.iconView.setImageResource(entry.getImageRes());
    holder.titleText.setText(entry.getTitle());
    return convertView;
  }

}
