/*
 * Asks whether to add a phone number, received in the "number" extra, to the contacts. The add
 * button opens the contact insert screen with that number under "phone" and closes this screen;
 * the cancel button only closes it.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.common.BaseActivity;

public class HarassPrompt2ContactsActivity extends BaseActivity implements View.OnClickListener {
    private String number;
    private TextView promptText;

    private void initUI() {
        findViewById(R.id.harass_prompt_2_contacts_button_add).setOnClickListener(this);
        findViewById(R.id.harass_prompt_2_contacts_button_cancel).setOnClickListener(this);
        promptText = (TextView) findViewById(R.id.harass_prompt_2_contacts_text);
        // Every occurrence of the word "number" in the tip text becomes the phone number;
        // replaceAll reads the first argument as a regex and treats $ and \ in the replacement
        // specially.
        this.promptText.setText(getString(R.string.harass_tips_numberisnotincontacts).replaceAll("number", this.number));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.harass_prompt_2_contacts_button_add:
                Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                intent.putExtra("phone", this.number);
                startActivity(intent);
                finish();
                return;
            case R.id.harass_prompt_2_contacts_button_cancel:
                finish();
                return;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before super.onCreate and setContentView, since window
        // features must be requested before content is set.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_harass_prompt_2_contacts);
        this.number = getIntent().getStringExtra("number");
        initUI();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Clears the number once the screen is destroyed.
        this.number = null;
    }
}
