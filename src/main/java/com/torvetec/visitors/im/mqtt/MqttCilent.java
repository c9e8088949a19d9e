/*
 * Keeps one MQTT connection per instance, subscribed to "push/" plus the mobile number, and routes
 * incoming pushes to MqttManager as chat, house or call messages. connect() builds the client once
 * and opens a callback connection. Its listener posts connection status objects on EventBus and
 * fetches offline messages on every connect. Each received message from another sender is answered
 * with a delivery packet on "push/delivery" before it is acknowledged. Every disconnect gets a
 * fresh client id, and ten or more disconnects within three seconds make the client disconnect
 * itself. A listener failure retries connect() after five seconds.
 */
package com.torvetec.visitors.im.mqtt;

import android.os.Handler;

import com.blankj.utilcode.util.GsonUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.torvetec.visitors.im.enity.DeliveryTwMsg;
import com.torvetec.visitors.im.enity.MqttConStuEntity;
import com.torvetec.visitors.im.enity.PushMessage;
import com.torvetec.visitors.im.enity.TwMsg;
import com.torvetec.visitors.utils.NetworkUtil;

import java.io.IOException;
import java.net.URISyntaxException;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.Utils;

import org.fusesource.hawtbuf.Buffer;
import org.fusesource.hawtbuf.UTF8Buffer;
import org.fusesource.mqtt.client.Callback;
import org.fusesource.mqtt.client.CallbackConnection;
import org.fusesource.mqtt.client.Listener;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.QoS;
import org.fusesource.mqtt.client.Topic;
import org.greenrobot.eventbus.EventBus;

public class MqttCilent {
    private MQTT mqtt;
    private String clientId;
    private String userName = "admin";
    private String passWord = "YOUR_MQTT_PASSWORD";
    private String host, TOPIC, mobile;
    /**
     * These status objects are created once and reused. After the first event, conStuEntity points
     * at whichever one was posted last.
     */
    private MqttConStuEntity succStatus = new MqttConStuEntity(true);
    private MqttConStuEntity failStatus = new MqttConStuEntity(false);
    private MqttConStuEntity failStatusActive = new MqttConStuEntity(false, true);
    private MqttConStuEntity conStuEntity = new MqttConStuEntity();
    private CallbackConnection connection;
    private ObjectMapper mapper = new ObjectMapper();
    /**
     * Counts disconnects since the last three-second check. connect() resets it to zero.
     */
    private int reConnectTimes;
    /**
     * Stays true after the first successful connect, so later onConnected calls are treated as
     * reconnects. isConnected instead follows the live state.
     */
    private boolean ifConnected = false;
    public boolean isConnected = false;
    public boolean reConnected = false;//重连标志

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * this client, and the three-second check runs there.
     */
    private Handler handler = new Handler();

    public MqttCilent(String host, String mobile) {
        KLog.d("MQTT:" + host);
        this.host = host;
        this.mobile = mobile;
    }

