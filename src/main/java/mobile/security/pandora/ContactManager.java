/*
 * Adds a number to the block list through the contact data layer. The insert happens only when the
 * engine's filter mode permits it and the number is not already stored with list type 1. An empty
 * or null number is stored under a placeholder label.
 */
package mobile.security.pandora;

import android.content.Context;

import mguard.Configuration;

import mobile.security.database.ContactDal;

public class ContactManager {
    private Context context;
    private ContactDal dal;

    public ContactManager(Context context) {
        this.context = context;
        this.dal = new ContactDal(this.context);
    }

    /**
     * 添加黑名单
     *
     * @param name        名称
     * @param phoneNumber 电话号码
     * @param type        类型
     * @param source      标识
     */
    public boolean addContact(String name, String phoneNumber, int type, int source) {
        boolean success = false;
        // The filter mode is stored as text. A value that is not numeric makes parseInt throw
        // NumberFormatException out of this method.
        int filterMode = Integer.parseInt(Configuration.getEngineConfiguration(context).getFilterMode());

        // 空号码按未知号码处理
        if (phoneNumber == null || phoneNumber.equals("")) {
            phoneNumber = "未知号码";
        }
        // Only filter modes 0 and 4 accept inserts. Any other mode, or a number already present,
        // returns false without writing anything.
        if ((filterMode == 0 || filterMode == 4) && !dal.hasContact(phoneNumber, 1)) {
            success = dal.insertContact(name, phoneNumber, type, source);
        }
        return success;
    }
}
