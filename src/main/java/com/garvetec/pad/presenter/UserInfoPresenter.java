/*
 * Loads the current user's profile for a view, skipping the network when no user id is stored. A
 * stored id of 0 is reported as null at once; otherwise the id is posted as JSON and the reply is
 * parsed with the inherited gson. A successful reply also writes its result id back through
 * SPHelper, so later calls send the id the server returned.
 */
package com.garvetec.pad.presenter;

import com.garvetec.pad.bean.UserInfoBean;
import com.garvetec.pad.contract.UserInfoInterface;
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

public class UserInfoPresenter extends BasePresenter<UserInfoInterface> {
    public void getUserInfo() {
        int userId = SPHelper.getUserId();
        // 0 is the no-user value here: the view gets null synchronously, before any request is
        // built.
        if (userId == 0) {
            getView().receiverUserInfo(null);
            return;
        }
        Request<String> request = createRequest(HttpUrls.GET_USERINFO, RequestMethod.POST);
        JSONObject object = new JSONObject();
        try {
            // The server is asked by the id read above.
            object.put("id", userId);
            String json = object.toString();
            LogUtils.json(json);
            request.setDefineRequestBodyForJson(json);
            HttpHelper.getInstance().add(request, createListener(true, new NetCallback() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onFinish(int what) {

                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    getView().receiverUserInfo(null);
                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    String result = response.get();
                    UserInfoBean userInfoBean = gson.fromJson(result, UserInfoBean.class);
                    // A non-zero code or a missing result reaches the view as null, the same as a
                    // failed request.
                    if (userInfoBean.code == 0 && userInfoBean.result != null) {
                        // The id is stored before the view is notified, so anything the view runs
                        // in response already sees the server's id.
                        SPHelper.setUserId(userInfoBean.result.id);
                        getView().receiverUserInfo(userInfoBean);
                    } else {
                        getView().receiverUserInfo(null);
                    }
                }
            }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
