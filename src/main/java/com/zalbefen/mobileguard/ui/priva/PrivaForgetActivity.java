/*
 * Screen for recovering the privacy password: it shows the stored security question and compares
 * the typed answer with two stored answers. If the answer matches one of them, a toast shows the
 * password paired with it. onCreate reads every value from the default SharedPreferences once, and
 * the confirm listener works only from those cached fields. Changes made to the preferences while
 * the screen is open are not seen until it is created again. Any non-empty submission closes the
 * activity.
 */
package com.zalbefen.mobileguard.ui.priva;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.TitleBar;

public class PrivaForgetActivity extends Activity {
	private TitleBar titleBar;
	private Button confirmButton;

	private TextView problemText;// 问题
	EditText answerEdit;// 回答
	private SharedPreferences prefs;

	private String problem;
	String answer;
	String falseAnswer;
	String inputAnswer;
	String realPassword;
	String falsePassword;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy_forgetpw);
		answerEdit = (EditText) findViewById(R.id.privacy_forgetpw_answer);
		problemText = (TextView) findViewById(R.id.privacy_forgetpw_problem);
		titleBar = (TitleBar) findViewById(R.id.priva_tilte_bar);
		confirmButton = (Button) findViewById(R.id.privacy_forgetpw_confirmbt);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		titleBar.setTitle(getString(R.string.priva_title));
		// The left title-bar button closes the screen without checking anything.
		titleBar.setLeftButton(null, cancelListener);

		// Missing keys default to the empty string, but blank input returns early, so an empty
		// stored answer can never be matched.
		problem = prefs.getString("priva_problem", "");// 问题
		answer = prefs.getString("priva_answer", "");// 正确回答
		falseAnswer = prefs.getString("priva_answer_flase", "");// 胁迫回答
		realPassword = prefs.getString("priva_password_real", "");// 真正隐私密码
		falsePassword = prefs.getString("priva_password_false", "");// 胁迫隐私密码

		problemText.setText(problem);
		confirmButton.setOnClickListener(confirmListener);
	}

	View.OnClickListener confirmListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Leading and trailing spaces are dropped, so input made only of spaces counts as
			// empty.
			inputAnswer = answerEdit.getText().toString().trim();
			if (inputAnswer == null || inputAnswer.equals("")) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.priva_forget_input),
						Toast.LENGTH_SHORT).show();
				return;
			}
			// The real answer is checked first, so if both stored answers are equal the real
			// password is the one shown.
			if (inputAnswer.equals(answer)) {
				Toast.makeText(
						getApplicationContext(),
						getResources().getString(R.string.priva_forget_answer)
								+ realPassword, Toast.LENGTH_LONG).show();
			} else if (inputAnswer.equals(falseAnswer)) {
				Toast.makeText(
						getApplicationContext(),
						getResources().getString(R.string.priva_forget_answer)
								+ falsePassword, Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.priva_forget_error),
						Toast.LENGTH_LONG).show();
			}
			// Reached after a match or a mismatch alike, so each opening allows one attempt; only
			// empty input keeps the screen open.
			PrivaForgetActivity.this.finish();
		}
	};

	View.OnClickListener cancelListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			PrivaForgetActivity.this.finish();
		}
	};

	@Override
	protected void onResume() {
		super.onResume();

	}
}
