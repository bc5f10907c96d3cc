/*
 * Singleton that turns the configured block mode into one of the filter singletons. createFilter
 * reads the mode from the configuration on each call and returns the matching filter's instance.
 */
package com.zalbefen.mobileguard.module.pandora.filters;

import android.content.Context;

import com.zalbefen.mobileguard.module.common.ConfigManager;

public class HarassFilterFactory {
	private static HarassFilterFactory instance;
	private Context context;

	private HarassFilterFactory(Context context) {
		// The first context is kept for every later filter creation; contexts passed to later
		// getInstance calls are ignored.
		this.context = context;
	}

	public static HarassFilterFactory getInstance(Context context) {
		if ((instance == null) && (context == null)) {
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new HarassFilterFactory(context);
		}
		return instance;
	}

	public HarassFilter createFilter() {
		int blockMode = ConfigManager.getPandoraConfiguration(this.context).getPandoraBlockMode();

		HarassFilter filter = null;
		// 0 smart, 1 black list, 2 contacts only, 3 block all, 4 receive all, 5 white list. Any
		// other value leaves filter null, so callers must handle a null result.
		switch (blockMode) {
			case 0: {
				filter = SmartHarassFilter.getInstance(this.context);
				break;
			}

			case 1: {
				filter = BlackListHarassFilter.getInstance(this.context);
				break;
			}

			case 2: {
				filter = ContactHarassFilter.getInstance(this.context);
				break;
			}

			case 3: {
				filter = AllBlockHarassFilter.getInstance(this.context);
				break;
			}

			case 4: {
				filter = AllReceiveFilter.getInstance(this.context);
				break;
			}

			case 5: {
				filter = WhiteListHarassFilter.getInstance(this.context);
				break;
			}
		}

		return filter;
	}
}
