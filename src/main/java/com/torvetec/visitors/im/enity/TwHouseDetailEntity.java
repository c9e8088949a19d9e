/*
 * Data holder for a second-hand house detail. It groups the house itself, its pictures, its
 * community, company and agent, and a list of further houses, along with follow and agent counts.
 * Getters return the stored values unchanged, and setters overwrite them with no checks. So any
 * field, lists included, stays null until it is set.
 */
package com.torvetec.visitors.im.enity;

import com.torvetec.visitors.entity.AgentVoEntity;
import com.torvetec.visitors.entity.CommunityEntity;
import com.torvetec.visitors.entity.CompanyEntity;
import com.torvetec.visitors.entity.HouseEntity;

import java.util.List;

/**
 * 房源详情
 */
public class TwHouseDetailEntity {
    /**
     * Counts and ids are kept as text, so callers must parse them before doing arithmetic. A null
     * or empty value fails when parsed.
     */
    private String secondFollowCount;
    private String followType;
    private String trustAgentCount;
    private String communityId;
    private PictureData pictures;
    private HouseEntity secondHandHouse;
    private CommunityEntity community;
    private CompanyEntity company;
    private AgentVoEntity agentVo;
    /**
     * This is separate from secondHandHouse. The single house and this list are set on their own,
     * and neither is filled from the other.
     */
    private List<HouseEntity> secondHandHouses;


    public String getSecondFollowCount() {
        return secondFollowCount;
    }

    public void setSecondFollowCount(String secondFollowCount) {
        this.secondFollowCount = secondFollowCount;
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

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public PictureData getPictures() {
        return pictures;
    }

    public void setPictures(PictureData pictures) {
        this.pictures = pictures;
    }

    public CompanyEntity getCompany() {
        return company;
    }

    public void setCompany(CompanyEntity company) {
        this.company = company;
    }

    public List<HouseEntity> getSecondHandHouses() {
        // Returns the stored list itself, so changes the caller makes to it show up in this
        // object.
        return secondHandHouses;
    }

    public void setSecondHandHouses(List<HouseEntity> secondHandHouses) {
        this.secondHandHouses = secondHandHouses;
    }

    public HouseEntity getSecondHandHouse() {
        return secondHandHouse;
    }

    public void setSecondHandHouse(HouseEntity secondHandHouse) {
        this.secondHandHouse = secondHandHouse;
    }

    public CommunityEntity getCommunity() {
        return community;
    }

    public void setCommunity(CommunityEntity community) {
        this.community = community;
    }

    public AgentVoEntity getAgentVo() {
        return agentVo;
    }

    public void setAgentVo(AgentVoEntity agentVo) {
        this.agentVo = agentVo;
    }
}
