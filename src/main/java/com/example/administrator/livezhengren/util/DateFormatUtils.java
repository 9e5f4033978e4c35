/*
 * Formats a date with a pattern, defaulting to yyyy-MM-dd when none is given. A null date, or a
 * pattern that SimpleDateFormat rejects, yields an empty string instead of throwing.
 */
package com.example.administrator.livezhengren.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化工具类
 */

public class DateFormatUtils {

    public static final String formatDate(Date date, String datePattern) {
        String dateStr = "";
        if (date == null) {
            return dateStr;
        } else {
            if (TextUtils.isEmpty(datePattern)) {
                datePattern = "yyyy-MM-dd";
            }
        }
        try {
            dateStr = new SimpleDateFormat(datePattern).format(date);
        } catch (Exception e) {
        }
        return dateStr;
    }
}
