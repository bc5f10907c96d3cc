/*
 * Array adapter that draws SMS rows from a list of SmsEntry objects. getView reuses a recycled
 * row's cached RecordSms$ViewHolder. It shows the subject as the title, the note, or else the
 * body, as the address line, and the receive time in the app's date pattern. It shows the
 * signature only for a read entry. The check box mirrors the read flag and can be hidden for all
 * rows, as SmsLogActivity does.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.pandora.SmsEntry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import mobile.security.utils.Log;

/*
 * 短信记录展示
 */

public class RecordSms extends ArrayAdapter
{
  private final List items;
  private final LayoutInflater inflater;
  private boolean checkable = true;
  private Context context;
  /**
   * Scratch value rewritten on every getView call; it carries nothing from one row to the next.
   */
  private String displayName;

  public RecordSms(Context context, int resource, List objects)
  {
    super(context, resource, objects);
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    this.items = objects;
    this.context = context;
  }

  public RecordSms(Context context, int resource, List objects, boolean checkable)
  {
    this(context, resource, objects);
    this.checkable = checkable;
    this.context = context;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    RecordSms$ViewHolder holder = null;
    if (convertView == null)
    {
      holder = new RecordSms$ViewHolder(this);
      convertView = this.inflater.inflate(R.layout.device_backup_confirm_sms_entry, parent, false);
      holder.checkBox = ((CheckBox)convertView.findViewById(R.id.check));
      holder.titleView = ((TextView)convertView.findViewById(R.id.record_sms_title));
      holder.addressView = ((TextView)convertView.findViewById(R.id.record_sms_address));
      holder.dateView = ((TextView)convertView.findViewById(R.id.date));
      holder.bodyView = ((TextView)convertView.findViewById(R.id.extra));
      holder.checkBox.setVisibility(this.checkable ? View.VISIBLE : View.GONE);
      convertView.setTag(holder);
    }
    else
    {
      holder = (RecordSms$ViewHolder)convertView.getTag();
    }
    SmsEntry entry = (SmsEntry)this.items.get(position);
    holder.titleView.setText(entry.getSubject());
    //名字如果为空，就是用号码
    if ((entry.getNote() == null) || (entry.getNote().equals("")))
      this.displayName = entry.getBody();
    else
      this.displayName = entry.getNote();
    // A null or "" note makes this line show the body, and otherwise the note itself.
    holder.addressView.setText(this.displayName);
    // Date reads the receive time as milliseconds since the epoch. The formatted text is logged
    // and then shown.
    Date date = new Date(entry.getReceiveTime());
    SimpleDateFormat dateFormat = new SimpleDateFormat(this.context.getResources().getString(R.string.date_format));
    Log.info("RecordSms",dateFormat.format(date));
    holder.dateView.setText(dateFormat.format(date));
    // The signature line shows only for a read entry with a non-empty signature. Both branches set
    // visibility because a recycled row keeps its last state.
    if ((entry.getSignature() == null) || (!entry.isRead()) || (entry.getSignature().equals("")))
    {
    	holder.bodyView.setVisibility(View.GONE);
    }
    else
    {
    	holder.bodyView.setVisibility(View.VISIBLE);
    	holder.bodyView.setText(entry.getSignature());
    }
    holder.checkBox.setChecked(entry.isRead());
    return convertView;
  }
  
}
