/*
 * Stand-in for the unserved NoHttp library: only the members this project calls.
 */
package com.yanzhenjie.nohttp.rest;

/**
 * 一次请求的结果：响应体（失败时为 null）和失败原因（成功时为 null）。
 */
public class Response<T> {

    private final T result;
    private final Exception exception;

    public Response(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
