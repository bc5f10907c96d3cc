package com.zalbefen.mobileguard.biz.harass;

/**
 * Harass模块共通业务逻辑类
 * 
 */
public interface HarassService<T> {

    /**
     * 根据ID删除Item对象
     */
    public long deleteById(int id);
}
