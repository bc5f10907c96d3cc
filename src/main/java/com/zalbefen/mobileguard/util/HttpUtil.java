/*
 * Sends Base64-wrapped JSON to one server endpoint as a URL-encoded form field, decodes the Base64
 * JSON replies, and reports the device's connection state. Only the request builders
 * (createPostRequest, buildEventPost, buildEventPostArray) call initClient, which creates the
 * shared HttpClient. A builder must therefore run before executeJsonArray or executeForString.
 * requestJsonArray and requestJsonObject run both steps themselves. A static networkError flag
 * records whether the last JSON exchange failed; buildEventPostArray reads it to decide whether to
 * start its background tasks. executeJsonArray can raise an update notification, at most once a
 * day, from a "NewVersion" reply.
 */
package com.zalbefen.mobileguard.util;

import com.zalbefen.mobileguard.communicate.ServerAddress;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.zalbefen.mobileguard.AppNotification;
import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.communicate.Base64;
import com.zalbefen.mobileguard.ui.UpdateActivityOld;

import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class HttpUtil {
	/**
	 * Shared by every caller. The JSON-returning methods set it to true when they throw and to
	 * false when they complete. While it is true, buildEventPostArray skips starting TransferTask
	 * and NetWorkTask.
	 */
	private static boolean networkError = false;
	private HttpParams httpParams;
	/**
	 * Null until the first builder call; each builder replaces it with a new client that has
	 * 30-second timeouts.
	 */
	private HttpClient httpClient;
	private static HttpUtil instance = null;

	private HttpUtil() {
	}

	/**
	 * Created lazily on the first call and reused after that; the constructor is private, so this
	 * is the only way to get an instance.
	 */
	public static HttpUtil getInstance() {
		if (instance == null) {
			instance = new HttpUtil();
		}
		return instance;
	}

	/**
	 * After a notice, the stored "show_next_time" gate moves to 23:59:59 of the current day, so
	 * later replies that day fail the now.after check. With no stored gate the default is 00:00:01
	 * today. A missing key, bad JSON or a stored time that will not parse is swallowed, and
	 * nothing is shown.
	 */
	private void showUpdateNotice(JSONObject update) {
		String url;
		int size;
		try {
			Context context = SecurityApplication.getAppContext();
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date now = new Date(System.currentTimeMillis());
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.DAY_OF_MONTH, -7);
			// The default and the stored gate are both parsed with dateFormat, so their date part
			// must match its pattern, or the exception path skips the notice.
			String defaultTime = TimeFomat.getCurrentDate()+" 00:00:01";
			String nextTimeText = preferences.getString("show_next_time", defaultTime);
			Date nextTime = null;
			nextTime = dateFormat.parse(nextTimeText);
			if (now.after(nextTime)) {
				url = update.getString("URL");
				size = update.getInt("Size");
				// A negative size is clamped to 0, which then fails the size > 0 test, so a zero
				// or negative size never notifies.
				if (size < 0) {
					size = 0;
				}
				if (url != null && size > 0) {
					Intent intent = new Intent(context, UpdateActivityOld.class);
					intent.setAction("autoupdate");
					AppNotification.showNotification(	context, 
											intent, 
											SecurityApplication.getAppContext().getString(R.string.app_icon_update_recv_message_title), 
											"发现可更新的版本，点击查看详情", 
											R.drawable.msg_appupdate);
					// Storing the end of today is what suppresses repeat notices until the next
					// day; commit writes synchronously.
					preferences.edit()
										.putString(	"show_next_time", 
														TimeFomat.getCurrentDate() + " 23:59:59").commit();
				}
			}
		} catch (Exception e) {
			// 出错时不提示更新
		}
	}

	/**
	 * 适用于所有网络
	 */
	public static boolean isNetworkAvailable(Context context) {
		// Looks only at the currently active network, of any type; no active network yields false.
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * 初始化httpclient
	 */
	private void initClient() {
		httpParams = new BasicHttpParams();
		// Both limits are 30000 ms: one for opening the connection, one for waiting on socket
		// data.
		HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
		HttpConnectionParams.setSoTimeout(httpParams, 30000);
		httpClient = new DefaultHttpClient(httpParams);
	}

	/**
	 * 适用于GPRS接入
	 */

	public static boolean isMobileConnected(Context context) {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Checks the mobile network specifically, so it can be false while Wi-Fi carries traffic;
		// a null result counts as not connected.
		NetworkInfo mMobileNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		return mMobileNetworkInfo != null && mMobileNetworkInfo.isConnected();
	}

	/**
	 * 适用于WIFI接入
	 */

	public static boolean isWifiConnected(Context context) {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Same check as the mobile one, but for Wi-Fi; a null result counts as not connected.
		NetworkInfo mWiFiNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return mWiFiNetworkInfo != null && mWiFiNetworkInfo.isConnected();
	}

	/**
	 * Also rebuilds the shared client. It then sends postString as-is, Base64-encoded as UTF-8, in
	 * the form field jsonStringAndroid, with no device envelope. Returns null if any step throws.
	 */
	public HttpPost createPostRequest(String postString) {
		HttpPost httpPost = null;
		try {
			initClient();
			httpPost = new HttpPost(ServerAddress.of("http://mobileguard.example:10453/MobileSecurityManager/Cloud/getAndroidResult"));
			HttpParams params = new BasicHttpParams();
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			postString = Base64.encodeString(postString, "utf-8");
			BasicNameValuePair nv = new BasicNameValuePair("jsonStringAndroid", postString);
			nvps.add(nv);
			httpPost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			httpPost.setParams(params);
		} catch (Exception e) {
			LogUtil.logException(null, e);
			httpPost = null;
		}
		return httpPost;
	}

	/**
	 * 向云端发送和接收事件
	 */
	@SuppressWarnings("static-access")
	public JSONArray requestJsonArray(Context context, int UUID, JSONArray methodArray) {
		// Builds the event request, which also rebuilds the client, and sends it. The reply must
		// decode from Base64 into a JSON object whose "Message-body" string holds a JSON array.
		// Returns that array, or null with networkError set on any failure.
		JSONArray jsonSetArray = null;
		HttpPost eventPost = buildEventPostArray(context, UUID, methodArray);
		try {
			HttpResponse response = httpClient.execute(eventPost);
			HttpEntity entity = response.getEntity();
			// The body is read into text before consumeContent releases the entity's stream.
			String responseText = EntityUtils.toString(entity);
			if (entity != null) {
				entity.consumeContent();
			}
			LogUtil.debug("httpRequest", responseText);
			// The reply is logged both raw and decoded, under the same tag.
			responseText = Base64.decodeString(responseText);
			LogUtil.debug("httpRequest", responseText);
			JSONObject setObject = new JSONObject(responseText);

			if (setObject != null) {
				responseText = setObject.getString("Message-body");
				jsonSetArray = new JSONArray(responseText);
			}
			networkError = false;

		} catch (UnknownHostException uhe) {
			LogUtil.logException(null, uhe);
			networkError = true;
		} catch (ClientProtocolException cpe) {
			LogUtil.logException(null, cpe);
			networkError = true;
		} catch (Exception e) {
			networkError = true;
			LogUtil.logException(null, e);
		}
		return jsonSetArray;
	}

	/**
	 * 向云端发送和接收事件
	 */
	@SuppressWarnings("static-access")
	public JSONArray requestJsonObject(Context context, int UUID, JSONObject methodObject) {
		// Same exchange as requestJsonArray, but built by buildEventPost, so it sends a single
		// JSON object as Message-body and starts no background tasks. The reply is still returned
		// as an array.
		String responseText = null;
		JSONObject setObject = null;
		JSONArray jsonSetArray = null;
		HttpPost eventPost = buildEventPost(context, UUID, methodObject);
		try {
			HttpResponse response = httpClient.execute(eventPost);
			HttpEntity entity = response.getEntity();
			responseText = EntityUtils.toString(entity);
			if (entity != null) {
				entity.consumeContent();
			}
			responseText = Base64.decodeString(responseText);
			setObject = new JSONObject(responseText);
			if (setObject != null) {
				responseText = setObject.getString("Message-body");
				jsonSetArray = new JSONArray(responseText);
			}
			networkError = false;
		} catch (UnknownHostException uhe) {
			LogUtil.logException(null, uhe);
			networkError = true;
		} catch (ClientProtocolException cpe) {
			LogUtil.logException(null, cpe);
			networkError = true;
		} catch (Exception e) {

			networkError = true;
			LogUtil.logException(null, e);
		}
		return jsonSetArray;

	}

	/**
	 * 发送一个请求
	 */
	public JSONArray executeJsonArray(HttpPost postRequest) {
		// Runs an already built request on the current shared client. "Message-body" is optional
		// here: a reply without it returns null yet still clears networkError. A "NewVersion"
		// string that holds a JSON object goes to showUpdateNotice.
		JSONArray jsonSetArray = null;
		try {
			HttpResponse response = null;
			response = httpClient.execute(postRequest);
			HttpEntity entity = response.getEntity();
			String responseText = null;
			responseText = EntityUtils.toString(entity);
			if (entity != null) {
				entity.consumeContent();
			}
			responseText = Base64.decodeString(responseText);
			JSONObject setObject = new JSONObject(responseText);
			if (setObject != null) {
				if (setObject.has("Message-body")) {
					responseText = setObject.getString("Message-body");
					jsonSetArray = new JSONArray(responseText);
				}
				if (setObject.has("NewVersion")) {
					responseText = setObject.getString("NewVersion");
					JSONObject update = new JSONObject(responseText);
					if (update != null) {
						showUpdateNotice(update);
					}
				}
				networkError = false;
			}
		} catch (UnknownHostException uhe) {
			LogUtil.logException(null, uhe);
			networkError = true;
		} catch (ClientProtocolException cpe) {
			LogUtil.logException(null, cpe);
			networkError = true;
		} catch (Exception e) {
			LogUtil.logException(null, e);
			networkError = true;
		}
		return jsonSetArray;
	}

	/**
	 * 发送一个请求
	 */
	public String executeForString(HttpPost postRequest) {
		// Returns the decoded body without parsing it and never touches networkError. If decoding
		// throws, the undecoded text is returned; if execution throws, null is returned.
		String responseText = null;
		try {
			HttpResponse response = null;
			response = httpClient.execute(postRequest);
			HttpEntity entity = response.getEntity();
			responseText = EntityUtils.toString(entity);
			if (entity != null) {
				entity.consumeContent();
			}
			responseText = Base64.decodeString(responseText);
		} catch (Exception e) {
			LogUtil.logException(null, e);
		}
		return responseText;
	}

	/**
	 * 根据事件建立一个json格式的post请求
	 */
	public HttpPost buildEventPostArray(Context context, int UUID, JSONArray methodArray) {
		// Wraps methodArray in an envelope with a fixed "Message" value, subscriber and device
		// ids, UUID and app version name, then Base64-encodes the whole JSON text into
		// jsonStringAndroid. A null methodArray leaves Message-body out, because putOpt skips
		// null. Returns null if any step throws, including the package lookup.
		HttpPost httpPost = null;
		try {
			initClient();
			SystemManager sManager = SystemManager.getInstance(context);
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			httpPost = new HttpPost(ServerAddress.of("http://mobileguard.example:10453/MobileSecurityManager/Cloud/getAndroidResult"));
			HttpParams params = new BasicHttpParams();
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			JSONObject postObject = new JSONObject();

			postObject.put("Message", "event");
			postObject.put("IMSI", sManager.getSubscriberId());
			postObject.put("IMEI", sManager.getDeviceId());
			postObject.put("UUID", UUID);
			postObject.put("VersionName", packageInfo.versionName);
			postObject.putOpt("Message-body", methodArray);

			BasicNameValuePair nv = new BasicNameValuePair("jsonStringAndroid",
					Base64.encodeString(postObject.toString(), "utf-8"));
			nvps.add(nv);
			httpPost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			httpPost.setParams(params);
			// 上次请求未出错时，同时启动传输任务和网络任务
			if (!networkError) {
				// The tasks start while the request is built, before it is sent, so the flag
				// reflects the previous exchange.
				new TransferTask(context, null, true).execute();
				new NetWorkTask(context).execute();
			}
		} catch (Exception e) {
			LogUtil.logException(null, e);
			httpPost = null;
		}
		return httpPost;
	}

	/**
	 * 根据事件建立一个json格式的post请求
	 */
	public HttpPost buildEventPost(Context context, int UUID, JSONObject methodObject) {
		// Builds the same envelope as buildEventPostArray with a single object as Message-body,
		// but starts no background task.
		HttpPost httpPost = null;
		try {
			initClient();
			SystemManager sManager = SystemManager.getInstance(context);
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			httpPost = new HttpPost(ServerAddress.of("http://mobileguard.example:10453/MobileSecurityManager/Cloud/getAndroidResult"));
			HttpParams params = new BasicHttpParams();
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			JSONObject postObject = new JSONObject();

			postObject.put("Message", "event");
			postObject.put("IMSI", sManager.getSubscriberId());
			postObject.put("IMEI", sManager.getDeviceId());
			postObject.put("UUID", UUID);
			postObject.put("VersionName", packageInfo.versionName);
			postObject.putOpt("Message-body", methodObject);

			BasicNameValuePair nv = new BasicNameValuePair("jsonStringAndroid",
					Base64.encodeString(postObject.toString(), "utf-8"));
			nvps.add(nv);
			httpPost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			httpPost.setParams(params);
		} catch (Exception e) {
			LogUtil.logException(null, e);
			httpPost = null;
		}
		return httpPost;
	}

}
