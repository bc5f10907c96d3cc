/*
 * Builds the request strings sent by the app's network calls, one public static builder per
 * request kind. Most builders put the device IMSI and IMEI from SystemManager and a numeric "UUID"
 * request code into a JSONObject. They then add request fields, either as top-level keys or under
 * "Message-body", usually as an array and in a few cases as an object. The JSON text is then
 * returned through Base64.encodeString with charset "utf-8". buildRegisterArguments and
 * buildSharedInternetArguments instead run the JSON bytes through AesUtil.encrypt and
 * Base64.encode, and the SMS upload encrypts only its record list with DESUtil under a key made
 * per call. No field holds state, so the builders are independent and can be called in any order.
 */
package com.zalbefen.mobileguard.communicate;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.module.web.MessageReport;
import com.zalbefen.mobileguard.module.web.NumberReport;
import com.zalbefen.mobileguard.ui.login.util.AesUtil;
import com.zalbefen.mobileguard.util.DESUtil;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.RandomUtil;
import com.zalbefen.mobileguard.util.SystemManager;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder of static builders only; each call creates its own JSONObject and JSONArray instances, so
 * nothing built for one request is shared with another.
 */
public class NetworkArgumentsUtils {

	/**
	 * 仅包含设备标识的请求 152
	 * 
	 * @param context
	 * @return
	 * @throws JSONException
	 */
	public static String buildIdentityArguments(Context context,
			NetworkAsyncTask.NetworkCallback callback) throws JSONException {
		// The payload is only the three identity keys, with UUID 152 and no "Message-body";
		// buildPhoneTypeArguments reuses 152 but adds "phone" and "type".
		JSONObject object = new JSONObject();
		object.put("IMSI", SystemManager.getImsi(context));
		object.put("IMEI", SystemManager.getImei(context));
		object.put("UUID",
				152);
		// JSONObject.toString gives compact JSON text, which Base64.encodeString receives together
		// with the charset name "utf-8".
		return Base64.encodeString(object.toString(),
				"utf-8");
	}
	
	/**
	 * Has the same shape as buildBaseArguments (UUID 153) plus a top-level "phone" key, with no
	 * "Message-body" array.
	 */
	public static String buildPhoneArguments(Context context,String phone,
			NetworkAsyncTask.NetworkCallback callback) throws JSONException {
		JSONObject object = new JSONObject();
		object.put("IMSI", SystemManager.getImsi(context));
		object.put("IMEI", SystemManager.getImei(context));
		object.put("UUID",
				153);
		// With org.json, putting a null value removes the key, so a null phone yields a payload
		// with no "phone" field at all rather than a JSON null.
		object.put("phone", phone);
		return Base64.encodeString(object.toString(),
				"utf-8");
	}


	/**
	 * 加入黑名单 57
	 * 
	 * @param context
	 * @return
	 * @throws JSONException
	 */
	public static String buildFriendCheckArguments(Context context,
			String user, int isFriend) throws JSONException {
		JSONObject object = new JSONObject();
		object.put("IMSI", SystemManager.getImsi(context));
		object.put("IMEI", SystemManager.getImei(context));
		object.put("UUID", 57);

		// "Message-body" is a one-element array holding the number under "PhoneNo" and the
		// caller's int under "IsFriends", sent unchanged.
		JSONArray array = new JSONArray();
		JSONObject obj = new JSONObject();
		obj.put("PhoneNo", user);
		obj.put("IsFriends", isFriend);
		array.put(obj);
		object.put("Message-body", array);
		return Base64.encodeString(object.toString(),
				"utf-8");
	}

	/**
	 * 获取基本的JSON值
	 * 
	 * @param context
	 * @return
	 * @throws JSONException
	 */
	public static String buildBaseArguments(Context context)
			throws JSONException {
		// Uses the same three keys as buildIdentityArguments but with UUID 153;
		// buildPhoneArguments extends exactly this shape with "phone".
		JSONObject object = new JSONObject();
		object.put("IMSI", SystemManager.getImsi(context));
		object.put("IMEI", SystemManager.getImei(context));
		object.put("UUID", 153);
        return Base64.encodeString(object.toString(),
                "utf-8");
	}

	// 设备信息 (DeviceInfo)
	public static String buildDeviceInfoArguments(Context context)
			throws PackageManager.NameNotFoundException, JSONException {
		// "IMSI":120120121232 //IMSI
		// "IMEI":99867235162 //IMEI
		// "UUID":116 //唯一标识
		// "version_name":”2.0” //程序版本号
		// "system_version":”2.2” //Android版本号
		// "phone_model":”HTC G7” //手机型号
		JSONObject object = new JSONObject();
		// The throws clause declares PackageManager.NameNotFoundException, so a package lookup
		// failure raised while reading the version name reaches the caller instead of producing a
		// partial payload.
		object.put("IMSI", SystemManager.getImsi(context));
		object.put("IMEI", SystemManager.getImei(context));
		object.put("UUID",
				116);
		object.put("version_name", SystemManager.getAppVersionName(context));
		object.put("system_version", SystemManager.getOsRelease());
		// "phone_model" comes from SystemManager.getBuildBrandInfo(context), while the network
		// speed builders read android.os.Build.MODEL directly for "mobiletype".
		object.put("phone_model", SystemManager.getBuildBrandInfo(context));
		return Base64.encodeString(object.toString(),
				"utf-8");
	}

