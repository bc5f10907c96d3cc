/*
 * Builds a progress dialog with a fixed style and layout, centred in its window; createDialog
 * makes a new dialog on every call and overwrites the static instance with it.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import com.zalbefen.mobileguard.R;

public class CustomProgressDialog extends Dialog {

	private static CustomProgressDialog instance = null;
	private Context context = null;

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public static CustomProgressDialog createDialog(Context context) {
		instance = new CustomProgressDialog(context,
				R.style.CustomProgressDialog);
		instance.setContentView(LayoutInflater.from(context).inflate(
				R.layout.cloud_customprogressdialog, null));
		// Changes the window's own attribute object in place, which centres the dialog.
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;

		return instance;
	}

}
