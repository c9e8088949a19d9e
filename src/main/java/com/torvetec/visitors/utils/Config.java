/*
 * Holds app-wide values in static fields: platform codes, server addresses, runtime flags, shared
 * condition entities and a region list. It also has small helpers that build house labels, layout
 * text and image URLs. The source helpers ignore their argument and return the same value for
 * every source.
 */
package com.torvetec.visitors.utils;

import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.CardDetailEntity;
import com.torvetec.visitors.entity.ConditionsEntity;
import com.torvetec.visitors.entity.RegionEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class Config {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String PLATFORM_WEI_XIN = "applet";             //微信
    public static final String PLATFORM_PUBLIC = "public";              //公众号
    public static final String PLATFORM_DOU_YIN = "tt_applet"; //抖音
    public static final String PLATFORM_TAO_WU = "h5";
    public static final String PUBLISH_PLATFORM_DOU_YIN = "tt"; //抖音
    public static final String PUBLISH_PLATFORM_TAO_WU = "taowu";

    public static final String DEPOSIT_WEICHAT = "0";  //授权服务模式

    public static String taowuGzhUrl = "http://gzh.house-portal.example/h6/";
    public static String mqttHost = "tcp://emq.house-portal.example:1883";

    /**
     * These fields are not final, so other code can change them at runtime.
     */
    public static boolean isYsServer = false;                    //是否是预发布服务器
    public static int miniprogramType = 0;
    public static boolean allowNoPermission = false;        //允许0权限登陆
    public static String taowuWebUrl = "https://m.house-portal.example/";
    public static String pushService = "https://api.house-portal.example/";

    public static CardDetailEntity cardDetailEntity; //抖音名片信息
    public static ConditionsEntity newConditionsEntity;
    public static ConditionsEntity sellConditionsEntity;
    public static ConditionsEntity rentConditionsEntity;
    /**
     * Starts as an empty list, so readers get a list rather than null unless it is reassigned.
     */
    public static List<RegionEntity> regionEntityList = new ArrayList<>();

    /**
     * 初始化
     */
    public static void initServer() {
        "Visitors_OnLine".hashCode();
    }

    /**
     * Maps the three known source codes to labels; null, empty or unknown codes all give an empty
     * string.
     */
    public static String getHouseTypeName(String houseSource) {
        if (StringUtils.isEmpty(houseSource)) {
            return "";
        }
        String tag = "";
        if ("new".equals(houseSource)) {
            tag = "新房";
        } else if ("second_hand".equals(houseSource)) {
            tag = "二手房";
        } else if ("rent".equals(houseSource)) {
            tag = "出租房";
        }
        return tag;
    }

    /**
     * 房屋户型
     *
     * @param bedroomCount
     * @param CountyCount
     * @param toiletCount
     */
    public static String getHouseType(String bedroomCount, String CountyCount, String toiletCount) {
        // ("3", "2", "1") gives "3室2厅1卫"; an empty or null toilet count leaves out the last part.
        String houseType = bedroomCount + "室" + CountyCount + "厅";
        if (StringUtils.isNotEmpty(toiletCount)) {
            houseType += (toiletCount + "卫");
        }
        return houseType;
    }

    /**
     * 获取来源图标
     *
     * @param source
     * @return
     */
    public static int getSourceIcon(String source) {
        // Returns the same drawable whatever the source.
        return R.drawable.icon_taowu;
    }

    /**
     * 获取来源名称
     *
     * @param source
     * @return
     */
    public static String getSourceName(String source) {
        // Returns the same name whatever the source.
        return "示例房产网";
    }

    /**
     * 获取来源占位空白
     *
     * @param source
     * @return
     */
    public static String getSourceReplace(String source) {
        // Returns the same run of spaces whatever the source.
        return "             ";
    }

    public static String getSourceReplaces(String sources) {
        if (sources == null) {
            return "";
        }
        String replaces = "";
        // Adds one placeholder per comma-separated part: "a,b" gives two copies, and "" gives one,
        // because splitting an empty string yields one element.
        String[] split = sources.split(",");
        for (int i = 0; i < split.length; i++) {
            replaces += getSourceReplace(split[i]);
        }
        return replaces;
    }

    /**
     * 二手房大图
     * @param img
     * @return
     */
    public static String getBigImgUrl(String img) {
            // Swaps the size segment, so "p_280x210.jpg" becomes "p_710x400.jpg", and a URL
            // without that segment comes back unchanged.
            return img.replace("280x210", "710x400");
    }
}
