package com.ralvalor.mingui.util.code;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** livecircle-15/17/23: the friendly time shown on posts, comments and notifications. */
public class MingToolTimeUtilTest {

    @Test
    public void spansAreFormattedBySize() throws Exception {
        long now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse("2020-05-10 12:00:00").getTime();
        assertEquals("刚刚", MingToolTimeUtil.getFriendlyTimeSpan("2020-05-10 12:00:00", now));
        assertEquals("30秒前", MingToolTimeUtil.getFriendlyTimeSpan("2020-05-10 11:59:30", now));
        assertEquals("5分钟前", MingToolTimeUtil.getFriendlyTimeSpan("2020-05-10 11:55:00", now));
        assertEquals("今天08:05", MingToolTimeUtil.getFriendlyTimeSpan("2020-05-10 08:05:00", now));
        assertEquals("昨天23:10", MingToolTimeUtil.getFriendlyTimeSpan("2020-05-09 23:10:00", now));
        assertEquals("2020-05-08", MingToolTimeUtil.getFriendlyTimeSpan("2020-05-08 23:59:59", now));
        assertEquals("2020-05-11", MingToolTimeUtil.getFriendlyTimeSpan("2020-05-11 09:00:00", now));
    }

    @Test
    public void emptyAndUnparsableTimes() {
        assertEquals("", MingToolTimeUtil.getFriendlyTimeSpanByNow(null));
        assertEquals("", MingToolTimeUtil.getFriendlyTimeSpanByNow(""));
        assertEquals("2020/05/10", MingToolTimeUtil.getFriendlyTimeSpanByNow("2020/05/10"));
    }
}
