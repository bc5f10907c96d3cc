/*
 * Item click listener for SmsLogActivity: a tap reads the SmsEntry at the tapped position, puts
 * its body in a result intent, sets RESULT_OK and finishes the activity.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalbefen.mobileguard.module.pandora.SmsEntry;

class SmsLogActivity$2
  implements AdapterView.OnItemClickListener
{
  final SmsLogActivity activity;

  SmsLogActivity$2(SmsLogActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent();
    // The position indexes the activity's entries list directly, so that list must hold the same
    // items in the same order as the adapter shows.
    intent.putExtra("number", ((SmsEntry)this.activity.entries.get(position)).getBody());
    // The entry's body value goes back under the key "number".
    this.activity.setResult(Activity.RESULT_OK, intent);
    this.activity.finish();
  }
}
