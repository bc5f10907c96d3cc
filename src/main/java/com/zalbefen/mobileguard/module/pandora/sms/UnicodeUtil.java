package com.zalbefen.mobileguard.module.pandora.sms;

import java.io.UnsupportedEncodingException;

class UnicodeUtil {
    /**
     * 字符串型的16进制转换为int
     * 
     * @param input
     *            - 输入的数字字符串，16进制
     */
    public static int parseHex(String input) {
        int out = -1;
        if (input == null || input.equals("")) {
            return out;
        }
        
        try {
            if (input.toUpperCase().contains("U")) {
                input = input.replaceAll("[Uu]", "");
            }
            out = Integer.parseInt(input, 16);
        } catch (Exception ex) {
            System.out.print(ex.getMessage());
        }
        return out;
    }

    /**
     * 根据字符串 输出格式化后的Unicode编码
     * 
     * @param utfString
     *            - 中文字符串
     */
    static String toUnicodeEscape(String utfString) {
        String result = null;
        try {
            StringBuffer sb = new StringBuffer("");
            byte[] utfBytes = utfString.getBytes("unicode");
            for (int j = 2; j < utfBytes.length - 1; j += 2) {

                // "unicode" is big-endian after the 2-byte mark: byte j is the high byte, j + 1
                // the low one; & 0xff drops the sign that a byte over 0x7f carries.

                sb.append("u");
                String highHex = Integer.toHexString(utfBytes[j] & 0xff);
                for (int k = highHex.length(); k < 2; k++) {
                    sb.append("0");
                }
                sb.append(highHex);

                String lowHex = Integer.toHexString(utfBytes[j + 1] & 0xff);
                for (int k = lowHex.length(); k < 2; k++) {
                    sb.append("0");
                }
                sb.append(lowHex);
            }
            result = sb.toString().toUpperCase();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

}
