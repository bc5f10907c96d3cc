/*
 * Bundles an action code, a result code and the app entry they concern.
 */
package mobile.security.nativemanager;

public final class DefenseEntry {
	/**
	 * 操作
	 */
	public int action;
	/**
	 * 结果
	 */
	public int code;
	/**
	 * 应用
	 */
	public AppEntry args;
	
	public String toString(){
		StringBuilder str = new StringBuilder();
		str.append("Action=").append(action);
		str.append(";Code=").append(code);
		// args must be set before calling toString, because it is dereferenced with no null check.
		str.append(";args=").append(args.toString());
		return str.toString();
	}
}
