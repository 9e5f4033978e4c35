/*
 * Holds the application Context for the library's static helpers and sets up the Logger at
 * startup. init must run before getContext, which throws until a context has been stored.
 */
package com.ralvalor.mingui.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * init
 */
public class InitHelper {

    /**
     * Throws so the class is used only through its static members.
     */
    private InitHelper() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    /**
     * 初始化工具类
     *
     * @param context 上下文
     */
    public static void init(Context context, String tag, boolean debug) {
        // The application context is kept instead of the one passed in, so an Activity is not
        // pinned by the static field.
        InitHelper.context = context.getApplicationContext();

        final PrettyFormatStrategy logger = PrettyFormatStrategy.newBuilder().tag(tag).build();
        Logger.addLogAdapter(new AndroidLogAdapter(logger) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                // Returns the debug flag for every priority and tag, so this adapter logs
                // everything or nothing.
                return debug;
            }
        });
    }

    /**
     * 获取ApplicationContext
     *
     * @return ApplicationContext
     */
    public static Context getContext() {
        // Throws NullPointerException with a hint until init has been called.
        if (context != null) return context;
        throw new NullPointerException("u should init first");
    }
}
