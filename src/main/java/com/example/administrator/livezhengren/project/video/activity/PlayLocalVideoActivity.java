/*
 * Plays one video from a path supplied by the launching intent, in a player with autoplay on and
 * its control options and play-next prompt turned off. start packs the title and path into intent
 * extras, and initListeners reads them back. initListeners then sets up the window and the player
 * and hands the player a UrlSource. onStop and onDestroy forward lifecycle events to that same
 * player view, which is reached through a field filled in by the binding class.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aliyun.player.source.UrlSource;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.util.DeviceHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.util.qmui.MingToolNotchHelper;
import com.bellanix.zr.widget.AliyunVodPlayerView;

/**
 * 本地播放视频
 */

public class PlayLocalVideoActivity extends MyActivity {


    /**
     * Filled in by the binding class; on notched screens it gets left padding equal to the status
     * bar height.
     */
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.vodPlayerView)
    AliyunVodPlayerView mAliyunVodPlayerView;

    @Override
    protected void initListeners() {
        // The window goes full screen and hides the navigation bar only when the device helper
        // does not report keeping system bars; otherwise the bars are left as they are.
        if(!DeviceHelper.keepsSystemBars()){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //实现全面屏
            mAliyunVodPlayerView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // setPadding replaces all four sides, so any top, right or bottom padding set in the
        // layout becomes zero whenever a notch is found.
        boolean returnVal = MingToolNotchHelper.hasNotch(this);
        if (returnVal) {
            int height = MingToolDisplayHelper.getStatusBarHeight(this);
            rootView.setPadding(height,0,0,0);
        }
        // A missing extra comes back as null and is passed to the UrlSource unchanged.
        String videoName = getIntent().getStringExtra("TRANSMIT_STRING");
        String videoPath = getIntent().getStringExtra("TRANSMIT_STRING2");
        mAliyunVodPlayerView.setKeepScreenOn(true);
        //设置是否自动播放
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.setPlayNextCanShow(false);
        mAliyunVodPlayerView.setControlOptionVisible(false);
        UrlSource urlSource = new UrlSource();
        urlSource.setTitle(videoName);
        urlSource.setUri(videoPath);
        mAliyunVodPlayerView.setLocalSource(urlSource);

    }


    @Override
    protected int getLayoutId() {
        // This layout must contain the rootView and vodPlayerView ids, or the binding throws when
        // it looks the views up.
        return R.layout.activity_play_loacalvideo;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The field is null once onDestroy has run, so the check skips forwarding to a released
        // player.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            // The player is released before super.onDestroy, and the field is cleared so both null
            // checks skip it afterwards.
            mAliyunVodPlayerView = null;
        }
        super.onDestroy();
    }

    /**
     * The argument order differs from the key order: start(ctx, path, name) stores name under
     * TRANSMIT_STRING and path under TRANSMIT_STRING2, which is how initListeners reads them.
     */
    public static void start(Context context, String videoPath, String videoName){
        Intent intent = new Intent(context, PlayLocalVideoActivity.class);
        intent.putExtra("TRANSMIT_STRING",videoName);
        intent.putExtra("TRANSMIT_STRING2",videoPath);
        context.startActivity(intent);
    }


}
