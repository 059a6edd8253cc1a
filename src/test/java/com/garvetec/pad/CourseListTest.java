/*
 * Checks the course list screen in a landscape 1280×800 configuration. The VIP button sends a
 * logged-out user to login. Tapping an episode opens the player with its position and topic id. A
 * stored study record makes the topic open straight in the player at its video and second. The
 * lock icons follow freeType and membership before and after payment. The last test round-trips a
 * CourseBean through a Parcel.
 */
package com.garvetec.pad;

import android.os.Parcel;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetec.pad.bean.CourseBean;
import com.garvetec.pad.bean.CourseVideoBean;
import com.garvetec.pad.ui.activity.CourseListActivity;
import com.garvetec.pad.ui.activity.HomeActivity;
import com.garvetec.pad.ui.activity.LoginActivity;
import com.garvetec.pad.ui.activity.PlayVideoActivity;
import com.garvetec.pad.ui.activity.VipActivity;
import com.garvetec.pad.util.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import device.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A topic's course list, its VIP button, a stored record's jump; locking by freeType and membership. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class CourseListTest {
    private final Device device = new Device();

    @Test
    public void topicListsItsVideosAndOpensThePlayer() {
        Steps.openTopic(device);
        assertTrue(device.texts().containsAll(List.of("认识颜色", "视频篇", "第1集", "第4集")));
        // With no login, the VIP button leads to the login screen; finishing it returns to the
        // list.
        device.view(R.id.iv_vip).performClick();
        device.idle(100);
        assertEquals(LoginActivity.class, device.top().getClass());
        device.top().finish();
        device.idle(100);
        device.tap("第2集");
        assertEquals(PlayVideoActivity.class, device.top().getClass());
        // 第2集 is the second item, so its zero-based position is 1; its topic id is 1.
        assertEquals(1, device.top().getIntent().getIntExtra("videoPos", -1));
        assertEquals(1, device.top().getIntent().getIntExtra("topicId", 0));
    }

    @Test
    public void storedRecordOpensThePlayerAtItsVideoAndSecond() {
        Steps.login("13800050001");
        // Stores a record for topic 1, video 12 at 7 seconds; opening the topic should then jump
        // straight to the player with those values.
        Steps.post("/app/padLastStudy/addStudyRecord", "{\"memId\":" + SPHelper.getUserId()
                + ",\"topicId\":1,\"videoId\":12,\"watchedSeconds\":7}");
        Steps.openTopic(device);
        assertEquals(PlayVideoActivity.class, device.top().getClass());
        assertEquals(12, device.top().getIntent().getIntExtra("videoId", 0));
        assertEquals(7, device.top().getIntent().getIntExtra("videoSeconds", 0));
        device.top().finish();
        device.idle(100);
        // Finishing the player returns to Home, not to the course list.
        assertEquals(HomeActivity.class, device.top().getClass());
    }

    /** 第3集 and 第4集 (freeType "1") are locked for a non-member, open once a paid order makes a member. */
    @Test
    public void lockFollowsFreeTypeAndMembership() {
        Steps.login("13800050002");
        Steps.openTopic(device);
        // One digit per item in list order: the first two are unlocked, the last two locked.
        assertEquals("0011", locks());
        device.tap("第3集");
        // A locked item only shows a toast and keeps the list on top.
        assertEquals("请开通会员后观看！", ShadowToast.getTextOfLatestToast());
        assertEquals(CourseListActivity.class, device.top().getClass());
        // After payment the VIP button opens the VIP page, and returning must refresh the list
        // until no item is locked, which until polls for.
        Steps.pay(1);
        device.view(R.id.iv_vip).performClick();
        device.idle(100);
        assertEquals(VipActivity.class, device.top().getClass());
        device.top().finish();
        device.idle(100);
        Steps.until(device, () -> locks().equals("0000"));
    }

    /** The list's status icons, 1 for a lock. */
    private String locks() {
        RecyclerView list = device.view(R.id.rv_list);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ImageView status = Steps.item(list, i).findViewById(R.id.iv_status);
            // Compares the drawable's source resource id, so any icon other than the green lock
            // counts as 0.
            s.append(shadowOf(status.getDrawable()).getCreatedFromResId() == R.drawable.ic_lock_green ? 1 : 0);
        }
        return s.toString();
    }

    /** A course handed on in a Parcel keeps its name, image and videos. */
    @Test
    public void courseSurvivesAParcel() {
        CourseBean course = new CourseBean();
        course.name = "认识颜色";
        course.imageUrl = "/img/topic.png";
        course.videoList.add(new CourseVideoBean());
        Parcel parcel = Parcel.obtain();
        course.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0);
        CourseBean back = CourseBean.CREATOR.createFromParcel(parcel);
        assertEquals(List.of("认识颜色", "/img/topic.png", 1), List.of(back.name, back.imageUrl, back.videoList.size()));
    }
}
