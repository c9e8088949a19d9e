package com.torvetec.visitors.entity;

import java.util.List;

/**
 * Share-word templates.
 */
public class ShareWordRes {

    private List<ShareWord> list;

    public List<ShareWord> getList() {
        return list;
    }

    /**
     * One template; its words are filled in by the share screen.
     */
    public static class ShareWord {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
