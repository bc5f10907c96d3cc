/*
 * Receives the system's package size result through a binder callback. On success, it copies the
 * code and cache sizes into the given entry and wakes any threads waiting on that entry.
 */
package mobile.security.optimize.api;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

public class PackageStatsObserv extends IPackageStatsObserver.Stub {

	private MobileSpeedEntry entry;

	public PackageStatsObserv(MobileSpeedEntry entry) {
		this.entry = entry;
	}

	@Override
	public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {

		// On failure, nothing is written and no waiting thread is notified.
		if (succeeded) {

			synchronized (entry) {
				entry.setSize(stats.codeSize);
				entry.setCacheSize(stats.cacheSize);
				entry.notifyAll();
			}
		}
	}
}
