/*
 * Shows a user's study summary. On start it posts a request with the stored user id and parses the
 * JSON reply. It then either fills seven text views (study time for the day, week and total, total
 * logins, and exams for the day, week and total) or shows an error or no-content state in the
 * empty layout. The retry listener, shared by the error states, switches the empty layout to
 * loading and repeats the same request. The three ranking icons open RankingDetailActivity with a
 * category number, and the back icon finishes the screen.
 */
package com.example.administrator.livezhengren.project.extra.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestRankingCatalogInfoEntity;
import com.example.administrator.livezhengren.model.response.ResponseRankingCatalogInfoEntity;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

/**
 * 功能描述: 排行界面
 */

public class RankingListActivity extends MyActivity {
    /**
     * Passed as the request tag to HttpRequester.postJson.
     */
    public static final String TAG = "RankingListActivity";

    /*** 空布局 */
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    /*** 昨日均时长 */
    @BindView(R.id.tv_studytime_day)
    TextView tvStudytimeDay;
    /*** 近七日日均时长 */
    @BindView(R.id.tv_studytime_week)
    TextView tvStudytimeWeek;
    /*** 累计日均时长 */
    @BindView(R.id.tv_studytime_total)
    TextView tvStudytimeTotal;
    /*** 登陆次数 累计 */
    @BindView(R.id.tv_loginnum_total)
    TextView tvLoginnumTotal;
    /*** 做题数 昨日 */
    @BindView(R.id.tv_doexamnum_day)
    TextView tvDoexamnumDay;
    /*** 做题数 近7日均 */
    @BindView(R.id.tv_doexamnum_week)
    TextView tvDoexamnumWeek;
    /*** 做题数 累计 */
    @BindView(R.id.tv_doexamnum_total)
    TextView tvDoexamnumTotal;

    /*** 点击数据布局的重试 */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Loading replaces the error view while the new request runs; success then hides the
            // empty layout, and a repeat failure shows the error again.
            EmptyViewUtils.showLoading(emptyLayout);
            requestRankingData();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    protected void initListeners() {
        // The status bar is made translucent with light mode before the first request is sent.
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        requestRankingData();
    }

    private void requestRankingData() {
        // The user id comes from the "SP_NAME_USER" preferences under the key "SP_USERID"; what
        // getInt returns when the key is unset is up to that helper.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestRankingCatalogInfoEntity requestRankingCatalogInfoEntity = new RequestRankingCatalogInfoEntity(userId);
        HttpRequester.postJson(requestRankingCatalogInfoEntity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                // The reply may arrive after the activity is gone or its bindings are cleared.
                // tvDoexamnumDay stands in for all bound views because unbind nulls them together.
                if (ActivityUtils.isActivityInvalid(RankingListActivity.this) || ViewUtils.isNull((View) tvDoexamnumDay)) {
                    return;
                }
                // A null bean means the text could not be parsed; that case joins the non-200 case
                // in showing a service error.
                ResponseRankingCatalogInfoEntity bean = MingToolGsonHelper.toBean(json,
                        ResponseRankingCatalogInfoEntity.class);

                // Outcomes: an unparseable reply or a status other than 200 shows a service error
                // with retry. A 200 without data shows the no-content state. A 200 with data hides
                // the empty layout and shows the numbers.
                if (bean != null) {
                    if (bean.getStatusCode() == 200) {
                        if (bean.getData() != null) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            showRankingData(bean.getData());
                        } else {
                            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                        }
                    } else {
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    }
                } else {
                    EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Network failures take the same error view and retry path as a bad status.
                EmptyViewUtils.showServiceError(emptyLayout, retryListener);
            }
        });
    }

    private void showRankingData(ResponseRankingCatalogInfoEntity.DataBean data) {
        // A missing study or exam block leaves those three text views as they were, while the
        // login count is set either way.
        if (data.getStudyData() != null) {
            ResponseRankingCatalogInfoEntity.DataBean.StudyDataBean studyData = data.getStudyData();
            TextViewUtils.setTextSafely(tvStudytimeDay, studyData.getDayNum());
            TextViewUtils.setTextSafely(tvStudytimeWeek, studyData.getWeekNum());
            TextViewUtils.setTextSafely(tvStudytimeTotal, studyData.getTotalNum());
        }
        TextViewUtils.setTextSafely(tvLoginnumTotal, data.getLoginNum());
        if (data.getExamData() != null) {
            ResponseRankingCatalogInfoEntity.DataBean.ExamDataBean examData = data.getExamData();
            TextViewUtils.setTextSafely(tvDoexamnumDay, examData.getDayNum());
            TextViewUtils.setTextSafely(tvDoexamnumWeek, examData.getWeekNum());
            TextViewUtils.setTextSafely(tvDoexamnumTotal, examData.getTotalNum());
        }
    }

    /**
     * Starts the list screen with an explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RankingListActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.iv_studytime_ranking, R.id.iv_loginnum_ranking, R.id.iv_doexamnum_ranking})
    public void onViewClicked(View view) {
        // Each ranking icon maps to a category number for the detail screen: study time is 1,
        // login count 2 and exam count 3. Tapping the login icon, for instance, calls
        // RankingDetailActivity.start(this, 2).
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_studytime_ranking:
                RankingDetailActivity.start(this, 1);
                break;
            case R.id.iv_loginnum_ranking:
                RankingDetailActivity.start(this, 2);
                break;
            case R.id.iv_doexamnum_ranking:
                RankingDetailActivity.start(this, 3);
                break;
        }
    }
}
