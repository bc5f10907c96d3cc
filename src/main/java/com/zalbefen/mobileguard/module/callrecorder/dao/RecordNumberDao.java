package com.zalbefen.mobileguard.module.callrecorder.dao;

import android.content.Context;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.common.data.SqlDataKeeper;
import com.zalbefen.mobileguard.common.data.sqlite.Selector;
import com.zalbefen.mobileguard.module.callrecorder.entity.RecordNumberEntity;

import java.util.List;

/**
 * Single shared access point to the call_auto_record_number table, created on first use. Store
 * errors are printed and swallowed, never thrown.
 */
public class RecordNumberDao {
    protected SqlDataKeeper keeper;
    private static RecordNumberDao instance;

    private RecordNumberDao(Context context) {
        this.keeper = SqlDataKeeper.getInstance(context);

        try {
            // A failure here is only printed; the keeper is still used afterwards.
            keeper.createTable(RecordNumberEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static RecordNumberDao getInstance() {
        if (instance == null) {
            instance = new RecordNumberDao(SecurityApplication.getAppContext());
        }

        return instance;
    }

    /**
     * Uses keeper.insert, whereas RecordDao uses save.
     */
    public void save(RecordNumberEntity entity) {
        try {
            keeper.insert(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows are ordered by _id. Callers must handle null, which is returned when the query throws.
     */
    public List<RecordNumberEntity> getAll() {
        List<RecordNumberEntity> numbers = null;
        try {
            Selector selector = Selector.from(RecordNumberEntity.class);
            selector.orderBy("_id", true);
            numbers = keeper.findAll(selector);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return numbers;
    }

    public void delete(RecordNumberEntity entity) {
        try {
            keeper.delete(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
