// Stand-in for the Aliyun player SDK's native player behind AliPlayer: it decodes nothing. A timer on
// the main Looper advances the position of the prepared source while started and reports it with
// OnInfoListener (CurrentPosition), then completion (or a restart when looping). The duration comes
// from the source's metadata when MediaMetadataRetriever can read it, else DEFAULT_DURATION.
package com.aliyun.player;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

import java.util.HashMap;

class TimerPlayer implements AliPlayer {
    static final long DEFAULT_DURATION = 60 * 1000;
    static final long TICK = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener preparedListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnCompletionListener completionListener;
    private OnRenderingStartListener renderingStartListener;
    private OnStateChangedListener stateChangedListener;
    private PlayerConfig config = new PlayerConfig();

    private UrlSource source;
    private MediaInfo mediaInfo;
    private int state = idle;
    private long duration;
    private long position;
    private boolean autoPlay;
    private boolean loop;
    private boolean rendered;
    private boolean released;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != started) {
                return;
            }
            position = Math.min(position + TICK, duration);
            info(InfoCode.CurrentPosition, position);
            if (position < duration) {
                handler.postDelayed(this, TICK);
            } else if (loop) {
                position = 0;
                handler.postDelayed(this, TICK);
            } else {
                setState(completion);
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
            }
        }
    };

    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            String uri = source == null ? null : source.getUri();
            if (TextUtils.isEmpty(uri)) {
                setState(error);
                if (errorListener != null) {
                    errorListener.onError(new ErrorInfo(ErrorCode.ERROR_DATASOURCE_EMPTY, "no media address"));
                }
                return;
            }
            duration = durationOf(uri);
            position = 0;
            rendered = false;
            mediaInfo = new MediaInfo(uri, source.getTitle(), (int) duration);
            setState(prepared);
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
            info(InfoCode.BufferedPosition, duration);
            if (autoPlay && state == prepared) {
                start();
                info(InfoCode.AutoPlayStart, 0);
            }
        }
    };

    private static long durationOf(String uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                retriever.setDataSource(uri, new HashMap<String, String>());
            } else {
                retriever.setDataSource(uri);
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long ms = value == null ? 0 : Long.parseLong(value);
            return ms > 0 ? ms : DEFAULT_DURATION;
        } catch (RuntimeException e) {
            return DEFAULT_DURATION;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (stateChangedListener != null) {
                stateChangedListener.onStateChanged(newState);
            }
        }
    }

    private void info(InfoCode code, long value) {
        if (infoListener != null) {
            infoListener.onInfo(new InfoBean(code, value));
        }
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        // Nothing is loaded over the network, so there is no loading to report.
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        renderingStartListener = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateChangedListener = listener;
    }

    @Override
    public void setOnTrackChangedListener(OnTrackChangedListener listener) {
        // One track only: the track never changes.
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        // Nothing is decoded, so no video size is known.
    }

    @Override
    public void setDataSource(UrlSource source) {
        if (released) {
            return;
        }
        handler.removeCallbacks(tick);
        handler.removeCallbacks(prepareTask);
        this.source = source;
        mediaInfo = null;
        duration = 0;
        position = 0;
        setState(initalized);
    }

    /** A VOD source: its vid is the media file's address, played like a URL source. */
    @Override
    public void setDataSource(VidSts source) {
        UrlSource url = new UrlSource();
        url.setUri(source.getVid());
        setDataSource(url);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void enableLog(boolean enable) {
    }

    @Override
    public void setRotateMode(RotateMode mode) {
    }

    @Override
    public void redraw() {
    }

    @Override
    public void prepare() {
        if (released || source == null) {
            return;
        }
        handler.removeCallbacks(prepareTask);
        handler.post(prepareTask);
    }

    @Override
    public void start() {
        if (state != prepared && state != paused && state != completion) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        setState(started);
        if (!rendered) {
            rendered = true;
            if (renderingStartListener != null) {
                renderingStartListener.onRenderingStart();
            }
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK);
    }

    @Override
    public void pause() {
        if (state == started || state == prepared) {
            handler.removeCallbacks(tick);
            setState(paused);
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacks(tick);
        handler.removeCallbacks(prepareTask);
        if (state != idle && state != initalized) {
            position = 0;
            setState(stopped);
        }
    }

    @Override
    public void reset() {
        handler.removeCallbacks(tick);
        handler.removeCallbacks(prepareTask);
        source = null;
        mediaInfo = null;
        duration = 0;
        position = 0;
        setState(idle);
    }

    @Override
    public void release() {
        reset();
        released = true;
        preparedListener = null;
        errorListener = null;
        infoListener = null;
        completionListener = null;
        renderingStartListener = null;
        stateChangedListener = null;
    }

    @Override
    public void seekTo(long position) {
        if (mediaInfo == null) {
            return;
        }
        this.position = Math.max(0, Math.min(position, duration));
        info(InfoCode.CurrentPosition, this.position);
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    @Override
    public TrackInfo currentTrack(TrackInfo.Type type) {
        return mediaInfo == null ? null : new TrackInfo(type, "OD");
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        this.config = config;
    }
}
