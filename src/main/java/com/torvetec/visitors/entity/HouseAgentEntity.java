package com.torvetec.visitors.entity;

/**
 * The agent's relation to a listing. collectType "1" means collected.
 */
public class HouseAgentEntity {

    private String collectType;

    public String getCollectType() {
        return collectType;
    }
}
