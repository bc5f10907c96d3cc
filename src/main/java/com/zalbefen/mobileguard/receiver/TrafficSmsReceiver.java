/*
 * Reads incoming SMS only while TrafficConfigManager's receive-SMS flag is set, and looks for
 * data-usage replies from three fixed sender numbers. It writes the bytes used this month into the
 * mobile NetworkInfoDao. Matching messages are aborted, so lower-priority receivers of the ordered
 * broadcast never see them. After all PDUs are handled, the flag is cleared and
 * notifyTrafficChanged tells the mobile monitor and other modules. The flag therefore covers only
 * the next SMS broadcast, whether or not it matched.
 */
package com.zalbefen.mobileguard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.module.traffic.NetworkInfoDao;
import com.zalbefen.mobileguard.module.traffic.TrafficConfigManager;
import com.zalbefen.mobileguard.util.LogUtil;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.network.NetworkManager;
import com.tencent.tmsecure.utils.Log;

/**
 * 流量短信接收器, 监听短信广播
 */
public class TrafficSmsReceiver extends BroadcastReceiver {
	
	/**
	 * Running total in bytes, summed over the parts of a multipart reply from 10010. It is an
	 * instance field, so it adds up only the parts this receiver object handles.
	 */
	private long tempTraffic = 0 ;
	private String tempUsage = "0";
	
	/**
	 * 通知MOBILE流量监控器，配置数据已经改变，并且通知其他模块，流量变化了
	 */
	@SuppressWarnings("deprecation")
	private void notifyTrafficChanged(final NetworkManager manager,
                                      Intent intent) {
		// 通知MOBILE流量监控器，配置数据已经改变
		manager.findMonitor("mobile").notifyConfigChange();
		// 通知其他模块，流量变化了
		SecurityApplication.getAppContext().sendBroadcast(intent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		TrafficConfigManager trafficConfig = TrafficConfigManager.getInstance();
		NetworkManager manager = ManagerCreator
				.getManager(NetworkManager.class);
		NetworkInfoDao dao = (NetworkInfoDao) NetworkInfoDao.getInstance(
				SecurityApplication.getAppContext(), "mobile");
		// Action that other modules listen on; this intent carries no extras.
		Intent netInfoIntent = new Intent("com.ydsjws.traffic.infoChanged");
		if (trafficConfig.getReceiveSms()) {
			// 运营商流量查询短信被解析后丢弃，不再继续广播
			Object[] pdus = (Object[]) intent.getExtras().get("pdus");
			LogUtil.error("katosms", "已接收" + pdus.length);
			for (Object obj : pdus) {
				byte[] pdu = (byte[]) obj;
				SmsMessage smsMessage = SmsMessage.createFromPdu(pdu);
				String body = smsMessage.getMessageBody();
				String address = smsMessage.getOriginatingAddress();
				LogUtil.error("katosms", "body:" + body);
				LogUtil.error("katosms", "sender:" + address);
				if (body != null) {
					if (address.equals("10086")) {
						if (body.contains("已使用数据流量")
								|| body.contains("套餐内剩余流量")) {
							abortBroadcast();
							// Example: a body ending with 已使用数据流量12.5MB,套餐内剩余流量87.5MB splits into
							// a part ending 流量12.5 and a part ending 流量87.5. The text after the
							// last 量 gives 12.5 used and 87.5 left, and 12.5 MB is stored as
							// 13107200 bytes.
							String[] use = body.split("MB");
							if (use.length < 2) {
								continue;
							}
							int usedIndex = use[0].lastIndexOf("量");
							int remainIndex = use[1].lastIndexOf("量");
							String usedPart = use[0].substring(usedIndex + 1,
									use[0].length());
							String remainPart = use[1].substring(remainIndex + 1,
									use[1].length());
							LogUtil.error("katosms", "monthUse:"
									+ usedPart + "/monthRemain:" + remainPart);
							LogUtil.error("katosms",
									"Float.parseFloat(monthUse):"
											+ Float.parseFloat(usedPart)
											+ "/Float.parseFloat(monthRemain):"
											+ Float.parseFloat(remainPart));
							String monthTafficPart = (Float
									.parseFloat(usedPart) + Float
									.parseFloat(remainPart)) + "";
							dao.setUsedForMonth((long) (1024 * 1024 * Float
									.parseFloat(usedPart)));
							Log.e("katoreceiver", usedPart + "/"
									+ remainPart);
						}
					} else if (address.equals("10010")) {
						if (body.contains("GPRS本地流量")
								|| body.contains("GPRS国内流量")
								|| body.contains("KB,已使用")) {
							abortBroadcast();
							// Four or more PDUs means a long reply that arrives in parts. Each
							// part that carries one of the two keywords adds its KB figure to
							// tempTraffic, and the running sum is stored.
							if (pdus.length >= 4) {
								if (body.contains("GPRS本地流量")
										|| body.contains("KB,已使用")) {
										String[] use = body.split("KB");
										if (use.length < 2 || use[1].length() < 4) {
											continue;
										}
										// Drops the four characters right after KB, so ,已使用300.5
										// becomes 300.5, which adds 307712 bytes.
										tempUsage = use[1].substring(4);
									tempTraffic += (long) (1024 * Float.parseFloat(tempUsage));
									LogUtil.error("katosms", "monthUse:"
											+ tempUsage);
									LogUtil.error(
											"katosms",
											"tempTrafficInfo+="
													+ (long) (1024 * Float
															.parseFloat(tempUsage)));
									dao.setUsedForMonth(tempTraffic);
								}
							} else {
								// A short reply is used only when it has the domestic keyword
								// without the local one. Its figure replaces the stored month
								// usage instead of adding to it.
								if (body.contains("GPRS国内流量")
										&& !body.contains("GPRS本地流量")) {
									String[] use = body.split("KB");
									if (use.length < 2 || use[1].length() < 4) {
										continue;
									}
									LogUtil.error("katosms", body);
									String usePart = use[1].substring(4);
									LogUtil.error("katosms", "monthUse:"
											+ usePart);
									dao.setUsedForMonth((long) (1024 * Float
											.parseFloat(usePart)));
								}
							}
						}
					} else if (address.equals("10001")) {
						if (body.contains("网流量")
								|| body.contains("50分钟本地主叫")
								|| body.contains("合一160分钟")) {
							abortBroadcast();
							if (body.contains("网流量")
									|| body.contains("月总共")) {
								// Same layout as the 10010 case but in MB, so the figure after the
								// four skipped characters is multiplied by 1024 twice.
								String[] use = body.split("MB");
								if (use.length < 2 || use[1].length() < 4) {
									continue;
								}
								LogUtil.error("katosms", body);
								String usedPart = use[1].substring(4);
								LogUtil.error("katosms", "monthUse:"
										+ usedPart);
								dao.setUsedForMonth((long) (1024 * 1024 * Float
										.parseFloat(usedPart)));
							}
						}
					}
				}
			}
			// Cleared even when no message matched, so later SMS pass through untouched until the
			// flag is set again.
			trafficConfig.setReceiveSms(false);
			// 通知MOBILE流量监控器，配置数据已经改变，并且通知其他模块，流量变化了
			notifyTrafficChanged(manager, netInfoIntent);
		}
	}
}
