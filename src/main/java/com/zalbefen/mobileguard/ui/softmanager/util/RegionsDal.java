/*
 * Empty public class with no fields or methods, so it holds no behaviour.
 */
package com.zalbefen.mobileguard.ui.softmanager.util;

public class RegionsDal {
}
