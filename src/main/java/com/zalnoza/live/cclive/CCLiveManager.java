/*
 * Wraps the DWLive SDK for live and replay sessions. init starts the engine once. The two login
 * overloads copy the caller's parameter object into the SDK's login info and start the login. The
 * two query methods read the PDF-view flag from the matching session's template info. The login
 * methods call the SDK singletons directly and do not check whether init has run.
 */
package com.zalnoza.live.cclive;

import android.app.Application;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

public class CCLiveManager {

    /**
     * This is the template pdfView value that means on. Any other value, null included, counts as
     * off.
     */
    private static final String PDF_VIEW_ON = "1";
    /**
     * The instance is created eagerly. The null check in getInstance matters only if code in this
     * package sets this package-visible field to null.
     */
    static CCLiveManager instance = new CCLiveManager();

    public static CCLiveManager getInstance() {
        if (instance == null) {
            instance = new CCLiveManager();
        }
        return instance;
    }

    private CCLiveManager() {
    }

    /**
     * 初始化
     */
    public void init(final Application application) {
        //dw-lib #init
        if (null == DWLiveEngine.getInstance()) {
            // This runs only when DWLiveEngine.getInstance() returns null, so repeat calls leave
            // an existing engine in place.
            DWLiveEngine.init(application, false);
        }
    }

    /**
     * 登录
     *
     * @param params   参数
     * @param listener 回调
     */
    public final void login(CCLiveLoginParams params, DWLiveLoginListener listener) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setUserId(params.getUserId());// 设置直播帐号的ID
        loginInfo.setRoomId(params.getRoomId());// 设置直播帐号下直播间的ID
        loginInfo.setViewerName(params.getViewerName());// 设置观看者的昵称
        // A null or empty token is left unset. The replay login differs: it always sets a token,
        // using "" when none was given.
        if (!TextUtils.isEmpty(params.getViewerToken())) {
            loginInfo.setViewerToken(params.getViewerToken());// 设置加密令牌
        }
        loginInfo.setViewerCustomUa(params.getViewerCustomUa());
        // The listener and info are registered before startLogin. This method returns nothing, so
        // the outcome reaches the caller through the listener.
        DWLive.getInstance().setDWLiveLoginParams(listener, loginInfo);
        DWLive.getInstance().startLogin();
    }

    /**
     * 回放页面登录
     *
     * @param params   参数
     * @param listener 回调
     */
    public void login(CCLiveReplayLoginParams params, DWLiveReplayLoginListener listener) {
        ReplayLoginInfo loginInfo = new ReplayLoginInfo();
        loginInfo.setUserId(params.getUserId());// 设置直播帐号的ID
        loginInfo.setRoomId(params.getRoomId());// 设置直播帐号下直播间的ID
        loginInfo.setLiveId(params.getLiveId()); // 设置直播ID
        loginInfo.setRecordId(params.getRecordId()); // 设置回放ID
        loginInfo.setViewerName(params.getViewerName());// 设置观看者的昵称
        // CCLiveReplayLoginParams getters never return null, so missing values reach the SDK as
        // empty strings.
        loginInfo.setViewerToken(params.getViewerToken());// 设置加密令牌
        DWLiveReplay.getInstance().setLoginParams(listener, loginInfo);
        DWLiveReplay.getInstance().startLogin();
    }

    public boolean isPdfViewEnabled() {
        final DWLive live = DWLive.getInstance();
        // This returns false instead of throwing when there is no instance or template info yet. A
        // pdfView of "0" or null also gives false, because equals is called on the constant.
        if (live == null || live.getTemplateInfo() == null) {
            return false;
        }
        return PDF_VIEW_ON.equals(live.getTemplateInfo().getPdfView());
    }

    public boolean isReplayPdfViewEnabled() {
        final DWLiveReplay liveReplay = DWLiveReplay.getInstance();
        // The extra null check on pdfView gives the same result that equals would give.
        if (liveReplay == null || liveReplay.getTemplateInfo() == null || liveReplay.getTemplateInfo().getPdfView() == null) {
            return false;
        }
        return PDF_VIEW_ON.equals(liveReplay.getTemplateInfo().getPdfView());

    }
}
