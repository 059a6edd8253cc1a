/*
 * Supplies the video player screen with four server calls. Each is posted as a small JSON body and
 * answered through one view callback. The calls load the video list of a course, load the current
 * user's profile, save how long a video was watched, and load the quiz questions. Course data
 * combines the caller's course fields with the server's list and locks members-only videos for
 * non-VIP users. The user id kept in SPHelper gates the profile and save calls and is refreshed
 * from each successful profile reply. An id of 0 makes those two calls report failure at once
 * without a request.
 */
package com.garvetec.pad.presenter;

import com.garvetec.pad.bean.BaseNetBean;
import com.garvetec.pad.bean.CourseBean;
import com.garvetec.pad.bean.CourseVideoBean;
import com.garvetec.pad.bean.QABean;
import com.garvetec.pad.bean.UserInfoBean;
import com.garvetec.pad.contract.PlayVideoActivityInterface;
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
 * 视频播放功能
 */
public class PlayVideoActivityPresenter extends BasePresenter<PlayVideoActivityInterface> {

    /**
     * 获取所有视频课程数据
     */
    public void getCourseData(final String id, final String type, final String name, final String imageUrl, final boolean isVip) {
        Request<String> request = createRequest(HttpUrls.GET_VIDEO_LIST, RequestMethod.POST);

        JSONObject object = new JSONObject();
        try {
            object.put("topicId", id);
            String param = object.toString();
            // Unlike the other calls here, this body is not logged.
            request.setDefineRequestBodyForJson(param);
            HttpHelper.getInstance().add(request, createListener(true, new NetCallback() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    try {
                        // Parsed by hand, so a missing result array or any missing field in any
                        // item throws JSONException. That discards the whole list and reports
                        // null.
                        JSONObject object = new JSONObject(response.get());
                        JSONArray resultArr = object.getJSONArray("result");

                        CourseBean courseBean = new CourseBean();
                        // The course id arrives as a String and is parsed to int here, so it must
                        // be a decimal number.
                        courseBean.id = Integer.parseInt(id);
                        courseBean.type = type;
                        courseBean.name = name;
                        courseBean.imageUrl = imageUrl;

                        for (int i = 0; i < resultArr.length(); i++) {
                            JSONObject resultObj = resultArr.getJSONObject(i);
                            // For each item, isVip false with freeType "1" gives isLock true. Any
                            // other freeType, or isVip true, gives isLock false. Videos keep the
                            // server's order.
                            CourseVideoBean videoBean = new CourseVideoBean();
                            videoBean.id = resultObj.getInt("id");
                            videoBean.name = resultObj.getString("name");
                            // freeType 为 "1" 的视频仅对会员开放
                            if ("1".equals(resultObj.getString("freeType")))
                                videoBean.isLock = !isVip;
                            else
                                videoBean.isLock = false;
                            // Cover and play paths both go through HttpUrls.getFileUrl before
                            // being stored.
                            videoBean.coverUrl = HttpUrls.getFileUrl(resultObj.getString("coverImg"));
                            videoBean.videoUrl = HttpUrls.getFileUrl(resultObj.getString("playUrl"));
                            courseBean.videoList.add(videoBean);
                        }
                        // The course is delivered even when the result array is empty, with an
                        // empty video list.
                        getView().receiverCourseData(courseBean);

                    } catch (JSONException e) {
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

    public void getUserInfo() {
        int id = SPHelper.getUserId();
        // An id of 0 means no stored user, so the view gets null at once and no request is made.
        if (id == 0) {
            getView().receiverUserInfo(null);
            return;
        }
        Request<String> request = createRequest(HttpUrls.GET_USERINFO, RequestMethod.POST);

        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            String params = object.toString();
            LogUtils.json(params);
            request.setDefineRequestBodyForJson(params);
            HttpHelper.getInstance().add(request, createListener(true, new NetCallback() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    UserInfoBean userInfoBean = gson.fromJson(response.get(), UserInfoBean.class);
                    if (userInfoBean.code == 0 && userInfoBean.result != null) {
                        // The id from the reply is written back to SPHelper, so later calls such
                        // as saveVideoRecord use it.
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
            e.printStackTrace();
        }
    }

    /**
     * 保存视频学习记录
     *
     * @param topicId        课程id
     * @param videoId        视频id
     * @param watchedSeconds 观看时长
     */
    public void saveVideoRecord(int topicId, int videoId, int watchedSeconds) {
        int memId = SPHelper.getUserId();
        // Without a stored user the save is reported as failed at once, before any request.
        if (memId == 0) {
            getView().receiverSaveStatus(false);
            return;
        }
        Request<String> request = createRequest(HttpUrls.SAVE_VIDEO_RECORD, RequestMethod.POST);

        JSONObject object = new JSONObject();
        try {
            object.put("memId", memId);
            object.put("topicId", topicId);
            object.put("videoId", videoId);
            object.put("watchedSeconds", watchedSeconds);
            String params = object.toString();
            LogUtils.json(params);
            request.setDefineRequestBodyForJson(params);
            HttpHelper.getInstance().add(request, createListener(true, new NetCallback() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    try {
                        BaseNetBean netBean = gson.fromJson(response.get(), BaseNetBean.class);
                        if (netBean.code == 0)
                            getView().receiverSaveStatus(true);
                        else
                            getView().receiverSaveStatus(false);
                    } catch (Exception e) {
                        // Any exception while reading the reply, including a malformed body, is
                        // reported as a failed save instead of propagating.
                        getView().receiverSaveStatus(false);
                    }

                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    getView().receiverSaveStatus(false);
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
     * 获取问答题数据
     */
    public void getQAData(int id) {
        Request<String> request = createRequest(HttpUrls.GET_QA, RequestMethod.POST);

        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            String params = object.toString();
            LogUtils.json(params);
            request.setDefineRequestBodyForJson(params);
            HttpHelper.getInstance().add(request, createListener(true, new NetCallback() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    QABean qaBean = gson.fromJson(response.get(), QABean.class);
                    // Only code 0 is processed; any other code, like a failed request, reaches the
                    // view as null.
                    if (qaBean.code == 0) {
                        // 记录每道题正确选项的位置
                        for (QABean.ResultBean bean : qaBean.result) {
                            // Scans every option and keeps the index of the last one whose isRight
                            // is "1". For isRight values "0","1","0", rightPos is 1. If none is
                            // marked, rightPos is left as it was.
                            for (int i = 0; i < bean.optList.size(); i++) {
                                if ("1".equals(bean.optList.get(i).isRight)) {
                                    bean.rightPos = i;
                                }
                            }
                        }

                        // The view gets the question list itself, not the wrapping QABean.
                        getView().receiverQAData(qaBean.result);
                    } else {
                        getView().receiverQAData(null);
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    getView().receiverQAData(null);
                }

                @Override
                public void onFinish(int what) {

                }
            }));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
