package com.torvetec.visitors.entity;

/**
 * Reply of the article detail: the article sits under content.
 */
public class ArticleDetailEntity {

    private ArticleEntity content;

    public ArticleEntity getContent() {
        return content;
    }
}
