package mobile.security.network;

/**
 * 操作网络状况的回调函数
 * 
 */
public interface INetworkChangeCallBack {

	/**
	 * 当App修改网络的的配置时,会执行的逻辑操作
	 */
	public abstract void onInfoChanged(NetworkInfoEntity info);

	/**
	 * 用户成功连接网络
	 */
	public abstract void onConnected();

	/**
	 * 用户与网络断开连接
	 */
	public abstract void onDisconnected();
}
