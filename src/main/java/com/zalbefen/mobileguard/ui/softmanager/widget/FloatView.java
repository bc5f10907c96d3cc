/*
 * Empty public class in the widget package that declares no fields or methods.
 */
package com.zalbefen.mobileguard.ui.softmanager.widget;

public class FloatView {
}
