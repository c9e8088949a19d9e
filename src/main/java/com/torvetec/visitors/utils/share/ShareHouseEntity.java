package com.torvetec.visitors.utils.share;

import java.io.Serializable;

/**
 * What a house share needs: the house, its type ("second_hand", "rent" or "new"), the sharing
 * agent's mobile and company, and the text shown with the share.
 */
public class ShareHouseEntity implements Serializable {

    private String houseId;
    private String houseType;
    private String shareMobile;
    private String shareCompanyId;
    private String description;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getShareMobile() {
        return shareMobile;
    }

    public void setShareMobile(String shareMobile) {
        this.shareMobile = shareMobile;
    }

    public String getShareCompanyId() {
        return shareCompanyId;
    }

    public void setShareCompanyId(String shareCompanyId) {
        this.shareCompanyId = shareCompanyId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
