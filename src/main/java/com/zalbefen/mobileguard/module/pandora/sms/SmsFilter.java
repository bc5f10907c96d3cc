package com.zalbefen.mobileguard.module.pandora.sms;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsFilter {


    static Hashtable<String, String> cache = new Hashtable<String, String>();
    static String specialCharsRegex = "[\\^\\&\\{\\}\\[\\]\\(\\)\\+\\-\\*\\?\\|\\\\]+";
    static String chineseSegmentRegex = "([\\u4e00-\\u9fa5])([^\\u4e00-\\u9fa5]+)" + "([\\u4e00-\\u9fa5])";
    static String nonChineseRegex = "[^\\u4e00-\\u9fa5]*";
    static String twoChineseCharsRegex = "[\\u4e00-\\u9fa5]{2}";
    static String dateCodeRegex = "\\d{1,2}(\\d{6})";
    static String singleDigitRegex = "\\D\\d{1,2}\\D";
    static String sixDigitsRegex = "\\d{6}";

    static ArrayList<Integer> indexListA = new ArrayList<Integer>();
    static ArrayList<Integer> indexListB = new ArrayList<Integer>();
    static StringBuilder bufferA = new StringBuilder();
    static StringBuilder bufferB = new StringBuilder();
    static StringBuilder bufferC = new StringBuilder();
    static StringBuilder bufferD = new StringBuilder();


    static Pattern lastPattern;
    static Matcher lastMatcher;

    /**
     * True only for senders starting with "106" and ending with a listed code. For example,
     * "10695599" gives true, but a bare "95599" gives false.
     */
    public static boolean isShortCodeSender(String sender) {

        boolean res = false;
        String[] shortCodeSender = new String[]{"95599", "95588", "95533", "95555", "95519", "11185", "185",
                "1851111", "95559", "9888", "9556800", "95568", "95558", "95561", "95595",
                "95577", "95526", "601169", "96228", "95508", "95519", "95080", "96799", "9888", "95511", "9507"};

        boolean start = sender.startsWith("106");
        if (start) {
            res = false;
            for (int i = 0; i < shortCodeSender.length; i++) {
                if (sender.endsWith(shortCodeSender[i])) {
                    res = true;
                    break;
                }
            }
            return res & start;

        } else {
            return res;
        }

    }

    /**
     * Removes CRLF pairs from the regex and compiles it on every call. find means a match anywhere
     * in str counts.
     */
    public static boolean matchesRegex(String str, String regex) {
        regex = regex.replaceAll("\r\n", "");
        lastPattern = Pattern.compile(regex);
        lastMatcher = lastPattern.matcher(str);
        return lastMatcher.find();
    }

}
