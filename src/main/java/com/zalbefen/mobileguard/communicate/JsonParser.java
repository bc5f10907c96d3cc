/*
 * Turns raw server responses into app entities and plain values: each static method converts its
 * argument to text, parses it as a JSON object and reads fields, mostly from the first object of
 * the "Message-body" array, though some treat Message-body as a single object or read top-level
 * keys. The methods share no state and can be called in any order. Methods that declare
 * JSONException pass any parse or missing-key failure to the caller. The traffic, package, product
 * and result-code parsers catch it instead, print the stack trace and return what was built so
 * far: null, a shorter or empty list, or a partly filled entity.
 */
package com.zalbefen.mobileguard.communicate;

import android.content.Context;

import com.zalbefen.mobileguard.entry.ActivitySelectEntity;
import com.zalbefen.mobileguard.entry.BalanceSelectEntity;
import com.zalbefen.mobileguard.entry.CarouselSelectEntity;
import com.zalbefen.mobileguard.entry.FeedbackEntity;
import com.zalbefen.mobileguard.entry.SharedEntity;
import com.zalbefen.mobileguard.entry.UserScoreSelectEntity;
import com.zalbefen.mobileguard.entry.UserSignEntity;
import com.zalbefen.mobileguard.module.login.GiveFlowEntity;
import com.zalbefen.mobileguard.module.login.LoginUserPackgerSelectEntity;
import com.zalbefen.mobileguard.module.login.RegistUserEntity;
import com.zalbefen.mobileguard.module.login.VerificationCodeEntity;
import com.zalbefen.mobileguard.module.selfservice.OrderedProductSelectEntity;
import com.zalbefen.mobileguard.module.traffic.TrafficCalibrationEntity;
import com.zalbefen.mobileguard.module.traffic.TrafficOrderEntity;
import com.zalbefen.mobileguard.module.virus.InstallAPKEntry;
import com.zalbefen.mobileguard.ui.home.rank.PointRankEntity;
import com.zalbefen.mobileguard.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 接口返回信息解析类
 */
public class JsonParser {
    /**
     * Reads Msg and Result from Message-body[0]; org.json's getString returns the text form of
     * non-string values, so a numeric Result such as 0 comes back as "0".
     */
    public static VerificationCodeEntity parseVerificationCode(Object object)
            throws JSONException {
        VerificationCodeEntity verificationCodeEntity = new VerificationCodeEntity();
        // The raw response is logged before parsing, so it appears in the log even when parsing
        // then fails.
        LogUtil.error("Avery", object.toString());
        JSONObject json = new JSONObject(object.toString());
        // get data json array
        JSONArray dataArray = json.getJSONArray("Message-body");
        // get first item
        JSONObject data = dataArray.getJSONObject( 0);
        // A missing Message-body, an empty array or a missing key throws JSONException to the
        // caller before the entity is returned.
        verificationCodeEntity.setMsg(data.getString("Msg"));
        verificationCodeEntity.setResult(data.getString("Result"));
        LogUtil.error("Avery", verificationCodeEntity.toString());

        return verificationCodeEntity;
    }

    /**
     * Status and Msg are always copied; the four bill amounts are filled only when Status reads as
     * "0", otherwise they keep the entity's defaults.
     */
    public static BalanceSelectEntity parseBalanceSelect(Object object)
            throws JSONException {
        BalanceSelectEntity boj = new BalanceSelectEntity();
        LogUtil.error("Avery", object.toString());
        JSONObject json = new JSONObject(object.toString());
        JSONArray dataArray = json.getJSONArray("Message-body");
        JSONObject data = dataArray.getJSONObject(0);
        boj.setStatus(data.getString("Status"));
        boj.setMsg(data.getString("Msg"));
        // BillDetail is fetched before Status is checked, so a response without a BillDetail
        // object throws JSONException even when Status is not "0".
        JSONObject data2 = data.getJSONObject("BillDetail");
        // Status is compared as text: a numeric 0 in the JSON also matches because getString
        // renders it as "0", while "00" would not.
        if ("0".equals(data.getString("Status"))) {
            boj.setRealTimeBill(data2.getString("realTimeBill"));
            boj.setCredit(data2.getString("credit"));
            boj.setBalanceBill(data2.getString("balanceBill"));
            boj.setStopCallBill(data2.getString("stopCallBill"));
        }
        LogUtil.error("Avery", boj.toString());
        return boj;
    }

