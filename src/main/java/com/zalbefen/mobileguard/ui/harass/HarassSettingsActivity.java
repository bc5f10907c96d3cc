/*
 * Shows the harassment-blocking settings screen, where check boxes and two choice dialogs read and
 * write the Pandora configuration. onCreate loads two configuration handles, the phone type and
 * the caller's view id. onResume then rebuilds every binding through intiUI, so the checked states
 * are read again from configuration each time the screen returns. Several toggles save their state
 * and then dial a tel: code through ACTION_CALL. The SMS, missed-call and hide switches stay
 * disabled while the service switch is off. Leaving by back or by the title button returns the
 * view id as the result.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.common.ConfigManager;
import com.zalbefen.mobileguard.support.CheckBoxPreference;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.PhoneUtil;
import com.zalbefen.mobileguard.util.SystemManager;

public class HarassSettingsActivity extends BaseActivity implements View.OnClickListener {

	private TitleBar titleBar;
	
	/**
	 * Both handles come from ConfigManager.getPandoraConfiguration in onCreate. Most switch
	 * handlers write to both, but the missed-call prompt and hide-number switches write only to
	 * harassConfig, and the two dialogs use only settingsConfig.
	 */
	ConfigManager.PandoraConfiguration harassConfig;
	ConfigManager.PandoraConfiguration settingsConfig;
	DialogFactory dialogFactory;
	
	CheckBoxPreference enablePreference, secondaryPreference, forwardPreference,
			thirdPreference, hidePreference;
	private LinearLayout dialogLayout;
	/**
	 * Id passed in by the caller under mGetViewId, defaulting to 1, and handed back unchanged by
	 * backToHarass.
	 */
	private int viewId;
	private Resources resources;

  /**
   * Stays -1 until onCreate reads it from PhoneUtil. The hide-number dialog chooses between two
   * dial-string forms by comparing it with 2.
   */
  int phoneType = -1;
  
	/**
	 * Result code 1 carries the same mGetViewId extra back to the calling screen, and finish
	 * follows so the result is delivered.
	 */
	final void backToHarass(){
		Intent intent = new Intent();
		intent.putExtra("mGetViewId", viewId);
		this.setResult(1, intent);
		this.finish();
	}
	
	/**
	 * Keeps the three dependent switches clickable only while the service is on. It must run after
	 * any change to the service flag, as the enable handler does, or their enabled state would be
	 * stale.
	 */
	final void checkService(){
		secondaryPreference.setEnabled(harassConfig.isPandoraServiceEnabled());
		thirdPreference.setEnabled(harassConfig.isPandoraServiceEnabled());
		hidePreference.setEnabled(harassConfig.isPandoraServiceEnabled());
	}

	/**
	 * Runs on every onResume, so it looks up the views again, reattaches the listeners and
	 * re-reads each checked state from configuration. thirdPreference is assigned further down but
	 * still before checkService, which needs all three dependent switches set.
	 */
	private void intiUI(){
		titleBar = ((TitleBar) findViewById(R.id.titleBar));
		titleBar.setLeftButton(
				this.getResources().getString(R.string.title_bar_back),
				new OnClickListener() {
					public void onClick(View v) {
						backToHarass();
					}
				}
		);
		titleBar.hideRightButton();
		
		
		enablePreference = (CheckBoxPreference) findViewById(R.id.enable_harass);
		secondaryPreference = (CheckBoxPreference) findViewById(R.id.enable_harass_sms);
		forwardPreference = (CheckBoxPreference) findViewById(R.id.call_forward);
		
		hidePreference = (CheckBoxPreference) findViewById(R.id.all_hide);
		
		enablePreference.setChecked(harassConfig.isPandoraServiceEnabled());
		enablePreference.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The handler flips the box itself, saves the new state to both configurations,
				// and then calls checkService, so turning the service off greys out the dependent
				// switches at once.
				enablePreference.toggle();
				harassConfig.setPandoraServiceEnabled(enablePreference.isChecked());
				settingsConfig.setPandoraServiceEnabled(enablePreference.isChecked());
				checkService();
			}
		});
		
		secondaryPreference.setChecked(harassConfig.isPandoraShortCall2blackEnabled());
		secondaryPreference.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// While the service is off, the click only shows a hint and leaves the box and the
				// configuration unchanged.
				if (!harassConfig.isPandoraServiceEnabled()) {
					Toast.makeText(getApplicationContext(), getString(R.string.please_enable_service), Toast.LENGTH_SHORT).show();
				} else {
					secondaryPreference.toggle();
					harassConfig.setPandoraShortCall2blackEnabled(secondaryPreference.isChecked());
					settingsConfig.setPandoraShortCall2blackEnabled(secondaryPreference.isChecked());
				}
			}
		});
		
		forwardPreference.setChecked(harassConfig.isPandoraCallWaitingEnabled());

		forwardPreference.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// A null IMSI is treated as no SIM, so nothing is saved or dialed. This listener
				// is replaced by the one installed in onWindowFocusChanged whenever window focus
				// changes.
				if (SystemManager.getImsi(HarassSettingsActivity.this) == null) {
					Toast.makeText(HarassSettingsActivity.this, R.string.sim_warning, Toast.LENGTH_SHORT).show();
				} else {
					forwardPreference.toggle();
					harassConfig.setPandoraCallWaitingEnabled(forwardPreference.isChecked());
					settingsConfig.setPandoraCallWaitingEnabled(forwardPreference.isChecked());
					// The checked and unchecked states dial two different tel: codes, where %23 is
					// the URI-encoded # sign. The call starts only after both configurations are
					// saved.
					Intent forward = new Intent(Intent.ACTION_CALL);
          if (forwardPreference.isChecked())
            forward.setData(Uri.parse("tel:*43%23"));
          else
            forward.setData(Uri.parse("tel:%2343%23"));			  
					startActivity(forward);
				}
			}
		});
		
		thirdPreference = (CheckBoxPreference) findViewById(R.id.unanswered_number_alert);
		thirdPreference.setChecked(harassConfig.isPandoraMissIncomingRemarkPrompt());
		thirdPreference.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				thirdPreference.toggle();
				harassConfig.setPandoraMissIncomingRemarkPrompt(thirdPreference.isChecked());
			}
		});
		
		findViewById(R.id.black_list).setOnClickListener(this);
		findViewById(R.id.white_list).setOnClickListener(this);
		findViewById(R.id.keyword_list).setOnClickListener(this);
		dialogLayout = (LinearLayout) findViewById(R.id.harass_block_mode);
		dialogLayout.setOnClickListener(this);
		findViewById(R.id.all_hide_number).setOnClickListener(this);
		
		LogUtil.error("testuser", "hide....." + harassConfig.isPandoraHideNumber());
		hidePreference.setChecked(harassConfig.isPandoraHideNumber());
		hidePreference.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hidePreference.toggle();
				LogUtil.error("testuser", "hide....." + hidePreference.isChecked());
				harassConfig.setPandoraHideNumber(hidePreference.isChecked());
			}
		});
		
		// Called last so that every switch and both detail texts reflect the configuration loaded
		// above.
		checkService();
		reloadTextView();
		
	}

	/**
	 * Builds each detail text from a label plus the array entry at the stored index. For example,
	 * block mode 2 shows who_calls_you_intercept followed by element 2 of pandora_block_mode. The
	 * stored values must lie inside the array bounds or the lookup throws.
	 */
	final void reloadTextView(){
		((TextView) findViewById(R.id.harass_block_mode_detail)).setText(
				resources.getString(R.string.who_calls_you_intercept) +
						resources.getStringArray(R.array.pandora_block_mode)[settingsConfig.getPandoraBlockMode()]
		);
		((TextView) findViewById(R.id.block_backtone_detail)).setText(
				resources.getString(R.string.caller_tone) +
						resources.getStringArray(R.array.pandora_block_backtone)[settingsConfig.getPandoraBlockBackTone()]
		);
	}
	
	@Override
	public void onBackPressed() {
		// Back goes through the same path as the title button, so the result is set before
		// finishing.
		backToHarass();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.black_list:
				startActivity(new Intent(this, HarassBlackListActivity.class));
				break;
			case R.id.white_list:
				startActivity(new Intent(this, HarassWhiteListActivity.class));
				break;
			case R.id.keyword_list:
				startActivity(new Intent(this, HarassKeywordsListActivity.class));
				break;
			// Block mode can only be chosen while the service is on; otherwise a hint is shown.
			case R.id.harass_block_mode:
        if (!harassConfig.isPandoraServiceEnabled())
          Toast.makeText(getApplicationContext(), getString(R.string.please_enable_service), Toast.LENGTH_SHORT).show();
        else
          showDialog(1);
        break;
			// The hide-number dialog needs a SIM, which is checked here with SystemManager.hasSim
			// rather than by IMSI.
			case R.id.all_hide_number:
        if (!SystemManager.hasSim(this))
          Toast.makeText(this, R.string.sim_warning, Toast.LENGTH_SHORT).show();
        else
          showDialog(2);
				break;
		}
	}

  @Override
  protected Dialog onCreateDialog(int id) {
    switch (id) {
      case 1:
        dialogFactory = new DialogFactory(this);
        dialogFactory.hideButtons();
        dialogFactory.setTitle(R.string.my_setting_harass_interception_mode);
        dialogFactory.showSingleChoice(getResources().getStringArray(R.array.pandora_block_mode),
            settingsConfig.getPandoraBlockMode(), new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before saving. Positions 0 to 5 are stored as the same
                // mode number, any other position keeps the old mode, and the detail text is
                // refreshed in every case.
                dismissDialog(1);
                switch (position) {
                  case 0:
                    settingsConfig.setPandoraBlockMode(0);
                    break;
                  case 1:
                    settingsConfig.setPandoraBlockMode(1);
                    break;
                  case 2:
                    settingsConfig.setPandoraBlockMode(2);
                    break;
                  case 3:
                    settingsConfig.setPandoraBlockMode(3);
                    break;
                  case 4:
                    settingsConfig.setPandoraBlockMode(4);
                    break;
                  case 5:
                    settingsConfig.setPandoraBlockMode(5);
                    break;
                  default:
                    break;
                }
                reloadTextView();
              }
            });
        return dialogFactory;

      case 2:
        dialogFactory = new DialogFactory(this);
        dialogFactory.hideButtons();
        dialogFactory.setTitle(R.string.call_hide_message);
        dialogFactory.showSingleChoice(getResources().getStringArray(R.array.pandora_block_backtone),
            settingsConfig.getPandoraBlockBackTone(), new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismissDialog(2);
                // The flag is set before any of the dial intents below start.
                SecurityApplication.isReady = true;
                // Positions 0 to 3 store the back tone and dial a code whose form depends on
                // phoneType. For example, position 1 with phoneType 2 dials the first listed
                // string and otherwise the second. Other positions store nothing and only refresh
                // the text.
                switch (position) {
                  case 0:
                    settingsConfig.setPandoraBlockBackTone(0);
                    Intent hideAll = new Intent(Intent.ACTION_CALL);
                    if (phoneType == 2)
                      hideAll.setData(Uri.parse("tel:*900"));
                    else
                      hideAll.setData(Uri.parse("tel:%23%2367%23"));
                    startActivity(hideAll);
                    break;
                  case 1:
                    settingsConfig.setPandoraBlockBackTone(1);
                    Intent hideAll1 = new Intent(Intent.ACTION_CALL);
                    if (phoneType == 2)
                      hideAll1.setData(Uri.parse("tel:*9013800000000"));
                    else
                      hideAll1.setData(Uri.parse("tel:**67*13800000000%23"));
                    startActivity(hideAll1);
                    break;
                  case 2:
                    settingsConfig.setPandoraBlockBackTone(2);
                    Intent hideAll2 = new Intent(Intent.ACTION_CALL);
                    if (phoneType == 2)
                      hideAll2.setData(Uri.parse("tel:*9013810538911"));
                    else
                      hideAll2.setData(Uri.parse("tel:**67*13810538911%23"));
                    startActivity(hideAll2);
                    break;
                  case 3:
                    settingsConfig.setPandoraBlockBackTone(3);
                    Intent hideAll3 = new Intent(Intent.ACTION_CALL);
                    if (phoneType == 2)
                      hideAll3.setData(Uri.parse("tel:*9013701110216"));
                    else
                      hideAll3.setData(Uri.parse("tel:**67*13701110216%23"));
                    startActivity(hideAll3);
                    break;
                  default:
                    break;
                }
                reloadTextView();
              }
            });
        return dialogFactory;
    }
    throw new IllegalArgumentException("Unknow dialog id : " + id);
  }

  @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.harass_settings_main);
		Intent intent = getIntent();
		viewId = intent.getIntExtra("mGetViewId", 1);
		// The configurations and resources must be loaded here, before onResume runs intiUI, which
		// reads them.
		settingsConfig = ConfigManager.getPandoraConfiguration(this);
		resources = getResources();
		harassConfig = ConfigManager.getPandoraConfiguration(this);
    phoneType = PhoneUtil.getPhoneType(this);
	}

  @Override
  protected void onPause() {
    super.onPause();
    // Saves the SMS switch to settingsConfig when leaving. secondaryPreference is set by intiUI in
    // onResume, which always runs before onPause.
    settingsConfig.setPandoraShortCall2blackEnabled(secondaryPreference.isChecked());
  }

  @Override
  protected void onResume() {
    super.onResume();
    intiUI();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Each focus change installs a fresh forward listener over the one from intiUI. This one
    // checks the SIM with hasSim instead of the IMSI and also sets SecurityApplication.isReady
    // before dialing the same two codes.
    forwardPreference.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!SystemManager.hasSim(HarassSettingsActivity.this)) {
          Toast.makeText(HarassSettingsActivity.this, R.string.sim_warning, Toast.LENGTH_SHORT).show();
        } else {
          forwardPreference.toggle();
          harassConfig.setPandoraCallWaitingEnabled(forwardPreference.isChecked());
          settingsConfig.setPandoraCallWaitingEnabled(forwardPreference.isChecked());
          Intent forward = new Intent(Intent.ACTION_CALL);
          SecurityApplication.isReady = true;
          if (forwardPreference.isChecked())
            forward.setData(Uri.parse("tel:*43%23"));
          else
            forward.setData(Uri.parse("tel:%2343%23"));
          startActivity(forward);
        }
      }
    });
  }
}
