/*
 * Finds the registered location of a phone number through RegionsDAO and names its carrier group
 * from the first three digits. One shared instance holds the DAO and the app resources. The four
 * prefix lists are static, filled once when the class loads and only read afterwards. getRegion
 * sends numbers that begin with 0 after normalizing to queryAreaName and all other numbers to
 * getPhoneLocation.
 */
package com.zalbefen.mobileguard.biz.harass;

import android.content.Context;
import android.content.res.Resources;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.db.harass.RegionsDAO;
import com.zalbefen.mobileguard.util.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;

public class RegionsService {
    private static RegionsService instance;
    private RegionsDAO regionsDAO;
    private Resources resources;

    //中国移动手机号码前三位数
    private static List<String> mobilePrefixes = new ArrayList<String>();
    //中国联通手机号码前三位数
    private static List<String> unicomPrefixes = new ArrayList<String>();
    //中国电信手机号码前三位数
    private static List<String> telecomPrefixes = new ArrayList<String>();
    //虚拟运营商号码前三位数
    private static List<String> virtualOperatorPrefixes = new ArrayList<String>();

    static {
        // 移动
        // 134 135 136 137 138 139 147 150 151 152 157 158 159 178 182 183 187 188
        mobilePrefixes.add("134");
        mobilePrefixes.add("135");
        mobilePrefixes.add("136");
        mobilePrefixes.add("137");
        mobilePrefixes.add("138");
        mobilePrefixes.add("139");
        mobilePrefixes.add("147");
        mobilePrefixes.add("150");
        mobilePrefixes.add("151");
        mobilePrefixes.add("152");
        mobilePrefixes.add("157");
        mobilePrefixes.add("158");
        mobilePrefixes.add("159");
        mobilePrefixes.add("178");
        mobilePrefixes.add("182");
        mobilePrefixes.add("183");
        mobilePrefixes.add("187");
        mobilePrefixes.add("188");

        //中国联通号码：
        // 130 131 132 145 155 156 171 175 176 185 186
        unicomPrefixes.add("130");
        unicomPrefixes.add("131");
        unicomPrefixes.add("132");
        unicomPrefixes.add("155");
        unicomPrefixes.add("156");
        unicomPrefixes.add("171");
        unicomPrefixes.add("175");
        unicomPrefixes.add("176");
        unicomPrefixes.add("185");
        unicomPrefixes.add("186");
        unicomPrefixes.add("145");

        //中国电信号码：
        // 133 153 173 177 180 181 189
        telecomPrefixes.add("133");
        telecomPrefixes.add("153");
        telecomPrefixes.add("173");
        telecomPrefixes.add("177");
        telecomPrefixes.add("180");
        telecomPrefixes.add("181");
        telecomPrefixes.add("189");

        //虚拟运营商
        virtualOperatorPrefixes.add("170");
    }

    /**
     * Only the DAO and the Resources are kept; the context itself is not stored.
     */
    private RegionsService(Context context) {
        regionsDAO = RegionsDAO.getInstance(context);
        resources = context.getResources();
    }

    /**
     * 获取 RegionsService 实例
     *
     * @return RegionsService 实例
     */
    public static RegionsService getInstance(Context context) {
        // A context is needed only on the call that creates the instance; later calls return the
        // existing one and ignore the argument.
        if (instance == null && context == null) {
            throw new IllegalArgumentException("Argument context can't be null!!!");
        }
        if (instance == null) {
            instance = new RegionsService(context);
        }
        return instance;
    }

    /**
     * 获取指定电话号的归属地, 如果电话号码少于7位则返回提示文字
     */
    public String getRegion(String phoneNumber) {
        String region;

        // The length check uses the raw string before normalizing. For example, "123456" has six
        // characters, so it gets the unknown-area text without a DAO query. A null number throws
        // NullPointerException here.
        if (phoneNumber.length() < 7) {
            region = resources.getString(R.string.unknow_area);
        } else {
            String newNumber = PhoneNumberUtil.normalizeDigits(phoneNumber);
            // After normalizing, a leading 0 decides which DAO lookup is used.
            if (newNumber.startsWith("0")) {
                region = regionsDAO.queryAreaName(newNumber);
            } else {
                region = regionsDAO.getPhoneLocation(newNumber);
            }
        }
        return region;
    }

    /**
     * 根据号码获取运营商
     *
     * @param phoneNumber
     * @return
     */
    public String getOperatorName(String phoneNumber) {
        // The number must have at least three characters, or substring throws
        // StringIndexOutOfBoundsException. No normalizing is done, so a number written with a "+"
        // prefix matches no list. The lists share no prefix, so their check order does not change
        // the result. For example, a number starting 138 is found in mobilePrefixes and gets that
        // list's label.
        String prefix = phoneNumber.substring(0,3);
        if(mobilePrefixes.contains(prefix)) {
            return "移动";
        }else if(unicomPrefixes.contains(prefix)) {
            return "联通";
        }else if(telecomPrefixes.contains(prefix)) {
            return "电信";
        }else if(virtualOperatorPrefixes.contains(prefix)) {
            return "虚拟运营商";
        }
        return "未知运营商";
    }
}