    /**
     * Reads Status from the top level of the response, not from Message-body; for example
     * {"Status":"1"} yields "1".
     */
    public static String parseStatusMessage(Object object) throws JSONException {
        LogUtil.error("Avery", object.toString());

        JSONObject json = new JSONObject(object.toString());
        return json.getString("Status");
    }

    /**
     * Reads only Status as an int; getInt also accepts a numeric string such as "1", and every
     * other field of the entity is left at its default.
     */
    public static UserSignEntity parseUserSignStatus(Object object)
            throws JSONException {
        UserSignEntity userSignEntity = new UserSignEntity();
        JSONObject json = new JSONObject(object.toString());
        JSONArray dataArray = json.getJSONArray("Message-body");
        // An empty Message-body array makes getJSONObject(0) throw JSONException, which this
        // method passes on.
        JSONObject data = dataArray.getJSONObject(0);
        userSignEntity.status = data.getInt("Status");
        return userSignEntity;
    }

    /**
     * Like parseUserSignStatus but also copies Sum as text and continueDate as an int; all three
     * keys are required, so one missing key throws JSONException.
     */
    public static UserSignEntity parseUserSign(Object object) throws JSONException {
        UserSignEntity userSignEntity = new UserSignEntity();
        JSONObject json = new JSONObject(object.toString());
        JSONArray dataArray = json.getJSONArray("Message-body");
        JSONObject data = dataArray.getJSONObject(0);
        userSignEntity.status = data.getInt("Status");
        userSignEntity.sumNum = data.getString("Sum");
        userSignEntity.continueDate = data.getInt("continueDate");
        return userSignEntity;
    }

    /**
     * @return 轮播条目数据列表
     */
    public static List<CarouselSelectEntity> parseCarouselList(Object object)
            throws JSONException {
        // Builds one CarouselSelectEntity per array element in server order; an empty Message-body
        // array yields an empty list, and an element lacking any of the five keys aborts the whole
        // parse.
        List<CarouselSelectEntity> carousels = new ArrayList<CarouselSelectEntity>();
        JSONObject json = new JSONObject(object.toString());
        // get data json array
        JSONArray dataArray = json.getJSONArray("Message-body");
        for (int i = 0; i < dataArray.length(); i++) {
            CarouselSelectEntity carouselSelectEntity = new CarouselSelectEntity();
            // get item
            JSONObject data = dataArray.getJSONObject(i);
            // The JSON key read for the title is spelled "tittle", so it must stay in step with
            // that spelling in the response.
            carouselSelectEntity.title = data.getString("tittle");
            carouselSelectEntity.imgUrl = data.getString("imgurl");
            carouselSelectEntity.clickUrl = data.getString("clickurl");
            carouselSelectEntity.type = data.getString("type");
            // sort is read as an int and only stored; the list is not reordered by it here.
            carouselSelectEntity.sort = data.getInt("sort");
            carousels.add(carouselSelectEntity);
        }
        return carousels;
    }

    /**
     * 获取分享内容
     */
    public static SharedEntity parseSharedContent(Object object)
            throws JSONException {
        // Takes url and content from the first element only; any further elements are ignored.
        SharedEntity sharedEntity = new SharedEntity();
        JSONObject json = new JSONObject(object.toString());
        JSONArray dataArray = json.getJSONArray("Message-body");
        JSONObject data = dataArray.getJSONObject(0);
        sharedEntity.url = data.getString("url");
        sharedEntity.content = data.getString("content");
        LogUtil.error("Avery", "getSharedInternetArgumentParser--" + sharedEntity);
        return sharedEntity;
    }
    /**
     * 云安全恶意安装包列表接口
     */
    public static List<InstallAPKEntry> parseInstallApkList(Object object,
                                                            Context context)
            throws JSONException {
        // Produces one entry per element of Message-body, in order; an empty array gives an empty
        // list.
        List<InstallAPKEntry> installAPKEntries = new ArrayList<InstallAPKEntry>();
        JSONObject json = new JSONObject(object.toString());
        // get data json array
        JSONArray dataArray = json.getJSONArray("Message-body");
        for (int i = 0; i < dataArray.length(); i++) {
            // get item
            JSONObject data = dataArray.getJSONObject( i);
            InstallAPKEntry installAPKEntry = new InstallAPKEntry();
            // The MD5 value is stored in the entry's path field and Detail in summary, so callers
            // find the hash under path.
            installAPKEntry.path = data.getString("MD5");
            installAPKEntry.summary = data.getString("Detail");
            installAPKEntries.add(installAPKEntry);
        }
        return installAPKEntries;
    }

