/*
 * Loads the video list of one course topic, the signed-in user's profile and that user's play
 * history for the topic. Each is its own POST request whose callback reports to the matching
 * receiver on the view. getCourseData parses the response by hand into a CourseBean and uses the
 * caller's isVip flag to decide which videos are locked. getUserInfo also writes the returned id
 * back into SPHelper. getUserInfo and getVideoHistory stop early with null when no user id is
 * stored.
 */
package com.garvetec.pad.presenter;

import com.garvetec.pad.bean.CourseBean;
import com.garvetec.pad.bean.CourseHistoryBean;
import com.garvetec.pad.bean.CourseVideoBean;
import com.garvetec.pad.bean.UserInfoBean;
import com.garvetec.pad.contract.CourseListActivityInterface;
import com.garvetec.pad.http.HttpUrls;
import com.garvetec.pad.util.SPHelper;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.http.HttpHelper;
import com.u2tzjtne.lib_base.util.LogUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频课程列表 接口
 * 获取用户信息 接口
 * 获取用户视频播放历史 接口
 */
public class CourseListActivityPresenter extends BasePresenter<CourseListActivityInterface> {

    /**
     * 获取视频列表
     *
     * @param id       主题 id
     * @param name     课程名称
     * @param imageUrl 课程图片 url
     */
    public void getCourseData(final String id, final String type, final String name, final String imageUrl, final boolean isVip) {
        Request<String> request = createRequest(HttpUrls.GET_VIDEO_LIST, RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the topic id goes to the server. The type, name, imageUrl and isVip values are
            // held by the callback and applied locally to the parsed result.
            jsonObject.put("topicId", id);

            String jsonValue = jsonObject.toString();
            request.setDefineRequestBodyForJson(jsonValue);

            HttpHelper.getInstance().add(request, createListener(true, new NetCallback() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    try {
                        JSONObject responseObject = new JSONObject(response.get());
                        JSONArray array = responseObject.getJSONArray("result");

                        CourseBean courseBean = new CourseBean();
                        // The id string must parse as an int, so "15" becomes 15.
                        courseBean.id = Integer.parseInt(id);
                        courseBean.type = type;
                        courseBean.name = name;
                        courseBean.imageUrl = imageUrl;

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            CourseVideoBean videoBean = new CourseVideoBean();

                            videoBean.id = object.getInt("id");
                            videoBean.name = object.getString("name");
                            // For example, freeType "1" with isVip false gives isLock true. With
                            // isVip true, or with any other freeType such as "0", the video is
                            // unlocked.
                            if ("1".equals(object.getString("freeType"))) { // freeType 为 1 时仅会员可看
                                videoBean.isLock = !isVip;
                            } else {
                                videoBean.isLock = false;
                            }
                            // Both URLs are passed through HttpUrls.getFileUrl, so the bean holds
                            // the converted values and not the raw server fields.
                            videoBean.coverUrl = HttpUrls.getFileUrl(object.getString("coverImg"));
                            videoBean.videoUrl = HttpUrls.getFileUrl(object.getString("playUrl"));

                            // Videos keep the server's array order, and an empty result array adds
                            // no videos to the course.
                            courseBean.videoList.add(videoBean);
                        }

                        getView().receiverCourseData(courseBean);
                    } catch (JSONException e) {
                        // A missing key, a wrong type or a missing result array reports null for
                        // the whole course, not a partial list.
                        e.printStackTrace();
                        getView().receiverCourseData(null);
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    getView().receiverCourseData(null);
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
     * 获取用户信息
     */
    public void getUserInfo() {
        int userId = SPHelper.getUserId();
        // A stored id of 0 means no user, so the view gets null and no request is made.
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
                    UserInfoBean userInfoBean = gson.fromJson(response.get(), UserInfoBean.class);
                    // Both checks guard the next line, because result.id is read only when the
                    // server returns code 0 and a result object.
                    if (userInfoBean.code == 0 && userInfoBean.result != null) {
                        // Overwrites the stored user id with the server's value, which later calls
                        // read through SPHelper.getUserId.
                        SPHelper.setUserId(userInfoBean.result.id);

                        getView().receiverUserInfo(userInfoBean);
                    } else {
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
            // If building the body throws, nothing is queued and receiverUserInfo is not called.
            e.printStackTrace();
        }
    }

    /**
     * 获取用户视频播放历史
     */
    public void getVideoHistory(String topicId) {
        int userId = SPHelper.getUserId();
        if (userId == 0) {
            // Without a stored user there is no history to ask for, so the view gets null right
            // away.
            getView().receiverHistory(null);
            return;
        }
        Request<String> request = createRequest(HttpUrls.GET_VIDEO_HISTORY, RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memId", userId);
            // The topic id is sent as the string the caller passed in.
            jsonObject.put("topicId", topicId);
            String jsonValue = jsonObject.toString();
            LogUtils.json(jsonValue);

            request.setDefineRequestBodyForJson(jsonValue);

            HttpHelper.getInstance().add(request, createListener(true, new NetCallback() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    CourseHistoryBean courseHistoryBean = gson.fromJson(response.get(), CourseHistoryBean.class);
                    // A non-zero code maps to null, so the view cannot tell a server rejection
                    // from a network failure.
                    if (courseHistoryBean.code == 0) {
                        getView().receiverHistory(courseHistoryBean);
                    } else {
                        getView().receiverHistory(null);
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    getView().receiverHistory(null);
                }

                @Override
                public void onFinish(int what) {

                }
            }));

        } catch (JSONException e) {
            // If building the body throws, receiverHistory is never called for this request.
            e.printStackTrace();
        }
    }
}
