/*
 * Plays back a recorded live session in a TextureView, shows a chat fragment and a recommendation
 * fragment in a ViewPager, and, when CCLiveManager enables the replay document view, places an
 * AddDocView and the video between the top area and a draggable floating window. initListeners
 * builds the player and pages. onResume posts startPlayback, which hands the surface and
 * replayListener to the DWLiveReplay singleton. onPrepared starts playback, seeks to saved
 * progress and starts a one-second progress task. onPause stops playback and posts watched seconds
 * and position. The controller view drives pause, seek, speed, fullscreen and swapping through
 * controlListener.
 */
package com.example.administrator.livezhengren.project.cclive.replay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayListener;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.request.RequestSectionProgressLengthEntity;
import com.example.administrator.livezhengren.model.request.RequestSectionWatchLengthEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.project.cclive.adapter.DefultVPAdapter;
import com.example.administrator.livezhengren.project.cclive.chat.ChatMessageBean;
import com.example.administrator.livezhengren.project.cclive.fragment.LiveRoomRecommendFragment;
import com.example.administrator.livezhengren.project.cclive.live.CCLivePlayActivity;
import com.example.administrator.livezhengren.project.cclive.replay.view.LiveReplayControlerView;
import com.example.administrator.livezhengren.project.cclive.view.AddDocView;
import com.example.administrator.livezhengren.project.cclive.view.InterceptSingleTouchEventView;
import com.example.administrator.livezhengren.project.cclive.view.MoveViewGroup;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.util.qmui.MingToolNotchHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.zalnoza.live.cclive.CCLiveManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 直播回顾
 */
public class CCLiveReplayActivity extends MyShareActivity implements TextureView.SurfaceTextureListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener {

