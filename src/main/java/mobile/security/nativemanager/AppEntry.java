/*
 * Adds a process id and a user id to the shared app entry.
 */
package mobile.security.nativemanager;

import mobile.security.common.BaseAppEntry;

public class AppEntry extends BaseAppEntry{
	
	
	public int pid;
	public int uid;
	@Override
	public String toString() {
		// Prints the inherited app name under the label packageName, for example
		// packageName=x;pid=12;uid=10001.
		StringBuilder sb = new StringBuilder();
		sb.append("packageName=").append(appName);
		sb.append(";pid=").append(pid);
		sb.append(";uid=").append(uid);
		return sb.toString();
	}
	
	

}
