/*
 * Background task that downloads sample hash lists from a list of URLs and saves each line into
 * the scan database. onPreExecute shows dialog 2 on the UI thread. doInBackground fetches every
 * URL in turn, and onPostExecute then dismisses that dialog and shows a success toast.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.db.virus.EScanData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

class ScanMainActivity$VirusDBUpdateTask extends AsyncTask
{

    // Downloads each URL and stores every line of the response as a sample hash.
    protected Void downloadVirusDb(Void params[])
    {
        // Each URL is handled on its own: a malformed URL or an I/O error is printed and the loop
        // moves on to the next one, so one failure does not stop the rest.
        for (Iterator iterator = urls.iterator(); iterator.hasNext();) {
            String url = (String)iterator.next();
            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection)(new URL(url)).openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setConnectTimeout(15000);
                int responseCode = urlConnection.getResponseCode();
                // Any response other than 200 is skipped and nothing is saved for that URL.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader responseBuffer = new BufferedReader(
                            new InputStreamReader(urlConnection.getInputStream()));
                    try {
                        String line = "";
                        while ((line = responseBuffer.readLine()) != null) {
                            // Each line is saved exactly as read, one call per line, empty lines
                            // included.
                            db.saveSampleMd5(line);
                        }
                    } finally {
                        responseBuffer.close();
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The connection is closed in finally, so it is closed after errors as well as
                // after success.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }
        return null;
    }

    protected void onUpdateFinished(Void result)
    {
        super.onPostExecute(result);
        activity.dismissDialog(2);
        Toast.makeText(context, R.string.update_virusdatebase_success, Toast.LENGTH_SHORT).show();
    }

    protected Object doInBackground(Object params[])
    {
        return downloadVirusDb((Void[])params);
    }

    protected void onPostExecute(Object result)
    {
        onUpdateFinished((Void)result);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
        activity.showDialog(2);
    }

    private Context context;
    private EScanData db;
    private List urls;
    final ScanMainActivity activity;

    public ScanMainActivity$VirusDBUpdateTask(ScanMainActivity activity, List urls, Context context)
    {
        super();
        this.activity = activity;
        this.urls = urls;
        // The database helper is built from the passed context, which the network callback passes
        // as the activity itself.
        db = new EScanData(context);
        this.context = context;
    }
}
