/*
 * Groups the four parts of a rented house's detail. The house, community and pictures have
 * setters, so a caller can swap one part and keep the others, while houseAgent is read-only;
 * pictures uses the chat package's PictureData type.
 */
package com.torvetec.visitors.entity;

import com.torvetec.visitors.im.enity.PictureData;

/**
 * Detail of a rented house: the house, its community, its pictures and the agent's relation to it.
 */
public class RentDetailEntity {

    private RentEntity rentHouse;
    private CommunityEntity community;
    private PictureData pictures;
    private HouseAgentEntity houseAgent;

    public RentEntity getRentHouse() {
        return rentHouse;
    }

    public void setRentHouse(RentEntity rentHouse) {
        this.rentHouse = rentHouse;
    }

    public CommunityEntity getCommunity() {
        return community;
    }

    public void setCommunity(CommunityEntity community) {
        this.community = community;
    }

    public PictureData getPictures() {
        return pictures;
    }

    public void setPictures(PictureData pictures) {
        this.pictures = pictures;
    }

    public HouseAgentEntity getHouseAgent() {
        return houseAgent;
    }
}
