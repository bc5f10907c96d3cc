/*
 * Abstract BaseAdapter subclass that adds nothing, so concrete subclasses supply every adapter
 * method.
 */
package com.zalbefen.mobileguard.ui.softmanager.adapter;

import android.widget.BaseAdapter;

public abstract class AbsAdapter extends BaseAdapter {
}
