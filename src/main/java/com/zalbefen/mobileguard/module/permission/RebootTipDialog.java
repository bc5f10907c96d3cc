/*
 * Asks a yes or no question and reports it through StartStepObserver.selection. The chosen button
 * sets confirmed, one thread waiting on that object is woken, and the dialog closes. Back is
 * ignored, so only a button ends it.
 */
package com.zalbefen.mobileguard.module.permission;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zalbefen.mobileguard.R;

public class RebootTipDialog extends Activity implements android.view.View.OnClickListener
{

    private Button yesButton;
	private Button noButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setTitle(R.string.permission__tip);
        setContentView(R.layout.permission_reboot_tip_dialog);

		yesButton = (Button)findViewById(R.id.btn_yes);
		yesButton.setOnClickListener(this);

		noButton = (Button)findViewById(R.id.btn_no);
		noButton.setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
		if(v == yesButton) {
			StartStepObserver.selection.confirmed = true;
		} else if (v == noButton) {
			StartStepObserver.selection.confirmed = false;
		}

		// notify wakes a single waiting thread, unlike the notifyAll used by the permission
		// dialog.
		synchronized (StartStepObserver.selection) {
			StartStepObserver.selection.notify();
		}

		finish();
	}

    @Override
    public void onBackPressed() {

    }
}
