/*
 * Manages user whitelist entries stored through WhiteListDAO as a lazily created singleton,
 * stripping +86, spaces and hyphens from numbers before inserting and before the isWhiteListed
 * lookup.
 */
package com.zalbefen.mobileguard.biz.harass;

import android.content.Context;

import com.zalbefen.mobileguard.db.harass.WhiteListDAO;
import com.zalbefen.mobileguard.module.pandora.WhiteListItem;

import java.util.List;

public class WhiteListService implements HarassService<WhiteListItem> {

    private static WhiteListService instance;

    private WhiteListDAO dao;

    private Context context;

    private WhiteListService(Context context) {
        dao = WhiteListDAO.getInstance(context);
        this.context = context;
    }

    /**
     * The context from the first call is kept; later arguments are ignored.
     */
    public static WhiteListService getInstance(Context context) {
        if (instance == null) {
            instance = new WhiteListService(context);
        }
        return instance;
    }

    @Override
    public long deleteById(int id) {
        return dao.deleteById(id);
    }

    /**
     * Changes item.number in place. For example, +86 138-0000-0000 becomes 13800000000 after +86,
     * spaces and hyphens are removed in that order. Returns 0 without inserting when that number
     * is already stored, otherwise the result of the DAO insert.
     */
    public long addItem(WhiteListItem item) {
        item.number = item.number.replace("+86", "");
        item.number = item.number.replace(" ", "");
        item.number = item.number.replace("-", "");
        if(dao.getByPhoneNumber(item.number) != null){
            return 0;
        }
        return dao.insert(item);
    }
    /**
     * Passes the number unchanged, so callers must supply the stripped form that addItem stores;
     * deleteByNumber works the same way.
     */
    public WhiteListItem getItemByNumber(String number) {
        return dao.getByPhoneNumber(number);
    }

    public List<WhiteListItem> getAllItems() {
        return dao.getAll();
    }
    public long updateItem(WhiteListItem item) {
        return dao.update(item);
    }

   // 是否在白名单中
    public boolean isWhiteListed(String number) {
        // The lookup applies the same stripping that addItem applies before storing.
        number = number.replace("+86", "").replace(" ", "").replace("-", "");
        return getItemByNumber(number) != null;
    }

	public long deleteByNumber(String number) {
		return dao.deleteByPhoneNumber(number);
	}

}