    /**
     * Returns the Result of Message-body[0]; getBoolean accepts true/false or the strings
     * "true"/"false" in any case, and throws JSONException for other values such as 1.
     */
    public static boolean parseResultFlag(Object object) throws JSONException {
        JSONObject json = new JSONObject(object.toString());
        // get data json array
        JSONArray dataArray = json.getJSONArray("Message-body");
        // get item
        JSONObject data = dataArray.getJSONObject(0);
        return (data == null) ? false : data.getBoolean("Result");
    }

    /**
     * Same extraction as parseResultFlag; for example {"Message-body":[{"Result":"TRUE"}]} yields
     * true.
     */
    public static boolean parseResultState(Object object) throws JSONException {
        JSONObject json = new JSONObject(object.toString());
        // get data json array
        JSONArray dataArray = json.getJSONArray("Message-body");
        // get item
        JSONObject data = dataArray.getJSONObject(0);
        return (data == null) ? false : data.getBoolean("Result");
    }

    /**
     * Same extraction as parseResultFlag: the Result boolean of the first element, with a missing
     * key throwing JSONException.
     */
    public static boolean parseResultOutcome(Object object) throws JSONException {
        JSONObject json = new JSONObject(object.toString());
        // get data json array
        JSONArray dataArray = json.getJSONArray("Message-body");
        // get item
        JSONObject data = dataArray.getJSONObject(0);
        return (data == null) ? false : data.getBoolean("Result");
    }

    /**
     * Returns Content of the first element as text; numeric content is converted to its string
     * form by getString.
     */
    public static String parseContentMessage(Object object) throws JSONException {
        JSONObject json = new JSONObject(object.toString());
        // get data json array
        JSONArray dataArray = json.getJSONArray("Message-body");
        // get item
        JSONObject data = dataArray.getJSONObject(0);
        return (data == null) ? null : data.getString("Content");
    }

    /**
     * 最新版本检测信息
     */
    public static APKItem parseApkItem(Object object) throws JSONException {
        // Fills md5, msg, url and size from the first element; updateLog is read only when URL is
        // non-empty, so a response without an update URL may omit updateLog.
        JSONObject json = new JSONObject(object.toString());
        // get data json array
        JSONArray dataArray = json.getJSONArray("Message-body");
        // get item
        JSONObject data = dataArray.getJSONObject(0);
        APKItem apkItem = null;
        if (data != null) {
            apkItem = new APKItem();
            apkItem.md5 = data.getString("MD5");
            apkItem.msg = data.getString("Msg");
            apkItem.url = data.getString("URL");
            apkItem.size = data.getString("Size");
            if (apkItem.url != null && !apkItem.url.equals("")) {
                String updateLog = data.getString("updateLog");
                if (updateLog != null) {
                    List<String> list = new ArrayList<String>();
                    // Splits the log on CRLF pairs, one list entry per line: "Fix A\r\nFix B"
                    // gives ["Fix A","Fix B"], while a log using bare \n stays one entry;
                    // String.split drops trailing empty strings, so a final \r\n adds no blank
                    // entry.
                    for (String s : updateLog.split("\r\n")) {
                        list.add(s);
                    }
                    apkItem.updateLog = list;
                }
            }
        }
        LogUtil.debug("Morgan", "apk:  " + apkItem.toString());
        return apkItem;
    }


    /**
     * Same extraction as parseResultFlag: Result of Message-body[0] as a boolean.
     */
    public static boolean parseResultValue(Object object) throws JSONException {
        JSONObject json = new JSONObject(object.toString());
        // get data json array
        JSONArray dataArray = json.getJSONArray("Message-body");
        // get item
        JSONObject data = dataArray.getJSONObject(0);
        return (data == null) ? false : data.getBoolean("Result");
    }

