/*
 * Exposes one lazily created shared instance that delegates to the garbage-address DAO. Its only
 * operation, queryAddress, hands the number to the DAO's insertAddress and returns that call's
 * result.
 */
package com.zalbefen.mobileguard.biz.harass;

import android.content.Context;

import com.zalbefen.mobileguard.db.harass.GarbageAdressDAO;

/**
 * 垃圾地址查询业务逻辑类
 * 
 */
public class GarbageAdressService {

    /**
     * 与垃圾地址查询相关的DAO
     */
    private GarbageAdressDAO dao;

    /**
     * 唯一实例
     */
    private static GarbageAdressService instance;

    /**
     * 私有化构造方法
     */
    private GarbageAdressService(Context context) {
        dao = GarbageAdressDAO.getInstance(context);
    }

    /**
     * 获取唯一实例
     */
    public static GarbageAdressService getInstance(Context context) {
        // A null context is rejected only while no instance exists; afterwards the argument is
        // ignored.
        if (context == null && instance == null) {
            throw new IllegalArgumentException("Argument context can't be null!!!");
        }
        if (instance == null) {
            instance = new GarbageAdressService(context);
        }
        return instance;
    }

    /**
     * 根据传进来的参数查询地址并返回该地址的ID
     */
    public long queryAddress(String number) {
        // Returns whatever insertAddress produces; no separate lookup happens here.
        return dao.insertAddress(number);
    }
}
