/*
 * Converts dp to pixels using the display density.
 */
package com.u2tzjtne.lib_base.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2Pixel(Context context, float dp) {
        // Adding 0.5 before truncation rounds half up: 3dp at density 1.5 gives 4.5, plus 0.5 is
        // 5.0, which becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
