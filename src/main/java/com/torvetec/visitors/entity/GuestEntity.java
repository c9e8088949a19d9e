/*
 * Holds one client record as fields with getters and setters, plus getName, which builds a display
 * name from the name and the nickname. It is Serializable, so it can go where Java serialization
 * is used, and it extends BaseObservable, though no setter here notifies observers. GuestInfoRes
 * and GuestInfosRes carry one record or a list of them.
 */
package com.torvetec.visitors.entity;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

public class GuestEntity extends BaseObservable implements Serializable {

    /**
     * Of the string fields, only clientLabel and remark start as empty strings; source and all the
     * others start as null until set.
     */
    private String source;

    /**
     * 客源id
     */
    private String id;

    /**
     * 客源姓名
     */
    private String clientName;

    /**
     * 客源昵称
     */
    private String clientNickName;

    /**
     * 客源手机
     */
    private String clientMobile;

    /**
     * 客源openId
     */
    private String clientOpenId;

    /**
     * 客源头像
     */
    private String headImage;

    /**
     * 客源性别
     */
    private String clientSex;

    /**
     * 当前用户标签
     */
    private String clientLabel = "";

    /**
     * 当前用户备注
     */
    private String remark = "";

    /**
     * 回访次数
     */
    private String totalCount;

    /**
     * 是否咨询学区
     */
    private int isSchool;

    /**
     * An int flag like isSchool, 0 until set; the class checks no other value.
     */
    private int isHome;

    /**
     * 用户姓名拼音
     */
    private String pinyin;

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientNickName() {
        return clientNickName;
    }

    public void setClientNickName(String clientNickName) {
        this.clientNickName = clientNickName;
    }

    public String getClientMobile() {
        return clientMobile;
    }

    public void setClientMobile(String clientMobile) {
        this.clientMobile = clientMobile;
    }

    public String getClientSex() {
        return clientSex;
    }

    public void setClientSex(String clientSex) {
        this.clientSex = clientSex;
    }

    public String getClientLabel() {
        return clientLabel;
    }

    public void setClientLabel(String clientLabel) {
        this.clientLabel = clientLabel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getClientOpenId() {
        return clientOpenId;
    }

    public void setClientOpenId(String clientOpenId) {
        this.clientOpenId = clientOpenId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    /**
     * totalCount is a String, so callers must parse it before counting, and it may be null.
     */
    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public int getIsHome() {
        return isHome;
    }

    public void setIsHome(int isHome) {
        this.isHome = isHome;
    }

    public int getIsSchool() {
        return isSchool;
    }

    public void setIsSchool(int isSchool) {
        this.isSchool = isSchool;
    }

    public String getName() {
        // isNotEmpty is true for any non-null, non-empty string, whitespace included: clientName
        // "A" with nickname "B" gives "A(B)", nickname " " gives "A( )", and a null clientName
        // with nickname "B" gives "null(B)".
        if (StringUtils.isNotEmpty(clientNickName)) {
            return clientName + "(" + clientNickName + ")";
        }
        // A null or empty nickname returns clientName as is, which may itself be null.
        return clientName;
    }
}
