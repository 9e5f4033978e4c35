package com.example.administrator.livezhengren.project.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.VidSts;
import com.bellanix.zr.widget.AliyunVodPlayerView;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.eventbus.EventBusClassDetailCatalogEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusPlayFirstEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusPlayNextEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusResDataEntity;
import com.example.administrator.livezhengren.model.request.RequestClassDetailEntity;
import com.example.administrator.livezhengren.model.request.RequestResDetailEntity;
import com.example.administrator.livezhengren.model.request.RequestSectionProgressLengthEntity;
import com.example.administrator.livezhengren.model.response.ResponseClassDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponsePlayStsEntity;
import com.example.administrator.livezhengren.model.response.ResponseResDetailEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailCatalogFragment;
import com.example.administrator.livezhengren.project.video.fragment.VideoHandoutFragment;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 视频播放页：班级(isClass)或单个资源的目录 + 讲义，播放目录选中的小节，并上报学习时长。
 */
public class PlayVideoActivity extends MyActivity {

    public static final String TAG = "PlayVideoActivity";

    RelativeLayout rlTitle;
    TextView tvDownLoad;
    MimgUIEmptyView emptyLayout;
    FrameLayout flPlayerContainer;
    AliyunVodPlayerView mAliyunVodPlayerView;
    RelativeLayout rlCover;
    TextView tvStartLearn;
    TextView tvName;
    TabLayout tabLayout;
    MingUIViewPager vpContent;

