/*
 * Collects what one house poster shows; it is filled field by field through setters and can be
 * passed whole between screens as a Serializable. All text fields are Strings and picList is an
 * ArrayList, both serializable types, so they survive the trip.
 */
package com.torvetec.visitors.entity;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What a house poster shows. type is "second_hand" or "rent". The QR bitmap is added on
 * the poster screen and is not serialized.
 */
public class HousePosterEntity implements Serializable {

    private String type;
    private String houseId;
    private String lpName;
    private String price;
    private String area;
    private String layer;
    private String houseType;
    /**
     * Declared as ArrayList rather than List so the field type itself is serializable; the setter
     * stores the given list without copying it.
     */
    private ArrayList<String> picList;
    /**
     * Because the field is transient, it is null after deserialization, so the receiving screen
     * must set it again before drawing the QR code.
     */
    private transient Bitmap qrCodeBmp;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getLpName() {
        return lpName;
    }

    public void setLpName(String lpName) {
        this.lpName = lpName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLayer() {
        return layer;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public ArrayList<String> getPicList() {
        return picList;
    }

    public void setPicList(ArrayList<String> picList) {
        this.picList = picList;
    }

    public Bitmap getQrCodeBmp() {
        return qrCodeBmp;
    }

    public void setQrCodeBmp(Bitmap qrCodeBmp) {
        this.qrCodeBmp = qrCodeBmp;
    }
}
