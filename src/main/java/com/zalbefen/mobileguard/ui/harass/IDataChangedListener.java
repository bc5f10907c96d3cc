/*
 * Callback contract for listeners told of a general data change or of one changed call or SMS
 * history entry.
 */
package com.zalbefen.mobileguard.ui.harass;

import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.module.pandora.SmsHistory;

public interface IDataChangedListener {
	void onDataChanged();
	void onCallHistoryChanged(CallHistory history);
	void onSmsHistoryChanged(SmsHistory history);
}
