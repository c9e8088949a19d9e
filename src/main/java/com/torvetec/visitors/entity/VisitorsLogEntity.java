package com.torvetec.visitors.entity;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/**
 * One visit of a guest. message is the JSON of what was visited (a house, an article, a card or
 * an entrustment), or "{}" for nothing; type names its kind.
 */
public class VisitorsLogEntity implements Serializable {

    private String clientOpenId;
    private String name;
    private String clientName;
    private String headImage;
    private String source;
    private String type;
    private String sendTime;
    private String message;

    public String getClientOpenId() {
        return clientOpenId;
    }

    /**
     * The visitor's name, or his guest name when the record has none.
     */
    public String getName() {
        return StringUtils.isNotEmpty(name) ? name : clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getType() {
        return type;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
