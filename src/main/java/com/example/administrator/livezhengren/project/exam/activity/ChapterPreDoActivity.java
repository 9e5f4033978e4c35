/*
 * Shows one chapter section's name, total question count and finished count, then fetches that
 * section's questions when the user picks practice or exam. The section arrives as a serialized
 * extra written by start(). Both buttons share startExam, which posts a request tagged with TAG,
 * converts the returned list and stores it in the static ExamData.questions before launching
 * DoExamActivity. Any pending request under the same tag is cancelled both before a new one is
 * posted and in onDestroy.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestExamEntity;
import com.example.administrator.livezhengren.model.response.ResponseExamEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.exam.ExamData;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;
import com.example.administrator.livezhengren.project.exam.parser.ExamListConverter;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

import java.util.ArrayList;

public class ChapterPreDoActivity extends MyActivity {

    public static final String TAG = "ChapterPreDoActivity";

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_overdo_num)
    TextView tvOverdoNum;
    @BindView(R.id.tv_do_exercies)
    TextView tvDoExercies;
    @BindView(R.id.tv_do_exam)
    TextView tvDoExam;

    /**
     * Section passed in through the intent. After initListeners it is never null, so startExam can
     * read sectionId and sectionName without a check.
     */
    ChapterActivity.SectionItem chapterInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_predo;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        chapterInfo = (ChapterActivity.SectionItem) getIntent().getSerializableExtra("TRANSMIT_ENTITY");
        // With no extra (for example, a launch that bypasses start()), an empty item stands in so
        // that the text setters and the later sectionId read do not throw.
        if (chapterInfo == null) {
            chapterInfo = new ChapterActivity.SectionItem();
        }
        TextViewUtils.setTextSafely(tvName, chapterInfo.sectionName);
        TextViewUtils.setTextSafely(tvTotalNum, chapterInfo.examNum);
        TextViewUtils.setTextSafely(tvOverdoNum, chapterInfo.finishedNum);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_do_exercies, R.id.tv_do_exam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_do_exercies: // 做练习
                // The flag only chooses the mode number passed to DoExamActivity: false gives 1
                // and true gives 2. The request itself is the same for both.
                startExam(false, view);
                break;
            case R.id.tv_do_exam: // 进入考试
                startExam(true, view);
                break;
        }
    }

    /**
     * The view is the tapped button. It is disabled while the request runs and re-enabled in
     * onCancel.
     */
    private void startExam(boolean isExam, View view) {
        // Drops any earlier request with this tag, so that two taps in a row leave only the newest
        // request active.
        HttpRequester.cancel(TAG);

        // The user id comes from the user preference store. Together with the section id it forms
        // the request body.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestExamEntity requestEntity = new RequestExamEntity(chapterInfo.sectionId, userId);
        HttpRequester.postJson(requestEntity, TAG, new ResultCallback() {
            @Override
            public void onStart() {
                ViewUtils.setEnabledState(view, false);
                showLoading();
            }

            @Override
            public void onSuccess(String s) {
                // The response can arrive after the activity is finishing or its views are
                // unbound. In that case nothing is shown or launched.
                if (ActivityUtils.isActivityUnavailable(ChapterPreDoActivity.this) || ViewUtils.isNull(tvDoExam))
                    return;

                ResponseExamEntity responseEntity = MingToolGsonHelper.toBean(s, ResponseExamEntity.class);
                if (responseEntity != null) {
                    if (responseEntity.getStatusCode() == 200) {
                        // Data counts as usable only when the data object exists and its exam list
                        // has at least one entry. Otherwise a no-data toast is shown and nothing
                        // is launched.
                        if (!(responseEntity.getData() != null // 正常判断，判断后台返回的有效数据
                                && responseEntity.getData().getExamList() != null
                                && responseEntity.getData().getExamList().size() > 0)) {
                            ToastUtils.show(R.string.response_no_data);
                            return;
                        }

                        ArrayList<ExamQuestion> questions = ExamListConverter.convertExamList(responseEntity.getData().getExamList());
                        // The converter can still yield null or an empty list from a non-empty
                        // response. Both cases stop here with a parse-failure toast.
                        if (questions == null || questions.size() <= 0) {
                            ToastUtils.show("解析试题失败");
                            return;
                        }

                        // The questions go into shared static state rather than into the intent.
                        // This assignment must come before DoExamActivity is started.
                        ExamData.questions = questions;

                        // The transmit entity carries only the section id and name plus a constant
                        // 0. The questions themselves travel through ExamData.
                        DoExamActivity.ExamTransmitEntity transmitEntity = new DoExamActivity.ExamTransmitEntity(chapterInfo.sectionId, chapterInfo.sectionName, 0);
                        if (isExam) {
                            DoExamActivity.startWithEntity(ChapterPreDoActivity.this, 2, transmitEntity); // 考试试题
                        } else {
                            DoExamActivity.startWithEntity(ChapterPreDoActivity.this, 1, transmitEntity); // 练习试题
                        }
                    } else {
                        // Any status other than 200 lands here. A null parse result is handled
                        // separately below.
                        ToastUtils.show(R.string.response_300_error);
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Only a toast is shown on failure. The button state and loading indicator are
                // changed only in onStart and onCancel.
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                // Undoes onStart by re-enabling the tapped button and hiding the loading
                // indicator.
                ViewUtils.setEnabledState(view, true);
                hideLoading();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cancels before super.onDestroy so that no callback for this tag is left pending against
        // a destroyed activity.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * Writes the section under the same key that initListeners reads.
     */
    public static void start(Context context, ChapterActivity.SectionItem chapterInfo) {
        Intent intent = new Intent(context, ChapterPreDoActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", chapterInfo);
        context.startActivity(intent);
    }

}
