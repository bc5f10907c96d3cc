/*
 * Dialog-style screen that lets the user enter or pick an anti-theft number and stores it through
 * AntitheftManager. onCreate inflates the number-entry layout into the generic dialog container
 * and wires the contact icon and both buttons to one onClick. The contact icon opens the contacts
 * screen with request code 10, and onActivityResult copies the returned "number" extra into the
 * input field. Confirm stores the number and closes only when it is non-empty and passes
 * PhoneUtil's check; otherwise a toast is shown and the dialog stays open.
 */
package com.zalbefen.mobileguard.ui.antitheft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.antitheft.AntitheftManager;
import com.zalbefen.mobileguard.ui.cloudanalysis.ContactsActivity;
import com.zalbefen.mobileguard.util.PhoneUtil;

/**
 * Reuses the shared dialog layout; only the inner content view is specific to this screen.
 */
public class DialogMobile extends Activity implements View.OnClickListener {

    private Button confirmButton;
    private Button cancelButton;
    private LinearLayout container;
    private EditText numberInput;
    private AntitheftManager antitheftManager;
    private ImageView contactIcon;
    public static byte[] EMPTY_BYTES = new byte[0];

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code 10 must match the one passed to startActivityForResult below. A null Intent
        // leaves the field as it was, and resultCode is not examined.
        if (requestCode == 10 && data != null) {
            numberInput.setText(data.getStringExtra("number"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_left_button:
                String number = numberInput.getText().toString();
                // toString() on the editable text does not return null, so the empty test is the
                // one that catches a blank field; its break skips the format check.
                if (number == null || number.isEmpty()) {
                    Toast.makeText(this,R.string.the_number_is_null, Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!PhoneUtil.isPhoneNumber(number)) {
                    Toast.makeText(this, R.string.the_number_is_wrong, Toast.LENGTH_SHORT).show();
                } else {
                    // The text is read from the field a second time here rather than reusing
                    // number, and setPin is the call that stores it as the anti-theft number.
                    antitheftManager.setPin(numberInput.getText().toString());
                    Toast.makeText(this, R.string.save_success, Toast.LENGTH_SHORT).show();
                    // The dialog closes only after a successful save; a failed check leaves it
                    // open so the user can correct the input.
                    finish();
                }
                break;
            case R.id.bottom_right_button:
                finish();
                break;
            case R.id.safe_number_img:
                Intent intent = new Intent(getApplicationContext(),ContactsActivity.class);
                // Tells the contacts screen that it was opened from the anti-theft flow.
                intent.putExtra("isAntitheft",true);
                startActivityForResult(intent,10);

                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout);
        container = (LinearLayout) findViewById(R.id.dialog_setting_container);
        TextView title = (TextView) findViewById(R.id.dialog_title);
        title.setText(getString(R.string.set_antitheft_number));
        LayoutInflater inflater = getLayoutInflater();
        View mainView = inflater.inflate(R.layout.setting_password, null);
        // The icon and input belong to the inflated setting_password view, so they are looked up
        // on mainView; the buttons below come from dialog_layout and are found on the activity.
        contactIcon = (ImageView) mainView.findViewById(R.id.safe_number_img);
        numberInput = (EditText) mainView.findViewById(R.id.safe_number);
        confirmButton = (Button) findViewById(R.id.bottom_left_button);
        cancelButton = (Button) findViewById(R.id.bottom_right_button);
        // Clears whatever the container already holds so that only the number-entry view is shown.
        container.removeAllViews();
        container.addView(mainView);
        antitheftManager = AntitheftManager.getInstance(this);
        contactIcon.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

}
