/*
 * Shows an exam's result: the title, an arc and a text for the percentage of correct answers, the
 * score, the question count and the elapsed time. All of these are read from an ExamResultEntity
 * that start serializes into the Intent. The buttons close the screen or post events on the
 * default EventBus that ask subscribers to show the answer sheet or the error analysis.
 * ExamResultData is the subclass that turns raw exam counts into this entity and computes the
 * score as a percentage.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamErrorAnalysisEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamResultShowAnswerSheetEntity;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.view.ArcView;
import com.example.administrator.livezhengren.view.countdown.CountdownFormatter;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class ExamResultActivity extends MyActivity {

    @BindView(R.id.arcView)
    ArcView arcView;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvRightRate)
    TextView tvRightRate;

    ExamResultEntity entity;
    int fromWhere;




    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);



        //获取数据
        fromWhere = getIntent().getIntExtra("TRANSMIT_FROMWHERE", 2);
        entity = (ExamResultEntity) getIntent().getSerializableExtra("TRANSMIT_ENTITY");

        // With no entity, the views keep whatever the layout gives them.
        if (entity!= null) {
            if (entity.exam != null) {
                TextViewUtils.setTextSafely(tvName, entity.exam.title);
            }

            // Integer percentage of right answers, guarded against division by zero. For example,
            // 7 right of 9 gives 700 / 9 = 77, truncated rather than rounded.
            arcView.setProgress(0,100,entity.totalCount == 0 ? 0 : 100*entity.rightCount/entity.totalCount);
            TextViewUtils.setTextSafely(tvScore,entity.score);
            // totalNum is not set by the constructor; ExamResultData sets it to the paper's question count.
            TextViewUtils.setTextSafely(tvTotalNum,entity.totalNum);
            TextViewUtils.setTextSafely(tvTime, CountdownFormatter.format(entity.duration));
            // Same formula as the arc above, so the text and the arc always show the same number;
            // a change to one should be made to the other.
            int rate= entity.totalCount == 0 ? 0 : 100*entity.rightCount/entity.totalCount;
            TextViewUtils.setTextSafely(tvRightRate,rate);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_result;
    }


    @OnClick({R.id.iv_back, R.id.tvTotalAnalysis, R.id.tvAnswerPanle, R.id.tvErrorAnalysis,R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvTotalAnalysis:
                // This button only closes the screen; no event is posted.
                finish();


                break;
            case R.id.tvAnswerPanle:
                // Posts without closing, so this screen stays open while subscribers react.
                EventBusExamResultShowAnswerSheetEntity entity= new EventBusExamResultShowAnswerSheetEntity();
                EventBus.getDefault().post(entity);
                break;
            case R.id.tvErrorAnalysis:
                // Unlike the answer sheet button, this one also closes the screen, after the event
                // has been posted.
                EventBusExamErrorAnalysisEntity entity1= new EventBusExamErrorAnalysisEntity();
                EventBus.getDefault().post(entity1);


                finish();


                break;
            case R.id.iv_share:
                break;
        }
    }


    /**
     * The entity travels as a Serializable extra, so it and its exam field must be serializable
     * for the Intent to carry them.
     */
    public static void start(Context context, int fromWhere, ExamResultEntity entity) {
        Intent intent = new Intent(context, ExamResultActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", fromWhere);
        intent.putExtra("TRANSMIT_ENTITY", entity);
        context.startActivity(intent);
    }

    /**
     * Counts for one finished exam. The package-private fields are read directly by the activity
     * above and by ExamResultData. totalNum is the only field the constructor leaves at 0.
     */
    public static class ExamResultEntity implements Serializable{

        public DoExamActivity.ExamTransmitEntity exam;//考试对象
        int score;//总得分数
        int wrongCount;//错误题数
        int totalCount;//总题数
        int rightCount;//正确数
        int totalNum;
        int duration;


        public ExamResultEntity(DoExamActivity.ExamTransmitEntity exam, int score, int wrongCount, int totalCount, int rightCount, int duration) {
            this.exam = exam;
            this.score = score;
            this.wrongCount = wrongCount;
            this.totalCount = totalCount;
            this.rightCount = rightCount;
            this.duration = duration;
        }

        public DoExamActivity.ExamTransmitEntity getExam() {
            return exam;
        }

        public int getScore() {
            return score;
        }

        public int getWrongCount() {
            return wrongCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getRightCount() {
            return rightCount;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getDuration() {
            return duration;
        }
    }

    /**
     * What DoExamActivity builds on submitting: rightNum of answerNum graded questions (score = right rate
     * in percent), examNum questions in the paper (totalNum), useTime seconds.
     */
    public static class ExamResultData extends ExamResultEntity {

        int doneNum;

        /**
         * The parameter order differs from the superclass: errorNum becomes wrongCount, answerNum
         * becomes totalCount, rightNum becomes rightCount and useTime becomes duration. The score
         * is the right rate over answered questions. For example, 3 right of 4 answered gives 100
         * * 3 / 4 = 75, and the score is 0 when nothing was answered.
         */
        public ExamResultData(DoExamActivity.ExamTransmitEntity exam, int rightNum, int examNum, int answerNum, int errorNum, int useTime) {
            super(exam, answerNum == 0 ? 0 : 100 * rightNum / answerNum, errorNum, answerNum, rightNum, useTime);
            setTotalNum(examNum);
        }

        public void setDoneNum(int doneNum) {
            this.doneNum = doneNum;
        }

        /**
         * The getters below expose the superclass fields under exam-oriented names. getCorrectRate
         * returns the score, which the constructor has already set to the right rate.
         */
        public int getCorrectRate() {
            return score;
        }

        public int getExamQuestionCount() {
            return totalNum;
        }

        public int getErrorQuestionCount() {
            return wrongCount;
        }

        public int getAnswerCount() {
            return totalCount;
        }

        public int getUseTime() {
            return duration;
        }


    }

}
