// Stand-in for the Tencent TMS security SDK's connection type (BELNONOR.ConnectType, the SDK's
// obfuscated package, not available): what NetworkUtil.getNetworkType() reports.
package BELNONOR;

public enum ConnectType {
    CT_NONE,
    CT_MOBILE,
    CT_WIFI
}
