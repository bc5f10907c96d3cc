/*
 * Empty public class that declares no fields, constructors or methods.
 */
package com.zalbefen.mobileguard.ui.softmanager;

public class ViewHolder {
}
