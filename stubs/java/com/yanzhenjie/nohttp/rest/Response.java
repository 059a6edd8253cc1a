/*
 * Stand-in for the unserved NoHttp library: only the members this project calls.
 */
package com.yanzhenjie.nohttp.rest;

/**
 * 一次请求的结果：响应码、响应体（没有时为 null）和失败原因（成功时为 null）。
 */
public class Response<T> {

    private final int responseCode;
    private final T result;
    private final Exception exception;

    public Response(int responseCode, T result, Exception exception) {
        this.responseCode = responseCode;
        this.result = result;
        this.exception = exception;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /**
     * 0 表示没有拿到响应（如连接失败）。
     */
    public int responseCode() {
        return responseCode;
    }
}
