package com.torvetec.visitors.entity;

import java.util.List;

/**
 * Estates whose name matches the search keyword.
 */
public class EstateSearchEntity {

    private List<EstateEntity> list;

    public List<EstateEntity> getList() {
        return list;
    }

    /**
     * One matching estate.
     */
    public static class EstateEntity {

        private String name;

        public String getName() {
            return name;
        }
    }
}
