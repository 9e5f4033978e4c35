/*
 * Runs a live-class room screen on top of the live SDK: it builds a player bound to a TextureView
 * and, when document mode is on, a document view, then places them in the top area, a draggable
 * small window, or the controller view's container in landscape. Playback is requested through
 * startPlayback, which the playRequested flag lets through only once until a pause, a prepare, a
 * not-started status or a stream end clears it. The SDK listener sends status, chat, page and
 * error events back, moving UI work onto the main thread, and chat and online counts travel
 * through chatHandler to the first pager fragment. A one-second tick counts watch seconds while
 * resumed, and onPause reports that count to the server and resets it. The toggle methods share
 * the videoIsPrimary, landscape and moveVideoClosed flags, which must stay in step with which view
 * sits in which container.
 */
package com.example.administrator.livezhengren.project.cclive.live;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.DWLivePlayer;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.BroadCastMsg;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeRankInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.request.RequestSectionWatchLengthEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.project.cclive.adapter.DefultVPAdapter;
import com.example.administrator.livezhengren.project.cclive.chat.ChatMessageBean;
import com.example.administrator.livezhengren.project.cclive.fragment.LiveRoomRecommendFragment;
import com.example.administrator.livezhengren.project.cclive.holder.TextValue;
import com.example.administrator.livezhengren.project.cclive.live.view.LiveRoomControlerView;
import com.example.administrator.livezhengren.project.cclive.view.AddDocView;
import com.example.administrator.livezhengren.project.cclive.view.InterceptSingleTouchEventView;
import com.example.administrator.livezhengren.project.cclive.view.MoveViewGroup;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.util.qmui.MingToolNotchHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.zalnoza.live.cclive.CCLiveManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * CC直播的直播间页面
 * 主要支持直播的接口有：
 * 1.创建DWLivePlayer用来支持音频或视频播放，并将它与TextureView绑定
 * 2.创建DWLive的实例，setDWLivePlayParams，然后开启直播的播放
 * 3.监听直播状态的一些回调
 */

