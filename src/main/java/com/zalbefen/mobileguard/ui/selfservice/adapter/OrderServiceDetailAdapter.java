/*
 * Shows order detail entries grouped by category, and each row shows a name and a used/total pair.
 * A row shows its category header only when its category differs from the previous row's, so the
 * list must already be ordered with equal categories next to each other. Rows are reused through a
 * holder that is kept in the view's tag.
 */
package com.zalbefen.mobileguard.ui.selfservice.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ui.selfservice.entity.OrderDetailEntity;

import java.util.List;

public class OrderServiceDetailAdapter extends BaseAdapter {
    private List<OrderDetailEntity> items;
    private Context context;
    private LayoutInflater inflater;

    public OrderServiceDetailAdapter(Context context, List<OrderDetailEntity> items){
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }

    // true when the item starts a new category and needs its header shown
    private boolean isSectionStart(final int position) {
        boolean result = false;
        if (position == 0) {
            result = true;
        } else if (position < 0) {
            result = false;
        } else {
            // getItem returns null past the end, so both lookups are checked below; for categories
            // A, A, B this gives true at positions 0 and 2 only.
            OrderDetailEntity item1 = (OrderDetailEntity) getItem(position);
            OrderDetailEntity item2 = (OrderDetailEntity) getItem(position - 1);
            String name1 = null;
            String name2 = null;
            if (item1 != null && item2 != null) {
                name1 = item1.getCategory();
                name2 = item2.getCategory();
                // A null category on either side counts as no new section, so the header stays
                // hidden.
                if (name2 != null && name1 != null) {
                    result = !name1.equals(name2);
                }
            }
        }

        return result;
    }
    @Override
    public int getCount() {
        // A null list behaves as an empty one, giving zero rows.
        return items!=null?items.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null rather than throwing for a position at or past the count, or when no list
        // is set.
        return items!=null && position < getCount() ?items.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the entity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderServiceDetailViewHolder holder = null;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.orderservice_detailforlist_layout,null);
            holder = new OrderServiceDetailViewHolder();
            holder.categoryText = (TextView)convertView.findViewById(R.id.category);
            holder.nameText = (TextView)convertView.findViewById(R.id.more);
            holder.infoText = (TextView)convertView.findViewById(R.id.info);


            // The holder sits in the tag so that a reused view skips the findViewById lookups in
            // the else branch.
            convertView.setTag(holder);


        }else{
            holder = (OrderServiceDetailViewHolder)convertView.getTag();

        }


        OrderDetailEntity entity =(OrderDetailEntity)getItem(position);
        holder.nameText.setText(entity.getName());
        // For example, used 3 and total 10 display as 3/10.
        holder.infoText.setText(entity.getUsed() + "/" + entity.getTotal());
        if(isSectionStart(position)){
            holder.categoryText.setText(entity.getCategory());
            Log.d("tracelog", "标题" + entity.getCategory());
            holder.categoryText.setVisibility(View.VISIBLE);
        }else{
            // The header is hidden explicitly because a reused view may still show the header from
            // its earlier position.
            holder.categoryText.setVisibility(View.GONE);
        }

        return convertView;
    }


}
