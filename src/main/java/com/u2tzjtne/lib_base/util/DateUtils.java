/*
 * Converts between date strings and epoch milliseconds using a caller-given pattern and the
 * default locale. Each call builds its own formatter, so no formatter state is shared between
 * calls or threads.
 */
package com.u2tzjtne.lib_base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与毫秒互转（单例，用 DateUtils.INSTANCE 调用）
 */
public final class DateUtils {

    public static final DateUtils INSTANCE = new DateUtils();

    private DateUtils() {
    }

    /**
     * 按 pattern 解析日期为毫秒，解析失败返回 null
     */
    public Long conversionTime(String date, String pattern) {
        // Returns a boxed Long so that a parse failure can be signalled with null.
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 毫秒按 pattern 格式化
     */
    public String conversionTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
