// Stand-in for ijkplayer's AbstractMediaPlayer (not served), the base of the CC live players: no decoder,
// it keeps the playback clock of its source (prepare, start, pause, seek, position, completion at the
// duration; a duration of 0 is a live stream without end) and calls its listeners on the main thread.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

public abstract class AbstractMediaPlayer implements IMediaPlayer {
    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, STARTED = 3, PAUSED = 4, COMPLETED = 5, STOPPED = 6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnInfoListener onInfoListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    private int state = IDLE;
    private String dataSource;
    private Surface surface;
    private long duration;
    private long position;
    private long startedAt;
    private float speed = 1f;
    private boolean rendered;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            synchronized (AbstractMediaPlayer.this) {
                if (state != STARTED) {
                    return;
                }
                position = duration;
                state = COMPLETED;
            }
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(AbstractMediaPlayer.this);
            }
        }
    };

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    /** The source and its length in ms (0: a live stream). */
    public synchronized void setDataSource(String source, long durationMs) {
        dataSource = source;
        duration = durationMs;
        position = 0;
        rendered = false;
        state = IDLE;
    }

    public synchronized String getDataSource() {
        return dataSource;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public synchronized void prepareAsync() {
        if (dataSource == null) {
            throw new IllegalStateException("no data source");
        }
        state = PREPARING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (AbstractMediaPlayer.this) {
                    if (state != PREPARING) {
                        return;
                    }
                    state = PREPARED;
                }
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(AbstractMediaPlayer.this, 100);
                }
                if (onVideoSizeChangedListener != null) {
                    onVideoSizeChangedListener.onVideoSizeChanged(AbstractMediaPlayer.this, 1280, 720, 1, 1);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(AbstractMediaPlayer.this);
                }
            }
        });
    }

    public synchronized boolean isPlayable() {
        return state == PREPARED || state == STARTED || state == PAUSED || state == COMPLETED;
    }

    public synchronized boolean isPlaying() {
        return state == STARTED;
    }

    public void start() {
        boolean firstFrame;
        synchronized (this) {
            if (!isPlayable() || state == STARTED) {
                return;
            }
            if (state == COMPLETED) {
                position = 0;
            }
            state = STARTED;
            startedAt = SystemClock.uptimeMillis();
            firstFrame = !rendered;
            rendered = true;
            scheduleCompletion();
        }
        if (firstFrame) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(AbstractMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    public synchronized void pause() {
        if (state == STARTED) {
            position = getCurrentPosition();
            state = PAUSED;
            handler.removeCallbacks(completion);
        }
    }

    public synchronized void stop() {
        if (state != IDLE) {
            position = getCurrentPosition();
            state = STOPPED;
        }
        handler.removeCallbacks(completion);
    }

    public synchronized void reset() {
        handler.removeCallbacksAndMessages(null);
        state = IDLE;
        dataSource = null;
        duration = 0;
        position = 0;
        rendered = false;
    }

    public void release() {
        reset();
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onInfoListener = null;
        onVideoSizeChangedListener = null;
        surface = null;
    }

    public synchronized void seekTo(long msec) {
        long target = Math.max(0, msec);
        if (duration > 0) {
            target = Math.min(target, duration);
        }
        position = target;
        if (state == COMPLETED) {
            state = PAUSED;
        }
        if (state == STARTED) {
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    public synchronized long getCurrentPosition() {
        if (state != STARTED) {
            return position;
        }
        long now = position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        return duration > 0 ? Math.min(now, duration) : now;
    }

    public synchronized long getDuration() {
        return duration;
    }

    public synchronized void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        if (state == STARTED) {
            position = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
        }
        this.speed = speed;
        if (state == STARTED) {
            scheduleCompletion();
        }
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (duration > 0) {
            handler.postDelayed(completion, (long) Math.ceil((duration - position) / speed));
        }
    }
}
