package com.zalbefen.mobileguard.db.traffic.dao;

/**
 * 应用流量存储
 */
public class AppTrafficDao {

}
