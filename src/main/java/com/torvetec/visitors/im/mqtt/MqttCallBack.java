/*
 * A callback pair that reports success with an id and state, or failure with an id.
 */
package com.torvetec.visitors.im.mqtt;

public interface MqttCallBack {
    void onSucc(String id, String state, long from);

    void onFail(String id, long from);
}
