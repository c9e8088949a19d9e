package com.torvetec.visitors.im.enity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The body of a TwMsg: type names the kind (text, img, audio, article, house, card, ...) and
 * message holds the text, the URL or a JSON string, depending on type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TwMsgContent {

    private String type;
    private String message;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
