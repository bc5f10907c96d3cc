package mobile.security.network;

/**
 * One reading of the monitor (MonitorTask): today's mobile and wifi use in bytes, each as the total
 * and its received and sent parts.
 */
public class NetworkInfoEntity {
	public final long gprsTotal;
	public final long gprsRx;
	public final long gprsTx;
	public final long wifiTotal;
	public final long wifiRx;
	public final long wifiTx;

	public NetworkInfoEntity(long gprsTotal, long gprsRx, long gprsTx, long wifiTotal, long wifiRx, long wifiTx) {
		this.gprsTotal = gprsTotal;
		this.gprsRx = gprsRx;
		this.gprsTx = gprsTx;
		this.wifiTotal = wifiTotal;
		this.wifiRx = wifiRx;
		this.wifiTx = wifiTx;
	}
}
