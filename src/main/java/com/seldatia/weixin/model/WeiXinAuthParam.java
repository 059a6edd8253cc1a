package com.seldatia.weixin.model;

/**
 * These fields go to the SDK auth call in declaration order.
 */
public class WeiXinAuthParam {
    public String appId ; //要授权的appId
    public String scope; //作用域
    public String nonceStr; //随机字符串
    public String timeStamp; //时间戳的字符串形式
    public String signature; //签名值
}
