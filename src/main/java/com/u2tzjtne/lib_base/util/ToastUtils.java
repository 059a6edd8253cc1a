/*
 * Shows a short toast with the application context from AppUtils, so AppUtils.init must have run
 * first.
 */
package com.u2tzjtne.lib_base.util;

import android.widget.Toast;

/**
 * Toast 工具（主线程调用）
 */
public class ToastUtils {

    public static void s(String msg) {
        Toast.makeText(AppUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
