/*
 * Provides the overlay for replay playback: a top bar, a bottom bar with seek bar and time texts,
 * a speed button, warning and loading views, a play-complete panel, a movable video window and a
 * gesture layer, all inflated into this RelativeLayout. User actions on these views are turned
 * into calls on one ControlListener, and the host pushes player state back in through setPlayStae,
 * setDuration, setCurrentTime and setBufferPercent. The seek bar works in milliseconds rounded to
 * whole seconds, and its max comes from setDuration, so positions only map correctly once the
 * duration has been set. A tap toggles the bars with a 500 ms animation, shown bars hide again
 * after 5 s through a Handler message, and the shared animating flag blocks toggles while an
 * animation runs. Drag gestures are routed through GestureController to change brightness, volume
 * or seek position.
 */
package com.example.administrator.livezhengren.project.cclive.replay.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.project.cclive.replay.view.gesture.GestureController;
import com.example.administrator.livezhengren.project.cclive.replay.view.gesture.GestureView;
import com.example.administrator.livezhengren.project.cclive.view.InterceptSingleTouchEventView;
import com.ralvalor.mingui.AOP.click.SingleClick;
import com.bellanix.zr.view.speed.SpeedView;
import com.bellanix.zr.widget.ScreenMode;
import com.zalnoza.live.cclive.CCLiveManager;

/**
 * description：回放控制View
 */

public class LiveReplayControlerView extends RelativeLayout {

    /**
     * Kept for later system access: volume reads and writes, and the Activity check that decides
     * how setScreenBrightness applies brightness.
     */
    private Context context;

    /**
     * Every constructor stores the context before calling initViews, because initViews inflates
     * from this field.
     */
    public LiveReplayControlerView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public LiveReplayControlerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public LiveReplayControlerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * May be null until setOnLiveRoomControlerClickListener is called; every callback checks for
     * null, so actions taken before then are dropped.
     */
    ControlListener listener;
    /**
     * Set true when a toggle animation starts and false when it ends; mask clicks, single taps and
     * the auto-hide message all skip toggling while it is true.
     */
    boolean animating;//动画中

    RelativeLayout topBar;
    ImageView backButton;//返回按钮
    ImageView shareButton;//分享按钮
    TextView pptProgress; //PPT进度
    ProgressBar loadingProgress;//加载圈

    RelativeLayout speedLayout;
    LinearLayout bottomBar;
    ImageView playStateButton;//播放/暂停按钮
    TextView smallPositionText;//当前播放位置文本
    TextView smallDurationText;//视频总长度文本
    SeekBar smallSeekBar;// 进度条
    ImageView switchButton;// 视频/ppt切换按钮
    ImageView fullscreenButton;//全屏按钮

    RelativeLayout warningLayout; //直播视频警告
    TextView warningText;//直播视频警告内容

    SpeedView speedView;//倍速

    LinearLayout playCompleteLayout;// 播放完成界面
    TextView rePlayText;//重新播放
    TextView exitPlayText;//退出播放

    FrameLayout moveVideoTop;// 移动视频层
    InterceptSingleTouchEventView moveVideoContainer;// 移动视频容器
    ImageView closeMoveButton;//关闭移动视频按钮

    GestureView gestureView;

    /**
     * Updated by setPlayStae; horizontal drags compute a seek offset only while this is true,
     * otherwise the offset stays 0.
     */
    boolean playing;

    private void initViews() {
        // Attaching to this view makes the inflated children children of this RelativeLayout, so
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_liveroom_replay_controler, this, true);

