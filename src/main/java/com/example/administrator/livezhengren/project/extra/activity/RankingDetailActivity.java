/*
 * Shows one of three rankings, chosen by the TRANSMIT_FROMWHERE extra: study time, login days or
 * exam count. initListeners sets the title, tab color and request method for that kind, then
 * loadRankData posts the request and parses the reply into the matching response class. On success
 * the data is stored in a field and the pager gets its pages: three (day, week, total) for study
 * time and exam count, and one for login days, whose tab strip is hidden. The stored data is
 * exposed through public getters, and each field is set before its pages are attached.
 */
package com.example.administrator.livezhengren.project.extra.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestOnlyMethodEntity;
import com.example.administrator.livezhengren.model.response.ResponseRankDoExamNumEntity;
import com.example.administrator.livezhengren.model.response.ResponseRankLoginNumEntity;
import com.example.administrator.livezhengren.model.response.ResponseRankStudyTimeEntity;
import com.example.administrator.livezhengren.project.extra.fragment.RankingDoExamNumDetailFragment;
import com.example.administrator.livezhengren.project.extra.fragment.RankingLoginNumDetailFragment;
import com.example.administrator.livezhengren.project.extra.fragment.RankingStudyTimesDetailFragment;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.ArrayList;
import java.util.List;

public class RankingDetailActivity extends MyActivity {

