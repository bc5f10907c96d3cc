package com.zalbefen.mobileguard.module.pandora.handler;

import android.content.Context;

import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.module.pandora.SmsEntry;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;
import com.zalbefen.mobileguard.module.pandora.sms.ImportProvider;
import com.zalbefen.mobileguard.module.pandora.sms.SMSBlockLogDal;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for recognising multipart SMS part markers such as (1/3).
 */
public class SmsChecker {
    /**
     * One day in milliseconds: 1000*60*60*24 = 86,400,000, which fits in int before widening to
     * long.
     */
    public static long dayMillis = 1000 * 60 * 60 * 24;

    /**
     * 根据分段标记判断该短信是否属于已拦截的分段短信
     */
    public static boolean isDuplicateSms(Context context, String phone, String body) {
        boolean res = false;
        SMSBlockLogDal smsBlockLogDal = SMSBlockLogDal.getInstance(context);

        int[] sendsmsFraction = null;
        String sendSmsPrefix = extractPartMarker(body);
        // Without a part marker the message is not treated as a part, so the result stays false.
        if (!sendSmsPrefix.equals("")) {
            // Index 1 is the total part count, e.g. "2/3" gives {2, 3}.
            sendsmsFraction = parseFraction(sendSmsPrefix);
            List<SmsHistory> allSmsHistoryList = SmsHistoryService.getInstance(context).getAllHistory();
            for (int i = allSmsHistoryList.size() - 1; i >= 0; i--) {
                String label = allSmsHistoryList.get(i).getLabel();
                String smsPrefix = extractPartMarker(label);
                if (!smsPrefix.equals("")) {
                    // 超过设定的时间限制，不再向前匹配该拦截短信
                    // The history list is newest first too, so older entries are skipped.
                    if (allSmsHistoryList.get(i).getDate() + dayMillis < System.currentTimeMillis()) {
                        continue;
                    }
                    int[] pastSmsFraction = parseFraction(smsPrefix);
                    // 短信总数相同
                    if (sendsmsFraction[1] == pastSmsFraction[1]) {
                        // The inbox is queried only when a history entry's total matches.
                        List<SmsEntry> allSmsEntryList = ImportProvider.getInstance(context).getInboxSms(phone);
                        // If the sender has no inbox messages, a matching recent history entry
                        // alone counts as a duplicate.
                        if (allSmsEntryList.size() <= 0) {
                            res = true;
                            break;
                        }
                        for (int j = allSmsEntryList.size() - 1; j >= 0; j--) {
                            String inboxSmsPrefix = extractPartMarker(allSmsEntryList.get(j).getSubject());
                            if (!inboxSmsPrefix.equals("")) {
                                // The inbox list is newest first, so this loop starts at the oldest
                                // entry; parts outside the window are skipped.
                                if (allSmsEntryList.get(j).getReceiveTime() + dayMillis < System.currentTimeMillis()) {
                                    continue;
                                }
                                int[] inboxSmsFraction = parseFraction(inboxSmsPrefix);
                                // 短信总数相同 && 收件箱中该短信接收时间小于当前拦截的时间
                                if (inboxSmsFraction[1] == sendsmsFraction[1]
                                        && allSmsEntryList.get(j).getReceiveTime() < allSmsHistoryList.get(i).getDate()) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return res;
    }

    /**
     * 解析短信前面的约分数字
     */
    public static int[] parseFraction(String fraction) {
        // Expects digits separated by '/'; a non-numeric part throws NumberFormatException. With
        // markers from extractPartMarker, "1/3" gives {1, 3}.
        String[] parts = fraction.split("/");
        int[] res = new int[parts.length];
        for (int i = 0; i < res.length; i++) {
            res[i] = Integer.parseInt(parts[i]);
        }
        return res;
    }

    /**
     * 提取短信内容前后的部分标记
     */
    public static String extractPartMarker(String content) {
        // Each side of the fraction is a single digit, so "(12/15)" is never extracted. A leading
        // marker wins over a trailing one: "(1/2)hi" gives "1/2", "hi(2/3)" gives "2/3". A bare
        // "(1/2)" with no text, empty content, or a line break before the last line yields "".
        // Content must not be null.
        Pattern pattern = Pattern.compile("(^\\(([\\d]/[\\d])\\))?.+?(\\(([\\d]/[\\d])\\))?$");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            String group1 = matcher.group(2); //获取第一个括号里面的内容
            if (group1 != null) {
                return group1;
            }
            String group2 = matcher.group(4); //获取第二个括号里面的内容
            if (group2 != null) {
                return group2;
            }
        }
        return "";
    }

}
