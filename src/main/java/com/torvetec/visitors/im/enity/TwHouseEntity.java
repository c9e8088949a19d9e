package com.torvetec.visitors.im.enity;

/**
 * What a visitor looked at, as a visit, call or house message carries it: a house (type
 * second_hand, rent or new), an article (housetype company or platform) or a card. id is the
 * listing or article id; houseId is used for new houses and when id is empty; originId is the id
 * at the origin platform. sendTime is display text set by the app.
 */
public class TwHouseEntity {

    private String id;
    private String houseId;
    private String originId;
    private String type;
    private String housetype;
    private String title;
    private String communityName;
    private String cover;
    private String price;
    private String total;
    private String acreage;
    private String bedroomTotal;
    private String livingRoomTotal;
    private String direction;
    private String mobile;
    private String sendTime;

    public String getId() {
        return id;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getOriginId() {
        return originId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHousetype() {
        return housetype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal() {
        return total;
    }

    public String getAcreage() {
        return acreage;
    }

    public String getBedroomTotal() {
        return bedroomTotal;
    }

    public String getLivingRoomTotal() {
        return livingRoomTotal;
    }

    public String getDirection() {
        return direction;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
