/*
 * Binds AppLoadEntry items to item_grid_appisoft cells and reuses cells through an
 * ApplicationGridAdapter$viewHolder kept in each cell's tag. After setting the icon and name,
 * getView recomputes the cell's vertical padding from the screen width on every call. Each row's
 * height is therefore taken from the screen size instead of the layout, and the 97dp content is
 * centered inside it.
 */
package com.zalbefen.mobileguard.ui.applinmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ui.applinmanager.entry.AppLoadEntry;
import com.zalbefen.mobileguard.util.DisplayUtil;

import java.util.List;

public class ApplicationGridAdapter extends BaseAdapter
{
  private Context context;
  private List<AppLoadEntry> entries;
  private LayoutInflater inflater;

  public ApplicationGridAdapter(Context context, List<AppLoadEntry> entries)
  {
    this.context = context;
    this.entries = entries;
    this.inflater = LayoutInflater.from(context);
  }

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
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
   ApplicationGridAdapter$viewHolder holder;
    
    // First use of a cell: inflate and look up its three views once, then keep them in the tag for
    // later reuse.
    if (convertView == null)
    {
      holder = new ApplicationGridAdapter$viewHolder(this);
      convertView = this.inflater.inflate(R.layout.item_grid_appisoft, null);
      holder.iconView = ((ImageView)convertView.findViewById(R.id.appisoft_item_icon));
      holder.layout = ((LinearLayout)convertView.findViewById(R.id.appisoft_item_layout));
      holder.nameText = ((TextView)convertView.findViewById(R.id.appisoft_item_name));
      convertView.setTag(holder);
    }
    else
    {
    
      holder = (ApplicationGridAdapter$viewHolder)convertView.getTag();
    }
    AppLoadEntry entry = this.entries.get(position);
    holder.iconView.setImageResource(entry.getImageRes());
    holder.nameText.setText(entry.getAppName());
    // 根据屏幕宽度计算上下边距
    int barWidth= DisplayUtil.getScreenWidth(context)-DisplayUtil.dip2px(context, 42.0F);
    
    // Integer steps truncate in order: divide by 11, multiply by 10, divide by 4. For an 800 px
    // wide screen where dip2px gives 42 and 97, barWidth is 758, so 758/11=68, times 10 is 680,
    // divided by 4 is 170. Then (170-97)/2 gives 36 px above and below, plus the extra top offset.
    // Swapping the order of the divide and multiply steps changes the result.
    int rowTotalHeight=barWidth / 11 * 10 / 4;
    int verticalPadding=(rowTotalHeight-DisplayUtil.dip2px(context, 97.0F)) / 2;
    // Top also adds DisplayUtil.dip2px(context, 2.0F); bottom uses the shared padding alone.
    holder.layout.setPadding(0, DisplayUtil.dip2px(context, 2.0F)+verticalPadding, 0, verticalPadding);
    
    return convertView;
  }

}
