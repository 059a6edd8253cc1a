/*
 * Stand-in for the unserved NoHttp library: only the members this project calls.
 */
package com.yanzhenjie.nohttp;

/**
 * HTTP 请求方法，名字即 HttpURLConnection 的 method。
 */
public enum RequestMethod {
    POST
}
