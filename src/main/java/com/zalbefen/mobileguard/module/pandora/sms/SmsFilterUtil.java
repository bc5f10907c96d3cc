/*
 * Decides for an incoming SMS whether it should be filtered, using one lazily created instance
 * that holds the Context and the data-access singletons it needs. checkServiceNumber must run
 * first for each message. It stores the sender in number and, when the sender starts with "12520",
 * a copy without that text in strippedNumber. getServiceType, shouldFilter and isSpecialNumber
 * read number, and the contact, import and call-record lookups read strippedNumber. Because these
 * fields live on the shared instance, each checkServiceNumber call replaces the sender all these
 * methods see.
 */
package com.zalbefen.mobileguard.module.pandora.sms;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.ContactService;
import com.zalbefen.mobileguard.biz.harass.RecordCallsService;
import com.zalbefen.mobileguard.module.pandora.handler.BlackWhiteListDal;
import com.zalbefen.mobileguard.module.pandora.handler.GrayListDal;
import com.zalbefen.mobileguard.module.pandora.handler.SmsChecker;
import com.zalbefen.mobileguard.util.FileUtil;
import com.zalbefen.mobileguard.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SmsFilterUtil {
    private Context context;
    private ContactService contactService;
    private RecordCallsService recordCallsService;
    private ImportProvider importProvider;
    private boolean hasServicePrefix;
    private String number;
    private String strippedNumber;
    private GrayListDal grayDal;
    private BlackWhiteListDal blackWhiteDal;
    public static int iconResId = R.drawable.ic_launcher;
    private static SmsFilterUtil instance = null;

    private SmsFilterUtil(Context context) {
        this.context = context;
        blackWhiteDal = BlackWhiteListDal.getInstance(this.context);
        grayDal = GrayListDal.getInstance(this.context);
        importProvider = ImportProvider.getInstance(context);
        contactService = ContactService.getInstance(context);
        recordCallsService = RecordCallsService.getInstance(context);
    }

    public static SmsFilterUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SmsFilterUtil(context);
        }
        return instance;
    }

    /**
     * 号码以12520开头且其后不跟070时返回0，否则返回1
     */
    public int getServiceType() {
        int result = 1;
        try {
            String number = this.number;
            // replace removes every "12520", not only the prefix. "12520138" leaves "138" and
            // gives 0, while "12520070..." gives 1. A null number throws NullPointerException,
            // which is caught, and the result stays 1.
            if (number.startsWith("12520") && !number.replace("12520", "").startsWith("070")) {
                result = 0;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 记录号码；以12520026开头时返回true，以12520开头时保存去掉该前缀后的号码，其余返回false
     */
    public boolean checkServiceNumber(String number) {
        // Examples: "12520026..." returns true and leaves strippedNumber as the full number.
        // "12520138" sets strippedNumber to "138" and returns false. Any other number returns
        // false with strippedNumber equal to number.
        boolean result = true;
        this.number = number;
        this.strippedNumber = number;
        if (number.startsWith("12520026")) {
            LogUtil.debug(SmsReceiver.logTag, "isServiceNumber sms-----------------isServiceNumber");
        } else {
            if (number.startsWith("12520")) {
                hasServicePrefix = true;
                this.strippedNumber = number.replace("12520", "");
            } else {
                LogUtil.debug(SmsReceiver.logTag, "isServiceNumber sms-----------------isServiceNumber1");
                hasServicePrefix = false;
            }
            LogUtil.debug(SmsReceiver.logTag, "isServiceNumber sms-----------------isServiceNumber2");
            result = false;
        }
        return result;
    }

    @SuppressLint("SimpleDateFormat")
    public boolean shouldFilter(String smsBody) {
        SmsFilterPretreat smsFilterPretreat = SmsFilterPretreat.getInstance();
        if (smsBody == null) {
            return false;
        }
        // A message carrying a non-empty part marker that SmsChecker reports as a duplicate from
        // this sender is filtered before any keyword work.
        if( SmsChecker.extractPartMarker(smsBody)!=null&& !SmsChecker.extractPartMarker(smsBody).equals("")){
            LogUtil.debug("smsdebug",smsBody);
            if (SmsChecker.isDuplicateSms(context,number,smsBody)){
                return true;
            }
        }
        List<String> words = KeyWordsDal.getInstance(context).getKeywords();
        List<String> otherkeys = new ArrayList<String>();
        boolean isFilter = false;
        try{
            otherkeys = FileUtil.readDecodedKeys(context, "smsfilter.dat");
            // The body is normalized, then stripped, before matching, so patterns in smsfilter.dat
            // must be written against lowercase, digit-folded text with no symbols.
            int loopCount = words.size() > otherkeys.size() ? words.size(): otherkeys.size();
            LogUtil.error("sms","应该遍历:" + loopCount);
            smsBody = smsFilterPretreat.normalize(smsBody);
            LogUtil.error("sms",smsBody);
            smsBody = smsFilterPretreat.stripSymbols(smsBody);
            LogUtil.error("sms",smsBody);
            LogUtil.error("sms",smsBody);
            for(int i = 0; i < loopCount; i++ ){
                LogUtil.error("sms","遍历:" + i);
                // Only indexes that exist in otherkeys are tested; the first key that matches
                // decides the result.
                if(i < otherkeys.size()) {
                    isFilter = SmsFilter.matchesRegex(smsBody,otherkeys.get(i));
                    LogUtil.error("sms","isFilter:" + isFilter);
                    if (isFilter) {
                        LogUtil.error("sms","Words:" + otherkeys.get(i));
                        List<String> numberWords = FileUtil.readRawLines(context, R.raw.data1);
                        boolean hasFiltered = false;
                        for (int j = 0; j < numberWords.size(); j++) {
                            hasFiltered = SmsFilter.matchesRegex(smsBody, numberWords.get(j));
                            if (hasFiltered) {
                                // 命中号码关键词时，106开头的号码不拦截
                                if (number.startsWith("106")) {
                                    return false;
                                } else {
                                    break;
                                }
                            }
                        }
                        return isFilter;
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            LogUtil.logException(null, e);
        }finally {
            // Runs on every exit, including the early returns inside the loop, so both lists are
            // cleared after each call.
            otherkeys.clear();
            words.clear();
        }
        return isFilter;
    }

    /**
     * 通讯小号是否存在该联系人里
     */
    public boolean isContact() {
        try {
            // Each lookup below uses strippedNumber and returns false if the service throws.
            return contactService.hasContact(strippedNumber);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 导入通话/短信中是否有该联系人
     */
    public boolean isImportedNumber() {
        try {
            return importProvider.hasSentTo(strippedNumber);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 记录的通话列表中是否有该联系人
     */
    public boolean isRecordedCall() {
        try {
            return recordCallsService.hasOutgoingCall(strippedNumber);
        } catch (Exception e) {
        }
        return false;
    }

    private static List<String> prefixList = null;
    private static List<String> exactNumbers = null;

    public boolean isSpecialNumber() {
        if (prefixList == null) {
            // Both raw lists are read on first use and cached in static fields for later calls. w2
            // holds exact numbers, and w1 holds prefixes.
            prefixList = FileUtil.readRawLines(context, R.raw.w1);
        }
        if (exactNumbers == null) {
            exactNumbers = FileUtil.readRawLines(context, R.raw.w2);
        }
        boolean found = false;
        // Exact matches are checked before prefixes; either kind of hit returns true.
        for (String str : exactNumbers) {
            if (number.equals(str)) {
                found = true;
                break;
            }
        }
        if (!found) {
            for (String str : prefixList) {
                if (number.startsWith(str)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

}
