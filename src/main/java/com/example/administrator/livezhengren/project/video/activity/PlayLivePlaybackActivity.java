package com.example.administrator.livezhengren.project.video.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bellanix.zr.widget.AliyunVodPlayerView;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.model.eventbus.EventBusRecommendClassEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusRecommendLiveEntity;
import com.example.administrator.livezhengren.model.request.RequestLivePlaybackRecommedEntity;
import com.example.administrator.livezhengren.model.request.RequestSectionProgressLengthEntity;
import com.example.administrator.livezhengren.model.response.ResponseFreeVideoDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveDetailEntity;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 直播录播（点播vid = unitMediaId）：播放、续播、分享，下方推荐课程/推荐直播（QueryWapLive）。
 */
public class PlayLivePlaybackActivity extends MyShareActivity implements View.OnClickListener {

    public static final String TAG = "PlayLivePlaybackActivity";

    AliyunVodPlayerView vodPlayerView;
    TextView tvName;
    TextView tvDesc;
    TabLayout tabLayout;
    MingUIViewPager vpContent;

    String[] tabTitles = {"推荐课程", "推荐直播"};
    ResponseLiveDetailEntity.DataBean.ResourseListBean.UnitListBean unit;

    public static void start(Context context, ResponseLiveDetailEntity.DataBean.ResourseListBean.UnitListBean unit) {
        Intent intent = new Intent(context, PlayLivePlaybackActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", unit);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_recommend;
    }

    @Override
    protected void initListeners() {
        unit = getIntent().getParcelableExtra("TRANSMIT_ENTITY");
        if (unit == null || TextUtils.isEmpty(unit.getUnitMediaId())) {
            ToastUtils.show("未知错误");
            finish();
            return;
        }
        vodPlayerView = findViewById(R.id.vodPlayerView);
        tvName = findViewById(R.id.tvName);
        tvDesc = findViewById(R.id.tvDesc);
        tabLayout = findViewById(R.id.tabLayout);
        vpContent = findViewById(R.id.vp_content);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);

        TextViewUtils.setTextSafely((TextView) findViewById(R.id.tv_title), "直播回放");
        TextViewUtils.setTextSafely(tvName, unit.getUnitName());
        TextViewUtils.setTextSafely(tvDesc, "讲师：" + unit.getUnitTeacherName() + "    " + unit.getUnitBeginTime());

        setShareTitle(unit.getUnitName());
        setShareDesc(unit.getUnitDescription());
        setShareUrl(unit.getUnitShareUrl());
        if (TextUtils.isEmpty(unit.getUnitTeacherPic())) {
            setShareIconRes(R.drawable.icon_share_livingroom);
        } else {
            setSharePicUrl(unit.getUnitTeacherPic());
        }

        BaseFragmentAdapter adapter = new RecommendPagerAdapter(getSupportFragmentManager(), tabTitles);
        adapter.addFragment(RecommendClassFragment.newInstance());
        adapter.addFragment(RecommendLiveFragment.newInstance());
        vpContent.setAdapter(adapter);
        tabLayout.setupWithViewPager(vpContent);

        vodPlayerView.setAutoPlay(true);
        vodPlayerView.setPlayNextCanShow(false);
        // 从上次看到的位置继续
        PlayVideoActivity.playVid(this, vodPlayerView, unit.getUnitMediaId(), unit.getUnitName(), unit.getStudyTimes() * 1000L);
        loadRecommend();
    }

    private void loadRecommend() {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        HttpRequester.postJson(new RequestLivePlaybackRecommedEntity(unit.getUnitId(), userId), TAG, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                if (ActivityUtils.isActivityDestroyed(PlayLivePlaybackActivity.this)) {
                    return;
                }
                postRecommend(MingToolGsonHelper.toBean(result, ResponseFreeVideoDetailEntity.class));
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
                postRecommend(null);
            }
        });
    }

    /**
     * 推荐列表以粘性事件交给两个推荐页；出错时发空列表，推荐页显示"暂无推荐"。
     */
    static void postRecommend(ResponseFreeVideoDetailEntity entity) {
        ResponseFreeVideoDetailEntity.DataBean data = entity != null && entity.getStatusCode() == 200 ? entity.getData() : null;
        EventBus.getDefault().postSticky(new EventBusRecommendClassEntity(data == null ? null : data.getClassList()));
        EventBus.getDefault().postSticky(new EventBusRecommendLiveEntity(data == null ? null : data.getLbClassList()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // 上报观看时长（秒），直播回放按单元id记录
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        if (unit != null && vodPlayerView != null && userId > 0 && vodPlayerView.getCurrentPosition() > 0) {
            HttpRequester.postJson(new RequestSectionProgressLengthEntity(unit.getUnitId(), userId, (int) (vodPlayerView.getCurrentPosition() / 1000)));
        }
        super.onPause();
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

    static class RecommendPagerAdapter extends BaseFragmentAdapter {
        final String[] titles;

        RecommendPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
