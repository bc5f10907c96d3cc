package com.zalbefen.mobileguard.module.pandora.sms;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.ContactsContract;

import com.zalbefen.mobileguard.module.pandora.SmsEntry;
import com.zalbefen.mobileguard.module.pandora.handler.BlackWhiteListDal;
import com.zalbefen.mobileguard.module.pandora.handler.GrayListDal;
import com.zalbefen.mobileguard.module.pandora.handler.SuperWhiteListDal;
import com.zalbefen.mobileguard.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 导入号码的数据访问类
 */
public class ImportProvider {
    private static ImportProvider instance;
    /**
     * Context from the first getInstance call; every content resolver query below uses it.
     */
    private Context context;
    private BlackWhiteListDal blackWhiteListDal;


    private SuperWhiteListDal superWhiteListDal;


    private GrayListDal grayListDal;


    private ImportProvider(Context context) {
        this.context = context;
        // Getting these instances builds their singletons with this context if they do not exist
        // yet.
        blackWhiteListDal = BlackWhiteListDal.getInstance(context);
        superWhiteListDal = SuperWhiteListDal.getInstance(context);
        grayListDal = GrayListDal.getInstance(context);
    }

    /**
     * Double-checked lazy singleton. Later contexts are ignored.
     */
    public static ImportProvider getInstance(Context context) {
        if (null == instance) {
            synchronized (ImportProvider.class) {
                if (null == instance) {
                    instance = new ImportProvider(context);
                }
            }
        }
        return instance;
    }


    /**
     * Exact equality on the stored number, so a number stored with spaces or a country code does
     * not match. Only SQLiteException is caught; other exceptions reach the caller.
     */
    private synchronized boolean containsContactNumber(String number) {
        int count = 0;
        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER,};
        try {
            Cursor cursor = context
                    .getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            projection,
                            " " + ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?",
                            new String[]{number}, null);
            // Count is read only when a first row exists, so an empty or null cursor leaves it at
            // 0.
            if (null != cursor && cursor.moveToFirst()) {
                count = cursor.getCount();
            }
            if (null != cursor) {
                cursor.close();
            }

            if (count > 0) {
                return true;
            }
        } catch (SQLiteException e) {
            LogUtil.logException(null, e);
        }
        return false;
    }

    /**
     * 查找指定号码的短信
     */
    public synchronized List<SmsEntry> getInboxSms(String phone) {
        // Substring LIKE match on address, newest first; e.g. phone "1380" matches any address
        // containing it. Any failure, including a null cursor, yields the list built so far.
        List<SmsEntry> res = new ArrayList<SmsEntry>();
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            String[] projection = new String[]{"_id", "address", "person", "body", "date", "type"};
            String where = "length(address)>0 and length(body)>0 and type=1 " + "and address LIKE ? ";
            String[] phoneParam = new String[]{"%" + phone + "%"};
            cursor = resolver.query(Uri.parse("content://sms/inbox/"), projection, where, phoneParam, "date DESC");

            if (cursor.moveToFirst()) {
                int addressIndex = cursor.getColumnIndex("address");
                int bodyIndex = cursor.getColumnIndex("body");
                int dateIndex = cursor.getColumnIndex("date");
                do {
                    SmsEntry smsEntry = new SmsEntry();
                    // body holds the sender address with "+86" removed, and subject holds the
                    // message text. SmsChecker reads the text through getSubject.
                    smsEntry.setBody(cursor.getString(addressIndex).replace("+86", ""));
                    smsEntry.setSubject(cursor.getString(bodyIndex));
                    smsEntry.setReceiveTime(cursor.getLong(dateIndex));

                    res.add(smsEntry);
                }
                while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return res;
    }

    public synchronized boolean isContactNumber(String number) {
        // "+8613800000000" becomes "13800000000". replace removes every "+86", not only the
        // prefix.
        if (number.startsWith("+86")) {
            number = number.replace("+86", "");
        }
        return containsContactNumber(number);

    }

    /**
     * 是否向该号码发送过短信
     */
    public synchronized boolean hasSentTo(String number) {
        boolean result = false;
        try {
            // Matches the number with "+86" removed and as given, so a sent record in either form
            // counts. A null cursor throws, is logged, and gives false.
            Cursor cursor = context.getContentResolver()
                    .query(Uri.parse("content://sms/sent"),
                            new String[]{"address"}, " address =? or address=?  ",
                            new String[]{number.replace("+86", ""), number}, null);
            int count = cursor.getCount();
            cursor.close();
            if (count > 0) {
                result = true;
            }
        } catch (Exception e) {
            LogUtil.logException(null, e);
        }
        return result;
    }
}
