// Stand-in for the CC live SDK's com.bokecc.sdk.mobile.live.replay.DWLiveReplay (vendor AAR, not served). No
// replay server: a login answers onLogin with a template built from the login parameters (an empty
// user, room or record id answers INVALID_REQUEST); start() hands the record to the DWReplayPlayer with
// the duration of the setting recordDurationMs and prepares it (again after stop()), then reports init
// and, on the first start after a login, the record's chat: the public chat that the live room's stand-in
// (DWLive.sendPublicChatMsg) kept for the room, each message at its second from the room's start.
// Callbacks arrive on the main thread.
package com.bokecc.sdk.mobile.live.replay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.sdk.mobile.live.widget.DocView;

import java.util.TreeSet;

public class DWLiveReplay {
    /** Setting: the length of every record in ms. */
    public static long recordDurationMs = 60_000L;

    private static final DWLiveReplay INSTANCE = new DWLiveReplay();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DWLiveReplayLoginListener loginListener;
    private ReplayLoginInfo loginInfo;
    private TemplateInfo templateInfo;
    private DWLiveReplayListener replayListener;
    private DWReplayPlayer player;
    private DocView docView;
    private float speed = 1f;
    /** The record's chat goes out once a login, as the app keeps what it got. */
    private boolean chatReported;

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo info) {
        loginListener = listener;
        loginInfo = info;
    }

    public void startLogin() {
        final DWLiveReplayLoginListener listener = loginListener;
        final ReplayLoginInfo info = loginInfo;
        if (listener == null) {
            return;
        }
        if (info == null || TextUtils.isEmpty(info.getUserId()) || TextUtils.isEmpty(info.getRoomId())
                || TextUtils.isEmpty(info.getRecordId())) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onException(new DWLiveException(ErrorCode.INVALID_REQUEST, "userId, roomId or recordId is empty"));
                }
            });
            return;
        }
        templateInfo = new TemplateInfo("1");
        chatReported = false;
        final TemplateInfo template = templateInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLogin(template);
            }
        });
    }

    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public void setReplayPlayer(DWReplayPlayer player) {
        this.player = player;
    }

    public void setReplayDocView(DocView docView) {
        this.docView = docView;
    }

    public void setReplayParams(DWLiveReplayListener listener, Context context) {
        replayListener = listener;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (player != null) {
            player.setSpeed(speed);
        }
    }

    public void start(Surface surface) {
        final DWLiveReplayListener listener = replayListener;
        if (templateInfo == null || loginInfo == null) {
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onException(new DWLiveException(ErrorCode.PROCESS_FAIL, "not logged in"));
                    }
                });
            }
            return;
        }
        if (player != null) {
            player.setSurface(surface);
            if (!player.isPlayable()) {
                player.setDataSource("cclive://" + loginInfo.getUserId() + "/" + loginInfo.getRoomId()
                        + "/" + loginInfo.getRecordId(), recordDurationMs);
                player.setSpeed(speed);
                player.prepareAsync();
            }
        }
        if (listener != null) {
            final TreeSet<ReplayChatMsg> chat = chatReported ? null : DWLive.recordedChat(loginInfo.getRoomId());
            chatReported = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitFinished();
                    if (chat != null) {
                        listener.onChatMessage(chat);
                    }
                }
            });
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.stop();
        }
        replayListener = null;
        player = null;
        docView = null;
    }
}
