/*
 * Holds one row of the rent list as strings. The title, decoration level, joint-rent flag, collect
 * flag and selected flag have setters, so a list screen can rewrite these values on a row it
 * already holds. The other fields, including price and cover, are read-only.
 */
package com.torvetec.visitors.entity;

/**
 * One row of the rent list. collectType and selectedType are "1" when set.
 */
public class RentItemEntity {

    private String id;
    private String communityName;
    private String title;
    private String bedroomTotal;
    private String livingRoomTotal;
    private String acreage;
    private String remodelLevel;
    private String isJointRent;
    private String price;
    private String payMode;
    private String rentCover;
    private String publishTo;
    private String collectType;
    private String selectedType;

    public String getId() {
        return id;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    /**
     * The joint-rent flag is text and is stored exactly as given by its setter, with no check on
     * its value.
     */
    public String getIsJointRent() {
        return isJointRent;
    }

    public void setIsJointRent(String isJointRent) {
        this.isJointRent = isJointRent;
    }

    public String getPrice() {
        return price;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getRentCover() {
        return rentCover;
    }

    public String getPublishTo() {
        return publishTo;
    }

    public String getCollectType() {
        return collectType;
    }

    /**
     * Any string is stored; by the class rule only "1" counts as collected, so writing "0" or null
     * clears the flag.
     */
    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public String getSelectedType() {
        return selectedType;
    }

    /**
     * Same rule as the collect flag: only "1" marks the row as selected.
     */
    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }
}
