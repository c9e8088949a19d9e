/*
 * String codes that label the kind of content a chat message carries: text, media, house listings
 * of each kind, cards, agents and articles.
 */
package com.torvetec.visitors.im.constant;

/**
 * 消息内容类型
 */
public class ContentType {
    public static final String TEXT = "text";        //文本
    public static final String IMAGE = "img";        //图片
    public static final String VIDEO = "video";      //视频
    public static final String AUDIO = "audio";      //语音
    public static final String HOUSE = "house";      //房源
    public static final String CARD = "card";        //名片
    /**
     * This one has no label, and its value is used exactly as written.
     */
    public static final String TRUST_AGENT = "trust_agent";
    public static final String RENT = "rent";        //租房
    /**
     * The constant name and its value differ: SELL maps to "second_hand".
     */
    public static final String SELL = "second_hand";        //二手房
    public static final String NEW = "new";        //新房
    public static final String ARTICLE = "article";        //行业资讯\公司资讯\平台资讯
    /**
     * The two article sources share the ARTICLE label but have their own values, "company" and
     * "platform".
     */
    public static final String ARTICLE_COMPANY = "company";        //行业资讯\公司资讯\平台资讯
    public static final String ARTICLE_PLATFORM = "platform";        //行业资讯\公司资讯\平台资讯




}
