/*
 * Drives the account settings screen end to end with Robolectric, through the Device and Steps
 * helpers and against a server. The first test checks the user fields shown and reads the stored
 * token and id before logging out. It then uses that token to show that the server now answers
 * with code 9. The second deletes the account and expects a fresh login with the same number to
 * yield a different id. Both use a shared confirmation check that the app restarts at the splash
 * screen with the stored login cleared.
 */
package com.garvetec.pad;

import com.garvetec.pad.ui.activity.SplashActivity;
import com.garvetec.pad.util.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import device.Device;

import static com.garvetec.pad.Steps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Account settings show the user; logging out or deleting the account ends it on the server and restarts the app. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    private final Device device = new Device();

    @Test
    public void showsTheUserAndLogsOut() {
        Steps.logInToMine(device, "13800001201");
        device.tap("账号设置");
        until(device, () -> device.texts().contains("账户: 13800001201"));
        assertTrue(device.texts().containsAll(List.of("13800001201", "用户1201", "生日: ")));
        // Read before logout, because confirming clears the stored token and id.
        String token = SPHelper.getToken();
        int id = SPHelper.getUserId();
        device.tap("退出账号");
        confirmRestartsLoggedOut("确定要退出当前账号吗？");
        assertEquals(9, Steps.post("/app/login/logout/" + id, "", token).get("code").getAsInt());
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServer() {
        Steps.logInToMine(device, "13800001202");
        device.tap("账号设置");
        int id = SPHelper.getUserId();
        device.tap("编辑账号");
        device.tap("注销账户");
        confirmRestartsLoggedOut("确定要注销账户吗？");
        Steps.login("13800001202");
        assertNotEquals(id, SPHelper.getUserId());
    }

    /** The dialog asks this; 确定 restarts the app with the stored login cleared. */
    private void confirmRestartsLoggedOut(String question) {
        assertTrue(device.texts().contains(question));
        device.tap("确定");
        until(device, () -> device.top() instanceof SplashActivity);
        assertEquals("", SPHelper.getToken());
        assertEquals(0, SPHelper.getUserId());
    }
}
