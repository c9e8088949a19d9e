/*
 * Carries one article as plain strings read through getters only. With private fields and no
 * setters or constructor, values can be filled only by reflection, and any field absent from the
 * reply stays null.
 */
package com.torvetec.visitors.entity;

/**
 * One article. content is HTML; publishTime is display text.
 */
public class ArticleEntity {

    private String id;
    private String title;
    private String brief;
    private String content;
    private String mainCover;
    private String source;
    private String publishTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getContent() {
        return content;
    }

    public String getMainCover() {
        return mainCover;
    }

    public String getSource() {
        return source;
    }

    public String getPublishTime() {
        return publishTime;
    }
}
