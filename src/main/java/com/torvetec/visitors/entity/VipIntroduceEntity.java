/*
 * Read-only holder of one VIP offer as strings; the activity and origin prices are text, so any
 * discount or comparison needs parsing, and the flags must be compared as strings.
 */
package com.torvetec.visitors.entity;

/**
 * One VIP offer. isEnjoy and limitType are flags sent as text.
 */
public class VipIntroduceEntity {

    private String name;
    private String activityPrice;
    private String originPrice;
    private String type;
    private String limitName;
    private String limitType;
    private String isEnjoy;

    public String getName() {
        return name;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getType() {
        return type;
    }

    public String getLimitName() {
        return limitName;
    }

    public String getLimitType() {
        return limitType;
    }

    public String getIsEnjoy() {
        return isEnjoy;
    }
}
