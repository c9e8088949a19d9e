/*
 * Wraps a single UserEntity under the agent field, null until set.
 */
package com.torvetec.visitors.entity;

public class AgentInfoEntity {

    private UserEntity agent;

    public UserEntity getAgent() {
        return agent;
    }

    public void setAgent(UserEntity agent) {
        this.agent = agent;
    }
}
