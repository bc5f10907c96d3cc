/*
 * Checks for an app update in the background. doInBackground posts the installed APK's MD5 and
 * version name, then stores the reply's URL, message and size in fields. On the main thread,
 * onPostExecute passes the result through publishProgress to handleProgress, which uses fileSize
 * to choose between the update dialog, a no-update message and a network-failure message. $1
 * handles the dialog's buttons, reading downloadUrl, fileSize, dialog and activity.
 */
package com.zalbefen.mobileguard.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.util.FileDigest;
import com.zalbefen.mobileguard.util.HttpUtil;
import com.zalbefen.mobileguard.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckUpdateTask
  extends AsyncTask<String, String, String>
{
  DialogFactory dialog;
  String downloadUrl;
  int fileSize;
  UpdateActivityOld activity;
  private String updateMessage;
  private JSONArray responseArray;
  
  public CheckUpdateTask(UpdateActivityOld activity)
  {
    this.activity = activity;
    // A size of -1 marks failure. It stays -1 if the request throws or returns no array, and
    // handleProgress then shows the network-failure message.
    this.fileSize = -1;
  }
  
  View.OnClickListener clickListener = new CheckUpdateTask$1(this);
  
  private void showUpdateDialog(String message)
  {
    Log.i("i", Thread.currentThread().getName());
    this.dialog = new DialogFactory(this.activity);
    this.dialog.setTitle(this.activity.getString(R.string.app_name) + "升级提示！");
    this.dialog.setMessage(message);
    this.dialog.setButtonText(R.id.dialog_left_button, R.string.yes_btn);
    this.dialog.setButtonText(R.id.dialog_right_button, R.string.no_btn);
    this.dialog.setButtonListener(R.id.dialog_left_button, this.clickListener);
    this.dialog.setButtonListener(R.id.dialog_right_button, this.clickListener);
    this.dialog.show();
  }
  
  protected String checkVersion(String... params)
  {
    try
    {
      HttpUtil httpUtil = HttpUtil.getInstance();
      JSONArray jsonArray = new JSONArray();
      JSONObject jsonObject = new JSONObject();
      PackageManager pManager = this.activity.getPackageManager();
      ApplicationInfo appInfo = pManager.getApplicationInfo(this.activity.getPackageName(), PackageManager.GET_META_DATA);
      PackageInfo pInfo = pManager.getPackageInfo(this.activity.getPackageName(), 0);
      // The upper-cased MD5 of the installed APK file at sourceDir and the version name form the
      // single request object.
      jsonObject.put("MD5", FileDigest.fileMd5(appInfo.sourceDir).toUpperCase());
      jsonObject.put("Version", pInfo.versionName);
      jsonArray.put(jsonObject);
      this.responseArray = httpUtil.executeJsonArray(httpUtil.buildEventPostArray(this.activity.getApplicationContext(), 23, jsonArray));
      if (this.responseArray == null) {
        this.downloadUrl = null;
      } else {
        // Only the first object in the reply is read.
        JSONObject result = this.responseArray.getJSONObject(0);
        LogUtil.e("Moss", "result-shenji-" + result.toString());
        try
        {
          this.downloadUrl = result.getString("URL");
          this.updateMessage = result.getString("Msg");
          this.fileSize = result.getInt("Size");
          LogUtil.e("Moss", "actualSize-shenji--" + this.fileSize);
          // A negative size is clamped to 0, so handleProgress reports that no update is needed
          // rather than a network failure.
          if (this.fileSize < 0) {
            this.fileSize = 0;
          }
        }
        catch (Exception ex)
        {
          // A reply missing URL, Msg or Size also ends with size 0, the no-update case.
          this.downloadUrl = null;
          this.fileSize = 0;
        }
      }
    }
    catch (Exception e)
    {
      LogUtil.logException(null, e);
      // Any other failure stores "netError" with size -1, and size -1 alone selects the failure
      // message in handleProgress.
      this.downloadUrl = "netError";
      this.fileSize = -1;
    }
    finally
    {
      return this.downloadUrl;
    }
   
  }
  
  protected void publishResult(String result)
  {
    // Publishes exactly when the activity is not destroyed, whatever isAutoUpdate holds. For
    // example, auto true and not destroyed takes the else branch, auto false and not destroyed
    // takes the inner if, and when destroyed neither branch publishes.
    if ((!UpdateActivityOld.isAutoUpdate) || (UpdateActivityOld.isDestroyed)) {
      if ((!UpdateActivityOld.isAutoUpdate) && (!UpdateActivityOld.isDestroyed)) {
        publishProgress(new String[] { result });
      }
    } else {
      publishProgress(new String[] { result });
    }
    super.onPostExecute(result);
  }
  
  protected void handleProgress(String... values)
  {
    // The order of checks matters: a URL with a size above 0 wins. For example, Size 2048 shows
    // the dialog, Size 0 shows the no-update message, and size -1 shows the network failure.
    if ((this.downloadUrl != null) && (this.fileSize > 0))
    {
      UpdateActivityOld.dismissProgress(this.activity, "");
      showUpdateDialog(this.updateMessage);
    }
    else if (this.fileSize == 0)
    {
      UpdateActivityOld.showMessageAndDismiss(this.activity, this.activity.getString(R.string.update_no_need_upgrade));
    }
    else if (this.fileSize < 0)
    {
      super.onProgressUpdate(values);
      UpdateActivityOld.showMessageAndDismiss(this.activity, this.activity.getString(R.string.update_failed_net));
    }
  }
  
  protected String doInBackground(String... params)
  {
    return checkVersion(params);
  }
  
  protected void onPostExecute(String result)
  {
    publishResult(result);
  }
  
  protected void onProgressUpdate(String... values)
  {
    handleProgress(values);
  }
}