    @BindView(R.id.fl_top_video)
    InterceptSingleTouchEventView flTopVideo;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.move_video)
    FrameLayout moveVideo;
    @BindView(R.id.fl_move_video)
    InterceptSingleTouchEventView flMoveVideo;
    @BindView(R.id.iv_close_move)
    ImageView ivCloseMove;
    @BindView(R.id.coustom_move_group)
    MoveViewGroup coustomMoveGroup;
    @BindView(R.id.liveReplayControlerView)
    LiveReplayControlerView liveReplayControlerView;
    @BindView(R.id.ivVideoCover)
    ImageView ivVideoCover;
    @BindView(R.id.fl_top_contain)
    FrameLayout flTopContain;

    /**
     * Read from the intent in initListeners; may be null, in which case fragments get default
     * values and onPrepared skips resuming saved progress.
     */
    CCLivePlayActivity.LivePlayParams playParams;
    DWReplayPlayer replayPlayer;
    TextureView textureView;
    Surface surface;
    View contentView;
    /**
     * Index 0 must stay a ReplayChatFragment, because several methods cast fragments.get(0) to
     * that type.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Playback position in milliseconds to seek to once the player is prepared; stopPlayback
     * stores it and onSeek clears it so an explicit seek is not undone.
     */
    long lastPosition;
    private final int MSG_CHAT = 1002;
    private DWLiveReplayListener replayListener;

    /**
     * Guards startPlayback so the SDK is started once; stopPlayback and onPrepared clear it.
     */
    boolean started = false;

    TimerTask progressTask;
    boolean moveClosed = false;
    boolean fullscreen = false;
    /**
     * Top area height in portrait, computed once in initListeners and restored when the device
     * leaves landscape.
     */
    int portraitHeight;
    /**
     * True while docView is in flTopVideo and textureView is in flMoveVideo (portrait) or the
     * controller's container (landscape); false when the two are swapped.
     */
    boolean topIsVideo = true;
    boolean paused = false;

    //=============播放计时===============
    private int playedSeconds = 0;
    /**
     * Counts seconds while the activity is resumed: each MSG_TICK adds one and reschedules itself
     * one second later, until stopTick removes pending ticks.
     */
    private int MSG_TICK = 1111;
    Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TICK) {
                playedSeconds++;
                tickHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
            }
        }
    };
    /**
     * Snapshot of the video taken before textureView is moved, painted onto the next surface in
     * onSurfaceTextureAvailable.
     */
    Bitmap lastFrame;
    /**
     * Created only when the document view is enabled; otherwise stays null and the swap and
     * fullscreen paths that need it return early.
     */
    AddDocView docView;

    LiveReplayControlerView.ControlListener controlListener = new LiveReplayControlerView.ControlListener() {
        @Override
        public void onFullscreenClick() {
            toggleFullscreen();
        }

        @Override
        public void onSwitchClick() {
            switchVideoDoc();
        }

        @Override
        public void onBackClick() {
            onExitRequested();
        }

        @Override
        public void onShareClick() {
            share();
        }

        // Updates the controller icon before pausing and after starting, so the icon follows the
        // player state in both directions.
        @Override
        public void onPlayStateClick() {
            if (replayPlayer == null) {
                return;
            }

            if (replayPlayer.isPlaying()) {
                if (liveReplayControlerView != null) {
                    liveReplayControlerView.setPlayStae(false);
                }
                replayPlayer.pause();
            } else {
                replayPlayer.start();
                if (liveReplayControlerView != null) {
                    liveReplayControlerView.setPlayStae(true);
                }
            }
        }

        @Override
        public void onSpeedChanged(float speed) {
            DWLiveReplay dwliveReplay = DWLiveReplay.getInstance();
            if (dwliveReplay != null) {
                dwliveReplay.setSpeed(speed);
            }
        }

        // Seeks, resumes, clears lastPosition so a later prepare does not jump back to an older
        // spot, and calls showEmptyView on the chat fragment.
        @Override
        public void onSeek(int seekTime) {
            if (replayPlayer != null) {
                replayPlayer.seekTo(seekTime);
                replayPlayer.start();
                lastPosition = 0;
                if (fragments != null && fragments.size() > 0) {
                    ReplayChatFragment chatFragment = (ReplayChatFragment) fragments.get(0);
                    if (chatFragment != null) {
                        chatFragment.showEmptyView();
                    }
                }
            }
        }

        @Override
        public void onExitClick() {
            finish();
        }

        // Rewinds to zero and starts the player one second later on the main thread, while the
        // controller drops its completion, progress and loading displays at once.
        @Override
        public void onReplayClick() {
            if (replayPlayer != null) {
                replayPlayer.seekTo(0);
                contentView.postDelayed(() -> replayPlayer.start(), 1000);

            }
            if (liveReplayControlerView != null) {
                liveReplayControlerView.hidePlayComplete();
                liveReplayControlerView.resetProgress();
                liveReplayControlerView.hideLoading();
            }
        }
    };

    /**
     * Passes the parameters under the "TRANSMIT_ENTITY" key, which initListeners reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, CCLivePlayActivity.LivePlayParams livePlayParams) {
        Intent intent = new Intent(context, CCLiveReplayActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", livePlayParams);
        context.startActivity(intent);
    }

    /**
     * Keeps the screen on; devices without a notch get a full-screen window, devices with one get
     * a translucent status bar in light mode.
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

    /**
     * playParams must be read before initViewPager, because initFragments builds the pages from
     * it. A failure in initPlayer only shows an error, so the pager and listeners are still set
     * up.
     */
    @Override
    protected void initListeners() {

        playParams = (CCLivePlayActivity.LivePlayParams) getIntent().getSerializableExtra("TRANSMIT_ENTITY");
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.setKeepScreenOn(true);

        LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) flTopContain.getLayoutParams();
        // Sets a 16:9 height from the screen width with integer division, plus 4; a 1080 px width
        // gives 1080 / 16 = 67, 67 * 9 = 603, so 607.
        videoParams.height = portraitHeight = MingToolDisplayHelper.getScreenWidth(this) / 16 * 9 + 4;
        flTopContain.setLayoutParams(videoParams);
        try {
            initPlayer();
        } catch (Exception e) {
            liveReplayControlerView.showError("遇见了未知错误，请退出直播间重新进入");
            ToastUtils.show("遇见了未知错误，请退出直播间重新进入");
        }
        initViewPager();
        setupListeners();
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        CCLiveManager ccLiveManager = CCLiveManager.getInstance();
        textureView = new TextureView(this);
        textureView.setSurfaceTextureListener(this);

        replayPlayer = new DWReplayPlayer(this);
        (replayPlayer).setOnPreparedListener(this);
        (replayPlayer).setOnInfoListener(this);
        (replayPlayer).setOnBufferingUpdateListener(this);
        replayPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mediaPlayer) {
                if (liveReplayControlerView != null) {
                    liveReplayControlerView.showPlayComplete();
                }
            }
        });
        DWLiveReplay dwliveReplay = DWLiveReplay.getInstance();
        if (dwliveReplay != null) {
            dwliveReplay.setReplayPlayer(replayPlayer);
        }

        // With the document view on, the document goes in the top area and the video in the
        // floating window; without it, the video goes on top and the floating window is hidden.
        if (ccLiveManager.isReplayPdfViewEnabled()) {
            moveVideo.setVisibility(View.VISIBLE);
            docView = new AddDocView(this);
            docView.getWebView().setBackgroundColor(0);
            flTopVideo.addView(docView);
            if (dwliveReplay != null) {
                dwliveReplay.setReplayDocView(docView);
            }
            flMoveVideo.addView(textureView);
        } else {
            moveVideo.setVisibility(View.GONE);
            flTopVideo.addView(textureView);
            // Posted because initViewPager runs after initPlayer; setChatPlaceholderVisible
            // returns early while fragments is still empty.
            flTopVideo.post(() -> setChatPlaceholderVisible(true));
        }
    }

    private void initViewPager() {
        initFragments();
        // Titles are matched to fragments by position, so their order must follow initFragments.
        String[] title = {"聊天室", "推荐直播"};
        vpContent.setAdapter(new DefultVPAdapter(getSupportFragmentManager(), fragments, title));
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        // Without params the fragments get an empty teacher name, 0 gifts and course id -1.
        String teacherName = "";
        int giftCount = 0;
        if (playParams != null) {
            teacherName = playParams.teacherName;
            giftCount = playParams.giftCount;
        }

        // Added first so that it sits at index 0, where the rest of the activity looks for the
        // chat fragment.
        ReplayChatFragment replayChatFragment = ReplayChatFragment.newInstance(new ReplayChatFragment.RoomInfo2(teacherName, giftCount));

        fragments.add(replayChatFragment);
        int courseType = -1;
        if (playParams != null) {
            // The recommendation page gets transmitId, or -1 without params.
            courseType = playParams.transmitId;
        }
        LiveRoomRecommendFragment recommendFragment = LiveRoomRecommendFragment.newInstance(courseType);
        fragments.add(recommendFragment);
    }

    /**
     * 初始化各种监听器
     */
    private void setupListeners() {
        liveReplayControlerView.setOnLiveRoomControlerClickListener(controlListener);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only in document mode, and only if the user has not closed it, the floating
                // window hides on page 1 and shows on any other page.
                if (CCLiveManager.getInstance().isReplayPdfViewEnabled()) {
                    if (!moveClosed) {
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
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        coustomMoveGroup.setOnViewLoactionListener(new MoveViewGroup.OnViewPositionListener() {
            @Override
            public void onPositionChanged(int l, int t) {
                // The placeholder shows only while the floating window is near the top-left
                // corner; left 80 and top 40 shows it, left 150 hides it.
                boolean visible = l <= 100 && t <= 100;
                setChatPlaceholderVisible(visible);
            }
        });

    }

    @OnClick({R.id.move_video, R.id.iv_close_move})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the floating window toggles the visibility of its close button.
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
                // This stays true until switchVideoDoc clears it. Until then, page changes do not
                // bring the floating window back, and fullscreen keeps it hidden.
                moveClosed = true;
                setChatPlaceholderVisible(false);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cclive_replay;
    }

    /**
     * Kept as one Runnable instance so onPause can remove exactly the callback that onResume
     * posted.
     */
    private final Runnable delayedStart = this::startPlayback;

    @Override
    protected void onResume() {
        super.onResume();
        // Playback starts 200 ms after resume; the second counter starts now and runs until
        // onPause.
        contentView.postDelayed(delayedStart, 200);
        startTick();
    }

    @Override
    public void onPause() {
        // Cancels a start that has not run yet, then stops playback, which also stores
        // lastPosition before progress is reported.
        contentView.removeCallbacks(delayedStart);
        stopPlayback();
        super.onPause();
        if (playParams != null) {
            // Reports the seconds counted since the last resume, then clears the counter so the
            // next resume counts from zero.
            recordWatchLength(playParams.sectionId, playedSeconds);
        }
        resetTickCount();
        saveProgress();
    }

    @Override
    protected void onDestroy() {
        cancelProgressTimer();
        // The single Timer is cancelled for good here, after its current task.
        timer.cancel();
        releasePlayer();
        super.onDestroy();
    }

    /**
     * Clears the count and removes any pending tick.
     */
    private void resetTickCount() {
        playedSeconds = 0;
        stopTick();
    }

    private void stopTick() {
        tickHandler.removeMessages(MSG_TICK);
    }

    private void startTick() {
        tickHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
    }

    private void recordWatchLength(int sectionId, int length) {
        // A resume shorter than one tick reports nothing.
        if (length == 0) {
            return;
        }
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        HttpRequester.postJson(new RequestSectionWatchLengthEntity(sectionId, userId, length));
    }

    /**
     * Posts the current position in whole seconds for the section; the long is cast to int before
     * dividing, so 125400 ms becomes 125. A position of zero posts nothing.
     */
    private void saveProgress() {
        if (replayPlayer == null) {
            return;
        }
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        if (replayPlayer.getCurrentPosition() == 0) {
            return;
        }
        HttpRequester.postJson(new RequestSectionProgressLengthEntity(playParams.sectionId, userId, (int) replayPlayer.getCurrentPosition() / 1000));
    }

    /**
     * Called from the delayed Runnable and from onSurfaceTextureAvailable; passes whatever surface
     * is set at that moment along with replayListener.
     */
    public void startPlayback() {

        MingToolLogHelper.i("==================start=====" + this.surface + "===========" + started);

        if (!started) {
            DWLiveReplay dwliveReplay = DWLiveReplay.getInstance();
            if (dwliveReplay != null) {
                dwliveReplay.setReplayParams(replayListener, getApplicationContext());
                dwliveReplay.start(this.surface);
            }
            started = true;

        }
    }

    public void stopPlayback() {
        // Cleared first so the next onResume can start the SDK again.
        started = false;
        if (replayPlayer != null) {
            replayPlayer.pause();
            // A zero position is not stored, so an earlier nonzero lastPosition survives.
            if (replayPlayer.getCurrentPosition() != 0) {
                lastPosition = replayPlayer.getCurrentPosition();
            }
        }
        DWLiveReplay dwliveReplay = DWLiveReplay.getInstance();
        if (dwliveReplay != null) {
            dwliveReplay.stop();
        }
    }

    /**
     * Pauses and stops the player, then tells DWLiveReplay to destroy its session; called only
     * from onDestroy.
     */
    public void releasePlayer() {
        if (replayPlayer != null) {
            replayPlayer.pause();
            replayPlayer.stop();
        }
        DWLiveReplay dwliveReplay = DWLiveReplay.getInstance();
        if (dwliveReplay != null) {
            dwliveReplay.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape lets the top container fill the screen; portrait uses match-parent width with
        // the saved portraitHeight. The document view is told about the change in both cases.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            flTopContain.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            params.height = portraitHeight;
            flTopContain.setLayoutParams(params);
        }
        if (docView != null) {
            docView.onConfigurationChanged(newConfig);
        }

    }

    /**
     * Does nothing until initFragments has filled the list.
     */
    public void setChatPlaceholderVisible(boolean visible) {
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        ReplayChatFragment nativeJSFragment = (ReplayChatFragment) fragments.get(0);
        if (nativeJSFragment != null) {
            nativeJSFragment.setPlaceholderVisible(visible);
        }
    }

    public void setCurrentPage(int index) {
        // Indexes at or past the page count are ignored, and the current page is not set again.
        if (vpContent == null || index >= fragments.size()) {
            return;
        }
        if (vpContent.getCurrentItem() != index) {
            vpContent.setCurrentItem(index);
        }
    }

    @Override
    public void onBackPressed() {
        onExitRequested();
    }

    public DWReplayPlayer getReplayPlayer() {
        return replayPlayer;
    }

    /**
     * 分享
     */
    public void share() {
        shareId = 5461338;
        if (playParams != null) {
            contentId = playParams.sectionId;
        }
        shareApp();
    }

    /**
     * 切换全屏
     */
    private void toggleFullscreen() {
        if (textureView == null || liveReplayControlerView == null || flMoveVideo == null || liveReplayControlerView.getContainer() == null) {
            return;
        }
        int orientation;
        if (isPortrait()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            fullscreen = true;
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            if (CCLiveManager.getInstance().isReplayPdfViewEnabled()) {
                if (docView == null) {
                    return;
                }
                InterceptSingleTouchEventView container = liveReplayControlerView.getContainer();
                flMoveVideo.removeAllViews();
                container.removeAllViews();
                // The container shows textureView when topIsVideo is true, otherwise docView;
                // flTopVideo keeps the other view.
                container.addView(topIsVideo ? textureView : docView);
                // The controller's floating video follows moveClosed, so a window the user closed
                // stays hidden in landscape.
                if (moveClosed) {
                    liveReplayControlerView.hideMoveVideo();
                } else {
                    liveReplayControlerView.showMoveVideo();
                }
            } else {
                setChatPlaceholderVisible(true);
                liveReplayControlerView.hideMoveVideo();
            }
        } else {
            // Mirrors initBeforeLayout: no notch keeps the full-screen flag, a notch clears it and
            // restores the translucent light status bar.
            if (!MingToolNotchHelper.hasNotch(this)) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                MingToolStatusBarHelper.translucent(this);
                MingToolStatusBarHelper.setStatusBarLightMode(this);
            }
            fullscreen = false;
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            if (CCLiveManager.getInstance().isReplayPdfViewEnabled()) {
                if (docView == null) {
                    return;
                }
                liveReplayControlerView.hideMoveVideo();
                liveReplayControlerView.getContainer().removeAllViews();
                flMoveVideo.removeAllViews();
                // Leaving landscape puts the container's view back as the first child of the
                // floating frame. The floating window stays hidden if the user closed it.
                flMoveVideo.addView(topIsVideo ? textureView : docView, 0);
                if (moveClosed) {
                    moveVideo.setVisibility(View.GONE);
                } else {
                    moveVideo.setVisibility(View.VISIBLE);
                }
            } else {
                setChatPlaceholderVisible(true);
                liveReplayControlerView.hideMoveVideo();
                if (moveVideo != null) {
                    moveVideo.setVisibility(View.GONE);
                }
            }
        }
        setRequestedOrientation(orientation);

    }

    /**
     * 切换视频和文档
     */
    private void switchVideoDoc() {
        if (!CCLiveManager.getInstance().isReplayPdfViewEnabled()) {
            setChatPlaceholderVisible(true);
            return;
        }
        if (textureView == null || docView == null || liveReplayControlerView == null || flTopVideo == null || moveVideo == null || flMoveVideo == null || liveReplayControlerView.getContainer() == null) {
            return;
        }
        moveClosed = false;

        // Taken before textureView is detached, so the re-attached view can be painted with this
        // frame in onSurfaceTextureAvailable.
        captureFrame();
        // In landscape the swap is between the controller's container and flTopVideo; in portrait
        // it is between flTopVideo and flMoveVideo, and the floating window is made visible.
        if (fullscreen) {
            liveReplayControlerView.showMoveVideo();
            InterceptSingleTouchEventView container = liveReplayControlerView.getContainer();
            container.removeAllViews();
            flTopVideo.removeAllViews();
            if (topIsVideo) {
                container.addView(docView);
                flTopVideo.addView(textureView, 0);
                topIsVideo = false;
            } else {
                container.addView(textureView);
                flTopVideo.addView(docView, 0);
                topIsVideo = true;

            }
            if (docView != null) {
                docView.refreshView();
            }

        } else {
            setChatPlaceholderVisible(true);
            moveVideo.setVisibility(View.VISIBLE);
            flMoveVideo.removeAllViews();
            flTopVideo.removeAllViews();
            if (topIsVideo) {
                flTopVideo.addView(textureView);
                flMoveVideo.addView(docView, 0);
                topIsVideo = false;
            } else {
                flTopVideo.addView(docView);
                flMoveVideo.addView(textureView, 0);
                topIsVideo = true;
            }
            if (docView != null) {
                docView.refreshView();
            }
        }
    }

    /**
     * 开始进度条计时器
     */
    private void startProgressTimer() {
        cancelProgressTimer();
        progressTask = new TimerTask() {
            @Override
            public void run() {
                if (liveReplayControlerView == null) {
                    return;
                }
                // Near the end while stopped the bar is pinned to the full duration; with duration
                // 600000 and position 599700, 300 is under 500, so 600000 is shown.
                if (!replayPlayer.isPlaying() && replayPlayer.getDuration() - replayPlayer.getCurrentPosition() < 500) {
                    liveReplayControlerView.setCurrentTime(replayPlayer.getDuration());
                } else {
                    liveReplayControlerView.setCurrentTime(replayPlayer.getCurrentPosition());
                }
                liveReplayControlerView.setPlayStae(replayPlayer.isPlaying());

            }
        };
        timer.schedule(progressTask, 0, 1000);
    }

    /**
     * One Timer per activity; once onDestroy cancels it no further task can be scheduled.
     */
    Timer timer = new Timer();

    /**
     * 取消进度条计时器
     */
    public void cancelProgressTimer() {
        // Cancels only the task; the Timer itself stays usable.
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    /**
     * In portrait the back action asks for confirmation before finishing; in landscape it only
     * returns to portrait.
     */
    private void onExitRequested() {
        if (isPortrait()) {
            NotifyDialog2 dialog2 = new NotifyDialog2(this);
            dialog2.setTitle("退出提醒").setContent("您确定退出直播间？").setListener(new NotifyDialog2.NotifyListener() {
                @Override
                public void onConfirm(View v) {
                    finish();
                }
            }).show();
        } else {
            toggleFullscreen();
        }
    }

    /**
     * Any orientation other than landscape, undefined included, counts as portrait.
     */
    private boolean isPortrait() {
        return getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public void captureFrame() {
        if (textureView != null) {
            lastFrame = textureView.getBitmap();
        }
    }

    /**
     * Wraps the new SurfaceTexture in a Surface. With no loaded source the SDK is started here;
     * otherwise the last captured frame is drawn onto the new surface and the player is rebound to
     * it.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (replayPlayer == null) {
            return;
        }
        this.surface = new Surface(surface);
        // Not playing and either not playable or without a data source means nothing has been
        // loaded yet, so this is the first surface.
        if (!replayPlayer.isPlaying() && (!replayPlayer.isPlayable() || TextUtils.isEmpty(replayPlayer.getDataSource()))) {
            if (!started) {
                startPlayback();
                started = true;
            }
        } else {
            try {
                // Draws the saved frame scaled to the view size, so the moved view shows the last
                // image until the player renders again.
                if (lastFrame != null && !lastFrame.isRecycled() && this.surface != null && this.surface.isValid()) {
                    RectF rect = new RectF(0, 0, textureView.getWidth(), textureView.getHeight());
                    Canvas canvas = this.surface.lockCanvas(new Rect(0, 0, textureView.getWidth(), textureView.getHeight()));
                    if(canvas!=null) {
                        canvas.drawBitmap(lastFrame, null, rect, null);
                        this.surface.unlockCanvasAndPost(canvas);
                    }
                }
                replayPlayer.setSurface(this.surface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself when it is
     * destroyed. The Surface wrapper made for it is released here.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Runs its work on the main thread through contentView. Starts the player, chooses a seek
     * target from lastPosition or saved progress, starts the progress task, hides the cover and
     * gives the controller the duration.
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        MingToolLogHelper.i("=============onPrepared==========================");
        if (replayPlayer != null) {
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    replayPlayer.start();
                    if (playParams != null && playParams.studyTimes != 0 && lastPosition == 0) {
                        // The saved progress is in seconds and the player works in milliseconds,
                        // so 90 becomes 90000. A saved position equal to the full duration
                        // restarts from the beginning instead of seeking to the end. A position
                        // kept by stopPlayback wins over it when the replay is prepared again.
                        lastPosition = playParams.studyTimes * 1000;
                        if (lastPosition == replayPlayer.getDuration()) {
                            lastPosition = 0;
                        }
                    }
                    // Cleared so a later startPlayback call can run again.
                    started = false;
                    if (lastPosition > 0) {
                        replayPlayer.seekTo(lastPosition);
                    }
                    startProgressTimer();
                    ViewUtils.setVisibilityValue(ivVideoCover, View.GONE);
                    if (liveReplayControlerView != null) {
                        liveReplayControlerView.setPlayStae(true);
                        liveReplayControlerView.hideLoading();
                        liveReplayControlerView.setDuration(replayPlayer.getDuration());
                    }
                }
            });
        }
    }

    /**
     * Buffering start shows the loading indicator, buffering end and first frame hide it, and each
     * clears an error. On first frame the player is rebound to the current surface and the cover
     * is hidden. Returns false in all cases.
     */
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        switch (i) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:

                if (liveReplayControlerView != null) {
                    liveReplayControlerView.hideError();
                    liveReplayControlerView.showLoading();
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (liveReplayControlerView != null) {
                    liveReplayControlerView.hideError();
                    liveReplayControlerView.hideLoading();
                }
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                if (liveReplayControlerView != null) {
                    liveReplayControlerView.hideError();
                    liveReplayControlerView.hideLoading();
                }
                if (replayPlayer != null) {
                    replayPlayer.setSurface(surface);
                }
                ViewUtils.setVisibilityValue(ivVideoCover, View.GONE);

                break;
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        // The buffered percentage goes straight to the controller.
        if (liveReplayControlerView != null) {
            liveReplayControlerView.setBufferPercent(i);
        }
    }

    @SuppressLint("HandlerLeak")
    android.os.Handler chatHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CHAT:
                    if (fragments != null && fragments.size() > 0) {
                        ReplayChatFragment chatFragment = (ReplayChatFragment) fragments.get(0);
                        if (chatFragment != null) {
                            // The SDK's TreeSet is walked in its own order, and only matching
                            // messages are turned into ChatMessageBean and added as history.
                            TreeSet<ReplayChatMsg> chatMsgs = (TreeSet<ReplayChatMsg>) msg.obj;
                            ArrayList<ChatMessageBean> list = new ArrayList<>();
                            for (ReplayChatMsg chatMsg : chatMsgs) {
                                if ("0".equals(chatMsg.getStatus())) {//只显示状态为0的聊天消息
                                    ChatMessageBean messageBean = ChatMessageBean.fromReplayChatMsg(chatMsg);
                                    list.add(messageBean);
                                }
                            }
                            chatFragment.addHistoryMessages(list);
                        }
                    }
                    break;
            }
        }
    };


    {
        // This listener is built when the object is created, before initListeners, and is passed to
        // the SDK in startPlayback.
        replayListener = new DWLiveReplayListener() {
            @Override
            public void onQuestionAnswer(TreeSet<ReplayQAMsg> replayQAMsgs) {
            }

            @Override
            public void onChatMessage(final TreeSet<ReplayChatMsg> replayChatMsgs) {
                Message message = new Message();
                message.what = MSG_CHAT;
                message.obj = replayChatMsgs;
                chatHandler.sendMessageDelayed(message, 300);
            }

            @Override
            public void onBroadCastMessage(ArrayList<ReplayBroadCastMsg> replayBroadCastMsgs) {
            }

            @Override
            public void onPageInfoList(ArrayList<ReplayPageInfo> replayPageInfos) {
            }

            @Override
            public void onPageChange(String docId, String docName, int docType, final int pageCount, int curIndex, int pageId) {
            }

            // Shows the SDK error text in the controller with a prefix and brings back the cover
            // image, both on the UI thread.
            @Override
            public void onException(final DWLiveException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (liveReplayControlerView != null) {
                            liveReplayControlerView.showError("回放：" + e.getMessage());
                        }
                        ViewUtils.setVisibilityValue(ivVideoCover, View.VISIBLE);
                    }
                });

                // 捕捉到来自SDK的各种异常
            }

            @Override
            public void onInitFinished() {
            }

        };
    }

}
