package com.zalbefen.mobileguard.ui.harass;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;

/**
 * 未接来电标记提示: opened by PhoneCallListener when the cloud knows a remark for an unknown missed
 * caller. Extras "number", "remark" (the cloud's label) and "duration" (ring length in ms). The
 * user may black-list the number (calls and SMS) or close.
 */
public class HarassRemarkPromptActivity extends BaseActivity implements View.OnClickListener {

	private String number;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_harass_remark_prompt);
		number = getIntent().getStringExtra("number");
		String remark = getIntent().getStringExtra("remark");
		long duration = getIntent().getLongExtra("duration", 0);
		((TextView) findViewById(R.id.remark_prompt_text)).setText(getString(
				R.string.remark_prompt_message, number, (int) (duration / 1000), remark));
		findViewById(R.id.remark_prompt_black).setOnClickListener(this);
		findViewById(R.id.remark_prompt_close).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.remark_prompt_black && number != null) {
			BlackListItem item = new BlackListItem();
			item.number = number;
			item.mode = 3;
			if (BlackListService.getInstance(this).addItem(item) > 0) {
				Toast.makeText(this, R.string.black_add_ok, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, R.string.blacklist_already_exist, Toast.LENGTH_SHORT).show();
			}
		}
		finish();
	}
}
