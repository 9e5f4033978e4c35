/*
 * Sets up the Umeng analytics, push and share SDKs for the application, and offers helpers that
 * act on them later. initUmeng turns on automatic page collection with logging off and registers
 * push handlers. It saves the device token from registration into the APP_PREF_NAME preferences,
 * registers the vendor push channels, and sets the share authorization mode and platform keys.
 * Notification clicks go through the static notificationClickHandler, and custom messages appear
 * as toasts. The tag helpers get their PushAgent from LiveZalnozaApplication.getInstance() rather
 * than from a passed context.
 */
package com.example.administrator.livezhengren.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.example.administrator.livezhengren.app.LiveZalnozaApplication;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class UmengInitializer {

    /**
     * 初始化并开始统计
     */
    public static void initUmeng(Application application) {
        // The arguments are the app key, channel, device type and push secret, in that order.
        UMConfigure.init(application, "UMENG_APPKEY_PLACEHOLDER", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "UMENG_PUSH_SECRET_PLACEHOLDER");

        //自动采集页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //日志开关
        UMConfigure.setLogEnabled(false);

        //初始化推送
        final PushAgent pushAgent = PushAgent.getInstance(application);
        // The handler is a static field initialized when the class loads, so it is already set
        // when this line runs.
        pushAgent.setNotificationClickHandler(notificationClickHandler);
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Posts to the main looper so the toast is shown on the UI thread, whatever thread
                // delivers the message. An empty custom payload shows nothing.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(msg.custom)) {
                            ToastUtils.show(msg.custom);
                        }
                    }
                });
            }
        });

        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // Overwrites any token saved by an earlier registration. Failures are ignored,
                // leaving any previous value in place.
                MingToolSPHelper.getInstance(AppConstants.KeyConstants.APP_PREF_NAME).put(AppConstants.KeyConstants.DEVICE_TOKEN_KEY, deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
        //厂商通道
        //小米
        MiPushRegistar.register(application, "MI_PUSH_APP_ID_PLACEHOLDER", "MI_PUSH_APP_KEY_PLACEHOLDER");
        //华为
        HuaWeiRegister.register(application);
        //魅族
        MeizuRegister.register(application, "MEIZU_APP_ID_PLACEHOLDER", "MEIZU_APP_KEY_PLACEHOLDER");
        //OPPO
        OppoRegister.register(application, "OPPO_APP_KEY_PLACEHOLDER", "OPPO_APP_SECRET_PLACEHOLDER");
        //VIVO
        VivoRegister.register(application);

        //初始化分享
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);//每次获取用户信息都授权
        UMShareAPI.get(application).setShareConfig(config);
//      微信 appid appsecret
        PlatformConfig.setWeixin("WEIXIN_APP_ID_PLACEHOLDER", "WEIXIN_APP_SECRET_PLACEHOLDER");
//      QQ和Qzone appid appkey
        PlatformConfig.setQQZone("QQ_APP_ID_PLACEHOLDER", "QQ_APP_KEY_PLACEHOLDER");


    }

    //通知点击处理

    static UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
        @Override
        public void dealWithCustomAction(Context context, UMessage uMessage) {
            // Custom click actions are only logged, and nothing is opened.
            MingToolLogHelper.i("======================================================" + uMessage);
        }

        @Override
        public void openActivity(Context context, UMessage uMessage) {
            // The message names an activity class, which setClassName resolves against the
            // context's package. It is started in a new task because the context may not be an
            // Activity. A null or blank name opens nothing.
            if (uMessage.activity != null && !TextUtils.isEmpty(uMessage.activity.trim())) {
                Intent intent = new Intent();
                intent.setClassName(context, uMessage.activity);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }

        @Override
        public void openUrl(Context context, UMessage msg) {
            if (msg.url != null && !TextUtils.isEmpty(msg.url.trim())) {
                // Uses the application instance rather than the given context and passes the title
                // along with the URL. A null or blank URL is ignored.
                HtmlActivity.openUrlInNewTask(LiveZalnozaApplication.getInstance(), msg.url, msg.title);
            }
        }
    };

    /**
     * 删除分享授权
     */
    public final static void deleteShareOauth(Activity activity) {
        // Clears the stored QQ and WEIXIN authorizations with a null listener, so completion is
        // not observed.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.QQ, null);
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
    }


    /**
     * 删除标签
     */
    public final static void deleteTags(String tagName) {
        PushAgent mPushAgent = PushAgent.getInstance(LiveZalnozaApplication.getInstance());
        TagManager.TCallBack callBack = new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean b, ITagManager.Result result) {
                // The outcome is only logged, so callers get no success or failure signal.
                MingToolLogHelper.i(b + "==========删除标签=================" + result);
            }
        };

        mPushAgent.getTagManager().deleteTags(callBack, tagName);
    }

    /**
     * 添加标签
     */
    public final static void addTags(String tagName) {
        // Same flow as deleteTags, with an inline callback that logs the result.
        PushAgent mPushAgent = PushAgent.getInstance(LiveZalnozaApplication.getInstance());
        mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean b, ITagManager.Result result) {
                MingToolLogHelper.i(b + "==========添加标签=================" + result);
            }
        }, tagName);
    }

}
