/*
 * Exercises the plug-in module's QR image generation and its WeChat QR sign-in under a plain
 * Application, capturing every callback in a Recorder. Generated images come back as PNG data
 * URLs; png decodes them and the shared QR reader checks their size and content. Sign-in events
 * arrive on the main looper, so waitFor pumps it against a real-time deadline. The tests check the
 * event order 0, 1, 2 and keep-alive delivery, that a newer auth or stopAuth silences earlier
 * ones, and the finish-code-to-message table through the module's anonymous listener.
 */
package com.seldatia.weixin;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.garvetec.pad.Steps;
import com.seldatia.weixin.model.QRCodeParam;
import com.seldatia.weixin.model.WeiXinAuthParam;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The uni-app plug-in's QR code and WeChat QR sign-in, with a plain host app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeiXinPluginTest {
    /**
     * JUnit builds a fresh test object per test method, so each test gets its own module; the
     * repeated-auth test relies on its three auths sharing this one.
     */
    private final SeldatiaWeiXinModule module = new SeldatiaWeiXinModule();

    /** Records what the module hands to the page; keepAlive replies are marked "+". */
    private static class Recorder implements UniJSCallback {
        /**
         * Payloads in arrival order; how holds each one's delivery kind at the same index.
         */
        final List<JSONObject> got = new ArrayList<>();
        final List<String> how = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            got.add((JSONObject) data);
            how.add("once");
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            got.add((JSONObject) data);
            how.add("+");
        }

        /**
         * Collects every payload's code field so a whole sequence such as 0, 1, 2 compares as one
         * list.
         */
        List<Integer> codes() {
            List<Integer> codes = new ArrayList<>();
            got.forEach(j -> codes.add(j.getInteger("code")));
            return codes;
        }
    }

    /** Content, Chinese included, at width×height as a PNG data URL; empty content or bad sizes give code 1 only. */
    @Test
    public void genQRCode() throws Exception {
        Recorder r = new Recorder();
        // The content mixes Chinese, punctuation and spaces to test the text round trip, and the
        // unequal width and height show both sizes are honoured.
        module.genQRCode(qr("课堂-扫码 2026/12/17 #7", 240, 180), r);
        assertEquals(List.of(0), r.codes());
        assertEquals("once", r.how.get(0));
        Bitmap png = png(r.got.get(0).getString("result"));
        assertEquals(240, png.getWidth());
        assertEquals(180, png.getHeight());
        assertEquals("课堂-扫码 2026/12/17 #7", Steps.qrText(png));
        // Empty content, null content, zero width and negative height must each give exactly one
        // code-1 reply with no result key.
        QRCodeParam[] bad = {qr("", 240, 240), qr(null, 240, 240), qr("x", 0, 240), qr("x", 240, -1)};
        for (QRCodeParam param : bad) {
            Recorder b = new Recorder();
            module.genQRCode(param, b);
            assertEquals(List.of(1), b.codes());
            assertEquals("genQRCode error", b.got.get(0).getString("msg"));
            assertFalse(b.got.get(0).containsKey("result"));
        }
    }

    /** With the host's hooks run, auth sends QR (0), scanned (1), finished (2), kept alive. */
    @Test
    public void authSendsQrScannedFinished() throws Exception {
        // Both host hooks run before auth, as the host app's startup would call them.
        SeldatiaWeiXinAppProxy proxy = new SeldatiaWeiXinAppProxy();
        proxy.onCreate(RuntimeEnvironment.getApplication());
        proxy.onSubProcessCreate(RuntimeEnvironment.getApplication());
        Recorder r = new Recorder();
        module.auth(auth(), r);
        waitFor(r, 3, 5000);
        assertEquals(List.of(0, 1, 2), r.codes());
        assertEquals(List.of("+", "+", "+"), r.how);
        // The first event's result carries the QR image, whose decoded text must contain the appId
        // passed in auth().
        String qr = Steps.qrText(png(r.got.get(0).getJSONObject("result").getString("imgBase64Str")));
        assertTrue(qr, qr.contains("wx0123456789abcdef"));
        JSONObject finished = r.got.get(2).getJSONObject("result");
        assertEquals(0, (int) finished.getInteger("errCode"));
        assertEquals("授权成功", finished.getString("errMsg"));
        assertNotNull(finished.getString("authCode"));
    }

    /** A second auth silences the first; stopAuth after the QR image ends the sign-in. */
    @Test
    public void repeatedAuthAndStopAuth() throws Exception {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // The second auth starts before the first has delivered anything, so the first recorder
        // must stay empty.
        module.auth(auth(), first);
        module.auth(auth(), second);
        waitFor(second, 3, 5000);
        assertEquals(List.of(0, 1, 2), second.codes());
        assertTrue(first.got.isEmpty());
        Recorder stopped = new Recorder();
        module.auth(auth(), stopped);
        // Waits for the QR event, stops, then waits up to 1.5 s more; if only code 0 was recorded,
        // no scanned or finished event followed the stop.
        waitFor(stopped, 1, 5000);
        module.stopAuth();
        waitFor(stopped, 3, 1500);
        assertEquals(List.of(0), stopped.codes());
    }

    /** Each finish code given to auth's listener (the module's class $1) maps to its message. */
    @Test
    public void finishCodesMapToMessages() throws Exception {
        // The listener is the module's first anonymous class, whose constructor takes the
        // enclosing module and the callback; building it reflectively lets each finish code be fed
        // in directly.
        Constructor<?> c = Class.forName(SeldatiaWeiXinModule.class.getName() + "$1").getDeclaredConstructors()[0];
        c.setAccessible(true);
        Recorder r = new Recorder();
        OAuthListener listener = (OAuthListener) c.newInstance(module, r);
        // Indexed by the negated code: 0 maps to the first message, -1 to the second, and so on
        // down to -6 for the seventh.
        String[] msgs = {"授权成功", "发生异常", "网络异常", "解析异常", "取消授权", "授权超时", "授权终止"};
        for (OAuthErrCode code : OAuthErrCode.values()) {
            listener.onAuthFinish(code, "c");
            // The latest recorded payload is the one this onAuthFinish call produced.
            JSONObject result = r.got.get(r.got.size() - 1).getJSONObject("result");
            assertEquals(code.getCode(), (int) result.getInteger("errCode"));
            assertEquals(msgs[-code.getCode()], result.getString("errMsg"));
        }
    }

    private static QRCodeParam qr(String content, int width, int height) {
        QRCodeParam p = new QRCodeParam();
        p.content = content;
        p.width = width;
        p.height = height;
        return p;
    }

    private static WeiXinAuthParam auth() {
        WeiXinAuthParam p = new WeiXinAuthParam();
        // This appId is what the QR text check in the auth test looks for.
        p.appId = "wx0123456789abcdef";
        p.scope = "snsapi_login";
        p.nonceStr = "n0nce42";
        p.timeStamp = "1700000000";
        p.signature = "0a1b2c3d4e5f";
        return p;
    }

    /** Runs the main looper, where sign-in events arrive, until n events came or ms passed. */
    private static void waitFor(Recorder r, int n, long ms) throws InterruptedException {
        // The deadline is in real time, and each round runs the queued main-looper work, then
        // sleeps 20 ms. On timeout the method simply returns, leaving the callers' assertions to
        // report the shortfall.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end && r.got.size() < n; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Bitmap png(String dataUrl) {
        // Requires the PNG data URL prefix, then base64-decodes everything after the first comma
        // into a bitmap.
        assertTrue(dataUrl.startsWith("data:image/png;base64,"));
        byte[] bytes = Base64.decode(dataUrl.substring(dataUrl.indexOf(',') + 1), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
