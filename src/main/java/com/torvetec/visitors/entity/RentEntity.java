/*
 * Read-only holder of one rented house's values, each kept as a string and returned unchanged; no
 * field has a setter. Price, deposit, acreage, room counts and expiry time are text as well, so
 * any arithmetic or comparison needs parsing first and must expect empty values.
 */
package com.torvetec.visitors.entity;

/**
 * A house to rent. All values are display text; lat and lng may be empty.
 */
public class RentEntity {

    private String id;
    private String title;
    private String houseNo;
    private String rentStatus;
    private String rentCover;
    private String price;
    private String payMode;
    private String deposit;
    private String acreage;
    private String area;
    private String layer;
    private String direction;
    private String bedroomTotal;
    private String livingRoomTotal;
    private String toiletRoomTotal;
    private String remodelLevel;
    /**
     * The joint-rent flag is text, so compare it as a string, not as a boolean.
     */
    private String isJointRent;
    private String expireTime;
    /**
     * Coordinates are strings; parse them and check for empty text before using them as numbers.
     */
    private String lat;
    private String lng;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getRentStatus() {
        return rentStatus;
    }

    public String getRentCover() {
        return rentCover;
    }

    public String getPrice() {
        return price;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getAcreage() {
        return acreage;
    }

    public String getArea() {
        return area;
    }

    public String getLayer() {
        return layer;
    }

    public String getDirection() {
        return direction;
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

    public String getRemodelLevel() {
        return remodelLevel;
    }

    public String getIsJointRent() {
        return isJointRent;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
