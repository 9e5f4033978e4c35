package com.ralvalor.mingui.util.mine;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalor.mingui.util.InitHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences 工具类，每个文件名一个实例。
 * Defaults when a key is absent: getInt -1, getString "", getBoolean false.
 */
public class MingToolSPHelper {

    private static final Map<String, MingToolSPHelper> SP_MAP = new HashMap<>();

    private final SharedPreferences sp;

    private MingToolSPHelper(String spName) {
        sp = InitHelper.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static MingToolSPHelper getInstance(String spName) {
        synchronized (SP_MAP) {
            MingToolSPHelper helper = SP_MAP.get(spName);
            if (helper == null) {
                helper = new MingToolSPHelper(spName);
                SP_MAP.put(spName, helper);
            }
            return helper;
        }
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
