// Device stand-in: the launcher that starts the app under Robolectric (see the class comment).
package device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Device stand-in's power button: starts the app's stand-in server, taps the app's launcher icon
 * (App, then SplashActivity) on a landscape tablet, lets it run, and shows what the screen holds:
 * the visible texts and a PNG (target/screen.png). Run by the README's start command; not a test.
 * Optional: -Ddevice.taps="text1,field_id=typed text,text2" taps those texts and types into those
 * fields in turn, as a user would; -Ddevice.seconds=N lets each step run N seconds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DeviceLauncher {

    @Test
    public void run() throws Exception {
        Device device = new Device();
        System.out.println("[device] server at " + Device.server().baseUrl());
        device.launch();
        long seconds = Long.getLong("device.seconds", 2);
        device.idle(seconds * 1000);
        show(device);
        String taps = System.getProperty("device.taps", "");
        for (String text : taps.split(",")) {
            int eq = text.indexOf('=');
            if (eq > 0) {
                System.out.println("[device] type into " + text.substring(0, eq) + ": "
                        + (device.type(text.substring(0, eq), text.substring(eq + 1)) ? "done" : "not on screen"));
            } else if (!text.isEmpty()) {
                System.out.println("[device] tap " + text + ": " + (device.tap(text) ? "done" : "not on screen"));
                device.idle(seconds * 1000);
                show(device);
            }
        }
        device.screenshot(new File("target/screen.png"));
        System.out.println("[device] screen written to target/screen.png");
    }

    private static String lastToast;

    private static void show(Device device) {
        System.out.println("[device] screen: " + (device.top() == null ? "(app closed)" : device.top().getClass().getSimpleName()));
        for (String text : device.texts()) {
            System.out.println("    " + text.replace('\n', ' '));
        }
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("    (toast) " + toast);
        }
        lastToast = toast;
    }
}
