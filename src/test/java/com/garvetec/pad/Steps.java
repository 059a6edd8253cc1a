package com.garvetec.pad;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetec.pad.http.HttpUrls;
import com.garvetec.pad.ui.activity.HomeActivity;
import com.garvetec.pad.ui.activity.MineActivity;
import com.garvetec.pad.util.SPHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import device.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: reaching a screen as a user does, logging in, calls to the server, waiting. */
public class Steps {
    /** Launches a fresh install and agrees to the privacy terms, which opens Home. */
    static void home(Device device) {
        device.launch();
        device.idle(200);
        device.tap("同意");
    }

    /** From the app's start, taps Home's topic card 认识颜色 (topic 1: videos 11..14). */
    static void openTopic(Device device) {
        home(device);
        until(device, () -> device.tap("认识颜色"));
        device.idle(300);
    }

    /** From the app's start: Home's user card → Login, the SMS code from the server's log, 登录 → Home showing the user. */
    static void logIn(Device device, String phone) {
        home(device);
        until(device, () -> device.tap("请注册/登陆"));
        device.type("et_phone", phone);
        device.tap("获取验证码");
        until(device, () -> Device.server().smsCode(phone) != null);
        device.type("et_code", Device.server().smsCode(phone));
        device.tap("登录");
        until(device, () -> device.top() instanceof HomeActivity && device.texts().contains("用户" + phone.substring(7)));
    }

    /** Logs in through the app, then opens Mine from Home's user card, once it shows the user. */
    static void logInToMine(Device device, String phone) {
        logIn(device, phone);
        device.view(R.id.card_user).performClick();
        until(device, () -> device.top() instanceof MineActivity && device.texts().contains("用户" + phone.substring(7)));
    }

    /** Idles until the condition holds, at most 10 s; the condition is asked once per round. */
    static void until(Device device, BooleanSupplier condition) {
        boolean met;
        for (int i = 0; !(met = condition.getAsBoolean()) && i < 200; i++) {
            device.idle(50);
        }
        assertTrue(met);
    }

    /** Runs the main looper for exactly ms of device time. */
    static void clock(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The item view at this position of a laid-out list. */
    static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logs this phone in at the server and stores token and id as the login screen does. */
    static void login(String phone) {
        post("/app/aliyun/sendSms", "{\"phoneNo\":\"" + phone + "\"}");
        JsonObject r = post("/app/login/doLoginByPhone", "{\"phoneNo\":\"" + phone + "\",\"verifyCode\":\""
                + Device.server().smsCode(phone) + "\"}").getAsJsonObject("result");
        SPHelper.setToken(r.get("token").getAsString());
        SPHelper.setUserId(r.getAsJsonObject("memInfo").get("id").getAsInt());
    }

    /** Orders the product for the logged-in user and has the server mark the order paid. */
    static void pay(int productId) {
        JsonObject order = post("/app/wxpay/unifiedOrder", "{\"memId\":" + SPHelper.getUserId() + ",\"productId\":" + productId
                + ",\"deviceInfo\":\"pad\"}");
        assertEquals(0, order.get("code").getAsInt());
        Device.server().markOrderPaid(order.getAsJsonObject("result").get("orderNo").getAsString());
    }

    /** POSTs JSON to the stand-in server with the stored token; its reply. */
    static JsonObject post(String path, String json) {
        return post(path, json, SPHelper.getToken());
    }

    /** POSTs JSON to the stand-in server with this token; its reply. */
    static JsonObject post(String path, String json, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Device.server().baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", token);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs steps while the URL in this HttpUrls field is answered by reply (each POST's body in, the reply out). */
    static void answering(String urlField, UnaryOperator<String> reply, Runnable steps) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = reply.apply(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        Field field = HttpUrls.class.getField(urlField);
        Object url = field.get(null);
        field.set(null, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            steps.run();
        } finally {
            field.set(null, url);
            server.stop(0);
        }
    }

    /** The text of the QR code in this image. */
    public static String qrText(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
