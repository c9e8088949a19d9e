/*
 * Wraps one page of articles; getList returns null if list was never filled.
 */
package com.torvetec.visitors.entity;

import java.util.List;

/**
 * One page of articles.
 */
public class ArticleListEntity {

    private List<ArticleEntity> list;

    public List<ArticleEntity> getList() {
        return list;
    }
}
