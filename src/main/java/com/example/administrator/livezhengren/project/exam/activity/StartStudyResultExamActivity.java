/*
 * Shows the entrance-test result: a progress arc and a correct rate worked out from right and
 * total counts, the score, the question total and the time taken. Both values are read from the
 * intent that start builds. The origin flag sets whether the two analysis buttons are visible. A
 * first submission shows them, a report view hides them. The error-analysis button posts an
 * EventBus event before closing, and the full-analysis and back buttons just close the screen.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamErrorAnalysisEntity;
import com.example.administrator.livezhengren.view.ArcView;
import com.example.administrator.livezhengren.view.countdown.CountdownFormatter;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

//"入学测试"
//提交完考试后的页面或查看报告后的页面由本Activity实现
public class StartStudyResultExamActivity extends MyActivity{
    public static final int FROM_FIRST_TIME = 0;//首次提交跳转需要显示"完整分析"和"错题解析"
    public static final int FROM_REPORT = 1;//查看报告跳转过来不需要显示"完整分析"和"错题解析"

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.arcView)
    ArcView arcView;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvRightRate)
    TextView tvRightRate;
    @BindView(R.id.tvTotalAnalysis)
    TextView tvTotalAnalysis;
    @BindView(R.id.tvErrorAnalysis)
    TextView tvErrorAnalysis;

    /**
     * Both values are read from the intent in initListeners; examResult is null when the extra is
     * absent, and then showResult leaves the views unchanged.
     */
    ExamResultActivity.ExamResultEntity examResult;
    int fromWhere;

    @Override
    protected void initListeners() {
        //设置沉浸式状态栏
        MingToolStatusBarHelper.translucent(this);
        //状态栏深色字体
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        //处理沉浸式状态栏和toolbar
        if(MingToolStatusBarHelper.supportTranslucent()) {
            int statusBarHeight = MingToolStatusBarHelper.getStatusbarHeight(this);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            rlTitle.setLayoutParams(layoutParams);
        }

        Intent intent = getIntent();
        // A missing extra counts as FROM_FIRST_TIME. A value that matches neither constant leaves
        // both buttons as the layout defines them.
        fromWhere = intent.getIntExtra("TRANSMIT_FROMWHERE", FROM_FIRST_TIME);
        examResult = (ExamResultActivity.ExamResultEntity) intent.getSerializableExtra("TRANSMIT_ENTITY");

        //第一种情况，直接答题后提交，该页显示完整分析和错题解析
        if(fromWhere == FROM_FIRST_TIME) {
            ViewUtils.setVisibilityValue(tvTotalAnalysis, View.VISIBLE);
            ViewUtils.setVisibilityValue(tvErrorAnalysis, View.VISIBLE);
        }
        //第二种情况，查看答题报告，该页不显示完整分析和错题解析
        else if(fromWhere == FROM_REPORT) {
            ViewUtils.setVisibilityValue(tvTotalAnalysis, View.GONE);
            ViewUtils.setVisibilityValue(tvErrorAnalysis, View.GONE);
        }

        //展示成绩结果信息
        showResult();
    }

    /**
     * The arc and the rate label show the same truncated percentage. For example, rightCount 7
     * with totalCount 9 gives 700 / 9 = 77 for both.
     */
    private void showResult() {
        if(examResult != null) {
            if(examResult.totalCount != 0) {
                // This is an integer percentage that truncates: 7 right out of 9 gives 77.
                // Checking totalCount guards against division by zero, and in that case an empty arc
                // is drawn.
                arcView.setProgress(0, 100, examResult.rightCount * 100 / examResult.totalCount);
            }else {
                arcView.setProgress(0, 100, 0);
            }

            TextViewUtils.setTextSafely(tvScore, examResult.score);
            // The total shown is totalNum, the number of questions in the paper.
            TextViewUtils.setTextSafely(tvTotalNum, examResult.totalNum);
            // The duration is turned into display text by CountdownFormatter.
            TextViewUtils.setTextSafely(tvTime, CountdownFormatter.format(examResult.duration));
            int rightRate = 0;
            if(examResult.totalCount != 0) {
                // Uses the same zero-total guard as the arc, so a totalCount of 0 shows a rate of
                // 0 instead of throwing ArithmeticException.
                rightRate = examResult.rightCount * 100 / examResult.totalCount;
            }
            TextViewUtils.setTextSafely(tvRightRate, rightRate);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_study_result_exam;
    }

    /**
     * The error-analysis click posts EventBusExamErrorAnalysisEntity on the default bus before
     * closing, so a subscriber elsewhere can respond. The full-analysis click only closes this
     * screen.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tvShare, R.id.tvTotalAnalysis, R.id.tvErrorAnalysis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvTotalAnalysis:
                finish();
                break;
            case R.id.tvErrorAnalysis:
                EventBus.getDefault().post(new EventBusExamErrorAnalysisEntity());
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The extra keys here must match the ones read in initListeners. The entity goes in as a
     * Serializable extra and comes out as a copy.
     */
    public static void start(Context context, int fromWhere, ExamResultActivity.ExamResultEntity examResult) {
        Intent intent = new Intent(context, StartStudyResultExamActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", fromWhere);
        intent.putExtra("TRANSMIT_ENTITY", examResult);
        context.startActivity(intent);
    }
}
