package com.zalbefen.mobileguard.module.callrecorder.controller;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.common.Check;
import com.zalbefen.mobileguard.common.DateFormatUtil;
import com.zalbefen.mobileguard.common.DateFormatUtil.Format;
import com.zalbefen.mobileguard.common.event.Event;
import com.zalbefen.mobileguard.common.event.EventManager;
import com.zalbefen.mobileguard.module.callrecorder.CallRecordSetting;
import com.zalbefen.mobileguard.module.callrecorder.dao.RecordDao;
import com.zalbefen.mobileguard.module.callrecorder.entity.RecordEntity;
import com.zalbefen.mobileguard.module.callrecorder.model.CallMediaRecorder;
import com.zalbefen.mobileguard.module.callrecorder.model.IRecorder;
import com.zalbefen.mobileguard.module.callrecorder.uitl.FilesUtil;
import com.zalbefen.mobileguard.util.HashUtil;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.MobileFormat;
import com.zalbefen.mobileguard.util.SizeFormatUtil;

import java.io.File;

/**
 * Started service driven by the "commandType" extra: 0 only remembers the number, 1 starts
 * recording into a new file, 2 stops it. Each instance handles one call, and every path ends in
 * stopSelf().
 */
public class RecordService extends Service {

    String phoneNumber;
    String filePath;
    long callDate;
    private IRecorder recorder = new CallMediaRecorder();
    private boolean recording;
    /**
     * Fired when a recording ends or fails. Both paths call stopSelf(), so the service lives only
     * for one call.
     */
    private IRecorder.ICallback callback = new IRecorder.ICallback() {
        @Override
        public void onFinished() {
            LogUtil.debug("CallRecorder", "mCallback:onSuccess");
            RecordEntity entity = new RecordEntity();
            entity.setFilepath(filePath);
            entity.setDate(callDate);
            File file = new File(entity.getFilepath());
            // The row is saved even when the file is missing, just without md5 and size.
            if (file.exists()) {
                entity.setMd5(HashUtil.md5OfFile(filePath));
                entity.setFileSize(SizeFormatUtil.format(file.length()));
            }
            // With no known number, no number or contact name is set, and the entity's display
            // name falls back to its placeholder.
            if (!Check.isEmpty(phoneNumber)) {
                entity.setPhoneNumber(phoneNumber);
                entity.setDisplayName(CallContacts.getContactName(phoneNumber));
            }
            RecordDao.getInstance().save(entity);
            EventManager.getInstance().postEvent(new Event("call_recorder", entity));
            Toast.makeText(RecordService.this, getString(R.string.cr_tip_call_record_success), Toast.LENGTH_SHORT).show();
            stopSelf();
        }

        @Override
        public void onFailed(Throwable e) {
            LogUtil.debug("CallRecorder", "mCallback:onFailure");
            // filePath is null when no path could be created, so there is nothing to delete.
            if (filePath != null) {
                FilesUtil.deleteFile(new File(filePath));
            }
            Toast.makeText(RecordService.this, getString(R.string.cr_tip_call_record_failed), Toast.LENGTH_LONG).show();
            stopSelf();
        }
    };

    /**
     * Returns null after showing a toast when the directory cannot be created or written. Callers
     * treat an empty result as "do not record".
     */
    private String createRecordPath() {
        String filePath = null;

        String dirPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "MobileGuard" + File.separator + "CallRecorder";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Toast.makeText(getApplicationContext(), R.string.cr_tip_storage_available_error, Toast.LENGTH_LONG).show();
                return filePath;
            }
        } else {
            if (!dir.canWrite()) {
                Toast.makeText(getApplicationContext(), R.string.cr_tip_storage_canwrite_error, Toast.LENGTH_LONG).show();
                return filePath;
            }
        }

        // callDate is fixed at call start and is used both as the saved date and in the file name:
        // <number>_<yyyyMMddHHmmss>.amr.
        callDate = System.currentTimeMillis();
        phoneNumber = MobileFormat.normalizePhoneNumber(phoneNumber);
        String time = DateFormatUtil.format(Format.yyyyMMddHHmmss, callDate);

        String filename;
        // A null number gives an "Unknown_" file name.
        if (phoneNumber == null) {
            filename = "Unknown_" + time + ".amr";
        } else {
            filename = phoneNumber + "_" + time + ".amr";
        }
        filePath = dir.getAbsolutePath() + File.separator + filename;
        LogUtil.debug("CallRecorder", filePath);
        return filePath;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is cleared before stopping, so stop() here cannot save a row or call
        // stopSelf() on a service that is being destroyed.
        if (recording == true) {
            recorder.setCallback(null);
            recorder.stop();
            recording = false;
        }
        recorder = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent can arrive when the system restarts the service. It carries no command to
        // act on.
        if (intent == null) {
            return super.onStartCommand(null, flags, startId);
        }
        // A missing extra defaults to 0, which only stores the number.
        int type = intent.getIntExtra("commandType", 0);
        LogUtil.debug("CallRecorder", "type:" + type);
        LogUtil.debug("CallRecorder", "CallRecordSetting:" + CallRecordSetting.isRecordEnabled());
        // While recording is disabled, every command is ignored.
        if (!CallRecordSetting.isRecordEnabled())
            return super.onStartCommand(intent, flags, startId);
        else if (type == 0) {
            // only remember the number of the call
            if (phoneNumber == null) {
                phoneNumber = intent.getStringExtra("phoneNumber");
            }
        } else if (type == 1) {
            // call started
            LogUtil.debug("CallRecorder", "STATE_CALL_START1:" + type);
            // The first number received is kept for the whole service.
            if (phoneNumber == null) {
                phoneNumber = intent.getStringExtra("phoneNumber");
            }
            // Stored in the field because onFinished and onFailed read it.
            filePath = createRecordPath();
            LogUtil.debug("CallRecorder", "STATE_CALL_START2:" + type);
            if (!Check.isEmpty(filePath)) {
                LogUtil.debug("CallRecorder", "STATE_CALL_START3:" + type);
                recorder.setCallback(callback);
                LogUtil.debug("CallRecorder", "STATE_CALL_START4:" + type);
                // If start fails, recording stays false, so a later end command calls stopSelf()
                // instead of stop().
                if (recorder.start(filePath)) {
                    LogUtil.debug("CallRecorder", "STATE_CALL_START5:" + type);
                    Toast.makeText(this, getString(R.string.cr_tip_call_record_start), Toast.LENGTH_SHORT).show();
                    recording = true;
                } else {
                    recording = false;
                }
            } else {
                stopSelf();
            }
        } else if (type == 2) {
            // call ended
            LogUtil.debug("CallRecorder", "type:STATE_CALL_END");
            // When nothing is recording, no callback will fire, so the service must stop itself
            // here.
            if (recording == true) {
                recorder.stop();
                recording = false;
            } else {
                stopSelf();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
