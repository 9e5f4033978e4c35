package com.ralvalor.mingui.util.mine.gson;

import com.google.gson.Gson;

/**
 * Gson 工具类
 */
public class MingToolGsonHelper {

    private static final Gson GSON = new Gson();

    private MingToolGsonHelper() {
    }

    /**
     * json 转对象，解析失败（或 json 为空）返回 null
     */
    public static <T> T toBean(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
