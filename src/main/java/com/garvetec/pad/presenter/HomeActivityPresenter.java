/*
 * Gives the home screen the user profile and the tab list, with each tab's topics parsed by hand
 * from the server's JSON. getAllTab builds the tab list. When a token is stored it chains into
 * getHistory, which puts the user's browsing history in place of the first tab's topics before
 * calling receiverAllTab. Without a token the list goes straight to the view. Every path through
 * getHistory still delivers the tab list, including its failures. getUserInfo runs on its own and
 * refreshes the stored user id.
 */
package com.garvetec.pad.presenter;

import android.text.TextUtils;

import com.garvetec.pad.bean.HomeTabBean;
import com.garvetec.pad.bean.UserInfoBean;
import com.garvetec.pad.contract.HomeActivityInterface;
import com.garvetec.pad.http.HttpUrls;
import com.garvetec.pad.util.SPHelper;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.http.HttpHelper;
import com.u2tzjtne.lib_base.util.LogUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户信息 接口
 * 获取所有标签及其主题详情 接口
 * 获取用户浏览历史 接口
 */
public class HomeActivityPresenter extends BasePresenter<HomeActivityInterface> {

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        int userId = SPHelper.getUserId();
        // A stored id of 0 means no user, so the view gets null and no request is sent.
        if (userId == 0) {
            getView().receiverUserInfo(null);
            return;
        }

        Request<String> request = createRequest(HttpUrls.GET_USERINFO, RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userId);
            String jsonValue = jsonObject.toString();
            LogUtils.json(jsonValue);

            request.setDefineRequestBodyForJson(jsonValue);

