/*
 * Holds the server endpoint URLs as static strings built from one base URL, plus a helper that
 * turns relative file paths into absolute upload URLs.
 */
package com.garvetec.pad.http;

import android.text.TextUtils;

public class HttpUrls {
    public static String getBaseUrl() {
        // The base URL comes from the app.server.url system property, with a default host when the
        // property is not set.
        return System.getProperty("app.server.url", "https://app-server.example");
    }

    /**
     * Each endpoint constant is computed once, when the class is initialised, so later changes to
     * the property do not reach them; getFileUrl instead reads the base URL on every call.
     */
    public static String UPDATE_VERSION = getBaseUrl() + "/app/caAppVersion/check/update/1";

    //文件访问网址
    public static String getFileUrl(String url) {
        // Null or empty input is returned as it is.
        if (TextUtils.isEmpty(url)) return url;
        // Only values without an http: or https: prefix are rewritten. For example, "img/a.png"
        // becomes base + "/upload/img/a.png", and "/img/a.png" gives the same result, because the
        // slash is added only when it is missing.
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            if (!url.startsWith("/")) {
                url = "/" + url;
            }
            url = getBaseUrl() + "/upload" + url;
        }

        return url;
    }

    //获取验证码
    public static String GET_CODE = getBaseUrl() + "/app/aliyun/sendSms";

    //登录
    public static String LOGIN = getBaseUrl() + "/app/login/doLoginByPhone";

    //登出
    public static String LOGOUT = getBaseUrl() + "/app/login/logout/";

    //获取Tab集合数据
    public static String GET_TAB = getBaseUrl() + "/app/padTabs/list/all";

    //保存视频播放记录
    public static String SAVE_VIDEO_RECORD = getBaseUrl() + "/app/padLastStudy/addStudyRecord";

    //保存测试卡数据
    public static String SAVE_QA_CARD = getBaseUrl() + "/app/padMemberCard/getCard";

    //获取新年主题列表数据
    public static String GET_NY_CARD = getBaseUrl() + "/app/padVideoTopic/getPage";

    //获取个人各模块（视频篇，主题篇）操作记录
    public static String GET_TAB_HISTORY = getBaseUrl() + "/app/padLastStudy/selectStudyRecordForTab/";

    //获取某个视频当前播放记录
    public static String GET_VIDEO_HISTORY = getBaseUrl() + "/app/padLastStudy/getStudyRecord";

    //获取用户信息
    public static String GET_USERINFO = getBaseUrl() + "/app/caMembership/getVO";
    //更新用户信息
    public static String UPDATE_USERINFO = getBaseUrl() + "/app/caMembership/update";

    //创建微信支付订单 /统一下单
    public static String GET_WX_PAY_CODE = getBaseUrl() + "/app/wxpay/unifiedOrder";

    //创建支付宝订单 /统一下单
    public static String GET_ALI_PAY_CODE = getBaseUrl() + "/app/wxpay/unifiedOrder";

    //查询订单状态
    public static String GET_PAY_STATUS = getBaseUrl() + "/app/wxpay/queryOrder";

    //获取销售人员列表
    public static String GET_SALE_LIST = getBaseUrl() + "/app/caMemberSale/getList";

    //获取视频列表
    public static String GET_VIDEO_LIST = getBaseUrl() + "/app/selfPadVideo/getList";

    //获取视频观看/问答题目
    public static String GET_QA = getBaseUrl() + "/app/selfPadVideoQues/getList";

    //家长答题
    public static String GET_PARENT_VERIFY = getBaseUrl() + "/app/selfPadVerification/getRandomList";

    //获取问答结果数据
    public static String GET_QA_RESULT = getBaseUrl() + "/app/padVideoCard/getList";

    //获取卡片列表（新年卡，问答卡）
    public static String GET_CARD_LIST = getBaseUrl() + "/app/selfPadMyCard/getList";

    //注销
    public static String DELETE_ACCOUNT = getBaseUrl() + "/app/login/delete/";
}
