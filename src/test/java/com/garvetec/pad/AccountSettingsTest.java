package com.garvetec.pad;

import android.content.Intent;

import com.garvetec.pad.ui.activity.HomeActivity;
import com.garvetec.pad.ui.activity.MineActivity;
import com.garvetec.pad.ui.activity.SplashActivity;
import com.garvetec.pad.util.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import device.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J12: account settings show the user; logging out or deleting the account ends it on the server and restarts the app. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    private final Device device = new Device();

    /** Idles until the condition holds (at most 10 s). */
    static void until(Device device, BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            device.idle(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** From a fresh install: agree, log in with the phone as a user does, and open Mine. */
    static void logInToMine(Device device, String phone) {
        device.launch();
        device.idle(200);
        device.tap("同意");
        device.tap("请注册/登陆");
        device.type("et_phone", phone);
        device.tap("获取验证码");
        until(device, () -> Device.server().smsCode(phone) != null);
        device.type("et_code", Device.server().smsCode(phone));
        device.tap("登录");
        until(device, () -> device.top() instanceof HomeActivity && device.texts().contains("用户" + phone.substring(7)));
        device.view(R.id.card_user).performClick();
        until(device, () -> device.top() instanceof MineActivity);
    }

    /** POSTs a JSON body to the server with a token; returns the reply. */
    static String post(String path, String token, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(Device.server().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void showsTheUserAndLogsOut() throws IOException {
        logInToMine(device, "13800001201");
        device.tap("账号设置");
        until(device, () -> device.texts().contains("账户: 13800001201"));
        assertTrue(device.texts().containsAll(List.of("13800001201", "用户1201", "生日: ")));
        String token = SPHelper.getToken();
        int id = SPHelper.getUserId();
        device.tap("退出账号");
        assertTrue(device.texts().contains("确定要退出当前账号吗？"));
        device.tap("确定");
        until(device, () -> device.top() instanceof SplashActivity);
        assertEquals("", SPHelper.getToken());
        assertEquals(0, SPHelper.getUserId());
        assertTrue(post("/app/login/logout/" + id, token, "").contains("\"code\":9"));
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServer() throws IOException {
        logInToMine(device, "13800001202");
        device.tap("账号设置");
        int id = SPHelper.getUserId();
        device.tap("编辑账号");
        device.tap("注销账户");
        assertTrue(device.texts().contains("确定要注销账户吗？"));
        device.tap("确定");
        until(device, () -> device.top() instanceof SplashActivity);
        assertEquals("", SPHelper.getToken());
        assertEquals(0, SPHelper.getUserId());
        String phone = "{\"phoneNo\":\"13800001202\"";
        post("/app/aliyun/sendSms", "", phone + "}");
        String login = post("/app/login/doLoginByPhone", "", phone + ",\"verifyCode\":\"" + Device.server().smsCode("13800001202") + "\"}");
        assertFalse(login.contains("\"id\":" + id));
    }
}
