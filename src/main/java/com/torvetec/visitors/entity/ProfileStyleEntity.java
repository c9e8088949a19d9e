package com.torvetec.visitors.entity;

import java.io.Serializable;

/**
 * One picture of the agent's personal style, with its caption.
 */
public class ProfileStyleEntity implements Serializable {

    private String id;
    private String imgUrl;
    private String imgBrief;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgBrief() {
        return imgBrief;
    }
}
