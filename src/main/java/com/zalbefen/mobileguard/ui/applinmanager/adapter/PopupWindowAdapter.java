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

/**
 * One row per PopupEntry, showing its icon and title.
 */
public   class PopupWindowAdapter extends BaseAdapter
{
  private Context context;
  private List<PopupEntry> entries = new ArrayList<PopupEntry>();

     @Override
     public int getCount()
     {
     return this.entries.size();
     }

  @Override
  public Object getItem(int paramInt)
  {
    return this.entries.get(paramInt);
  }

  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    LayoutInflater localLayoutInflater = LayoutInflater.from(this.context);
    PopupWindowAdapter$viewHolder localviewHolder;
    // Only a new row is inflated and given a holder; a recycled row brings its holder back through
    // the tag.
    if (paramView == null)
    {
      localviewHolder = new PopupWindowAdapter$viewHolder(this);
      paramView = localLayoutInflater.inflate(R.layout.te_privacy_list_item_popupwindow, null);
      localviewHolder.iconView = ((ImageView)paramView.findViewById(R.id.popup_item_icon));
      localviewHolder.titleText = ((TextView)paramView.findViewById(R.id.popup_item_title));
      paramView.setTag(localviewHolder);
    }
    else
    {
     
      localviewHolder = (PopupWindowAdapter$viewHolder)paramView.getTag();
    }
    PopupEntry localPopupEntry = this.entries.get(paramInt);
    // Both icon and title are set every time, so a recycled row never shows the previous entry.
    localviewHolder.iconView.setImageResource(localPopupEntry.getImageRes());
    localviewHolder.titleText.setText(localPopupEntry.getTitle());
    return paramView;
  }

}
