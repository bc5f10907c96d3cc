/*
 * Answers contact questions for the harassment filter by querying the system contacts provider
 * through one lazily created shared instance. getContactName maps operator and listed service
 * numbers to fixed string resources, and otherwise searches phone rows, by suffix for 11- or
 * 12-digit numbers starting with 0 and by exact match for the rest; hasContact builds on it. Other
 * methods list phone rows or their normalized numbers, and one of them can drop numbers already on
 * the blacklist or whitelist, read from the two DAOs held as fields. Which normalizer is used
 * depends on the platform API level.
 */
package com.zalbefen.mobileguard.biz.harass;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.provider.ContactsContract.CommonDataKinds;
import android.telephony.PhoneNumberUtils;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.db.harass.BlackListDAO;
import com.zalbefen.mobileguard.db.harass.WhiteListDAO;
import com.zalbefen.mobileguard.module.pandora.ContactsEntry;
import com.zalbefen.mobileguard.util.PhoneNumberUtil;
import com.zalbefen.mobileguard.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人业务逻辑类
 * 
 */
public class ContactService {

    /**
     * 唯一实例
     */
    private static ContactService instance;

    /**
     * 上下文环境
     */
    private Context context;


    /**
     * 与白名单相关的DAO
     */
    private WhiteListDAO whiteListDao;

    /**
     * Used only by getContactsFiltered, to read every blacklisted number.
     */
    private BlackListDAO blackListDao;

    /**
     * 私有化构造方法
     */
    private ContactService(Context context) {
        this.context = context;
        whiteListDao = WhiteListDAO.getInstance(context);
        blackListDao = BlackListDAO.getInstance(context);
    }

    /**
     * 获得本类的实例，非空检查
     */
    public static ContactService getInstance(Context context) {
        // Rejects a null context only while no instance exists; after that the argument is
        // ignored, null included.
        if (instance == null && context == null) {
            throw new IllegalArgumentException("Argument context can't be null!!!");
        }

        // 双重检查锁定
        if (instance == null) {
            synchronized (ContactService.class) {
                // 第二次检查
                if (instance == null) {
                    // The instance keeps this first context for every later resource lookup and
                    // provider query.
                    instance = new ContactService(context);
                }
            }
        }
        return instance;
    }

