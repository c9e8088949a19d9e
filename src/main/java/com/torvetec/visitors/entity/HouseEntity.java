/*
 * Holds one second-hand house's details as read-only strings: private fields with getters only, so
 * after mapping nothing in the app can change a value. Numeric-looking fields such as total,
 * price, acreage and the room counts are not parsed here.
 */
package com.torvetec.visitors.entity;

/**
 * A second-hand house. All values are display text; lat and lng may be empty.
 */
public class HouseEntity {

    private String id;
    private String title;
    private String houseNo;
    private String houseStatus;
    private String houseCover;
    private String total;
    private String price;
    private String acreage;
    private String area;
    private String layer;
    private String direction;
    /**
     * Bedroom, living-room and toilet counts are separate strings; any combined layout text must
     * be built by the caller.
     */
    private String bedroomTotal;
    private String livingRoomTotal;
    private String toiletRoomTotal;
    private String remodelLevel;
    private String propertyRight;
    private String houseYear;
    private String houseCreatedYear;
    /**
     * Double.parseDouble on an empty lat or lng throws NumberFormatException, so callers that
     * convert these need an emptiness check first.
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

    public String getHouseStatus() {
        return houseStatus;
    }

    public String getHouseCover() {
        return houseCover;
    }

    public String getTotal() {
        return total;
    }

    public String getPrice() {
        return price;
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

    public String getPropertyRight() {
        return propertyRight;
    }

    public String getHouseYear() {
        return houseYear;
    }

    public String getHouseCreatedYear() {
        return houseCreatedYear;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
