package com.ralvalor.mingui.util.code;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class MingToolTimeUtil {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private MingToolTimeUtil() {
    }

    /**
     * 获取友好型与当前时间的差，time 格式为 yyyy-MM-dd HH:mm:ss
     * <ul>
     * <li>不到 1 秒：刚刚</li>
     * <li>不到 1 分钟：n秒前</li>
     * <li>不到 1 小时：n分钟前</li>
     * <li>今天：今天HH:mm</li>
     * <li>昨天：昨天HH:mm</li>
     * <li>更早或晚于当前时间：yyyy-MM-dd</li>
     * </ul>
     * 空串或 null 返回 ""；无法解析的时间原样返回。
     */
    public static String getFriendlyTimeSpanByNow(String time) {
        return getFriendlyTimeSpan(time, System.currentTimeMillis());
    }

    static String getFriendlyTimeSpan(String time, long now) {
        if (time == null || time.length() == 0) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return time;
        }
        long millis = date.getTime();
        long span = now - millis;
        if (span >= 0) {
            if (span < 1000) {
                return "刚刚";
            } else if (span < 60 * 1000) {
                return span / 1000 + "秒前";
            } else if (span < 60 * 60 * 1000) {
                return span / (60 * 1000) + "分钟前";
            }
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(now);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            long todayStart = cal.getTimeInMillis();
            String hm = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
            if (millis >= todayStart) {
                return "今天" + hm;
            }
            cal.add(Calendar.DAY_OF_MONTH, -1);
            if (millis >= cal.getTimeInMillis()) {
                return "昨天" + hm;
            }
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
