// Stand-in for the CC live SDK's com.bokecc.sdk.mobile.live.DWLive (vendor AAR, not served). No live
// server: a login answers onLogin with template, viewer, room and publish data built from the login
// parameters (an empty user or room id answers INVALID_REQUEST); start() reports the room as playing,
// hands the room's stream to the DWLivePlayer and replays the room's chat history; a sent public chat
// message comes back to the room's listener and is kept for the room's replay (DWLiveReplay), at its second
// from the room's start (the room's first start, or its first message). Callbacks arrive on the main thread.
package com.bokecc.sdk.mobile.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.widget.DocView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

public class DWLive {
    public enum PlayStatus {
        PLAYING,
        PREPARING
    }

    private static final DWLive INSTANCE = new DWLive();
    /** Public chat of each room, by room id, for the history sent on start. */
    private static final Map<String, ArrayList<ChatMessage>> CHAT_BY_ROOM = new HashMap<>();
    /** When each room started (SystemClock.elapsedRealtime) and its public chat as the replay keeps it. */
    private static final Map<String, Long> START_BY_ROOM = new HashMap<>();
    private static final Map<String, TreeSet<ReplayChatMsg>> RECORD_BY_ROOM = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DWLiveLoginListener loginListener;
    private LoginInfo loginInfo;
    private Viewer viewer;
    private TemplateInfo templateInfo;
    private DWLiveListener liveListener;
    private DWLivePlayer player;
    private DocView docView;

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo info) {
        loginListener = listener;
        loginInfo = info;
    }

    public void startLogin() {
        final DWLiveLoginListener listener = loginListener;
        final LoginInfo info = loginInfo;
        if (listener == null) {
            return;
        }
        if (info == null || TextUtils.isEmpty(info.getUserId()) || TextUtils.isEmpty(info.getRoomId())) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onException(new DWLiveException(ErrorCode.INVALID_REQUEST, "userId or roomId is empty"));
                }
            });
            return;
        }
        String viewerId = TextUtils.isEmpty(info.getViewerCustomUa()) ? info.getViewerName() : info.getViewerCustomUa();
        viewer = new Viewer(viewerId, info.getViewerName());
        templateInfo = new TemplateInfo("1");
        final Viewer loginViewer = viewer;
        final TemplateInfo loginTemplate = templateInfo;
        final RoomInfo roomInfo = new RoomInfo(info.getRoomId());
        final PublishInfo publishInfo = new PublishInfo(true);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onLogin(loginTemplate, loginViewer, roomInfo, publishInfo);
            }
        });
    }

    public Viewer getViewer() {
        return viewer;
    }

    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public void setDWLivePlayer(DWLivePlayer player) {
        this.player = player;
    }

    public void setDWLivePlayDocView(DocView docView) {
        this.docView = docView;
    }

    public void setDWLivePlayParams(DWLiveListener listener, Context context) {
        liveListener = listener;
    }

    public void start(Surface surface) {
        final DWLiveListener listener = liveListener;
        if (loginInfo == null || viewer == null) {
            if (listener != null) {
                post(new Runnable() {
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
            if (!player.isPlaying()) {
                player.setDataSource("cclive://" + loginInfo.getUserId() + "/" + loginInfo.getRoomId(), 0);
                player.prepareAsync();
            }
        }
        if (listener == null) {
            return;
        }
        final ArrayList<ChatMessage> history = new ArrayList<>(chatOf(loginInfo.getRoomId()));
        recordOf(loginInfo.getRoomId());
        post(new Runnable() {
            @Override
            public void run() {
                listener.onInitFinished(1, new ArrayList<QualityInfo>());
                listener.onLiveStatus(PlayStatus.PLAYING);
                listener.onHistoryChatMessage(history);
                listener.onUserCountMessage(1);
            }
        });
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        liveListener = null;
        player = null;
        docView = null;
    }

    public void sendPublicChatMsg(String msg) {
        if (viewer == null || loginInfo == null || TextUtils.isEmpty(msg)) {
            return;
        }
        String time = new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
        final ChatMessage message = new ChatMessage(viewer.getId(), viewer.getName(), true, msg, time, "");
        chatOf(loginInfo.getRoomId()).add(message);
        keep(loginInfo.getRoomId(), viewer, msg);
        final DWLiveListener listener = liveListener;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onPublicChatMessage(message);
                }
            });
        }
    }

    private static synchronized ArrayList<ChatMessage> chatOf(String roomId) {
        ArrayList<ChatMessage> list = CHAT_BY_ROOM.get(roomId);
        if (list == null) {
            list = new ArrayList<>();
            CHAT_BY_ROOM.put(roomId, list);
        }
        return list;
    }

    /** The room's public chat as its replay reports it (a copy): each message at its second from the room's start. */
    public static synchronized TreeSet<ReplayChatMsg> recordedChat(String roomId) {
        TreeSet<ReplayChatMsg> record = RECORD_BY_ROOM.get(roomId);
        return record == null ? new TreeSet<ReplayChatMsg>() : new TreeSet<>(record);
    }

    /** The room's kept chat; the first call marks the room's start. */
    private static synchronized TreeSet<ReplayChatMsg> recordOf(String roomId) {
        TreeSet<ReplayChatMsg> record = RECORD_BY_ROOM.get(roomId);
        if (record == null) {
            record = new TreeSet<>();
            RECORD_BY_ROOM.put(roomId, record);
            START_BY_ROOM.put(roomId, SystemClock.elapsedRealtime());
        }
        return record;
    }

    /** Keeps a sent message in the room's record at its second from the room's start. */
    private static synchronized void keep(String roomId, Viewer sender, String msg) {
        TreeSet<ReplayChatMsg> record = recordOf(roomId);
        int second = (int) ((SystemClock.elapsedRealtime() - START_BY_ROOM.get(roomId)) / 1000);
        record.add(new ReplayChatMsg(sender.getId(), sender.getName(), "student", msg, "", "0", second));
    }

    private void post(Runnable r) {
        handler.post(r);
    }
}
