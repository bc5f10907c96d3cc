/*
 * Integer ids of the app's XML resources, for calls such as Resources.getXml.
 */
package com.soldabex.safe.ln;

public final class R$xml {
    public static final int lock_screen = 2131034112;
    public static final int phonemanagerconfig = 2131034113;
    public static final int softupdate = 2131034114;
    public static final int trafficsetting = 2131034115;
}
