/*
 * Overlays playback controls on a video. There is a portrait bar and a landscape bar, each with
 * its own play button, progress bar and loading spinner, and the current screen direction decides
 * which bar is shown. Clicks are not acted on here: they are passed to the play-state and
 * screen-direction listeners, and the host answers by calling setPlayState or
 * toggleScreenDirection, which store the new state and redraw the icons or swap the bars.
 * setMediaInfo and setVideoPosition write the same values into both progress bars, so the hidden
 * layout stays in step with the visible one.
 */
package com.example.administrator.livezhengren.project.circle.player;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.aliyun.player.nativeclass.MediaInfo;
import com.example.administrator.livezhengren.R;

/**
 * 播放器的控制view
 */

public class CircleControlerView extends RelativeLayout {

    public enum ScreenDirection{
        Small,Full
    }
    public enum PlayState{
        Playing,NotPlaying
    }
    ;
    //竖屏的
    RelativeLayout portraitContainer;
    /**
     * Each portrait control has a large-screen twin below. The progress, loading and icon methods
     * write to both, so switching direction shows the current state without a refresh.
     */
    ProgressBar portraitProgressBar;
    ImageView playStateIcon;
    RelativeLayout playStateClickArea;
    RelativeLayout loadingView;
    RelativeLayout fullScreenButton;
    RelativeLayout landscapeLayout;
    RelativeLayout backButton;
    ProgressBar largeScreenProgressBar;
    RelativeLayout largeScreenPlayStateClick;
    ImageView largeScreenPlayStateIcon;
    RelativeLayout smallScreenButton;
    RelativeLayout largeScreenLoadingView;
    /**
     * Null until set; both play areas check for null before calling it.
     */
    OnPlayStateClickListener playStateClickListener;
    //对应的屏幕方向
    ScreenDirection screenDirection=ScreenDirection.Small;

    private OnScreenDirectionListener screenDirectionListener;

    /**
     * Starts as NotPlaying, so the play icon rather than the pause icon is shown right after
     * inflation.
     */
    private PlayState playState=PlayState.NotPlaying;

    /**
     * Null until setMediaInfo is called; while it is null the progress bars have a max of 0.
     */
    MediaInfo mediaInfo;
    int videoPosition;

