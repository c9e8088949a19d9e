package com.torvetec.visitors.im.enity;

/**
 * Delivery receipt published to push/delivery: {"messageId": n}.
 */
public class DeliveryTwMsg {

    private Long messageId;

    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }
}
