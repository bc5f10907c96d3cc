/*
 * Supplies the rows for the activity's call-history list, one row per Flag in the list it is
 * given, reusing row views through a ViewHolder kept in each view's tag. It reads the activity's
 * inflater, regionsService, number and callCountView fields directly, so those must be set before
 * the list asks for rows.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.entry.Flag;

import java.util.ArrayList;

class HarassCallBlackMarkActivity$HarassCallBlackMarkAdapter extends BaseAdapter {
    final HarassCallBlackMarkActivity activity;
    private ArrayList<Flag> flags;

    /**
     * The list reference is kept as given, so rows reflect later changes to that same list after
     * notifyDataSetChanged; a null list throws at the size call below.
     */
    public HarassCallBlackMarkActivity$HarassCallBlackMarkAdapter(HarassCallBlackMarkActivity activity, ArrayList flags) {
        this.activity = activity;
        this.flags = flags;
        Log.d("calllist", "filtrationList" + flags.size());

    }

    public int getCount() {
        return flags.size();
    }

    public Object getItem(int position) {
        return flags.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        HarassCallBlackMarkActivity$HarassCallBlackMarkAdapter$ViewHolder holder;
        View view;
        // A new row is inflated and its child views are cached in a holder only when no recycled
        // view is offered; a recycled view already carries its holder in its tag.
        if (convertView == null) {
            holder = new HarassCallBlackMarkActivity$HarassCallBlackMarkAdapter$ViewHolder(this);
            view = activity.inflater.inflate(R.layout.harass_black_mark_listitem, null);
            holder.icon = (ImageView) view.findViewById(R.id.harass_mark_item_icon);
            holder.timeText = (TextView) view.findViewById(R.id.harass_mark_item_time);
            holder.numberText = (TextView) view.findViewById(R.id.harass_mark_item_number);
            view.setTag(holder);
        } else {
            holder = (HarassCallBlackMarkActivity$HarassCallBlackMarkAdapter$ViewHolder) convertView.getTag();
            view = convertView;
        }
        Flag flag = flags.get(position);
        String number = flag.number;
        holder.timeText.setText(flag.time);
        // The number field shows whatever RegionsService returns for the number rather than the
        // raw number.
        holder.numberText.setText(activity.regionsService.getRegion(number));

        // Count the calls made with the displayed number
        int ccount = 0;

        // This scans the whole list on every row bind and counts entries whose number equals the
        // activity's number; for example, three matching entries set the activity's label to
        // 共通话3次.
        for (int i = 0; i < flags.size(); i++) {
            if (flags.get(i).number.equals(activity.number)) {
                ccount++;

            }

        }

        activity.callCountView.setText("共通话" + ccount + "次");

        return view;
    }

}
