/*
 * Shows a warning dialog about an app whose name and package are read from the "virusmode"
 * preferences, and offers to uninstall it. onCreate builds the title, the HTML message and the
 * notification text, wires both buttons to onClick, and posts a notification that reopens this
 * activity. The delete button starts the system uninstall screen, cancels that notification and
 * closes the dialog; cancel only closes it.
 */
package com.zalbefen.mobileguard.ui.virus;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;

public class DialogActivity extends Activity implements View.OnClickListener {

	public TextView titleView;

	public TextView messageView;

	private Button deleteButton;

	private Button cancelButton;

	private String titleText;

	private String messageHtml;

	private String appLabelHtml;

	private String appLabel;

	private String packageName;

	private SharedPreferences virusPrefs;

	private String notifyText;

	private String notifyTitle;

	private NotificationManager notificationManager;

	/**
	 * Builds the notification with a custom RemoteViews layout and a content intent that reopens
	 * this activity with the app name and package as extras.
	 */
	private void notityMe() {

		Notification notification = new Notification(R.drawable.icon, notifyTitle,
				System.currentTimeMillis());
		RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification);
		contentView.setImageViewResource(R.id.icon, R.drawable.icon);
		contentView.setTextViewText(R.id.title, notifyTitle);
		contentView.setTextViewText(R.id.content, notifyText);
		notification.contentView = contentView;
		virusPrefs = getSharedPreferences("virusmode", MODE_PRIVATE);
		String appname = virusPrefs.getString("appname", appLabelHtml);
		String packagename = virusPrefs.getString("packagename", packageName);
		Intent i = new Intent(this, DialogActivity.class);
		i.putExtra("appname", appname);
		i.putExtra("packagename", packagename);
		// With request code 0 and flags 0, an existing PendingIntent for an equal intent is
		// returned with its original extras rather than the new ones.
		PendingIntent piNotifyUpdate = PendingIntent.getActivity(
				this,
				0,
				i,
				0);
		notification.contentIntent = piNotifyUpdate;

		// The fixed id 1222 makes each post replace the previous one and lets uninstallPackage
		// cancel it.
		notificationManager.notify(1222, notification);
	}

	public void uninstallPackage(String packageName) {
		// ACTION_DELETE with a "package:" URI opens the system uninstall prompt, where the user
		// confirms.
		Uri packageURI = Uri.parse("package:" + packageName);
		Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
		startActivity(uninstallIntent);
		notificationManager.cancel(1222);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_dialog_positive:
				uninstallPackage(packageName);
				finish();
				break;
			case R.id.btn_dialog_negative:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView, or the window rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		virusPrefs = getSharedPreferences("virusmode", MODE_PRIVATE);
		setContentView(R.layout.virus_dialog);
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		deleteButton = (Button) findViewById(R.id.btn_dialog_positive);
		cancelButton = (Button) findViewById(R.id.btn_dialog_negative);
		titleText = getApplicationContext().getString(R.string.virus_safe);
		getIntent();
		// appLabelHtml and packageName are still null here, so when a key is missing the result is
		// null, and the label then reads "null" in the strings below.
		appLabel = virusPrefs.getString("appname", appLabelHtml);
		packageName = virusPrefs.getString("packagename", packageName);
		// The red font tag takes effect because the message is rendered through Html.fromHtml.
		appLabelHtml = "<font color='red'>" + appLabel + "</font>";

		notifyTitle = getString(R.string.virustitle).toString();
		notifyText = getString(R.string.virustextstart, appLabel);

		messageHtml = getApplicationContext().getString(R.string.virus_msg, appLabelHtml);
		titleView = (TextView) findViewById(R.id.dialogTitle);
		messageView = (TextView) findViewById(R.id.dialogMessage);

		titleView.setText(titleText);
		messageView.setText(Html.fromHtml(messageHtml));

		deleteButton.setText(R.string.delete);
		cancelButton.setText(R.string.cancel);

		deleteButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		notityMe();

	}
}
