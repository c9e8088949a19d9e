package com.torvetec.visitors.im.enity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A visitor's call-back request, one row per visitor (clientOpenId). type is the kind of page it
 * came from (second_hand, rent, new, article, trust_agent); message is the house JSON, the
 * article JSON or the entrustment text; mobile is the visitor's number; time is epoch
 * milliseconds of arrival.
 */
@Entity
public class CallEntity {

    @Id(autoincrement = true)
    private Long id;

    private String userId;

    private String clientOpenId;

    private String type;

    private String source;

    private String mobile;

    private String message;

    private long time;

    @Generated
    public CallEntity(Long id, String userId, String clientOpenId, String type, String source,
            String mobile, String message, long time) {
        this.id = id;
        this.userId = userId;
        this.clientOpenId = clientOpenId;
        this.type = type;
        this.source = source;
        this.mobile = mobile;
        this.message = message;
        this.time = time;
    }

    @Generated
    public CallEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getClientOpenId() {
        return this.clientOpenId;
    }

    public void setClientOpenId(String clientOpenId) {
        this.clientOpenId = clientOpenId;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
