/*
 * Runs on the thread that TrafficConfig.correction() starts: it takes a Message from resultHandler
 * and starts the usage query with a callback that fills in and sends that Message.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.os.Message;

import com.zalbefen.mobileguard.communicate.NetworkUtils;

class TrafficConfig$OneKeyCalibrationRunable
  implements Runnable
{
  final TrafficConfig activity;
  /**
   * correction() passes the phone number into this field.
   */
  String loginToken;

  public TrafficConfig$OneKeyCalibrationRunable(TrafficConfig activity, String loginToken)
  {
    this.activity = activity;
    this.loginToken = loginToken;
  }

  public void run()
  {
    Message message = activity.resultHandler.obtainMessage();
    try
    {
      NetworkUtils.getInstance(activity).queryFlowUsage(this.loginToken,
        new TrafficConfig$OneKeyCalibrationRunable$1(this, message));
    }
    catch (Exception e)
    {
      // If queryFlowUsage throws, only the stack trace is printed and no Message reaches
      // resultHandler.
      e.printStackTrace();
    }
  }
}
