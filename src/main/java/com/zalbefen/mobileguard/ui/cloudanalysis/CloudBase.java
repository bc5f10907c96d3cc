/*
 * Base activity for the cloud-analysis pickers. In onCreate it loads the default shared
 * preferences and creates the progress dialog that subclasses show while loading. It also builds a
 * help dialog on request through showDialog and onCreateDialog, using R.id.textView2 as the dialog
 * id. That dialog's Done button sets show_cloud_help to false.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.ui.cloudanalysis.util.CustomProgressDialog;

public class CloudBase extends Activity {
	SharedPreferences preferences;
	  DialogInterface.OnClickListener helpDismissListener = new CloudBase$1(this);

	View.OnClickListener helpClickListener = new CloudBase$2(this);
	/**
	 * Created in onCreate, so subclasses must call super.onCreate before touching it.
	 */
	public CustomProgressDialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		progressDialog = CustomProgressDialog.createDialog(this);
		if (preferences.getBoolean("show_cloud_help", true)) {
			
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		DialogFactory factory = null;
		if (id == R.id.textView2) {
			factory = new  DialogFactory(CloudBase.this.getApplicationContext(), "帮助", getString(R.string.About_Cloud_Analyze));
			factory.setButtonText(R.id.dialog_left_button, R.string.Done);
			factory.setButtonVisible(R.id.dialog_right_button, false);
			factory.setButtonListener(R.id.dialog_left_button, new CloudBase$3(this, factory));
		}
		// Null for any id other than the help dialog.
		return factory;
	}
}
