/*
 * Shared integer constants for home item types, module classification ids and permission request
 * codes.
 */
package com.lordavia.fengzhihui.common;

public class Constant {
    /**
     * 首页常量
     */
    public static final int TYPE_INTRODUCTION = 10000;
    /**
     * The home types run one apart from TYPE_INTRODUCTION at 10000 up to TYPE_SERVICE at 10005.
     */
    public static final int TYPE_VIP = 10001;
    public static final int TYPE_BASE = 10002;
    public static final int TYPE_ACTIVITY = 10003;
    public static final int TYPE_GROUP = 10004;
    public static final int TYPE_SERVICE = 10005;

    /**
     * 关于我们常量
     */
    public static final int CLASSIFY_EFFECTMODULE_HOME = 1;//首页
    /**
     * Classify ids start at 1 and skip 6, so they cannot be used as list indexes.
     */
    public static final int CLASSIFY_EFFECTMODULE_INTRODUCTION = 2;//园区简介
    public static final int CLASSIFY_EFFECTMODULE_VIP = 3;//入驻企业
    public static final int CLASSIFY_EFFECTMODULE_BASE = 4;//新闻动态
    public static final int CLASSIFY_EFFECTMODULE_SERVICE = 5;//人才驿站
    public static final int CLASSIFY_EFFECTMODULE_SUMMIT_ACTIVITIES = 7;//峰会活动
    public static final int CLASSIFY_EFFECTMODULE_GROUP_ACTIVITIES = 8;//团建活动
    public static final int CLASSIFY_EFFECTMODULE_CORPORATE_PROMOTION = 9;//产业推广
    public static final int CLASSIFY_EFFECTMODULE_BUSINESS_INFORMATION = 10;//商事信息

    /**
     * 权限请求码：相机、读写SD卡
     */
    public static final int PER_CAMERA = 0x01;
    public static final int PER_READ_EXTERNAL_STORAGE = 0x02;
    public static final int PER_WRITE_EXTERNAL_STORAGE = 0x02;
    public static final int PER_ACCESS_MEDIA_LOCATION = 0x02;
}
