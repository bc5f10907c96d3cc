/*
 * Shows a dialog-styled screen with no title bar, a title and an HTML-formatted message taken from
 * string resources, and two buttons that both simply close the screen.
 */
package com.zalbefen.mobileguard.ui.speed;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;

public class SpeedDialogActivity extends Activity implements View.OnClickListener {
	private Button leftButton;
	private Button rightButton;
	public TextView titleView;
	private String contentHtml;
	private String titleText;
	public TextView contentView;

	@Override
	public void onClick(View v) {
		// Both buttons finish the activity; their labels differ but their action is the same, and
		// no result is set for the caller.
		switch (v.getId()) {
		case R.id.update_dialog_btn_left:
			finish();
			break;
		case R.id.update_dialog_btn_right:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView, because Android refuses
		// window features once the content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题栏
		super.onCreate(savedInstanceState);
		setContentView(R.layout.double_dialog);
		leftButton = (Button) findViewById(R.id.update_dialog_btn_left);
		rightButton = (Button) findViewById(R.id.update_dialog_btn_right);

		titleText = getApplicationContext().getString(
				R.string.home_mode_dialog_title);
		getIntent();
		contentHtml = getApplicationContext().getString(R.string.speed_dialog);
		titleView = (TextView) findViewById(R.id.update_dialog_title);
		contentView = (TextView) findViewById(R.id.update_dialog_msg);
		titleView.setText(titleText);
		// Html.fromHtml turns the markup in the string resource into styled text for the message
		// view.
		contentView.setText(Html.fromHtml(contentHtml));
		leftButton.setText(R.string.home_mode_close);
		rightButton.setText(R.string.home_mode_open);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

}
