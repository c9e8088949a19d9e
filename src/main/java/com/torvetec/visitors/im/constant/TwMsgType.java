/*
 * String codes naming where a message comes from.
 */
package com.torvetec.visitors.im.constant;

/**
 * 消息来源：系统，会话，房源，呼叫，防打扰
 */
public class TwMsgType {
    public static final String SYSTEM = "system";
    public static final String CHAT = "chat";
    public static final String HOUSE = "house";
    public static final String CALL = "call";
    public static final String CALL_BREAK = "call_break";

}
