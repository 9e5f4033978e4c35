package com.ralvalor.mingui.util.mine;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalor.mingui.util.InitHelper;

/**
 * SharedPreferences 工具类，getInstance 的参数为文件名。
 * Defaults when a key is absent: getInt -1, getString "", getBoolean false.
 * No instance is cached: each getInstance asks the current InitHelper context, which itself keeps
 * one SharedPreferences per file name.
 */
public class MingToolSPHelper {

    private final SharedPreferences sp;

    private MingToolSPHelper(String spName) {
        sp = InitHelper.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static MingToolSPHelper getInstance(String spName) {
        return new MingToolSPHelper(spName);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * 清除该文件中的所有数据
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
