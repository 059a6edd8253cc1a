/*
 * Encodes text as a QR code bitmap and returns the PNG bytes as a single-line Base64 string.
 */
package com.seldatia.weixin.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

/**
 * 插件工具类
 */
public class CommonUtils {

    /**
     * 生成二维码：content 编成 width×height 的 PNG，返回它的 Base64（不换行）；输入不合法时抛出异常。
     */
    public static String generateQRCode(String content, int width, int height) throws WriterException {
        // The UTF-8 hint lets text outside Latin-1 be encoded.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Fills the pixels row by row: pixel (x, y) goes to index y*width + x, so (3, 2)
                // in a 100-wide image lands at 203.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
