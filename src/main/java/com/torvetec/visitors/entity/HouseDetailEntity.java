/*
 * Holds the detail data for one second-hand house listing: the house itself, a list of other
 * houses, its community, agent and company objects, pictures, and several counts and a type kept
 * as strings. Fields are only set and read, and the class keeps no relation between them.
 */
package com.torvetec.visitors.entity;

import com.torvetec.visitors.im.enity.PictureData;

import java.util.List;

public class HouseDetailEntity {

    /**
     * secondHandHouse holds one house, while secondHandHouses holds a list; they are separate
     * fields, and setting one leaves the other as it was.
     */
    private HouseEntity secondHandHouse;

    private CommunityEntity community;

    private AgentVoEntity agentVo;

    private HouseAgentEntity houseAgent;

    private List<HouseEntity> secondHandHouses;

    private CompanyEntity company;

    /**
     * communityId is stored apart from community, so changing one does not update the other.
     */
    private String communityId;

    private PictureData pictures;

    /**
     * trustAgentCount and secondFollowCount are strings, so they must be parsed before use as
     * numbers, and either may be null.
     */
    private String trustAgentCount;

    /**
     * A plain string with no set of allowed values checked here.
     */
    private String followType;

    private String secondFollowCount;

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

    public HouseAgentEntity getHouseAgent() {
        return houseAgent;
    }

    public void setHouseAgent(HouseAgentEntity houseAgent) {
        this.houseAgent = houseAgent;
    }
}
