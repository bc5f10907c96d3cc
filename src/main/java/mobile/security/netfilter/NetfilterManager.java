/*
 * Re-exposes the netfilter API app array as a static field, copying the reference when the class
 * is initialised.
 */
package mobile.security.netfilter;

import mobile.security.netfilter.api.NetFilterApi;

public class NetfilterManager {
     public static DroidApp[] apps = NetFilterApi.apps;
}
