package com.torvetec.visitors.entity;

import java.util.List;

/**
 * Colleagues grouped by the initial letter of their pinyin.
 */
public class ColleagueListEntity {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    /**
     * One letter group.
     */
    public static class ListData {

        private String pinyin;
        private List<ColleagueEntity> children;

        public String getPinyin() {
            return pinyin;
        }

        public List<ColleagueEntity> getChildren() {
            return children;
        }
    }
}