    /**
     * 判断该号码是否在联系人中
     */
    private synchronized boolean hasContactName(String phoneNumber) {

        // True exactly when getContactName yields a name, which also covers operator and listed
        // service numbers that get a fixed name without any contacts query.
        if (!(getContactName(phoneNumber) == null)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns a display name for the number, or null when nothing matches. The fixed checks run
     * first, in order: an operator number recognized by PhoneUtil, then three groups of listed
     * service numbers, each mapped to a string resource; only when none applies is the contacts
     * provider queried.
     */
    public String getContactName(String phoneNumber) {
        String contactName = null;
        String number = null;
        if (PhoneUtil.isOperatorNumber(phoneNumber))
            contactName = context.getString(R.string.whitelist_of_opretator);
        else 
        	if("10086".equals(phoneNumber)||"1008611".equals(phoneNumber))
        		contactName = context.getString(R.string.chinamobile_service_name);
            
        	else if("10010".equals(phoneNumber)||"1001011".equals(phoneNumber))
        		contactName = context.getString(R.string.nationcombine_service_name);
        else if("10000".equals(phoneNumber)||"10001".equals(phoneNumber))
        		contactName = context.getString(R.string.nationcom_service_name);
        
            else
        	    

            {
        		// Above API level 10 (GINGERBREAD_MR1) normalizeKeepTrunk is used; older levels
        		// use normalizeDigits.
        		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
        			number = PhoneNumberUtil.normalizeKeepTrunk(phoneNumber);
        		}else{
                    number = PhoneNumberUtil.normalizeDigits(phoneNumber);
                }
                // Column 0 is the display name and column 1 the normalized number; both loops
                // below read them by these positions.
                final String[] phoneNumberProjection = new String[] { CommonDataKinds.Phone.DISPLAY_NAME,
                        CommonDataKinds.Phone.NORMALIZED_NUMBER };

                Cursor phoneCursor = null;
                ContentResolver resolver = context.getContentResolver();

                // 以0开头的11或12位号码（带区号），按号码后缀模糊匹配
                if (number.startsWith("0") && (number.length() == 11 || number.length() == 12)) {
                    
                    // Drops the leading part before matching: 3 characters for an 11-digit number,
                    // 4 for a 12-digit one, so "02012345678" keeps "12345678" and "075512345678"
                    // also keeps "12345678".
                    int len = 4;
                    if (number.length() == 11) {
                        len = 3;
                    }
                    else if(number.length() == 7) {
                        len = 0;
                    }
                    CharSequence subStr = number.subSequence(len, number.length());
                    
                    // The stored data1 is stripped of parentheses, spaces and dashes in SQL and
                    // matched with LIKE "%suffix", so a stored "(020) 1234-5678" becomes
                    // "02012345678" and matches the suffix "12345678".
                    Cursor myPhoneCursor = resolver.query(CommonDataKinds.Phone.CONTENT_URI, phoneNumberProjection,
                            "LTRIM(RTRIM(REPLACE(REPLACE(REPLACE(REPLACE(data1, ')', ''), '(', ''), ' ', ''), '-', ''))) LIKE ?",
                            new String[] { "%" + subStr.toString() }, null);
                    
                    if (myPhoneCursor != null) {
                        while (myPhoneCursor.moveToNext()) {
                            // Rows with no normalized number are skipped.
                            String rowNumber = myPhoneCursor.getString(1);
                            if (rowNumber == null) {
                                continue;
                            }
                            String compareStr = null;
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                            	compareStr = PhoneNumberUtil.normalizeStripTrunk(rowNumber);
            				}else{
            					compareStr = PhoneNumberUtil.normalizeDigits(rowNumber);
                            }
                            // A reversed copy of the row's normalized number is also tried as a
                            // substring of the queried number.
                            StringBuilder revCompareStr = new StringBuilder(compareStr);
                            // The check compares each row's stored number with the queried number.
                            // When it passes, that row's name is taken.
                            if (number.contains(compareStr) || number.contains(revCompareStr.reverse().toString())) {
                                // 把联系人的备注名给contactName
                                contactName = myPhoneCursor.getString(0);

                                // The first passing row wins; the cursor is closed after the loop
                                // whether or not a row passed.
                                break;
                            }
                        }
                        myPhoneCursor.close();
                    } else {
                        // A null cursor means no match.
                        contactName = null;
                    }
                } else {
                    // 其他号码，按号码精确匹配
                    try {
                        // The stored number, with spaces and dashes removed and trimmed, must
                        // equal the number itself or the number with "+86", "086" or "0086" in
                        // front; for "13812345678" the second argument is "+8613812345678".
                        phoneCursor = resolver.query(CommonDataKinds.Phone.CONTENT_URI, phoneNumberProjection,
                                "LTRIM(RTRIM(REPLACE(REPLACE(data1, ' ', ''), '-', ''))) = ? or "
                                        + "LTRIM(RTRIM(REPLACE(REPLACE(data1, ' ', ''), '-', ''))) = ? or "
                                        + "LTRIM(RTRIM(REPLACE(REPLACE(data1, ' ', ''), '-', ''))) = ? or "
                                        + "LTRIM(RTRIM(REPLACE(REPLACE(data1, ' ', ''), '-', ''))) = ?", new String[] {
                                        number, "+86" + number, "086" + number, "0086" + number }, null);

                        if (phoneCursor != null) {
                            while (phoneCursor.moveToNext()) {
                                phoneCursor.getString(1);
                                String compareStr = null;
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                	compareStr = PhoneNumberUtil.normalizeStripTrunk(number);
                				}else{
                					compareStr = PhoneNumberUtil.normalizeDigits(number);
                                }
                                StringBuilder revCompareStr = new StringBuilder(compareStr);
                                if (number.equals(compareStr) || number.equals(revCompareStr.reverse().toString())) {
                                    // 把联系人的备注名给contactName
                                    contactName = phoneCursor.getString(0);

                                    break;
                                }
                            }
                        }

                    } catch (SQLiteException e) {
                        // SQL errors are printed and swallowed, leaving contactName null; the
                        // finally block closes the cursor on every path.
                        e.printStackTrace();
                    } finally {
                        if (phoneCursor != null)
                            phoneCursor.close();
                    }
                }
            }
        // Null means neither a fixed mapping nor a matching contact row was found.
        return contactName;
    }

    /**
     * 获取所有联系人的信息
     */
    public List<ContactsEntry> getAllContacts() {
        // Reads phone rows, not contacts, so a contact with several numbers yields one entry per
        // number, all with the same contact id.
        final String[] phoneNumberProjection = new String[] { CommonDataKinds.Phone.NUMBER,
                CommonDataKinds.Phone.DISPLAY_NAME, CommonDataKinds.Phone.CONTACT_ID };
        // 查询结果排序的依据
        final String sortOrder = "sort_key_alt";
        // Rows come back ordered by sort_key_alt; a null cursor yields an empty list.
        Cursor cursor = context.getContentResolver().query(CommonDataKinds.Phone.CONTENT_URI, phoneNumberProjection,
                null, null, sortOrder);

        List<ContactsEntry> list = new ArrayList<ContactsEntry>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ContactsEntry contact = new ContactsEntry();
                contact.setId(cursor.getInt(cursor.getColumnIndex(CommonDataKinds.Phone.CONTACT_ID)));
                contact.setNumber(cursor.getString(cursor.getColumnIndex(CommonDataKinds.Phone.NUMBER)));
                contact.setName(cursor.getString(cursor.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME)));
                list.add(contact);
            }
            cursor.close();
        }

        return list;
    }

    /**
     * Returns named phone rows with numbers passed through normalizeDigits; with filter set, rows
     * whose normalized number appears in the blacklist or whitelist are left out. Both lists are
     * read once before the query, and each row is checked with List.indexOf, a linear scan.
     */
    public synchronized List<ContactsEntry> getContactsFiltered(boolean filter) {

        String phoneNumber;

        final String[] phoneNumberProjection = new String[] { CommonDataKinds.Phone.NUMBER,
                CommonDataKinds.Phone.DISPLAY_NAME, CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.LABEL,
                CommonDataKinds.Phone._ID };

        final String sortOrder = "sort_key_alt";

        List<String> lstBlackNumber = blackListDao.getAllNumbers();
        List<String> lstWhite = whiteListDao.getAllPhoneNumbers();
        List<ContactsEntry> list = new ArrayList<ContactsEntry>();

        try {
            // The selection drops rows whose display name or number is null or empty, so every
            // entry has both.
            Cursor cursor = context.getContentResolver().query(CommonDataKinds.Phone.CONTENT_URI, phoneNumberProjection,
                    "((" + CommonDataKinds.Phone.DISPLAY_NAME + " NOTNULL) AND (" + CommonDataKinds.Phone.DISPLAY_NAME
                            + " != '' ) AND (" + CommonDataKinds.Phone.NUMBER + " NOTNULL) AND ("
                            + CommonDataKinds.Phone.NUMBER + " != ''))", null, sortOrder);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    phoneNumber = cursor.getString(cursor.getColumnIndex(CommonDataKinds.Phone.NUMBER));
                    // The number is formatted, "+86" is removed, and the result of normalizeDigits
                    // is what is compared with the lists and stored in the entry.
                    phoneNumber = PhoneNumberUtils.formatNumber(phoneNumber);
                    phoneNumber = phoneNumber.replace("+86", "");

                    if ((filter && lstBlackNumber.indexOf(PhoneNumberUtil.normalizeDigits(phoneNumber)) > -1)
                            || (filter && lstWhite.indexOf(PhoneNumberUtil.normalizeDigits(phoneNumber)) > -1))
                        continue;

                    ContactsEntry entry = new ContactsEntry();
                    entry.setName(cursor.getString(cursor.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME)));
                    entry.setNumber(PhoneNumberUtil.normalizeDigits(phoneNumber));
                    list.add(entry);
                }

                cursor.close();
            }
        } catch (SQLiteException e) {
            // On a query error the stack trace is printed and the entries gathered so far are
            // returned.
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 获取所有联系人号码
     */
    public List<String> getAllNumbers() {
        // Every phone row's number goes through normalizeDigits; on an error the numbers read so
        // far are returned, and the cursor is closed in finally.
        List<String> list = new ArrayList<String>();
        String[] phoneNumberProjection = new String[] { CommonDataKinds.Phone.NUMBER };

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CommonDataKinds.Phone.CONTENT_URI, phoneNumberProjection,
                    null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(PhoneNumberUtil.normalizeDigits(cursor.getString(0)));
                }
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    /**
     * 判断给定的号码是否在联系人中
     */
    public boolean hasContact(String phoneNumber) {
        // Null or empty input returns false before any lookup; otherwise the answer comes from
        // getContactName through hasContactName.
        if (phoneNumber == null || phoneNumber.equals("")) {
            return false;
        }
        return hasContactName(phoneNumber);
    }

}
