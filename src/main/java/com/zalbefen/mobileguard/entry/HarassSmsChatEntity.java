package com.zalbefen.mobileguard.entry;

/**
 * One message of a harass SMS conversation. msgType is true for an incoming message.
 */
public class HarassSmsChatEntity {
    private String name;
    private String date;
    private String message;
    private boolean msgType = true;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    public boolean getMsgType() {
        return msgType;
    }
}
