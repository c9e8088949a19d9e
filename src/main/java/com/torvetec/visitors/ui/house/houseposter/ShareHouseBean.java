/*
 * Holds plain text values for the share-word templates, with getters and setters and no logic of
 * its own. Implementing Serializable lets the whole bean travel as one Serializable extra in an
 * Intent or Bundle.
 */
package com.torvetec.visitors.ui.house.houseposter;

import java.io.Serializable;

/**
 * House values filled into the share-word templates, plus the house id and its type ("second" or
 * "rent") used to load the templates.
 */
public class ShareHouseBean implements Serializable {

    /**
     * Every field stays null until its setter is called; nothing here checks or defaults them.
     */
    private String idType;
    private String houseId;
    private String lpName;
    private String houseType;
    /**
     * Price, area and layer are kept as text and never parsed, so the templates receive them
     * exactly as they were set.
     */
    private String price;
    private String area;
    private String layer;
    private String agent;
    private String mobile;

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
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

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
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

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
