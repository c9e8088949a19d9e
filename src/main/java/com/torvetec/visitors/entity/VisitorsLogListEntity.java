package com.torvetec.visitors.entity;

import java.util.List;

/**
 * One page of visit records and the number of records.
 */
public class VisitorsLogListEntity {

    private List<VisitorsLogEntity> list;
    private int totalCount;

    public List<VisitorsLogEntity> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
