/*
 * Drives login end to end on a simulated device. A short phone number is refused by toast. A valid
 * number disables the code button behind a seconds countdown, and advancing the clock 60 s
 * re-enables it. A wrong code keeps the user on the login screen, while the server's real code
 * stores a token and user id and opens Home.
 */
package com.garvetec.pad;

import android.widget.TextView;

import com.garvetec.pad.ui.activity.HomeActivity;
import com.garvetec.pad.ui.activity.LoginActivity;
import com.garvetec.pad.util.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import device.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** SMS code with the 11-digit check and 60 s countdown, then login with phone and code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Device device = new Device();

    @Test
    public void codeThenLoginStoresTheLoginAndOpensHome() {
        String phone = "13800030001";
        Steps.home(device);
        device.idle(1000);
        assertTrue(device.tap("请注册/登陆"));
        assertEquals(LoginActivity.class, device.top().getClass());

        // Dropping the first digit leaves ten digits, which fails the 11-digit check.
        device.type("et_phone", phone.substring(1));
        device.tap("获取验证码");
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        device.type("et_phone", phone);
        device.tap("获取验证码");
        device.idle(500);
        TextView button = device.view(R.id.tv_get_code);
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().matches("\\d+s"));
        // Advancing a full minute lets the countdown finish and restore the button's label and
        // enabled state.
        Steps.clock(60000);
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());

        String code = Device.server().smsCode(phone);
        // Picks a wrong code that is certain to differ from the server's real one.
        device.type("et_code", code.equals("000000") ? "111111" : "000000");
        device.tap("登录");
        device.idle(500);
        assertEquals("登录失败，请重试！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, device.top().getClass());
        device.type("et_code", code);
        device.tap("登录");
        device.idle(1000);
        assertEquals(HomeActivity.class, device.top().getClass());
        // A successful login leaves a non-empty token and a positive user id in preferences.
        assertFalse(SPHelper.getToken().isEmpty());
        assertTrue(SPHelper.getUserId() > 0);
        assertTrue(device.texts().contains("用户0001"));
    }
}
