// Part of the local stand-in for the app's server: the push service (push/push, push/pull) and the
// in-process MQTT broker (moquette). A pushed message goes to topic push/<to> at QoS 0, is echoed
// to push/<from>, and stays pending for <to> until its delivery receipt on push/delivery or a pull.
// The broker sits behind a relay that upgrades an MQTT 3.1 CONNECT to 3.1.1: the app's client
// speaks 3.1 with client ids longer than the 23 characters 3.1 allows, which moquette's decoder
// refuses; the packets after CONNECT are the same in both versions.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

final class PushService {

    private final Data data;
    private final Server broker = new Server();
    private ServerSocket relay;
    private final List<Socket> sockets = Collections.synchronizedList(new ArrayList<>());
    private int port;
    private long nextMessageId = 1000;

    /** Every pushed message in wire form, in order. */
    final List<JsonObject> messages = new ArrayList<>();
    /** Pending messages per receiver mobile or open id, by message id. */
    final Map<String, Map<Long, JsonObject>> pending = new LinkedHashMap<>();
    final Set<Long> delivered = new HashSet<>();
    /** Topic filters of each connected client, by client id. */
    final Map<String, Set<String>> subscriptions = new HashMap<>();

    PushService(Data data) {
        this.data = data;
    }

    /** Starts the broker on a free internal port and the relay the app connects to on port. */
    void start(String host, int port) throws IOException {
        int internal;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName(host))) {
            internal = s.getLocalPort();
        }
        Properties p = new Properties();
        p.setProperty("host", host);
        p.setProperty("port", String.valueOf(internal));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("netty.epoll", "false");
        broker.startServer(new MemoryConfig(p), Collections.singletonList(new Receipts()));
        relay = new ServerSocket(port, 50, InetAddress.getByName(host));
        this.port = relay.getLocalPort();
        Thread accept = new Thread(() -> {
            while (!relay.isClosed()) {
                try {
                    Socket client = relay.accept();
                    Socket upstream = new Socket(host, internal);
                    sockets.add(client);
                    sockets.add(upstream);
                    pipe(client, upstream, true);
                    pipe(upstream, client, false);
                } catch (IOException e) {
                    // relay closed
                }
            }
        }, "mqtt-relay");
        accept.setDaemon(true);
        accept.start();
    }

    void stop() {
        try {
            relay.close();
        } catch (IOException ignored) {
            // already closed
        }
        synchronized (sockets) {
            for (Socket s : sockets) {
                try {
                    s.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
        }
        broker.stopServer();
    }

    /** Copies one direction of a relayed connection; from the client, CONNECT is upgraded first. */
    private static void pipe(Socket from, Socket to, boolean fromClient) {
        Thread t = new Thread(() -> {
            try {
                InputStream in = from.getInputStream();
                OutputStream out = to.getOutputStream();
                if (fromClient) {
                    out.write(upgradeConnect(in));
                    out.flush();
                }
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    out.flush();
                }
            } catch (IOException e) {
                // connection ended
            } finally {
                try {
                    from.close();
                    to.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
        }, "mqtt-relay-io");
        t.setDaemon(true);
        t.start();
    }

    /** Reads the first packet; a 3.1 CONNECT ("MQIsdp", level 3) comes back as 3.1.1 ("MQTT", 4). */
    private static byte[] upgradeConnect(InputStream in) throws IOException {
        int type = in.read();
        if (type < 0) {
            throw new IOException("closed");
        }
        int length = 0, shift = 0, b;
        do {
            b = in.read();
            if (b < 0) {
                throw new IOException("closed");
            }
            length |= (b & 0x7f) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        byte[] body = in.readNBytes(length);
        if ((type & 0xf0) == 0x10 && body.length > 8 && body[0] == 0 && body[1] == 6
                && new String(body, 2, 6, StandardCharsets.US_ASCII).equals("MQIsdp") && body[8] == 3) {
            ByteArrayOutputStream nb = new ByteArrayOutputStream();
            nb.write(new byte[]{0, 4, 'M', 'Q', 'T', 'T', 4});
            nb.write(body, 9, body.length - 9);
            body = nb.toByteArray();
        }
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(type);
        int rest = body.length;
        do {
            int digit = rest % 128;
            rest /= 128;
            packet.write(rest > 0 ? digit | 0x80 : digit);
        } while (rest > 0);
        packet.write(body);
        return packet.toByteArray();
    }

    int port() {
        return port;
    }

    /**
     * Takes a TwMsg as the app posts it and returns its wire form with the assigned messageId.
     * A visitor's "house" push becomes a visit-log entry and a "call" push a call-log entry.
     */
    JsonObject push(JsonObject in) {
        String from = Data.s(in, "from"), to = Data.s(in, "to"), category = Data.s(in, "category");
        JsonObject content = in.has("content") && in.get("content").isJsonObject() ? in.getAsJsonObject("content") : null;
        if (from.isEmpty() || to.isEmpty()) {
            throw new MainApi.Fail("发送方或接收方为空");
        }
        if (category.isEmpty()) {
            throw new MainApi.Fail("消息类别为空");
        }
        if (content == null || Data.s(content, "type").isEmpty()) {
            throw new MainApi.Fail("消息内容为空");
        }
        String type = Data.s(content, "type");
        String message = Data.s(content, "message");
        boolean fromVisitor = data.agentByMobile(to) != null && data.agentByMobile(from) == null;
        String source = Data.s(in, "source");
        if (fromVisitor) {
            if (source.isEmpty()) {
                source = Data.s(data.visitor(from), "source");
            }
            data.ensureClient(to, from, source);
            if ("house".equals(category)) {
                if (type.startsWith("entrust-")) {
                    message = data.entrustMessage(saveEntrust(to, type.substring(8), message));
                }
                data.addVisit(to, from, source, type, message, System.currentTimeMillis());
            } else if ("call".equals(category)) {
                data.addCall(to, from, source);
            }
        }
        long id = ++nextMessageId;
        JsonObject wire = new JsonObject();
        wire.addProperty("messageId", id);
        wire.addProperty("from", from);
        wire.addProperty("to", to);
        wire.addProperty("category", category);
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("message", message);
        wire.add("content", c);
        wire.addProperty("state", Data.s(in, "state"));
        wire.addProperty("time", System.currentTimeMillis());
        if (!source.isEmpty()) {
            wire.addProperty("source", source);
        }
        messages.add(wire);
        pending.computeIfAbsent(to, k -> new LinkedHashMap<>()).put(id, wire);
        String json = Data.GSON.toJson(wire);
        publish("push/" + to, json);
        if (!from.equals(to)) {
            publish("push/" + from, json);
        }
        return wire;
    }

    /** Returns and clears what is pending for a receiver. */
    List<JsonObject> pull(String to) {
        Map<Long, JsonObject> box = pending.remove(to);
        return box == null ? new ArrayList<>() : new ArrayList<>(box.values());
    }

    void delivered(long messageId) {
        delivered.add(messageId);
        for (Map<Long, JsonObject> box : pending.values()) {
            box.remove(messageId);
        }
    }

    /**
     * Published at QoS 0: in moquette 0.17 the PUBACK of a QoS 1 message that is in flight while
     * its client disconnects can fail (IllegalReferenceCountException); that ends a session loop
     * thread, and clients routed to it can no longer connect. Nothing is lost: a message stays
     * pending for push/pull until its receipt on push/delivery.
     */
    void publish(String topic, String json) {
        broker.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(false)
                .qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(json.getBytes(StandardCharsets.UTF_8)))
                .build(), "localserver");
    }

    /** An entrustment a visitor leaves: stored for the agent (a new id when it has none). */
    private JsonObject saveEntrust(String agentMobile, String entrustType, String message) {
        JsonObject e;
        try {
            e = JsonParser.parseString(message).getAsJsonObject();
        } catch (Exception ex) {
            throw new MainApi.Fail("委托内容格式错误");
        }
        JsonObject stored = data.entrust(Data.s(e, "id"));
        if (stored == null) {
            stored = new JsonObject();
            stored.addProperty("id", Data.s(e, "id").isEmpty() ? data.newId() : Data.s(e, "id"));
            data.entrusts.add(stored);
        }
        for (String f : Data.ENTRUST_FIELDS) {
            if (!f.equals("id") && e.has(f) && !e.get(f).isJsonNull()) {
                stored.add(f, e.get(f).deepCopy());
            }
        }
        stored.addProperty("entrustType", entrustType);
        stored.addProperty("shareMobile", agentMobile);
        stored.addProperty("status", "0");
        stored.addProperty("createTime", Data.time(System.currentTimeMillis()));
        return stored;
    }

    /** Reads the app's delivery receipts {"messageId": n}, and tracks subscriptions. */
    private final class Receipts extends AbstractInterceptHandler {

        @Override
        public String getID() {
            return "localserver-receipts";
        }

        @Override
        public void onDisconnect(InterceptDisconnectMessage msg) {
            synchronized (data) {
                subscriptions.remove(msg.getClientID());
            }
        }

        @Override
        public void onConnectionLost(InterceptConnectionLostMessage msg) {
            synchronized (data) {
                subscriptions.remove(msg.getClientID());
            }
        }

        @Override
        public void onSubscribe(InterceptSubscribeMessage msg) {
            synchronized (data) {
                subscriptions.computeIfAbsent(msg.getClientID(), k -> new HashSet<>()).add(msg.getTopicFilter());
            }
        }

        @Override
        public void onSessionLoopError(Throwable error) {
            System.err.println("[localserver] mqtt: " + error);
        }

        @Override
        public void onPublish(InterceptPublishMessage msg) {
            try {
                String topic = msg.getTopicName();
                if (!"push/delivery".equals(topic)) {
                    return;
                }
                String text = msg.getPayload().toString(StandardCharsets.UTF_8);
                synchronized (data) {
                    JsonElement id = JsonParser.parseString(text).getAsJsonObject().get("messageId");
                    if (id != null && !id.isJsonNull()) {
                        delivered(id.getAsLong());
                    }
                }
            } catch (Exception e) {
                System.err.println("[localserver] bad receipt: " + e);
            } finally {
                msg.getPayload().release();
            }
        }
    }
}
