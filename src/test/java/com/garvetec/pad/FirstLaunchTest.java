/*
 * Checks first and later launches. Without stored consent the privacy dialog appears: agreeing
 * stores consent and opens Home, and refusing leaves no activity. Three locale variants check
 * which words of the privacy text carry the clickable link. They also check that tapping it opens
 * the protocol page with the bundled privacy file. With consent stored, the splash screen shows
 * first and Home follows with the music service running.
 */
package com.garvetec.pad;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.garvetec.pad.service.MusicService;
import com.garvetec.pad.ui.activity.HomeActivity;
import com.garvetec.pad.ui.activity.ProtocolActivity;
import com.garvetec.pad.ui.activity.SplashActivity;
import com.garvetec.pad.util.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import device.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** First launch asks for privacy consent; later launches play the splash video, then Home. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {
    private final Device device = new Device();

    @Test
    public void agreeingIsStoredAndOpensHome() {
        device.launch();
        device.idle(200);
        assertTrue(device.texts().contains("隐私声明"));
        assertTrue(device.tap("同意"));
        assertTrue(SPHelper.getIsAgreePrivacy());
        assertEquals(HomeActivity.class, device.top().getClass());
    }

    @Test
    public void rejectingClosesTheApp() {
        device.launch();
        device.idle(200);
        device.tap("不同意");
        // Refusing finishes the app's activities, so Device reports no top one.
        assertNull(device.top());
    }

    /** Outside CN the default (translated) text gets the link at [67,80). */
    @Test
    @Config(qualifiers = "fr-rFR")
    public void privacyLinkOpensThePrivacyPage() {
        assertEquals("Privacy Terms", privacyLink());
        assertEquals(ProtocolActivity.class, device.top().getClass());
        // The bundled asset page is passed as the url extra.
        assertEquals("file:///android_asset/yinsi.html", device.top().getIntent().getStringExtra("url"));
    }

    /** In CN the Chinese text gets the link at [28,32). */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void privacyLinkInChina() {
        assertEquals("隐私声明", privacyLink());
        assertEquals(ProtocolActivity.class, device.top().getClass());
    }

    /** Chinese text outside CN (Singapore) also gets the link at [28,32). */
    @Test
    @Config(qualifiers = "zh-rSG")
    public void privacyLinkInChineseOutsideChina() {
        assertEquals("隐私声明", privacyLink());
    }

    /** Launches, returns the linked words of the privacy text and taps them. */
    private String privacyLink() {
        device.launch();
        device.idle(200);
        TextView content = device.view(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Only the first span is read and clicked; the text must carry at least one.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Span start and end give the linked words; for example, [28,32) in the Chinese text
        // selects four characters.
        String linked = text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString();
        // Calls the span's handler directly rather than sending a touch, then idles so the new
        // activity starts.
        links[0].onClick(content);
        device.idle(100);
        return linked;
    }

    @Test
    public void laterLaunchPlaysTheVideoThenHomeWithMusic() {
        // Consent stored beforehand skips the dialog and goes straight to the splash.
        SPHelper.setIsAgreePrivacy(true);
        device.launch();
        device.idle(200);
        assertEquals(SplashActivity.class, device.top().getClass());
        // Waits past the splash video before expecting Home.
        device.idle(3500);
        assertEquals(HomeActivity.class, device.top().getClass());
        assertNotNull(device.service(MusicService.class));
    }
}
