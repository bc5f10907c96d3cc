package com.zalbefen.mobileguard.ui.harass;

/**
 * Loads the recent calls off the UI thread. The handler builds the list adapter only when message
 * 2 arrives.
 */
class HarassReportCallActivity$1 extends Thread {

   final HarassReportCallActivity activity;

   HarassReportCallActivity$1(HarassReportCallActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      super.run();
      // load the call records off the UI thread, then hand over to the handler
      activity.callsEntries = activity.recordCallsService.getRecentCalls();
      activity.handler.sendEmptyMessage(2);
   }
}