public class CCLivePlayActivity extends MyShareActivity
        implements TextureView.SurfaceTextureListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener {
    /**
     * Inner holder of the draggable small window; in document mode it holds whichever of video or
     * document is not in flTopVideo while in portrait.
     */
    @BindView(R.id.fl_move_video)
    InterceptSingleTouchEventView flMoveVideo;
    /**
     * Main top display area; holds the video alone without document mode, or the document or video
     * with it.
     */
    @BindView(R.id.fl_top_video)
    InterceptSingleTouchEventView flTopVideo;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.ivVideoCover)
    ImageView ivVideoCover;
    /**
     * Outer small-window frame whose visibility decides whether the small window shows at all.
     */
    @BindView(R.id.move_video)
    FrameLayout moveVideo;
    @BindView(R.id.coustom_move_group)
    MoveViewGroup coustomMoveGroup;
    @BindView(R.id.iv_close_move)
    ImageView ivCloseMove;
    @BindView(R.id.fl_top_contain)
    FrameLayout flTopContain;
    @BindView(R.id.liveRoomControlerView)
    LiveRoomControlerView liveRoomControlerView;

    /**
     * Read from the intent in initListeners and may be null; every use below checks it first.
     */
    LivePlayParams params;
    TextureView textureView;
    AddDocView docView;
    ArrayList<Fragment> fragments = new ArrayList<>();
    View contentView;
    /**
     * Created in onSurfaceTextureAvailable and released and nulled in onSurfaceTextureDestroyed,
     * so it is null whenever the TextureView is not attached; startPlayback passes it as it
     * stands.
     */
    Surface surface;
    /**
     * Portrait height of the top area, computed once in initListeners and reapplied when the
     * screen turns back to portrait.
     */
    int videoHeight;
    DWLivePlayer player;
    /**
     * historyLoaded lets history chat through at most once; moveVideoClosed records that the user
     * closed the small window; videoIsPrimary is true while the video sits in the small window or
     * landscape container and the document in flTopVideo; landscape tracks the toggleFullscreen
     * state; streamEnded lets exitLive finish without asking; playRequested guards startPlayback.
     */
    boolean historyLoaded = false, moveVideoClosed = false, videoIsPrimary = true,
            landscape = false, streamEnded, playRequested = false;
    /**
     * When true, the next onResume skips the delayed start and resets the flag, and onPause leaves
     * playback running.
     */
    public boolean skipResume = false;
    /**
     * Counts whole seconds since the last resume; reset to zero on every pause after being
     * reported.
     */
    private int watchSeconds = 0;
    /**
     * Shares the value 1111 with onlineCountMsg, but the two go to different handlers, so they
     * cannot be confused.
     */
    private int tickMessage = 1111;
    /**
     * Created on the main thread with the default constructor, so it runs there; each tick
     * re-posts itself one second later, forming a chain that startTimer begins and stopTimer
     * breaks by removing the pending message.
     */
    Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == tickMessage) {
                watchSeconds += 1;
                tickHandler.sendEmptyMessageDelayed(tickMessage, 1000);
            }
        }
    };

    /**
     * Routes the controller view's buttons to the fullscreen, video/document swap, exit and share
     * actions.
     */
    LiveRoomControlerView.LiveRoomControlerListener controlerListener = new LiveRoomControlerView.LiveRoomControlerListener() {
        @Override
        public void onFullscreenClick() {
            toggleFullscreen();
        }

        @Override
        public void onSwitchClick() {
            toggleVideoDoc();
        }

        @Override
        public void onBackClick() {
            exitLive();
        }

        @Override
        public void onShareClick() {
            shareLive();
        }
    };

    final int onlineCountMsg = 1111, historyChatMsg = 1112, publicChatMsg = 1113;
    /**
     * Runs on the main thread and hands SDK chat data to fragments.get(0), which addFragments
     * always makes the chat fragment, so the cast holds.
     */
    Handler chatHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case onlineCountMsg:
                    if (fragments != null && fragments.size() > 0) {
                        LivingChatFragment fragment = (LivingChatFragment) fragments.get(0);
                        if (fragment != null) {
                            fragment.setOnlineCount(msg.arg1);
                        }
                    }
                    break;
                case historyChatMsg:
                    if (fragments != null && fragments.size() > 0) {
                        LivingChatFragment fragment = (LivingChatFragment) fragments.get(0);
                        if (fragment != null) {
                            // msg.obj is the list passed in by onHistoryChatMessage; each SDK
                            // message is turned into the fragment's own bean before adding them in
                            // one batch.
                            ArrayList<ChatMessage> chatMessages = (ArrayList<ChatMessage>) msg.obj;
                            ArrayList<ChatMessageBean> chatMessageBeans = new ArrayList<>();
                            for (int i = 0; i < chatMessages.size(); i++) {
                                chatMessageBeans.add(ChatMessageBean.fromChatMessage(chatMessages.get(i)));
                            }
                            fragment.addComments(chatMessageBeans);
                        }
                    }
                    break;
                case publicChatMsg:
                    if (fragments != null && fragments.size() > 0) {
                        LivingChatFragment fragment = (LivingChatFragment) fragments.get(0);
                        if (fragment != null) {
                            fragment.addComment(ChatMessageBean.fromChatMessage((ChatMessage) msg.obj));
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Keeps the screen on while in the room; screens without a notch go fullscreen, while notched
     * ones get a translucent status bar in light mode so content is not hidden under the cutout.
     */
    @Override
    protected void initBeforeLayout() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (!MingToolNotchHelper.hasNotch(this)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            MingToolStatusBarHelper.translucent(this);
            MingToolStatusBarHelper.setStatusBarLightMode(this);
        }
    }

    @Override
    protected void initListeners() {

        EventBus.getDefault().register(this);

        // Null when the activity was started without the extra; addFragments and shareLive then
        // fall back or return early.
        params = (LivePlayParams) getIntent().getSerializableExtra("TRANSMIT_ENTITY");
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flTopContain.getLayoutParams();
        // Sizes the top area to 16:9 of the screen width plus 4 pixels with integer division, e.g.
        // a width of 1080 gives 1080/16 = 67, times 9 = 603, plus 4 = 607.
        layoutParams.height = videoHeight = (MingToolDisplayHelper.getScreenWidth(this) / 16) * 9 + 4;
        flTopContain.setLayoutParams(layoutParams);

        // A failure while building the player is caught so the pager and listeners below are still
        // set up; the user sees a tip and a toast asking to re-enter.
        try {
            initPlayer();
        } catch (Exception e) {
            liveRoomControlerView.showTip("遇见了未知错误，请退出直播间重新进入");
            ToastUtils.show("遇见了未知错误，请退出直播间重新进入");
        }

        initViewPager();
        setupListeners();
    }

    /**
     * Creates the TextureView and player, registers this activity for surface and player callbacks
     * and hands the player to the SDK singleton; the layout then depends on document mode.
     */
    private void initPlayer() {

        CCLiveManager manager = CCLiveManager.getInstance();

        textureView = new TextureView(this);
        textureView.setSurfaceTextureListener(this);
        player = new DWLivePlayer(this);
        player.setOnPreparedListener(this);
        player.setOnInfoListener(this);
        player.setOnVideoSizeChangedListener(this);
        DWLive instance = DWLive.getInstance();
        if (instance != null) {
            instance.setDWLivePlayer(player);
        }

        // Document mode puts the document in the top area and the video in the small window, which
        // matches the initial videoIsPrimary value of true.
        if (manager.isPdfViewEnabled()) {  //开启了文档模式，顶部显示文档信息
            moveVideo.setVisibility(View.VISIBLE);
            docView = new AddDocView(this);
            docView.setScrollable(false);
            flTopVideo.addView(docView);
            if (instance != null) {
                instance.setDWLivePlayDocView(docView);
            }
            flMoveVideo.addView(textureView);
        } else {
            moveVideo.setVisibility(View.GONE);
            flTopVideo.addView(textureView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Posted rather than called directly because initViewPager runs after initPlayer; at
            // this point the fragment list is still empty and setPlaceholderVisible would return
            // without effect.
            flTopVideo.post(new Runnable() {
                @Override
                public void run() {
                    setPlaceholderVisible(true);
                }
            });
        }

    }

    private void initViewPager() {
        addFragments();
        String[] titles = {"聊天室", "推荐直播"};
        vpContent.setAdapter(new DefultVPAdapter(getSupportFragmentManager(), fragments, titles));
    }

    /**
     * Order matters: index 0 must be the chat fragment because chatHandler and
     * setPlaceholderVisible cast index 0 to it.
     */
    private void addFragments() {
        String teacherName = "";
        int giftCount = 0;
        if (params != null) {
            teacherName = params.teacherName;
            giftCount = params.giftCount;
        }
        fragments.add(LivingChatFragment.newInstance(new LivingChatFragment.TeacherInfo(teacherName, giftCount)));
        // Without params the recommend fragment receives -1 as its id.
        int rTeacherId = -1;
        if (params != null) {
            rTeacherId = params.transmitId;
        }
        fragments.add(LiveRoomRecommendFragment.newInstance(rTeacherId));
    }

    private void setupListeners() {
        liveRoomControlerView.setOnLiveRoomControlerClickListener(controlerListener);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only in document mode and while the user has not closed it, the small window
                // hides on page 1 (recommendations) and shows on any other page.
                if (CCLiveManager.getInstance().isPdfViewEnabled() && !moveVideoClosed) {
                    if (position == 1) {
                        if (moveVideo != null) {
                            moveVideo.setVisibility(View.GONE);
                        }
                    } else {
                        if (moveVideo != null) {
                            moveVideo.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        coustomMoveGroup.setOnViewLoactionListener(new MoveViewGroup.OnViewPositionListener() {
            @Override
            public void onPositionChanged(int marginLeft, int marginBottom) {
                // The chat placeholder shows only while the small window sits within 100 of both
                // the left and bottom edges, e.g. margins (40, 80) show it and (150, 80) hide it.
                setPlaceholderVisible(marginLeft <= 100 && marginBottom <= 100);
            }
        });

    }

    /**
     * Tapping the small window toggles its close button; the close button hides the window and
     * sets moveVideoClosed so page changes and fullscreen keep it hidden until toggleVideoDoc
     * clears the flag.
     */
    @OnClick({R.id.iv_close_move, R.id.move_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.move_video:
                if (ivCloseMove != null) {
                    if (View.GONE == ivCloseMove.getVisibility()) {
                        ivCloseMove.setVisibility(View.VISIBLE);
                    } else {
                        ivCloseMove.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.iv_close_move:
                if (moveVideo != null) {
                    moveVideo.setVisibility(View.GONE);
                }
                moveVideoClosed = true;
                setPlaceholderVisible(false);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cclive_play;
    }

    /**
     * Kept as a field so onPause can remove the exact same Runnable and cancel a start that has
     * not yet run.
     */
    private final Runnable delayedStart = new Runnable() {
        @Override
        public void run() {
            startPlayback();
        }
    };

    /**
     * Playback starts one second after resume unless skipResume was set, in which case only the
     * flag is reset; the watch timer starts in both cases.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!skipResume){
            // 延迟一秒后开始播放
            contentView.postDelayed(delayedStart, 1000);
        }
        else {
            skipResume = false;
        }
        startTimer();
    }

    /**
     * Synchronized and guarded by playRequested so the delayed start and onSurfaceTextureAvailable
     * cannot both issue a start; the flag is set even when the SDK objects are missing, so later
     * calls do nothing until something clears it.
     */
    public synchronized void startPlayback(){
        if(!playRequested){
            playRequested = true;
            DWLive instance = DWLive.getInstance();
            if(instance != null &&
                    DWLiveEngine.getInstance()!=null &&
                    DWLiveEngine.getInstance().getContext()!=null){
                instance.setDWLivePlayParams(dwLiveListener, DWLiveEngine.getInstance().getContext());
                // Passes the current surface, which is still null if the TextureView has not
                // become available.
                instance.start(surface);
            }
            // The loading indicator is hidden again by onPrepared, the first rendered frame, or a
            // status or end callback.
            if (liveRoomControlerView != null) {
                liveRoomControlerView.showLoading();
            }
        }
    }

    /**
     * With skipResume false the pending delayed start is cancelled and playback is paused, with
     * any exception swallowed so the watch time below is still saved; the counter is then reported
     * and reset.
     */
    @Override
    public void onPause() {
        super.onPause();

        if(!skipResume){
            contentView.removeCallbacks(delayedStart);
            try {
                pausePlayback();
            }
            catch (Exception e){

            }
        }
        if (params != null) {
            saveWatchLength(params.sectionId, watchSeconds);
        }
        resetWatchTimer();
    }

    /**
     * Clears playRequested first so the next resume or surface callback can start playback again,
     * then pauses the player only if it is playing and stops the SDK.
     */
    public void pausePlayback(){
        playRequested = false;
        DWLive instance = DWLive.getInstance();
        if (instance != null) {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
            instance.stop();
        }
    }

    /**
     * Unregisters from EventBus before releasing the player so no comment event arrives while the
     * SDK is being torn down.
     */
    @Override
    protected void onDestroy() {

        EventBus.getDefault().unregister(this);

        releasePlayer();
        super.onDestroy();
    }

    private void resetWatchTimer() {
        watchSeconds = 0;
        stopTimer();
    }

    private void stopTimer() {
        tickHandler.removeMessages(tickMessage);
    }

    private void startTimer() {
        tickHandler.sendEmptyMessageDelayed(tickMessage, 1000);
    }

    /**
     * A zero count sends nothing; otherwise the user id is read from the user shared-preferences
     * file and posted with the section id and seconds.
     */
    private void saveWatchLength(int sectionId, int watchSeconds) {
        if (watchSeconds == 0) {
            return;
        }
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        HttpRequester.postJson(new RequestSectionWatchLengthEntity(sectionId, userId, watchSeconds));
    }

    /**
     * SDK callbacks; those that touch views move to the UI thread with runOnUiThread, and the
     * empty ones ignore their events.
     */
    private DWLiveListener dwLiveListener = new DWLiveListener() {
        @Override
        public void onQuestion(Question question) {

        }

        @Override
        public void onPublishQuestion(String s) {

        }

        @Override
        public void onAnswer(Answer answer) {

        }

        @Override
        public void onLiveStatus(final DWLive.PlayStatus status) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The extra post queues the work behind UI tasks already waiting, so the
                    // status change runs after them.
                    contentView.post(new Runnable() {
                        @Override
                        public void run() {
                            switch (status) {
                                case PLAYING:
                                    if (liveRoomControlerView != null) {
                                        liveRoomControlerView.hideLoading();
                                        liveRoomControlerView.hideTip();
                                    }
                                    break;
                                case PREPARING:
                                    if (liveRoomControlerView != null) {
                                        liveRoomControlerView.hideLoading();
                                        liveRoomControlerView.showTip("直播未开始");
                                    }
                                    // Clearing playRequested on a not-started room lets the next
                                    // resume or surface callback request playback again.
                                    playRequested = false;
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            });
        }

        @Override
        public void onSwitchSource(String s) {

        }

        // Marks the stream as over so exitLive can close at once, and pauses, stops and resets the
        // player so it holds no stream.
        @Override
        public void onStreamEnd(boolean autoClose) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    contentView.post(new Runnable() {
                        @Override
                        public void run() {
                            playRequested = false;
                            streamEnded = true;
                            if (player != null) {
                                player.pause();
                                player.stop();
                                player.reset();
                            }
                            if (liveRoomControlerView != null) {
                                liveRoomControlerView.hideLoading();
                                liveRoomControlerView.showTip("直播已结束");
                            }
                        }
                    });
                }
            });
        }

        @Override
        public void onHistoryChatMessage(ArrayList<ChatMessage> chatMessages) {
            // History is accepted once; a null or empty list returns before the flag is set, so a
            // later non-empty list can still be shown.
            if (historyLoaded) {
                return;
            }
            if (chatMessages == null || chatMessages.size() == 0) {
                return;
            }
            historyLoaded = true;
            Message message = new Message();
            message.what = historyChatMsg;
            message.obj = chatMessages;
            // Delivered 300 ms later on the main thread through chatHandler.
            chatHandler.sendMessageDelayed(message, 300);
        }

        @Override
        public void onPublicChatMessage(ChatMessage chatMessage) {
            Message message = new Message();
            message.what = publicChatMsg;
            message.obj = chatMessage;
            // Each public message reaches the chat list through chatHandler after a delay of 1113
            // ms.
            chatHandler.sendMessageDelayed(message, 1113);
        }

        @Override
        public void onChatMessageStatus(String s) {

        }

        @Override
        public void onSilenceUserChatMessage(ChatMessage chatMessage) {

        }

        @Override
        public void onBanChat(int i) {

        }

        @Override
        public void onUnBanChat(int i) {

        }

        @Override
        public void onPrivateChat(PrivateChatInfo privateChatInfo) {

        }

        @Override
        public void onPrivateChatSelf(PrivateChatInfo privateChatInfo) {

        }

        @Override
        public void onUserCountMessage(int userCount) {
            // The count rides in arg1, so no object is boxed for the handler.
            Message message = new Message();
            message.what = onlineCountMsg;
            message.arg1 = userCount;
            chatHandler.sendMessageDelayed(message, 300);
        }

        @Override
        public void onPageChange(String docId, final String docSource, final int width, final int height, final int pageNumber, final int pageTotal) {

            // Page numbers arrive zero-based: pageNumber 2 with pageTotal 10 shows "3/10", and a
            // total of 0 hides the page label.
            Log.d("SocketRoomHandler", "onPageChange: width:" + width + "  height:" + height);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (liveRoomControlerView != null) {
                        if (pageTotal == 0) {
                            liveRoomControlerView.hidePPTTxt();
                        } else {
                            liveRoomControlerView.setPPTTxt((pageNumber + 1) + "/" + pageTotal);
                        }
                    }
                }
            });
        }

        @Override
        public void onNotification(String s) {

        }

        @Override
        public void onSwitchVideoDoc(boolean b) {

        }

        @Override
        public void onHistoryBroadcastMsg(ArrayList<BroadCastMsg> arrayList) {

        }

        @Override
        public void onBroadcastMsg(String s) {

        }

        @Override
        public void onInformation(String s) {

        }

        // Only the invalid-request, network and process-failure codes get a tip; the video cover
        // is shown for any error code.
        @Override
        public void onException(final DWLiveException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (liveRoomControlerView != null) {
                        if (e.getErrorCode() == ErrorCode.INVALID_REQUEST) {
                            liveRoomControlerView.showTip("无效请求：" + e.getMessage());
                        } else if (e.getErrorCode() == ErrorCode.NETWORK_ERROR) {
                            liveRoomControlerView.showTip("网络错误：" + e.getMessage());
                        } else if (e.getErrorCode() == ErrorCode.PROCESS_FAIL) {
                            liveRoomControlerView.showTip("过程失败：" + e.getMessage());
                        }
                    }
                    ViewUtils.setVisibilityValue(ivVideoCover, View.VISIBLE);
                }
            });

        }

        @Override
        public void onInitFinished(int fps, List<QualityInfo> qualities) {

        }

        @Override
        public void onKickOut(int reason) {

        }

        @Override
        public void onLivePlayedTime(int time) {

        }

        @Override
        public void onLivePlayedTimeException(Exception e) {

        }

        @Override
        public void isPlayedBack(boolean isPlayedBack) {

        }

        @Override
        public void onStatisticsParams(Map<String, String> params) {

        }

        @Override
        public void onQuestionnairePublish(QuestionnaireInfo questionnaireInfo) {

        }

        @Override
        public void onQuestionnaireStop(String s) {

        }

        @Override
        public void onQuestionnaireStatis(QuestionnaireStatisInfo questionnaireStatisInfo) {

        }

        @Override
        public void onExeternalQuestionnairePublish(String s, String s1) {

        }

        @Override
        public void onCustomMessage(String message) {

        }

        // Stops the player, hides the page label and shows the banned tip; streamEnded lets the
        // user leave without the confirm dialog.
        @Override
        public void onBanStream(String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    contentView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (player != null) {
                                player.stop();
                            }
                            if (liveRoomControlerView != null) {
                                //播放封禁的提示
                                liveRoomControlerView.hidePPTTxt();
                                liveRoomControlerView.showTip("直播间已封禁");
                            }
                            streamEnded = true;
                        }
                    });
                }
            });

        }

        // Clears streamEnded and restarts the SDK only if a surface exists; playRequested is left
        // unchanged.
        @Override
        public void onUnbanStream() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    streamEnded = false;
                    if (surface != null) {
                        DWLive instance = DWLive.getInstance();
                        if (instance != null) {
                            instance.setDWLivePlayParams(dwLiveListener, DWLiveEngine.getInstance().getContext());
                            instance.start(surface);
                        }
                    }
                }
            });
        }

        @Override
        public void onAnnouncement(boolean b, String s) {

        }

        @Override
        public void onRollCall(int i) {

        }

        @Override
        public void onStartLottery(String s) {

        }

        @Override
        public void onLotteryResult(boolean b, String s, String s1, String s2) {

        }

        @Override
        public void onStopLottery(String s) {

        }

        @Override
        public void onPrizeSend(int i, String s, String s1) {

        }

        @Override
        public void onVoteStart(int i, int j) {

        }

        @Override
        public void onVoteStop() {

        }

        @Override
        public void onVoteResult(JSONObject jsonObject) {

        }

        @Override
        public void onPracticePublish(PracticeInfo practiceInfo) {

        }

        @Override
        public void onPracticeSubmitResult(PracticeSubmitResultInfo practiceSubmitResultInfo) {

        }

        @Override
        public void onPracticStatis(PracticeStatisInfo practiceStatisInfo) {

        }

        @Override
        public void onPracticRanking(PracticeRankInfo practiceRankInfo) {

        }

        @Override
        public void onPracticeStop(String s) {

        }

        @Override
        public void onPracticeClose(String s) {

        }
    };

    /**
     * Pauses, stops and releases the player, then destroys the SDK instance; each step is skipped
     * when its object is null.
     */
    public void releasePlayer() {
        if (player != null) {
            player.pause();
            player.stop();
            player.release();
        }
        DWLive instance = DWLive.getInstance();
        if (instance != null) {
            instance.onDestroy();
        }
    }

    //收到评论事件后发送公聊消息
    @Subscribe
    public void eventSendComment(TextValue textValue) {
        // EventBus subscriber for comments typed in the chat; a null event or empty text is
        // dropped before reaching the SDK.
        if (textValue == null || TextUtils.isEmpty(textValue.value)) {
            return;
        }
        DWLive instance = DWLive.getInstance();
        if (instance != null) {
            instance.sendPublicChatMsg(textValue.value);
        }
    }

    /**
     * Ignores calls before views are bound, indexes at or beyond the fragment count, and the page
     * already shown.
     */
    public void setCurrentPage(int pagePos) {
        if (vpContent == null) {
            return;
        }
        if (pagePos >= fragments.size()) {
            return;
        }
        if (vpContent.getCurrentItem() == pagePos) {
            return;
        }
        vpContent.setCurrentItem(pagePos);
    }

    @Override
    public void onBackPressed() {
        exitLive();
    }

    /**
     * Serializable so it can travel as the "TRANSMIT_ENTITY" intent extra; the constructor fills
     * four fields and the others stay at their defaults unless set directly.
     */
    public static class LivePlayParams implements Serializable {
        public int transmitId, sectionId, giftCount, extraId, studyTimes;
        public String teacherName, unitName, unitDescription, shareUrl, teacherPic;

        public LivePlayParams(int transmitId, int sectionId, String teacherName, int giftCount) {
            this.transmitId = transmitId;
            this.sectionId = sectionId;
            this.teacherName = teacherName;
            this.giftCount = giftCount;
        }
    }

    /**
     * Does nothing when the live engine has not been initialized, so the room never opens without
     * it.
     */
    public static void start(Context context, LivePlayParams params) {
        if (DWLiveEngine.getInstance() == null) {
            return;
        }
        Intent intent = new Intent(context, CCLivePlayActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", params);
        context.startActivity(intent);

    }

    /**
     * Builds the share text from the teacher and unit names and falls back to a bundled icon when
     * there is no teacher picture.
     */
    public void shareLive() {
        if (params == null) {
            return;
        }
        setShareTitle("我正在听" + params.teacherName + "的《" + params.unitName + "》直播，快来参与吧");
        setShareDesc(params.unitDescription);
        setShareUrl(params.shareUrl);
        if (TextUtils.isEmpty(params.teacherPic)) {
            setShareIconRes(R.drawable.icon_share_livingroom);
        } else {
            setSharePicUrl(params.teacherPic);
        }
        showShareDialog();
    }

    /**
     * Without document mode there is nothing to swap, so only the placeholder is shown.
     */
    private void toggleVideoDoc() {
        if (!CCLiveManager.getInstance().isPdfViewEnabled()) {
            setPlaceholderVisible(true);
            return;
        }

        if (textureView == null ||
                docView == null ||
                liveRoomControlerView == null ||
                flTopVideo == null ||
                moveVideo == null ||
                flMoveVideo == null) {
            return;
        }

        InterceptSingleTouchEventView rootView = liveRoomControlerView.getContainer();
        if (rootView == null) {
            return;
        }
        // The swap always shows the small window again, so the closed flag is cleared.
        moveVideoClosed = false;
        if (landscape) {
            liveRoomControlerView.showContainer();
            InterceptSingleTouchEventView container = liveRoomControlerView.getContainer();
            // Both parents are emptied before re-adding because Android rejects adding a view that
            // still has a parent.
            container.removeAllViews();
            flTopVideo.removeAllViews();
            if (videoIsPrimary) {
                container.addView(docView);
                // Index 0 places the view beneath any other children of the top area.
                flTopVideo.addView(textureView, 0);
                videoIsPrimary = false;
            } else {
                container.addView(textureView);
                flTopVideo.addView(docView, 0);
                videoIsPrimary = true;
            }
            if (docView != null) {
                // The document view is refreshed after moving to another parent so it draws at its
                // new size.
                docView.refresh();
            }
        } else {
            // In portrait the small window is made visible and the two views trade places between
            // flTopVideo and flMoveVideo, with videoIsPrimary flipped to match.
            setPlaceholderVisible(true);
            moveVideo.setVisibility(View.VISIBLE);
            flMoveVideo.removeAllViews();
            flTopVideo.removeAllViews();
            if (videoIsPrimary) {
                flTopVideo.addView(textureView);
                flMoveVideo.addView(docView, 0);
                videoIsPrimary = false;
            } else {
                flTopVideo.addView(docView);
                flMoveVideo.addView(textureView, 0);
                videoIsPrimary = true;
            }
            if (docView != null) {
                docView.refresh();
            }
            setPlaceholderVisible(true);
        }
    }

    public void setPlaceholderVisible(boolean visible) {
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        LivingChatFragment fragment = (LivingChatFragment) fragments.get(0);
        if (fragment != null) {
            fragment.setPlaceholderVisible(visible);
        }
    }

    private void exitLive() {
        if (isPortrait()) {
            if (streamEnded) {
                finish();
                return;
            }
            NotifyDialog2 dialog2 = new NotifyDialog2(CCLivePlayActivity.this);
            dialog2.setTitle("退出提醒").setContent("您确定退出直播间？").setListener(new NotifyDialog2.NotifyListener() {
                @Override
                public void onConfirm(View view) {
                    CCLivePlayActivity.this.finish();
                }
            }).show();
        } else {
            toggleFullscreen();
        }
    }

    /**
     * Direction follows the current orientation: portrait goes to landscape fullscreen, anything
     * else returns to portrait; views are rearranged first, then the orientation is requested.
     */
    private void toggleFullscreen() {

        if (textureView == null || liveRoomControlerView == null || flMoveVideo == null) {
            return;
        }

        InterceptSingleTouchEventView rootView = liveRoomControlerView.getContainer();
        if (rootView == null) {
            return;
        }

        int screenOrientation;
        if (isPortrait()) {
            //全屏播放直播
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            landscape = true;
            if (CCLiveManager.getInstance().isPdfViewEnabled()) {
                if (docView == null) return;
                InterceptSingleTouchEventView container = liveRoomControlerView.getContainer();
                flMoveVideo.removeAllViews();
                container.removeAllViews();
                // The view that was in the small window moves into the landscape container, while
                // flTopVideo keeps the other one.
                container.addView(videoIsPrimary ? textureView : docView);
                // A small window the user closed stays hidden in landscape too.
                if (moveVideoClosed) {
                    liveRoomControlerView.hideContainer();
                } else {
                    liveRoomControlerView.showContainer();
                }
            } else {
                setPlaceholderVisible(true);
                liveRoomControlerView.hideContainer();
            }
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            // Restores the window flags chosen in initBeforeLayout for this kind of screen,
            // clearing fullscreen on notched screens.
            if (!MingToolNotchHelper.hasNotch(this)) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                MingToolStatusBarHelper.translucent(this);
                MingToolStatusBarHelper.setStatusBarLightMode(this);
            }
            landscape = false;
            // 退出全屏播放
            if (CCLiveManager.getInstance().isPdfViewEnabled()) {
                if (docView == null) return;
                liveRoomControlerView.hideContainer();
                liveRoomControlerView.getContainer().removeAllViews();
                flMoveVideo.removeAllViews();
                // The view from the landscape container goes back into the small window, chosen by
                // the same videoIsPrimary rule used when entering fullscreen.
                flMoveVideo.addView(videoIsPrimary ? textureView : docView, 0);
                if (moveVideoClosed) {
                    moveVideo.setVisibility(View.GONE);
                } else {
                    moveVideo.setVisibility(View.VISIBLE);
                }
            } else {
                setPlaceholderVisible(true);
                liveRoomControlerView.hideContainer();
                if (moveVideo != null) {
                    moveVideo.setVisibility(View.GONE);
                }
            }
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        setRequestedOrientation(screenOrientation);
    }

    /**
     * Landscape lets the top area fill the screen; portrait restores the 16:9 height computed in
     * initListeners; the document view is redrawn for the new size.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            flTopContain.setLayoutParams(layoutParams1);
        } else {
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams1.height = videoHeight;
            flTopContain.setLayoutParams(layoutParams1);
        }
        if (docView != null) {
            docView.refresh();
        }
    }

    /**
     * Any orientation other than landscape, including undefined, counts as portrait.
     */
    private boolean isPortrait() {
        return getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Called again each time the TextureView is attached, including after it moves between
     * parents; a playing player just gets the new surface, otherwise playback is requested if none
     * is pending.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        surface = new Surface(surfaceTexture);
        if (player.isPlaying()) {
            player.setSurface(surface);
        } else if (!playRequested) {
            startPlayback();
            playRequested = true;
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets TextureView release the SurfaceTexture itself.
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * Uses the first rendered frame and buffering start and end to hide or show loading and the
     * cover; returning false leaves the info unhandled for other listeners.
     */
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int arg2) {
        MingToolLogHelper.i("===========================iMediaPlayer=================onInfo===========" + what);
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                //开始渲染视频第一帧画面
                if (liveRoomControlerView != null) {
                    liveRoomControlerView.hideLoading();
                }
                ViewUtils.setVisibilityValue(ivVideoCover, View.GONE);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                //MediaPlayer暂时不播放，开始缓冲更多的数据
                if (liveRoomControlerView != null) {
                    liveRoomControlerView.showLoading();
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                //填充缓冲区后，MediaPlayer恢复播放
                if (liveRoomControlerView != null) {
                    liveRoomControlerView.hideLoading();
                }
                break;
            default:
        }

        return false;
    }

    /**
     * Starts the prepared player on the UI thread and clears playRequested so a later pause and
     * resume can request playback again.
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        //准备完成后开始播放
        MingToolLogHelper.i("===========================iMediaPlayer=================onPrepared===========");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playRequested = false;
                if (player != null) {
                    player.start();
                }
                if (liveRoomControlerView != null) {
                    liveRoomControlerView.hideTip();
                    liveRoomControlerView.hideLoading();
                }
                ViewUtils.setVisibilityValue(ivVideoCover, View.GONE);
            }
        });
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {
    }
}
