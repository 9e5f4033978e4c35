/*
 * Reports login state from the user preference file: a stored int user id other than -1 means
 * logged in, and a missing entry reads as -1.
 */
package com.example.administrator.livezhengren.util;

import com.ralvalor.mingui.util.mine.MingToolSPHelper;

/**
 * 用户登录判断类
 */

public class UserLoginChecker {

    /**
     * 用户是否登录
     */
    public final static boolean isLoggedIn() {
        MingToolSPHelper userSP = MingToolSPHelper.getInstance(AppConstants.KeyConstants.USER_PREF_NAME);
        return userSP.getInt(AppConstants.KeyConstants.USER_ID_KEY, -1) != -1;
    }
}
