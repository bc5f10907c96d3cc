package com.zalbefen.mobileguard.backup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.ui.backup.NewBackupActivity;

/**
 * Shown when a contacts backup failed: try again (back to the backup screen) or close.
 */
public class ContactFailActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_fail);
		findViewById(R.id.contact_fail_retry).setOnClickListener(this);
		findViewById(R.id.contact_fail_close).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.contact_fail_retry) {
			startActivity(new Intent(this, NewBackupActivity.class));
		}
		finish();
	}
}
