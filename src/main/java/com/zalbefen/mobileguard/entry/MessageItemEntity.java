package com.zalbefen.mobileguard.entry;

/**
 * One row of the feedback chat list. isComMsg is true for a reply that came from the service,
 * false for a message the user sent.
 */
public class MessageItemEntity {
    private int type;
    private String name;
    private int headImg;
    private String message;
    private int time;
    private boolean isComMsg;
    private int state;
    private int id;

    public MessageItemEntity(int type, String name, int headImg, String message, int time,
                             boolean isComMsg, int state, int id) {
        this.type = type;
        this.name = name;
        this.headImg = headImg;
        this.message = message;
        this.time = time;
        this.isComMsg = isComMsg;
        this.state = state;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getHeadImg() {
        return headImg;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public boolean isComMsg() {
        return isComMsg;
    }

    public int getState() {
        return state;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MessageItemEntity)) return false;
        MessageItemEntity other = (MessageItemEntity) o;
        return type == other.type && headImg == other.headImg && time == other.time
                && isComMsg == other.isComMsg && state == other.state && id == other.id
                && (name == null ? other.name == null : name.equals(other.name))
                && (message == null ? other.message == null : message.equals(other.message));
    }

    @Override
    public int hashCode() {
        return (message == null ? 0 : message.hashCode()) * 31 + (isComMsg ? 1 : 0);
    }

    @Override
    public String toString() {
        return "MessageItemEntity{message='" + message + "', isComMsg=" + isComMsg + "}";
    }
}
