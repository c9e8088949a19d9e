package com.torvetec.visitors.entity;

import java.util.List;

/**
 * One page of the rent list and the number of pages.
 */
public class RentListEntity {

    private List<RentItemEntity> list;
    private double totalPage;

    public List<RentItemEntity> getList() {
        return list;
    }

    public double getTotalPage() {
        return totalPage;
    }
}
