/*
 * Runs on a Handler 900 ms after a call goes idle. It deletes the last call-log entry for the
 * number only if the listener's harassMatched is true at that moment.
 */
package com.zalbefen.mobileguard.service;

class PhoneCallListener$1 implements Runnable {
    final PhoneCallListener listener;
    final String number;

    PhoneCallListener$1(PhoneCallListener listener, String number) {
        this.listener = listener;
        this.number = number;
    }

    @Override
    public void run() {
        if (listener.harassMatched) {
            listener.recordCallsService.deleteLastCallLog(number);
        }
    }
}
