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
   ApplicationGridAdapter$viewHolder localviewHolder;
    
    // A holder is made only for a newly inflated cell; a recycled cell brings its holder back
    // through the tag.
    if (paramView == null)
    {
      localviewHolder = new ApplicationGridAdapter$viewHolder(this);
      paramView = this.inflater.inflate(R.layout.item_grid_appisoft, null);
      localviewHolder.iconView = ((ImageView)paramView.findViewById(R.id.appisoft_item_icon));
      localviewHolder.layout = ((LinearLayout)paramView.findViewById(R.id.appisoft_item_layout));
      localviewHolder.nameText = ((TextView)paramView.findViewById(R.id.appisoft_item_name));
      paramView.setTag(localviewHolder);
    }
    else
    {
    
      localviewHolder = (ApplicationGridAdapter$viewHolder)paramView.getTag();
    }
    AppLoadEntry localAppLoadEntry = this.entries.get(paramInt);
    localviewHolder.iconView.setImageResource(localAppLoadEntry.getImageRes());
    localviewHolder.nameText.setText(localAppLoadEntry.getAppName());
    // 根据屏幕宽度计算上下边距
    int barWidth= DisplayUtil.getScreenWidth(context)-DisplayUtil.dip2px(context, 42.0F);
    
    // Integer division truncates at each step: barWidth 1000 gives 1000/11=90, 90*10=900,
    // 900/4=225.
    int rowTotalHeight=barWidth / 11 * 10 / 4;
    // Half of what is left after subtracting the second value, e.g. (225-180)/2=22; it goes
    // negative when rowTotalHeight is the smaller.
    int face_id_padding=(rowTotalHeight-DisplayUtil.dip2px(context, 97.0F)) / 2;
    // Top also adds DisplayUtil.dip2px(context, 2.0F); bottom uses the shared padding alone.
    localviewHolder.layout.setPadding(0, DisplayUtil.dip2px(context, 2.0F)+face_id_padding, 0, face_id_padding);
    
    return paramView;
  }

}
