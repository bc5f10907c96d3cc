/*
 * Stores and reads per-number remarks through one lazily created shared instance that forwards
 * each call to the remark DAO: insert, lookup by number and update. No normalization happens here,
 * so numbers reach the DAO exactly as passed.
 */
package com.zalbefen.mobileguard.biz.harass;

import android.content.Context;

import com.zalbefen.mobileguard.db.harass.NumberRemarkDAO;
import com.zalbefen.mobileguard.module.pandora.NumberRemark;

/**
 * 号码备注业务逻辑类
 * 
 */
public class NumberRemarkService {

	/**
	 * 与联系人备注相关的DAO
	 */
	private NumberRemarkDAO dao;

	/**
	 * 唯一实例
	 */
	private static NumberRemarkService instance;

	/**
	 * 私有化构造方法
	 */
	private NumberRemarkService(Context context) {
		dao = NumberRemarkDAO.getInstance(context);
	}

	/**
	 * 获得此类的唯一实例
	 */
	public static NumberRemarkService getInstance(Context context) {
		// A null context is rejected only while no instance exists; afterwards the argument is
		// ignored.
		if (instance == null && context == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new NumberRemarkService(context);
		}
		return instance;
	}

	/**
	 * 添加一条备注信息
	 */
	public long add(NumberRemark remark) {
		return dao.insertRemark(remark);
	}

	/**
	 * 根据号码查询对应备注信息
	 */
	public NumberRemark findByNumber(String number) {
		// Returns the DAO's result unchanged; the number is passed to findByAddress as given.
		return dao.findByAddress(number);
	}

	/**
	 * 更新一条备注信息
	 */
	public long update(NumberRemark remark) {
		return dao.updateRemark(remark);
	}
}
