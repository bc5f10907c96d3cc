/*
 * Provides call-history storage through one lazily created shared instance that delegates to the
 * call-history DAO. One optional listener, set with setListener and cleared with releaseListener,
 * hears about single inserts through onCallHistoryChanged and about list operations through
 * onDataChanged. Because the listener is a single field, registering a new one replaces the
 * previous one.
 */
package com.zalbefen.mobileguard.biz.harass;

import android.content.Context;

import com.zalbefen.mobileguard.db.harass.CallHistoryDAO;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.ui.harass.IDataChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话记录业务逻辑类
 * 
 */
public class CallHistoryService {

    /**
     * 与通话记录相关的DAO
     */
    private CallHistoryDAO dao;

    /**
     * 唯一实例
     */
    private static CallHistoryService instance;

    /**
     * Package-private and may be null; add and addList check it before calling back.
     */
    IDataChangedListener listener;

    /**
     * 私有化构造方法
     */
    private CallHistoryService(Context context) {
        dao = CallHistoryDAO.getInstance(context);
    }

    /**
     * 获取唯一实例
     */
    public static CallHistoryService getInstance(Context context) {
        // A null context is rejected only while no instance exists; once one is created, any
        // argument, null included, returns it.
        if (instance == null && context == null) {
            throw new IllegalArgumentException("Argument context can't be null!!!");
        }
        if (instance == null) {
            instance = new CallHistoryService(context);
        }
        return instance;
    }

    public long deleteById(int id) {
        return dao.deleteById(id);
    }

    /**
     * 向数据库中保存一个callhistory对象，并如果注册对象就回调
     */
    public long add(CallHistory item) {
        long id = dao.insertHistory(item);

        if (listener != null) {
            // The generated row id is cast to int and set on the item before the callback, so the
            // listener sees the new id; with no listener the item's id is left as it was.
            item.id = (int) id;
            listener.onCallHistoryChanged(item);
        }
        return id;
    }

    /**
     * 根据电话号码查询callhistory对象
     */
    public List<CallHistory> findByNumber(String number) {
        return dao.findByAddress(number);
    }

    /**
     * Only calls the DAO's markAllRead.
     */
    public void clear() {
        dao.markAllRead();
    }

    /**
     * 注册一个监听数据变化回调的listener对象，触发add方法时回调
     */
    public void setListener(IDataChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 传入一个list交给数据库处理，然后回调监听器
     */
    public void addList(List<CallHistory> list) {
        // The whole list goes to the DAO's deleteHistories, then a registered listener gets one
        // general onDataChanged call rather than one call per item.
        dao.deleteHistories(list);

        if (listener != null) {
            listener.onDataChanged();
        }

    }

    public long update(CallHistory history) {
        return dao.updateHistory(history);
    }

    public ArrayList<CallHistory> getAll() {
        return dao.getAllHistories();
    }

    public ArrayList<CallHistory> getRecent() {
        return dao.getLatestPerAddress();
    }

    public List<CallHistory> getSummaries() {
        return dao.getUnreadHistories();
    }

    /**
     * 返回未读通话记录条数
     */
    public int count() {
        return dao.countUnread();
    }
    
    /**
     * 释放监听器
     */
    public void releaseListener(){
        listener = null;
    }
}
