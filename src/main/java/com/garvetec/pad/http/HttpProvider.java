/*
 * Implements the request-provider hooks. Each outgoing request gets the stored token as its
 * Authorization header. Each response body is checked for a login-expired code and then returned
 * unchanged. init and handleParam take no action.
 */
package com.garvetec.pad.http;

import android.content.Context;

import com.garvetec.pad.util.SPHelper;
import com.u2tzjtne.lib_base.event.AppLoginEvent;
import com.u2tzjtne.lib_base.http.provider.IRequestProvider;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.tools.MultiValueMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用来处理请求
 */
public class HttpProvider implements IRequestProvider {

    @Override
    public void init(Context context) {

    }

    //处理请求头
    @Override
    public void handleHeader(Headers headers) {
        //设置登录后得到的token
        headers.add("Authorization", SPHelper.getToken());
    }

    //处理请求参数
    @Override
    public void handleParam(MultiValueMap<String, Object> request) {
    }

    //处理返回数据
    @Override
    public String handleResponse(String response) {
        // A body that is not a JSON object, or has no integer code, throws JSONException; that is
        // only logged, and the response is still returned.
        try {
            JSONObject rootObject = new JSONObject(response);
            int code = rootObject.getInt("code");
            // Code 9 posts an AppLoginEvent on the default EventBus so subscribers can ask the
            // user to log in again.
            if (code == 9) {
                //登录已过期
                EventBus.getDefault().post(new AppLoginEvent("登录已过期，请重新登录！"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