    /**
     * Message-body is read as a single object rather than an array here, so an array-shaped body
     * throws JSONException; Status must be a boolean or a "true"/"false" string.
     */
    public static boolean parseStatusFlag(Object object) throws JSONException {
        LogUtil.error("Avery", "" + object.toString());

        JSONObject json = new JSONObject(object.toString());

        JSONObject data = json.getJSONObject("Message-body");
        return (data == null) ? false : data.getBoolean("Status");
    }

    /**
     * Maps each element's Message, Receipt and createTime into a FeedbackEntity; an empty array
     * gives an empty list, and one element missing a key fails the whole call.
     */
    public static List<FeedbackEntity> parseFeedbackList(Object object)
            throws JSONException {
        JSONObject json = new JSONObject(object.toString());
        LogUtil.error("Avery", "json.toString()-----" + object.toString());

        JSONArray dataArray = json.getJSONArray("Message-body");
        List<FeedbackEntity> list = new ArrayList<FeedbackEntity>();
        JSONObject data;
        for (int i = 0; i < dataArray.length(); i++) {
            FeedbackEntity feedbackEntity = new FeedbackEntity();
            data = dataArray.getJSONObject(i);
            if (data != null) {
                feedbackEntity.setMessage(data.getString("Message"));
                feedbackEntity.setReceipt(data.getString("Receipt"));
                // createTime is read with getLong, which also accepts a numeric string, so values
                // beyond int range are kept intact.
                feedbackEntity.setTime(data.getLong("createTime"));
                list.add(feedbackEntity);
            }
        }
        return list;
    }

    /**
     * Collects the MD5 string of every element in order; duplicates are kept, and an empty array
     * gives an empty list.
     */
    public static List<String> parseMd5List(Object object) throws JSONException {
        JSONObject json = new JSONObject(object.toString());

        JSONArray dataArray = json.getJSONArray("Message-body");
        List<String> list = new ArrayList<String>();
        JSONObject data;
        for (int i = 0; i < dataArray.length(); i++) {
            data = dataArray.getJSONObject(i);
            list.add(data.getString("MD5"));
        }
        return list;
    }

    /**
     * Flattens two levels: each element of Message-body carries its own VirusUrl array, and the
     * Url of every inner object is appended, so elements holding 2 and 3 URLs give a list of 5.
     */
    public static List<String> parseVirusUrlList(Object object) throws JSONException {
        JSONObject json = new JSONObject(object.toString());

        JSONArray dataArray = json.getJSONArray("Message-body");
        List<String> list = new ArrayList<String>();
        JSONObject data;
        JSONArray virusUrlArray;
        for (int i = 0; i < dataArray.length(); i++) {
            data = dataArray.getJSONObject(i);
            virusUrlArray = data.getJSONArray("VirusUrl");
            for (int j = 0; j < virusUrlArray.length(); j++) {
                // data is reused for the inner objects; the inner array has already been fetched,
                // and the outer element is fetched again at the top of each outer pass.
                data = virusUrlArray.getJSONObject(j);
                list.add(data.getString("Url"));
            }
        }
        return list;
    }

    /**
     * Reads code as an int and msg from the first element; getInt accepts "200" as well as 200.
     */
    public static RegistUserEntity parseRegistCodeMessage(Object object) throws JSONException {
        RegistUserEntity registUserEntity = null;
        JSONObject json = new JSONObject(object.toString());
        // get data json array
        JSONArray dataArray = json.getJSONArray("Message-body");
        // get item
        JSONObject data = dataArray.getJSONObject(0);
        if (data != null) {
            registUserEntity = new RegistUserEntity();
            registUserEntity.setCode(data.getInt("code"));
            registUserEntity.setMsg(data.getString("msg"));
        }
        return registUserEntity;
    }

    /**
     * Reads Result from the top level, not from Message-body; the same true/false rules as
     * getBoolean elsewhere apply.
     */
    public static boolean parseRootResult(Object object) throws JSONException {
        LogUtil.error("Avery", "json.toString()--" + object.toString());
        JSONObject json = new JSONObject(object.toString());
        boolean result = json.getBoolean("Result");
        return result;
    }

