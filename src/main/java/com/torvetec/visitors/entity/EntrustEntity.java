/*
 * Holds one entrustment as it comes from the server, with every value a String. Numbers such as
 * areas and prices are neither parsed nor checked here, and may be null or empty. Only status can
 * change after loading. Because it is Serializable and has only String fields, a whole entrustment
 * can be passed between screens as an Intent or Bundle extra.
 */
package com.torvetec.visitors.entity;

import java.io.Serializable;

/**
 * A customer's entrustment (sell, let, buy or rent). status "0" is open, "10" handled.
 */
public class EntrustEntity implements Serializable {

    private String id;
    /**
     * Values other than "0" and "10" are not rejected; setStatus stores whatever string it gets.
     */
    private String status;
    private String contact;
    private String username;
    private String communityName;
    private String cityName;
    private String areaCodes;
    private String acreage;
    /**
     * A single acreage and a min/max pair are both kept, and nothing here ties them together, so
     * acreageMin may exceed acreageMax; the same holds for the expectPrice fields.
     */
    private String acreageMin;
    private String acreageMax;
    private String bedroomTotal;
    private String livingRoomTotal;
    private String toiletRoomTotal;
    private String expectPrice;
    private String expectPriceMin;
    private String expectPriceMax;
    private String expectDownPayment;
    private String rentType;
    private String houseNumber;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContact() {
        return contact;
    }

    public String getUsername() {
        return username;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaCodes() {
        return areaCodes;
    }

    public String getAcreage() {
        return acreage;
    }

    public String getAcreageMin() {
        return acreageMin;
    }

    public String getAcreageMax() {
        return acreageMax;
    }

    public String getBedroomTotal() {
        return bedroomTotal;
    }

    public String getLivingRoomTotal() {
        return livingRoomTotal;
    }

    public String getToiletRoomTotal() {
        return toiletRoomTotal;
    }

    public String getExpectPrice() {
        return expectPrice;
    }

    public String getExpectPriceMin() {
        return expectPriceMin;
    }

    public String getExpectPriceMax() {
        return expectPriceMax;
    }

    public String getExpectDownPayment() {
        return expectDownPayment;
    }

    public String getRentType() {
        return rentType;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getCreateTime() {
        return createTime;
    }
}
