/*
 * Looks up where a phone number is registered and which carrier serves it, using a prebuilt SQLite
 * file unpacked from the app assets into the databases directory when the single instance is first
 * built. The constructor extracts and opens that file, and extracts it again when its stored
 * schema version is 2 or lower; getInstance hands out that one object. queryAreaName resolves a
 * number through an area code cut from its leading digits. getPhoneLocation instead picks a
 * section table from the first two digits, finds the range that holds the number, and appends a
 * carrier name chosen from three hardcoded prefix lists.
 */
package com.zalbefen.mobileguard.db.harass;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.ZIPUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import mobile.security.utils.Log;

public class RegionsDAO {

    /**
     * Source of the localized carrier and unknown-attribution strings; assigned last in the
     * constructor.
     */
    private Resources resources;

    /**
     * Sole instance, created lazily by getInstance and reused for every later call.
     */
    private static RegionsDAO instance;

    /**
     * Handle on the extracted regions.db; it stays null when the file could not be produced,
     * because every open below requires the file to exist.
     */
    private SQLiteDatabase db;

    /**
     * Three-digit prefixes for the first carrier, filled once by the static block and matched by
     * getCarrier against a number's first three characters.
     */
    private static List<String> mobilePrefixesList = new ArrayList<String>();

    /**
     * Second carrier's prefixes, checked only after the first list fails to match.
     */
    private static List<String> unicomPrefixesList = new ArrayList<String>();

    /**
     * Third carrier's prefixes, checked last; a prefix in none of the three lists yields the
     * unknown-carrier string.
     */
    private static List<String> tatePrefixesList = new ArrayList<String>();

    /**
     * Version the bundled file is treated as having; the constructor stamps regions_version + 1,
     * which is 3, onto a freshly extracted copy so the <= 2 check does not extract it again on the
     * next start.
     */
    private int regions_version = 2;

    static {
        // 中国移动号段
        mobilePrefixesList.add("134");
        mobilePrefixesList.add("135");
        mobilePrefixesList.add("136");
        mobilePrefixesList.add("137");
        mobilePrefixesList.add("138");
        mobilePrefixesList.add("139");
        mobilePrefixesList.add("147");
        mobilePrefixesList.add("150");
        mobilePrefixesList.add("151");
        mobilePrefixesList.add("152");
        mobilePrefixesList.add("157");
        mobilePrefixesList.add("158");
        mobilePrefixesList.add("159");
        mobilePrefixesList.add("178");
        mobilePrefixesList.add("182");
        mobilePrefixesList.add("183");
        mobilePrefixesList.add("187");
        mobilePrefixesList.add("188");

        // 中国联通号段
        unicomPrefixesList.add("130");
        unicomPrefixesList.add("131");
        unicomPrefixesList.add("132");
        unicomPrefixesList.add("155");
        unicomPrefixesList.add("156");
        unicomPrefixesList.add("170");
        unicomPrefixesList.add("171");
        unicomPrefixesList.add("175");
        unicomPrefixesList.add("176");
        unicomPrefixesList.add("185");
        unicomPrefixesList.add("186");
        unicomPrefixesList.add("145");

        // 中国电信号段
        tatePrefixesList.add("133");
        tatePrefixesList.add("153");
        tatePrefixesList.add("173");
        tatePrefixesList.add("177");
        tatePrefixesList.add("180");
        tatePrefixesList.add("181");
        tatePrefixesList.add("189");
    }

