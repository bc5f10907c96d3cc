/*
 * Keeps feedback messages in a table built from MessageEntity, through one instance created on
 * first use. The constructor creates the table, saveMessage writes one entity and loadMessages
 * reads them all back ordered by _id. Each step catches its own exceptions and prints them, so
 * callers never see a failure.
 */
package com.zalbefen.mobileguard.db.feedback;

import android.content.Context;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.common.data.SqlDataKeeper;
import com.zalbefen.mobileguard.common.data.sqlite.Selector;
import com.zalbefen.mobileguard.entry.MessageEntity;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDao {

	private static FeedbackDao instance;

	protected SqlDataKeeper dataKeeper;

	private FeedbackDao(Context context) {
		this.dataKeeper = SqlDataKeeper.getInstance(context);
		try {
			this.dataKeeper.createTable(MessageEntity.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The instance is built on the first call from SecurityApplication.getAppContext(), so callers
	 * pass no Context.
	 */
	public static FeedbackDao getInstance() {
		if (instance == null) {
			instance = new FeedbackDao(SecurityApplication.getAppContext());
		}
		return instance;
	}

	public void saveMessage(MessageEntity message) {
		try {
			dataKeeper.save(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 按_id排序获取所有反馈消息
	 */
	public List<MessageEntity> loadMessages() {
		List<MessageEntity> result = new ArrayList<MessageEntity>();
		try {
			Selector selector = Selector.from(MessageEntity.class);
			selector.orderBy("_id", true);
			result = dataKeeper.findAll(selector);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If building the selector or the query throws, the empty list created before the try is
		// returned.
		return result;
	}
}
