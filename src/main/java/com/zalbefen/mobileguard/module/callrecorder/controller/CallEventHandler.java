package com.zalbefen.mobileguard.module.callrecorder.controller;

import android.content.Intent;
import android.telephony.TelephonyManager;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.common.event.Event;
import com.zalbefen.mobileguard.common.event.EventHandler;
import com.zalbefen.mobileguard.common.event.EventManager;
import com.zalbefen.mobileguard.module.callrecorder.CallRecordSetting;
import com.zalbefen.mobileguard.module.callrecorder.dao.RecordNumberDao;
import com.zalbefen.mobileguard.module.callrecorder.entity.RecordNumberEntity;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.PhoneNumberUtil;

import java.util.List;

/**
 * Starts and stops RecordService from app call events. In each event, args[0] is the phone number
 * and args[1] the call state as an int.
 */
public class CallEventHandler {

    private EventHandler callInHandler = new CallIn();
    private EventHandler callOutHandler = new CallOut();

    /**
     * Static, so an idle event from either handler sends the stop after a start from either one.
     * It is set only after a start command has been sent.
     */
    private static boolean recording;

    /**
     * Matches the same way as the listener in CallBroadcastHandler. Mode 0 accepts any number,
     * including null. Otherwise the normalized digits must equal a normalized stored entry.
     */
    static boolean isRecordNumber(String phoneNum ) {
        if (CallRecordSetting.getRecordMode() == 0) {
            // record all phone numbers
            return true;
        }

        String number = PhoneNumberUtil.normalizeDigits(phoneNum);

        if (number == null) {
            return false;
        }

        List<RecordNumberEntity> allNumber = RecordNumberDao.getInstance().getAll();
        if (allNumber != null) {
            for (RecordNumberEntity item : allNumber) {
                String storedNumber = PhoneNumberUtil.normalizeDigits(item.phoneNumber);
                if (number.equals(storedNumber)) {
                    // is configured as record number
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Neither handler receives events until load registers it with EventManager.
     */
    public void load() {
    	LogUtil.e("Morgan", "CallEventHandler--load");
        EventManager.getInstance().registerHandler(callInHandler);
        EventManager.getInstance().registerHandler(callOutHandler);
    }

    private class CallIn extends EventHandler {

        @Override
        public String getEventName() {
            return "ydsjws.event.NEW_INCOMING_CALL";
        }

        @Override
        public void handleEvent(Event event) {
            Object[] args = event.getArgs();
            
            // Unboxes args[1]; a null or non-Integer value throws here.
            int state = (int)args[1];
            LogUtil.e("Morgan", "state"+state);
            
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) { 
                // Checked only on off-hook, so an idle event still sends the stop after a started
                // recording even if recording was disabled meanwhile.
                if (!CallRecordSetting.isRecordEnabled()) {
                    return;
                }

                String phoneNum = (String) args[0];
                if (!isRecordNumber(phoneNum)) {
                    return;
                }
                
                Intent intent = new Intent(
                        SecurityApplication.getAppContext(),
                        RecordService.class);
                intent.putExtra("commandType", 1);
                intent.putExtra("phoneNumber", phoneNum);
                SecurityApplication.getAppContext().startService(intent);

                recording = true;
            }else if(state == TelephonyManager.CALL_STATE_IDLE){
            	// The stop command carries no phone number.
            	if(recording){
            		Intent intent = new Intent(
                            SecurityApplication.getAppContext(),
                            RecordService.class);
                    intent.putExtra("commandType", 2);
                    SecurityApplication.getAppContext().startService(intent);
            	}
            }
        }
    }

    private class CallOut extends EventHandler {

        @Override
        public String getEventName() {
            return "ydsjws.event.NEW_OUTGOING_CALL";
        }

        @Override
        public void handleEvent(Event event) {
        	 LogUtil.e("Morgan", "111111");
        	     // Unlike CallIn, this check comes before the state test. While recording is
        	     // disabled, an idle event here sends no stop command either.
        	     if (!CallRecordSetting.isRecordEnabled()) {
                return;
            }
            Object[] args = event.getArgs();
            
            int state = (int)args[1];
            
            LogUtil.e("Morgan", "state"+state);
            
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {  
                final String phoneNum = (String) args[0];
                LogUtil.e("CallRecorder", "number-11--"+phoneNum);
                if (!isRecordNumber(phoneNum)) {
                    return;
                }
                LogUtil.e("CallRecorder", "number-2222--"+phoneNum);
                Intent intent = new Intent(
                        SecurityApplication.getAppContext(),
                        RecordService.class);
                intent.putExtra("commandType", 1);
                intent.putExtra("phoneNumber", phoneNum);
                SecurityApplication.getAppContext().startService(intent);
                LogUtil.e("CallRecorder", "number-3333--"+phoneNum);
                recording = true;
                
            }else if(state == TelephonyManager.CALL_STATE_IDLE){
            	if(recording){
            		Intent intent = new Intent(
                            SecurityApplication.getAppContext(),
                            RecordService.class);
                    intent.putExtra("commandType", 2);
                    SecurityApplication.getAppContext().startService(intent);
            	}
            	
            }
        }
    }
}
