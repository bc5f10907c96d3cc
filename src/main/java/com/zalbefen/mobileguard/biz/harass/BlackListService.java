/*
 * Wraps the blacklist DAO behind one lazily created shared instance, so every caller uses the same
 * service and DAO. Adding a record first normalizes the number and looks it up, so a number that
 * is already listed is not inserted twice. Lookup, listing, update and deletion by id pass
 * straight through to the DAO.
 */
package com.zalbefen.mobileguard.biz.harass;

import android.content.Context;

import com.zalbefen.mobileguard.db.harass.BlackListDAO;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;

import java.util.List;

/**
 * 黑名单业务逻辑类
 * 
 */
public class BlackListService implements HarassService<BlackListItem> {

    /**
     * 与黑名单相关的DAO
     */
    private BlackListDAO dao;

    /**
     * 唯一实例
     */
    private static BlackListService instance;

    /**
     * 上下文
     */
    @SuppressWarnings("unused")
    private Context context;

    /**
     * 私有化构造方法
     */
    private BlackListService(Context context) {
        this.context = context;
        dao = BlackListDAO.getInstance(context);
    }

    /**
     * 获得唯一实例
     */
    public static BlackListService getInstance(Context context) {
        // Only the first call's context is used; later calls ignore their argument, and a null
        // context is not checked here.
        if (instance == null) {
            instance = new BlackListService(context);
        }
        return instance;
    }

    /**
     * 通过ID删除
     */
    @Override
    public long deleteById(int id) {
        return dao.deleteById(id);
    }

    /**
     * Returns 0 whatever the DAO's delete produces.
     */
    public long removeByNumber(String number) {

        dao.deleteByNumber(number);

        return 0;
    }

    /**
     * 添加一条黑名单记录
     */
    public long addItem(BlackListItem item) {

        // Strips +86, spaces and dashes, then removes the leading "0086" when the number starts with it.
        // For example, "+86 138-1234-5678" becomes "13812345678".
        String address = item.number;
        address = address.replace("+86", "");
        address = address.replaceAll(" ", "");
        address = address.replaceAll("-", "");
        if (address.startsWith("0086")) {
            address = address.substring(4);
        }
        // The normalized form is written back into the caller's item before the lookup, so the
        // item passed in is changed even when nothing is inserted.
        item.number = address;
        // Duplicates are found by the normalized number, so "+86 138-1234-5678" and "13812345678"
        // count as the same entry.
        BlackListItem num = dao.findByNumber(address);
        if (num == null) {
            return dao.insertItem(item);
        } else {
            // 0 means the normalized number was already listed and nothing was inserted.
            return 0;
        }
    }

    /**
     * 根据电话号码返回blacklistitem
     */
    public BlackListItem findByNumber(String number) {
        return dao.findByNumber(number);
    }

    /**
     * 查询黑名单表所有记录
     */

    public List<BlackListItem> getAll() {
        return dao.getAll();
    }

    public long update(BlackListItem item) {
        return dao.updateItem(item);
    }

    /**
     * Strips "+86", spaces and dashes before the lookup, as addItem does before storing.
     */
    public boolean contains(String phoneNumber) {
        phoneNumber = phoneNumber.replace("+86", "").replaceAll(" ", "").replaceAll("-", "");
        return findByNumber(phoneNumber) != null;
    }

}
