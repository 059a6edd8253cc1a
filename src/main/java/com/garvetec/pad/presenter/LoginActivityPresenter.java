/*
 * Handles phone-number sign-in. getCode asks the server to send a verification code, and login
 * submits the phone and code with device details and the build's channel string. A successful
 * login stores the token and user id in SPHelper, which the other presenters read to decide
 * whether a user is signed in. Both methods report a success flag and a message to the view. The
 * message is empty on success and a fixed retry message when the request is rejected or fails.
 */
package com.garvetec.pad.presenter;

import android.os.Build;

import com.garvetec.pad.App;
import com.garvetec.pad.R;
import com.garvetec.pad.bean.BaseNetBean;
import com.garvetec.pad.bean.LoginBean;
import com.garvetec.pad.contract.LoginActivityInterface;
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
 * 登录接口
 * 获取验证码接口
 */
public class LoginActivityPresenter extends BasePresenter<LoginActivityInterface> {
    /**
     * The phone and code are sent as given, with no checks on them here.
     */
    public void login(String phone, String code) {
        Request<String> request = createRequest(HttpUrls.LOGIN, RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNo", phone);
            jsonObject.put("verifyCode", code);
            // deviceUuid comes from SPHelper, brand and model from android.os.Build, and channel
            // from a string resource, so one build always sends the same channel.
            jsonObject.put("deviceUuid", SPHelper.getDeviceId());
            jsonObject.put("deviceBrand", Build.BRAND);
            jsonObject.put("deviceModel", Build.MODEL);
            jsonObject.put("channel", App.getInstance().getString(R.string.channel));

            String jsonValue = jsonObject.toString();

            request.setDefineRequestBodyForJson(jsonValue);

            HttpHelper.getInstance().add(request, createListener(true, new NetCallback() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    LoginBean loginBean = gson.fromJson(response.get(), LoginBean.class);
                    // On code 0 the token and member id are read from result. Both are written
                    // before the view is told, so the success handler can already read them from
                    // SPHelper.
                    if (loginBean.code == 0) {
                        SPHelper.setToken(loginBean.result.token);
                        SPHelper.setUserId(loginBean.result.memInfo.id);

                        getView().receiverLoginStatus(true, "");
                    } else {
                        // A server rejection and a network failure give the same message, so the
                        // user cannot tell them apart.
                        getView().receiverLoginStatus(false, "登录失败，请重试！");
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    getView().receiverLoginStatus(false, "登录失败，请重试！");
                }

                @Override
                public void onFinish(int what) {

                }
            }));

        } catch (JSONException e) {
            // If building the body throws, nothing is sent and receiverLoginStatus is not called.
            e.printStackTrace();
        }
    }

    public void getCode(String phone) {
        Request<String> request = createRequest(HttpUrls.GET_CODE, RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the phone number is sent, and this request does not need a stored user or
            // token.
            jsonObject.put("phoneNo", phone);

            String jsonValue = jsonObject.toString();
            request.setDefineRequestBodyForJson(jsonValue);

            HttpHelper.getInstance().add(request, createListener(true, new NetCallback() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    // The raw body is logged before parsing, which helps diagnose a rejected code
                    // request.
                    LogUtils.d("onSucceed: " + response.get());
                    BaseNetBean codeBean = gson.fromJson(response.get(), BaseNetBean.class);
                    // Only code 0 means the code was sent. Any other code shows the retry message.
                    if (codeBean.code == 0) {
                        getView().receiverGetCodeStatus(true, "");
                    } else {
                        getView().receiverGetCodeStatus(false, "获取验证码失败，请重试！");
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    // The failed response body is also logged before the view is told.
                    LogUtils.e("onFailed: " + response.get());
                    getView().receiverGetCodeStatus(false, "获取验证码失败，请重试！");
                }

                @Override
                public void onFinish(int what) {

                }
            }));
        } catch (JSONException e) {
            // If building the body throws, the code is never requested and the view gets no
            // status.
            e.printStackTrace();
        }
    }
}
