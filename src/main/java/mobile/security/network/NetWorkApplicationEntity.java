/*
 * Holds per-app network figures on top of the inherited app entry: bytes sent, bytes received,
 * total bytes, uid, a network-enabled flag and an icon. Of these, only the total has a getter; the
 * traffic comparator sorts entries by it. toString prints each of these fields.
 */
package mobile.security.network;

import android.graphics.drawable.Drawable;

import mobile.security.common.BaseAppEntry;

public class NetWorkApplicationEntity extends BaseAppEntry {

	// 以APP为单位取下来的上传的字节数
	private long trafficTxBytes; 

	// 以APP为单位取下来获的下载的字节数
	private long trafficRxBytes; 

	// 应用的UID
	private int uid;
	
	// 是否开启网络
	public boolean isOpenNetwork;
	
	// 该APP的流量总数
	private long trafficTotal;
	
	// APP的图标
	private Drawable appIco;
	
	
	
	
	
	/**
	 * 获得应用所耗费流量的总的大小
	 */
	public long getTrafficTotal() {
		return trafficTotal;
	}

	
	
	@Override
	public String toString() {
		return "NetWorkApplicationEntity [trafficTxBytes=" + trafficTxBytes
				+ ", trafficRxBytes=" + trafficRxBytes + ", appIco=" + appIco
				+ ", trafficTotal=" + trafficTotal + ", uid=" + uid
				+  ", isOpenNetwork=" + isOpenNetwork+ "]";
	}

}
