package com.zalbefen.mobileguard.ui.applinmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.ServerAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app download page: a download link goes to the browser, or asks for one. */
@RunWith(RobolectricTestRunner.class)
public class AppDownloadTest {

    @Test
    public void downloadLinkOpensTheBrowserOrAsksForOne() {
        AppDownLoadMainActivity screen = Robolectric.buildActivity(AppDownLoadMainActivity.class).setup().get();
        WebView page = screen.findViewById(R.id.community_webView);
        WebViewClient client = shadowOf(page).getWebViewClient();
        String link = ServerAddress.of("http://203.0.113.10/AppClassification/wap/downloadinfo?appid=7");

        client.shouldOverrideUrlLoading(page, link);
        assertEquals("请先安装浏览器", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://")).addCategory(Intent.CATEGORY_BROWSABLE);
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(web, browser);
        client.shouldOverrideUrlLoading(page, link);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
    }
}
