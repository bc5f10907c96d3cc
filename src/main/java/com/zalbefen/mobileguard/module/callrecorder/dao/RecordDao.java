package com.zalbefen.mobileguard.module.callrecorder.dao;

import android.content.Context;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.common.data.SqlDataKeeper;
import com.zalbefen.mobileguard.common.data.sqlite.Selector;
import com.zalbefen.mobileguard.module.callrecorder.entity.RecordEntity;

import java.util.List;

/**
 * Single shared access point to the call_log table, created on first use. Store errors are printed
 * and swallowed, so callers never see an exception.
 */
public class RecordDao {
    protected SqlDataKeeper keeper;
    private static RecordDao instance;

    private RecordDao(Context context) {
        this.keeper = SqlDataKeeper.getInstance(context);

        try {
            // A failure here is only printed; later calls still go through the keeper.
            keeper.createTable(RecordEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static RecordDao getInstance() {
        if (instance == null) {
            instance = new RecordDao(SecurityApplication.getAppContext());
        }

        return instance;
    }

    /**
     * Uses keeper.save, whereas RecordNumberDao uses insert.
     */
    public void save(RecordEntity entity) {
        try {
            keeper.save(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows are ordered by _id. Returns null, not an empty list, when the query throws.
     */
    public List<RecordEntity> getAll() {
        List<RecordEntity> records = null;
        try {
            Selector selector = Selector.from(RecordEntity.class);
            selector.orderBy("_id", true);
            records = keeper.findAll(selector);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return records;
    }

    public void delete(RecordEntity entity) {
        try {
            keeper.delete(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
