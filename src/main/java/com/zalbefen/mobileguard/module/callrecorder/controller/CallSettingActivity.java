/*
 * Shows the call-recording settings: an on/off switch, a recording-mode item and an entry that
 * opens RecordNumberActivity. Each tap writes straight through to CallRecordSetting, and onStart
 * and onResume re-read the enabled flag so the switch matches the stored value when the screen
 * comes back. A mode change goes from the single-choice dialog in showAlert to updateMode, which
 * relabels the mode item and shows the number entry only for mode 1, and then to storage. onCreate
 * must bind all three items before it calls updateMode, because updateMode uses modeCheckBox and
 * numberCheckBox.
 */
package com.zalbefen.mobileguard.module.callrecorder.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.components.SettingCheckBox;
import com.zalbefen.mobileguard.module.callrecorder.CallRecordSetting;
import com.zalbefen.mobileguard.module.callrecorder.uitl.AppUtil;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.support.TitleBar;

public class CallSettingActivity extends BaseActivity {

    SettingCheckBox recordCheckBox;
    private SettingCheckBox modeCheckBox;
    private SettingCheckBox numberCheckBox;
    DialogFactory modeDialog;

    /**
     * Only mode 1 selects the second label and shows the number-list entry. Every other value,
     * including 0 and any out-of-range number, takes the default branch: the entry is hidden and
     * the first label is shown. For example, a stored mode of 1 gives the mode2 label with
     * numberCheckBox visible, and a stored 0 or 5 gives the mode1 label with it gone.
     */
    final void updateMode(int mode) {

        switch (mode) {
            case 1:
                ((TextView) modeCheckBox.findViewById(R.id.item_label))
                        .setText(R.string.call_record_setting_mode2);
                numberCheckBox.setVisibility(View.VISIBLE);
                break;
            default:
                numberCheckBox.setVisibility(View.GONE);
                ((TextView) modeCheckBox.findViewById(R.id.item_label))
                        .setText(R.string.call_record_setting_mode1);
                break;
        }
    }

    /**
     * 显示录音模式选择对话框
     */
    final void showAlert() {

        // The dialog is built once and reused. It is rebuilt when it has never been made or when
        // getOwnerActivity returns null. The preselected choice is read from CallRecordSetting
        // only at build time.
        if (modeDialog == null || modeDialog.getOwnerActivity() == null) {

            modeDialog = new DialogFactory(this);
            modeDialog.setTitle(R.string.call_record_setting_mode);

            // Array order must match the mode values, because the clicked position is stored as
            // the mode: position 0 is mode1 and position 1 is mode2.
            String[] modes = {
                    getString(R.string.call_record_setting_mode1),
                    getString(R.string.call_record_setting_mode2)
            };
            modeDialog.showSingleChoice(modes, CallRecordSetting.getRecordMode(),
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            modeDialog.dismiss();
                            // The label and visibility are updated before the choice is saved, so
                            // the screen reflects the tap even if the save is slow.
                            updateMode(position);
                            CallRecordSetting.setRecordMode(position);
                        }
                    });
            modeDialog.hideButtons();
        }
        modeDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.call_setting);

        // 设置titlebar
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setLeftButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 开启
        recordCheckBox = (SettingCheckBox) findViewById(R.id.item_enable);
        recordCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is toggled first and its new state is then saved, so the stored flag
                // always equals what the user now sees.
                recordCheckBox.toggle();
                CallRecordSetting.setRecordEnabled(recordCheckBox.getChecked());
            }
        });

        // 录音模式
        modeCheckBox = (SettingCheckBox) findViewById(R.id.item_mode);
        modeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When AppUtil reports the mode as fixed, the tap does nothing and the dialog
                // never opens.
                if (!AppUtil.isModeFixed()) {
                    showAlert();
                }
            }
        });

        // 录音设置
        numberCheckBox = (SettingCheckBox) findViewById(R.id.item_number);
        numberCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CallSettingActivity.this,
                        RecordNumberActivity.class);
                startActivity(intent);
            }
        });

        // Applies the stored mode once at startup so the label and the number entry are right
        // before any tap.
        updateMode(CallRecordSetting.getRecordMode());
    }

    @Override
    protected void onResume() {
        super.onResume();

        recordCheckBox.setChecked(CallRecordSetting.isRecordEnabled());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both onStart and onResume refresh the switch, so a value changed elsewhere shows up
        // after returning to this screen.
        recordCheckBox.setChecked(CallRecordSetting.isRecordEnabled());
    }
}
