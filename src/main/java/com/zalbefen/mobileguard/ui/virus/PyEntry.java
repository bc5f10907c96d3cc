/*
 * Plain holder filled by PyProtection.buildEntry and read by PyActivity: the app's label and icon,
 * one flag each for call, SMS and location permissions, and a count.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.graphics.drawable.Drawable;

public class PyEntry {
    public String label;

    public Drawable icon;

    public int permissionCount = 0;

    public boolean hasCallPermission;

    public boolean hasSmsPermission;

    public boolean hasLocationPermission;
}
