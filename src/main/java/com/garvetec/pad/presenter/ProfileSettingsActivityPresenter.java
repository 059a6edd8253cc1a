/*
 * Loads and saves the signed-in user's profile. getProfileInfo posts the stored user id, refreshes
 * that id from the reply and hands the view the profile record. submitProfile posts the stored id
 * with the edited nickname, birthday and sex and reports the outcome as a boolean. Both read the
 * id from SPHelper and fail at once, without a request, when it is 0.
 */
package com.garvetec.pad.presenter;

import com.garvetec.pad.bean.BaseNetBean;
import com.garvetec.pad.bean.UserInfoBean;
import com.garvetec.pad.contract.ProfileSettingsActivityInterface;
import com.garvetec.pad.http.HttpUrls;
import com.garvetec.pad.util.SPHelper;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.http.HttpHelper;
import com.u2tzjtne.lib_base.util.LogUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息修改功能
 */
public class ProfileSettingsActivityPresenter extends BasePresenter<ProfileSettingsActivityInterface> {

    /**
     * 获取个人信息
     */
    public void getProfileInfo() {
        int id = SPHelper.getUserId();
        if (id == 0) {
            // The view receives null without any request when no user id is stored.
            getView().receiverProfileInfo(null);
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
                        // Storing the returned id keeps SPHelper in step with the reply before the
                        // view sees the data.
                        SPHelper.setUserId(userInfoBean.result.id);
                        // Only the inner result record is passed on, not the reply wrapper.
                        getView().receiverProfileInfo(userInfoBean.result);
                    } else {
                        getView().receiverProfileInfo(null);
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    getView().receiverProfileInfo(null);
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
     * 提交修改的个人信息
     */
    public void submitProfile(UserInfoBean.ResultBean bean) {
        int id = SPHelper.getUserId();
        // A null bean or a missing user id is rejected before any request is built.
        if (id == 0 || bean == null) {
            getView().receiverSubmit(false);
            return;
        }
        Request<String> request = createRequest(HttpUrls.UPDATE_USERINFO, RequestMethod.POST);

        JSONObject object = new JSONObject();
        try {
            // The id sent is the stored one, not any id held in bean.
            object.put("id", id);
            // With org.json, putting a null value removes the key, so a null field is left out of
            // the body.
            object.put("nickname", bean.nickname);
            object.put("birthday", bean.birthday);
            object.put("sex", bean.sex);
            String request_params = object.toString();
            LogUtils.json(request_params);
            request.setDefineRequestBodyForJson(request_params);
            HttpHelper.getInstance().add(request, createListener(true, new NetCallback() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    BaseNetBean netBean = gson.fromJson(response.get(), BaseNetBean.class);
                    // Reply code 0 is reported as true; any other code as false.
                    getView().receiverSubmit(netBean.code == 0);
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    getView().receiverSubmit(false);
                }

                @Override
                public void onFinish(int what) {

                }
            }));

        } catch (JSONException e) {
            // If the body cannot be built, no request is queued and receiverSubmit is not called.
            e.printStackTrace();
        }
    }
}
