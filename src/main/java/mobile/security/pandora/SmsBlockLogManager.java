/*
 * Thin wrapper over the SMS block log data layer. It creates its own data access object from the
 * context and forwards the hold-count and unread-count queries to it.
 */
package mobile.security.pandora;

import android.content.Context;

import mobile.security.database.SMSBlockLogDal;

public class SmsBlockLogManager {
    private Context context;
    private SMSBlockLogDal dal;

    /**
     * 构造函数
     */
    public SmsBlockLogManager(Context context) {
        this.context = context;
        this.dal = new SMSBlockLogDal(this.context);
    }

    public int getHoldCount() {
        return this.dal.getHoldCount();
    }

    public int getUnreadSmsCount() {
        return dal.getUnreadSmsCount();
    }
}
