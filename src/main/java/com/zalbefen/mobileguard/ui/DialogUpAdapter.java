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

  public DialogUpAdapter(Context paramContext, List<String> paramList)
  {
    this.items = paramList;
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
  }

  @Override
  public boolean areAllItemsEnabled()
  {
    return false;
  }

  @Override
  public int getCount()
  {
    int i;
    if (this.items != null)
      i = this.items.size();
    else
      i = 0;
    return i;
  }

  @Override
  public Object getItem(int paramInt)
  {
    return Integer.valueOf(paramInt);
  }

  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    DialogUpAdapter$ViewHolder localViewHolder;
    // View recycling is switched off: a new row is always inflated
    if ((paramView != null) && (0 != 0))
    {
      localViewHolder = (DialogUpAdapter$ViewHolder)paramView.getTag();
    }
    else
    {
      localViewHolder = new DialogUpAdapter$ViewHolder(this);
      paramView = this.inflater.inflate(R.layout.dialog_factoryup_adapter, null);
      localViewHolder.textView = ((TextView)paramView.findViewById(R.id.dialog_up_log_text));
      paramView.setTag(localViewHolder);
    }
    String str = this.items.get(paramInt);
    localViewHolder.textView.setText(str);
    return paramView;
  }

  @Override
  public boolean isEnabled(int paramInt)
  {
    return false;
  }
}