	// 功能记录
	public static String buildFunctionRecordArguments(Context context,
			List<FunctionRecordItem> records) throws JSONException {
		// "IMSI":120120121232
		// "IMEI":99867235162
		// "UUID":84
		// "Message-body":[{
		// "Func":1
		// "Time":”2011-11-11 11:11:11”
		// },{
		// "Func":2
		// "Time":”2011-11-11 11:11:11”}]
		JSONObject object = new JSONObject();
		object.put("IMSI", SystemManager.getImsi(context));
		object.put("IMEI", SystemManager.getImei(context));
		object.put("UUID",
				84);
		JSONArray array = new JSONArray();

		// Writes one object per record at index i, so array order follows list order; an empty
		// list sends "Message-body":[] and a null list throws NullPointerException at
		// records.size().
		for (int i = 0; i < records.size(); i++) {
			JSONObject obj = new JSONObject();
			FunctionRecordItem item = records.get(i);
			// item.time is put as it is, with no date formatting here, unlike
			// buildMessageReportArguments and buildSmsHistoryArguments, which format epoch values
			// with SimpleDateFormat.
			obj.put("Func", item.type);
			obj.put("Time", item.time);
			array.put(i, obj);
		}
		object.put("Message-body", array);
		return Base64.encodeString(object.toString(),
				"utf-8");
	}

	// 商品信息
	public static String buildServiceProductArguments(Context context,
			String phone, String isVac, String productId, String spid,
			String spProductId, String specId, String spNumber, String type,
			String cancelTag) throws JSONException {		
		JSONObject object = new JSONObject();
		object.put("IMSI", SystemManager.getImsi(context));
		object.put("IMEI", SystemManager.getImei(context));
		object.put("UUID",
				148);
		// All nine caller strings go into one body entry under server key names that differ from
		// the parameter names: productId→"ProductID", specId→"SPEC_ProductID", type→"ServiceType".
		JSONArray array = new JSONArray();
		JSONObject item = new JSONObject();
		item.put("phone", phone);
		item.put("isVac", isVac);
		item.put("ProductID", productId);
		item.put("SPID", spid);
		item.put("SP_ProductID", spProductId);
		item.put("SPEC_ProductID", specId);
		item.put("SpNumber", spNumber);
		item.put("ServiceType", type);
		item.put("CancelTag", cancelTag);
		array.put(item);

		object.put("Message-body", array);
		return Base64.encodeString(object.toString(),
				"utf-8");
	}

	// 检查更新
	public static String buildUpgradeArguments(Context context)
			throws PackageManager.NameNotFoundException, JSONException {
		// "IMSI":120120121232
		// "IMEI":99867235162
		// "UUID":23
		// "Message-body":[{
		// "Version":”2.0”
		// }]
		JSONObject object = new JSONObject();
		object.put("IMSI", SystemManager.getImsi(context));
		object.put("IMEI", SystemManager.getImei(context));
		object.put("UUID", 23);
		// The single body entry holds the installed version name, an empty "MD5" string and a
		// fixed integer "Type" of 1.
		JSONArray array = new JSONArray();

		JSONObject item = new JSONObject();
		item.put("Version", SystemManager.getAppVersionName(context));
		item.put("MD5","");
		item.put("Type", 1);
		array.put(item);

		object.put("Message-body", array);
		// Logs the unencoded JSON at error level through LogUtil before it is encoded and
		// returned.
		LogUtil.e("Lee","shengji--object--"+object.toString());
		return Base64.encodeString(object.toString(),
				"utf-8");
	}

	/**
	 * 反馈信息建立 22
	 * 
	 * @param context
	 * @param content
	 * @return
	 * @throws JSONException
	 */
	public static String buildFeedbackArguments(Context context,
			String content, String user) throws JSONException {
		JSONObject object = new JSONObject();
		object.put("IMSI", SystemManager.getImsi(context));
		object.put("IMEI", SystemManager.getImei(context));
		object.put("UUID", 22);
		JSONArray array = new JSONArray();

		// The user argument is stored under the "Email" key next to the feedback text in
		// "Message".
		JSONObject item = new JSONObject();
		item.put("Message", content);
		item.put("Email", user);
		array.put(item);

		object.put("Message-body", array);
		return Base64.encodeString(object.toString(),
				"utf-8");
	}