    public CircleControlerView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public CircleControlerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CircleControlerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews() {
        // Attaches the layout to this view as its root so that bindViews can find the children;
        // calling bindViews first would leave every field null and crash the update calls that
        // follow.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_circle_video_controler, this, true);
        bindViews();
        //更新屏幕的控制态
        updateDirectionLayout();
        //更新播放的按钮
        updatePlayStateIcon();
        //初始化不可见
        loadingView.setVisibility(GONE);
        largeScreenLoadingView.setVisibility(GONE);
        // Both play areas report the same event with no state attached; the listener decides
        // whether to play or pause and should then call setPlayState so the icon follows.
        playStateClickArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playStateClickListener!=null){
                    playStateClickListener.onPlayStateClick();
                }

            }
        });
        largeScreenPlayStateClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playStateClickListener!=null){
                    playStateClickListener.onPlayStateClick();
                }

            }
        });
        // The back, small-screen and full-screen buttons all fire one callback with no direction
        // argument. The listener reads getCurrentScreenDirection and calls toggleScreenDirection;
        // otherwise the layout does not change.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyScreenDirectionClick();
            }
        });
        smallScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyScreenDirectionClick();
            }
        });
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyScreenDirectionClick();
            }
        });


    }

    /**
     * 通知屏幕的点击
     */
    public void  notifyScreenDirectionClick(){
        if (screenDirectionListener!=null){
            screenDirectionListener.onScreenDirectionClick();
        }
    }

    /**
     * Direction starts as Small, so the portrait bar shows first. Each call flips it, for example
     * from Small to Full, which hides the portrait container and shows the landscape one.
     */
    public void toggleScreenDirection(){
        if (screenDirection==ScreenDirection.Small){
            screenDirection=ScreenDirection.Full;
        }else {
            screenDirection=ScreenDirection.Small;
        }
        updateDirectionLayout();

    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        portraitContainer = (RelativeLayout) findViewById(R.id.rlPortrait);
        portraitProgressBar = findViewById(R.id.progressBarProgress);
        playStateIcon = findViewById(R.id.ivPlayState);
        playStateClickArea = findViewById(R.id.rlPlayStateClick);
        loadingView = findViewById(R.id.progressBarLoading);

        fullScreenButton = findViewById(R.id.rlScreenDirectionFull);
        landscapeLayout = findViewById(R.id.rlLandscape);
        backButton = findViewById(R.id.rlBackClick);
        largeScreenProgressBar = findViewById(R.id.progressBarProgressLargeScreen);
        largeScreenPlayStateClick = findViewById(R.id.rlPlayStateClickLargeScreen);
        largeScreenPlayStateIcon = findViewById(R.id.ivPlayStateClickLargeScreen);
        smallScreenButton = findViewById(R.id.rlScreenDirectionSmall);
        largeScreenLoadingView = findViewById(R.id.progressBarLoadingLargeScreen);
    }

    /**
     * 设置是否显示横屏的按钮
     * @param show
     */
    public void setFullScreenButtonVisible(boolean show) {
        // GONE, unlike INVISIBLE, also frees the space the button took in the layout.
        fullScreenButton.setVisibility(show?VISIBLE:GONE);
    }

    /**
     * 更新屏幕控制部分的layout
     */
    public void updateDirectionLayout() {
        // The two containers are always given opposite visibility, so exactly one bar is on screen
        // when both exist.
        if (screenDirection==ScreenDirection.Small){
            if (portraitContainer!=null){
                portraitContainer.setVisibility(VISIBLE);
            }
            if (landscapeLayout!=null){
                landscapeLayout.setVisibility(GONE);
            }
        }else {
            if (portraitContainer!=null){
                portraitContainer.setVisibility(GONE);
            }
            if (landscapeLayout!=null){
                landscapeLayout.setVisibility(VISIBLE);
            }
        }

    }

    public ScreenDirection getCurrentScreenDirection(){
         return  screenDirection;
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo=mediaInfo;
        updateProgress();
    }

    /**
     * 设置播放的视频的位置
     * @param videoPosition
     */
    public void setVideoPosition(int videoPosition) {
        this.videoPosition=videoPosition;
        updateProgress();
    }

    /**
     * 更新进度条
     */
    private void updateProgress() {
        // With a duration of 60000 and a position of 15000, both bars fill a quarter; the two
        // values must use the same unit. With no MediaInfo the max is 0, and ProgressBar clamps
        // any position to 0, so the bars show empty.
        if (mediaInfo!=null){
            portraitProgressBar.setMax(mediaInfo.getDuration());
            largeScreenProgressBar.setMax(mediaInfo.getDuration());
        }else {
            portraitProgressBar.setMax(0);
            largeScreenProgressBar.setMax(0);
        }
        portraitProgressBar.setProgress(videoPosition);
        largeScreenProgressBar.setProgress(videoPosition);
    }

    /**
     * 显示loading
     */
    public void showLoading() {
        // The spinner and play button swap places in both layouts, so the play button cannot be
        // tapped while loading. hideLoading reverses exactly these four changes.
        loadingView.setVisibility(VISIBLE);
        largeScreenLoadingView.setVisibility(VISIBLE);
        if (playStateClickArea!=null){
            playStateClickArea.setVisibility(GONE);
        }
        if (largeScreenPlayStateClick!=null){
            largeScreenPlayStateClick.setVisibility(GONE);
        }
    }

    /**
     * 隐藏loading
     */
    public void hideLoading() {
        loadingView.setVisibility(GONE);
        largeScreenLoadingView.setVisibility(GONE);
        if (playStateClickArea!=null){
            playStateClickArea.setVisibility(VISIBLE);
        }
        if (largeScreenPlayStateClick!=null){
            largeScreenPlayStateClick.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置播放态
     * @param videoPlaying
     */
    public void setPlayState(PlayState videoPlaying) {
        playState=videoPlaying;
        updatePlayStateIcon();

    }

    /**
     * 更新播放的icon
     */
    public void updatePlayStateIcon() {
        // NotPlaying shows play icons and Playing shows pause icons; a null state matches neither
        // branch and leaves the icons as they are.
        if (playState==PlayState.NotPlaying){
            playStateIcon.setImageResource(R.drawable.icon_circlevideo_play);
            largeScreenPlayStateIcon.setImageResource(R.drawable.icon_circlevideo_play_large_screen);
        }else if (playState==PlayState.Playing){
            playStateIcon.setImageResource(R.drawable.icon_circlevideo_pause);
            largeScreenPlayStateIcon.setImageResource(R.drawable.icon_circlevideo_pause_large_screen);
        }
    }

    public PlayState getCurrentPlayState(){
        return playState;
    }

    public void setOnPlayStateClickListener(OnPlayStateClickListener listener){
        this.playStateClickListener=listener;
    }

    public void setOnScreenDirectionListener(OnScreenDirectionListener listener){
        this.screenDirectionListener=listener;
    }
    /**
     * Implemented by the host to start or pause playback when either play area is tapped.
     */
    public interface OnPlayStateClickListener{
        void onPlayStateClick();
    }
    /**
     * Implemented by the host to switch screen direction when the back, small-screen or
     * full-screen button is tapped.
     */
    public interface  OnScreenDirectionListener{
        void onScreenDirectionClick();
    }

}
