/*
 * Wraps a single GuestEntity under myClient, null until set.
 */
package com.torvetec.visitors.entity;

public class GuestInfoRes {

    private GuestEntity myClient;

    public GuestEntity getMyClient() {
        return myClient;
    }

    public void setMyClient(GuestEntity myClient) {
        this.myClient = myClient;
    }
}