	/**
	 * 手机号注册
	 * 
	 * @param context
	 * @param phone
	 * @return
	 * @throws NameNotFoundException
	 * @throws JSONException
	 */
	public static String buildRegisterArguments(Context context,
			String phone, String pwd, String question, String answer)
			throws PackageManager.NameNotFoundException, JSONException {
		// Reads the version name straight from PackageManager rather than through SystemManager;
		// getPackageInfo throws NameNotFoundException when the package name is unknown, and that
		// exception propagates.
		String versionName = context.getPackageManager().getPackageInfo(
				context.getPackageName(), 0).versionName;
		
		// This payload carries IMSI but no IMEI, and the phone number fills both "phone" and
		// "user"; "System" is the fixed string "android".
		JSONObject object = new JSONObject();
		object.put("IMSI", SystemManager.getImsi(context));
		object.put("UUID",
				133);
		object.put("phone",
				phone);
		object.put("user",
				phone);
		object.put("password",
				pwd);
		object.put("question", question);
		object.put("answer", answer);
		object.put("System",
				"android");
		object.put("Version", versionName);

        // String.getBytes() uses the platform default charset (UTF-8 on Android); the AES output
        // bytes are passed to Base64.encode, and that result is turned into a String with the
        // default charset.
        byte[] encodeArgument = AesUtil.encrypt(
                    object.toString().getBytes());
            return new String(Base64.encode(encodeArgument));
	}
	
	/**
	 * 消息内容 155
	 * @param context 上下文
	 * @param message 消息
	 * @return
	 * @throws JSONException
	 */
	public static String buildMessageArguments(Context context, String message)
			throws JSONException {
		JSONObject object = new JSONObject();
		object.put("IMSI", SystemManager.getImsi(context));
		object.put("IMEI", SystemManager.getImei(context));
		object.put("UUID",155);

		// Here "Message-body" is a single JSON object, not an array as in most other builders, so
		// the receiving side must read an object for UUID 155.
		JSONObject item = new JSONObject();
		item.put("Message", message);
		object.put("Message-body", item);
        LogUtil.e("Lee", "object.toString()--155--" + object.toString());

		return Base64.encodeString(object.toString(),
				"utf-8");
	}
	
	/**
	 * 号码查询 151
	 * @param context 上下文
	 * @return
	 * @throws JSONException
	 */
	public static String buildPhoneLookupArguments(Context context,String phone)
			throws JSONException {
		JSONObject object = new JSONObject();
		object.put("IMSI", SystemManager.getImsi(context));
		object.put("IMEI", SystemManager.getImei(context));
		object.put("UUID",151);

		// array.put(0, item) on an empty JSONArray sets index 0, which gives the same one-element
		// array as a plain append.
		JSONArray array = new JSONArray();
		JSONObject item = new JSONObject();
		item.put("phone", phone);
		array.put(0, item);
		object.put("Message-body", array);

		return Base64.encodeString(object.toString(),
				"utf-8");
	}

	/**
	 * 加密后上传的号码请求 162
	 * @param context 上下文
	 * @param phone 手机号
	 * @return
	 * @throws JSONException
	 */
	public static String buildSharedInternetArguments(Context context, String phone,
			NetworkAsyncTastForUser.NetworkCallback networkCallback)
			throws JSONException {
		JSONObject object = new JSONObject();
		object.put("IMSI", SystemManager.getImsi(context));
		object.put("IMEI", SystemManager.getImei(context));
		object.put("UUID", 162);

		// The body has the same shape as the 151 phone lookup, but uses UUID 162 and the encrypted
		// encoding of buildRegisterArguments instead of Base64.encodeString.
		JSONArray array = new JSONArray();
		JSONObject item = new JSONObject();
		item.put("phone", phone);
		array.put(0, item);
		object.put("Message-body", array);
		LogUtil.e("Lee", "sharedInternetArgument--" + object.toString());

		// The whole JSON, identity fields included, is encrypted; the returned text is
		// Base64.encode applied to the AesUtil.encrypt output, not the encodeString form.
		byte[] encodeArgument = AesUtil.encrypt(
				object.toString().getBytes());
		return new String(Base64.encode(encodeArgument));
	}
		
	/**
	 * 求助平台移动位置 79
	 * 
	 * @param context
	 * @param mobile
	 * @return
	 * @throws JSONException
	 */
	public static String buildMobileArguments(Context context,
			String mobile, NetworkAsyncTask.NetworkCallback networkCallback)
			throws JSONException {
		JSONObject object = new JSONObject();
		object.put("IMSI", SystemManager.getImsi(context));
		object.put("IMEI", SystemManager.getImei(context));
		object.put("UUID", 79);

		JSONArray array = new JSONArray();
		JSONObject item = new JSONObject();
		// The key is "Mobile" with a capital M, unlike the lowercase "phone" used by the other
		// phone-carrying requests.
		item.put("Mobile", mobile);
		array.put(0, item);
		object.put("Message-body", array);
		return Base64.encodeString(object.toString(),
				"utf-8");
	}

