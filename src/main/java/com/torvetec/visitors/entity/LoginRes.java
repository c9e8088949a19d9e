package com.torvetec.visitors.entity;

/**
 * Reply of the login: the agent, with his token.
 */
public class LoginRes {

    private UserEntity agent;

    public UserEntity getAgent() {
        return agent;
    }
}
