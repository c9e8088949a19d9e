/*
 * Holds one row of the new-house list as strings. The address, collect flag and selected flag have
 * setters, so a list screen can change a row it already holds; the other fields are read-only.
 */
package com.torvetec.visitors.entity;

/**
 * One row of the new-house list. collectType and selectedType are "1" when set.
 */
public class NewHouseItemEntity {

    private String id;
    private String name;
    private String housesCover;
    private String averagePrice;
    private String propertyType;
    private String features;
    private String housesAddress;
    private String publishTo;
    private String collectType;
    private String selectedType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHousesCover() {
        return housesCover;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getFeatures() {
        return features;
    }

    public String getHousesAddress() {
        return housesAddress;
    }

    public void setHousesAddress(String housesAddress) {
        this.housesAddress = housesAddress;
    }

    public String getPublishTo() {
        return publishTo;
    }

    public String getCollectType() {
        return collectType;
    }

    /**
     * Stores any string as given; by the class rule, only "1" counts as set, so writing "0" or
     * null clears it.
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