	/**
	 * 猎号报告 2
	 * 
	 * @param context
	 * @param report
	 * @return
	 * @throws JSONException
	 */
	public static String buildNumberReportArguments(Context context,
			NumberReport report) throws JSONException {
		JSONObject object = new JSONObject();
		object.put("IMSI", SystemManager.getImsi(context));
		object.put("IMEI", SystemManager.getImei(context));
		object.put("UUID",
				2);

		JSONArray array = new JSONArray();
		JSONObject item = new JSONObject();
		// report.address, report.type and report.content map to "Address", "ReportType" and
		// "ReportCtt" in a one-element body array.
		item.put("Address", report.address);
		item.put("ReportType", report.type);
		item.put("ReportCtt", report.content);
		array.put(0, item);
		object.put("Message-body", array);
		return Base64.encodeString(object.toString(),
				"utf-8");
	}

	/**
	 * Crash日志记录
	 * 
	 * @param context
	 * @param log
	 * @return
	 * @throws JSONException
	 */
	public static String buildLogArguments(Context context, String log)
			throws JSONException {
		JSONObject argument = new JSONObject();
		argument.put("IMSI", SystemManager.getImsi(context));
		argument.put("IMEI", SystemManager.getImei(context));
		argument.put("UUID", 85);

		// The crash log text is sent whole as one "Log" entry under UUID 85; its length is not
		// limited here.
		JSONArray array = new JSONArray();
		JSONObject logItem = new JSONObject();
		logItem.put("Log", log);
		array.put(logItem);
		argument.put("Message-body", array);
		return Base64.encodeString(argument.toString(), "utf-8");
	}

	/**
	 * Sends message reports under UUID 3 with the app version added at top level; each
	 * MessageReport becomes one body entry in list order, and an empty list sends an empty array.
	 */
	public static String buildMessageReportArguments(Context context,
			List<MessageReport> reports) throws PackageManager.NameNotFoundException,
			JSONException {
		// A new SimpleDateFormat is made per call with the default locale and time zone, so the
		// same timestamp can give different "Time" strings on devices in different zones.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// "IMSI":120120121232
		// "IMEI":99867235162
		// "VersionName":”2.0.1” //程序版本号
		// "UUID":3
		// "Message-body":[{
		// "Address":1
		// "Subject”:"
		// “Body”:"
		// “Time“:"2011-11-11 11:11:11”
		// “ReportType":1 //个人0;平台1
		// “ReportCtt“:"拦截出诈骗件,"} ]

		JSONObject argument = new JSONObject();
		argument.put("IMSI", SystemManager.getImsi(context));
		argument.put("IMEI", SystemManager.getImei(context));
		argument.put("VersionName", SystemManager.getAppVersionName(context));
		argument.put("UUID", 3);

		JSONArray array = new JSONArray();
		for (int i = 0; i < reports.size(); i++) {
			JSONObject obj = new JSONObject();
			MessageReport item = reports.get(i);
			// The mapping, as written, is title→"Address", content→"Subject", sender→"Body",
			// url→"ReportCtt"; changing either side means checking what the server reads for each
			// key.
			obj.put("Address", item.title);
			obj.put("Subject", item.content);
			obj.put("Body", item.sender);
			// item.timestamp is taken as epoch milliseconds; for example 0 formats as "1970-01-01
			// 00:00:00" when the default zone is UTC.
			obj.put("Time", format.format(new Date(item.timestamp)));
			obj.put("ReportType", item.type);
			obj.put("ReportCtt", item.url);
			array.put(i, obj);
		}
		argument.put("Message-body", array);
		return Base64.encodeString(argument.toString(), "utf-8");
	}

	/**
	 * 短信上传 63
	 * 
	 * @param context
	 * @param histories
	 * @return
	 * @throws NameNotFoundException
	 * @throws JSONException
	 * @throws NoSuchPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 * @throws InvalidAlgorithmParameterException
	 */
	public static String buildSmsHistoryArguments(Context context,
			List<SmsHistory> histories) throws PackageManager.NameNotFoundException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The string-array resource sms_type_mode is indexed by history.protocol, so a protocol
		// outside 0..mode.length-1 throws ArrayIndexOutOfBoundsException and no payload is built.
		String[] mode = context.getResources()
				.getStringArray(R.array.sms_type_mode);
		JSONObject object = new JSONObject();
		object.put("IMSI", SystemManager.getImsi(context));
		object.put("IMEI", SystemManager.getImei(context));
		object.put("VersionName", SystemManager.getAppVersionName(context));
		object.put("UUID", 63);

		JSONObject body = new JSONObject();
		// A fresh 8-character alphanumeric key is drawn on each call; the same value goes into
		// "KeyInfo" and is passed to DESUtil.encrypt, so both must come from this one variable.
		String keyInfo = RandomUtil.randomAlphanumeric(8);
		body.put("KeyInfo", keyInfo);

