/*
 * Plain holder of a new-house project's values, each kept as a string and returned unchanged by
 * its getter. Only the brief has a setter, so it is the one value that code outside this class can
 * replace after the object is built. Outside the class, every other field can be set only by
 * reflection.
 */
package com.torvetec.visitors.entity;

/**
 * A new-house project. All values are display text; lat and lng may be empty.
 */
public class NewHouseEntity {

    private String id;
    private String name;
    private String housesCover;
    private String averagePrice;
    private String propertyType;
    private String propertyPrice;
    private String propertyCompany;
    private String propertyRight;
    private String developCompany;
    private String housesAddress;
    private String saleAddress;
    private String remodelLevel;
    private String usersTotal;
    private String carTotal;
    private String carRatio;
    private String greenRate;
    private String plotRate;
    private String housesBrief;
    /**
     * Coordinates stay text, so a caller that needs numbers must parse them and handle an empty
     * value before doing so.
     */
    private String lat;
    private String lng;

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

    public String getPropertyPrice() {
        return propertyPrice;
    }

    public String getPropertyCompany() {
        return propertyCompany;
    }

    public String getPropertyRight() {
        return propertyRight;
    }

    public String getDevelopCompany() {
        return developCompany;
    }

    public String getHousesAddress() {
        return housesAddress;
    }

    public String getSaleAddress() {
        return saleAddress;
    }

    public String getRemodelLevel() {
        return remodelLevel;
    }

    public String getUsersTotal() {
        return usersTotal;
    }

    public String getCarTotal() {
        return carTotal;
    }

    public String getCarRatio() {
        return carRatio;
    }

    public String getGreenRate() {
        return greenRate;
    }

    public String getPlotRate() {
        return plotRate;
    }

    public String getHousesBrief() {
        return housesBrief;
    }

    /**
     * Replaces only the brief; getHousesBrief returns the new text afterwards, and every other
     * field keeps its value.
     */
    public void setHousesBrief(String housesBrief) {
        this.housesBrief = housesBrief;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