    public void connect() {
        reConnectTimes = 0;
        // The MQTT object and its settings are built only once. Later calls, including the retry
        // after a listener failure, reuse it and only open a new connection.
        if (mqtt == null) {
            TOPIC = "push/" + mobile;
            mqtt = new MQTT();
            setClientId();
            mqtt.setClientId(clientId);
            mqtt.setUserName(userName);
            mqtt.setPassword(passWord);

            // If the link drops without a clean disconnect, the broker publishes the mobile number
            // on push/logout.
            mqtt.setWillMessage(mobile);
            mqtt.setWillQos(QoS.AT_LEAST_ONCE);
            mqtt.setWillRetain(false);
            mqtt.setWillTopic("push/logout");

            // 自动重连
            mqtt.setConnectAttemptsMax(-1);
            // A value of -1 removes the limit on attempts, so the library keeps retrying by
            // itself. For example, the delays run 10, 20, 40 ms and so on, up to 30000.
            mqtt.setReconnectAttemptsMax(-1);
            mqtt.setReconnectDelay(10);//第一次重连的延迟时间
            mqtt.setReconnectDelayMax(30000);//最大的重连延迟时间
            mqtt.setReconnectBackOffMultiplier(2);//延迟时间的倍数关系
        }
        try {
            // A malformed host only logs the URISyntaxException, and the connection is still
            // attempted.
            mqtt.setHost(host);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // A new connection object replaces the old one on every call, so sendBack and disconnect
        // always act on the latest one.
        connection = mqtt.callbackConnection();
        connection.listener(listener);
        connection.connect(new Callback<Void>() {
            @Override
            public void onFailure(Throwable throwable) {
                KLog.d("MQTT-onFailure:" + throwable);
            }

            @Override
            public void onSuccess(Void avoid) {
                KLog.d("MQTT-onSuccess");
                // The subscription is made only after the connect succeeds, at QoS 1, so pushes
                // arrive at least once and may repeat.
                Topic[] topics = {new Topic(TOPIC, QoS.AT_LEAST_ONCE)};
                connection.subscribe(topics, new Callback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] qoses) {// 订阅主题成功
                        KLog.d("subscribe-onSuccess");
                    }

                    @Override
                    public void onFailure(Throwable value) {// 订阅主题失败
                        KLog.d("subscribe-onFailure");
                        // Without the topic, this connection would receive nothing, so it is
                        // closed rather than kept open.
                        connection.disconnect(null);
                    }
                });
            }
        });
    }

    private Listener listener = new Listener() {
        @Override
        public void onConnected() {
            KLog.d("MQTT连接成功，重连：" + ifConnected);
            if (ifConnected) {
                reConnected = true;
            } else {
                ifConnected = true;
            }
            isConnected = true;
            // Runs on first connects and reconnects alike, so messages queued while offline are
            // requested each time the link returns.
            MqttManager.getInstance().getOfflineMessage();
            conStuEntity = succStatus;
            EventBus.getDefault().post(succStatus);
        }

        @Override
        public void onDisconnected() {
            isConnected = false;
            KLog.d("MQTT断开连接." + getNetStatus());
            conStuEntity = failStatus;
            // 通知连接中断
            EventBus.getDefault().post(failStatus);
            //为需要再次重新连接重新初始化参数,重新获取 clientId
            setClientId();
            // Only the first disconnect of a window schedules the check. For example, twelve drops
            // within three seconds leave reConnectTimes at 12, so the check calls disconnect() and
            // then resets the count to 0.
            if (reConnectTimes == 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (reConnectTimes >= 10) {
                            KLog.d("频繁重复连接，主动断开MQTT." + getNetStatus());
                            disconnect();
                        }
                        reConnectTimes = 0;
                    }
                }, 3000);
            }
            // The increment comes after the check is scheduled, so the count includes the
            // disconnect that opened the window.
            reConnectTimes++;
        }

        @Override
        public void onPublish(UTF8Buffer body, Buffer message, Runnable ack) {
            try {
                // Jackson reads the payload using the buffer's own offset and length. Gson then
                // turns the PushMessage into a TwMsg by way of JSON text.
                PushMessage pushMessage = mapper.readValue(message.getData(),
                        message.getOffset(),
                        message.getLength(),
                        PushMessage.class);
                String jsonStr = GsonUtils.toJson(pushMessage);
                KLog.d("MQTT接收：" + jsonStr);
                TwMsg msg = GsonUtils.fromJson(jsonStr, TwMsg.class);
                parseMessage(msg);//解析接收消息
                //发送送达了包
                if (!mobile.equals(msg.getFrom())) {//不是自己出去的才能发送送达了啊
                    sendBack(pushMessage.getMessageId());
                }
                ack.run();//放在sendBack后面，送达包发出后再确认
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            KLog.d("MQTT-onFailure:" + throwable);
            // After five seconds on a plain thread, the retry calls connect(), which resets
            // reConnectTimes and reuses the existing MQTT settings.
            connection.disconnect(null);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(5000);
                        connect();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    };

    private void setClientId() {
        // Does nothing until connect() has created the MQTT object.
        if (mqtt != null) {
            // The current time in milliseconds makes each id new. For example, mobile 123 at time
            // 1000 gives visitors-android-1231000.
            clientId = "visitors-android-" + mobile + System.currentTimeMillis();
            mqtt.setClientId(clientId);
        }
    }

    public void disconnect() {
        // Only a successful disconnect posts failStatusActive. A failed one just logs and leaves
        // conStuEntity unchanged.
        if (connection != null) {// 连接存在时关闭
            connection.disconnect(new Callback<Void>() {
                @Override
                public void onSuccess(Void value) {
                    KLog.d("MQTT主动断开成功." + getNetStatus());
                    conStuEntity = failStatusActive;
                    EventBus.getDefault().post(failStatusActive);
                }

                @Override
                public void onFailure(Throwable value) {
                    KLog.d("MQTT主动断开失败." + getNetStatus());
                }
            });
        }
    }

    /**
     * 发送送达包，topic为"push/delivery"
     *
     * @param messageId 消息id
     */
    private void sendBack(Long messageId) {
        DeliveryTwMsg msg = new DeliveryTwMsg();
        msg.setMessageId(messageId);
        // Starts empty, so an empty payload is still published if serialization fails.
        byte[] msgArray = new byte[]{};
        try {
            msgArray = mapper.writeValueAsBytes(msg);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        // Published at QoS 1, not retained and with no completion callback, so publish errors are
        // not reported here.
        connection.publish("push/delivery", msgArray, QoS.AT_LEAST_ONCE, false, null);
    }

    private void parseMessage(TwMsg msg) {
        // Messages without content are dropped before the switch, and categories other than chat,
        // house and call fall through with no action.
        if (msg == null || msg.getContent() == null){
            return;
        }
        switch (msg.getCategory()) {
            case "chat"://聊天消息
                MqttManager.getInstance().recvMessage(msg);
                break;
            case "house"://房源消息
                MqttManager.getInstance().recvHouse(msg);
                break;
            case "call":
                MqttManager.getInstance().recvHouseCall(msg);
                break;
        }
    }

    private String getNetStatus() {
        // Used only in log lines. It reads the network type and connectivity through the app-wide
        // context.
        return "网络类型：" + NetworkUtil.getCurrentNetworkType(Utils.getContext()) + "，当前有无网络：" + NetworkUtil.isNetworkConnected(Utils.getContext());
    }

    /**
     * Returns the last status posted. Before any connection event, it is the default-constructed
     * entity.
     */
    public MqttConStuEntity getConStuEntity() {
        return conStuEntity;
    }
}
