package com.torvetec.visitors.im.enity;

/**
 * One bubble of the chat screen. type is 1 for a received message (left) and 2 for a sent one
 * (right); sendState is 3 sending, 4 failed, 5 sent. fileType is the content type (text, img,
 * audio, ...); filepath the local path or URL of an image or voice; voiceTime the voice length in
 * milliseconds; time display text.
 */
public class MessageInfo {

    private int type;
    private String content;
    private String filepath;
    private String fileType;
    private String mimeType;
    private int sendState;
    private String time;
    private String header;
    private long voiceTime;
    private Object object;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public long getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(long voiceTime) {
        this.voiceTime = voiceTime;
    }

    /**
     * An attachment of the message, e.g. a Link.
     */
    public Object getObject() {
        return object;
    }
}
