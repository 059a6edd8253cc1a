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
import com.garvetec.pad.ui.activity.MineActivity;
import com.garvetec.pad.ui.activity.VipActivity;
import com.garvetec.pad.util.SPHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import device.Device;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J2: Home's tabs, study history, icon strip and entries; the history replacing the first tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Device device = new Device();

    /** Posts JSON to the stand-in server as the app does and returns the reply. */
    static JsonObject post(String path, String json, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(Device.server().baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", token);
        c.getOutputStream().write(json.getBytes(UTF_8));
        try (Reader r = new InputStreamReader(c.getInputStream(), UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** Logs the phone in on the server with its SMS code, stores token and user id, returns the token. */
    static String login(String phone) throws IOException {
        post("/app/aliyun/sendSms", "{\"phoneNo\":\"" + phone + "\"}", "");
        JsonObject r = post("/app/login/doLoginByPhone", "{\"phoneNo\":\"" + phone + "\",\"verifyCode\":\""
                + Device.server().smsCode(phone) + "\"}", "").getAsJsonObject("result");
        SPHelper.setToken(r.get("token").getAsString());
        SPHelper.setUserId(r.getAsJsonObject("memInfo").get("id").getAsInt());
        return SPHelper.getToken();
    }

    /** Records that the logged-in user studied these topics, in this order. */
    private static void study(String token, int... topicIds) throws IOException {
        for (int t : topicIds) {
            post("/app/padLastStudy/addStudyRecord", "{\"memId\":" + SPHelper.getUserId() + ",\"topicId\":" + t
                    + ",\"videoId\":" + (t * 10 + 1) + ",\"watchedSeconds\":2}", token);
        }
    }

    private static View item(RecyclerView rv, int pos) {
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void loggedInHomeShowsHistoryIconsAndEntries() throws IOException {
        study(login("13800020001"), 2, 5);
        device.launch();
        device.idle(200);
        device.tap("同意");
        device.idle(1500);
        assertTrue(device.texts().containsAll(List.of("用户0001", "最近学习", "视频篇")));
        assertEquals(4, ((RecyclerView) device.view(R.id.rv_tab_text_list)).getAdapter().getItemCount());
        RecyclerView pages = device.view(R.id.rv_home_page);
        RecyclerView recent = item(pages, 0).findViewById(R.id.rv_list);
        assertEquals("春节", ((TextView) item(recent, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("数字王国", ((TextView) item(recent, 1).findViewById(R.id.tv_name)).getText().toString());

        RecyclerView icons = device.view(R.id.rv_tab_icon_list);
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
        device.view(R.id.card_user).performClick();
        device.idle(300);
        assertEquals(MineActivity.class, device.top().getClass());
    }

    /** The first tab's topics become the user's history (newest first) only while the login holds. */
    @Test
    public void historyReplacesTheFirstTabOnlyWhenLoggedIn() throws IOException {
        List<List<HomeTabBean>> got = new ArrayList<>();
        HomeActivityPresenter presenter = new HomeActivityPresenter();
        presenter.attachView(new HomeActivityInterface() {
            public void receiverUserInfo(UserInfoBean userInfoBean) {
            }

            public void receiverAllTab(List<HomeTabBean> list) {
                got.add(list);
            }
        });
        String token = login("13800020002");
        study(token, 2, 5);
        presenter.getAllTab();
        device.idle(800);
        post("/app/login/logout/" + SPHelper.getUserId(), "{}", token);
        presenter.getAllTab();
        device.idle(800);

        assertEquals(2, got.size());
        List<HomeTabBean.TopicListBean> history = got.get(0).get(0).topicList;
        assertEquals(2, history.size());
        assertEquals(List.of("春节", 5, "主题篇", 0), List.of(history.get(0).name, history.get(0).id, history.get(0).tabName, history.get(0).flag));
        assertEquals(List.of("数字王国", 2), List.of(history.get(1).name, history.get(1).id));
        assertEquals(HttpUrls.getBaseUrl() + "/upload/img/topic.png", history.get(0).coverImg);
        assertEquals("认识颜色", got.get(0).get(1).topicList.get(0).name);
        assertTrue(got.get(1).get(0).topicList.isEmpty());
        assertEquals(4, got.get(1).get(1).topicList.size());
    }
}
