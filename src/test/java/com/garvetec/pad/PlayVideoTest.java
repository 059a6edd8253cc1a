/*
 * Plays topic videos in a landscape player and checks its timed behaviour with the simulated
 * clock. Full screen comes up between 4.8 and 5.2 s after the last touch, and when a video ends
 * the next one plays. A locked video toasts instead of playing, and leaving or switching stores
 * the watched seconds on the server. A running time limit brings up the parent check over the
 * player and pauses it.
 */
package com.garvetec.pad;

import android.app.Activity;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetec.pad.service.TimeLimitService;
import com.garvetec.pad.ui.activity.CourseListActivity;
import com.garvetec.pad.util.SPHelper;
import com.google.gson.JsonObject;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import device.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The player: next video on end, full screen when untouched, locks, the watched second saved on pause. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class PlayVideoTest {
    private final Device device = new Device();

    /** 第1集 (QA button) then 第2集 (none) play; 5 s untouched: full screen, back leaves it; locked 第3集 toasts. */
    @Test
    public void playsOnUntilTheLockedVideo() {
        Steps.openTopic(device);
        device.tap("第1集");
        Activity player = device.top();
        NiceVideoPlayer video = device.view(R.id.video_view);
        Steps.until(device, () -> video.isPlaying() && device.view(R.id.iv_qa) != null);
        // A synthetic touch release counts as user activity, so the idle wait toward full screen
        // starts from here.
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // At 4.8 s after the touch the player is still windowed and playing.
        Steps.clock(4800);
        assertTrue(video.isPlaying());
        assertFalse(video.isFullScreen());
        // By 5.2 s it has gone full screen.
        Steps.clock(400);
        assertTrue(video.isFullScreen());
        // Back first leaves full screen and does not close the player.
        player.onBackPressed();
        assertFalse(video.isFullScreen());
        assertFalse(player.isFinishing());
        RecyclerView list = device.view(R.id.rv_list);
        // The second row's border marks 第2集 as now playing, and that video has no quiz button.
        Steps.until(device, () -> device.view(R.id.iv_qa) == null
                && Steps.item(list, 1).findViewById(R.id.tv_border).isShown());
        // Another 1.5 s lets 第2集 end; the following locked video is refused with a toast instead
        // of playing.
        Steps.clock(1500);
        assertEquals("请开通会员后观看噢！", ShadowToast.getTextOfLatestToast());
    }

    /** Paused at 2.5 s and left: the server holds video 11 at second 2. */
    @Test
    public void leavingSavesTheWatchedSecond() {
        Steps.login("13800060001");
        Steps.openTopic(device);
        device.tap("第1集");
        NiceVideoPlayer video = device.view(R.id.video_view);
        Steps.until(device, video::isPlaying);
        // 2.5 s of playback is stored below as 2 watched seconds.
        Steps.clock(2500);
        device.view(R.id.restart_or_pause).performClick();
        assertTrue(video.isPaused());
        device.top().onBackPressed();
        device.idle(100);
        assertEquals(CourseListActivity.class, device.top().getClass());
        String query = "{\"memId\":" + SPHelper.getUserId() + ",\"topicId\":1}";
        // The record is saved asynchronously, so the query repeats until its result is an object.
        Steps.until(device, () -> Steps.post("/app/padLastStudy/getStudyRecord", query).get("result").isJsonObject());
        JsonObject record = Steps.post("/app/padLastStudy/getStudyRecord", query).getAsJsonObject("result");
        assertEquals(11, record.get("videoId").getAsInt());
        assertEquals(2, record.get("watchedSeconds").getAsInt());
    }

    /** Back from the quiz, the video plays on from its second; a video switched to and left at once is saved at 0 s. */
    @Test
    public void backFromTheQuizPlaysOnAndANewVideoStartsAtZero() {
        Steps.login("13800060002");
        Steps.openTopic(device);
        device.tap("第1集");
        NiceVideoPlayer video = device.view(R.id.video_view);
        Steps.until(device, () -> video.isPlaying() && device.view(R.id.iv_qa) != null);
        Steps.clock(2500);
        device.view(R.id.iv_qa).performClick();
        device.idle(100);
        device.view(R.id.iv_side).performClick();
        Steps.until(device, video::isPlaying);
        // At least 2000 ms shows playback resumed near the 2.5 s mark rather than from the start.
        assertTrue(video.getCurrentPosition() >= 2000);
        device.tap("第2集");
        // Leaving right after switching saves the new video, id 12, with 0 watched seconds.
        device.top().onBackPressed();
        String query = "{\"memId\":" + SPHelper.getUserId() + ",\"topicId\":1}";
        Steps.until(device, () -> Steps.post("/app/padLastStudy/getStudyRecord", query).getAsJsonObject("result").get("videoId").getAsInt() == 12);
        assertEquals(0, Steps.post("/app/padLastStudy/getStudyRecord", query).getAsJsonObject("result").get("watchedSeconds").getAsInt());
    }

    /** Over the player: when the limit runs out, the parent check comes up and pauses the video. */
    @Test
    public void parentCheckPausesTheVideo() {
        SPHelper.setAppMusic(false);
        // Every media source reports an hour-long duration with 10 ms preparation, so the video is
        // still playing when the limit runs out.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 10));
        Steps.openTopic(device);
        device.tap("第1集");
        NiceVideoPlayer video = device.view(R.id.video_view);
        Steps.until(device, video::isPlaying);
        // Sets time limit 1 and starts the service; the 31 minutes advanced below let it run out.
        SPHelper.setTimeLimit(1);
        TimeLimitService.start(Device.app());
        device.idle(50);
        // 31 * 60_000L is 1,860,000 ms; the long literal keeps the product in long arithmetic.
        Steps.clock(31 * 60_000L);
        device.idle(50);
        // tv_option_0 is part of the parent check shown over the player.
        assertTrue(device.view(R.id.tv_option_0).isShown());
        assertTrue(video.isPaused());
    }
}
