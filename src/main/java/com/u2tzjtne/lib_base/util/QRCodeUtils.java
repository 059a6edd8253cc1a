/*
 * Renders text as a square QR code bitmap in an ImageView, sized from the view's current
 * measurement. ZXing's encoder yields a bit matrix, which is copied pixel by pixel into an
 * ARGB_8888 bitmap: black for set modules, white otherwise. An encode failure is only logged and
 * leaves the view's image as it was.
 */
package com.u2tzjtne.lib_base.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 二维码生成
 */
public class QRCodeUtils {

    private static final int DEFAULT_SIZE = 400;

    /**
     * 生成 text 的二维码并显示到 imageView，边长取控件宽高中较小的一个，未测量时为 400px
     */
    public static void createQRCodeImage(String text, ImageView imageView) {
        // Before layout, width and height are 0, which the check below replaces with 400; a
        // 300×500 view gives a 300-pixel code.
        int size = Math.min(imageView.getWidth(), imageView.getHeight());
        if (size <= 0) {
            size = DEFAULT_SIZE;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            // Row-major layout: pixel (x, y) sits at y*size+x, the order createBitmap reads when
            // the stride equals the width.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            imageView.setImageBitmap(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            LogUtils.e("二维码生成失败：" + e.getMessage());
        }
    }
}
