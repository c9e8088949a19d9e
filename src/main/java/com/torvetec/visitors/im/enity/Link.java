package com.torvetec.visitors.im.enity;

/**
 * A link carried by a chat message (MessageInfo.getObject()).
 */
public class Link {

    private String url;

    public String getUrl() {
        return url;
    }
}
