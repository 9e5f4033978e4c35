package com.example.administrator.livezhengren.app;

import cn.zalnoza.dao.DaoSession;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class LiveZalnozaApplication extends TinkerApplication {
    /**
     * Set by LiveZalnozaApplicationLike.initDatabase; stays null if opening the database failed.
     */
    static DaoSession mDaoSession;

    static LiveZalnozaApplication instance;

    /**
     * x5内核是否初始化完成
     */
    public static boolean isX5CoreInitFinish = false;

    public LiveZalnozaApplication() {
        // Tinker loads the delegate by this class name string, so renaming or moving
        // LiveZalnozaApplicationLike breaks startup.
        super(ShareConstants.TINKER_ENABLE_ALL, "com.example.administrator.livezhengren.app.LiveZalnozaApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Null until LiveZalnozaApplicationLike.onCreate assigns it.
     */
    public static LiveZalnozaApplication getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

}
