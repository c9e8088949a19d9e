/*
 * Wraps a list of EntrustEntity records under list, null until set.
 */
package com.torvetec.visitors.entity;

import java.util.List;

public class EntrustRes {

    private List<EntrustEntity> list;

    public List<EntrustEntity> getList() {
        return list;
    }

    public void setList(List<EntrustEntity> list) {
        this.list = list;
    }
}
