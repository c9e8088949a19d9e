package com.torvetec.visitors.im.enity;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A push message (chat, house visit or call) as it travels and as the chat table stores it.
 * userId, user, isRead and isSend are local: userId is the logged-in agent the row belongs to,
 * user the counterpart the conversation is grouped by.
 */
@Entity
public class TwMsg {

    @Id(autoincrement = true)
    private Long id;

    private String userId;

    private Long messageId;

    private String from;

    private String to;

    /**
     * chat, house or call.
     */
    private String category;

    @Convert(converter = TwMsgContentConverter.class, columnType = String.class)
    private TwMsgContent content;

    /**
     * The sender's serial, echoed by the push service.
     */
    private String state;

    /**
     * On the wire: epoch milliseconds.
     */
    @JsonAdapter(EpochDateAdapter.class)
    private Date time;

    private String source;

    private String user;

    private boolean isRead;

    private boolean isSend;

    @Generated
    public TwMsg(Long id, String userId, Long messageId, String from, String to,
            String category, TwMsgContent content, String state, Date time, String source,
            String user, boolean isRead, boolean isSend) {
        this.id = id;
        this.userId = userId;
        this.messageId = messageId;
        this.from = from;
        this.to = to;
        this.category = category;
        this.content = content;
        this.state = state;
        this.time = time;
        this.source = source;
        this.user = user;
        this.isRead = isRead;
        this.isSend = isSend;
    }

    @Generated
    public TwMsg() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getMessageId() {
        return this.messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public String getFrom() {
        return this.from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return this.to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public TwMsgContent getContent() {
        return this.content;
    }

    public void setContent(TwMsgContent content) {
        this.content = content;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Date getTime() {
        return this.time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUser() {
        return this.user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public boolean getIsRead() {
        return this.isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean getIsSend() {
        return this.isSend;
    }

    public void setIsSend(boolean isSend) {
        this.isSend = isSend;
    }

    /**
     * Reads time as epoch milliseconds (number or digits) or "yyyy-MM-dd HH:mm:ss" text, and
     * writes it as epoch milliseconds, whichever Gson instance handles the message.
     */
    public static final class EpochDateAdapter extends TypeAdapter<Date> {

        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value.getTime());
            }
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.NUMBER) {
                return new Date(in.nextLong());
            }
            String text = in.nextString();
            if (text.isEmpty()) {
                return null;
            }
            try {
                return new Date(Long.parseLong(text));
            } catch (NumberFormatException e) {
                try {
                    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
                } catch (ParseException pe) {
                    throw new IOException("unknown time format: " + text, pe);
                }
            }
        }
    }
}
