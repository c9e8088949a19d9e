/*
 * Wraps a list of GuestEntity records under list, null until set.
 */
package com.torvetec.visitors.entity;

import java.util.List;

public  class GuestInfosRes {

    private List<GuestEntity> list;

    public List<GuestEntity> getList() {
        return list;
    }

    public void setList(List<GuestEntity> list) {
        this.list = list;
    }
}
