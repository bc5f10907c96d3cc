package com.zalbefen.mobileguard.communicate;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.module.web.MessageReport;
import com.zalbefen.mobileguard.module.web.NumberReport;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;

/**
 * 通信工具类
 */
public class NetworkUtils {
    private static NetworkUtils instance;
    private Context context;

    private NetworkUtils(Context context){
        this.context=context;
    }

    /**
     * 单例模式
     * @param context 上下文对象
     * @return NetworkUtils实例
     */
    public static NetworkUtils getInstance(Context context){
        if(context == null && instance==null){
            throw new IllegalArgumentException("Argument context can't be null!!!");
        }
        if(instance==null){
            instance=new NetworkUtils(context);
        }
        return instance;
    }
    /**
     * 判断当前是否有网络连接
     *
     * @param context 上下文对象
     * @return true连接了网络，false没有连接网络
     */
    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
        	NetworkInfo[] 
        			array = cm.getAllNetworkInfo();
            if (array != null) {
                for (int i = 0; i < array.length; i++) {
                    if (array[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取当前使用的网络类型
     *
     * @param context 上下文对象
     * @return 当前使用的网络类型
     */
    public static int getActiveNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null ? info.getType() : -1;
    }

    /**
     * 获取当前使用的网络类型
     * @return -1没有网络，0移动网络，1WiFi网络
     */
    public int getNetworkType(){
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if(info!=null && info.isAvailable()) {
           return info.getType()== ConnectivityManager.TYPE_MOBILE?0: (info.getType()==ConnectivityManager.TYPE_WIFI?1:-1);
        }else {
            return -1;
        }
    }

    public NetworkAsyncTask queryMd5List(Context context,List<String> md5s, NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask("http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult", NetworkArgumentsUtils.buildMd5ListArguments(context,md5s), callback);
        task.execute();
        return task;
    }

    public void sendDeviceInfo(Context context, NetworkAsyncTask.NetworkCallback callback) throws PackageManager.NameNotFoundException, JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask("http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult", NetworkArgumentsUtils.buildDeviceInfoArguments(context), callback);
        task.execute();
    }

    public void reportNumber(Context context, NumberReport report, NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask("http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult", NetworkArgumentsUtils.buildNumberReportArguments(context, report), callback);
        task.execute();
    }

    public void queryNumberRemark(Context context,String number, int isFriend, NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask("http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult", NetworkArgumentsUtils.buildFriendCheckArguments(context, number, isFriend), callback);
        task.execute();
    }

    public void sendFeedbackMessage(Context context,String message, NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask("http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult", NetworkArgumentsUtils.buildMessageArguments(context, message), callback);
        task.execute();
    }

    public void sendFeedback(Context context,String content, String email, NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask("http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult", NetworkArgumentsUtils.buildFeedbackArguments(context, content, email), callback);
        task.execute();
    }

    public void queryVirusUpdate(Context context,String keyLastTime, String virusLastId, String whiteListLastTime, NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask("http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult", NetworkArgumentsUtils.buildVirusUpdateArguments(context, keyLastTime, virusLastId, whiteListLastTime), callback);
        task.execute();
    }

    public void checkUpgrade(NetworkAsyncTask.NetworkCallback callback) throws PackageManager.NameNotFoundException, JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask("http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult", NetworkArgumentsUtils.buildUpgradeArguments(context), callback);
        task.execute();
    }

    public void registerChannel(NetworkAsyncTask.NetworkCallback callback, String channel) throws PackageManager.NameNotFoundException, JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask("http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult", NetworkArgumentsUtils.buildRegisterChannelArguments(context, channel), callback);
        task.execute();
    }

