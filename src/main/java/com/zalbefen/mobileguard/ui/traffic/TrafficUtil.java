/*
 * Formats byte counts as short strings: the amount is divided by 1024 while it is above 1000, the
 * matching unit is picked, and at most one decimal is kept.
 */
package com.zalbefen.mobileguard.ui.traffic;

import java.text.DecimalFormat;

public class TrafficUtil {
    public static String formatBytes(Long value) {
        String formatBytesParts[] = formatBytesParts(value);
        return formatBytesParts[0] + formatBytesParts[1];
    }

    public static String[] formatBytesParts(Long value) {
        String[] dims = {"B", "KB", "MB", "GB", "TB", "PB", "EB"};
        double amount = value.longValue();

        int dimPos = 0;
        // Example: 1,500,000 becomes 1464.8 and then 1.43, giving "1.4MB". Because the threshold
        // is 1000 but the divisor is 1024, 1010 becomes "1KB" while 1000 stays "1000B". A null
        // value throws on unboxing.
        while (amount > 1e3) {
            amount /= 1024;
            dimPos++;
        }

        DecimalFormat fmt = new DecimalFormat("####.#");
        return new String[]{fmt.format(amount), dims[dimPos]};
    }

    /**
     * Same scaling, but the input is taken as kilobytes, so the unit list starts at KB.
     */
    public static String[] formatKilobytesParts(Long value) {
        String[] dims = {"KB", "MB", "GB", "TB", "PB", "EB"};
        double amount = value.longValue();

        int dimPos = 0;
        while (amount > 1e3) {
            amount /= 1024;
            dimPos++;
        }

        DecimalFormat fmt = new DecimalFormat("####.#");
        return new String[]{fmt.format(amount), dims[dimPos]};
    }

    public static String formatKilobytes(Long value) {
        String[] dims = formatKilobytesParts(value);
        return dims[0] + dims[1];
    }
}