    /**
     * 判断号码是否已注册
     */
    public static RegistUserEntity parseRegistResponse(Object object) throws JSONException {
        // Result is read at the top level; user is required only when Result is false, so
        // {"Result":true} parses without a user key while {"Result":false} without one throws
        // JSONException.
        RegistUserEntity registUserEntity = new RegistUserEntity() ;
        LogUtil.error("Avery", "json.toString()--" + object.toString());
        JSONObject json = new JSONObject(object.toString());
        registUserEntity.setFlag(json.getBoolean("Result"));
        if (!registUserEntity.isFlag())
            registUserEntity.setNumber(json.getString("user"));
        return registUserEntity;
    }

    /**
     * All keys are top-level; user and Result are required, while optString turns a missing msg
     * into an empty string.
     */
    public static RegistUserEntity parseRegisterUser(Object object)
            throws JSONException {
        RegistUserEntity registUserEntity = new RegistUserEntity();
        JSONObject json = new JSONObject(object.toString());
        registUserEntity.setNumber(json.getString("user"));
        registUserEntity.setFlag(json.getBoolean("Result"));
        registUserEntity.setMsg(json.optString("msg"));
        return registUserEntity;
    }

    /**
     * Requires code, msg, user and password in Message-body[0]; any one missing throws before an
     * entity is returned.
     */
    public static RegistUserEntity parseFullRegistUser(Object object) throws JSONException {
        RegistUserEntity registUserEntity = null;
        JSONObject json = new JSONObject(object.toString());
        // get data json array
        JSONArray dataArray = json.getJSONArray("Message-body");
        // get item
        JSONObject data = dataArray.getJSONObject(0);
        if (data != null) {
            registUserEntity = new RegistUserEntity();
            registUserEntity.setCode(data.getInt("code"));
            registUserEntity.setMsg(data.getString("msg"));
            registUserEntity.setNumber(data.getString("user"));
            registUserEntity.setPassword(data.getString("password"));
        }
        return registUserEntity;
    }

