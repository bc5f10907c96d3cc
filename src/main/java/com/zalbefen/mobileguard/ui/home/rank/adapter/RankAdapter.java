/*
 * Binds a list of PointRankEntity to rows showing rank number, phone number and formatted points.
 * The rank number is position + 1, so the list must already be in rank order. Rows are recycled
 * through a ViewHolder kept in each view's tag. On each bind the logged-in user's rank string from
 * the login config is compared with the row's rank to highlight a match. Other rows alternate
 * backgrounds by even or odd rank.
 */
package com.zalbefen.mobileguard.ui.home.rank.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.ui.home.rank.PointRankEntity;
import com.soldabex.safe.ln.R;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends BaseAdapter
{

    private Context context;

    private List<PointRankEntity> items;

    public RankAdapter(Context context, ArrayList<PointRankEntity> items)
    {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids follow list order rather than entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; the holder then caches the
        // child lookups in the view's tag.
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.point_rank_item, null);
            holder = new ViewHolder();
            holder.countText = (TextView) convertView.findViewById(R.id.tv_count);
            holder.phoneText = (TextView) convertView.findViewById(R.id.tv_phone_number);
            holder.pointsText = (TextView) convertView.findViewById(R.id.tv_points);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.point_rank_layout);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();

        }

        final PointRankEntity entity = items.get(position);


        // Appending an empty string turns the int into text; position 0 shows "1".
        holder.countText.setText((position + 1) + "");
        holder.phoneText.setText(entity.phoneNumber);
        holder.pointsText.setText(context.getResources().getString(R.string.other_rank_points, entity.points));


        // Highlight the row of the current user's own rank
        if (ConfigManager.getLoginConfig(SecurityApplication.appContext).getRank().equals((position + 1) + "")) {

            // Every branch sets the background and all three text colors, because a recycled row
            // may still carry the highlight from another position.
            holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.press_item));
            holder.countText.setTextColor(context.getResources().getColor(R.color.white));
            holder.phoneText.setTextColor(context.getResources().getColor(R.color.white));
            holder.pointsText.setTextColor(context.getResources().getColor(R.color.white));

        } else {
           // Even ranks get the striped color and odd ranks white; position 3 is rank 4, which is
           // even, so it is striped.
           if ((position + 1) % 2 == 0 ) {
               holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.point_rank_shuanghang));
               holder.countText.setTextColor(context.getResources().getColor(R.color.main_text_default_color));
               holder.phoneText.setTextColor(context.getResources().getColor(R.color.main_text_default_color));
               holder.pointsText.setTextColor(context.getResources().getColor(R.color.main_text_default_color));
           } else {
               holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
               holder.countText.setTextColor(context.getResources().getColor(R.color.main_text_default_color));
               holder.phoneText.setTextColor(context.getResources().getColor(R.color.main_text_default_color));
               holder.pointsText.setTextColor(context.getResources().getColor(R.color.main_text_default_color));
           }
        }

        return convertView;
    }

    /**
     * Holds the row's child views so recycled rows skip findViewById.
     */
    static final class ViewHolder
    {
        TextView countText, phoneText, pointsText;
        RelativeLayout itemLayout;
    }

}
