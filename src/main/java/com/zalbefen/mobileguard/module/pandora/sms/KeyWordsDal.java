package com.zalbefen.mobileguard.module.pandora.sms;

import android.content.Context;

import com.zalbefen.mobileguard.biz.harass.KeywordsService;
import com.zalbefen.mobileguard.database.SQLiteDbHelper;
import com.zalbefen.mobileguard.module.pandora.KeywordItem;

import java.util.ArrayList;
import java.util.List;

public class KeyWordsDal {

    private static SQLiteDbHelper dbHelper;
    private static KeywordsService keywordsService;
    private static KeyWordsDal instance;

    private KeyWordsDal(Context context) {
        dbHelper = SQLiteDbHelper.getInstance(context);
        keywordsService = KeywordsService.getInstance(context);


    }

    /**
     * Unlocked lazy singleton. The first call's context builds the shared KeywordsService.
     */
    public static KeyWordsDal getInstance(Context context) {
        if (null == instance) {
            instance = new KeyWordsDal(context);
        }
        return instance;
    }


    /**
     * Returns just the keyword text of each item, in the service's order. The list is empty when
     * the service has none.
     */
    public List<String> getKeywords() {
        List<String> list = new ArrayList<String>();
        List<KeywordItem> keywordItems = keywordsService.getKeywordItems();
        for (int i = 0; i < keywordItems.size(); i++) {
            list.add(keywordItems.get(i).keyword);
        }
        return list;
    }

}
