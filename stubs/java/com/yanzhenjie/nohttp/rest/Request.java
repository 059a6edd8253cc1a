/*
 * Stand-in for the unserved NoHttp library: only the members this project calls.
 */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.tools.MultiValueMap;

/**
 * 一个请求：地址、方法、请求头、参数和可选的 JSON 请求体。由 NoHttp.startRequestSync 执行。
 */
public class Request<T> {

    private final String url;
    private final RequestMethod method;
    private final Headers headers = new Headers();
    private final MultiValueMap<String, Object> params = new MultiValueMap<>();
    private String jsonBody;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    public Headers getHeaders() {
        return headers;
    }

    /**
     * Parameters added here are kept, but startRequestSync in this stub never sends them.
     */
    public MultiValueMap<String, Object> getParamKeyValues() {
        return params;
    }

    /**
     * 以 application/json 发送的请求体。
     */
    public void setDefineRequestBodyForJson(String json) {
        jsonBody = json;
    }

    public String getDefineRequestBody() {
        return jsonBody;
    }
}