    public static final String TAG = "RankingDetailActivity";
    /**
     * These are the fromWhere values; initListeners compares against the literals 1, 2 and 3,
     * which equal these constants.
     */
    public static final int STUDY_TIME_TYPE = 1;
    public static final int LOGIN_DAYS_TYPE = 2;
    public static final int EXAM_COUNT_TYPE = 3;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_content)
    MingUIViewPager vpContent;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    /**
     * Tab titles by page position: day, week, total.
     */
    String[] tabTitles = {"日", "周", "累计"};

    private ResponseRankDoExamNumEntity.DataBean examData;
    private List<ResponseRankLoginNumEntity.DataBean> loginData;
    private ResponseRankStudyTimeEntity.DataBean studyTimeData;

    public ResponseRankDoExamNumEntity.DataBean getExamData() {
        return examData;
    }

    public List<ResponseRankLoginNumEntity.DataBean> getLoginData() {
        // Returns a new empty list instead of null, both before login data arrives and when the
        // reply had none.
        return loginData == null ? new ArrayList<ResponseRankLoginNumEntity.DataBean>() : loginData;
    }

    public ResponseRankStudyTimeEntity.DataBean getStudyTimeData() {
        return studyTimeData;
    }

    /**
     * Ranking kind taken from the intent.
     */
    int fromWhere;
    String unitLabel;
    String itemLabel;
    /**
     * Kept so that the retry listener can resend the same request.
     */
    RequestOnlyMethodEntity request;
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadRankData(request);
        }
    };

    @Override
    protected void initListeners() {
        // 沉浸式状态栏
        MingToolStatusBarHelper.translucent(this);
        // 状态栏浅色模式
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        // A missing extra defaults to 1, the study-time ranking.
        fromWhere = getIntent().getIntExtra("TRANSMIT_FROMWHERE", 1);
        // Login days keeps black, but its tab strip is hidden anyway.
        int color = Color.BLACK;
        request = new RequestOnlyMethodEntity();
        if (fromWhere == 1) {
            tvTitle.setText("学习时长排行");
            unitLabel = "小时";
            itemLabel = "学习时长";
            color = Color.parseColor("#FFA952");
            request.setMethod("QueryStudyRank");
        } else if (fromWhere == 2) {
            tvTitle.setText("登录天数排行");
            unitLabel = "天";
            itemLabel = "登录天数";
            request.setMethod("QueryLoginRank");
            // The login ranking has a single page, so its tabs are hidden.
            tabLayout.setVisibility(View.GONE);
        } else if (fromWhere == 3) {
            tvTitle.setText("做题数量排行");
            unitLabel = "道题";
            itemLabel = "做题数量";
            color = Color.parseColor("#4BE4BE");
            request.setMethod("QueryExamRank");
        }

        loadRankData(request);
        tabLayout.setSelectedTabIndicatorColor(color);
    }

    private void loadRankData(RequestOnlyMethodEntity requestOnlyMethodEntity) {
        HttpRequester.postJson(requestOnlyMethodEntity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String responseString) {
                // Drops the reply if the activity has finished or its views are gone.
                if (ActivityUtils.isInvalid(RankingDetailActivity.this) || ViewUtils.isNull(vpContent)) {
                    return;
                }

                // The parse branches on fromWhere because each kind has its own response class; a
                // failed parse or a non-200 status shows the service-error view with retry.
                if (fromWhere == RankingDetailActivity.STUDY_TIME_TYPE) {
                    ResponseRankStudyTimeEntity response = MingToolGsonHelper.toBean(responseString, ResponseRankStudyTimeEntity.class);
                    if (response != null) {
                        if (response.getStatusCode() == 200) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            // The data is stored even if it is null; the number of pages does not
                            // depend on it.
                            ResponseRankStudyTimeEntity.DataBean data = response.getData();
                            showStudyTimeRank(data);
                        } else {
                            EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                        }
                    } else {
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    }
                } else if (fromWhere == RankingDetailActivity.LOGIN_DAYS_TYPE) {
                    ResponseRankLoginNumEntity response = MingToolGsonHelper.toBean(responseString, ResponseRankLoginNumEntity.class);
                    if (response != null) {
                        if (response.getStatusCode() == 200) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            // A null list is stored as is, and getLoginData turns it into an empty
                            // list.
                            showLoginRank(response.getData());
                        } else {
                            EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                        }
                    } else {
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    }
                } else if (fromWhere == RankingDetailActivity.EXAM_COUNT_TYPE) {
                    ResponseRankDoExamNumEntity response = MingToolGsonHelper.toBean(responseString, ResponseRankDoExamNumEntity.class);
                    if (response != null) {
                        if (response.getStatusCode() == 200) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            ResponseRankDoExamNumEntity.DataBean data = response.getData();
                            showExamRank(data);
                        } else {
                            EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                        }
                    } else {
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Any network failure shows the same service-error view as a bad reply, with no
                // toast.
                EmptyViewUtils.showServiceError(emptyLayout, retryListener);
            }
        });
    }

    /**
     * Pages are created with indexes 0, 1 and 2, in the same order as tabTitles.
     */
    private void showExamRank(ResponseRankDoExamNumEntity.DataBean data) {
        // 加载数据
        examData = data;
        RankingFragmentAdapter adapter = new RankingFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(RankingDoExamNumDetailFragment.newInstance(0));
        adapter.addFragment(RankingDoExamNumDetailFragment.newInstance(1));
        adapter.addFragment(RankingDoExamNumDetailFragment.newInstance(2));
        vpContent.setAdapter(adapter);
        tabLayout.setupWithViewPager(vpContent);
    }

    private void showLoginRank(List<ResponseRankLoginNumEntity.DataBean> data) {
        loginData = data;
        // 加载数据
        RankingFragmentAdapter adapter = new RankingFragmentAdapter(getSupportFragmentManager());
        // A single page; getPageTitle(0) would give the day title, but the tabs are hidden.
        adapter.addFragment(RankingLoginNumDetailFragment.newInstance());
        vpContent.setAdapter(adapter);
        tabLayout.setupWithViewPager(vpContent);
    }

    private void showStudyTimeRank(ResponseRankStudyTimeEntity.DataBean data) {
        studyTimeData = data;
        // 加载数据
        RankingFragmentAdapter adapter = new RankingFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(RankingStudyTimesDetailFragment.newInstance(0));
        adapter.addFragment(RankingStudyTimesDetailFragment.newInstance(1));
        adapter.addFragment(RankingStudyTimesDetailFragment.newInstance(2));
        vpContent.setAdapter(adapter);
        tabLayout.setupWithViewPager(vpContent);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking_detail;
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending requests tagged with TAG before the activity is torn down.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * fromWhere is expected to be STUDY_TIME_TYPE, LOGIN_DAYS_TYPE or EXAM_COUNT_TYPE; any other
     * value leaves the title and request method unset.
     */
    public static void start(Context mActivity, int fromWhere) {
        Intent intent = new Intent(mActivity, RankingDetailActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", fromWhere);
        mActivity.startActivity(intent);
    }

    class RankingFragmentAdapter extends BaseFragmentAdapter {

        public RankingFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes tabTitles directly; the pager here has at most three pages, so position
            // stays within 0 to 2.
            return tabTitles[position];
        }
    }
}
