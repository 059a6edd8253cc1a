/*
 * Stand-in for WeChat's QR sign-in service (not served, not rebuilt): only the members the plug-in
 * calls.
 */
package com.tencent.mm.opensdk.diffdev;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;

/**
 * On a background thread: a real PNG QR code of the request (only its bytes, which the plug-in
 * reads), then, as if a user scanned and confirmed it, scanned and finished; events on the main thread.
 */
public class DiffDevOAuthFactory {

    private static final IDiffDevOAuth INSTANCE = new QrOAuth();

    public static IDiffDevOAuth getDiffDevOAuth() {
        return INSTANCE;
    }

    private static class QrOAuth implements IDiffDevOAuth {
        private static final long STEP_MILLIS = 500;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The worker of the sign-in in flight; its events are delivered only while it is current.
        private volatile Thread current;

        @Override
        public void auth(String appId, String scope, String nonceStr, String timeStamp, String signature,
                         OAuthListener listener) {
            String content = "wxqrlogin?appid=" + appId + "&scope=" + scope + "&noncestr=" + nonceStr;
            String authCode = Integer.toHexString((appId + nonceStr + timeStamp + signature).hashCode());
            Thread worker = new Thread(() -> {
                Thread self = Thread.currentThread();
                try {
                    Thread.sleep(STEP_MILLIS);
                    byte[] png = qrPng(content);
                    deliver(self, () -> listener.onAuthGotQrcode(null, png));
                    Thread.sleep(STEP_MILLIS);
                    deliver(self, listener::onQrcodeScanned);
                    Thread.sleep(STEP_MILLIS);
                    deliver(self, () -> listener.onAuthFinish(OAuthErrCode.WechatAuth_Err_OK, authCode));
                } catch (Exception e) {
                    // detached
                }
            }, "wx-qr-oauth");
            current = worker;
            worker.start();
        }

        @Override
        public void detach() {
            Thread worker = current;
            current = null;
            if (worker != null) {
                worker.interrupt();
            }
        }

        private void deliver(Thread worker, Runnable event) {
            mainHandler.post(() -> {
                if (current == worker) {
                    event.run();
                }
            });
        }

        private static byte[] qrPng(String content) throws Exception {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = matrix.get(i % w, i / w) ? Color.BLACK : Color.WHITE;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        }
    }
}
