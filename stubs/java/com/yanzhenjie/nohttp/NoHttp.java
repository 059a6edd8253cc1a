/*
 * Stand-in for the unserved NoHttp library: only the members this project calls, on
 * HttpURLConnection.
 */
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 创建请求，并在当前线程上执行它。
 */
public class NoHttp {

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<>(url, method);
    }

    /**
     * 同步执行请求（不可在主线程调用）。参数拼在地址后面，JSON 请求体以 application/json 发送。
     * 响应码不是 2xx 或 IO 出错时，Response 的 getException() 不为 null，get() 是响应体或 null。
     */
    public static Response<String> startRequestSync(Request<String> request) {
        int code = 0;
        String body = null;
        HttpURLConnection connection = null;
        try {
            StringBuilder url = new StringBuilder(request.url());
            for (String key : request.getParamKeyValues().keySet()) {
                for (Object value : request.getParamKeyValues().getValues(key)) {
                    url.append(url.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(key, "UTF-8"))
                            .append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
                }
            }
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setRequestMethod(request.getRequestMethod().name());
            for (String key : request.getHeaders().keySet()) {
                for (String value : request.getHeaders().getValues(key)) {
                    connection.addRequestProperty(key, value);
                }
            }
            String json = request.getDefineRequestBody();
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                try (InputStream input = in) {
                    body = new String(input.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            if (code / 100 != 2) {
                return new Response<>(code, body, new IOException("HTTP " + code));
            }
            return new Response<>(code, body, null);
        } catch (IOException e) {
            return new Response<>(code, body, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