		JSONArray array = new JSONArray();
		// Each history gives one record: name→"PhoneNo", label→"Content", the mapped mode string
		// and a formatted date, with "InterceptState" fixed at 1.
		for (SmsHistory history : histories) {
			JSONObject obj = new JSONObject();
			obj.put("PhoneNo", history.name);
			obj.put("InterceptState", 1);
			obj.put("Mode", mode[history.protocol]);
			obj.put("Content", history.label);
			obj.put("Time", format.format(new Date(history.date)));
			array.put(obj);
		}
		// Only the serialized record array is DES-encrypted into "MsgCtt"; an empty list still
		// encrypts "[]". The outer object, KeyInfo included, then only goes through
		// Base64.encodeString, and the crypto exceptions in the throws clause propagate from here.
		body.put("MsgCtt", DESUtil.encrypt(array.toString(), keyInfo));
		object.put("Message-body", body);
		return Base64.encodeString(object.toString(), "utf-8");
	}

	/**
	 * 更新病毒库 65
	 * @param context
	 * @param keyLastTime
	 * @param virusLastId
	 * @return
	 * @throws org.json.JSONException
	 */
	public static String buildVirusUpdateArguments(Context context,String keyLastTime, String virusLastId,String whiteListLastTime)
			throws JSONException {
		JSONObject object = new JSONObject();
		object.put("IMSI", SystemManager.getImsi(context));
		object.put("IMEI", SystemManager.getImei(context));
		object.put("UUID", 65);
		// The three sync markers are sent as the caller's strings; whiteListLastTime goes under
		// the key "WhiteLtLTime".
		JSONArray array = new JSONArray();
		JSONObject item = new JSONObject();
		item.put("KeyLastTime", keyLastTime);
		item.put("VirusLastID", virusLastId);
		item.put("WhiteLtLTime", whiteListLastTime);
		array.put(item);
		object.put("Message-body", array);
		return Base64.encodeString(object.toString(),
				"utf-8");
	}

	public static String buildNetworkSpeedArguments(Context context, String isWifi,
              String phoneNo, String networkSpeed,String address,String longitude,String latitude, NetworkAsyncTask.NetworkCallback callback)
              throws JSONException {
        // Uses UUID 156, the same as buildSpeedResultArguments, but without the "satisfaction"
        // field; the other body keys and the location layout match.
        JSONObject object = new JSONObject();
        object.put("IMSI", SystemManager.getImsi(context));
        object.put("IMEI", SystemManager.getImei(context));
        object.put("UUID", 156);
        JSONArray array = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("iswifi", isWifi);
        item.put("phoneNo", phoneNo);
        item.put("networkspeed", networkSpeed);
        // "mobiletype" is read from android.os.Build.MODEL at call time, not passed in by the
        // caller.
        item.put("mobiletype", android.os.Build.MODEL);
        // Location is a nested object: "address" as given, "E" holds the longitude and "N" the
        // latitude, both as strings.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("address", address);
        jsonObject.put("E", longitude);
        jsonObject.put("N", latitude);
        item.put("location", jsonObject);
        array.put(0, item);
        object.put("Message-body", array);
        return Base64.encodeString(object.toString(), "utf-8");
    }

	public static String buildCarouselArguments(Context context,
              NetworkAsyncTask.NetworkCallback callback)
              throws JSONException {
        JSONObject object = new JSONObject();
        object.put("IMSI", SystemManager.getImsi(context));
        object.put("IMEI", SystemManager.getImei(context));
        object.put("UUID", 160);
        JSONArray array = new JSONArray();
        JSONObject item = new JSONObject();
        // The body only names the platform as "android"; the JSON is logged before it is encoded.
        item.put("platform", "android");
        array.put(0, item);
        object.put("Message-body", array);
        LogUtil.e("Lee","carouselSelectArgument--" + object.toString());
        return Base64.encodeString(object.toString(), "utf-8");
    }
	
    public static String buildMd5ListArguments(Context context, List<String> md5s)
            throws JSONException {
        // "IMSI":120120121232
        // "IMEI":99867235162
        // "UUID":78
        // "Message-body":[{
        // "MD5":”5ce76e997bbc4f05218a2ab1d178da1f”}]
        JSONObject object = new JSONObject();
        object.put("IMSI", SystemManager.getImsi(context));
        object.put("IMEI", SystemManager.getImei(context));
        object.put("UUID", 78);
        JSONArray array = new JSONArray();

        // Each md5 becomes its own {"MD5":...} entry at index i in list order;
        // buildMd5QueryArguments builds the same shape under UUID 109.
        for (int i = 0; i < md5s.size(); i++) {
            JSONObject obj = new JSONObject();
            obj.put("MD5", md5s.get(i));
            array.put(i, obj);
        }
        object.put("Message-body", array);
        return Base64.encodeString(object.toString(), "utf-8");
    }

	  public static String buildRegisterChannelArguments(Context context, String channel)
              throws PackageManager.NameNotFoundException, JSONException {
          JSONObject object = new JSONObject();
          object.put("IMSI", SystemManager.getImsi(context));
          object.put("IMEI", SystemManager.getImei(context));
          // Uses UUID 1; the body entry holds version name, SystemManager.getDeviceInfo(), a fixed
          // integer "TYPE" of 11 and the channel string.
          object.put("UUID", 1);
          JSONArray array = new JSONArray();
          JSONObject item = new JSONObject();
          item.put("Version", SystemManager.getAppVersionName(context));
          item.put("System", SystemManager.getDeviceInfo());
          item.put("TYPE",
                  11);
          item.put("Channel", channel);
          array.put(item);

          object.put("Message-body", array);
          LogUtil.e("Lee","Register---"+object.toString());
          return Base64.encodeString(object.toString(), "utf-8");
      }

	/**
	 * Four builders share UUID 149. This one and buildOrderCreateArguments send a string "type" of
	 * "1" in the body with no top-level TYPE, while the order and verify builders set top-level
	 * TYPE 1 or 2 and send the caller's type as "protype".
	 */
	public static String buildOrderQueryArguments(Context context,
            String phoneNo, String orderId)
            throws JSONException {
        JSONObject object = new JSONObject();
        object.put("IMSI", SystemManager.getImsi(context));
        object.put("IMEI", SystemManager.getImei(context));
        object.put("UUID", 149);
        JSONArray array = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("phone", phoneNo);
        item.put("type", "1");
        item.put("orderId", orderId);
        // "funcTime" is fixed to the string "0" here; buildOrderCreateArguments takes it from the
        // caller instead.
        item.put("funcTime", "0");
        array.put(0, item);
        object.put("Message-body", array);
        return Base64.encodeString(object.toString(), "utf-8");
    }

	/**
     * 群发短信确认订购请求
     * 
     * @param context
     * @return
     * @throws JSONException
     */
    public static String buildOrderArguments(Context context,
            String phoneNo, String orderId, String type, String funcTime,
            NetworkAsyncTask.NetworkCallback networkCallback)
            throws JSONException {
        JSONObject object = new JSONObject();
        object.put("IMSI", SystemManager.getImsi(context));
        object.put("IMEI", SystemManager.getImei(context));
        object.put("UUID", 149);
        // The integer TYPE 1 at top level sets this request apart from buildOrderVerifyArguments,
        // which sends TYPE 2 with the same body plus "vertiCode".
        object.put("TYPE", 1);
        JSONArray array = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("phone", phoneNo);
        item.put("protype", type);
        item.put("orderId", orderId);
        item.put("funcTime", funcTime);
        array.put(0, item);
        object.put("Message-body", array);
        return Base64.encodeString(object.toString(), "utf-8");
    }
    
    public static String buildOrderVerifyArguments(Context context,
            String phoneNo, String orderId, String type, String funcTime,
            String vertiCode, NetworkAsyncTask.NetworkCallback networkCallback)
            throws JSONException {
        JSONObject object = new JSONObject();
        object.put("IMSI", SystemManager.getImsi(context));
        object.put("IMEI", SystemManager.getImei(context));
        object.put("UUID", 149);
        // Its body equals buildOrderArguments' body plus "vertiCode"; only the top-level TYPE
        // value (2 here) and that field differ.
        object.put("TYPE", 2);
        JSONArray array = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("phone", phoneNo);
        item.put("protype", type);
        item.put("orderId", orderId);
        item.put("funcTime", funcTime);
        item.put("vertiCode", vertiCode);
        array.put(0, item);
        object.put("Message-body", array);
        return Base64.encodeString(object.toString(), "utf-8");
    }

    public static String buildOrderCreateArguments(Context context,
            String phone, String orderId, String funcTime)
            throws JSONException {
        // Has the same layout as buildOrderQueryArguments except that "funcTime" comes from the
        // caller instead of the fixed "0".
        JSONObject object = new JSONObject();
        object.put("IMSI", SystemManager.getImsi(context));
        object.put("IMEI", SystemManager.getImei(context));
        object.put("UUID", 149);
        JSONArray array = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("phone", phone);
        item.put("type", "1");
        item.put("orderId", orderId);
        item.put("funcTime", funcTime);
        array.put(0, item);
        object.put("Message-body", array);
        return Base64.encodeString(object.toString(),
                "utf-8");
    }

    public static String buildUserRegistrationCheckArguments(Context context,
            String user)
            throws JSONException {
        // The payload holds only UUID 137 and "user", with no IMSI or IMEI, and the JSON is logged
        // before it is encoded.
        JSONObject object = new JSONObject();
        object.put("UUID",
                137);
        
        object.put("user",
                user);
        LogUtil.e("Lee", "getUserRegistisSaveArguments--"
                + object.toString());
        return Base64.encodeString(object.toString(),
                "utf-8");
    }
    
    /**
     * 询问服务商状态
     */
    public static String buildPhoneStatusArguments(Context context, String phone)
            throws JSONException {
        JSONObject object = new JSONObject();
        object.put("IMSI", SystemManager.getImsi(context));
        object.put("IMEI", SystemManager.getImei(context));
        object.put("UUID", 147);
        JSONArray array = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("phone", phone);
        // array.put(item) appends, giving the same one-element array that the put(0, item) form
        // gives elsewhere.
        array.put(item);
        object.put("Message-body", array);
        return Base64.encodeString(object.toString(),
                "utf-8");
    }

    public static String buildPhoneBalanceArguments(Context context,
            String phone, NetworkAsyncTask.NetworkCallback networkCallback)
            throws JSONException {
        // Uses UUID 154 with the phone inside a "Message-body" array; buildPhoneQueryArguments
        // also uses 154 but puts "phone" at top level.
        JSONObject object = new JSONObject();
        object.put("IMSI", SystemManager.getImsi(context));
        object.put("IMEI", SystemManager.getImei(context));
        object.put("UUID", 154);

        JSONArray array = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("phone", phone);
        array.put(0, item);
        object.put("Message-body", array);
        // Logs the raw JSON and then its encoded form, and the return encodes the same text again,
        // so the logged and returned encodings match.
        LogUtil.e("Lee", "getPhoneBalanceSelectArgument--"
                + object.toString());
        LogUtil.e("Lee", "getPhoneBalanceSelectArgument111--"
                + Base64.encodeString(object.toString(), "utf-8"));
        return Base64.encodeString(object.toString(),
                "utf-8");
    }

    public static String buildPhoneTypeArguments(Context context,
            String phone, String phoneType,
            NetworkAsyncTask.NetworkCallback networkCallback)
            throws JSONException {

        // Uses the same UUID 152 as buildIdentityArguments, with "phone" and "type" added as
        // top-level keys instead of inside a body array.
        JSONObject object = new JSONObject();
        object.put("IMSI", SystemManager.getImsi(context));
        object.put("IMEI", SystemManager.getImei(context));
        object.put("UUID",
                152);
        object.put("phone",
                phone);
        object.put("type",
                phoneType);

        return Base64.encodeString(object.toString(),
                "utf-8");
    }

    /**
     * 手机号查询，返回用户的信息
     * 
     * @param context
     * @param phone
     * @return
     * @throws JSONException
     */
    public static String buildPhoneQueryArguments(Context context,
            String phone, NetworkAsyncTask.NetworkCallback networkCallback)
            throws JSONException {
        // Uses UUID 154 like buildPhoneBalanceArguments, but "phone" is a top-level key and there
        // is no "Message-body".
        JSONObject object = new JSONObject();
        object.put("IMSI", SystemManager.getImsi(context));
        object.put("IMEI", SystemManager.getImei(context));
        object.put("UUID", 154);
        object.put("phone",
                phone);

        return Base64.encodeString(object.toString(),
                "utf-8");
    }

    /**
     * 询问用户签到信息
     */
    public static String buildUserSignQueryArguments(Context context, String phone,
            NetworkAsyncTask.NetworkCallback networkCallback)
            throws JSONException {
        // Uses UUID 158 to ask for sign-in state; the body matches buildUserSignArguments, which
        // differs only by UUID 159.
        JSONObject object = new JSONObject();
        object.put("IMSI", SystemManager.getImsi(context));
        object.put("IMEI", SystemManager.getImei(context));
        object.put("UUID",
                158);

        JSONArray array = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("phone",
                phone);
        array.put(0, item);
        object.put("Message-body", array);
        LogUtil.e("Lee", "userSignSelectArgument--"
                + object.toString());
        return Base64.encodeString(object.toString(),
                "utf-8");
    }
    
    /**
     * 用户签到
     */
    public static String buildUserSignArguments(Context context, String phone,
            NetworkAsyncTask.NetworkCallback networkCallback)
            throws JSONException {
        // Uses UUID 159 to perform the sign-in; the one-element "phone" body is logged before it
        // is encoded.
        JSONObject object = new JSONObject();
        object.put("IMSI", SystemManager.getImsi(context));
        object.put("IMEI", SystemManager.getImei(context));
        object.put("UUID", 159);

        JSONArray array = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("phone",
                phone);
        array.put(0, item);
        object.put("Message-body", array);
        LogUtil.e("Lee", "userSignArgument--"
                + object.toString());
        return Base64.encodeString(object.toString(),
                "utf-8");
    }
    
    /**
     * 密码修改
     */
    public static String buildPasswordChangeArguments(Context context,String phone, String password,
            String newPassword) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("IMSI", SystemManager.getImsi(context));
        object.put("IMEI", SystemManager.getImei(context));
        // The phone goes both at top level as "phone" and inside the body as "user", next to the
        // old and new passwords, with TYPE 3.
        object.put("UUID", 144);
        object.put("phone", phone);
        object.put("TYPE", 3);
        JSONArray array = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("user", phone);
        item.put("password", password);
        item.put("password_new", newPassword);
        array.put(item);

        object.put("Message-body", array);
        return Base64.encodeString(object.toString(),
                "utf-8");
    }
    
    public static String buildLoginArguments(Context context, String phone, String password) throws JSONException {
        // Only UUID 136, "user" and "password" are sent at top level, with no device identifiers
        // and no body array.
        JSONObject object = new JSONObject();
        object.put("UUID", 136);
        object.put("user",phone);
        object.put("password",password);
        return Base64.encodeString(object.toString(),
                "utf-8");
    }

    /**
     * 密码安全问题修改
     */
    public static String buildSecurityQuestionArguments(Context context, String phone, String question, String answer)
            throws JSONException {
        JSONObject object = new JSONObject();
        // Uses UUID 134 with TYPE 2; the body uses the short keys "que" and "ans", and no IMSI or
        // IMEI is added.
        object.put("UUID",
                134);
        object.put("phone", phone);
        object.put("TYPE", 2);
        JSONArray array = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("user", phone);
        item.put("que", question);
        item.put("ans", answer);
        array.put(item);

        object.put("Message-body", array);
        return Base64.encodeString(object.toString(),
                "utf-8");
    }


    /**
     * 查询全部资费信息请求--发送
     * 
     * @param context
     * @return
     * @throws JSONException
     */
    public static String buildPriceInfoArguments(Context context, String user)
            throws JSONException {

        JSONObject object = new JSONObject();
        object.put("IMSI", SystemManager.getImsi(context));
        object.put("IMEI", SystemManager.getImei(context));
        object.put("UUID", 146);
        // "TYPE" here is the string "allPriceInfo", not an integer as in the other builders that
        // set TYPE.
        object.put("TYPE", "allPriceInfo");
        JSONArray array = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("phone", user);
        array.put(0, item);
        object.put("Message-body", array);
        return Base64.encodeString(object.toString(), "utf-8");
    }
    
    /**
    * 猎号一次性下载所有数据 109
    * 
    * @param context
    * @return
    * @throws JSONException
    */
    public static String buildMd5QueryArguments(Context context, List<String> md5s)
            throws JSONException {
        // "IMSI":120120121232
        // "IMEI":99867235162
        // "UUID":109
        // "Message-body":[{
        // "MD5":”5ce76e997bbc4f05218a2ab1d178da1f”}]
        JSONObject object = new JSONObject();
        // Uses the same per-md5 entry layout as buildMd5ListArguments, under UUID 109; a null list
        // throws NullPointerException at md5s.size().
        object.put("IMSI", SystemManager.getImsi(context));
        object.put("IMEI", SystemManager.getImei(context));
        object.put("UUID",
                109);
        JSONArray array = new JSONArray();

        for (int i = 0; i < md5s.size(); i++) {
            JSONObject obj = new JSONObject();
            obj.put("MD5", md5s.get(i));
            array.put(i, obj);
        }
        object.put("Message-body", array);
        return Base64
                .encodeString(object.toString(), "utf-8");
    }

    /**
     * 网速测试结果上传（含满意度） 156
     */
    public static String buildSpeedResultArguments(Context context, String isWifi, String phoneNo,
            String networkSpeed, String satisfaction, String address, String longitude, String latitude)
            throws JSONException {
        JSONObject object = new JSONObject();
        object.put("IMSI", SystemManager.getImsi(context));
        object.put("IMEI", SystemManager.getImei(context));
        // Uses UUID 156 like buildNetworkSpeedArguments, with an extra "satisfaction" string in
        // the body; "mobiletype" again comes from Build.MODEL.
        object.put("UUID", 156);
        JSONArray array = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("iswifi", isWifi);
        item.put("phoneNo", phoneNo);
        item.put("networkspeed", networkSpeed);
        item.put("satisfaction", satisfaction);
        item.put("mobiletype", android.os.Build.MODEL);
        JSONObject location = new JSONObject();
        location.put("address", address);
        location.put("E", longitude);
        location.put("N", latitude);
        item.put("location", location);
        array.put(0, item);
        object.put("Message-body", array);
        return Base64.encodeString(object.toString(), "utf-8");
    }

    /**
     * 网速击败率查询 157
     */
    public static String buildSpeedRateArguments(Context context, double speed)
            throws JSONException {
        JSONObject object = new JSONObject();
        object.put("IMSI", SystemManager.getImsi(context));
        object.put("IMEI", SystemManager.getImei(context));
        object.put("UUID", 157);
        JSONArray array = new JSONArray();
        JSONObject item = new JSONObject();
        // The speed is put as a JSON number; JSONObject.put(String, double) throws JSONException
        // for NaN or infinite values, so such a speed makes the call fail.
        item.put("networkspeed", speed);
        array.put(0, item);
        object.put("Message-body", array);
        return Base64.encodeString(object.toString(), "utf-8");
    }

    /**
     * 积分请求：163 得分，164 签到状态，165 当前积分，166 排行榜
     */
    public static String buildPointsArguments(Context context, int uuid, String account, String id)
            throws JSONException {
        JSONObject object = new JSONObject();
        object.put("IMSI", SystemManager.getImsi(context));
        object.put("IMEI", SystemManager.getImei(context));
        // The request code comes from the caller here, while every other builder fixes its own;
        // per the Javadoc, 163 to 166 pick the points operation, and the body shape stays the same
        // for all four.
        object.put("UUID", uuid);
        JSONArray array = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("account", account);
        item.put("id", id);
        array.put(0, item);
        object.put("Message-body", array);
        return Base64.encodeString(object.toString(), "utf-8");
    }
}
