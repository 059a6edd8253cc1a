/*
 * Writes debug and error logs under one fixed tag. json pretty-prints an object with a two-space
 * indent and falls back to the raw text otherwise.
 */
package com.u2tzjtne.lib_base.util;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志工具，统一 tag
 */
public class LogUtils {

    private static final String TAG = "garvetec";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * 格式化输出 JSON 对象，不是 JSON 时原样输出
     */
    public static void json(String json) {
        // A JSON array or any non-object text throws here and is logged unchanged.
        try {
            Log.d(TAG, new JSONObject(json).toString(2));
        } catch (JSONException e) {
            Log.d(TAG, json);
        }
    }
}
