/*
 * Wraps a single CardEntity under agentCard, null until set.
 */
package com.torvetec.visitors.entity;

public class CardRes {

    private CardEntity agentCard;

    public CardEntity getAgentCard() {
        return agentCard;
    }

    public void setAgentCard(CardEntity agentCard) {
        this.agentCard = agentCard;
    }
}
