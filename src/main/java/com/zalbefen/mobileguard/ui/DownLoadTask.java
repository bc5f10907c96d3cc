package com.zalbefen.mobileguard.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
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
  private String downloadDir;
  private File downloadFile;
  private String fileName;
  private Notification notification;
  int notificationId = 19172439;
  private NotificationManager notificationManager;
  private SharedPreferences preferences;
  private int totalSize;

  public DownLoadTask(UpdateActivityOld paramUpdateActivityOld, int paramInt)
  {
    this.activity = paramUpdateActivityOld;
    this.totalSize = paramInt;
    this.downloadDir = (Environment.getExternalStorageDirectory() + "/download/");
    this.preferences = PreferenceManager.getDefaultSharedPreferences(paramUpdateActivityOld);
  }

  private void initNotification()
  {
    UpdateActivityOld localUpdateActivityOld1 = this.activity;
    UpdateActivityOld localUpdateActivityOld2 = this.activity;
    this.notificationManager = ((NotificationManager)localUpdateActivityOld1.getSystemService("notification"));
    UpdateActivityOld localUpdateActivityOld3 = this.activity;
    this.notification = new Notification(R.mipmap.update_download_icon, localUpdateActivityOld3.getString(R.string.Soft_Update_Downloading), System.currentTimeMillis());
    this.notification.contentView = new RemoteViews(this.activity.getPackageName(), R.layout.widget_progressbar_notification);
    this.notification.flags = 2;
    this.notification.contentView.setProgressBar(R.id.update_download_progress, 100, 0, false);
    Intent localIntent = new Intent(this.activity, UpdateActivityOld.class);
    PendingIntent localPendingIntent = PendingIntent.getActivity(this.activity, 0, localIntent, 0);
    this.notification.contentIntent = localPendingIntent;
  }

  private void notifyProgress()
  {
    this.notificationManager.notify(this.notificationId, this.notification);
  }

  // Returns the last published progress, or -1 when the download failed
  protected Integer doDownload(String[] paramArrayOfString)
  {
    int lastProgress = 0;
    int progress = 0;
    InputStream localInputStream = null;
    FileOutputStream localFileOutputStream = null;
    try
    {
      URL localURL = new URL(paramArrayOfString[0]);
      if (localURL != null)
      {
        this.fileName = paramArrayOfString[0].substring(1 + paramArrayOfString[0].lastIndexOf("="));
        this.downloadFile = new File(this.downloadDir + this.fileName);
      }
      HttpURLConnection localHttpURLConnection = (HttpURLConnection)localURL.openConnection();
      localHttpURLConnection.setConnectTimeout(15000);
      localInputStream = localHttpURLConnection.getInputStream();
      if (!this.downloadFile.getParentFile().exists())
        this.downloadFile.getParentFile().mkdirs();
      localFileOutputStream = new FileOutputStream(this.downloadFile);
      byte[] buffer = new byte[1024];
      int totalRead = 0;
      while (true)
      {
        int count = localInputStream.read(buffer);
        if (count <= 0)
          break;
        localFileOutputStream.write(buffer, 0, count);
        totalRead += count;
        progress = (int) ((long) totalRead * 100 / this.totalSize);
        if (lastProgress != progress)
          publishProgress(new Integer[] { Integer.valueOf(progress) });
        lastProgress = progress;
      }
      localFileOutputStream.flush();
    }
    catch (MalformedURLException localMalformedURLException)
    {
      LogUtil.logError(null, localMalformedURLException);
      progress = -1;
    }
    catch (IOException localIOException)
    {
      LogUtil.logError(null, localIOException);
      progress = -1;
    }
    finally
    {
      try
      {
        localInputStream.close();
        localFileOutputStream.close();
      }
      catch (Exception localException)
      {
        LogUtil.logError(null, localException);
      }
    }
    return Integer.valueOf(progress);
  }

  @Override
  protected Integer doInBackground(String... paramArrayOfString)
  {
    return doDownload(paramArrayOfString);
  }

  protected void handleResult(Integer paramInteger)
  {
    if (paramInteger.intValue() < 0)
      publishProgress(new Integer[] { paramInteger });
    super.onPostExecute(paramInteger);
  }

  @Override
  protected void onPostExecute(Integer paramInteger)
  {
    handleResult(paramInteger);
  }

  @Override
  protected void onPreExecute()
  {
    initNotification();
    super.onPreExecute();
  }

  @Override
  protected void onProgressUpdate(Integer[] paramArrayOfInteger)
  {
    updateProgress(paramArrayOfInteger);
  }

  protected void updateProgress(Integer[] paramArrayOfInteger)
  {
    super.onProgressUpdate(paramArrayOfInteger);
    if (paramArrayOfInteger[0].intValue() < 0)
    {
      this.notificationManager.cancel(this.notificationId);
      Context localContext = this.activity;
      String str1 = this.activity.getString(R.string.Tip_Connection_Error);
      Toast.makeText(localContext, str1, Toast.LENGTH_SHORT).show();
    }
    else
    {
      this.notification.contentView.setProgressBar(R.id.update_download_progress, 100, paramArrayOfInteger[0].intValue(), false);
      notifyProgress();
      UpdateActivityOld.isDownloading = false;
      if (paramArrayOfInteger[0].intValue() >= 100)
      {
        SharedPreferences.Editor localEditor = this.preferences.edit();
        String str2 = TimeFomat.getCurrentDate();
        localEditor.putString("show_next_time", str2 + " 23:59:59").commit();
        this.notificationManager.cancel(this.notificationId);
        Intent localIntent = new Intent("android.intent.action.VIEW");
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri localUri = Uri.fromFile(this.downloadFile);
        localIntent.setDataAndType(localUri, "application/vnd.android.package-archive");
        this.activity.startActivity(localIntent);
      }
    }
  }
}