        topBar = (RelativeLayout) findViewById(R.id.rl_topbar);
        // The top bar starts hidden, and toggleControls decides direction from its visibility, so
        // the first tap shows the bars.
        topBar.setVisibility(GONE);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener((new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackClick();
                }
            }
        }));
        pptProgress = (TextView) findViewById(R.id.tv_ppt_progress);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        shareButton.setOnClickListener(new OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareClick();
                }
            }

        });
        loadingProgress = (ProgressBar) findViewById(R.id.progressBar_live_loading);

        warningLayout = (RelativeLayout) findViewById(R.id.rl_warning);
        warningText = (TextView) findViewById(R.id.tv_warning);
        warningLayout.setVisibility(GONE);

        bottomBar = (LinearLayout) findViewById(R.id.ll_bottombar);
        bottomBar.setVisibility(GONE);

        switchButton = (ImageView) findViewById(R.id.iv_switch);
        switchButton.setOnClickListener(new OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSwitchClick();
                }
            }
        });
        fullscreenButton = (ImageView) findViewById(R.id.iv_fullscreen);
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFullscreenClick();
                }
            }
        });

        CCLiveManager manager = CCLiveManager.getInstance();
        // The switch button is hidden only when a manager exists and reports no document view.
        // With no manager it stays visible.
        if (manager != null && !manager.isReplayPdfViewEnabled()) {
            hideSwitchButton();
        }

        // A click anywhere on the mask toggles the bars, but not while a toggle animation is still
        // running.
        findViewById(R.id.view_click_mask)
                .setOnClickListener(new OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View v) {
                        if (!animating) {
                            toggleControls();
                        }
                    }
                });

        moveVideoTop = (FrameLayout) findViewById(R.id.move_video_top);
        moveVideoTop.setVisibility(GONE);
        moveVideoContainer = (InterceptSingleTouchEventView) findViewById(R.id.flMoveVideo);
        closeMoveButton = (ImageView) findViewById(R.id.ivCloseMove);
        // Tapping the movable window shows or hides its close button in turn.
        moveVideoTop.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (closeMoveButton != null) {

                    if (View.GONE == closeMoveButton.getVisibility()) {
                        closeMoveButton.setVisibility(View.VISIBLE);
                    } else {
                        closeMoveButton.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Closing hides the whole movable layer; showMoveVideo brings it back.
        closeMoveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moveVideoTop != null) {
                    moveVideoTop.setVisibility(View.GONE);
                }
            }
        });

        speedLayout = (RelativeLayout) findViewById(R.id.rl_speed);
        // The speed button starts hidden and is shown and hidden together with the bars by
        // toggleControls.
        speedLayout.setVisibility(GONE);
        // Opens the speed picker in Small mode in portrait and Full mode otherwise, following
        // isPortrait.
        speedLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (speedView != null) {
                    if (isPortrait()) {
                        speedView.show(ScreenMode.Small);
                    } else {
                        speedView.show(ScreenMode.Full);
                    }
                }

            }
        });
        playStateButton = (ImageView) findViewById(R.id.iv_player_state);
        playStateButton.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlayStateClick();
                }
            }
        }));
        smallPositionText = (TextView) findViewById(R.id.tv_info_small_position);
        smallDurationText = (TextView) findViewById(R.id.tv_info_small_duration);
        smallSeekBar = (SeekBar) findViewById(R.id.sb_info_small_seekbar);
        smallSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Holds the last accepted seek bar value in milliseconds, the same unit as the max set
            // by setDuration.
            int progress;
            boolean tracking;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While the finger is down only the user's values are cached. A seek is sent
                // only when the finger lifts, not on every step of a drag.
                if (fromUser || !tracking) {
                    this.progress = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            // The listener receives the cached millisecond position once the finger lifts.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                if (listener != null) {
                    listener.onSeek(progress);
                }
            }
        });

        // Added after inflation, so the speed view is the last child and is drawn above the
        // inflated layout at full size.
        initSpeedView();

        //播放完成界面
        playCompleteLayout = (LinearLayout) findViewById(R.id.llPlayComplete);
        exitPlayText = (TextView) findViewById(R.id.tvExitPlay);
        exitPlayText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExitClick();
                }
            }
        });
        rePlayText = (TextView) findViewById(R.id.tvRePlay);
        rePlayText.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReplayClick();
                }
            }
        });

        // Run last because the gesture callbacks read smallSeekBar, which is bound above.
        initGesture();
    }

    private void initGesture() {

        // The view must be created with an Activity context, because the context is cast to
        // Activity here.
        final GestureController controller = new GestureController((Activity) getContext());

        gestureView = (GestureView) findViewById(R.id.gestureView);
        gestureView.setOnGestureListener(new GestureView.GestureListener() {
            @Override
            public void onHorizontalSlide(float startX, float stopX) {
                // Both values are in milliseconds: max is the rounded duration and progress is the
                // rounded current position.
                long duration = smallSeekBar.getMax();
                long curProgress = smallSeekBar.getProgress();
                long seek = 0;
                if (playing) {
                    // The drag distance is scaled from the view width to the duration. The float
                    // distance is cut to a whole pixel count first. Example: width 1000 px,
                    // duration 600000 ms, drag of 250 px gives 250 * 600000 / 1000 = 150000 ms
                    // forward. A leftward drag gives a negative offset.
                    long slideRange = (long) (stopX - startX) * duration / getWidth();
                    seek = slideRange;
                }
                if (controller != null) {
                    // The dialog gets the current position, then the duration, current position
                    // and offset, so it can show the target time.
                    controller.showSeekDialog(LiveReplayControlerView.this, (int) curProgress);
                    controller.updateSeekDialog(duration, curProgress, seek);
                }
            }

            @Override
            public void onBrightnessSlide(float startY, float stopY) {
                //上下滑动调节亮度
                int slideRange = (int) ((stopY - startY) * 100 / getHeight());
                if (controller != null) {
                    controller.showBrightnessDialog(LiveReplayControlerView.this);
                    // The controller's result goes to setScreenBrightness, which reads it as a
                    // percentage from 0 to 100.
                    int brightness = controller.updateBrightnessDialog(slideRange);
                    setScreenBrightness(brightness);
                }
            }

            @Override
            public void onVolumeSlide(float startY, float stopY) {
                //上下滑动调节音量
                int slideRange = (int) ((stopY - startY) * 100 / getHeight());
                // This is the raw STREAM_MUSIC index from getVolume, and it is handed to the
                // dialog as the starting level.
                int curVolume = getVolume();
                if (controller != null) {
                    controller.showVolumeDialog(LiveReplayControlerView.this, curVolume);
                    // The returned value goes to setVolume, which reads it as a percentage of the
                    // stream's maximum.
                    int volume = controller.updateVolumeDialog(slideRange);
                    setVolume(volume);
                }
            }

            @Override
            public void onGestureEnd() {
                if (controller != null) {
                    controller.dismissBrightnessDialog();
                    controller.dismissVolumeDialog();
                    // The seek dialog's dismissal returns the target position in milliseconds. The
                    // brightness and volume dialogs are closed first, so any open dialog goes away
                    // when the gesture ends.
                    int position = controller.dismissSeekDialog();
                    // A target at or past the end is pulled back one second, for example max
                    // 600000 and target 605000 becomes 599000; negative targets are not sent at
                    // all.
                    if (position >= smallSeekBar.getMax()) {
                        position = smallSeekBar.getMax() - 1000;
                    }
                    if (position >= 0 && listener != null) {
                        listener.onSeek(position);
                    }
                }
            }

            @Override
            public void onSingleTap() {
                if (!animating) {
                    toggleControls();
                }
            }

            // Double taps are received but do nothing.
            @Override
            public void onDoubleTap() {

            }
        });
    }

    private void initSpeedView() {
        speedView = new SpeedView(getContext());
        addFullSize(speedView);

        speedView.setOnSpeedClickListener(new SpeedView.SpeedClickListener() {
            @Override
            public void onSpeedClick(SpeedView.SpeedLevel level) {
                // Maps levels to rates: Normal 1, OneQuartern 1.25, OneHalf 1.5, Twice 2; any
                // other level keeps the default of 1.
                float speed = 1f;
                if (level != SpeedView.SpeedLevel.Normal) {
                    if (level == SpeedView.SpeedLevel.OneQuartern) {
                        speed = 1.25f;
                    } else if (level == SpeedView.SpeedLevel.OneHalf) {
                        speed = 1.5f;
                    } else if (level == SpeedView.SpeedLevel.Twice) {
                        speed = 2f;
                    }
                }
                if (listener != null) {
                    listener.onSpeedChanged(speed);
                }
                // The chosen level is marked in the picker after the listener has been told the
                // new rate.
                speedView.setSpeed(level);
            }

            @Override
            public void onHide() {

            }

        });
    }

    /**
     * Fills this layout in both directions, so the added view covers the whole overlay.
     */
    private void addFullSize(View view) {
        this.addView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public void setOnLiveRoomControlerClickListener(ControlListener listener) {
        this.listener = listener;
    }

    //---------------------------------------播放控制相关---------------------------------------

    /**
     * 点击回调
     */
    public interface ControlListener {

        /**
         * 分享按钮被点击
         */
        void onShareClick();

        /**
         * 返回按钮被点击
         */
        void onBackClick();

        /**
         * 播放暂停按钮被点击
         */
        void onPlayStateClick();

        /**
         * 视频/PPT切换按钮被点击
         */
        void onSwitchClick();

        /**
         * 全屏按钮被点击
         */
        void onFullscreenClick();

        /**
         * seek位置改变
         */
        void onSeek(int position);

        /**
         * 播放完成 => 重新播放
         */
        void onReplayClick();

        /**
         * 播放完成 =>退出播放
         */
        void onExitClick();

        /**
         * Receives the playback rate multiplier computed in initSpeedView, not the picker level.
         */
        void onSpeedChanged(float speedLevel);
    }

    /**
     * 设置播放暂停状态
     */
    public void setPlayStae(final boolean isPlaying) {
        // The flag changes at once on the calling thread, while the icon change is posted to the
        // UI thread. While playing, the button shows the pause image, and while paused, the play
        // image.
        playing = isPlaying;
        playStateButton.post(new Runnable() {
            @Override
            public void run() {
                if (isPlaying) {
                    playStateButton.setImageResource(R.drawable.alivc_playstate_pause);
                } else {
                    playStateButton.setImageResource(R.drawable.alivc_playstate_play);
                }
            }
        });
    }

    /**
     * 设置当前播放位置
     */
    public void setCurrentTime(final long time) {
        // Returns without effect if the views are not bound.
        if (smallSeekBar == null || smallPositionText == null)
            return;

        smallSeekBar.post(new Runnable() {
            @Override
            public void run() {
                // Rounds to the nearest whole second: 61499 ms gives 61000 ms and shows "01:01",
                // and 61500 ms gives 62000 ms and shows "01:02". The int cast of the progress
                // follows the same range as setDuration.
                long timePart = Math.round(time / 1000.0);
                long roundedTime = timePart * 1000;

                smallPositionText.setText(formatTime(roundedTime));
                smallSeekBar.setProgress((int) roundedTime);
            }
        });
    }

    /**
     * 回到起点
     */
    public void resetProgress() {
        // Puts the position text at "00:00" and the seek bar at its start.
        setCurrentTime(0);
    }

    /**
     * 设置缓冲进度
     */
    public void setBufferPercent(final int percent) {
        if (smallSeekBar == null) {
            return;
        }
        smallSeekBar.post(new Runnable() {
            @Override
            public void run() {
                // The buffer percentage is turned into seek bar units: with max 600000 and 40
                // percent, the secondary progress is 240000.
                smallSeekBar.setSecondaryProgress((int) ((double) smallSeekBar.getMax() * percent / 100.0));
            }
        });
    }

    /**
     * 设置视频总时长
     */
    public void setDuration(final long duration) {
        if (smallDurationText == null || smallSeekBar == null)
            return;
        smallSeekBar.post(new Runnable() {
            @Override
            public void run() {
                // Rounded to whole seconds like setCurrentTime, so the position and the max share
                // the same steps; for example 3599600 ms becomes 3600000 ms.
                long time = duration;
                long timePart = Math.round(time / 1000.0);
                time = timePart * 1000;

                // The slash joins this text to the position text, as in "01:01/60:00".
                smallDurationText.setText("/" + formatTime(time));
                // The max bounds every later setProgress call and drives the gesture seek math, so
                // until it is set, positions are clamped to the seek bar's previous max. The int
                // cast holds durations up to Integer.MAX_VALUE milliseconds.
                smallSeekBar.setMax((int) time);
            }
        });
    }

    /**
     * 移动视频容器
     */
    public InterceptSingleTouchEventView getContainer() {
        // The host receives this container to place content in the movable window that
        // showMoveVideo and hideMoveVideo toggle.
        return moveVideoContainer;
    }

    /**
     * 显示播放完成界面
     */
    public void showPlayComplete() {
        if (playCompleteLayout != null) {
            playCompleteLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏播放完成界面
     */
    public void hidePlayComplete() {
        if (playCompleteLayout != null) {
            playCompleteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示移动窗口
     */
    public void showMoveVideo() {
        if (moveVideoTop != null) {
            moveVideoTop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏移动窗口
     */
    public void hideMoveVideo() {
        if (moveVideoTop != null) {
            moveVideoTop.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the page text visible again on every call, even after hidePptText.
     */
    public void setPPTTxt(String pageTxt) {
        if (pptProgress != null) {
            pptProgress.setVisibility(VISIBLE);
            TextViewUtils.setTextSafely(pptProgress, pageTxt);
        }
    }

    public void hidePptText() {
        if (pptProgress != null) {
            pptProgress.setVisibility(GONE);
        }
    }

    /**
     * 显示直播视频警告窗口
     */
    public void showWarning() {
        // Loading is hidden first so the warning is not drawn together with the spinner; the
        // warning text is left as it was.
        hideLoading();
        if (warningLayout != null) {
            warningLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as showWarning but also replaces the warning text.
     */
    public void showError(String strWaring) {
        hideLoading();
        if (warningLayout != null) {
            warningLayout.setVisibility(View.VISIBLE);
            TextViewUtils.setTextSafely(warningText, strWaring);
        }
    }

    /**
     * 隐藏直播视频警告窗口
     */
    public void hideError() {
        if (warningLayout != null) {
            warningLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏直播视频loading
     */
    public void hideLoading() {
        if (loadingProgress != null) {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    /**
     * 显示直播视频loading
     */
    public void showLoading() {
        if (loadingProgress != null) {
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏视频/PPT切换按钮
     */
    public void hideSwitchButton() {
        if (switchButton != null) {
            switchButton.setVisibility(View.GONE);
        }
    }

    /**
     * 通知处理器
     */
    final int MSG_HIDE_CONTROLS = 1102;
    /**
     * Created without a Looper, so messages run on the thread that built the view; it carries only
     * the auto-hide message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // This message is queued only after a show animation ends, so toggling here hides the
            // bars; it is skipped if an animation is running.
            if (msg.what == MSG_HIDE_CONTROLS) {
                if (!animating) {
                    toggleControls();
                }
            }
        }
    };

    /**
     * 触控View显示隐藏
     */
    private void toggleControls() {
        // Drops any queued auto-hide so that a manual toggle is not followed by a stale hide from
        // an earlier show.
        handler.removeMessages(MSG_HIDE_CONTROLS);

        // isShown is true only if the top bar and all its ancestors are visible, and that picks
        // between hiding and showing.
        if (topBar.isShown()) {
            // Hiding slides the bottom bar down by its own height and the top bar up by its own
            // height, and shrinks the speed button to zero scale, all together over 500 ms.
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(bottomBar, "translationY", bottomBar.getHeight());
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(topBar, "translationY", topBar.getHeight() * -1);
            ObjectAnimator anim3 = ObjectAnimator.ofFloat(speedLayout, "scaleX", 0f);
            ObjectAnimator anim4 = ObjectAnimator.ofFloat(speedLayout, "scaleY", 0f);

            AnimatorSet as = new AnimatorSet();
            as.play(anim2).with(anim1).with(anim3).with(anim4);
            as.setDuration(500);
            as.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Visibility becomes GONE only after the animation, so the bars stay visible
                    // while they slide out; the offsets stay in place until the next show resets
                    // them.
                    bottomBar.setVisibility(View.GONE);
                    topBar.setVisibility(View.GONE);
                    speedLayout.setVisibility(View.GONE);

                    animating = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            as.start();
        } else {
            // The views are made visible before animating so the slide-in can be seen; they start
            // from the offsets left by the last hide.
            topBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            if (speedLayout != null) {
                speedLayout.setVisibility(View.VISIBLE);
            }

            // Translations return to 0 and scale to 1, undoing the hide animation.
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(bottomBar, "translationY", 0);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(topBar, "translationY", 0);
            ObjectAnimator anim3 = ObjectAnimator.ofFloat(speedLayout, "scaleX", 1f);
            ObjectAnimator anim4 = ObjectAnimator.ofFloat(speedLayout, "scaleY", 1f);

            AnimatorSet as = new AnimatorSet();
            as.play(anim2).with(anim1).with(anim3).with(anim4);
            as.setDuration(500);
            as.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    animating = false;
                    // Schedules the auto-hide 5000 ms after the show completes, not from the tap.
                    handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 5000);

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            as.start();


        }
    }


    /**
     * Any orientation other than landscape counts as portrait, including an undefined one.
     */
    private boolean isPortrait() {
        return getContext().getApplicationContext().getResources().getConfiguration().orientation
                != Configuration.ORIENTATION_LANDSCAPE;
    }


    /**
     * Returns the current STREAM_MUSIC index from 0 to the stream maximum, or 0 when no
     * AudioManager is available.
     */
    private int getVolume() {
        AudioManager audioManager = (AudioManager) context.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            return volume;
        }

        return 0;
    }

    private void setVolume(int newVolume) {
        // Turns a percentage into a stream index: 50 percent with a maximum of 15 gives 0.5 * 15 =
        // 7.5, truncated to 7. Flags 0 means no system volume UI is shown.
        float volumeRatio = newVolume * 1.0f / 100;
        AudioManager audioManager = (AudioManager) context.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);

        if (audioManager != null) {
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = (int) (volumeRatio * maxVolume);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        }
    }

    public void setScreenBrightness(int brightness) {
        // With an Activity context, only this window's brightness changes, and only for values
        // above 0; 60 gives 0.6f.
        if (context instanceof Activity) {

            if (brightness > 0) {
                Window window = ((Activity) context).getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                float fBrightness = brightness / 100.0f;
                lp.screenBrightness = fBrightness;
                window.setAttributes(lp);
            }

        } else {

            // Otherwise the system setting is written: manual mode first, then a 0 to 255 value,
            // so 60 gives 153. Failures, such as a missing permission to write system settings,
            // are ignored.
            try {
                // turn off auto brightness
                Settings.System.putInt(context.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

                // set value of screen brightness
                Settings.System.putInt(context.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS,
                        (int) (brightness * 2.55f));
            } catch (Exception e) {
            }
        }
    }

    //---------------------utils------------------------
    private String formatTime(long time) {
        // Formats milliseconds as minutes and seconds with no hour field, so 3725000 ms gives
        // "62:05".
        long seconds = time / 1000;
        return twoDigit(seconds / 60) + ":" + twoDigit(seconds % 60);
    }

    private String twoDigit(long x) {
        // Pads values 0 to 9 with a leading zero so that seconds always show two digits.
        return x < 10 ? ("0" + x) : ("" + x);
    }

}
