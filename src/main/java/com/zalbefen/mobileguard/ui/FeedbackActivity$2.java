/*
 * Handles the server reply to a feedback submission: it closes progress dialog 1, which was shown
 * before sending, shows a success or failure toast and finishes the activity.
 */
package com.zalbefen.mobileguard.ui;

import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;

import org.json.JSONException;

class FeedbackActivity$2
  implements NetworkAsyncTask.NetworkCallback
{
  final FeedbackActivity activity;

  FeedbackActivity$2(FeedbackActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(Object result)
  {
    this.activity.dismissDialog(1);
    // A null result skips the toast, but the activity still finishes. A reply that fails JSON
    // parsing counts as a failure.
    if (result != null)
    {
      boolean success;
      try
      {
        success = JsonParser.parseResultValue(result);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
        success = false;
      }
      if (success)
        Toast.makeText(this.activity, R.string.feedback_result_success, Toast.LENGTH_SHORT).show();
      else
        Toast.makeText(this.activity, R.string.feedback_result_failure, Toast.LENGTH_SHORT).show();
    }
    this.activity.finish();
  }
}
