package com.torvetec.visitors.entity;

import java.util.List;

/**
 * Detail of a new-house project: the project, its picture URLs and the agent's relation to it.
 */
public class NewHouseDetailEntity {

    private NewHouseEntity houses;
    private List<String> pictures;
    private HouseAgentEntity houseAgent;

    public NewHouseEntity getHouses() {
        return houses;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public HouseAgentEntity getHouseAgent() {
        return houseAgent;
    }
}