    public void login(NetworkAsyncTask.NetworkCallback callback,String phone, String password) throws PackageManager.NameNotFoundException, JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask("http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult", NetworkArgumentsUtils.buildLoginArguments(context, phone, password), callback);
        task.execute();
    }

    public void verifySecurityQuestion(NetworkAsyncTask.NetworkCallback callback,String phone, String question, String answer) throws PackageManager.NameNotFoundException, JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask("http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult", NetworkArgumentsUtils.buildSecurityQuestionArguments(context, phone, question, answer), callback);
        task.execute();
    }

    public void registerUser(NetworkAsyncTask.NetworkCallback callback,String phone, String password, String question, String answer) throws PackageManager.NameNotFoundException, JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask("http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult", NetworkArgumentsUtils.buildRegisterArguments(context, phone, password, question, answer), callback);
        task.execute();
    }

    public void queryShareContent(NetworkAsyncTastForUser.NetworkCallback callback,String phone) throws PackageManager.NameNotFoundException, JSONException {
        NetworkAsyncTastForUser task = new NetworkAsyncTastForUser("http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult", NetworkArgumentsUtils.buildSharedInternetArguments(context, phone, callback), callback);
        task.execute();
    }

    public void registerByPhone(NetworkAsyncTastForUser.NetworkCallback callback,String phone, String password, String question, String answer) throws PackageManager.NameNotFoundException, JSONException {
        NetworkAsyncTastForUser task = new NetworkAsyncTastForUser("http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult", NetworkArgumentsUtils.buildRegisterArguments(context, phone, password, question, answer), callback);
        task.execute();
    }

    public void requestPhoneNumber(PhoneNetworkAsyncTask.PhoneNetworkCallback callback) {
        PhoneNetworkAsyncTask task = new PhoneNetworkAsyncTask("http://cloud.example:10453/MobileSecurityManager/Cloud/getPhoneNumber", "", callback);
        task.execute();
    }

    public void uploadCrashLog(String log,NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildLogArguments(context, log), callback);
        task.execute();
    }

    public void queryOrder(String phone, String orderId,NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildOrderQueryArguments(context,phone,orderId), callback);
        task.execute();
    }

    // the products the phone has ordered (the order query without an order id)
    public void queryOrderedProducts(NetworkAsyncTask.NetworkCallback callback, String phone) throws PackageManager.NameNotFoundException, JSONException {
        queryOrder(phone, null, callback);
    }

    public void createOrder(String phone, String orderId, String funcTime,NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildOrderCreateArguments(context,phone,orderId,funcTime), callback);
        task.execute();
    }

    public void requestOrder(String phone, String orderId, String type, String funcTime,NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildOrderArguments(context,phone,orderId,type,funcTime,callback), callback);
        task.execute();
    }

    public void confirmOrder(String phone, String orderId, String type, String funcTime, String verifyCode,NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildOrderVerifyArguments(context,phone,orderId,type,funcTime,verifyCode,callback), callback);
        task.execute();
    }


    public void uploadNetworkSpeed(String isWifi, String phoneNo, String networkSpeed, String address, String longitude,String latitude,NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildNetworkSpeedArguments(context,isWifi,phoneNo,networkSpeed,address,longitude,latitude,callback), callback);
        task.execute();
    }


    public void unsubscribeService(String phone, String isVac, String productId, String spId, String spProductId,String specProductId,String spNumber,String serviceType,String cancelTag,NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildServiceProductArguments(context,phone,isVac,productId,spId,spProductId,specProductId,spNumber,serviceType,cancelTag), callback);
        task.execute();
    }

    /**
     * 上报用户功能记录
     */
    public void reportFunctionRecords(List<FunctionRecordItem> records, NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildFunctionRecordArguments(context,records), callback);
        task.execute();
    }

    public void queryFeedbackList(Context context,NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildBaseArguments(context), callback);
        task.execute();
    }

    public void reportMessages(Context context, List<MessageReport> list, NetworkAsyncTask.NetworkCallback callback) throws PackageManager.NameNotFoundException, JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildMessageReportArguments(context, list), callback);
        task.execute();
    }

    public void queryActivityContent(NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildIdentityArguments(context,callback), callback);
        task.execute();
    }

    public void checkUserRegistered(NetworkAsyncTask.NetworkCallback callback, String user) throws PackageManager.NameNotFoundException, JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildUserRegistrationCheckArguments(context,user), callback);
        task.execute();
    }

    public void changePassword(NetworkAsyncTask.NetworkCallback callback, String phone, String password, String newPassword) throws PackageManager.NameNotFoundException, JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildPasswordChangeArguments(context,phone,password,newPassword), callback);
        task.execute();
    }

    public void queryFlowUsage(String phone, NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildPhoneLookupArguments(context,phone), callback);
        task.execute();
    }

    public void requestFlow(String phone, String flowType, NetworkAsyncTask.NetworkCallback callback) throws PackageManager.NameNotFoundException, JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildPhoneTypeArguments(context, phone,flowType,callback), callback);
        task.execute();
    }

    public void uploadSmsHistory(List<SmsHistory> smsHistorys, NetworkAsyncTask.NetworkCallback callback) throws PackageManager.NameNotFoundException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildSmsHistoryArguments(context,smsHistorys), callback);
        task.execute();
    }

    public void queryMd5Details(Context context,List<String> md5s, NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildMd5QueryArguments(context,md5s), callback);
        task.execute();
    }

    public void queryCarousel(NetworkAsyncTask.NetworkCallback callback) throws PackageManager.NameNotFoundException, JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildCarouselArguments(context,callback), callback);
        task.execute();
    }

    public void queryPhoneStatus(NetworkAsyncTask.NetworkCallback callback, String phone) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildPhoneStatusArguments(context,phone), callback);
        task.execute();
    }

    public void queryPriceInfo(String phone, NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildPriceInfoArguments(context,phone), callback);
        task.execute();
    }

    public void sendVerificationCode(String phone, NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildPhoneArguments(context,phone,callback), callback);
        task.execute();
    }

    public void queryGiveFlow(String phone, NetworkAsyncTask.NetworkCallback callback) throws PackageManager.NameNotFoundException, JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildPhoneQueryArguments(context,phone,callback), callback);
        task.execute();
    }

    public void queryMobile(String mobile, NetworkAsyncTask.NetworkCallback callback) throws JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildMobileArguments(context,mobile,callback), callback);
        task.execute();
    }

    public void queryBalance(String phone, NetworkAsyncTask.NetworkCallback callback) throws PackageManager.NameNotFoundException, JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildPhoneBalanceArguments(context,phone,callback), callback);
        task.execute();
    }

    public void queryUserSign(String phone, NetworkAsyncTask.NetworkCallback callback) throws PackageManager.NameNotFoundException, JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildUserSignArguments(context,phone,callback), callback);
        task.execute();
    }

    public void queryUserSignRecord(String phone, NetworkAsyncTask.NetworkCallback callback) throws PackageManager.NameNotFoundException, JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildUserSignQueryArguments(context,phone,callback), callback);
        task.execute();
    }

    public void uploadSpeedData(String isWifi, String phone, String speed, String satisfaction, String address, String longitude, String latitude, NetworkAsyncTask.NetworkCallback callback) throws PackageManager.NameNotFoundException, JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildSpeedResultArguments(context,isWifi,phone,speed,satisfaction,address,longitude,latitude), callback);
        task.execute();
    }

    public void getSpeedRate(double speed, NetworkAsyncTask.NetworkCallback callback) throws PackageManager.NameNotFoundException, JSONException {
        NetworkAsyncTask task = new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildSpeedRateArguments(context,speed), callback);
        task.execute();
    }

    /** 积分：签到或活动得分 163 */
    public void submitScore(String account, String id, NetworkAsyncTask.NetworkCallback callback) throws PackageManager.NameNotFoundException, JSONException {
        new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildPointsArguments(context,163,account,id), callback).execute();
    }

    /** 积分：签到状态 164 */
    public void querySignStatus(String account, String id, NetworkAsyncTask.NetworkCallback callback) throws PackageManager.NameNotFoundException, JSONException {
        new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildPointsArguments(context,164,account,id), callback).execute();
    }

    /** 积分：当前积分 165 */
    public void queryUserScore(String account, String id, NetworkAsyncTask.NetworkCallback callback) throws PackageManager.NameNotFoundException, JSONException {
        new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildPointsArguments(context,165,account,id), callback).execute();
    }

    /** 积分：排行榜 166 */
    public void queryPointRank(String account, String id, NetworkAsyncTask.NetworkCallback callback) throws PackageManager.NameNotFoundException, JSONException {
        new NetworkAsyncTask( "http://cloud.example:10453/MobileSecurityManager/Cloud/getAndroidResult",NetworkArgumentsUtils.buildPointsArguments(context,166,account,id), callback).execute();
    }
}
