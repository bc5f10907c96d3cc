/*
 * Holds the lock_traffic table name, its column names and the CREATE TABLE statement built from
 * them. The statement is built once when the class loads, so reassigning these non-final fields
 * later would not change it.
 */
package com.zalbefen.mobileguard.database;

/**
 * 锁定程序的数据库类
 */
public class LockConstants {

    public static String tableName = "lock_traffic";

    public static String packageNameColumn = "package_name";
    public static String lockTimeColumn = "lock_time";
    public static String unlockTimeColumn = "unlock_time";
    public static String rxColumn = "rx";
    public static String txColumn = "tx";


    public static String createTableSql = "CREATE TABLE IF NOT EXISTS " + tableName + " ("
        + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
        + packageNameColumn + " VARCHAR(20),"
        + rxColumn + " LONG,"
        + txColumn + " LONG,"
        + lockTimeColumn + "  LONG,"
        + unlockTimeColumn + "  LONG" + ");";
}
