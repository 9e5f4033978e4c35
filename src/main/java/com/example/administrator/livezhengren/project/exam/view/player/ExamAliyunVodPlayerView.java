package com.example.administrator.livezhengren.project.exam.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.exam.activity.PlayExamResolutionVideoActivity;

/**
 * 试题视频解析的播放器（解析面板 layout_exam_config 的 playerView）：画面、播放/暂停键和全屏键，
 * 全屏时打开 PlayExamResolutionVideoActivity，从当前位置接着播放。
 */
public class ExamAliyunVodPlayerView extends RelativeLayout {

    public interface PlayStateClickListener {
        void onPlayStateClick(int playerState);
    }

    AliPlayer player;
    int playerState = IPlayer.idle;
    UrlSource source;
    long currentPosition;
    long pendingSeek = -1;
    boolean fullScreenEnabled = true;
    ImageView ivPlayState;
    ImageView ivFullScreen;
    PlayStateClickListener playStateClickListener;

    public ExamAliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public ExamAliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ivPlayState = new ImageView(context);
        ivPlayState.setId(R.id.exam_player_play_state);
        ivPlayState.setImageResource(R.drawable.alivc_playstate_play);
        LayoutParams playParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        playParams.addRule(CENTER_IN_PARENT);
        addView(ivPlayState, playParams);
        ivFullScreen = new ImageView(context);
        ivFullScreen.setId(R.id.exam_player_full_screen);
        ivFullScreen.setImageResource(R.drawable.icon_circlevideo_play_large_screen);
        LayoutParams fullParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        fullParams.addRule(ALIGN_PARENT_RIGHT);
        fullParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(ivFullScreen, fullParams);
        setBackgroundColor(0xFF000000);

        player = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        player.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                playerState = newState;
                ivPlayState.setImageResource(newState == IPlayer.started
                        ? R.drawable.alivc_playstate_pause : R.drawable.alivc_playstate_play);
            }
        });
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                if (pendingSeek >= 0) {
                    player.seekTo(pendingSeek);
                    pendingSeek = -1;
                    player.start();
                }
            }
        });
        player.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    currentPosition = infoBean.getExtraValue();
                }
            }
        });
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player != null) {
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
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
                if (playStateClickListener != null) {
                    playStateClickListener.onPlayStateClick(playerState);
                }
                if (playerState == IPlayer.started) {
                    pause();
                } else {
                    start();
                }
            }
        });
        ivFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (source != null && fullScreenEnabled) {
                    long position = currentPosition;
                    pause();
                    PlayExamResolutionVideoActivity.start(getContext(), source.getUri(), (int) position);
                }
            }
        });
    }

    public void setAutoPlay(boolean autoPlay) {
        if (player != null) {
            player.setAutoPlay(autoPlay);
        }
    }

    /**
     * 换成新的视频源并准备播放（自动播放时准备好即开始）
     */
    public void setLocalSource(UrlSource source) {
        this.source = source;
        currentPosition = 0;
        if (player != null) {
            player.stop();
            player.setDataSource(source);
            player.prepare();
        }
    }

    public void start() {
        if (player == null) {
            return;
        }
        if (playerState == IPlayer.idle || playerState == IPlayer.stopped || playerState == IPlayer.error) {
            playAt((int) currentPosition);
        } else {
            player.start();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void seekTo(int position) {
        if (player != null) {
            currentPosition = position;
            player.seekTo(position);
        }
    }

    /**
     * 停止播放，保留视频源，之后可用 playAt / start 重新播放
     */
    public void reset() {
        if (player != null) {
            player.stop();
        }
    }

    /**
     * 重新打开视频源并从 position（毫秒）开始播放
     */
    public void playAt(int position) {
        if (player == null || source == null) {
            return;
        }
        pendingSeek = position;
        currentPosition = position;
        player.stop();
        player.setDataSource(source);
        player.prepare();
    }

    public int getPlayerState() {
        return playerState;
    }

    public int getCurrentPosition() {
        return (int) currentPosition;
    }

    public void setFullScreenEnabled(boolean enabled) {
        fullScreenEnabled = enabled;
        ivFullScreen.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setOnPlayStateBtnClickListener(PlayStateClickListener listener) {
        this.playStateClickListener = listener;
    }

    public void release() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public void destroy() {
        release();
    }
}
