/*
 * Sets up the whole app at start: it sets the static instance, tracks the resumed activity, starts
 * the shared HTTP helper and the click sound, subscribes to login-expiry events on EventBus and
 * starts TimeLimitService. getInstance and getContext work only after onCreate has set instance.
 * currentActivity is written only by ActivityTracker.
 */
package com.garvetec.pad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.garvetec.pad.http.HttpProvider;
import com.garvetec.pad.media.SoundHelper;
import com.garvetec.pad.service.TimeLimitService;
import com.garvetec.pad.ui.activity.LoginActivity;
import com.u2tzjtne.lib_base.event.AppLoginEvent;
import com.u2tzjtne.lib_base.http.HttpHelper;
import com.u2tzjtne.lib_base.util.AppUtils;
import com.u2tzjtne.lib_base.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用入口：初始化网络、点击音效、登录过期监听和时间管控，并记录当前前台页面。
 */
public class App extends Application {

    /**
     * Set only in onCreate; calling getContext before that throws NullPointerException.
     */
    private static App instance;

    /**
     * 最近回到前台的页面，TimeLimitService 在它上面弹出家长验证弹窗
     */
    public static FragmentActivity currentActivity;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the helpers below start, so getInstance and getContext already work
        // while they run.
        instance = this;
        AppUtils.init(this);
        registerActivityLifecycleCallbacks(new ActivityTracker());
        HttpHelper.getInstance().init(this, new HttpProvider());
        SoundHelper.getInstance().load(R.raw.click);
        // Without this registration, onAppLoginEvent is never called; the annotation delivers
        // events on the main thread.
        EventBus.getDefault().register(this);
        // 已设置的时间管控从启动时开始计时
        TimeLimitService.start(this);
    }

    /**
     * 登录过期（接口返回 code 9）：提示并打开登录页重新登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppLoginEvent(AppLoginEvent event) {
        ToastUtils.s(event.msg);
        Intent intent = new Intent(this, LoginActivity.class);
        // Marks this launch of the login page as a re-login.
        intent.putExtra("isReLogin", true);
        // The intent is started from the application context, not from an activity, so Android
        // requires the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Only the resume callback does work; the others exist because the interface requires them.
     */
    private static class ActivityTracker implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            // The cast assumes every activity is a FragmentActivity; any other kind throws
            // ClassCastException here. Because the other callbacks are empty, the field keeps the
            // last resumed activity until another one resumes.
            currentActivity = (FragmentActivity) activity;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
