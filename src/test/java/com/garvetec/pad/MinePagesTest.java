/*
 * Exercises pages reachable from the Mine screen of a logged-in user. About leads to the honour
 * page and to three agreement pages that load bundled HTML assets into a WebView. An agreement
 * page started directly without its title or url extra toasts and finishes. The feedback call
 * shows a placeholder toast, and the version page asks the test server and hands a newer version's
 * URL to the browser.
 */
package com.garvetec.pad;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.garvetec.pad.ui.activity.AboutActivity;
import com.garvetec.pad.ui.activity.AppVersionActivity;
import com.garvetec.pad.ui.activity.HonorActivity;
import com.garvetec.pad.ui.activity.ProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import device.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The About, Feedback and Version pages a signed-in user opens from Mine. */
@RunWith(RobolectricTestRunner.class)
public class MinePagesTest {
    private final Device device = new Device();

    /** Honour page and the three agreements, each its bundled asset under its title. */
    @Test
    public void aboutOpensHonourAndAgreements() throws Exception {
        Steps.logInToMine(device, "13800016001");
        device.tap("关于我们");
        assertEquals(AboutActivity.class, device.top().getClass());
        device.view(R.id.iv_honor).performClick();
        device.idle(100);
        assertTrue(device.top() instanceof HonorActivity && device.texts().contains("荣誉资质"));
        device.view(R.id.iv_back).performClick();
        device.idle(100);
        // Parallel arrays: the button id at index i pairs with the expected title and asset file
        // name in pages[i].
        int[] ids = {R.id.iv_privacy, R.id.iv_user, R.id.iv_story};
        String[][] pages = {{"隐私声明", "yinsi.html"}, {"用户声明", "fuwuxieyi.html"}, {"付费协议", "fufeixieyi.html"}};
        for (int i = 0; i < ids.length; i++) {
            device.view(ids[i]).performClick();
            device.idle(100);
            assertEquals(ProtocolActivity.class, device.top().getClass());
            assertEquals(pages[i][0], ((TextView) device.view(R.id.tv_title)).getText().toString());
            WebView web = device.view(R.id.web_view);
            // The shadow WebView records the last URL it was given, so the asset path is compared
            // without rendering.
            assertEquals("file:///android_asset/" + pages[i][1], shadowOf(web).getLastLoadedUrl());
            // Opening and closing the asset shows the file really is bundled, not only requested;
            // a missing asset throws and fails the test.
            Device.app().getAssets().open(pages[i][1]).close();
            device.view(R.id.iv_back).performClick();
            device.idle(100);
            assertEquals(AboutActivity.class, device.top().getClass());
        }
    }

    /** The agreement page without its url or title says so and closes. */
    @Test
    public void protocolWithoutUrlOrTitleCloses() {
        // One intent lacks the url extra and the other the title, so each missing parameter is
        // checked on its own.
        Intent[] intents = {
                new Intent(Device.app(), ProtocolActivity.class).putExtra("title", "隐私声明"),
                new Intent(Device.app(), ProtocolActivity.class).putExtra("url", "file:///android_asset/yinsi.html")};
        for (Intent intent : intents) {
            // Clearing toasts first keeps the second round from passing on the first round's
            // toast.
            ShadowToast.reset();
            device.start(intent);
            device.idle(100);
            assertEquals("请检查参数", ShadowToast.getTextOfLatestToast());
            // No activity remains on top once the page has closed itself.
            assertNull(device.top());
        }
    }

    /** 即刻来电 only says the feature is in development. */
    @Test
    public void feedbackCallIsInDevelopment() {
        Steps.logInToMine(device, "13800017001");
        device.tap("意见反馈");
        assertTrue(device.texts().contains("反馈与帮助"));
        device.tap("即刻来电");
        assertEquals("功能开发中...", ShadowToast.getTextOfLatestToast());
    }

    /** Shows the version name; the server's newer version opens its URL in the browser. */
    @Test
    public void versionChecksServerAndOpensBrowser() throws InterruptedException {
        Steps.logInToMine(device, "13800018001");
        device.tap("版本信息");
        assertEquals(AppVersionActivity.class, device.top().getClass());
        assertEquals("1.0.0", ((TextView) device.view(R.id.tv_app_version)).getText().toString());
        device.view(R.id.tv_check_update).performClick();
        Intent view = null;
        // The update check answers asynchronously, so the loop idles the main looper and looks for
        // a started activity up to 100 times, 50 ms apart, about 5 s in all.
        for (int i = 0; i < 100 && view == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            view = shadowOf(Device.app()).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The expected URL is the server's base URL followed by the upload path, so a relative
        // update page must be resolved against the server.
        assertEquals(Device.server().baseUrl() + "/upload/app/update.html", view.getDataString());
        assertEquals("检查到更新", ShadowToast.getTextOfLatestToast());
    }
}
