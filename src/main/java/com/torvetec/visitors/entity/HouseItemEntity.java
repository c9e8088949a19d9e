/*
 * Holds one row of the second-hand list. Most values are read-only strings, but title,
 * remodelLevel, collectType and selectedType have setters. A row can therefore be changed in place
 * after loading, and a list showing it must be redrawn to reflect the change.
 */
package com.torvetec.visitors.entity;

/**
 * One row of the second-hand list. collectType and selectedType are "1" when set.
 */
public class HouseItemEntity {

    private String id;
    private String title;
    private String communityName;
    private String houseYear;
    private String bedroomTotal;
    private String livingRoomTotal;
    private String acreage;
    private String remodelLevel;
    private String total;
    private String price;
    private String houseCover;
    private String publishTo;
    private String collectType;
    private String selectedType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Overwrites the server title; nothing keeps the original, so reloading is the only way back
     * to it.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getHouseYear() {
        return houseYear;
    }

    public String getBedroomTotal() {
        return bedroomTotal;
    }

    public String getLivingRoomTotal() {
        return livingRoomTotal;
    }

    public String getAcreage() {
        return acreage;
    }

    public String getRemodelLevel() {
        return remodelLevel;
    }

    public void setRemodelLevel(String remodelLevel) {
        this.remodelLevel = remodelLevel;
    }

    public String getTotal() {
        return total;
    }

    public String getPrice() {
        return price;
    }

    public String getHouseCover() {
        return houseCover;
    }

    public String getPublishTo() {
        return publishTo;
    }

    public String getCollectType() {
        return collectType;
    }

    /**
     * Stores any string; only "1" counts as collected, so any other value reads as not collected.
     */
    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public String getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }
}