    /**
     * Reads code and message from the result object nested in Message-body[0]; on any
     * JSONException the trace is printed and null is returned, so callers check for null rather
     * than catch an exception.
     */
    public static TrafficOrderEntity parseTrafficOrder(Object object) {
        TrafficOrderEntity trafficOrderEntity = null;
        try {
            JSONObject json = new JSONObject(object.toString());

            JSONArray dataArray = json.getJSONArray("Message-body");

            JSONObject data = dataArray.getJSONObject(0);

            if (data != null) {
                JSONObject data2 = data.getJSONObject("result");
                if (data2 != null) {
                    trafficOrderEntity = new TrafficOrderEntity();
                    trafficOrderEntity.setOrderCode(data2.getString("code"));
                    trafficOrderEntity.setOrderDesc(data2.getString("message"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return trafficOrderEntity;
    }

    /**
     * Walks Message-body[0].result.message.userFlowInfo; the entity exists once result is found,
     * so a failure deeper in the path returns an entity holding only what was set before it, for
     * example only the code when userFlowInfo is missing.
     */
    public static TrafficCalibrationEntity parseTrafficCalibration(Object object) {
        TrafficCalibrationEntity trafficCalibrationEntity = null;
        try {
            JSONObject json = new JSONObject(object.toString());

            JSONArray dataArray = json.getJSONArray("Message-body");

            JSONObject data = dataArray.getJSONObject(0);

            if (data != null) {
                JSONObject data2 = data.getJSONObject("result");
                if (data2 != null) {
                    trafficCalibrationEntity = new TrafficCalibrationEntity();

                    trafficCalibrationEntity.setCode(data2.getString("code"));

                    JSONObject data3 = data2.getJSONObject("message");

                    if (data3 != null) {
                        // The six figures are copied in the order fee, total, totalall, unused,
                        // used, usedflag; a missing key stops the copy there and leaves the later
                        // fields unset.
                        JSONObject data4 = data3.getJSONObject("userFlowInfo");

                        trafficCalibrationEntity.setFee(data4.getString("fee"));

                        trafficCalibrationEntity.setTotal(data4.getString("total"));

                        trafficCalibrationEntity.setTotalAll(data4.getString("totalall"));

                        trafficCalibrationEntity.setUnused(data4.getString("unused"));

                        trafficCalibrationEntity.setUsed(data4.getString("used"));

                        trafficCalibrationEntity.setUsedFlag(data4.getString("usedflag"));
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return trafficCalibrationEntity;
    }

    /**
     * Status of the first element chooses the path: "0" copies total, unuse, used and usedflag
     * from the GPRS object, any other value records only the status.
     */
    public static TrafficCalibrationEntity parseGprsCalibration(Object object) {
        TrafficCalibrationEntity trafficCalibrationEntity = null;
        try {
            JSONObject json = new JSONObject(object.toString());

            JSONArray dataArray = json.getJSONArray("Message-body");

            JSONObject data = dataArray.getJSONObject(0);
            // Status is read before the entity exists, so a response without Status returns null,
            // whereas later failures return the entity as built so far.
            String status = data.getString("Status");
            trafficCalibrationEntity = new TrafficCalibrationEntity();
            if ("0".equals(status)) {
                if (data != null) {
                    JSONObject data2 = data.getJSONObject("GPRS");
                    if (data2 != null) {
                        // When GPRS itself is missing the exception comes before this line and the
                        // returned entity carries no status; a missing figure afterwards leaves
                        // status "0" with only the figures copied before it.
                        trafficCalibrationEntity.setStatus(status);
                        trafficCalibrationEntity.setTotal(data2.getString("total"));
                        // The GPRS object uses the key "unuse", unlike "unused" in
                        // parseTrafficCalibration.
                        trafficCalibrationEntity.setUnused(data2.getString("unuse"));
                        trafficCalibrationEntity.setUsed(data2.getString("used"));
                        trafficCalibrationEntity.setUsedFlag(data2.getString("usedflag"));
                    }
                }
            } else {
                trafficCalibrationEntity.setStatus(status);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return trafficCalibrationEntity;
    }

    /**
     * Reads the array Message-body[0].result.message and builds one entry per package; the list is
     * created before the try, so a parse failure returns the entries added so far, possibly none,
     * and never null.
     */
    public static List<LoginUserPackgerSelectEntity> parseUserPackageList(
            Object object) {
        List<LoginUserPackgerSelectEntity> lists = new ArrayList<LoginUserPackgerSelectEntity>();
        try {
            JSONObject json = new JSONObject(object.toString());
            JSONArray dataArray = json.getJSONArray("Message-body");
            JSONObject data = dataArray.getJSONObject(0);
            JSONObject data2 = data.getJSONObject("result");
            JSONArray dataArray2 = data2.getJSONArray("message");
            for (int i = 0; i < dataArray2.length(); i++) {
                LoginUserPackgerSelectEntity t = new LoginUserPackgerSelectEntity();
                JSONObject item = dataArray2.getJSONObject(i);
                t.setYhName(item.getString("yhName"));
                t.setYhtypeId(item.getString("yhTypeId"));
                t.setYhShenyu(item.getString("yhShenyu"));
                t.setYhUsed(item.getString("yhUsed"));
                t.setYhTypeName(item.getString("yhTypeName"));
                t.setYhTotal(item.getString("yhTotal"));
                // An entry is added only after all six fields are read, so the list never holds a
                // half-filled package.
                lists.add(t);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * Follows Message-body[0].result.message.productInfo and copies twenty-one string fields per
     * product; a failure mid-list returns only the products completed before it, since each is
     * added only after all its fields are read.
     */
    public static List<OrderedProductSelectEntity> parseOrderedProductList(
            Object object) {
        List<OrderedProductSelectEntity> lists = new ArrayList<OrderedProductSelectEntity>();
        try {
            JSONObject json = new JSONObject(object.toString());
            JSONArray dataArray = json.getJSONArray("Message-body");
            JSONObject data = dataArray.getJSONObject(0);
            JSONObject data2 = data.getJSONObject("result");
            JSONObject data3 = data2.getJSONObject("message");
            JSONArray dataArray2 = data3.getJSONArray("productInfo");
            for (int i = 0; i < dataArray2.length(); i++) {
                OrderedProductSelectEntity p = new OrderedProductSelectEntity();
                JSONObject item = dataArray2.getJSONObject(i);
                p.setExpireTime(item.getString("expireTime"));
                p.setSpShortName(item.getString("SpShortName"));
                p.setVacSub(item.getString("VACSub"));
                p.setSpProductId(item.getString("SP_ProductID"));
                p.setServiceType(item.getString("ServiceType"));
                p.setProductId(item.getString("ProductID"));
                p.setFeeType(item.getString("FeeType"));
                p.setSubscribeTime(item.getString("subscribeTime"));
                p.setFeeValue(item.getString("FeeValue"));
                p.setIsVac(item.getString("isVac"));
                p.setStatus(item.getString("Status"));
                p.setSpecProductId(item.getString("SPEC_ProductID"));
                p.setSpNumber(item.getString("SpNumber"));
                p.setSpId(item.getString("SPID"));
                p.setServiceName(item.getString("ServiceName"));
                p.setServiceDesc(item.getString("ServiceDesc"));
                p.setCancelTag(item.getString("CancelTag"));
                p.setOrderTag(item.getString("OrderTag"));
                p.setEffectiveTime(item.getString("effectiveTime"));
                p.setErrorCode(item.getString("ErrorCode"));
                p.setUserNumber(item.getString("UserNumber"));
                lists.add(p);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * Returns Message-body[0].result.code as text, or null when any step fails; the error is
     * printed, not rethrown.
     */
    public static String parseResultCode(Object object) {
        String result = null;
        try {
            JSONObject json = new JSONObject(object.toString());
            JSONArray dataArray = json.getJSONArray("Message-body");

            JSONObject data = dataArray.getJSONObject(0);
            result = data.getJSONObject("result").getString("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The entity is created before parsing, so a JSONException leaves it with default code and msg
     * instead of returning null.
     */
    public static RegistUserEntity parseResultEntity(Object object) {
        RegistUserEntity registUserEntity = new RegistUserEntity();
        try {
            JSONObject json = new JSONObject(object.toString());
            JSONArray dataArray = json.getJSONArray("Message-body");

            JSONObject data = dataArray.getJSONObject(0);
            JSONObject data2 = data.getJSONObject("result");

            // code is fetched as a string and converted with Integer.parseInt; only JSONException
            // is caught, so a non-numeric code such as "E01" escapes as NumberFormatException.
            registUserEntity.setCode(Integer.parseInt(data2.getString("code")));
            registUserEntity.setMsg(data2.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return registUserEntity;
    }

    /**
     * Same extraction as parseResultEntity: result.code parsed to an int and result.message as
     * msg, with a JSONException leaving both at their defaults.
     */
    public static RegistUserEntity parseMessageResult(Object object) {
        RegistUserEntity registUserEntity = new RegistUserEntity();
        try {
            JSONObject json = new JSONObject(object.toString());
            JSONArray dataArray = json.getJSONArray("Message-body");

            JSONObject data = dataArray.getJSONObject(0);
            JSONObject data2 = data.getJSONObject("result");

            registUserEntity.setCode(Integer.parseInt(data2.getString("code")));
            registUserEntity.setMsg(data2.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return registUserEntity;
    }

    /**
     * Message-body is read as an object here, and its result object supplies message and code,
     * both kept as text.
     */
    public static GiveFlowEntity parseGiveFlow(Object object) throws JSONException {
        LogUtil.error("Quinn", "154--json" + object.toString());

        GiveFlowEntity giveFlowEntity = new GiveFlowEntity();
        JSONObject json = new JSONObject(object.toString());
        JSONObject jsonBody = json.getJSONObject("Message-body");
        JSONObject jsonResult = jsonBody.getJSONObject("result");
        giveFlowEntity.setMessage(jsonResult.getString("message"));
        giveFlowEntity.setCode(jsonResult.getString("code"));
        return giveFlowEntity;
    }

    /**
     * Reads Msg and a boolean Status directly from the Message-body object; a Status of 1 or "0"
     * is not a boolean and throws JSONException.
     */
    public static ActivitySelectEntity parseActivitySelect(Object object) throws JSONException {
        LogUtil.error("Quinn", "152--json" + object.toString());

        ActivitySelectEntity activitySelectEntity = new ActivitySelectEntity();
        JSONObject json = new JSONObject(object.toString());
        JSONObject jsonBody = json.getJSONObject("Message-body");
        activitySelectEntity.setMsg(jsonBody.getString("Msg"));
        activitySelectEntity.setStatus(jsonBody.getBoolean("Status"));
        return activitySelectEntity;
    }

    /**
     * Same reads as parseGiveFlow, without logging the raw response.
     */
    public static GiveFlowEntity parseGiveFlowResult(Object object) throws JSONException {
        GiveFlowEntity giveFlowEntity = new GiveFlowEntity();
        JSONObject json = new JSONObject(object.toString());
        JSONObject jsonBody = json.getJSONObject("Message-body");
        JSONObject jsonResult = jsonBody.getJSONObject("result");
        giveFlowEntity.setMessage(jsonResult.getString("message"));
        giveFlowEntity.setCode(jsonResult.getString("code"));
        return giveFlowEntity;
    }

    /**
     * 签到状态 164：Message-body[0].Status（1 已签到），Sum 总积分，Sort 排名
     */
    public static UserSignEntity parseSignStatus(Object object) throws JSONException {
        // Only Status is required; Sum, Sort, continueDate and nextScore use optInt, so a missing
        // or non-numeric value becomes 0 instead of failing.
        JSONObject data = new JSONObject(object.toString()).getJSONArray("Message-body").getJSONObject(0);
        UserSignEntity userSignEntity = new UserSignEntity();
        userSignEntity.status = data.getInt("Status");
        userSignEntity.sum = data.optInt("Sum");
        // sumNum mirrors sum as text, so a missing Sum yields "0" rather than null, unlike
        // parseUserSign, which copies the raw Sum string.
        userSignEntity.sumNum = String.valueOf(userSignEntity.sum);
        userSignEntity.sort = data.optInt("Sort");
        userSignEntity.continueDate = data.optInt("continueDate");
        userSignEntity.nextScore = data.optInt("nextScore");
        return userSignEntity;
    }

    /**
     * 得分结果 163：Status（1 成功），Score 本次得分，Type（0 提示，1 对话框），Sum，Sort
     */
    public static UserSignEntity parseScoreResult(Object object) throws JSONException {
        // Status is required; Score, Type, Sum and Sort default to 0 when absent, and sumNum is
        // again derived from sum, so Sum 120 gives "120".
        JSONObject data = new JSONObject(object.toString()).getJSONArray("Message-body").getJSONObject(0);
        UserSignEntity userSignEntity = new UserSignEntity();
        userSignEntity.status = data.getInt("Status");
        userSignEntity.score = data.optInt("Score");
        userSignEntity.type = data.optInt("Type");
        userSignEntity.sum = data.optInt("Sum");
        userSignEntity.sumNum = String.valueOf(userSignEntity.sum);
        userSignEntity.sort = data.optInt("Sort");
        return userSignEntity;
    }

    /**
     * 当前积分 165
     */
    public static UserScoreSelectEntity parseUserScore(Object object) throws JSONException {
        // Score is mandatory here while Sum, Sort and Type fall back to 0, so a response without
        // Score throws JSONException.
        JSONObject data = new JSONObject(object.toString()).getJSONArray("Message-body").getJSONObject(0);
        UserScoreSelectEntity score = new UserScoreSelectEntity();
        score.score = data.getInt("Score");
        score.sum = data.optInt("Sum");
        score.sort = data.optInt("Sort");
        score.type = data.optInt("Type");
        return score;
    }

    /**
     * 积分排行榜 166：每个条目 phone、points
     */
    public static ArrayList<PointRankEntity> parsePointRank(Object object) throws JSONException {
        // One PointRankEntity per element; phone and points are both kept as text, so numeric
        // points such as 1500 become "1500".
        JSONArray dataArray = new JSONObject(object.toString()).getJSONArray("Message-body");
        ArrayList<PointRankEntity> list = new ArrayList<PointRankEntity>();
        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject data = dataArray.getJSONObject(i);
            PointRankEntity entity = new PointRankEntity();
            entity.phoneNumber = data.getString("phone");
            entity.points = data.getString("points");
            list.add(entity);
        }
        return list;
    }

    /**
     * 网速上传结果 156：顶层 Status
     */
    public static String parseUploadSpeed(Object object) throws JSONException {
        // String.valueOf turns a null argument into "null", which fails to parse and throws
        // JSONException, where object.toString() in the other methods would throw
        // NullPointerException; Status is read from the top level.
        return new JSONObject(String.valueOf(object)).getString("Status");
    }

    /**
     * 网速击败率 157：Message-body[0].Rate，如 "80%"
     */
    public static String parseSpeedRate(Object object) throws JSONException {
        // Rate is returned exactly as sent, for example "80%", with no numeric conversion.
        return new JSONObject(String.valueOf(object)).getJSONArray("Message-body").getJSONObject(0).getString("Rate");
    }
}
