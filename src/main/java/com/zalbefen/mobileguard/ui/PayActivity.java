/*
 * Shows an ordering screen with two provider buttons and a promotional text line. Each button
 * sends a subscription SMS through a helper. onCreate builds the promo text with a red end-date
 * suffix as HTML. On every resume, favorable() replaces that text with a free-month message while
 * the current time is before the day after a fixed cutoff date. The title bar's back button only
 * finishes the activity.
 */
package com.zalbefen.mobileguard.ui;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.util.SMSUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PayActivity extends Activity implements View.OnClickListener {
	private TitleBar titleBar;

	private Button firstButton;
	private Button secondButton;

	private TextView favorableText;

	private void favorable() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Calendar textCalendar = Calendar.getInstance();

		// If parsing fails, the stack trace is printed and the calendar keeps the current moment
		// that getInstance gave it.
		try {
			textCalendar.setTime(df.parse("2013-06-17"));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Moves to the day after the cutoff, at midnight, because the parsed pattern has no time
		// part.
		textCalendar.roll(Calendar.DAY_OF_MONTH, 1);

		Date textCalendarDate = textCalendar.getTime();
		Date date = new Date();
		// 截止日期的次日之前显示优惠文字
		if (textCalendarDate.compareTo(date) > 0) {
			favorableText.setText(R.string.favorable_free_month);
		}
	}

	@Override
	public void onClick(View v) {
		// Each button id maps to exactly one SMS helper call; clicks from any other view fall
		// through with no action.
		switch (v.getId()) {
		case R.id.btn_provider_ktmf:
			SMSUtil.sendKtmfSms(this);
			break;
		case R.id.btn_provider_tdmf:
			SMSUtil.sendTdmfSms(PayActivity.this);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);

		titleBar = (TitleBar) findViewById(R.id.titlebar);
		titleBar.setTitle(getResources().getString(R.string.order_title));
		titleBar.setLeftButton(getString(R.string.button_back), finishListener);

		firstButton = (Button) findViewById(R.id.btn_provider_ktmf);
		secondButton = (Button) findViewById(R.id.btn_provider_tdmf);
		favorableText = (TextView) findViewById(R.id.favorable_text);

		String text = getString(R.string.favorable_word).toString();
		String enddate = "<font color='#d4253c' >("
				+ getString(R.string.favorable_end_date) + ")</font>。";
		// Html.fromHtml renders the font tag, so the end date appears in red, in parentheses,
		// after the promo wording.
		favorableText.setText(Html.fromHtml(text + enddate));
		secondButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 设置下划线

		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including right after onCreate on first start, so the free-month
		// text overwrites the HTML text whenever the cutoff check passes.
		favorable();
	}

	/**
	 * A field initializer, so it already exists when onCreate passes it to the title bar.
	 */
	View.OnClickListener finishListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};
}
