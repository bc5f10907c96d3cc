package mobile.security.netfilter.api;

import mobile.security.netfilter.DroidApp;

/**
 * The apps that the network filter knows; none until a filter fills the list.
 */
public class NetFilterApi {
	public static DroidApp[] apps = new DroidApp[0];
}
