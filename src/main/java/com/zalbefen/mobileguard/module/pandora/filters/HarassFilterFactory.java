package com.zalbefen.mobileguard.module.pandora.filters;

import android.content.Context;

import com.zalbefen.mobileguard.module.common.ConfigManager;

/**
 * Picks the filter for the configured block mode, read again on every call.
 */
public class HarassFilterFactory {
	private static HarassFilterFactory instance;
	private Context context;

	private HarassFilterFactory(Context context) {
		this.context = context;
	}

	public static HarassFilterFactory getInstance(Context paramContext) {
		if ((instance == null) && (paramContext == null)) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new HarassFilterFactory(paramContext);
		}
		return instance;
	}

	/**
	 * Mapping: 0 smart, 1 black list, 2 contacts, 3 block all, 4 receive all, 5 white list; any
	 * other mode yields null.
	 */
	public HarassFilter createFilter() {
		int i = ConfigManager.getPandoraConfiguration(this.context).getPandoraBlockMode();

		HarassFilter localObject = null;
		switch (i) {
			case 0: {
				localObject = SmartHarassFilter.getInstance(this.context);
				break;
			}

			case 1: {
				localObject = BlackListHarassFilter.getInstance(this.context);
				break;
			}

			case 2: {
				localObject = ContactHarassFilter.getInstance(this.context);
				break;
			}

			case 3: {
				localObject = AllBlockHarassFilter.getInstance(this.context);
				break;
			}

			case 4: {
				localObject = AllReceiveFilter.getInstance(this.context);
				break;
			}

			case 5: {
				localObject = WhiteListHarassFilter.getInstance(this.context);
				break;
			}
		}

		return localObject;
	}
}
