/*
 * Holds the MQTT connection status as two flags: whether the client is connected, and
 * isDisconnectedActive.
 */
package com.torvetec.visitors.im.enity;

public class MqttConStuEntity {
    private boolean isConnected;
    private boolean isDisconnectedActive;

    public MqttConStuEntity() {

    }
    /**
     * This constructor leaves isDisconnectedActive false, and the no-argument constructor leaves
     * both flags false.
     */
    public MqttConStuEntity(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public MqttConStuEntity(boolean isConnected, boolean isDisconnectedActive) {
        this.isConnected = isConnected;
        this.isDisconnectedActive = isDisconnectedActive;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public boolean isDisconnectedActive() {
        return isDisconnectedActive;
    }

    public void setDisconnectedActive(boolean isDisconnectedActive) {
        this.isDisconnectedActive = isDisconnectedActive;
    }
}
