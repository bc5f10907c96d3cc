/*
 * Ticks a PermissionRequestDialog countdown once per timer run. While seconds remain, it asks the
 * dialog's handler to redraw. At zero it answers the pending request with 1, wakes the waiting
 * thread, stops the timer and closes the dialog.
 */
package com.zalbefen.mobileguard.module.permission;

import java.util.TimerTask;

public class PermissionRequestDialog$TimerArrived extends TimerTask {
    final PermissionRequestDialog dialog;

    public PermissionRequestDialog$TimerArrived(PermissionRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Runs on the timer thread, so the view update goes through the handler and not straight
        // to the TextView.
        dialog.secondsLeft--;
        if (dialog.secondsLeft > 0) {
            dialog.handler.sendEmptyMessage(0);
        } else {

            PermissionVisitCallback.result.value = 1;
            synchronized (PermissionVisitCallback.result) {
                PermissionVisitCallback.result.notifyAll();
            }

            if (dialog.timer != null) {          
                dialog.timer.cancel();
                dialog.timer.purge();
                dialog.timer = null;
            }

            dialog.finish();

        }
    }
}
