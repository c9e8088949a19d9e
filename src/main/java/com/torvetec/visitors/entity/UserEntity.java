package com.torvetec.visitors.entity;

import java.io.Serializable;

/**
 * The logged-in agent, as the login returns him and Hawk keeps him. The reminder switches are
 * "1" (on) or "0" (off); password is the one typed at login or set by a later password change,
 * kept for the delete-account check.
 */
public class UserEntity implements Serializable {

    private String id;
    private String userId;
    private String mobile;
    private String username;
    private String title;
    private String companyId;
    private String companyName;
    private String token;
    private String password;
    /**
     * Text sent as an automatic reply to a house visitor; empty for none.
     */
    private String activeReply;
    private String houseRemind;
    private String articleRemind;
    /**
     * "1" for a VIP member.
     */
    private String vipType;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUsername() {
        return username;
    }

    public String getTitle() {
        return title;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getToken() {
        return token;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getActiveReply() {
        return activeReply;
    }

    public void setActiveReply(String activeReply) {
        this.activeReply = activeReply;
    }

    public String getHouseRemind() {
        return houseRemind;
    }

    public void setHouseRemind(String houseRemind) {
        this.houseRemind = houseRemind;
    }

    public String getArticleRemind() {
        return articleRemind;
    }

    public void setArticleRemind(String articleRemind) {
        this.articleRemind = articleRemind;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public boolean isVip() {
        return "1".equals(vipType);
    }
}
