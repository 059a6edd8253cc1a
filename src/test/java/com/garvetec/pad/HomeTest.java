/*
 * Exercises Home against the server. One test studies two topics, then checks the user name and
 * tabs and the history list, newest first. It also checks that the icon strip scrolls the pages
 * and moves the selected mark, and that the VIP and user card entries open their screens. Another
 * stubs the GET_TAB reply to return one tab, then none, while the fourth tab is selected. It
 * expects Home to stay open with the single tab selected and a failure toast for the empty list.
 * The third drives HomeActivityPresenter directly and checks that the first tab becomes the study
 * history only while logged in.
 */
package com.garvetec.pad;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetec.pad.bean.HomeTabBean;
import com.garvetec.pad.bean.UserInfoBean;
import com.garvetec.pad.contract.HomeActivityInterface;
import com.garvetec.pad.http.HttpUrls;
import com.garvetec.pad.presenter.HomeActivityPresenter;
import com.garvetec.pad.ui.activity.HomeActivity;
import com.garvetec.pad.ui.activity.MineActivity;
import com.garvetec.pad.ui.activity.VipActivity;
import com.garvetec.pad.util.SPHelper;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import device.Device;

import static com.garvetec.pad.Steps.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Home's tabs, study history, icon strip and entries; the history replacing the first tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Device device = new Device();

    /** Records that the logged-in user studied these topics, in this order. */
    private static void study(int... topicIds) {
        // Each topic t gets video t*10+1 at 2 seconds: topic 2 gives video 21, topic 5 video 51.
        for (int t : topicIds) {
            Steps.post("/app/padLastStudy/addStudyRecord", "{\"memId\":" + SPHelper.getUserId() + ",\"topicId\":" + t
                    + ",\"videoId\":" + (t * 10 + 1) + ",\"watchedSeconds\":2}");
        }
    }

    @Test
    public void loggedInHomeShowsHistoryIconsAndEntries() {
        Steps.login("13800020001");
        study(2, 5);
        Steps.home(device);
        device.idle(1500);
        assertTrue(device.texts().containsAll(List.of("用户0001", "最近学习", "视频篇")));
        assertEquals(4, ((RecyclerView) device.view(R.id.rv_tab_text_list)).getAdapter().getItemCount());
        RecyclerView pages = device.view(R.id.rv_home_page);
        RecyclerView recent = item(pages, 0).findViewById(R.id.rv_list);
        // Topic 5 was studied last, so 春节 comes first and 数字王国, topic 2, second.
        assertEquals("春节", ((TextView) item(recent, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("数字王国", ((TextView) item(recent, 1).findViewById(R.id.tv_name)).getText().toString());

        RecyclerView icons = device.view(R.id.rv_tab_icon_list);
        // Tapping the third icon scrolls the page list to index 2 and moves the selected mark off
        // the first icon.
        item(icons, 2).performClick();
        device.idle(300);
        assertEquals(2, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.VISIBLE, item(icons, 2).findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.GONE, item(icons, 0).findViewById(R.id.iv_selected).getVisibility());

        device.view(R.id.iv_vip).performClick();
        device.idle(300);
        assertEquals(VipActivity.class, device.top().getClass());
        device.top().finish();
        device.idle(500);
        // The user card opens the Mine screen.
        device.view(R.id.card_user).performClick();
        device.idle(300);
        assertEquals(MineActivity.class, device.top().getClass());
    }

    /** Back on Home (logged in) after the tabs shrank to one while the 4th was selected: that one is selected; then none: a toast. */
    @Test
    public void tabsShrinkingWhileAwayKeepHome() throws Exception {
        Steps.login("13800020003");
        Steps.home(device);
        device.idle(1500);
        RecyclerView icons = device.view(R.id.rv_tab_icon_list);
        // Selects the fourth tab, the one that disappears when the tab list shrinks.
        item(icons, 3).performClick();
        device.idle(300);
        JsonArray firstTab = new JsonArray();
        // Keeps only the server's first tab as the stubbed list.
        firstTab.add(Steps.post("/app/padTabs/list/all", "{}").getAsJsonArray("result").get(0));
        // A one-element array lets the lambda read a reply body that the loop below swaps.
        String[] tabs = {firstTab.toString()};
        // While this runs, GET_TAB replies are built from tabs[0]: first the single tab, then an
        // empty list.
        Steps.answering("GET_TAB", body -> "{\"code\":0,\"result\":" + tabs[0] + "}", () -> {
            for (String now : new String[]{tabs[0], "[]"}) {
                tabs[0] = now;
                // Leaving for Mine and coming back makes Home reload its tabs from the current
                // stub.
                device.view(R.id.card_user).performClick();
                device.idle(300);
                device.top().finish();
                device.idle(1000);
                assertTrue(device.top() instanceof HomeActivity);
            }
            // After both rounds one icon remains, so the empty reply did not clear it, and that
            // icon carries the selected mark.
            assertEquals(1, icons.getAdapter().getItemCount());
            assertEquals(View.VISIBLE, item(icons, 0).findViewById(R.id.iv_selected).getVisibility());
            // The empty list is reported as a failure.
            assertEquals("获取首页数据失败！", ShadowToast.getTextOfLatestToast());
        });
    }

    /** The first tab's topics become the user's history (newest first) only while the login holds. */
    @Test
    public void historyReplacesTheFirstTabOnlyWhenLoggedIn() {
        List<List<HomeTabBean>> got = new ArrayList<>();
        HomeActivityPresenter presenter = new HomeActivityPresenter();
        // A stub view that records each tab list the presenter delivers.
        presenter.attachView(new HomeActivityInterface() {
            public void receiverUserInfo(UserInfoBean userInfoBean) {
            }

            public void receiverAllTab(List<HomeTabBean> list) {
                got.add(list);
            }
        });
        Steps.login("13800020002");
        study(2, 5);
        presenter.getAllTab();
        // Waits for the asynchronous reply before the next step.
        device.idle(800);
        // Logging out on the server makes the second call run with a token the server rejects.
        Steps.post("/app/login/logout/" + SPHelper.getUserId(), "{}");
        presenter.getAllTab();
        device.idle(800);

        assertEquals(2, got.size());
        List<HomeTabBean.TopicListBean> history = got.get(0).get(0).topicList;
        assertEquals(2, history.size());
        // The history entry keeps the topic's name and id and gets the tab name 主题篇 and flag 0.
        assertEquals(List.of("春节", 5, "主题篇", 0), List.of(history.get(0).name, history.get(0).id, history.get(0).tabName, history.get(0).flag));
        assertEquals(List.of("数字王国", 2), List.of(history.get(1).name, history.get(1).id));
        // A relative cover path gets the base url prepended.
        assertEquals(HttpUrls.getBaseUrl() + "/upload/img/topic.png", history.get(0).coverImg);
        // The second tab arrives as served.
        assertEquals("认识颜色", got.get(0).get(1).topicList.get(0).name);
        // Logged out, the first tab's list is empty while the other tabs still arrive, the second
        // with 4 topics.
        assertTrue(got.get(1).get(0).topicList.isEmpty());
        assertEquals(4, got.get(1).get(1).topicList.size());
    }
}
