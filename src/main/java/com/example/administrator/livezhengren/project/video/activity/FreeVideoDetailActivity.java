package com.example.administrator.livezhengren.project.video.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bellanix.zr.widget.AliyunVodPlayerView;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.model.request.RequestFreeVideoDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseFreeVideoDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseFreeVideoEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.video.fragment.RecommendClassFragment;
import com.example.administrator.livezhengren.project.video.fragment.RecommendLiveFragment;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;

/**
 * 免费视频详情：QueryAudDetail取小节并播放，下方推荐课程/推荐直播。
 */
public class FreeVideoDetailActivity extends MyShareActivity implements View.OnClickListener {

    public static final String TAG = "FreeVideoDetailActivity";

    AliyunVodPlayerView vodPlayerView;
    TextView tvName;
    TextView tvDesc;
    ResponseFreeVideoEntity.DataBean.ListBean video;

    public static void start(Context context, ResponseFreeVideoEntity.DataBean.ListBean video) {
        Intent intent = new Intent(context, FreeVideoDetailActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", video);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_recommend;
    }

    @Override
    protected void initListeners() {
        video = (ResponseFreeVideoEntity.DataBean.ListBean) getIntent().getSerializableExtra("TRANSMIT_ENTITY");
        if (video == null) {
            ToastUtils.show("未知错误");
            finish();
            return;
        }
        vodPlayerView = findViewById(R.id.vodPlayerView);
        tvName = findViewById(R.id.tvName);
        tvDesc = findViewById(R.id.tvDesc);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_share).setVisibility(View.GONE);
        TextViewUtils.setTextSafely((TextView) findViewById(R.id.tv_title), "免费视频");
        TextViewUtils.setTextSafely(tvName, video.getSectionName());
        TextViewUtils.setTextSafely(tvDesc, video.getViewNum() + "人已看");

        BaseFragmentAdapter adapter = new PlayLivePlaybackActivity.RecommendPagerAdapter(getSupportFragmentManager(), new String[]{"推荐课程", "推荐直播"});
        adapter.addFragment(RecommendClassFragment.newInstance());
        adapter.addFragment(RecommendLiveFragment.newInstance());
        MingUIViewPager vpContent = findViewById(R.id.vp_content);
        vpContent.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(vpContent);

        vodPlayerView.setAutoPlay(true);
        vodPlayerView.setPlayNextCanShow(false);
        loadDetail();
    }

    private void loadDetail() {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        HttpRequester.postJson(new RequestFreeVideoDetailEntity(video.getSectionId(), userId), TAG, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                if (ActivityUtils.isActivityDestroyed(FreeVideoDetailActivity.this)) {
                    return;
                }
                ResponseFreeVideoDetailEntity entity = MingToolGsonHelper.toBean(result, ResponseFreeVideoDetailEntity.class);
                if (entity == null) {
                    ToastUtils.show(R.string.response_parse_error);
                } else if (entity.getStatusCode() != 200) {
                    ToastUtils.show(R.string.response_300_error);
                } else if (entity.getData() != null && entity.getData().getSection() != null) {
                    ResponseFreeVideoDetailEntity.DataBean.SectionBean section = entity.getData().getSection();
                    TextViewUtils.setTextSafely(tvName, section.getSectionName());
                    TextViewUtils.setTextSafely(tvDesc, "讲师：" + section.getSectionTeacherName() + "    " + section.getViewNum() + "人已看");
                    if (TextUtils.isEmpty(section.getSectionVideoUrl2())) {
                        ToastUtils.show("该节视频尚未更新,敬请关注");
                    } else {
                        PlayVideoActivity.playVid(FreeVideoDetailActivity.this, vodPlayerView, section.getSectionVideoUrl2(), section.getSectionName(), 0);
                    }
                }
                PlayLivePlaybackActivity.postRecommend(entity);
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
                PlayLivePlaybackActivity.postRecommend(null);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        if (vodPlayerView != null) {
            vodPlayerView.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        HttpRequester.cancel(TAG);
        HttpRequester.cancel(TAG + "_sts");
        if (vodPlayerView != null) {
            vodPlayerView.onDestroy();
        }
        super.onDestroy();
    }
}
