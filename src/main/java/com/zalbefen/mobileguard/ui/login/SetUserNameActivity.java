/*
 * Lets the user type a user name and returns it to the calling activity. Confirm puts the text
 * under "name" in the result extras with result code 20 and finishes. The back image finishes
 * without setting a result.
 */
package com.zalbefen.mobileguard.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;

public class SetUserNameActivity extends Activity {
	String userName;
	private TextView titleText;
	private ImageView backImage;
	private TextView rightText;
	private Button confirmButton;
	LineEditText nameEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_user_name);

		View titleLayout = findViewById(R.id.title_set_user_name);
		nameEdit = (LineEditText) findViewById(R.id.et_username);
		titleText = (TextView) titleLayout.findViewById(R.id.tv_title_text);
		backImage = (ImageView) titleLayout.findViewById(R.id.btn_title_left);
		rightText = (TextView) titleLayout
				.findViewById(R.id.tv_title_right_text);

		titleText.setText("设置用户名");
		rightText.setVisibility(View.GONE);

		confirmButton = (Button) findViewById(R.id.btn_user_name_confirm);
		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The text is not trimmed or checked, so an empty or space-padded name is returned
				// as typed.
				userName = nameEdit.getText().toString();
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("name", userName);
				intent.putExtras(bundle);
				Log.d("devlog", "SetUserNameActivity--" + userName);
				// Callers must look for code 20 rather than RESULT_OK to pick up the name.
				setResult(20,intent);
				SetUserNameActivity.this.finish();
			}
		});

		backImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Finishing without setResult gives the caller RESULT_CANCELED and no data.
				SetUserNameActivity.this.finish();
			}
		});

	}

}
