/*
 * Keeps the Application passed to init in a static field, so code without its own context, such as
 * ToastUtils, can reach one. getContext returns null until init runs. Also reads the version name
 * and restarts the app at its launch activity.
 */
package com.u2tzjtne.lib_base.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * 应用信息与重启。Application 创建时先调用 init。
 */
public class AppUtils {

    /**
     * Written only by init and read by every other method here.
     */
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    /**
     * 本应用的 versionName，取不到时为空串
     */
    public static String getVersionName() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 清空任务栈，重新打开启动页
     */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK lets the activity start from a non-activity context. CLEAR_TASK drops the
        // task's existing activities, so the launch screen opens alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
