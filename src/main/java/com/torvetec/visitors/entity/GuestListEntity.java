package com.torvetec.visitors.entity;

import java.util.List;

/**
 * The agent's guests grouped by the initial letter of their pinyin.
 */
public class GuestListEntity {

    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    /**
     * One letter group.
     */
    public static class ListData {

        private String pinyin;
        private List<GuestEntity> children;

        public String getPinyin() {
            return pinyin;
        }

        public List<GuestEntity> getChildren() {
            return children;
        }
    }
}
