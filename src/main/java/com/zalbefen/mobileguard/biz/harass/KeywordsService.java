/*
 * Exposes keyword-filter data through one lazily created shared instance that forwards every call
 * to the keywords DAO: deleting by id, inserting, and reading the keywords either as plain strings
 * or as full items.
 */
package com.zalbefen.mobileguard.biz.harass;

import android.content.Context;

import com.zalbefen.mobileguard.db.harass.KeywordsDAO;
import com.zalbefen.mobileguard.module.pandora.KeywordItem;

import java.util.List;

/**
 * 关键字过滤业务逻辑类
 * 
 */
public class KeywordsService {

	/**
	 * 与关键字相关的DAO
	 */
	private KeywordsDAO dao;

	/**
	 * 唯一实例
	 */
	private static KeywordsService instance;

	/**
	 * 私有化构造方法
	 */
	private KeywordsService(Context context) {
		dao = KeywordsDAO.getInstance(context);
	}

	/**
	 * 获取唯一实例
	 */
	public static KeywordsService getInstance(Context context) {
		// A null context is rejected only while no instance exists; afterwards any argument
		// returns the existing instance.
		if (context == null && instance == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new KeywordsService(context);
		}
		return instance;
	}

	/**
	 * 根据ID删除关键字
	 */
	public long deleteById(int id) {
		return dao.deleteById(id);
	}

	/**
	 * 插入一个关键字
	 */
	public long add(KeywordItem keyword) {
		return dao.insertKeyword(keyword);
	}

	/**
	 * 获取所有的关键字
	 */
	public List<String> getKeywords() {
		return dao.getAllKeywords();
	}

	/**
	 * Returns full KeywordItem records, whereas getKeywords returns only the strings.
	 */
	public List<KeywordItem> getKeywordItems() {
		return dao.getAllKeywordItems();
	}

}
