/*
 * Runs the service's report check; onCreate starts it on a new thread.
 */
package com.zalbefen.mobileguard.service;

class StartupRunnable implements Runnable {
	final SecurityService service;

	StartupRunnable(SecurityService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.checkReportTimer();
	}
}
