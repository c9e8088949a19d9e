/*
 * Serializable holder of one image URL, readable through its getter only.
 */
package com.torvetec.visitors.entity;

import java.io.Serializable;

/**
 * One company picture.
 */
public class JobPicEntity implements Serializable {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
