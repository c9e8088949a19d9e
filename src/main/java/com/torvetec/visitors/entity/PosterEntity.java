package com.torvetec.visitors.entity;

/**
 * One marketing poster; content is the image URL.
 */
public class PosterEntity {

    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
