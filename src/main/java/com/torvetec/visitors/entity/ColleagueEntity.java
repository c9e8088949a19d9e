/*
 * Holds one colleague for display and selection. It is Serializable, so a whole colleague,
 * selected flag included, can travel in an Intent or Bundle extra.
 */
package com.torvetec.visitors.entity;

import java.io.Serializable;

/**
 * A colleague of the agent. selected is screen state of the pickers, not sent by the server.
 */
public class ColleagueEntity implements Serializable {

    private String username;
    private String mobile;
    private String avatar;
    private String storeName;
    private String title;
    private String pinyin;
    private boolean selected;

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTitle() {
        return title;
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * pinyin is the one server field with a setter, so client code can fill or replace it after
     * loading.
     */
    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