    /**
     * The steps must run in this order: extract if missing, open, extract again if the version is
     * stale, then reopen and stamp the version. An IOException from the asset or the unzip is
     * printed and swallowed, so construction still returns.
     */
    private RegionsDAO(Context context) {
        File regionFile = context.getDatabasePath("regions.db");
        // First run: unpack the zipped asset into the directory that should hold regions.db, which
        // creates the file opened below.
        if (!regionFile.exists()) {
            try {
                InputStream is = context.getAssets().open(
                        "db/regions.bin");
                File outDir = regionFile.getParentFile();
                File regionFile2 = new File(outDir,
                        "regions.db");
                if (!regionFile2.exists()) {
                    ZIPUtils.unzip(is, outDir.getAbsolutePath());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Opens only if extraction produced the file; otherwise db stays null.
        if (regionFile.exists()) {
            db = SQLiteDatabase.openDatabase(regionFile.getAbsolutePath(),
                    null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            if (db == null) {
                db = SQLiteDatabase.openDatabase(regionFile.getAbsolutePath(),
                        null, 0);
            }
            // A stored version of 2 or lower marks an old copy: the file is deleted and unpacked
            // again, and db is closed and nulled so the block below reopens the new file. If the
            // second extraction throws, db keeps the old handle and no version is stamped.
            if (db.getVersion() <= 2) {
                // 数据库版本过旧，重新从资源中解压
                regionFile.delete();
                try {
                    InputStream is = context.getAssets().open("db/regions.bin");
                    File outDir = regionFile.getParentFile();
                    File regionFile2 = new File(outDir, "regions.db");
                    if (!regionFile2.exists())
                        ZIPUtils.unzip(is, outDir.getAbsolutePath());
                    db.close();
                    db = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Reached only after a successful second extraction; flags 0 open read-write, which
            // setVersion needs, and stamping 3 stops the check above from firing again.
            if (db == null) {
                db = SQLiteDatabase.openDatabase(regionFile.getAbsolutePath(),
                        null, 0);
                db.setVersion(regions_version + 1);
            }
        }

        resources = context.getResources();
    }

    /**
     * A context is needed only on the first call; once the instance exists, a null context is
     * accepted and the same object is returned.
     */
    public static RegionsDAO getInstance(Context context) {
        Log.debug("yangli", "RegionsDAO getInstance ： ");

        if (instance == null && context == null) {
            Log.info("yangli", "RegionsDAO getInstance exec ");
            throw new IllegalArgumentException("Argument context can't be null!!!");
        }

        if (instance == null) {
            Log.info("yangli", "RegionsDAO getInstance constructor ");
            instance = new RegionsDAO(context);
        }

        return instance;
    }

    /**
     * 根据号码取区号，目前的逻辑是：如果号码第二位小于3，就取两位，否则取三位
     */
    private String getAreaCode(String phoneNumber) {
        String areaCode;
        // Index 0 is skipped. For "010..." the digit at index 1 is '1', below 3, so the code is
        // "10"; "0755..." has '7' and gives "755". A non-digit at index 1 throws
        // NumberFormatException, and too short a number throws StringIndexOutOfBoundsException.
        if (Integer.parseInt(String.valueOf(phoneNumber.charAt(1))) < 3) {
            areaCode = phoneNumber.substring(1, 3);
        } else {
            areaCode = phoneNumber.substring(1, 4);
        }
        return areaCode;
    }

    /**
     * 根据手机号取运营商
     */
    private String getCarrier(String phoneNumber) {
        String carrier = resources.getString(R.string.unknown_carrier);
        // Needs at least three characters. When the prefix is in no list, the unknown-carrier
        // string set above is returned.
        String prefix = phoneNumber.substring(0, 3);
        if (mobilePrefixesList.contains(prefix)) {
            carrier = resources.getString(R.string.mobil_carrier);
        } else if (unicomPrefixesList.contains(prefix)) {
            carrier = resources.getString(R.string.unicom_carrier);
        } else if (tatePrefixesList.contains(prefix)) {
            carrier = resources.getString(R.string.tate_carrier);
        }
        return carrier;
    }

    /**
     * 根据手机号取前缀（在号段表中按此字段查区域）
     */
    private String getPhonePrefix(String phoneNumber) {
        // Takes characters 2 to 6 and drops the two digits already used to pick the table:
        // "13812345678" gives "81234". A number shorter than seven characters throws.
        return phoneNumber.substring(2, 7);
    }

    /**
     * 根据手机号前两位选择号段表，不支持的号段返回null
     */
    private String getSectionTable(String phoneNumber) {
        // Only 13, 14, 15, 17 and 18 have tables. Any other start, such as 16 or 19, yields null,
        // and getPhoneLocation then skips the query.
        String table = null;

        if (phoneNumber.startsWith("13")) {
            table = "sec_13";
        } else if (phoneNumber.startsWith("14")) {
            table = "sec_14";
        } else if (phoneNumber.startsWith("15")) {
            table = "sec_15";
        } else if (phoneNumber.startsWith("17")) {
            table = "sec_17";
        } else if (phoneNumber.startsWith("18")) {
            table = "sec_18";
        }

        return table;
    }

    /**
     * 按区号查询指定号码归属地的名称，结果为省份，或省份加城市
     */
    public String queryAreaName(String phoneNumber) {
        // Kept when no areas row has this code.
        String areaName = resources.getString(R.string.unknown_attribution);
        String areaCode = getAreaCode(phoneNumber);
        String sql = "SELECT * FROM areas WHERE areacode = ? LIMIT 1";
        Cursor cursor = db.rawQuery(sql, new String[]{
                areaCode
        });
        if (cursor.moveToFirst()) {
            String province = cursor
                    .getString(cursor.getColumnIndexOrThrow("province"));
            String city = cursor.getString(cursor.getColumnIndexOrThrow("city"));

            // When city and province are the same name it appears once; otherwise the two are
            // joined, so province P and city C give "PC".
            if (!province.equals(city)) {
                province += city;
            }
            areaName = province;
        }
        cursor.close();
        return areaName;
    }

    /**
     * 查询手机号的归属地和运营商
     */
    public String getPhoneLocation(String phoneNumber) {

        // Returned as is only when getSectionTable gives null; a supported prefix always returns
        // location plus carrier, even when no row matches.
        String result = resources.getString(R.string.unknown_attribution);

        String sectionTable = getSectionTable(phoneNumber);
        if (sectionTable != null) {
            String location = "";
            String prefix = getPhonePrefix(phoneNumber);
            // Each section row is treated as the start of a range: the largest s.prefix not above
            // the number's prefix, found by the descending sort with LIMIT 1, picks the range the
            // number falls in. With starts 81200 and 81300, prefix "81234" selects 81200. The
            // table name can be concatenated because getSectionTable only returns one of five
            // fixed names.
            String sql = "select a.areacode as areacode ,a.province as province,a.city as city, s.area as carrier from "
                    + sectionTable
                    + " s inner join areas a on a.id=s.area where s.prefix <= ? order by s.prefix desc limit 1";
            Cursor cursor = db.rawQuery(sql, new String[]{
                    prefix
            });
            if (cursor.moveToFirst()) {
                String province = cursor.getString(cursor
                        .getColumnIndexOrThrow("province"));
                String city = cursor
                        .getString(cursor.getColumnIndexOrThrow("city"));
                LogUtil.error("Lee", "province----city : " + province + "----"
                        + city);

                if (!province.equals(city)) {
                    location = province + city;
                } else {
                    location = province;
                }
            }
            cursor.close();

            // With no matching row, location is empty and the result is just the carrier name. The
            // carrier comes from the prefix lists, not from the joined s.area column.
            result = location + this.getCarrier(phoneNumber);
        }

        return result;
    }

}
