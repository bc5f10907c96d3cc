/*
 * Wraps SMSBlockLogDal to store a blocked message twice, once as a log row with a trailing 0
 * argument and once as a temporary saved copy. Each call returns the DAO's success flag.
 */
package mobile.security.pandora.api;

import android.content.Context;

import mobile.security.database.SMSBlockLogDal;
import mobile.security.pandora.entity.SmsEntity;

public class SmsHandler {

    public static boolean recordBlockedSms(Context context, SmsEntity entity) {
        return SMSBlockLogDal.getInstance(context).insertSmsLog(entity.address,
                entity.time, entity.name, entity.body, 0);
    }

    public static boolean hasBlockRecord(Context context, SmsEntity entity) {
        return SMSBlockLogDal.getInstance(context).saveTempSms(entity);
    }
}
