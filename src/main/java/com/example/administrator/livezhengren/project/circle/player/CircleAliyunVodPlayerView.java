/*
 * Wraps an Aliyun AliPlayer in a RelativeLayout that stacks a video SurfaceView, a cover ImageView
 * and a CircleControlerView overlay, in that order. Player events reach private handle methods
 * through static holders that keep only weak references to the view. Those methods update the
 * shared playerState and position fields, the cover and the controller, then pass events on to
 * listeners registered by callers. Callers load media with setLocalSource, tie onResume and
 * onPause to the host lifecycle, and call release last, because it nulls the player and the child
 * views.
 */
package com.example.administrator.livezhengren.project.circle.player;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.utils.VcPlayerLog;
import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.bellanix.zr.utils.ImageUriLoader;
import com.bellanix.zr.utils.NetworkMonitor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class CircleAliyunVodPlayerView extends RelativeLayout {

    private static final String TAG = CircleAliyunVodPlayerView.class.getSimpleName();

    /**
     * Created in initPlayer and set to null by release. Every public method that uses it
     * null-checks it first, so calls made after release do nothing.
     */
    private AliPlayer player;

    private SurfaceView playerView;

    private CircleControlerView controlerView;

    private ImageView coverView;

    private UrlSource source;

    private boolean isInFull = false;

    /**
     * 5 * 60 * 1000 = 300000 milliseconds.
     */
    private static final int IDLE_TIMEOUT = 5 * 60 * 1000; //五分钟

    private NetworkMonitor networkMonitor;

    private boolean showFullButton = true;

    /**
     * Keyed by the player's MediaInfo. handleLoadingEnd sets an entry to true, and stopPlayback
     * removes the entry for the media that is being stopped.
     */
    private Map<MediaInfo, Boolean> playedMediaMap = new HashMap<>();

    private MediaInfo mediaInfo;

    /**
     * Duration in milliseconds, read from the player when preparation completes.
     */
    private long duration;

    private boolean isPrepared = false;

    private MessageHandler messageHandler = new MessageHandler(this);

    /**
     * Both positions are in milliseconds and come from BufferedPosition and CurrentPosition info
     * events. They are not queried live from the player.
     */
    private long bufferedPosition = 0;
    private long currentPosition = 0;
    /**
     * Mirrors the last state reported through onStateChanged. isPlaying, togglePlayPause, play and
     * pause all make their decisions from this value.
     */
    private int playerState = IPlayer.idle;

    private IPlayer.OnInfoListener infoListener = null;
    private IPlayer.OnErrorListener errorListener = null;
    private com.bellanix.zr.listener.OnAutoPlayListener autoPlayListener = null;
    private IPlayer.OnPreparedListener preparedListener = null;
    private IPlayer.OnCompletionListener completionListener = null;
    private com.bellanix.zr.listener.OnChangeQualityListener changeQualityListener = null;
    private IPlayer.OnRenderingStartListener renderingStartListener = null;
    private BrightnessListener screenBrightnessListener = null;
    private NetConnectedListener netConnectedListener = null;
    private com.bellanix.zr.listener.OnStoppedListener stoppedListener;

    private CreateSuccessListener createSuccessListener;

    public CircleAliyunVodPlayerView(Context context) {
        super(context);
        init();
    }

    public CircleAliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleAliyunVodPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The order matters. initPlayer passes playerView's holder to the player, so the surface must
     * exist first. The cover and then the controls are added after it, so they stack above the
     * video and the controls receive touches.
     */
    private void init() {
        initSurface();
        initPlayer();
        initCover();
        initControls();
        initNetworkMonitor();
    }

    private void initNetworkMonitor() {
        Context context = getContext();
        this.networkMonitor = new NetworkMonitor(context);
        this.networkMonitor.setNetChangeListener(new NetworkStateHandler(this));
        this.networkMonitor.setConnectionListener(new NetConnectionHandler(this));
    }

    /**
     * Holds the view weakly, so the network monitor does not keep a detached view alive. If the
     * view has been collected, the event is dropped.
     */
    private static class NetworkStateHandler
            implements NetworkMonitor.NetChangeListener {
        private WeakReference<CircleAliyunVodPlayerView> viewRef;

        public NetworkStateHandler(CircleAliyunVodPlayerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onWifiTo4G() {
            CircleAliyunVodPlayerView view = this.viewRef.get();
            if (view != null) {
                view.handleWifiTo4G();
            }
        }

        @Override
        public void on4GToWifi() {
            CircleAliyunVodPlayerView view = this.viewRef.get();
            if (view != null) {
                view.handle4GToWifi();
            }
        }

        @Override
        public void onNetDisconnected() {
            CircleAliyunVodPlayerView view = this.viewRef.get();
            if (view != null) {
                view.handleNetDisconnected();
            }
        }
    }


    /**
     * These three handlers only log the change. Playback is not altered when the network type
     * changes.
     */
    private void handleWifiTo4G() {
        VcPlayerLog.d(TAG, "onWifiTo4G");
    }

    private void handle4GToWifi() {
        VcPlayerLog.d(TAG, "on4GToWifi");
    }

    private void handleNetDisconnected() {
        VcPlayerLog.d(TAG, "onNetDisconnected");
    }

    /**
     * Clears the prepared flag and the cached positions before stopping, so getCurrentPosition
     * reports 0 until the new source sends position events.
     */
    private void resetPlayback() {
        this.isPrepared = false;
        this.currentPosition = 0;
        this.bufferedPosition = 0;
        stopPlayback();
    }

    /**
     * Added after the SurfaceView, so it covers the video until handleRenderingStart hides it on
     * the first rendered frame.
     */
    private void initCover() {
        this.coverView = new ImageView(getContext());
        this.coverView.setId(R.id.custom_id_min);
        addFullSizeView(this.coverView);
    }

    /**
     * The controller is the last child added, so it draws on top and receives clicks.
     * updateFullScreenButton runs only once controlerView is assigned, because that method skips a
     * null controller.
     */
    private void initControls() {
        this.controlerView = new CircleControlerView(getContext());
        updateFullScreenButton();
        addFullSizeView(this.controlerView);
        this.controlerView.setOnPlayStateClickListener(new CircleControlerView.OnPlayStateClickListener() {
            @Override
            public void onPlayStateClick() {
                CircleAliyunVodPlayerView.this.togglePlayPause();
            }
        });
        this.controlerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Overlay clicks reach the caller only outside full mode. In full mode they are
                // ignored here.
                if (!CircleAliyunVodPlayerView.this.isInFull && CircleAliyunVodPlayerView.this.controlerViewClickListener != null) {
                    CircleAliyunVodPlayerView.this.controlerViewClickListener.onControlerViewClick(view);
                }
            }
        });
        this.controlerView.setOnScreenDirectionListener(new CircleControlerView.OnScreenDirectionListener() {
            @Override
            public void onScreenDirectionClick() {
                CircleAliyunVodPlayerView.this.toggleScreenDirection();
            }
        });
    }


    /**
     * 切换方向
     */
    int normalHeight = 0;

    /**
     * normalHeight stores the layout height saved when the view leaves the Small direction, and it
     * stays 0 until the first such switch. The controller flips its direction first, and the
     * branch then reads the new direction. Back in Small, the saved height and screen width are
     * restored and rotation is reset; otherwise the view is stretched to the screen size and the
     * video is rotated 90 degrees.
     */
    public void toggleScreenDirection() {
        if (this.controlerView != null) {
            this.controlerView.toggleScreenDirection();
            if (this.controlerView.getCurrentScreenDirection() == CircleControlerView.ScreenDirection.Small) {
                ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = normalHeight;
                    layoutParams.width = MingToolDisplayHelper.getScreenWidth(getContext());
                    requestLayout();
                }
                this.setRenderRotate(IPlayer.RotateMode.ROTATE_0);
            } else {
                ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
                if (layoutParams != null) {
                    // Saved before the height is overwritten, so the next switch back to Small can
                    // restore it.
                    normalHeight = layoutParams.height;
                    //变为横屏
                    layoutParams.height = MingToolDisplayHelper.getScreenHeight(getContext());
                    layoutParams.width = MingToolDisplayHelper.getScreenWidth(getContext());
                    requestLayout();
                }
                this.setRenderRotate(IPlayer.RotateMode.ROTATE_90);
            }
        }
    }

    /**
     * 设置是否显示全屏按钮
     *
     * @param showFullBtn
     */
    public void setShowFullBtn(boolean showFullBtn) {
        // This only stores the flag. The controller changes only at the next setIsInFull call, or
        // when the controls are built.
        this.showFullButton = showFullBtn;
    }

    /**
     * 设置true为全屏模式，false为正常模式
     *
     * @param inFull
     */
    public void setIsInFull(boolean inFull) {
        this.isInFull = inFull;
        updateFullScreenButton();
    }

    /**
     * The button's visibility follows isInFull. When showFullButton is false, the controller is
     * left untouched.
     */
    private void updateFullScreenButton() {
        if ((this.showFullButton) && (this.controlerView != null)) {
            this.controlerView.setFullScreenButtonVisible(this.isInFull);
        }
    }

    /**
     * Scales a seek offset down for longer media and clamps the target to the range 0 to
     * totalDuration. Example: totalDuration 2,700,000 ms is 45 minutes, which is over 30 and under
     * an hour, so an offset of 10,000 becomes 2,000; with position 60,000 the result is 62,000.
     * Media of 3 minutes or less keeps the full offset.
     */
    public int clampSeekPosition(long totalDuration, long position, long offset) {
        long result = 0L;
        // Integer division truncates, so 179,999 ms counts as 2 minutes. remainMinutes is only
        // tested when hours is 0, where it equals minutes.
        long minutes = totalDuration / 1000L / 60L;
        int hours = (int) (minutes / 60L);
        int remainMinutes = (int) (minutes % 60L);
        // 视频越长，偏移量缩小得越多
        if (hours >= 1) {
            offset /= 10L;
        } else if (remainMinutes > 30) {
            offset /= 5L;
        } else if (remainMinutes > 10) {
            offset /= 3L;
        } else if (remainMinutes > 3) {
            offset /= 2L;
        }
        long target = offset + position;
        // A negative target, such as a backward seek near the start, leaves result at 0.
        if (target >= 0L) {
            result = target;
        }
        // Caps the result at totalDuration, then narrows it to int. Values are in milliseconds.
        return (int) (result <= totalDuration ? result : totalDuration);
    }


    public static abstract interface CreateSuccessListener {
        public abstract void onCreated();
    }


    public void setCreateSuccessListener(CreateSuccessListener listener) {
        this.createSuccessListener = listener;
    }

    /**
     * Only started pauses, and only paused or prepared plays. Any other state changes nothing, but
     * the listener below still runs.
     */
    private void togglePlayPause() {
        if (this.playerState == IPlayer.started) {
            pause();
        } else if ((this.playerState == IPlayer.paused) || (this.playerState == IPlayer.prepared)) {
            play();
        }
        // playerState changes only in handleStateChanged, so this passes whatever state the player
        // has reported up to this point.
        if (this.playStateClickListener != null) {
            this.playStateClickListener.onPlayStateChanged(this.playerState);
        }
    }

    private void initSurface() {
        // Uses the application context, so the surface holds no Activity reference.
        this.playerView = new SurfaceView(getContext().getApplicationContext());
        addFullSizeView(this.playerView);
        this.playerView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                VcPlayerLog.d(CircleAliyunVodPlayerView.TAG, " surfaceCreated = surfaceHolder = " + holder);
                if (CircleAliyunVodPlayerView.this.player != null) {
                    CircleAliyunVodPlayerView.this.player.setDisplay(holder);
                    CircleAliyunVodPlayerView.this.player.redraw();
                }
            }

            @Override
            public void
            surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                VcPlayerLog.d(CircleAliyunVodPlayerView.TAG, " surfaceChanged surfaceHolder = " + holder + " ,  width = " + width + " , height = " + height);
                if (CircleAliyunVodPlayerView.this.player != null) {
                    CircleAliyunVodPlayerView.this.player.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                VcPlayerLog.d(CircleAliyunVodPlayerView.TAG, " surfaceDestroyed = surfaceHolder = " + holder);
                if (CircleAliyunVodPlayerView.this.player != null) {
                    // Detaches the display when the surface goes away, so the player is not left
                    // holding a destroyed surface.
                    CircleAliyunVodPlayerView.this.player.setDisplay(null);
                }
            }
        });
    }

    private void initPlayer() {
        // Built from the application context. Every listener below is a weak holder that forwards
        // to a handle method on this view.
        this.player = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        this.player.enableLog(false);
        // Called after the player is assigned, because setCirclePlay does nothing while player is
        // null. Looping is on by default.
        setCirclePlay(true);
        this.player.setOnPreparedListener(new PreparedHolder(this));
        this.player.setOnErrorListener(new ErrorHolder(this));
        this.player.setOnLoadingStatusListener(new LoadingStatusHolder(this));
        this.player.setOnStateChangedListener(new StateChangedHolder(this));
        this.player.setOnCompletionListener(new CompletionHolder(this));
        this.player.setOnInfoListener(new InfoHolder(this));
        this.player.setOnRenderingStartListener(new RenderingStartHolder(this));
        this.player.setOnTrackChangedListener(new TrackChangedHolder(this));
        this.player.setDisplay(this.playerView.getHolder());
    }

    /**
     * Unlike getCurrentPosition, this queries the player live and narrows the value to int. It
     * returns 0 once the view has been released.
     */
    public int getDuration() {
        if (this.player != null) {
            return (int) this.player.getDuration();
        }
        return 0;
    }

    /**
     * Returns the last position reported by an info event, not a live query. It is 0 right after
     * setLocalSource.
     */
    public int getCurrentPosition() {
        return (int) this.currentPosition;
    }

    private void addFullSizeView(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void addCenteredView(View view) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        addView(view, layoutParams);
    }

    /**
     * The view is added in a posted runnable, so the anchor's measured height is known once layout
     * has run. That height becomes the top margin, which places the view just below the anchor.
     */
    private void addViewBelow(View view, View anchor) {
        anchor.post(new Runnable() {
            @Override
            public void run() {
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = anchor.getMeasuredHeight();
                CircleAliyunVodPlayerView.this.addView(view, layoutParams);
            }
        });
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnChangeQualityListener(com.bellanix.zr.listener.OnChangeQualityListener listener) {
        this.changeQualityListener = listener;
    }

    public void setOnAutoPlayListener(com.bellanix.zr.listener.OnAutoPlayListener listener) {
        this.autoPlayListener = listener;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        this.renderingStartListener = listener;
    }

    public void setOnStoppedListener(com.bellanix.zr.listener.OnStoppedListener listener) {
        this.stoppedListener = listener;
    }

    /**
     * Passed straight to the player. Unlike the setters above, this listener is not stored on the
     * view or routed through its handle methods.
     */
    public void setOnLoadingListener(IPlayer.OnLoadingStatusListener listener) {
        if (this.player != null) {
            this.player.setOnLoadingStatusListener(listener);
        }
    }

    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener listener) {
        if (this.player != null) {
            this.player.setOnVideoSizeChangedListener(listener);
        }
    }

    private void clearSource() {
        this.source = null;
    }

    /**
     * Always makes the cover visible when a non-empty URL is given. Empty or null URLs are
     * ignored.
     */
    public void setCover(String url) {
        if ((this.coverView == null) || (TextUtils.isEmpty(url))) {
            return;
        }
        this.coverView.setVisibility(VISIBLE);
        ImageLoaderUtil.loadImage(this, url, this.coverView, -1, -1);
    }

    /**
     * Stops the current media and clears its state before preparing the new source. Nothing here
     * calls start; playback begins through auto-play or a later play() once the state is prepared.
     */
    public void setLocalSource(UrlSource source) {
        if (this.player == null) {
            return;
        }
        clearSource();
        resetPlayback();
        this.source = source;
        openSource(this.source);
    }

    /**
     * Has no null check of its own. It relies on setLocalSource having checked player first.
     */
    private void openSource(UrlSource source) {
        this.player.setDataSource(source);
        this.player.prepare();
    }

    public void setCoverUri(String uri) {
        if ((this.coverView == null) || (TextUtils.isEmpty(uri))) {
            return;
        }
        new ImageUriLoader(this.coverView).load(uri);
        // Keeps the cover hidden if playback is already running, so a late cover change does not
        // hide the video.
        this.coverView.setVisibility(isPlaying() ? GONE : VISIBLE);
    }

    public void setCoverResource(int resId) {
        if (this.coverView == null) {
            return;
        }
        this.coverView.setImageResource(resId);
        this.coverView.setVisibility(isPlaying() ? GONE : VISIBLE);
    }

    /**
     * Resumes network watching and playback together. Playback does not resume while the device is
     * on a 4G network.
     */
    public void onResume() {
        if (this.networkMonitor != null) {
            this.networkMonitor.startWatch();
        }
        resumeIfNotOn4G();
    }

    /**
     * Stops network watching and pauses playback. MessageHandler also calls this on a loading end.
     */
    public void onPause() {
        if (this.networkMonitor != null) {
            this.networkMonitor.stopWatch();
        }
        pauseIfPlaying();
    }

    private void resumeIfNotOn4G() {
        if (this.player == null) {
            return;
        }
        if (!NetworkMonitor.is4GNetwork(getContext())) {
            play();
        }
    }

    private void pauseIfPlaying() {
        if (this.player == null) {
            return;
        }
        pause();
    }

    public MediaInfo getMediaInfo() {
        return this.player != null ? this.player.getMediaInfo() : null;
    }

    /**
     * Call this last. It stops playback, frees the player and drops the child views and cached
     * media, after which the null-checked methods do nothing.
     */
    public void release() {
        // Runs before the player is released, so stop() and the playedMediaMap cleanup can still
        // read its media info.
        stopPlayback();
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        this.playerView = null;
        this.controlerView = null;
        this.coverView = null;
        if (this.networkMonitor != null) {
            this.networkMonitor.stopWatch();
        }
        this.networkMonitor = null;
        this.mediaInfo = null;
        if (this.playedMediaMap != null) {
            this.playedMediaMap.clear();
        }
    }

    public boolean isPlaying() {
        return this.playerState == IPlayer.started;
    }

    public int getPlayerState() {
        return this.playerState;
    }

    /**
     * The controller is switched to Playing before the state check, so its icon changes even when
     * the player is not in a state that allows start().
     */
    public void play() {
        if (this.controlerView != null) {
            this.controlerView.setPlayState(CircleControlerView.PlayState.Playing);
        }
        // start() is only issued from paused or prepared. Other states, such as idle or stopped,
        // need a new prepare first.
        if ((this.player != null) && ((this.playerState == IPlayer.paused) || (this.playerState == IPlayer.prepared))) {
            this.player.start();
        }
    }

    public void pause() {
        if (this.controlerView != null) {
            this.controlerView.setPlayState(CircleControlerView.PlayState.NotPlaying);
        }
        // A prepared player can be paused as well as a started one, which keeps auto-play media
        // from starting after the page is paused.
        if ((this.player != null) && ((this.playerState == IPlayer.started) || (this.playerState == IPlayer.prepared))) {
            this.player.pause();
        }
    }

    /**
     * Stops the player, sets the controller to NotPlaying and forgets whether the current media
     * had been marked as played.
     */
    private void stopPlayback() {
        MediaInfo currentMediaInfo = null;
        Boolean played = null;
        if ((this.player != null) && (this.playedMediaMap != null)) {
            // The media info is read before stop(), so the key for the map removal below is taken
            // while the player still holds the stopped media.
            currentMediaInfo = this.player.getMediaInfo();
            played = this.playedMediaMap.get(currentMediaInfo);
        }
        if (this.player != null) {
            this.player.stop();
        }
        if (this.controlerView != null) {
            this.controlerView.setPlayState(CircleControlerView.PlayState.NotPlaying);
        }
        if (this.playedMediaMap != null) {
            // HashMap accepts a null key, so removal is harmless when no media info was available.
            this.playedMediaMap.remove(currentMediaInfo);
        }
    }

    public void disableLog() {
        if (this.player != null) {
            this.player.enableLog(false);
        }
    }

    public CircleControlerView.ScreenDirection getCurrentScreenDirection() {
        return this.controlerView != null ? this.controlerView.getCurrentScreenDirection() : null;
    }

    public SurfaceView getPlayerView() {
        return this.playerView;
    }

    public void setAutoPlay(boolean autoPlay) {
        if (this.player != null) {
            this.player.setAutoPlay(autoPlay);
        }
    }

    /**
     * Has no effect before initPlayer has created the player.
     */
    public void setCirclePlay(boolean loop) {
        if(player != null){
            player.setLoop(loop);
        }
    }

    public void setControlerViewEnabled(boolean enabled) {
        if (this.controlerView != null) {
            this.controlerView.setEnabled(enabled);
        }
    }

    public void setRenderRotate(IPlayer.RotateMode rotateMode) {
        if (this.player != null) {
            this.player.setRotateMode(rotateMode);
        }
    }

    private PlayStateClickListener playStateClickListener;

    public void setOnPlayStateBtnClickListener(PlayStateClickListener listener) {
        this.playStateClickListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        this.netConnectedListener = listener;
    }

    public void setOnScreenBrightness(BrightnessListener listener) {
        this.screenBrightnessListener = listener;
    }

    public MediaInfo getCurrentMediaInfo() {
        return this.mediaInfo;
    }

    /**
     * Caches the media info and its duration, hands them to the controller and reveals the
     * surface. The prepared listener is only told when the player returns media info.
     */
    private void handlePrepared() {
        if (this.player != null) {
            this.mediaInfo = this.player.getMediaInfo();
            if (this.mediaInfo != null) {
                this.duration = this.player.getDuration();
                // The duration is narrowed to int, which covers about 24 days of milliseconds.
                this.mediaInfo.setDuration((int) this.duration);
                TrackInfo trackInfo = this.player.currentTrack(TrackInfo.Type.TYPE_VOD);
                if (trackInfo != null) {
                    trackInfo.getVodDefinition();
                }
                this.controlerView.setMediaInfo(this.mediaInfo);
                this.playerView.setVisibility(VISIBLE);
                if (this.preparedListener != null) {
                    this.preparedListener.onPrepared();
                }
            }
        }
    }

    /**
     * The registered listener receives the player's ErrorInfo unchanged.
     */
    private void handleError(ErrorInfo errorInfo) {
        int code = errorInfo.getCode().getValue();
        String message = com.bellanix.zr.constant.ErrorMessages.codeMessages.get(code);
        if (TextUtils.isEmpty(message)) {
            message = errorInfo.getMsg();
        }
        if (this.errorListener != null) {
            this.errorListener.onError(errorInfo);
        }
    }

    private void handleLoadingBegin() {
    }

    private void handleLoadingProgress(int percent) {
    }

    /**
     * Marks the current media as played; the key is null if no media has been prepared yet. It
     * then sends message 1, which pauses playback only if MessageHandler has been armed.
     */
    private void handleLoadingEnd() {
        this.playedMediaMap.put(this.mediaInfo, Boolean.valueOf(true));
        this.messageHandler.sendEmptyMessage(1);
    }

    /**
     * Stores the state before any other work, so listeners called from here already see the new
     * value through getPlayerState.
     */
    private void handleStateChanged(int newState) {
        this.playerState = newState;
        if (newState == IPlayer.stopped) {
            if (this.stoppedListener != null) {
                this.stoppedListener.onStopped();
            }
        } else if ((newState == IPlayer.started) && (this.controlerView != null)) {
            this.controlerView.setPlayState(CircleControlerView.PlayState.Playing);
        }
    }

    private void handleCompletion() {
        if (this.completionListener != null) {
            this.completionListener.onCompletion();
        }
    }

    /**
     * Position and auto-play events are handled here and not forwarded. Every other info code goes
     * to the caller's info listener, if one is set.
     */
    private void handleInfo(InfoBean infoBean) {
        if (infoBean.getCode() == InfoCode.AutoPlayStart) {
            if (this.controlerView != null) {
                this.controlerView.setPlayState(CircleControlerView.PlayState.Playing);
            }
            if (this.autoPlayListener != null) {
                this.autoPlayListener.onAutoPlayStarted();
            }
        } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
            this.bufferedPosition = infoBean.getExtraValue();
        } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
            this.currentPosition = infoBean.getExtraValue();
            long minute = this.currentPosition / 1000;
            minute = minute / 60;
            long second = this.currentPosition / 1000;
            second = second % 60;
            // The controller's position only moves while the state is started, so position events
            // that arrive in other states do not move it.
            if (this.controlerView != null && this.playerState == IPlayer.started) {
                this.controlerView.setVideoPosition((int) this.currentPosition);
            }
        } else if (infoBean.getCode() == InfoCode.AutoPlayStart) {
            if (this.controlerView != null) {
                this.controlerView.setPlayState(CircleControlerView.PlayState.Playing);
            }
            if (this.autoPlayListener != null) {
                this.autoPlayListener.onAutoPlayStarted();
            }
        } else if (this.infoListener != null) {
            this.infoListener.onInfo(infoBean);
        }
    }

    /**
     * The cover is hidden on the first rendered frame, so no blank surface shows between prepare
     * and the first frame.
     */
    private void handleRenderingStart() {
        this.coverView.setVisibility(View.GONE);
        if (this.renderingStartListener != null) {
            this.renderingStartListener.onRenderingStart();
        }
    }

    /**
     * Only a VOD track switch resumes playback and reports success, using the type name TYPE_VOD.
     * Other track types are ignored.
     */
    private void handleTrackChanged(TrackInfo trackInfo) {
        if (trackInfo.getType() == TrackInfo.Type.TYPE_VOD) {
            play();
            if (this.changeQualityListener != null) {
                this.changeQualityListener.onChangeQualitySuccess(TrackInfo.Type.TYPE_VOD.name());
            }
        }
    }

    public static abstract interface NetConnectedListener {
        public abstract void onNetConnected();

        public abstract void onNetConnectedChanged(boolean connected);
    }

    public static abstract interface PlayStateClickListener {
        public abstract void onPlayStateChanged(int playerState);
    }

    public PlayerConfig getPlayerConfig() {
        return this.player != null ? this.player.getConfig() : null;
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        if (this.player != null) {
            this.player.setConfig(playerConfig);
        }
    }

    /**
     * A failed switch stops playback and reports code 0 with the player's message to the quality
     * listener.
     */
    private void handleTrackChangeFailed(TrackInfo trackInfo, ErrorInfo errorInfo) {
        stopPlayback();
        if (this.changeQualityListener != null) {
            this.changeQualityListener.onChangeQualityFail(0, errorInfo.getMsg());
        }
    }

    public void setOnControlerViewClickListener(CircleAliyunVodPlayerView.ControlerViewClickListener listener) {
        this.controlerViewClickListener = listener;
    }

    /**
     * Each holder class below follows the same pattern. It keeps the view in a WeakReference, so
     * the player does not keep the view alive, and it drops the event if the view has been
     * collected.
     */
    private static class CompletionHolder implements IPlayer.OnCompletionListener {
        private WeakReference<CircleAliyunVodPlayerView> viewRef;

        public CompletionHolder(CircleAliyunVodPlayerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onCompletion() {
            CircleAliyunVodPlayerView view = this.viewRef.get();
            if (view != null) {
                view.handleCompletion();
            }
        }

    }

    private static class ErrorHolder
            implements IPlayer.OnErrorListener {
        private WeakReference<CircleAliyunVodPlayerView> viewRef;

        public ErrorHolder(CircleAliyunVodPlayerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            CircleAliyunVodPlayerView view = this.viewRef.get();
            if (view != null) {
                view.handleError(errorInfo);
            }
        }
    }


    private static class InfoHolder
            implements IPlayer.OnInfoListener {
        private WeakReference<CircleAliyunVodPlayerView> viewRef;

        public InfoHolder(CircleAliyunVodPlayerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            CircleAliyunVodPlayerView view = this.viewRef.get();
            if (view != null) {
                view.handleInfo(infoBean);
            }
        }
    }


    private static class RenderingStartHolder
            implements IPlayer.OnRenderingStartListener {
        private WeakReference<CircleAliyunVodPlayerView> viewRef;

        public RenderingStartHolder(CircleAliyunVodPlayerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onRenderingStart() {
            CircleAliyunVodPlayerView view = this.viewRef.get();
            if (view != null) {
                view.handleRenderingStart();
            }
        }
    }


    private static class StateChangedHolder
            implements IPlayer.OnStateChangedListener {
        private WeakReference<CircleAliyunVodPlayerView> viewRef;

        public StateChangedHolder(CircleAliyunVodPlayerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onStateChanged(int newState) {
            CircleAliyunVodPlayerView view = this.viewRef.get();
            if (view != null) {
                view.handleStateChanged(newState);
            }
        }
    }

    private static class TrackChangedHolder
            implements IPlayer.OnTrackChangedListener {
        private WeakReference<CircleAliyunVodPlayerView> viewRef;

        public TrackChangedHolder(CircleAliyunVodPlayerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
            CircleAliyunVodPlayerView view = this.viewRef.get();
            if (view != null) {
                view.handleTrackChangeFailed(trackInfo, errorInfo);
            }
        }

        @Override
        public void onChangedSuccess(TrackInfo trackInfo) {
            CircleAliyunVodPlayerView view = this.viewRef.get();
            if (view != null) {
                view.handleTrackChanged(trackInfo);
            }
        }
    }


    private static class LoadingStatusHolder
            implements IPlayer.OnLoadingStatusListener {
        private WeakReference<CircleAliyunVodPlayerView> viewRef;

        public LoadingStatusHolder(CircleAliyunVodPlayerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onLoadingBegin() {
            CircleAliyunVodPlayerView view = this.viewRef.get();
            if (view != null) {
                view.handleLoadingBegin();
            }
        }

        @Override
        public void onLoadingEnd() {
            CircleAliyunVodPlayerView view = this.viewRef.get();
            if (view != null) {
                view.handleLoadingEnd();
            }
        }

        @Override
        public void onLoadingProgress(int percent, float netSpeed) {
            CircleAliyunVodPlayerView view = this.viewRef.get();
            if (view != null) {
                view.handleLoadingProgress(percent);
            }
        }
    }

    public static abstract interface BrightnessListener {
        public abstract void onBrightnessChanged(int brightness);
    }

    public static class PreparedHolder
            implements IPlayer.OnPreparedListener {
        private WeakReference<CircleAliyunVodPlayerView> viewRef;

        public PreparedHolder(CircleAliyunVodPlayerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onPrepared() {
            CircleAliyunVodPlayerView view = this.viewRef.get();
            if (view != null) {
                view.handlePrepared();
            }
        }
    }

    private ControlerViewClickListener controlerViewClickListener;

    public static abstract interface ActionListener {
        public abstract void onTriggered();
    }

    public static abstract interface ControlerViewClickListener {
        public abstract void onControlerViewClick(View view);
    }

    /**
     * An inner class, so it reads the outer listener field directly and ignores its constructor
     * argument. The caller's listener is looked up at event time, so it can be set after init.
     */
    private class NetConnectionHandler
            implements NetworkMonitor.ConnectionListener {
        public NetConnectionHandler(CircleAliyunVodPlayerView view) {
        }

        @Override
        public void onConnectionChanged(boolean connected) {
            if (CircleAliyunVodPlayerView.this.netConnectedListener != null) {
                CircleAliyunVodPlayerView.this.netConnectedListener.onNetConnectedChanged(connected);
            }
        }

        @Override
        public void onConnected() {
            if (CircleAliyunVodPlayerView.this.netConnectedListener != null) {
                CircleAliyunVodPlayerView.this.netConnectedListener.onNetConnected();
            }
        }
    }

    /**
     * Created as a field initializer, so the Handler binds to the Looper of the thread that
     * constructs the view. Message 0 arms it. Message 1, sent by handleLoadingEnd, then pauses the
     * view once and disarms it.
     */
    private static class MessageHandler extends Handler {
        private boolean ready;
        private WeakReference<CircleAliyunVodPlayerView> viewRef;

        public MessageHandler(CircleAliyunVodPlayerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Arming only sets the flag. Any number of 0 messages still allow just one pause per
            // arming.
            if (message.what == 0) {
                this.ready = true;
            }
            // 加载结束时，若已标记则暂停播放
            if (message.what == 1) {
                CircleAliyunVodPlayerView view = this.viewRef.get();
                // Without a prior 0 message, or once the view has been collected, a 1 message does
                // nothing.
                if (view != null && this.ready) {
                    view.onPause();
                    this.ready = false;
                }
            }
        }
    }
}
