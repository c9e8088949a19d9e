package com.torvetec.visitors.entity;

import java.util.List;

/**
 * One page of the second-hand list and the number of pages.
 */
public class HouseListEntity {

    private List<HouseItemEntity> list;
    private double totalPage;

    public List<HouseItemEntity> getList() {
        return list;
    }

    public double getTotalPage() {
        return totalPage;
    }
}
