/*
 * Data holder for a rental house detail, built like TwHouseDetailEntity but with no company and no
 * second follow count. It groups the rented house, its pictures, its community and agent, and a
 * list of further rentals. Getters return the stored values unchanged, and setters overwrite them
 * with no checks, so every field starts as null.
 */
package com.torvetec.visitors.im.enity;

import com.torvetec.visitors.entity.AgentVoEntity;
import com.torvetec.visitors.entity.CommunityEntity;
import com.torvetec.visitors.entity.RentEntity;

import java.util.List;

/**
 * 租房详情
 */
public class TwRentDetailEntity {
    /**
     * Follow type, count and community id are text, so parse the count before doing arithmetic on
     * it.
     */
    private String followType;
    private String trustAgentCount;
    private String communityId;
    private RentEntity rentHouse;
    private PictureData pictures;
    private CommunityEntity community;
    private AgentVoEntity agentVo;
    /**
     * This list is separate from rentHouse, and the two are set independently.
     */
    private List<RentEntity> rentHouses;


    public List<RentEntity> getRentHouses() {
        // Returns the stored list itself, so changes the caller makes to it show up in this
        // object.
        return rentHouses;
    }

    public void setRentHouses(List<RentEntity> rentHouses) {
        this.rentHouses = rentHouses;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public String getTrustAgentCount() {
        return trustAgentCount;
    }

    public void setTrustAgentCount(String trustAgentCount) {
        this.trustAgentCount = trustAgentCount;
    }

    public AgentVoEntity getAgentVo() {
        return agentVo;
    }

    public void setAgentVo(AgentVoEntity agentVo) {
        this.agentVo = agentVo;
    }

    public CommunityEntity getCommunity() {
        return community;
    }

    public void setCommunity(CommunityEntity community) {
        this.community = community;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public RentEntity getRentHouse() {
        return rentHouse;
    }

    public void setRentHouse(RentEntity rentHouse) {
        this.rentHouse = rentHouse;
    }

    public PictureData getPictures() {
        return pictures;
    }

    public void setPictures(PictureData pictures) {
        this.pictures = pictures;
    }
}
