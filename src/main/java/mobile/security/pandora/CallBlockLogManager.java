/*
 * Thin wrapper over the call-block log data layer. It builds one data access object from the given
 * context and forwards log inserts and count queries to it unchanged, so each manager instance
 * owns its own data access object.
 */
package mobile.security.pandora;

import android.content.Context;

import mobile.security.database.CallBlockLogDal;

public class CallBlockLogManager {
    private Context context;
    private CallBlockLogDal dal;

    /**
     * 构造函数
     */
    public CallBlockLogManager(Context context) {
        this.context = context;
        this.dal = new CallBlockLogDal(this.context);
    }

    public int getCallHoldCount() {
        return this.dal.getCallHoldCount();
    }

    public boolean insertCallBlockLog(String phoneNumber, long time, int type, int mode) {
        return this.dal.insertCallBlockLog(phoneNumber, time, type, mode);
    }

    public int getUnreadCallCount() {
        return dal.getUnreadCallCount();
    }
}
