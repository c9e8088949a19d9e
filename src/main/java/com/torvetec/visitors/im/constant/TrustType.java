/*
 * String codes for the four kinds of entrust request, each given in a plain form and in a prefixed
 * form.
 */
package com.torvetec.visitors.im.constant;

/**
 * 委托类型
 */
public class TrustType {
    public static final String RENT = "rent";        // 租房委托
    public static final String LEASE = "rental";      // 出租委托
    public static final String SELL = "seller";        // 出售委托
    public static final String BUY = "buyHouse";        // 购房委托
    /**
     * Each ENTRUST_ value is the plain value with "entrust-" in front, for example LEASE "rental"
     * becomes "entrust-rental".
     */
    public static final String ENTRUST_RENT = "entrust-rent";        // 租房委托
    public static final String ENTRUST_LEASE = "entrust-rental";        //出租委托
    public static final String ENTRUST_SELL = "entrust-seller";        // 出售委托
    public static final String ENTRUST_BUY = "entrust-buyHouse";        //  购房委托




}
