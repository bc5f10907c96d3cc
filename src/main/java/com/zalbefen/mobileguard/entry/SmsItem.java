package com.zalbefen.mobileguard.entry;

import java.io.Serializable;

/**
 * One SMS row as backed up and restored (the columns of content://sms).
 */
public class SmsItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private String address;
    private String date;
    private String body;
    private String subject;
    private String serviceCentent;
    private int person;
    private int protocol;
    private int read;
    private int status;
    private int type;
    private int replyPathPresent;
    private int locked;

    public SmsItem(String address, String date, String body, String subject, String serviceCentent,
                   int person, int protocol, int read, int status, int type, int replyPathPresent,
                   int locked) {
        this.address = address;
        this.date = date;
        this.body = body;
        this.subject = subject;
        this.serviceCentent = serviceCentent;
        this.person = person;
        this.protocol = protocol;
        this.read = read;
        this.status = status;
        this.type = type;
        this.replyPathPresent = replyPathPresent;
        this.locked = locked;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public String getBody() {
        return body;
    }

    public String getSubject() {
        return subject;
    }

    public String getServiceCentent() {
        return serviceCentent;
    }

    public int getProtocol() {
        return protocol;
    }

    public int getRead() {
        return read;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getReplyPathPresent() {
        return replyPathPresent;
    }

    public int getLocked() {
        return locked;
    }
}
