/*
 * Downloads a file over HTTP in the background, shows its progress in an ongoing notification and,
 * at 100 percent, opens the saved file with the package installer. onPreExecute builds the
 * notification on the UI thread before doInBackground runs doDownload. Each change of whole
 * percent is published and handled by updateProgress, which redraws the notification bar. A failed
 * download returns -1, and handleResult publishes that value so that the same updateProgress path
 * cancels the notification and shows a connection error toast.
 */
package com.zalbefen.mobileguard.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.TimeFomat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownLoadTask extends AsyncTask<String, Integer, Integer>
{
  private UpdateActivityOld activity;
  /**
   * A download folder at the root of external storage, ending in a slash so the file name can be
   * appended directly.
   */
  private String downloadDir;
  private File downloadFile;
  private String fileName;
  private Notification notification;
  /**
   * The same id is passed to notify and cancel, so each update replaces the one notification
   * instead of adding another.
   */
  int notificationId = 19172439;
  private NotificationManager notificationManager;
  private SharedPreferences preferences;
  private int totalSize;

  public DownLoadTask(UpdateActivityOld activity, int totalSize)
  {
    this.activity = activity;
    this.totalSize = totalSize;
    this.downloadDir = (Environment.getExternalStorageDirectory() + "/download/");
    this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
  }

  /**
   * Must run before any progress update, because updateProgress and notifyProgress use the manager
   * and notification it creates. The bar starts at 0 of 100, and tapping the notification opens
   * UpdateActivityOld.
   */
  private void initNotification()
  {
    this.notificationManager = ((NotificationManager)this.activity.getSystemService("notification"));
    this.notification = new Notification(R.mipmap.update_download_icon, this.activity.getString(R.string.Soft_Update_Downloading), System.currentTimeMillis());
    this.notification.contentView = new RemoteViews(this.activity.getPackageName(), R.layout.widget_progressbar_notification);
    this.notification.flags = Notification.FLAG_ONGOING_EVENT;
    this.notification.contentView.setProgressBar(R.id.update_download_progress, 100, 0, false);
    Intent intent = new Intent(this.activity, UpdateActivityOld.class);
    this.notification.contentIntent = PendingIntent.getActivity(this.activity, 0, intent, 0);
  }

  private void notifyProgress()
  {
    this.notificationManager.notify(this.notificationId, this.notification);
  }

  // Returns the last published progress, or -1 when the download failed
  protected Integer doDownload(String[] urls)
  {
    int lastProgress = 0;
    int progress = 0;
    InputStream inputStream = null;
    FileOutputStream outputStream = null;
    try
    {
      URL url = new URL(urls[0]);
      if (url != null)
      {
        // The file name is the text after the last '=' in the URL, so a URL ending in ?f=a.apk
        // saves download/a.apk; with no '=', the whole URL is used.
        this.fileName = urls[0].substring(1 + urls[0].lastIndexOf("="));
        this.downloadFile = new File(this.downloadDir + this.fileName);
      }
      HttpURLConnection connection = (HttpURLConnection)url.openConnection();
      connection.setConnectTimeout(15000);
      inputStream = connection.getInputStream();
      if (!this.downloadFile.getParentFile().exists())
        this.downloadFile.getParentFile().mkdirs();
      outputStream = new FileOutputStream(this.downloadFile);
      byte[] buffer = new byte[1024];
      int totalRead = 0;
      while (true)
      {
        int count = inputStream.read(buffer);
        if (count <= 0)
          break;
        outputStream.write(buffer, 0, count);
        totalRead += count;
        // Multiplying as a long before dividing avoids int overflow on large files; for example,
        // 51200 of 102400 bytes gives 5120000 / 102400 = 50.
        progress = (int) ((long) totalRead * 100 / this.totalSize);
        // Publishes only when the whole percent changes, so the notification is redrawn about once
        // per percent rather than once per 1 KB chunk.
        if (lastProgress != progress)
          publishProgress(new Integer[] { Integer.valueOf(progress) });
        lastProgress = progress;
      }
      outputStream.flush();
    }
    catch (MalformedURLException e)
    {
      LogUtil.logError(null, e);
      progress = -1;
    }
    catch (IOException e)
    {
      LogUtil.logError(null, e);
      progress = -1;
    }
    finally
    {
      try
      {
        inputStream.close();
        outputStream.close();
      }
      catch (Exception e)
      {
        LogUtil.logError(null, e);
      }
    }
    return Integer.valueOf(progress);
  }

  @Override
  protected Integer doInBackground(String... urls)
  {
    return doDownload(urls);
  }

  /**
   * A negative result goes through publishProgress so that updateProgress does the failure
   * handling. Success needs nothing here because reaching 100 was already handled while the
   * download ran.
   */
  protected void handleResult(Integer result)
  {
    if (result.intValue() < 0)
      publishProgress(new Integer[] { result });
    super.onPostExecute(result);
  }

  @Override
  protected void onPostExecute(Integer result)
  {
    handleResult(result);
  }

  @Override
  protected void onPreExecute()
  {
    initNotification();
    super.onPreExecute();
  }

  @Override
  protected void onProgressUpdate(Integer[] values)
  {
    updateProgress(values);
  }

  protected void updateProgress(Integer[] values)
  {
    super.onProgressUpdate(values);
    if (values[0].intValue() < 0)
    {
      this.notificationManager.cancel(this.notificationId);
      Toast.makeText(this.activity, this.activity.getString(R.string.Tip_Connection_Error), Toast.LENGTH_SHORT).show();
    }
    else
    {
      this.notification.contentView.setProgressBar(R.id.update_download_progress, 100, values[0].intValue(), false);
      notifyProgress();
      UpdateActivityOld.isDownloading = false;
      // At 100 percent, stores the end of the current day as show_next_time, removes the
      // notification and starts an ACTION_VIEW on the saved file with the APK MIME type, in a new
      // task.
      if (values[0].intValue() >= 100)
      {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("show_next_time", TimeFomat.getCurrentDate() + " 23:59:59").commit();
        this.notificationManager.cancel(this.notificationId);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(this.downloadFile), "application/vnd.android.package-archive");
        this.activity.startActivity(intent);
      }
    }
  }
}
