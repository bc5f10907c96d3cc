/*
 * Receives the one-key usage query result. It first closes the calibration progress dialog. A null
 * or literal "null" result, a code other than "1", a missing used value or any exception gives
 * what 0. A code "1" with a used value saves used and total to networkInfoDao, notifies the mobile
 * monitor, broadcasts the change and gives what 1. Every path sets what on the single Message
 * taken by the runnable and sends it to resultHandler.
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.os.Message;

import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask.NetworkCallback;
import com.zalbefen.mobileguard.module.traffic.TrafficCalibrationEntity;

class TrafficConfig$OneKeyCalibrationRunable$1
  implements NetworkAsyncTask.NetworkCallback
{
  final TrafficConfig$OneKeyCalibrationRunable runnable;
  final Message message;

  TrafficConfig$OneKeyCalibrationRunable$1(TrafficConfig$OneKeyCalibrationRunable runnable, Message message)
  {
    this.runnable = runnable;
    this.message = message;
  }

  @Override
  public void onResult(Object result)
  {
    if ((runnable.activity.calibrationDialog != null) && (runnable.activity.calibrationDialog.isShowing()))
    {
      runnable.activity.calibrationDialog.dismiss();
    }

    if ((result == null) || ("null".equals(result)))
    {
      this.message.what = 0;
      runnable.activity.resultHandler.sendMessage(this.message);
      return;
    }

    try
    {
      // Anything thrown by this parse or by Double.parseDouble below ends in the catch, which
      // reports what 0.
      TrafficCalibrationEntity entity = JsonParser.parseTrafficCalibration(result);

      if (("1".equals(entity.getCode())) && (entity.getUsed() != null))
      {
        // The parsed value is multiplied by 1024 before the cast, so the fraction is kept
        // through the scaling: "3.7" gives 3.7 × 1024 = 3788.
        runnable.activity.networkInfoDao.setUsedForMonth((long) (Double.parseDouble(entity.getUsed()) * 1024L));
        runnable.activity.networkInfoDao.setTotalForMonth((long) (Double.parseDouble(entity.getTotal()) * 1024L));
        runnable.activity.networkManager.findMonitor("mobile").notifyConfigChange();
        runnable.activity.getApplicationContext().sendBroadcast(runnable.activity.infoChangedIntent);
        this.message.what = 1;
        runnable.activity.resultHandler.sendMessage(this.message);
      }
      else
      {
        this.message.what = 0;
        runnable.activity.resultHandler.sendMessage(this.message);
      }
    } catch (Exception e) {
      e.printStackTrace();
      this.message.what = 0;
      runnable.activity.resultHandler.sendMessage(this.message);
    }
  }
}
