package com.zalbefen.mobileguard.entry;

import com.zalbefen.mobileguard.common.data.annotation.Column;
import com.zalbefen.mobileguard.common.data.annotation.Id;
import com.zalbefen.mobileguard.common.data.annotation.Table;

/**
 * A feedback reply stored on the phone (FeedbackDao), so that new replies can be told apart.
 */
@Table(name = "feedback_message")
public class MessageEntity {
    @Id(column = "_id")
    int id;
    @Column(column = "message")
    public String message;
    @Column(column = "createTime")
    public long createTime;

    public MessageEntity() {
    }

    public MessageEntity(String message, long createTime) {
        this.message = message;
        this.createTime = createTime;
    }

    public String getMessage() {
        return message;
    }

    public long getCreateTime() {
        return createTime;
    }
}