    String[] tabTitles = {"目录", "讲义"};
    PlayArgs playArgs;
    // 正在播放的小节
    ClassDetailCatalogFragment.SectionItem currentSection;

    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadCatalog();
        }
    };

    public static void launch(Context context, PlayArgs playArgs) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", playArgs);
        context.startActivity(intent);
    }

    /**
     * 从详情页试听目录进入：目录由粘性的EventBusClassCatalogEntity带来，小节立即播放。
     */
    public static void launchWithSection(Context context, PlayArgs playArgs, ClassDetailCatalogFragment.SectionItem section) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", playArgs);
        intent.putExtra("TRANSMIT_SECTION", section);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initListeners() {
        playArgs = (PlayArgs) getIntent().getSerializableExtra("TRANSMIT_ENTITY");
        if (playArgs == null) {
            ToastUtils.show("未知错误");
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        TextViewUtils.setTextSafely(tvName, playArgs.name);
        // 试听进入时下载入口不可用
        tvDownLoad.setVisibility(playArgs.playNow ? View.GONE : View.VISIBLE);

        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.setControlOptionVisible(false);
        mAliyunVodPlayerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                reportStudyTime(currentSection, currentSection == null ? 0 : currentSection.videoTimes);
                EventBus.getDefault().post(new EventBusPlayNextEntity());
            }
        });

        BaseFragmentAdapter adapter = new PlayPagerAdapter(getSupportFragmentManager());
        // 试听时目录只放开试听小节
        adapter.addFragment(ClassDetailCatalogFragment.newInstance(playArgs.playNow, false));
        adapter.addFragment(VideoHandoutFragment.newInstance());
        vpContent.setAdapter(adapter);
        vpContent.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(vpContent);

        ClassDetailCatalogFragment.SectionItem section = (ClassDetailCatalogFragment.SectionItem) getIntent().getSerializableExtra("TRANSMIT_SECTION");
        if (section != null && playArgs.playNow) {
            EmptyViewUtils.hideEmptyView(emptyLayout);
            playSection(section);
        } else {
            EmptyViewUtils.showLoading(emptyLayout);
            loadCatalog();
        }
    }

    private void loadCatalog() {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        if (playArgs.isClass) {
            HttpRequester.postJson(new RequestClassDetailEntity(playArgs.id, userId), TAG, new ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    if (ActivityUtils.isActivityDestroyed(PlayVideoActivity.this)) {
                        return;
                    }
                    ResponseClassDetailEntity entity = MingToolGsonHelper.toBean(result, ResponseClassDetailEntity.class);
                    if (entity == null) {
                        ToastUtils.show(R.string.response_parse_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    } else if (entity.getStatusCode() != 200) {
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    } else if (entity.getData() == null) {
                        EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                    } else {
                        EmptyViewUtils.hideEmptyView(emptyLayout);
                        if (TextUtils.isEmpty(playArgs.name)) {
                            TextViewUtils.setTextSafely(tvName, entity.getData().getClassName());
                        }
                        ArrayList<ResponseClassDetailEntity.DataBean.ListBean> list = new ArrayList<>();
                        if (entity.getData().getList() != null) {
                            list.addAll(entity.getData().getList());
                        }
                        EventBus.getDefault().postSticky(new EventBusClassDetailCatalogEntity(list));
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtils.show(e.getMessage());
                    EmptyViewUtils.showNetError(emptyLayout, retryListener);
                }
            });
        } else {
            HttpRequester.postJson(new RequestResDetailEntity(playArgs.id, userId), TAG, new ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    if (ActivityUtils.isActivityDestroyed(PlayVideoActivity.this)) {
                        return;
                    }
                    ResponseResDetailEntity entity = MingToolGsonHelper.toBean(result, ResponseResDetailEntity.class);
                    if (entity == null) {
                        ToastUtils.show(R.string.response_parse_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    } else if (entity.getStatusCode() != 200) {
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    } else if (entity.getData() == null) {
                        EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                    } else {
                        EmptyViewUtils.hideEmptyView(emptyLayout);
                        if (TextUtils.isEmpty(playArgs.name)) {
                            TextViewUtils.setTextSafely(tvName, entity.getData().getResourseName());
                        }
                        // 目录打开并播放上次学习的小节
                        EventBus.getDefault().postSticky(new EventBusResDataEntity(entity.getData(), playArgs.resourceId));
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtils.show(e.getMessage());
                    EmptyViewUtils.showNetError(emptyLayout, retryListener);
                }
            });
        }
    }

    /**
     * 目录选中的小节
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSectionSelected(ClassDetailCatalogFragment.SectionItem section) {
        playSection(section);
    }

    private void playSection(final ClassDetailCatalogFragment.SectionItem section) {
        if (section == null || TextUtils.isEmpty(section.videoUrl)) {
            return;
        }
        if (currentSection != null && currentSection != section) {
            reportStudyTime(currentSection, (int) (mAliyunVodPlayerView.getCurrentPosition() / 1000));
        }
        currentSection = section;
        rlCover.setVisibility(View.GONE);
        TextViewUtils.setTextSafely(tvName, section.sectionName);
        EventBus.getDefault().post(new ClassDetailCatalogFragment.SectionInfo(section.sectionName, section.docUrl));
        // 从上次学到的位置继续
        long startMs = section.studyTime > 0 && section.studyTime < section.videoTimes ? section.studyTime * 1000L : 0;
        playVid(this, mAliyunVodPlayerView, section.videoUrl, section.sectionName, startMs);
    }

    /**
     * 取播放STS后播放点播视频vid（其他播放页共用）；重复调用时只播放最后一个。
     */
    static void playVid(final Activity activity, final AliyunVodPlayerView playerView, final String vid, final String title, final long startMs) {
        final String stsTag = activity.getClass().getSimpleName() + "_sts";
        HttpRequester.cancel(stsTag);
        HttpRequester.postString("https://video.example/getTmpInfo", stsTag, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                if (ActivityUtils.isActivityDestroyed(activity)) {
                    return;
                }
                ResponsePlayStsEntity sts = MingToolGsonHelper.toBean(result, ResponsePlayStsEntity.class);
                if (sts == null || sts.statusCode != 200) {
                    ToastUtils.show("请求sts错误");
                    return;
                }
                VidSts vidSts = new VidSts();
                vidSts.setVid(vid);
                vidSts.setAccessKeyId(sts.access_key_id);
                vidSts.setAccessKeySecret(sts.access_key_secret);
                vidSts.setSecurityToken(sts.security_token);
                playerView.setTitle(title);
                playerView.setVidSts(vidSts);
                if (startMs > 0) {
                    playerView.seekTo(startMs);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * 上报小节学习时长（秒）；未登录或未开始播放时不上报。
     */
    private void reportStudyTime(ClassDetailCatalogFragment.SectionItem section, int seconds) {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        if (section == null || userId <= 0 || seconds <= 0) {
            return;
        }
        section.studyTime = seconds;
        RequestSectionProgressLengthEntity request = new RequestSectionProgressLengthEntity(section.sectionId, userId, seconds);
        request.setResourseId(section.courseId);
        HttpRequester.postJson(request);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvDownLoad:
                SelectVideoToDownloadActivity.launch(this, new SelectVideoToDownloadActivity.TransmitEntity(playArgs.id, playArgs.isClass));
                break;
            case R.id.tvStartLearn:
                EventBus.getDefault().post(new EventBusPlayFirstEntity());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        if (currentSection != null && mAliyunVodPlayerView != null) {
            reportStudyTime(currentSection, (int) (mAliyunVodPlayerView.getCurrentPosition() / 1000));
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        HttpRequester.cancel(TAG);
        HttpRequester.cancel(TAG + "_sts");
        EventBus.getDefault().unregister(this);
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
        }
        super.onDestroy();
    }

    class PlayPagerAdapter extends BaseFragmentAdapter {

        PlayPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * 播放参数：id为班级id(isClass)或资源id；resourceId为要续播的小节id。
     */
    public static class PlayArgs implements Serializable {
        int id;
        String name;
        String courseName;
        boolean isClass;
        int resourceId;
        boolean playNow;

        public PlayArgs(int id, String name, String courseName, boolean isClass) {
            this.id = id;
            this.name = name;
            this.courseName = courseName;
            this.isClass = isClass;
        }

        public PlayArgs setResourceId(int resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public PlayArgs setPlayNow(boolean playNow) {
            this.playNow = playNow;
            return this;
        }
    }
}
