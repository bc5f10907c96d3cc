/*
 * List adapter for the recent call entries. Each row shows the number, the call time, and a flag
 * icon when the number already has a stored remark. The flag is looked up on every bind, so
 * notifyDataSetChanged after saving a remark updates it. Rows are recycled through a ViewHolder
 * kept in the view tag.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.NumberRemarkService;
import com.zalbefen.mobileguard.module.pandora.CallsEntry;
import com.zalbefen.mobileguard.module.pandora.NumberRemark;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class HarassReportCallActivity$CallAdapter extends ArrayAdapter<CallsEntry> {

   public HarassReportCallActivity$CallAdapter(Context context, int textViewResourceId, List<CallsEntry> entries) {
      super(context, textViewResourceId, entries);
      inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      this.entries = entries;
      // selectedEntries starts empty and is public, so other code can reach it.
      this.selectedEntries = new ArrayList<CallsEntry>();

      remarkService = NumberRemarkService.getInstance(context);
   }

   /**
    * Delegates to the three-argument constructor; flag is not stored.
    */
   public HarassReportCallActivity$CallAdapter(Context context, int textViewResourceId, List<CallsEntry> entries,
         boolean flag) {
      this(context, textViewResourceId, entries);
   }

   private final LayoutInflater inflater;

   @Override
   public View getView(final int position, View convertView, ViewGroup parent) {
      HarassReportCallActivity$CallAdapter$ViewHolder holder;
      // A null convertView means there is no row to recycle, so a new row is inflated with parent
      // for layout params but is not attached; otherwise the holder comes from the tag.
      if (convertView == null) {
         holder = new HarassReportCallActivity$CallAdapter$ViewHolder(this);
         convertView = inflater.inflate(R.layout.layout_record_item, parent, false);

         holder.numberText = (TextView) convertView.findViewById(R.id.record_item_number);
         holder.timeText = (TextView) convertView.findViewById(R.id.record_item_time);
         holder.flagIcon = (ImageView) convertView.findViewById(R.id.record_item_flag);
         convertView.setTag(holder);
      } else {
         holder = (HarassReportCallActivity$CallAdapter$ViewHolder) convertView.getTag();
      }

      CallsEntry entry = entries.get(position);
      holder.numberText.setText(entry.getNumber());
      // getDate is passed to Date as milliseconds since the epoch, and the result is formatted as
      // year-month-day with 24-hour hours and minutes.
      Date date = new Date(entry.getDate());
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
      holder.timeText.setText(dateFormat.format(date));

      // flag numbers that already carry a remark
      NumberRemark numberRemark = remarkService.findByNumber(entry.getNumber());
      if (numberRemark != null) {
         holder.flagIcon.setVisibility(View.VISIBLE);
      } else {
         // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift between
         // flagged and unflagged rows.
         holder.flagIcon.setVisibility(View.INVISIBLE);
      }
      return convertView;
   }

   private List<CallsEntry>      entries;
   public List<CallsEntry>       selectedEntries;
   private NumberRemarkService   remarkService;

}
