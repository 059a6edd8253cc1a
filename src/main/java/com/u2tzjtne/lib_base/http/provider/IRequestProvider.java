/*
 * Hooks an app plugs into HttpHelper: init runs once with a context. Then, for each request on a
 * worker thread, the provider edits headers and parameters before sending and maps the body before
 * the listener sees it.
 */
package com.u2tzjtne.lib_base.http.provider;

import android.content.Context;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.tools.MultiValueMap;

/**
 * 应用对每个请求的统一处理，由 HttpHelper 在后台线程调用。
 */
public interface IRequestProvider {

    /**
     * Called from HttpHelper.init, before any request uses the provider.
     */
    void init(Context context);

    /**
     * 发送前补充请求头
     */
    void handleHeader(Headers headers);

    /**
     * 发送前补充请求参数
     */
    void handleParam(MultiValueMap<String, Object> params);

    /**
     * 收到响应体后的处理，返回值交给回调
     */
    String handleResponse(String response);
}
