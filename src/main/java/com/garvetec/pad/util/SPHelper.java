/*
 * Wraps one private SharedPreferences file with static getters and setters. It stores login state,
 * device id, privacy consent, the sound and music switches, and the time limit level. Each call
 * fetches the preferences through the application context. Every setter writes with apply, so
 * getters see the new value at once while the disk write finishes in the background.
 */
package com.garvetec.pad.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvetec.pad.App;

import java.util.UUID;

/**
 * 本地存储：登录信息、设备号、隐私协议、音效/音乐开关和时间管控，都保存在 SharedPreferences。
 */
public class SPHelper {

    private static final String SP_NAME = "garvetec_pad";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_AGREE_PRIVACY = "agree_privacy";
    private static final String KEY_APP_SOUND = "app_sound";
    private static final String KEY_APP_MUSIC = "app_music";
    private static final String KEY_TIME_LIMIT = "time_limit";

    /**
     * Looked up on every call; the platform caches the instance per file name, so this does not
     * reread the file.
     */
    private static SharedPreferences sp() {
        return App.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    //登录后得到的token，未登录为空
    public static String getToken() {
        return sp().getString(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        sp().edit().putString(KEY_TOKEN, token).apply();
    }

    //用户id，未登录为0
    public static int getUserId() {
        return sp().getInt(KEY_USER_ID, 0);
    }

    public static void setUserId(int userId) {
        sp().edit().putInt(KEY_USER_ID, userId).apply();
    }

    /**
     * 设备号：第一次调用时生成并保存，之后保持不变
     */
    public static String getDeviceId() {
        // The first call generates a random UUID string, saves it with apply and returns it at
        // once, so every later call reads that same value.
        String deviceId = sp().getString(KEY_DEVICE_ID, "");
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            sp().edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    //是否同意隐私协议，默认未同意
    public static boolean getIsAgreePrivacy() {
        return sp().getBoolean(KEY_AGREE_PRIVACY, false);
    }

    public static void setIsAgreePrivacy(boolean isAgree) {
        sp().edit().putBoolean(KEY_AGREE_PRIVACY, isAgree).apply();
    }

    //按键音效，默认开启
    public static boolean getAppSound() {
        return sp().getBoolean(KEY_APP_SOUND, true);
    }

    public static void setAppSound(boolean isOpen) {
        sp().edit().putBoolean(KEY_APP_SOUND, isOpen).apply();
    }

    //背景音乐，默认开启
    public static boolean getAppMusic() {
        return sp().getBoolean(KEY_APP_MUSIC, true);
    }

    public static void setAppMusic(boolean isOpen) {
        sp().edit().putBoolean(KEY_APP_MUSIC, isOpen).apply();
    }

    //时间管控档位：0 不限制，1..5 对应 30/45/60/90/120 分钟
    public static int getTimeLimit() {
        // Returns the stored level without range checks, or 0 if nothing has been saved.
        return sp().getInt(KEY_TIME_LIMIT, 0);
    }

    /**
     * Accepts any int; keeping it within the levels listed above is left to the caller.
     */
    public static void setTimeLimit(int timeLimit) {
        sp().edit().putInt(KEY_TIME_LIMIT, timeLimit).apply();
    }
}
