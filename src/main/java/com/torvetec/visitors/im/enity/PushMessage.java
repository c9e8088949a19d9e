package com.torvetec.visitors.im.enity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An MQTT payload as Jackson reads it; it has the wire fields of a TwMsg and is turned into one.
 * time is epoch milliseconds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PushMessage {

    private Long messageId;
    private String from;
    private String to;
    private String category;
    private TwMsgContent content;
    private String state;
    private Long time;
    private String source;

    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContent(TwMsgContent content) {
        this.content = content;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
