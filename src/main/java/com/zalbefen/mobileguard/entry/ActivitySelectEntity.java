package com.zalbefen.mobileguard.entry;

/**
 * Server answer to the activity query (UUID 152): whether an activity runs, and its message.
 */
public class ActivitySelectEntity {
    private String msg;
    private boolean status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
