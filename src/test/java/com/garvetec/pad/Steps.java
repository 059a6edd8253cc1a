package com.garvetec.pad;

import android.os.Looper;

import com.garvetec.pad.util.SPHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import device.Device;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the course, player and quiz tests. */
class Steps {
    /** Launches the app, agrees, and taps Home's topic card 认识颜色 (topic 1: videos 11..14). */
    static void openTopic(Device device) {
        device.launch();
        device.idle(200);
        device.tap("同意");
        until(device, () -> device.tap("认识颜色"));
        device.idle(300);
    }

    /** Idles until the condition holds, at most 5 s. */
    static void until(Device device, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        boolean met;
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            device.idle(50);
        }
        assertTrue(met);
    }

    /** Runs the main looper for exactly ms of device time. */
    static void clock(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Logs this phone in at the server and stores token and id as the login screen does. */
    static void login(String phone) {
        post("/app/aliyun/sendSms", "{\"phoneNo\":\"" + phone + "\"}");
        JsonObject r = post("/app/login/doLoginByPhone", "{\"phoneNo\":\"" + phone + "\",\"verifyCode\":\""
                + Device.server().smsCode(phone) + "\"}").getAsJsonObject("result");
        SPHelper.setToken(r.get("token").getAsString());
        SPHelper.setUserId(r.getAsJsonObject("memInfo").get("id").getAsInt());
    }

    /** POSTs JSON to the stand-in server with the stored token; its reply. */
    static JsonObject post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Device.server().baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", SPHelper.getToken());
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
