package com.ralvalor.mingui.util.mine;

import com.orhanobut.logger.Logger;

/**
 * 日志工具类，交给 Logger 输出；是否输出由 InitHelper.init 的 debug 决定。
 */
public class MingToolLogHelper {

    private MingToolLogHelper() {
    }

    public static void i(String msg) {
        Logger.i(String.valueOf(msg));
    }

    public static void e(String msg) {
        Logger.e(String.valueOf(msg));
    }
}
