package com.zalbefen.mobileguard.pseudo;

import android.content.Context;
import android.content.res.AssetManager;

public class SmsKeyWordMatcher {
	static {
		try {
			System.loadLibrary("pandora");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @param mgr
	 *            AssetManager，用于加载asset资源
	 * @param ctx
	 *            Context
	 * @param base
	 *            资源根路径
	 * @param text
	 *            短信内容
	 * @param flag
	 *            短信类别
	 * @return 0 表示匹配成功
	 */
	public static native int ParseSms(AssetManager mgr, Context ctx, String base, String text, int flag);

	/**
	 * 匹配短信
	 * 
	 * @param content
	 *            待匹配短信
	 * @param type
	 *            短信类别
	 * @param context
	 *            Context
	 * @return 匹配成功返回true，否则返回false
	 */
	public boolean matchSms(String content, int type, Context context) {
		synchronized (content) {
			String sContent = TranscodeUtil.transcode(content);
			return (ParseSms(context.getAssets(), context, context.getFilesDir().getAbsolutePath(), sContent, type)==0);
		}
	}
}
