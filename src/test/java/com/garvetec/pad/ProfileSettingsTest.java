/*
 * Edits a signed-in user's profile from account settings. The page first shows the server's
 * current name, then takes a new nickname, the 女 option and a birthday picked in a date dialog. On
 * submit it returns to account settings with the new values. A final server read of the member
 * proves the values were stored, not only displayed.
 */
package com.garvetec.pad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.garvetec.pad.ui.activity.AccountSettingsActivity;
import com.garvetec.pad.ui.activity.ProfileSettingsActivity;
import com.garvetec.pad.util.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import device.Device;

import static com.garvetec.pad.Steps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The profile page loads the user, edits nickname, sex and birthday, and submits them to the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {
    private final Device device = new Device();

    @Test
    public void editsAndSubmitsTheProfile() {
        Steps.logInToMine(device, "13800001301");
        device.tap("账号设置");
        device.tap("个人资料");
        until(device, () -> device.texts().contains("用户1301"));
        device.type("et_nickname", "小明");
        device.tap("女");
        device.view(R.id.tv_birthday).performClick();
        device.idle(100);
        // The date dialog is the newest window, so the last entry of the window list is searched
        // for its DatePicker.
        DatePicker picker = find(device.windows().get(device.windows().size() - 1));
        // DatePicker months count from 0, so month 4 is May, shown as 2018-05-20.
        picker.updateDate(2018, 4, 20);
        device.tap("确定");
        assertEquals("2018-05-20", device.<android.widget.TextView>view(R.id.tv_birthday).getText().toString());
        device.tap("提交");
        // The return to account settings comes after the server replies, so it is awaited.
        until(device, () -> device.top() instanceof AccountSettingsActivity && device.texts().contains("小明"));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertTrue(device.texts().contains("生日: 2018-05-20"));
        String vo = Steps.post("/app/caMembership/getVO", "{\"id\":" + SPHelper.getUserId() + "}").toString();
        // Choosing 女 is stored as sex "2".
        assertTrue(vo, vo.contains("\"nickname\":\"小明\"") && vo.contains("\"birthday\":\"2018-05-20\"") && vo.contains("\"sex\":\"2\""));
    }

    /**
     * Depth-first search returning the first DatePicker in the view tree, or null if there is
     * none.
     */
    private static DatePicker find(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        // For a view that is not a ViewGroup the loop condition fails at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
