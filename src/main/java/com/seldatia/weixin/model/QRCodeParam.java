package com.seldatia.weixin.model;

/**
 * Holds the JS options for genQRCode, which passes only content, width and height to the
 * generator.
 */
public class QRCodeParam {
    /**
     * 自定义二维码内容
     */
    public String content ;

    /**
     * 宽
     */
    public int width;

    /**
     * 高
     */
    public int height;

    /**
     * 格式
     */
    public String format;

    /**
     * 质量
     */
    public int quality;

}
