package com.torvetec.visitors.entity;

import java.util.List;

/**
 * A district with its sub-districts. isCheck is the selection state of the region menu, read and
 * written directly by it.
 */
public class RegionEntity {

    private String id;
    private String name;
    private List<RegionEntity> children;

    public boolean isCheck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RegionEntity> getChildren() {
        return children;
    }
}
