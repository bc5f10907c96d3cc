package com.zalbefen.mobileguard.ui.cloudanalysis;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalbefen.mobileguard.module.pandora.SmsEntry;

class SmsLogActivity$2
  implements AdapterView.OnItemClickListener
{
  final SmsLogActivity activity;

  SmsLogActivity$2(SmsLogActivity paramSmsLogActivity)
  {
    this.activity = paramSmsLogActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent();
    // The position maps directly into entries because the adapter shows that same list with no
    // header rows.
    SmsEntry localSmsEntry = (SmsEntry)this.activity.entries.get(paramInt);
    localIntent.putExtra("number", localSmsEntry.getBody());
    // -1 is RESULT_OK, and the entry's body value goes back under the key "number".
    this.activity.setResult(-1, localIntent);
    this.activity.finish();
  }
}
