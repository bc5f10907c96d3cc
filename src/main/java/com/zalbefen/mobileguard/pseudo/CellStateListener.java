package com.zalbefen.mobileguard.pseudo;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.gsm.GsmCellLocation;

import com.zalbefen.mobileguard.util.LogUtil;

/**
 * 伪基站监听: told each cell the phone camps on; it logs the cell's area code and id.
 */
public class CellStateListener extends PhoneStateListener {

	private static CellStateListener instance;

	public static synchronized CellStateListener getInstance() {
		if (instance == null) {
			instance = new CellStateListener();
		}
		return instance;
	}

	@Override
	public void onCellLocationChanged(CellLocation location) {
		if (location instanceof GsmCellLocation) {
			GsmCellLocation cell = (GsmCellLocation) location;
			LogUtil.debug("CellStateListener", "cell " + cell.getLac() + "/" + cell.getCid());
		}
	}
}
