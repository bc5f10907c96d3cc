/*
 * Shows a prompt for one phone number where the user picks one of four remark types and may also
 * put the number on the blacklist. onCreate reads the number from the intent, initManagers fetches
 * the service singletons and initUI fills the views from the stored blacklist and remark state.
 * onResume then overwrites the number field with the value held in the privacy preferences and
 * redraws the prompt only when that value is non-empty. On confirm, onClick saves the chosen
 * remark locally, reports it over the network, and, if the checkbox is ticked, writes the
 * blacklist entry, first asking for confirmation when the number is on the white list.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.NumberRemarkService;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;
import com.zalbefen.mobileguard.module.pandora.NumberRemark;
import com.zalbefen.mobileguard.module.web.NumberReport;
import com.zalbefen.mobileguard.support.DialogFactory;

import org.json.JSONException;

public class HarassPrompt2BlackActivity extends BaseActivity implements OnClickListener {

	/**
	 * Set from the intent extra "number" in onCreate and replaced in onResume, which always runs
	 * before any click, so onClick works with the number read from the preferences.
	 */
	String number;

	TextView promptText;

	/**
	 * Visible and pre-ticked for numbers not yet blacklisted, hidden and unticked otherwise; a
	 * stored remark or a radio choice can then tick or clear it.
	 */
	CheckBox addToBlackListBox;

	private RadioGroup radioGroup;

	private RadioButton radioTypeTwo, radioTypeThree, radioTypeTen, radioTypeFourteen;

	private PrivacyPreferenceManager preferenceManager;

	private BlackListService blackListService;

	private RegionsService regionsService;

	NumberRemarkService numberRemarkService;

	WhiteListService whiteListService;

	/**
	 * Upserts the blacklist entry: a new item gets the number, its region text from RegionsService
	 * as content and mode 3, while an existing item only has its mode reset to 3. The toast shows
	 * only when the service returns a positive result.
	 */
	final void addToBlackList(String number) {
		BlackListItem item = blackListService.findByNumber(number);
		long result = -1;
		if (item == null) {
			item = new BlackListItem();
			item.number = number;
			item.content = regionsService.getRegion(number);
			item.mode = 3;
			result = blackListService.addItem(item);
		} else {
			item.mode = 3;
			result = blackListService.update(item);
		}
		if (result > 0) {
			Toast.makeText(getApplicationContext(), R.string.harass_add_to_black_list_success, Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Writes the remark with synced reset to 0, and only the reportNumber callback sets it to 1.
	 * If a remark already exists with the same type the method returns before writing or toasting:
	 * an existing type 3 remark with 3 chosen again changes nothing, while choosing 10 rewrites
	 * it.
	 */
	private void saveNumberRemark(String number, int type) {

		NumberRemark numberRemark = numberRemarkService.findByNumber(number);
		long result = -1;
		if (numberRemark == null) {
			numberRemark = new NumberRemark();
			numberRemark.number = number;
			numberRemark.remarkType = type;
			numberRemark.synced = 0;
			result = numberRemarkService.add(numberRemark);
		} else {
			if (numberRemark.remarkType == type) {
				return;
			}
			numberRemark.number = number;
			numberRemark.remarkType = type;
			numberRemark.synced = 0;
			result = numberRemarkService.update(numberRemark);
		}

		if (result > 0) {
			Toast.makeText(HarassPrompt2BlackActivity.this, R.string.number_remark_success, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The callback looks up the remark saved just before and flips its synced to 1. So a successful
	 * report only updates a record that saveNumberRemark created or kept.
	 */
	private void reportNumber(final String number, final int type) {
		NumberReport report = new NumberReport(number, type, null);
		try {
			// The request is asynchronous: this method returns at once and onResult runs later,
			// which is why onClick calls saveNumberRemark before this.
			NetworkUtils.getInstance(this).reportNumber(this, report, new NetworkCallback() {
				@Override
				public void onResult(Object result) {
					try {
						// A null result or a false outcome leaves synced at 0; a JSONException
						// from parsing is only printed.
						if (result != null && JsonParser.parseResultOutcome(result)) {
							NumberRemark numberRemark = numberRemarkService.findByNumber(number);
							numberRemark.synced = 1;
							numberRemarkService.update(numberRemark);
							Toast.makeText(HarassPrompt2BlackActivity.this, R.string.number_remark_success_2_cloud, Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Must run before initUI, which queries blackListService and numberRemarkService while
	 * building the views.
	 */
	private void initManagers() {
		numberRemarkService = NumberRemarkService.getInstance(this);
		regionsService = RegionsService.getInstance(this);
		blackListService = BlackListService.getInstance(this);
		whiteListService = WhiteListService.getInstance(this);
		preferenceManager = PrivacyPreferenceManager.getInstance(this);
	}

	private void initUI() {
		findViewById(R.id.prompt_add_to_black_yes_button).setOnClickListener(this);
		findViewById(R.id.prompt_add_to_black_cancel_button).setOnClickListener(this);
		promptText = (TextView) findViewById(R.id.prompt_add_to_black_text);
		// The number is spliced as HTML between the two prompt strings inside a font tag, so
		// Html.fromHtml renders it in its own color.
		promptText.setText(Html.fromHtml(getString(R.string.prompt_add_to_black) + "<font color='#F27935'>" + number
				+ "</font>" + getString(R.string.prompt_add_to_black2)));
		radioGroup = (RadioGroup) findViewById(R.id.prompt_add_to_black_radio_group);

		radioTypeTwo = (RadioButton) findViewById(R.id.prompt_add_to_black_radio_type_two);
		radioTypeThree = (RadioButton) findViewById(R.id.prompt_add_to_black_radio_type_three);

		radioTypeTen = (RadioButton) findViewById(R.id.prompt_add_to_black_radio_type_ten);
		radioTypeFourteen = (RadioButton) findViewById(R.id.prompt_add_to_black_radio_type_fourteen);

		addToBlackListBox = (CheckBox) findViewById(R.id.prompt_add_to_black_checkbox);

		if (blackListService.contains(number)) {
			addToBlackListBox.setVisibility(View.GONE);
			addToBlackListBox.setChecked(false);
		} else {
			addToBlackListBox.setVisibility(View.VISIBLE);
			addToBlackListBox.setChecked(true);
		}

		// A stored remark preselects its radio button and overrides the checkbox default: types 2
		// and 3 tick it, 10 and 14 clear it, any other type leaves both unchanged. The listener is
		// attached only afterwards, so these setChecked calls do not reach it.
		NumberRemark numberRemark = numberRemarkService.findByNumber(number);

		if (numberRemark != null) {
			switch (numberRemark.remarkType) {
				case 2:
					radioTypeTwo.setChecked(true);
					addToBlackListBox.setChecked(true);
					break;
				case 3:
					radioTypeThree.setChecked(true);
					addToBlackListBox.setChecked(true);
					break;
				case 10:
					radioTypeTen.setChecked(true);
					addToBlackListBox.setChecked(false);
					break;
				case 14:
					radioTypeFourteen.setChecked(true);
					addToBlackListBox.setChecked(false);
					break;

				default:
					break;
			}

		}
		// Applies the same rule to the user's choice: picking type 2 or 3 ticks the checkbox, 10
		// or 14 clears it.
		radioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {

					case R.id.prompt_add_to_black_radio_type_two:
					case R.id.prompt_add_to_black_radio_type_three:
						addToBlackListBox.setChecked(true);
						break;
					case R.id.prompt_add_to_black_radio_type_ten:
					case R.id.prompt_add_to_black_radio_type_fourteen:
						addToBlackListBox.setChecked(false);
						break;

					default:
						break;
				}

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 是
			case R.id.prompt_add_to_black_yes_button:
				// With no radio checked getCheckedRadioButtonId returns -1, checkedCount stays -1
				// and no remark is saved or reported.
				int checkId = radioGroup.getCheckedRadioButtonId();
				int checkedCount = -1;
				switch (checkId) {
					case R.id.prompt_add_to_black_radio_type_two:
						checkedCount = 2;
						break;
					case R.id.prompt_add_to_black_radio_type_three:
						checkedCount = 3;
						break;
					case R.id.prompt_add_to_black_radio_type_ten:
						checkedCount = 10;
						break;
					case R.id.prompt_add_to_black_radio_type_fourteen:
						checkedCount = 14;
						break;

					default:
						break;
				}
				if (checkedCount > 0) {
					saveNumberRemark(number, checkedCount);
					reportNumber(number, checkedCount);
				}

				if (addToBlackListBox.isChecked()) {
					// For a white-listed number a dialog is shown and the case breaks before
					// finish(), so the activity stays open until a dialog button is pressed. The
					// left button blacklists the number and removes it from the white list; the
					// right button only closes the dialog and the activity.
					if (whiteListService.getItemByNumber(number) != null) {
						final DialogFactory factory = new DialogFactory(this, getString(R.string.prompt_attention),
								getString(R.string.prompt_attention_add_to_black));

						factory.setButtonListener(R.id.dialog_right_button, new OnClickListener() {

							@Override
							public void onClick(View v) {
								factory.dismiss();
								finish();
							}
						});
						factory.setButtonListener(R.id.dialog_left_button, new OnClickListener() {

							@Override
							public void onClick(View v) {
								addToBlackList(number);
								whiteListService.deleteByNumber(number);
								factory.dismiss();
								finish();

							}
						});
						factory.show();
						break;
					} else {
						addToBlackList(number);
					}
				}
				finish();
				break;
			// 否
			case R.id.prompt_add_to_black_cancel_button:
				finish();
				break;
			default:
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prompt_add_to_black);

		number = getIntent().getStringExtra("number");

		initManagers();
		initUI();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the number once the activity is being destroyed.
		number = null;
	}

	@Override
	protected void onResume() {
		// Defaults to "" when the key is absent; the field takes whatever is read, but the prompt
		// is redrawn only for a non-empty value.
		number = preferenceManager.getValue(PrivacyPreferenceManager.phoneNumberKey, "");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!number.equals("")) {
					promptText.setText(Html.fromHtml(getString(R.string.prompt_add_to_black) + "<font color='#F27935'>"
							+ number + "</font>" + getString(R.string.prompt_add_to_black2)));
				}
			}
		});
		super.onResume();
	}
}
