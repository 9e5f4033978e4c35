package com.example.administrator.livezhengren.project.exam.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aliyun.player.source.UrlSource;
import com.example.administrator.livezhengren.ActivityStack;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.project.exam.view.player.ExamAliyunVodPlayerView;

import org.greenrobot.eventbus.EventBus;

/**
 * 全屏播放试题的视频解析。从解析面板的全屏键打开（url、起始位置），返回时把播放位置
 * 通过 EventBus 交还给当前试题页面，页面里的播放器从该位置接着播放。
 */
public class PlayExamResolutionVideoActivity extends MyActivity {

    ExamAliyunVodPlayerView playerView;
    int examId;

    public static void start(Context context, String url, int position) {
        Intent intent = new Intent(context, PlayExamResolutionVideoActivity.class);
        intent.putExtra("TRANSMIT_STRING", url);
        intent.putExtra("TRANSMIT_POSITION", position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_exam_resolution_video;
    }

    @Override
    protected void initListeners() {
        //当前试题（视频所属的题目）
        Activity activity = ActivityStack.getInstance().getActivity(DoExamActivity.class);
        if (activity instanceof DoExamActivity && ((DoExamActivity) activity).currentItem != null) {
            examId = ((DoExamActivity) activity).currentItem.examId;
        }
        playerView = findViewById(R.id.playerView);
        playerView.setFullScreenEnabled(false);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        UrlSource source = new UrlSource();
        source.setUri(getIntent().getStringExtra("TRANSMIT_STRING"));
        playerView.setLocalSource(source);
        playerView.playAt(getIntent().getIntExtra("TRANSMIT_POSITION", 0));
    }

    @Override
    public void onBackPressed() {
        int position = playerView.getCurrentPosition();
        EventBus.getDefault().post(new ResolutionVideoEntity(examId, examId, position));
        EventBus.getDefault().post(new VideoProgressEvent(examId, position));
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        playerView.pause();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        playerView.destroy();
        super.onDestroy();
    }

    /**
     * 返回时的播放位置（EditExamFragment 按 examId、QAEditChildExamFragment 按 videoId 对应试题）
     */
    public static class ResolutionVideoEntity {
        public int examId;
        public int videoId;
        public int position;

        public ResolutionVideoEntity(int examId, int videoId, int position) {
            this.examId = examId;
            this.videoId = videoId;
            this.position = position;
        }
    }

    /**
     * 返回时的播放位置（OptionChildExamFragment）
     */
    public static class VideoProgressEvent {
        public int examId;
        public int currentPosition;

        public VideoProgressEvent(int examId, int currentPosition) {
            this.examId = examId;
            this.currentPosition = currentPosition;
        }
    }
}
