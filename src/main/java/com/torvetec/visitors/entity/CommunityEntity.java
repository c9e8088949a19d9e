package com.torvetec.visitors.entity;

/**
 * The community (estate) a listing belongs to.
 */
public class CommunityEntity {

    private String name;

    public String getName() {
        return name;
    }
}
