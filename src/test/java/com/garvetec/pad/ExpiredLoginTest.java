/*
 * Covers the expired-login path. The first test ends the session on the server, opens Home, and
 * expects the next request's code 9 reply to bring up login flagged isReLogin. It also expects the
 * stored token and id cleared and an expiry toast. The second calls HttpProvider.handleResponse
 * directly on five bodies, including non-JSON and one without a code. It counts the AppLoginEvent
 * posts received by a subscriber registered on the default EventBus for the test.
 */
package com.garvetec.pad;

import android.app.Activity;

import com.garvetec.pad.http.HttpProvider;
import com.garvetec.pad.ui.activity.LoginActivity;
import com.garvetec.pad.util.SPHelper;
import com.u2tzjtne.lib_base.event.AppLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import device.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A code 9 reply sends the user to Login with isReLogin, which clears the stored login. */
@RunWith(RobolectricTestRunner.class)
public class ExpiredLoginTest {
    private final Device device = new Device();

    @Test
    public void expiredTokenOpensReLoginAndClearsTheLogin() {
        Steps.login("13800040001");
        // Ends the session on the server only, so the app still holds a token the server now
        // rejects.
        Steps.post("/app/login/logout/" + SPHelper.getUserId(), "{}");
        Steps.home(device);
        // Gives Home's requests time to receive the code 9 reply and switch to login.
        device.idle(1500);
        Activity top = device.top();
        assertEquals(LoginActivity.class, top.getClass());
        assertTrue(top.getIntent().getBooleanExtra("isReLogin", false));
        assertEquals("", SPHelper.getToken());
        assertEquals(0, SPHelper.getUserId());
        assertEquals("登录已过期，请重新登录！", ShadowToast.getTextOfLatestToast());
    }

    /** Receives the login events HttpProvider posts. */
    public static class Events {
        /**
         * Collects events in arrival order; with the default thread mode they arrive on the thread
         * that posts them, here the test thread.
         */
        final List<AppLoginEvent> got = new ArrayList<>();

        @Subscribe
        public void on(AppLoginEvent event) {
            got.add(event);
        }
    }

    /** Only code 9 posts the event; every body is handed on unchanged. */
    @Test
    public void providerPostsOnlyOnCode9AndPassesBodiesThrough() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            HttpProvider provider = new HttpProvider();
            for (String body : new String[]{"{\"code\":0,\"result\":[]}", "{\"code\":1,\"desc\":\"x\"}",
                    "{\"desc\":\"no code\"}", "<html>502</html>", "{\"code\":9,\"desc\":\"登录已过期\"}"}) {
                // Each body comes back unchanged, whatever its code or format.
                assertEquals(body, provider.handleResponse(body));
            }
            // Only the last body has code 9, so exactly one event is expected.
            assertEquals(1, events.got.size());
            assertEquals("登录已过期，请重新登录！", events.got.get(0).msg);
        } finally {
            // Unregistering in finally stops this subscriber from receiving events in later tests,
            // even when an assertion fails.
            EventBus.getDefault().unregister(events);
        }
    }
}
