/*
 * Sends an SMS to one or more numbers, typed as a comma-separated list or picked from contacts.
 * The add-recipients button starts the picker for a result, and onActivityResult appends the
 * returned numbers to the recipients field. On confirm it requires a SIM (a non-null IMSI) and a
 * non-empty recipient field. Every entry must match the mobile number pattern after the country
 * prefix, spaces and dashes are stripped. Only then does it send the message, split into parts, to
 * each number and close.
 */
package com.zalbefen.mobileguard.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.util.SystemManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SharedActivity extends Activity implements View.OnClickListener {
	private Resources resources;
	private EditText recipientsEdit, messageEdit;
	/**
	 * Accepts exactly 11 digits starting with 13, 14, 15 or 18. For example, 13 followed by nine
	 * digits passes, while 16 followed by nine digits, or a 10-digit string, fails.
	 */
	public static boolean isValidPhoneNumber(String mobiles) {
		Pattern p = Pattern
				.compile("^((13[0-9])|(14[0-9])|(15[0-9])|(18[0-9]))\\d{8}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	private SmsManager smsManager = SmsManager.getDefault();

	private void initUI() {
		TitleBar titleBar = (TitleBar) findViewById(R.id.shared_titlebar);
		titleBar.setTitle(resources.getString(R.string.shared_title));
		// Passing this routes back-button clicks to this activity's onClick.
		titleBar.setLeftButton(resources.getString(R.string.button_back), this);
		findViewById(R.id.addrecipients).setOnClickListener(this);
		findViewById(R.id.shared_sure).setOnClickListener(this);
		messageEdit = (EditText) findViewById(R.id.sharedcontent);
		recipientsEdit = (EditText) findViewById(R.id.recipients);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result is used; the picker returns its numbers as a string list under "data".
		if (resultCode == RESULT_OK) {
			StringBuilder builder = new StringBuilder();
			ArrayList<String> pickedNumbers = data.getStringArrayListExtra("data");
			if (pickedNumbers == null)
				return;
			for (String number : pickedNumbers) {
				builder.append(number).append(",");
			}
			// Drops the trailing comma, so picked [a, b] gives "a,b". The picker refuses an empty
			// selection, so the builder is never empty on an OK result.
			String numbers = builder.substring(0, builder.length() - 1)
					.toString();
			String recipientNumbers = recipientsEdit.getText().toString();
			if(recipientNumbers != null && recipientNumbers.trim().length() != 0)
			recipientNumbers = recipientNumbers.trim();
			// Existing recipients are kept and the new numbers are appended after a comma; an
			// empty field simply takes the new list.
			if(recipientNumbers != null && recipientNumbers.length() > 0){
				recipientsEdit.setText(recipientNumbers + "," + numbers);
			} else {
				recipientsEdit.setText(numbers);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.leftButton:
			finish();
			break;
		case R.id.shared_sure:
			// No IMSI means no usable SIM, so nothing is sent.
			if (null == SystemManager.getImsi(this)) {
				Toast.makeText(this, R.string.note_simcard, Toast.LENGTH_SHORT)
						.show();
				return;
			}
			String recipientText = recipientsEdit.getText().toString();
			boolean isRightNumber = false;
			
			if(recipientText == null || "".equals(recipientText.trim())){
				Toast.makeText(this, R.string.recipient_empty, Toast.LENGTH_SHORT).show();
				return;
			}
			String message = messageEdit.getText().toString();
			// Each entry is normalised in place; for example, "+86 1xx-xxxx-xxxx" becomes 11 plain
			// digits. One invalid entry aborts before any message goes out.
			String[] recipients = recipientText.split(",");
			for(int i = 0; i < recipients.length; i++){
				String recipient = recipients[i];
				recipient = recipient.replace("+86", "");
				recipient = recipient.replace(" ", "");
				recipient = recipient.replace("-", "");
				if(!isValidPhoneNumber(recipient)){
					Toast.makeText(this, R.string.recipient_rights, Toast.LENGTH_SHORT).show();
					return;
				}
				recipients[i] = recipient;
			}
			// Sending starts only after every entry has passed. divideMessage splits long text
			// into SMS-sized parts, and each part is sent separately.
			for(String recipient:recipients){
				if(message != null){
					List<String> messages = smsManager.divideMessage(message);  
					for (String msg : messages) {  
						smsManager.sendTextMessage(recipient, null, msg, null, null);
					}  
					isRightNumber = true;
				}
			}
			if (isRightNumber) {
				Toast.makeText(this, R.string.sentencefriend,
						Toast.LENGTH_SHORT).show();
			}
			// Reached whenever validation passed, whether or not a message was actually sent.
			finish();
			break;

		case R.id.addrecipients:
			Intent intent = new Intent(this, SharedPickContactsActivity.class);
			startActivityForResult(intent, 0);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_shared);
		resources = getResources();
		initUI();
	}
}
