package com.torvetec.visitors.entity;

import java.util.List;

/**
 * A reply whose data is a single list.
 */
public class ListEntity<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
