package com.torvetec.visitors.entity;

import java.util.List;

/**
 * One page of the new-house list and the number of pages.
 */
public class NewHouseListEntity {

    private List<NewHouseItemEntity> list;
    private double totalPage;

    public List<NewHouseItemEntity> getList() {
        return list;
    }

    public double getTotalPage() {
        return totalPage;
    }
}
