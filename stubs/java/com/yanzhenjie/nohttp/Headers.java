/*
 * Stand-in for the unserved NoHttp library: only the members this project calls.
 */
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.tools.MultiValueMap;

/**
 * 请求头，一个名字可有多个值。
 */
public class Headers extends MultiValueMap<String, String> {
}
