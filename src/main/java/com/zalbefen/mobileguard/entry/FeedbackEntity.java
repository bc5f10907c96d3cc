package com.zalbefen.mobileguard.entry;

/**
 * One feedback item from the server: the user's message, the reply (receipt) and its time.
 */
public class FeedbackEntity {
    private String message;
    private String receipt;
    private long time;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
