package com.bellanix.zr.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.aliyun.utils.VcPlayerLog;
import com.bellanix.zr.constant.ErrorMessages;
import com.bellanix.zr.view.gesture.GestureView;
import com.bellanix.zr.view.gesture.OverlayManager;
import com.example.administrator.livezhengren.R;

import java.util.Locale;

/**
 * Video player view: the surface, a gesture layer, a title bar (the "control option", hidden with
 * setControlOptionVisible(false)) and a control bar with play/pause, position, seek bar, duration
 * and a "next" button that skips to the end of this video (hidden with setPlayNextCanShow(false)).
 * A tap shows or hides the bars, a double tap plays or pauses; in an Activity a sideways drag
 * seeks, and an up or down drag on the left half sets the window's brightness, on the right half
 * the music volume.
 */
public class AliyunVodPlayerView extends RelativeLayout {
    private static final String TAG = AliyunVodPlayerView.class.getSimpleName();

    private AliPlayer player;
    private final TextView tvTitle;
    private final View controlBar;
    private final ImageView ivPlayState;
    private final TextView tvPosition;
    private final SeekBar seekBar;
    private final TextView tvDuration;
    private final TextView tvNext;
    private final OverlayManager overlayManager;

    private int playerState = IPlayer.idle;
    private long duration;
    private boolean controlOptionVisible = true;
    private boolean barsShown = true;
    private boolean trackingSeekBar = false;
    // Drag state: -1 while no such drag is going on.
    private float seekPercent = -1;
    private int volumeAtDragStart = -1;
    // Where to start once prepared (-1: from the start), and the last reported position.
    private long pendingSeek = -1;
    private long currentPosition;
    private IPlayer.OnCompletionListener completionListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.zr_view_vod_player, this, true);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.zr_surface);
        GestureView gestureView = (GestureView) findViewById(R.id.zr_gesture);
        tvTitle = (TextView) findViewById(R.id.zr_title);
        controlBar = findViewById(R.id.zr_control_bar);
        ivPlayState = (ImageView) findViewById(R.id.zr_play_state);
        tvPosition = (TextView) findViewById(R.id.zr_position);
        seekBar = (SeekBar) findViewById(R.id.zr_seekbar);
        tvDuration = (TextView) findViewById(R.id.zr_duration);
        tvNext = (TextView) findViewById(R.id.zr_next);
        Activity activity = findActivity(context);
        overlayManager = activity == null ? null : new OverlayManager(activity);

        initPlayer();
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player != null) {
                    player.setDisplay(holder);
                    player.redraw();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (player != null) {
                    player.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
        ivPlayState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        tvNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.seekTo(duration);
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    tvPosition.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                trackingSeekBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                trackingSeekBar = false;
                if (player != null) {
                    player.seekTo(bar.getProgress());
                }
            }
        });
        gestureView.setOnGestureListener(new GestureListener());
    }

    private void initPlayer() {
        player = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                duration = player.getDuration();
                seekBar.setMax((int) duration);
                tvDuration.setText(formatTime(duration));
                if (pendingSeek > 0) {
                    player.seekTo(pendingSeek);
                }
                pendingSeek = -1;
            }
        });
        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
            }
        });
        player.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                playerState = newState;
                ivPlayState.setImageResource(newState == IPlayer.started
                        ? R.drawable.alivc_playstate_pause : R.drawable.alivc_playstate_play);
            }
        });
        player.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    currentPosition = infoBean.getExtraValue();
                }
                if (infoBean.getCode() == InfoCode.CurrentPosition && !trackingSeekBar) {
                    seekBar.setProgress((int) infoBean.getExtraValue());
                    tvPosition.setText(formatTime(infoBean.getExtraValue()));
                }
            }
        });
        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                String message = ErrorMessages.codeMessages.get(errorInfo.getCode().getValue());
                VcPlayerLog.d(TAG, "onError " + (message != null ? message : errorInfo.getMsg()));
            }
        });
    }

    /** Stops what is playing and opens the source; it plays once prepared when auto play is on. */
    public void setLocalSource(UrlSource source) {
        if (player == null) {
            return;
        }
        player.stop();
        duration = 0;
        currentPosition = 0;
        seekBar.setProgress(0);
        tvPosition.setText(formatTime(0));
        tvTitle.setText(source.getTitle());
        player.setDataSource(source);
        player.prepare();
    }

    /** Stops what is playing and opens the VOD source (vid + STS keys), like setLocalSource. */
    public void setVidSts(VidSts source) {
        if (player == null) {
            return;
        }
        player.stop();
        duration = 0;
        currentPosition = 0;
        seekBar.setProgress(0);
        tvPosition.setText(formatTime(0));
        player.setDataSource(source);
        player.prepare();
    }

    /** Seeks; before the source is prepared the position is kept and applied once it is. */
    public void seekTo(long position) {
        if (player != null && duration > 0) {
            player.seekTo(position);
        } else {
            pendingSeek = position;
        }
    }

    /** The last reported play position in ms. */
    public long getCurrentPosition() {
        return currentPosition;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setAutoPlay(boolean autoPlay) {
        if (player != null) {
            player.setAutoPlay(autoPlay);
        }
    }

    public void setControlOptionVisible(boolean visible) {
        controlOptionVisible = visible;
        tvTitle.setVisibility(visible && barsShown ? VISIBLE : GONE);
    }

    public void setPlayNextCanShow(boolean canShow) {
        tvNext.setVisibility(canShow ? VISIBLE : GONE);
    }

    /** Pauses what is playing. */
    public void onStop() {
        if (player != null && playerState == IPlayer.started) {
            player.pause();
        }
    }

    /** Releases the player; the view plays nothing afterwards. */
    public void onDestroy() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (overlayManager != null) {
            overlayManager.hideBrightness();
            overlayManager.hideVolume();
            overlayManager.hideProgress();
        }
    }

    private void togglePlay() {
        if (player == null) {
            return;
        }
        if (playerState == IPlayer.started) {
            player.pause();
        } else {
            player.start();
        }
    }

    private void toggleBars() {
        barsShown = !barsShown;
        controlBar.setVisibility(barsShown ? VISIBLE : GONE);
        tvTitle.setVisibility(barsShown && controlOptionVisible ? VISIBLE : GONE);
    }

    private class GestureListener implements GestureView.GestureListener {
        @Override
        public void onHorizontalScroll(float startX, float endX) {
            if (overlayManager == null || duration <= 0 || getWidth() == 0) {
                return;
            }
            float startPercent = seekBar.getProgress() * 100f / duration;
            overlayManager.showProgress(AliyunVodPlayerView.this, startPercent);
            seekPercent = overlayManager.adjustProgress((int) ((endX - startX) * 100 / getWidth()));
        }

        @Override
        public void onBrightnessScroll(float startY, float endY) {
            Activity activity = findActivity(getContext());
            if (overlayManager == null || activity == null || getHeight() == 0) {
                return;
            }
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            int current = lp.screenBrightness < 0 ? 50 : (int) (lp.screenBrightness * 100);
            overlayManager.showBrightness(AliyunVodPlayerView.this, current);
            int brightness = overlayManager.adjustBrightness((int) ((endY - startY) * 100 / getHeight()));
            lp.screenBrightness = Math.max(brightness, 1) / 100f;
            activity.getWindow().setAttributes(lp);
        }

        @Override
        public void onVolumeScroll(float startY, float endY) {
            AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (overlayManager == null || audio == null || getHeight() == 0) {
                return;
            }
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if (volumeAtDragStart < 0) {
                volumeAtDragStart = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
            overlayManager.showVolume(AliyunVodPlayerView.this, max > 0 ? volumeAtDragStart * 100 / max : 0);
            overlayManager.updateVolume(max, volumeAtDragStart, (long) ((endY - startY) * 100 / getHeight()));
        }

        @Override
        public void onGestureEnd() {
            if (overlayManager == null) {
                return;
            }
            overlayManager.hideBrightness();
            overlayManager.hideProgress();
            int volume = overlayManager.hideVolume();
            AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (volume >= 0 && audio != null) {
                int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volume * max / 100f), 0);
            }
            if (seekPercent >= 0 && player != null) {
                player.seekTo((long) (duration * seekPercent / 100));
            }
            seekPercent = -1;
            volumeAtDragStart = -1;
        }

        @Override
        public void onSingleTap() {
            toggleBars();
        }

        @Override
        public void onDoubleTap() {
            togglePlay();
        }
    }

    private static String formatTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