            HttpHelper.getInstance().add(request, createListener(true, new NetCallback() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    try {
                        UserInfoBean userInfoBean = gson.fromJson(response.get(), UserInfoBean.class);
                        // The result object is not null-checked here. A missing result throws on
                        // the next line, and the catch below turns that into null for the view.
                        if (userInfoBean.code == 0) {

                            // The stored user id is replaced with the server's id before the view
                            // is notified.
                            SPHelper.setUserId(userInfoBean.result.id);
                            getView().receiverUserInfo(userInfoBean);
                        } else {
                            getView().receiverUserInfo(null);
                        }
                    } catch (Exception e) {
                        // Catches any exception, such as a Gson parse error or a missing result,
                        // and reports null.
                        getView().receiverUserInfo(null);
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    getView().receiverUserInfo(null);
                }

                @Override
                public void onFinish(int what) {

                }
            }));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取全部 Tab
     */
    public void getAllTab() {
        // This request carries no body or parameters.
        Request<String> request = createRequest(HttpUrls.GET_TAB, RequestMethod.POST);
        HttpHelper.getInstance().add(request, createListener(true, new NetCallback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.get());
                    JSONArray result = jsonObject.getJSONArray("result");

                    List<HomeTabBean> list = new ArrayList<>();

                    // Tabs keep the server's order, and each tab's topics are parsed in full
                    // before the tab is added.
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject object = result.getJSONObject(i);

                        HomeTabBean tabBean = new HomeTabBean();
                        tabBean.id = object.getInt("id");
                        tabBean.name = object.getString("name");
                        tabBean.tabIcon = HttpUrls.getFileUrl(object.getString("labelIcon"));
                        tabBean.backgroundImg = HttpUrls.getFileUrl(object.getString("backgroundImg"));
                        tabBean.selectedIcon = HttpUrls.getFileUrl(object.getString("selectedIcon"));
                        tabBean.unselectedIcon = HttpUrls.getFileUrl(object.getString("unselectedIcon"));

                        ArrayList<HomeTabBean.TopicListBean> topicList = new ArrayList<>();

                        JSONArray topicArray = object.getJSONArray("topicList");

                        for (int j = 0; j < topicArray.length(); j++) {
                            JSONObject topicObject = topicArray.getJSONObject(j);

                            HomeTabBean.TopicListBean topicBean = new HomeTabBean.TopicListBean();
                            topicBean.backgroundImg = HttpUrls.getFileUrl(topicObject.getString("backgroundImg"));
                            topicBean.tabId = topicObject.getInt("tabId");
                            topicBean.id = topicObject.getInt("id");
                            topicBean.name = topicObject.getString("name");
                            topicBean.tabName = topicObject.getString("tabName");
                            // tagType arrives as a string and is parsed to an int, so "2" gives
                            // flag 2.
                            topicBean.flag = Integer.parseInt(topicObject.getString("tagType"));
                            // The first topic of each tab takes its cover from coverImgV and every
                            // later one from coverImgH. In a tab with three topics, only index 0
                            // uses coverImgV.
                            if (j == 0) {
                                topicBean.coverImg = HttpUrls.getFileUrl(topicObject.getString("coverImgV"));
                            } else {
                                topicBean.coverImg = HttpUrls.getFileUrl(topicObject.getString("coverImgH"));
                            }

                            topicList.add(topicBean);
                        }
                        tabBean.topicList = topicList;

                        // Only the first tab starts selected. An empty result gives an empty list
                        // with no tab selected.
                        tabBean.isSelected = i == 0;

                        list.add(tabBean);
                    }

                    // 获取历史记录
                    if (!TextUtils.isEmpty(SPHelper.getToken())) {
                        // A non-empty token decides whether history is fetched, and getHistory
                        // also needs a non-zero user id.
                        getHistory(list);
                    } else {
                        getView().receiverAllTab(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any parse failure drops the partly built list and reports null.
                    getView().receiverAllTab(null);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                getView().receiverAllTab(null);
            }

            @Override
            public void onFinish(int what) {

            }
        }));
    }


    /**
     * 获取用户浏览历史
     */
    private void getHistory(List<HomeTabBean> list) {
        int userId = SPHelper.getUserId();
        if (userId == 0) {
            // Without a user id the tabs are delivered unchanged, with no history request.
            getView().receiverAllTab(list);
            return;
        }

        // The user id is appended to the history endpoint path, and no body is sent.
        Request<String> request = createRequest(HttpUrls.GET_TAB_HISTORY + userId, RequestMethod.POST);
        HttpHelper.getInstance().add(request, createListener(true, new NetCallback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.get());
                    ArrayList<HomeTabBean.TopicListBean> topicList = new ArrayList<>();
                    JSONArray topicArray = jsonObject.getJSONArray("result");

                    for (int j = 0; j < topicArray.length(); j++) {
                        JSONObject topicObject = topicArray.getJSONObject(j);

                        HomeTabBean.TopicListBean topicBean = new HomeTabBean.TopicListBean();
                        topicBean.backgroundImg = HttpUrls.getFileUrl(topicObject.getString("backgroundImg"));
                        topicBean.tabId = topicObject.getInt("tabId");
                        topicBean.id = topicObject.getInt("id");
                        // A history record's title comes from topicName and not name. Its flag is
                        // set to 0 because no tagType is read.
                        topicBean.name = topicObject.getString("topicName");
                        topicBean.tabName = topicObject.getString("tabName");
                        topicBean.flag = 0;
                        // History topics always use coverImgH, even at index 0, unlike the tab
                        // topics.
                        topicBean.coverImg = HttpUrls.getFileUrl(topicObject.getString("coverImgH"));

                        topicList.add(topicBean);
                    }
                    // The history replaces the first tab's own topics entirely. An empty history
                    // leaves that tab with no topics; with no tabs there is nothing to replace.
                    if (!list.isEmpty()) {
                        list.get(0).topicList = topicList;
                    }

                    getView().receiverAllTab(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed history response still delivers the tabs as built. The first tab
                    // keeps its own topics, because the replacement happens only after the whole
                    // array parses.
                    getView().receiverAllTab(list);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed history request still shows the tabs with their original topics.
                getView().receiverAllTab(list);
            }

            @Override
            public void onFinish(int what) {

            }
        }));
    }
}
