/*
 * Drives the WeiXin module the way a uni-app host would, under Robolectric, and prints every
 * payload its callback gets. run makes two genQRCode calls, then two auth calls, and ends the
 * second one with stopAuth. Each payload goes through print, which records its code in events and
 * decodes any QR image it carries. waitFor reads that same events list while idling the main
 * looper, so the order of the clear, waitFor and stopAuth calls decides what each phase waits for.
 */
package example;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.seldatia.weixin.SeldatiaWeiXinModule;
import com.seldatia.weixin.model.QRCodeParam;
import com.seldatia.weixin.model.WeiXinAuthParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

/**
 * Example of the plug-in doing the uni-app host's part: calls genQRCode, auth and stopAuth and prints
 * each JSON the callback gets (QR images decoded). Under Robolectric: mvn test -Dtest=WeiXinPluginExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeiXinPluginExample {

    /**
     * Codes of every callback payload in arrival order. waitFor polls this list, and run clears it
     * before the second auth so the first run's codes can't end that wait early.
     */
    private final List<Integer> events = new ArrayList<>();

    /**
     * Both callback paths cast data to JSONObject, so a payload of any other type throws
     * ClassCastException inside the module's call.
     */
    private final UniJSCallback callback = new UniJSCallback() {
        @Override
        public void invoke(Object data) {
            print("invoke", (JSONObject) data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            print("invokeAndKeepAlive", (JSONObject) data);
        }
    };

    @Test
    public void run() throws Exception {
        SeldatiaWeiXinModule module = new SeldatiaWeiXinModule();

        System.out.println("== genQRCode, good input");
        // A 240 by 240 image of this content should come back as a base64 image that print decodes
        // back to the same text.
        module.genQRCode(qrParam("https://example.com/pay?order=42", 240, 240), callback);
        System.out.println("== genQRCode, bad input (empty content)");
        module.genQRCode(qrParam("", 240, 240), callback);

        WeiXinAuthParam auth = new WeiXinAuthParam();
        auth.appId = "wx0123456789abcdef";
        auth.scope = "snsapi_login";
        auth.nonceStr = "n0nce42";
        auth.timeStamp = "1700000000";
        auth.signature = "0a1b2c3d4e5f";
        System.out.println("== auth");
        module.auth(auth, callback);
        // Returns when an event with code 2 arrives or after 5000 ms, whichever comes first; a
        // timeout does not fail the test.
        waitFor(2, 5000);
        System.out.println("== auth again, stopAuth once the QR code is shown");
        events.clear();
        module.auth(auth, callback);
        // Waits for code 0, which the heading above ties to the QR code being shown, so that
        // stopAuth lands in the middle of the sign-in flow.
        waitFor(0, 5000);
        module.stopAuth();
        // Count taken before the grace wait. The difference printed below is how many callbacks
        // still came after stopAuth; for example 3 before and 3 after prints 0.
        int shown = events.size();
        // The finish event (2) must not come any more.
        waitFor(2, 2000);
        System.out.println("== events after stopAuth: " + (events.size() - shown));
    }

    private static QRCodeParam qrParam(String content, int width, int height) {
        QRCodeParam param = new QRCodeParam();
        param.content = content;
        param.width = width;
        param.height = height;
        return param;
    }

    /**
     * Idles the main looper, where the sign-in events arrive, until the event code comes or time
     * is up.
     */
    private void waitFor(int code, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (!events.contains(code) && System.currentTimeMillis() < deadline) {
            // Robolectric holds main-looper posts until the looper is idled, so without this the
            // sign-in events would never be delivered. The 20 ms sleep gives background work time
            // to post more.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void print(String how, JSONObject json) {
        // Recorded first, so waitFor sees the code even if a later step here throws.
        events.add(json.getInteger("code"));
        // The base64 image is cut short in the print; the decoded QR shows what it holds.
        String text = json.toJSONString();
        // Keeps the "base64," prefix and the next 32 characters and swaps the rest for "...", so a
        // 5000-character image prints as 32 characters plus "...".
        System.out.println(how + ": " + text.replaceAll("(base64,[A-Za-z0-9+/]{32})[A-Za-z0-9+/=]+", "$1..."));
        Object result = json.get("result");
        // result may be an object holding imgBase64Str or a plain string; a null result or a
        // missing key skips decoding.
        String dataUrl = result instanceof JSONObject
                ? ((JSONObject) result).getString("imgBase64Str") : (String) result;
        if (dataUrl != null) {
            System.out.println("  QR decodes to: " + decodeQr(dataUrl));
        }
    }

    private static String decodeQr(String dataUrl) {
        // Everything after the first comma is the base64 body. With no comma, indexOf gives -1, so
        // the whole string is decoded.
        byte[] png = Base64.decode(dataUrl.substring(dataUrl.indexOf(',') + 1), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Pixels come out row-major with stride w, which is the layout RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            RGBLuminanceSource source = new RGBLuminanceSource(w, h, pixels);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            return "not decodable (" + e + ")";
        }
    }
}
