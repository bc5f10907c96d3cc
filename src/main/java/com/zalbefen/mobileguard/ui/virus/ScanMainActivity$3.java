/*
 * Network callback that receives the response listing the virus database URLs, parses it and
 * starts a background task to download those URLs.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;

import java.util.List;

import mobile.security.utils.Log;

import org.json.JSONException;

class ScanMainActivity$3
    implements NetworkAsyncTask.NetworkCallback
{

    public void onResult(Object response)
    {
        // A null response skips both the parse and the download, but dialog 1 is still dismissed
        // below.
        if(response != null)
        {
            Log.debug("devlog", response.toString());
            try
            {
                List urllist = JsonParser.parseVirusUrlList(response);
                (new ScanMainActivity$VirusDBUpdateTask(activity, urllist, activity)).execute(new Void[0]);
            }
            catch(JSONException e)
            {
                // A parse failure shows the virusdatebase_highest message instead of starting a
                // download.
                Toast.makeText(activity, R.string.virusdatebase_highest, Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Dialog 1 is dismissed on every path, including null and unparseable responses.
        activity.dismissDialog(1);
    }

    ScanMainActivity$3(ScanMainActivity activity)
    {
        super();
        this.activity = activity;
    }

    ScanMainActivity activity;
}
