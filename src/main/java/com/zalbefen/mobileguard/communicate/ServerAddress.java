package com.zalbefen.mobileguard.communicate;

/**
 * 服务器地址设置：代码里写的每个服务器地址（scheme://host[:port]）都换成这里设置的地址。
 * 设置项为系统属性 mobileguard.server，默认指向本机（本机的服务器替身）。
 */
public class ServerAddress {
    public static final String SETTING = "mobileguard.server";
    public static final String DEFAULT = "http://127.0.0.1:10453";

    public static String of(String url) {
        if (url == null) {
            return null;
        }
        int start = url.indexOf("://");
        if (start < 0) {
            return url;
        }
        int end = url.indexOf('/', start + 3);
        return System.getProperty(SETTING, DEFAULT) + (end < 0 ? "" : url.substring(end));
    }
}
