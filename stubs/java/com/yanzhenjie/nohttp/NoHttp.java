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
import java.nio.charset.StandardCharsets;

/**
 * 创建请求，并在当前线程上执行它。
 */
public class NoHttp {

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<>(url, method);
    }

    /**
     * 同步执行请求（不可在主线程调用），JSON 请求体以 application/json 发送。
     * 响应码不是 2xx 或 IO 出错时，Response 的 getException() 不为 null，get() 为 null。
     */
    public static Response<String> startRequestSync(Request<String> request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url()).openConnection();
            connection.setRequestMethod(request.getRequestMethod().name());
            for (String key : request.getHeaders().keySet()) {
                for (String value : request.getHeaders().getValues(key)) {
                    connection.addRequestProperty(key, value);
                }
            }
            // The request's parameters are never sent, only its headers and JSON body, unlike
            // NoHttp, which sends the parameters with the request.
            String json = request.getDefineRequestBody();
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                return new Response<>(null, new IOException("HTTP " + code));
            }
            try (InputStream in = connection.getInputStream()) {
                return new Response<>(new String(in.readAllBytes(), StandardCharsets.UTF_8), null);
            }
        } catch (IOException e) {
            return new Response<>(null, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
