/*
 * Pages through a question list in one of nine modes read from the launching Intent, and the mode
 * decides which bottom-bar controls show, whether a countdown runs, and what removing or
 * submitting does. initListeners reads the mode and the optional ExamTransmitEntity, takes the
 * list from the shared ExamData.questions, builds the pager adapter and creates the audio player;
 * onDestroy releases the player and clears ExamData.questions. examList, currentIndex and
 * currentItem are shared by the pager listener, the network callbacks and the EventBus handlers,
 * so any change to examList has to be followed by resetting the other two, as refreshAfterRemove
 * and eventExamErrorAnalysis do. Submission runs from showSubmitDialog to
 * requestStoragePermission, then either goes straight to showResult or goes through a share flow
 * whose onShareComplete picks the result screen by mode.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.dialog.ExamOperationDialog;
import com.example.administrator.livezhengren.dialog.ExamSubmitDialog;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.eventbus.EventBusAddNoteEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusAddNoteRefreshUIEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamAnswerSheetPositionEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamDelEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamErrorAnalysisEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamModelSwitchEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamResultShowAnswerSheetEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamStopPlayResolutionEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamSubmitEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamVoicePlayStateEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusSignInSucHomeRefreshEntity;
import com.example.administrator.livezhengren.model.request.RequestExamAddNoteEntity;
import com.example.administrator.livezhengren.model.request.RequestExamCollectEntity;
import com.example.administrator.livezhengren.model.request.RequestExamSignInEntity;
import com.example.administrator.livezhengren.model.request.RequestRemoveExamErorrEntity;
import com.example.administrator.livezhengren.model.request.RequestSubmitExamResultEntity;
import com.example.administrator.livezhengren.model.request.RequestSubmitStartStudyResultEntity;
import com.example.administrator.livezhengren.model.request.SubmitAnswerResultEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.exam.ExamData;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;
import com.example.administrator.livezhengren.project.exam.fragment.ClozeExamFragment;
import com.example.administrator.livezhengren.project.exam.fragment.EditExamFragment;
import com.example.administrator.livezhengren.project.exam.fragment.OptionExamFragment;
import com.example.administrator.livezhengren.project.exam.fragment.QAExamFragment;
import com.example.administrator.livezhengren.project.exam.fragment.ReadingComprehensionFragment;
import com.example.administrator.livezhengren.project.exam.parser.BackgroundStyler;
import com.example.administrator.livezhengren.view.countdown.CountdownFormatter;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoExamActivity extends MyShareActivity {

    /**
     * Besides tagging log output, this is passed as the request tag to the HttpRequester calls
     * that take one, and onDestroy passes it to HttpRequester.cancel.
     */
    public static final String TAG = "DoExamActivity";
    // 做题模式
    public static final int MODE_PRACTICE = 1;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tvIndicatorDo)
    TextView tvIndicatorDo;
    @BindView(R.id.viewIndicatorDo)
    View viewIndicatorDo;
    @BindView(R.id.tvIndicatorRecite)
    TextView tvIndicatorRecite;
    @BindView(R.id.viewIndicatorRecite)
    View viewIndicatorRecite;
    /**
     * 0 selects the do-questions indicator and 1 the recite indicator, as switchMode sets them;
     * fragments can read it through getIndicatorMode and are told of changes by
     * EventBusExamModelSwitchEntity.
     */
    int indicatorMode = 0;
    /**
     * Modes 2, 3, 4, 8 and 9 form the timed group: setExamList shows the submit button, countdown
     * and pause button for them, and onResume, exitExam and openAnswerSheet test the same five
     * values.
     */
    public static final int MODE_EXAM = 2;
    public static final int MODE_EXAM_TRAINING = 3;
    public static final int MODE_EXAM_SHARED = 4;
    /**
     * 收藏回顾模式
     */
    public static final int MODE_COLLECT_REVIEW = 5;
    /**
     * 笔记回顾模式
     */
    public static final int MODE_NOTE_REVIEW = 6;
    /**
     * 错题回顾模式
     */
    public static final int MODE_ERROR_REVIEW = 7;
    /**
     * In this mode submitting always goes through the share flow, and the result goes to
     * showExamResult, which may also send a sign-in request.
     */
    public static final int MODE_EXAM_RETRY = 8;
    /**
     * In this mode submitting always goes through the share flow, and the result goes to
     * showStartStudyResult, which posts the correct rate as the score.
     */
    public static final int MODE_EXAM_REVIEW = 9;
    @BindView(R.id.llRemove)
    LinearLayout llRemove;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.llExamModeSwitch)
    LinearLayout llExamModeSwitch;
    @BindView(R.id.tvExamCountdown)
    TextView tvExamCountdown;
    @BindView(R.id.ivPauseTestTime)
    ImageView ivPauseTestTime;
    /**
     * The decor view's content frame, restyled by BackgroundStyler from the theme mode saved under
     * SP_THEME_MODEL.
     */
    FrameLayout contentView;

    /**
     * Setup order matters: fromWhere and transmitEntity are read before setExamList because that
     * method branches on both, and EventBus is registered before setExamList removes the list's
     * sticky event.
     */
    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        // Falls back to MODE_PRACTICE when the launcher used none of the start methods that set
        // it.
        fromWhere = getIntent().getIntExtra("TRANSMIT_FROMWHERE", MODE_PRACTICE);
        // Null when the screen was opened through start(), which adds no entity; every use below
        // checks for null or reads it only behind such a check.
        transmitEntity = (ExamTransmitEntity) getIntent().getSerializableExtra("TRANSMIT_ENTITY");
        EventBus.getDefault().register(this);
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        int mode = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_THEME_MODEL", 0);
        BackgroundStyler.applyStyle(contentView, mode);
        // The caller must fill ExamData.questions before launching; a null or empty list makes
        // setExamList show a toast and finish.
        setExamList(ExamData.questions);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Any audio is stopped before the page changes, both here and in fragments through the
            // posted event. The index is only taken if it is inside examList, since removals can
            // shrink the list under the pager.
            @Override
            public void onPageSelected(int i) {

                stopPlayer();
                EventBus.getDefault().post(new EventBusExamStopPlayResolutionEntity());
                if (examList != null && examList.size() > 0) {
                    if (i < examList.size()) {
                        currentIndex = i;

                        ExamQuestion item = examList.get(i);
                        currentItem = item;
                        // The collect icon follows the page, because collect state is stored per
                        // question.
                        refreshCollectState();

                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The player is created once per activity and is reused by every playVoice call until
        // releasePlayer in onDestroy.
        initPlayer();
        // The guide shows only until it is dismissed once; the flag is saved only in the overlay's
        // click handler.
        if (!MingToolSPHelper.getInstance("SP_NAME_APP").getBoolean("SP_ISSHOWED_EXAMGUIDE", false)) {

            // Deferred with post so the overlay is added after the current setup pass, on top of
            // the already populated pager.
            vpContent.post(new Runnable() {
                @Override
                public void run() {
                    addGuideOverlay();
                }
            });
        }

    }

    /**
     * Inflated against the content frame so it gets that frame's layout params without being
     * attached, then added as the top child; a tap removes it and records that the guide has been
     * seen.
     */
    private void addGuideOverlay() {

        final ViewGroup contentLayout = (ViewGroup) findViewById(android.R.id.content);
        final View guideView = LayoutInflater.from(DoExamActivity.this).inflate(R.layout.layout_exam_guide, contentLayout, false);
        guideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentLayout.removeView(guideView);
                MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_ISSHOWED_EXAMGUIDE", true);

            }

        });
        contentLayout.addView(guideView);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doexam;
    }

    /**
     * Only stops audio; the player itself is kept until onDestroy, so returning to the screen can
     * play again.
     */
    @Override
    protected void onStop() {
        stopPlayer();
        super.onStop();
    }

    /**
     * The unregister matches the register in initListeners. Clearing ExamData.questions drops the
     * shared list that openAnswerSheet also published.
     */
    @Override
    protected void onDestroy() {
        releasePlayer();
        EventBus.getDefault().unregister(this);
        HttpRequester.cancel(TAG);
        ExamData.questions = null;
        super.onDestroy();
    }

    /**
     * Sets the share id and content id read by the base class's shareApp. keepDialog is not set
     * here, so onShareComplete shows a result after this share only if a submit flow already set
     * it.
     */
    public void showNotice(int id) {
        shareId = 5461333;
        this.contentId = id;
        shareApp();
    }

    /**
     * Acts only for a share started by requestStoragePermission (keepDialog) and only before
     * submission, so one completed share yields at most one result screen. The mode picks the
     * result path, and modes outside the three branches only get the dialog dismissed and the
     * label changed.
     */
    @Override
    protected void onShareComplete() {
        if (keepDialog && !submitted) {

            dismissShareDialog();
            TextViewUtils.setTextSafely(tvSubmit, "已交卷");
            if (fromWhere == MODE_EXAM || fromWhere == MODE_EXAM_TRAINING || fromWhere == MODE_EXAM_SHARED) {
                showResult(buildResult());
            } else if (fromWhere == MODE_EXAM_RETRY) {
                showExamResult(buildResult());
            } else if (fromWhere == MODE_EXAM_REVIEW) {
                showStartStudyResult(buildResult());
            }
        }

    }

    /**
     * submitted is set and the submit bar disabled before navigating, so a late share completion
     * or a resume cannot submit twice. Sign-in runs only when TRANSMIT_BOOLEAN is false or absent.
     */
    private void showExamResult(ExamResultActivity.ExamResultData result) {

        ViewUtils.setEnabledState(llSubmit, false);
        submitted = true;
        boolean aBoolean = getIntent().getBooleanExtra("TRANSMIT_BOOLEAN", false);
        if (!aBoolean) {
            signInExam();
        }
        ExamResultActivity.start(this, fromWhere, result);
        EventBus.getDefault().post(new EventBusExamSubmitEntity());
    }

    /**
     * Same guard as showExamResult, but the totals go to the start-study endpoint with the correct
     * rate as score, and a different result screen opens.
     */
    public void showStartStudyResult(ExamResultActivity.ExamResultData result) {

        ViewUtils.setEnabledState(llSubmit, false);
        submitted = true;
        submitStartStudyResult(result.getUseTime(), result.getExamQuestionCount(), result.getRightCount(),
                result.getCorrectRate());
        StartStudyResultExamActivity.start(this, 0, result);
        EventBus.getDefault().post(new EventBusExamSubmitEntity());
    }

    /**
     * MODE_EXAM reaches here as well but posts nothing to the server; all three modes still get
     * the local result screen and the submit event.
     */
    public void showResult(ExamResultActivity.ExamResultData result) {


        // Only these modes post the scored result to the server.
        if (fromWhere == MODE_EXAM_TRAINING || fromWhere == MODE_EXAM_SHARED) {
            submitExamResult(result.getUseTime(), result.getExamQuestionCount(), result.getRightCount());
        }
        ViewUtils.setEnabledState(llSubmit, false);
        submitted = true;
        ExamResultActivity.start(this, fromWhere, result);
        EventBus.getDefault().post(new EventBusExamSubmitEntity());
    }

    /**
     * Totals the paper: types 9 and 10 count each child in examNum and answerNum, types 1 to 4
     * count once in both, type 14 counts its children in examNum only, and any other type adds 1
     * to examNum only. Example: a type 9 item with 3 children (2 correct, 2 answered) plus a type
     * 1 item answered wrongly gives examNum 4, answerNum 4, rightNum 2, errorNum 2, doneNum 3.
     */
    private ExamResultActivity.ExamResultData buildResult() {
        int doneNum = 0;
        int answerNum = 0;
        int rightNum = 0;
        int errorNum = 0;
        int examNum = 0;
        ExamResultActivity.ExamResultData examResultData = null;
        if (examList != null && examList.size() != 0) {
            for (int i = 0; i < examList.size(); i++) {
                ExamQuestion entity = examList.get(i);
                if (entity.type == 9 || entity.type == 10) {

                    examNum += entity.children.size();
                    answerNum += entity.children.size();
                    for (int m = 0; m < entity.children.size(); m++) {

                        ExamQuestion entity1 = entity.children.get(m);
                        if (entity1.correct) {
                            rightNum++;
                        } else {
                            errorNum++;
                        }
                        if (entity1.answered) {
                            doneNum++;
                        }
                    }

                } else if (entity.type == 1 ||
                        entity.type == 2 ||
                        entity.type == 3 ||
                        entity.type == 4) {

                    examNum += 1;
                    answerNum += 1;
                    if (entity.answered) {
                        doneNum++;
                    }
                    if (entity.correct) {
                        rightNum++;
                    } else {
                        errorNum++;
                    }
                } else if (entity.type == 14) {

                    examNum += entity.children.size();

                } else
                    examNum += 1;

            }

            // Elapsed seconds. Example: examMinutes 30 and remainingSeconds 1200 give 1800 - 1200
            // = 600.
            int useTime = examMinutes * 60 - remainingSeconds;
            examResultData = new ExamResultActivity.ExamResultData(transmitEntity, rightNum, examNum, answerNum,
                    errorNum, useTime);
            examResultData.setDoneNum(doneNum);
        } else {
            // An empty list still yields a zero result with a placeholder entity, so callers never
            // receive null.
            examResultData = new ExamResultActivity.ExamResultData(new ExamTransmitEntity(0, "", 1), 0, 0, 0,
                    0, 0);
        }

        return examResultData;
    }

    /**
     * Sent only when an entity exists, because its id names the paper; no callback is given, so
     * nothing reports success or failure.
     */
    private void submitStartStudyResult(int useTime, int totalNum, int rightNum, int score) {
        if (transmitEntity != null) {
            int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
            HttpRequester.postJson(new RequestSubmitStartStudyResultEntity(userId, transmitEntity.id, useTime,
                    totalNum, rightNum, score));
        }
    }

    /**
     * Serializable so it can travel as the TRANSMIT_ENTITY extra. A durationMinutes of 0 makes
     * setExamList derive the time limit from the question count.
     */
    public static class ExamTransmitEntity implements Serializable {

        int id;
        String title;
        int durationMinutes;

        public ExamTransmitEntity(int id, String title, int durationMinutes) {
            this.id = id;
            this.title = title;
            this.durationMinutes = durationMinutes;
        }
    }

    public int getIndicatorMode() {
        return indicatorMode;
    }

    public void startSubmitError(int examId) {
        SubmitExamErrorActivity.start(this, examId);
    }

    /**
     * Turns zero-based option indexes into letters after sorting, so the server gets one order
     * whatever order the user tapped. Example: [2, 0] sorts to [0, 2] and becomes "AC". The
     * caller's list is sorted in place.
     */
    public void submitChoiceAnswer(int courseId, boolean rightAnswer, ArrayList<Integer> selectedAnswer) {

        Collections.sort(selectedAnswer);
        StringBuffer selectBuffer = new StringBuffer();
        for (int i = 0; i < selectedAnswer.size(); i++) {
            int select = selectedAnswer.get(i);
            char c = (char) (65 + select);
            selectBuffer.append(c);
        }
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        SubmitAnswerResultEntity entity = new SubmitAnswerResultEntity(courseId, userId,
                rightAnswer ? 1 : 0, selectBuffer.toString());

        HttpRequester.postJson(entity);
    }

    /**
     * Same request as submitChoiceAnswer, but the answer text is sent unchanged.
     */
    public void submitTextAnswer(int courseId, boolean rightAnswer, String answer) {

        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        SubmitAnswerResultEntity entity = new SubmitAnswerResultEntity(courseId, userId,
                rightAnswer ? 1 : 0, answer);
        HttpRequester.postJson(entity);
    }

    public void submitExamResult(int useTime, int examQuestionCount, int rightCount) {

        // Falls back to exam id 0 when the screen was started without an entity.
        int exam = (transmitEntity != null) ? transmitEntity.id : 0;
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestSubmitExamResultEntity entity = new RequestSubmitExamResultEntity(exam, userId,
                useTime, examQuestionCount, rightCount);
        HttpRequester.postJson(entity);
    }

    /**
     * Posts a note with empty content for the question. On success in MODE_NOTE_REVIEW it drops
     * the current question from examList, or for types 3 and 4 every entry of its group with the
     * same examId. refreshAfterRemove then rebuilds the pager.
     */
    public void addNoteRequest(int courseId) {

        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestExamAddNoteEntity entity = new RequestExamAddNoteEntity(courseId, userId, "");
        HttpRequester.postJson(entity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String responseString) {

                // The response can arrive after the screen finished or its views were unbound, so
                // it is ignored then.
                if (ActivityUtils.isFinished(DoExamActivity.this) || ViewUtils.isNull(llRemove))
                    return;
                ResponseCodeAndMsgEntity responseEntity = MingToolGsonHelper.toBean(responseString,
                        ResponseCodeAndMsgEntity.class);
                if (responseEntity != null && responseEntity.getStatusCode() == 200) {
                    if (currentItem != null) {
                        if (currentItem.type == 4 || currentItem.type == 3) {

                            int indexStart = 0;
                            int indexEnd = examList.size();
                            // order is 1-based. Example: currentIndex 7, order 3,
                            // totalCount 4 gives indexStart 5 and indexEnd 9. If order is
                            // outside 1..totalCount, the range stays the whole list.
                            for (int j = 0; j < currentItem.totalCount; j++) {
                                if (j + 1 == currentItem.order) {
                                    indexStart = currentIndex - j;
                                    indexEnd = indexStart + currentItem.totalCount;
                                    break;
                                }
                            }

                            // The scan reads a snapshot so that removing from examList does not
                            // shift the indexes still being visited.
                            ArrayList<ExamQuestion> examQuestions = new ArrayList<>();
                            examQuestions.addAll(examList);
                            for (int j = indexStart; j < indexEnd + 1; j++) {
                                if (j < examQuestions.size()) {
                                    ExamQuestion item = examQuestions.get(j);
                                    if (item.examId == currentItem.examId && fromWhere == MODE_NOTE_REVIEW) {
                                        examList.remove(item);
                                    }
                                }
                            }
                        } else if (fromWhere == MODE_NOTE_REVIEW) {
                            examList.remove(currentItem);
                        }
                        // Runs whenever the request succeeds, so the pager is rebuilt even when
                        // nothing was removed.
                        refreshAfterRemove();
                    }
                } else {
                    // Covers both a non-200 code and a response that could not be parsed.
                    ToastUtils.show("移除失败");
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * 收藏 or 取消收藏
     *
     * @param examId
     */
    public void toggleCollect(View view, int examId) {

        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestExamCollectEntity entity = new RequestExamCollectEntity(examId, userId);
        HttpRequester.postJson(entity, TAG, new ResultCallback() {
            @Override
            public void onStart() {
                ViewUtils.setEnabledState(view, false);
            }

            @Override
            public void onSuccess(String responseString) {
                if (ActivityUtils.isFinished(DoExamActivity.this) || ViewUtils.isNull(view))
                    return;

                ResponseCodeAndMsgEntity responseEntity = MingToolGsonHelper.toBean(responseString,
                        ResponseCodeAndMsgEntity.class);
                if (responseEntity != null && responseEntity.getStatusCode() == 200) {
                    if (currentItem != null) {
                        MingToolLogHelper.i("==============收藏=======onSucess===================" + fromWhere);
                        // Types 3 and 4 sit in the list as consecutive entries of a group that
                        // share one examId. Every matching entry in the group's range is flipped
                        // so the group shows one state.
                        if (currentItem.type == 4 || currentItem.type == 3) {
                            MingToolLogHelper.i("==============收藏=======onSucess======ExamType.EXAM_OPTION_TYPE=============" + fromWhere);
                            int indexStart = 0;
                            int indexEnd = examList.size();
                            for (int j = 0; j < currentItem.totalCount; j++) {
                                if (j + 1 == currentItem.order) {
                                    indexStart = currentIndex - j;
                                    indexEnd = indexStart + currentItem.totalCount;
                                    break;
                                }
                            }

                            ArrayList<ExamQuestion> examQuestions = new ArrayList<>();
                            examQuestions.addAll(examList);
                            for (int j = indexStart; j < indexEnd + 1; j++) {
                                if (j < examQuestions.size()) {
                                    ExamQuestion item = examQuestions.get(j);
                                    if (item.examId == currentItem.examId) {
                                        // Each entry is inverted on its own, so entries of one
                                        // group that already differed keep differing.
                                        item.collected = !item.collected;
                                        if (fromWhere == MODE_COLLECT_REVIEW) {
                                            examList.remove(item);
                                        }
                                    }
                                }
                            }
                        } else {
                            currentItem.collected = !currentItem.collected;
                            MingToolLogHelper.i("==============收藏=======onSucess====else==ExamType.EXAM_OPTION_TYPE=============" + fromWhere);
                            if (fromWhere == MODE_COLLECT_REVIEW) {
                                examList.remove(currentItem);
                            }
                        }
                        // In collect review an uncollected question leaves the list, so the pager
                        // is rebuilt. Elsewhere only the icon and label change.
                        if (fromWhere == MODE_COLLECT_REVIEW) {
                            refreshAfterRemove();
                        } else {
                            refreshCollectState();
                        }
                    }
                } else {
                    // The failure text follows the current flag: not yet collected means the
                    // collect attempt failed, collected means the removal failed.
                    if (currentItem == null) {
                        ToastUtils.show("操作失败");
                    } else if (!currentItem.collected) {
                        ToastUtils.show("收藏失败");
                    } else {
                        ToastUtils.show("移除失败");
                    }

                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                ViewUtils.setEnabledState(view, true);
            }
        });
    }

    /**
     * 签到
     */
    private void signInExam() {

        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        int courseId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID");
        RequestExamSignInEntity entity = new RequestExamSignInEntity(userId, courseId);
        HttpRequester.postJson(entity, new ResultCallback() {
            @Override
            public void onSuccess(String responseString) {
                ResponseCodeAndMsgEntity responseEntity = MingToolGsonHelper.toBean(responseString,
                        ResponseCodeAndMsgEntity.class);
                if (responseEntity != null && responseEntity.getStatusCode() == 200) {

                    ToastUtils.show("签到成功");
                    // 发广播给首页，刷新首页数据
                    // 签到 成功才会刷新
                    EventBus.getDefault().post(new EventBusSignInSucHomeRefreshEntity());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * The stop event carries the old playingId so the fragment that started playback resets its
     * control; the id is then cleared. The null check covers calls after releasePlayer.
     */
    public void stopPlayer() {

        EventBus.getDefault().post(new EventBusExamVoicePlayStateEntity(playingId, 2));
        playingId = 0;
        if (player != null) {
            player.stop();
        }
    }

    public void resetPlayer() {
        if (player != null) {
            player.reset();
        }
    }

    /**
     * Pauses only while the state listener reports playing, so pausing an idle or prepared player
     * is skipped.
     */
    public void pausePlayer() {
        if (player != null && voicePlaying) {
            player.pause();
        }
    }

    /**
     * Bounded by the adapter count, so a shrunken list is respected. On the last page a toast
     * appears and the pager does not move.
     */
    public void nextQuestion() {
        if (vpContent.getCurrentItem() + 1 < vpContent.getAdapter().getCount()) {
            vpContent.setCurrentItem(vpContent.getCurrentItem() + 1);
        } else {
            ToastUtils.show("没有下一道题");
        }
    }

    public void previousQuestion() {
        if (vpContent.getCurrentItem() - 1 < 0) {
            ToastUtils.show("没有上一道题");
        } else {
            vpContent.setCurrentItem(vpContent.getCurrentItem() - 1);
        }
    }

    /**
     * No entity is attached, so practice mode cannot restore a saved page and timed modes derive
     * the limit from the question count.
     */
    public static void start(Context context, int fromWhere) {
        Intent intent = new Intent(context, DoExamActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", fromWhere);
        context.startActivity(intent);
    }

    public static void startWithEntity(Context context, int fromWhere,
                                       ExamTransmitEntity entity) {
        Intent intent = new Intent(context, DoExamActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", fromWhere);
        intent.putExtra("TRANSMIT_ENTITY", entity);
        context.startActivity(intent);
    }

    /**
     * isShare is stored as TRANSMIT_BOOLEAN. In retry mode true skips the sign-in request and
     * changes the submit dialog's share text.
     */
    public static void startWithEntityAndFlag(Context context, int fromWhere,
                                              ExamTransmitEntity entity, boolean isShare) {
        Intent intent = new Intent(context, DoExamActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", fromWhere);
        intent.putExtra("TRANSMIT_ENTITY", entity);
        intent.putExtra("TRANSMIT_BOOLEAN", isShare);
        context.startActivity(intent);
    }

    /**
     * At start it is the same list object as ExamData.questions, because it is assigned rather
     * than copied. Removals change it in place, and the adapter reads it live.
     */
    ArrayList<ExamQuestion> examList;
    /**
     * Mirrors the pager's page; onPageSelected, refreshAfterRemove and the answer-sheet handler
     * keep it in step.
     */
    int currentIndex;
    ExamQuestion currentItem;
    public int fromWhere;
    ExamTransmitEntity transmitEntity;
    /**
     * Added to with += when no duration is supplied, so it relies on starting at 0.
     */
    int examMinutes;
    int remainingSeconds;
    /**
     * Each tick handles message 2001 and reschedules it one second later, so exactly one chain
     * must run, which startCountdown ensures. Example: from 2 the ticks show 00:01 and then 00:00,
     * and the third tick stops the clock and opens the time-up dialog.
     */
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (remainingSeconds == 0) {
                stopCountdown();
                TextViewUtils.setTextSafely(tvExamCountdown,
                        "\u5012\u8ba1\u65f6\uff1a" + "00:00");
                showTimeUpDialog();
            } else {
                remainingSeconds--;
                String formattedTime = CountdownFormatter
                        .format(remainingSeconds);
                TextViewUtils.setTextSafely(tvExamCountdown,
                        "\u5012\u8ba1\u65f6\uff1a" + formattedTime);
                countdownHandler.sendEmptyMessageDelayed(2001, 1000L);
            }
        }
    };
    /**
     * The first resume is skipped because setExamList has already started the clock during setup.
     */
    boolean firstResume = true;
    /**
     * Set by openAnswerSheet. While true, onPause keeps the clock running and the next onResume
     * only clears the flag.
     */
    boolean answerSheetOpen = false;
    /**
     * Public so other code can mark the screen as suspended. It is handled like answerSheetOpen in
     * onPause and onResume.
     */
    public boolean suspended = false;
    public boolean countdownRunning = false;
    /**
     * True from opening the submit dialog until cancel or dismissal, and from a confirmed submit
     * onward. While true, onResume will not restart the clock.
     */
    boolean submitPending = false;
    /**
     * Tells a dismissal caused by the share button apart from a plain cancel, so only the cancel
     * restarts the clock.
     */
    boolean submitConfirmed = false;
    /**
     * Once true, the clock cannot restart, the pause button only shows a toast, and leaving needs
     * no confirmation.
     */
    public boolean submitted;

    /**
     * Only timed modes react. After the first resume the clock restarts unless a submit is pending
     * or done, or the pause came from the answer sheet or suspension, whose flags are cleared
     * instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (fromWhere == MODE_EXAM || fromWhere == MODE_EXAM_TRAINING || fromWhere == MODE_EXAM_SHARED || fromWhere == MODE_EXAM_REVIEW || fromWhere == MODE_EXAM_RETRY) {
            if (firstResume == false) {
                if (answerSheetOpen == false && suspended == false) {
                    MingToolLogHelper.i(submitPending + "===================" + submitted);
                    if (submitPending || submitted) {
                    } else {
                        startCountdown();
                    }
                } else {
                    // Coming back from the answer sheet or the image viewer clears the flags without
                    // restarting, because the clock was never stopped.
                    answerSheetOpen = false;
                    suspended = false;
                }
            }
            firstResume = false;
        }
    }

    /**
     * The countdownRunning guard stops a second message chain that would make the clock run twice
     * as fast.
     */
    private void startCountdown() {
        if (!submitted) {
            if (!countdownRunning) {
                countdownRunning = true;
                countdownHandler.sendEmptyMessageDelayed(2001, 1000L);
            }
        }
    }

    /**
     * Removes the pending tick, so no further decrement happens until startCountdown runs.
     */
    private void stopCountdown() {
        countdownRunning = false;
        countdownHandler.removeMessages(2001);
    }

    /**
     * The clock keeps running while the answer sheet is open or the screen is suspended, so that
     * time still counts.
     */
    @Override
    public void onPause() {

        super.onPause();
        if (answerSheetOpen == false && suspended == false) {
            stopCountdown();
        }
    }

    /**
     * One handler for all bottom-bar and title buttons, dispatched by view id.
     */
    @OnClick(value = {R.id.iv_last, R.id.iv_next, R.id.iv_setting, R.id.llRemove, R.id.ll_answersheet,
            R.id.ll_collect, R.id.ivPauseTestTime, R.id.ll_submit, R.id.iv_back, R.id.rlDoModel, R.id.rlReciteModel})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_last:
                previousQuestion();
                break;
            case R.id.iv_next:
                nextQuestion();
                break;
            case R.id.iv_setting:

                new ExamOperationDialog(this).build().show();
                break;
            case R.id.ll_answersheet:

                openAnswerSheet();
                break;
            case R.id.llRemove:
                showRemoveDialog();
                break;
            case R.id.ll_collect:
                // Without a current question there is no exam id to send, so the tap is ignored.
                if (currentItem != null) {
                    toggleCollect(view, currentItem.examId);
                }
                break;
            case R.id.ivPauseTestTime:
                // After submission the pause screen would be meaningless, so only a toast is
                // shown.
                if (submitted) {
                    ToastUtils.show("已交卷");
                    return;
                }
                ExamTestPauseActivity.start(this);
                break;
            case R.id.ll_submit:
                showSubmitDialog();
                break;
            case R.id.iv_back:

                exitExam();
                break;
            case R.id.rlDoModel://做题模式
                switchMode(0);
                break;
            case R.id.rlReciteModel://背题模式
                switchMode(1);
                break;
        }
    }

    /**
     * Does nothing when the mode is unchanged, so fragments get no repeat event. Only 0 and 1
     * restyle the indicators, but any value is stored and posted.
     */
    private void switchMode(int mode) {
        if (indicatorMode != mode) {
            if (mode == 0) {
                tvIndicatorDo.setTextColor(Color.parseColor("#02C260"));
                ViewUtils.setVisibilityValue(viewIndicatorDo, View.VISIBLE);
                tvIndicatorRecite.setTextColor(Color.parseColor("#383838"));
                ViewUtils.setVisibilityValue(viewIndicatorRecite, View.INVISIBLE);
            } else if (mode == 1) {
                tvIndicatorDo.setTextColor(Color.parseColor("#383838"));
                ViewUtils.setVisibilityValue(viewIndicatorDo, View.INVISIBLE);
                tvIndicatorRecite.setTextColor(Color.parseColor("#02C260"));
                ViewUtils.setVisibilityValue(viewIndicatorRecite, View.VISIBLE);
            }
            indicatorMode = mode;
            EventBus.getDefault().post(new EventBusExamModelSwitchEntity(indicatorMode));
        }
    }

    /**
     * The flag is set before the new screen opens so the coming onPause leaves the clock running.
     * The list reaches the answer sheet through the shared ExamData.questions. Timed modes also
     * pass submitted.
     */
    public void openAnswerSheet() {

        answerSheetOpen = true;
        ExamData.questions = examList;
        if (fromWhere == MODE_PRACTICE || fromWhere == MODE_COLLECT_REVIEW || fromWhere == MODE_NOTE_REVIEW
                || fromWhere == MODE_ERROR_REVIEW) {
            AnswerSheetActivity.start(this, fromWhere, currentIndex);
        } else if (fromWhere == MODE_EXAM || fromWhere == MODE_EXAM_TRAINING || fromWhere == MODE_EXAM_REVIEW || fromWhere == MODE_EXAM_SHARED || fromWhere == MODE_EXAM_RETRY) {
            AnswerSheetActivity.startWithNotify(this, fromWhere, currentIndex, submitted);
        }
    }

    /**
     * Pauses the clock while the dialog is up and counts unanswered items, using children for
     * types 9, 10 and 14 and the item itself otherwise. Example: one type 10 item with 4 children,
     * 1 unanswered, plus 2 unanswered plain items gives 3.
     */
    public void showSubmitDialog() {

        // With nothing loaded there is nothing to submit, and the clock is left alone.
        if (examList == null || examList.size() == 0) {
            return;
        }
        submitPending = true;
        submitConfirmed = false;
        stopCountdown();
        int unAnswerNum = 0;
        for (int i = 0; i < examList.size(); i++) {
            ExamQuestion entity = examList.get(i);
            if (entity.type == 9 || entity.type == 10 || entity.type == 14) {
                if (entity.children != null && entity.children.size() > 0) {
                    for (int m = 0; m < entity.children.size(); m++) {
                        ExamQuestion childEntity = entity.children.get(m);
                        if (!childEntity.answered) {
                            unAnswerNum++;
                        }
                    }
                }
            } else {
                if (!entity.answered) {
                    unAnswerNum++;
                }
            }
        }
        StringBuffer buffer = new StringBuffer();
        if (unAnswerNum == 0) {
            buffer.append("您已全部做完");
        } else {
            buffer.append("您还有").append(unAnswerNum).append("道小题未做");
        }
        String title = "确认交卷";
        // In retry mode the share text depends on TRANSMIT_BOOLEAN. The other timed modes and any
        // other mode keep the default set just above.
        if (fromWhere == MODE_EXAM || fromWhere == MODE_EXAM_TRAINING || fromWhere == MODE_EXAM_REVIEW || fromWhere == MODE_EXAM_SHARED) {
            title = "确认交卷";
        } else if (fromWhere == MODE_EXAM_RETRY) {
            boolean aBoolean = getIntent().getBooleanExtra("TRANSMIT_BOOLEAN", false);
            title = aBoolean ? "确认交卷" : "分享交卷";
        }
        new ExamSubmitDialog(this)
                .setTitle(buffer.toString()).setShareText(title)
                .setListener(new ExamSubmitDialog.ExamSubmitListener() {
                    @Override
                    public void onCancel(View view) {
                        // Cancel resumes the clock and clears the pending flag, so onResume may
                        // restart it later.
                        startCountdown();
                        submitPending = false;
                    }

                    @Override
                    public void onShare(View view) {
                        // Marked before the dialog closes, so the dismiss listener below does not
                        // restart the clock.
                        submitConfirmed = true;
                        requestStoragePermission();
                    }
                }).show().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Any dismissal other than confirming, such as a back press, acts like cancel.
                if (!submitConfirmed) {
                    submitPending = false;
                    startCountdown();
                    submitConfirmed = false;
                }
            }
        });
    }

    /**
     * Not cancelable and has no cancel button, so confirming is the only way out and time-up
     * always leads to submission.
     */
    private void showTimeUpDialog() {
        new NotifyDialog2(this).setConfirmText("立即交卷").setTitle("温馨提示")
                .setContent("考试时间已结束，请交卷")
                .setHideCancel(true)
                .setListener(new NotifyDialog2.NotifyListener() {
                    @Override
                    public void onConfirm(View view) {
                        requestStoragePermission();
                    }
                }).show().setCancelable(false);
    }

    /**
     * Routes a confirmed submission. Timed exam modes go straight to showResult when the saved
     * course-type string contains the selected course id (for example "12,15" with id 15).
     * Otherwise, and always in retry and review, a share starts with keepDialog set so
     * onShareComplete can finish the submission.
     */
    public void requestStoragePermission() {

        submitPending = true;
        if (fromWhere == MODE_EXAM || fromWhere == MODE_EXAM_TRAINING || fromWhere == MODE_EXAM_SHARED) {
            String userType = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USER_OVERBUY_COURSETYPES");
            int courseId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID", -1);
            if (!TextUtils.isEmpty(userType) && userType.contains(String.valueOf(courseId))) {
                showResult(buildResult());
            } else {
                shareId = 5461332;
                keepDialog = true;
                shareApp();
            }
        } else if (fromWhere == MODE_EXAM_RETRY) {
            shareId = 5461334;
            keepDialog = true;
            shareApp();
        } else if (fromWhere == MODE_EXAM_REVIEW) {
            shareId = 5461332;
            keepDialog = true;
            shareApp();
        }
    }

    /**
     * Closing the share sheet without completing leaves the paper open, so the pending flag is
     * cleared and the clock resumes.
     */
    @Override
    protected void onShareDialogDismiss() {
        if (keepDialog) {
            submitPending = false;
            startCountdown();
        }
    }

    /**
     * Removal means something different per mode: uncollecting in collect review, sending an empty
     * note in note review, or a delete request in error review. Practice and timed modes send
     * nothing.
     */
    private void showRemoveDialog() {
        new NotifyDialog2(this).setTitle("移除提醒").setContent("您确定移除该题？").setListener(new NotifyDialog2.NotifyListener() {
            @Override
            public void onConfirm(View view) {
                if (currentItem != null) {
                    int courseId = currentItem.examId;
                    if (fromWhere == MODE_COLLECT_REVIEW) {
                        toggleCollect(llRemove, courseId);
                    } else if (fromWhere == MODE_NOTE_REVIEW) {
                        addNoteRequest(courseId);
                    } else if (fromWhere == MODE_ERROR_REVIEW) {
                        removeErrorRequest(courseId);
                    }
                }
            }
        }).show();
    }

    /**
     * Same success flow as addNoteRequest, but entries are removed only in MODE_ERROR_REVIEW.
     */
    private void removeErrorRequest(int courseId) {

        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestRemoveExamErorrEntity entity = new RequestRemoveExamErorrEntity(userId, courseId);
        HttpRequester.postJson(entity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String responseString) {

                if (ActivityUtils.isFinished(DoExamActivity.this) || ViewUtils.isNull(llRemove))
                    return;
                ResponseCodeAndMsgEntity responseEntity = MingToolGsonHelper.toBean(responseString,
                        ResponseCodeAndMsgEntity.class);
                // Only a parsed 200 response changes the list; anything else shows a failure
                // toast.
                if (responseEntity != null && responseEntity.getStatusCode() == 200) {
                    if (currentItem != null) {
                        if (currentItem.type == 4 || currentItem.type == 3) {
                            int indexStart = 0;
                            int indexEnd = examList.size();
                            for (int j = 0; j < currentItem.totalCount; j++) {
                                if (j + 1 == currentItem.order) {
                                    indexStart = currentIndex - j;
                                    indexEnd = indexStart + currentItem.totalCount;
                                    break;
                                }
                            }

                            ArrayList<ExamQuestion> examQuestions = new ArrayList<>();
                            examQuestions.addAll(examList);
                            for (int j = indexStart; j < indexEnd + 1; j++) {
                                if (j < examQuestions.size()) {
                                    ExamQuestion item = examQuestions.get(j);
                                    if (item.examId == currentItem.examId && fromWhere == MODE_ERROR_REVIEW) {
                                        examList.remove(item);
                                    }
                                }
                            }
                        } else if (fromWhere == MODE_ERROR_REVIEW) {
                            examList.remove(currentItem);
                        }
                        refreshAfterRemove();
                    }
                } else {
                    ToastUtils.show("移除失败");
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * An empty list ends the screen and posts a delete event. Otherwise a new adapter is set so
     * every page is rebuilt from the changed list, and currentIndex is clamped. Example: removing
     * the last of 5 pages with currentIndex 4 leaves 4 items, so the index becomes 3.
     */
    private void refreshAfterRemove() {
        if (examList.size() == 0) {
            // The pager is told of the emptied list too: a layout pass before the screen is gone
            // would otherwise find the adapter's count changed behind its back.
            vpContent.getAdapter().notifyDataSetChanged();
            EventBus.getDefault().post(new EventBusExamDelEntity());
            finish();
        } else {
            vpContent.setAdapter(new ExamPagerAdapter(getSupportFragmentManager()));
            if (currentIndex >= examList.size()) {
                currentIndex = examList.size() - 1;
            } else if (currentIndex == 0) {
                currentIndex = 0;
            } else {
                // the next item already sits at currentIndex
            }
            if (currentIndex >= examList.size()) {
                currentIndex = examList.size() - 1;
            }
            // currentItem is reloaded because the previous item may have been removed.
            currentItem = examList.get(currentIndex);
            vpContent.setCurrentItem(currentIndex);
        }
    }

    /**
     * Each listener posts a play-state event tagged with the current playingId so the owning
     * fragment can update. voicePlaying is tracked from state changes alone.
     */
    private void initPlayer() {
        player = AliPlayerFactory.createAliPlayer(getApplicationContext());
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                EventBus.getDefault().post(new EventBusExamVoicePlayStateEntity(playingId, 1));
            }
        });
        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                EventBus.getDefault().post(new EventBusExamVoicePlayStateEntity(playingId, 2));
            }
        });
        player.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                // Only state code 3 sets voicePlaying; every other state clears it.
                if (i == 3) {
                    voicePlaying = true;
                } else {
                    voicePlaying = false;
                }
            }
        });
        // On error the same stop event as on completion is posted, so the fragment's control
        // resets.
        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                ToastUtils.show("音频播放错误");
                EventBus.getDefault().post(new EventBusExamVoicePlayStateEntity(playingId, 2));
            }
        });
    }

    /**
     * Stops first so the listening fragment gets a stop event, then releases the player. It is
     * nulled so later calls find no player.
     */
    private void releasePlayer() {
        stopPlayer();
        if (player != null) {
            player.release();
        }
        player = null;
    }

    AliPlayer player;
    int playingId;
    boolean voicePlaying = false;

    /**
     * Acts as a toggle: while anything plays, the call pauses, whatever id is passed. Otherwise it
     * loads the url with autoplay on and prepares it, and onPrepared then posts the play event.
     */
    public void playVoice(int id, String url) {
        if (voicePlaying) {
            // player is not null-checked on this branch; voicePlaying can only be true once the
            // player was created.
            player.pause();
        } else {
            playingId = id;
            if (player != null) {
                player.setAutoPlay(true);
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(url);
                player.setDataSource(urlSource);
                player.prepare();
            }
        }
    }

    /**
     * Sets the adapter, chooses the start page, and shows the controls that fit the mode. Timed
     * modes also set up and start the clock.
     */
    public void setExamList(ArrayList<ExamQuestion> items) {
        // A missing pager is handled like a missing list, since the screen cannot show questions
        // without it.
        if (items == null || items.size() <= 0 || vpContent == null) {
            ToastUtils.show("获取传递试题数据出错");
            finish();
        } else {
            examList = items;
            vpContent.setAdapter(new ExamPagerAdapter(getSupportFragmentManager()));
            currentIndex = 0;
            if (fromWhere == MODE_PRACTICE) {
                if (transmitEntity != null) {
                    // The saved page is stored under the entity id by exitExam. If the list is now
                    // shorter, it falls back to the first page.
                    currentIndex = MingToolSPHelper.getInstance("SP_NAME_APP").getInt(String.valueOf(transmitEntity.id), 0);
                    if (currentIndex >= examList.size()) {
                        currentIndex = 0;
                    }
                }
            }
            currentItem = examList.get(currentIndex);
            if (fromWhere == MODE_PRACTICE) {
                ViewUtils.setVisibilityValue(llCollect, View.VISIBLE);
                ViewUtils.setVisibilityValue(llSubmit, View.GONE);
                ViewUtils.setVisibilityValue(llRemove, View.GONE);
                refreshCollectState();
                ViewUtils.setVisibilityValue(llExamModeSwitch, View.VISIBLE);
                ViewUtils.setVisibilityValue(tvExamCountdown, View.GONE);
                ViewUtils.setVisibilityValue(ivPauseTestTime, View.GONE);
                // A new adapter already starts at page 0, so the pager is moved only for a later
                // page.
                if (currentIndex > 0) {
                    vpContent.setCurrentItem(currentIndex);
                }
            } else if (fromWhere == MODE_COLLECT_REVIEW || fromWhere == MODE_NOTE_REVIEW || fromWhere == MODE_ERROR_REVIEW) {
                ViewUtils.setVisibilityValue(llCollect, View.GONE);
                ViewUtils.setVisibilityValue(llSubmit, View.GONE);
                ViewUtils.setVisibilityValue(llRemove, View.VISIBLE);
                ViewUtils.setVisibilityValue(llExamModeSwitch, View.VISIBLE);
                ViewUtils.setVisibilityValue(tvExamCountdown, View.GONE);
                ViewUtils.setVisibilityValue(ivPauseTestTime, View.GONE);
            } else if (fromWhere == MODE_EXAM || fromWhere == MODE_EXAM_TRAINING || fromWhere == MODE_EXAM_REVIEW || fromWhere == MODE_EXAM_SHARED || fromWhere == MODE_EXAM_RETRY) {
                ViewUtils.setVisibilityValue(llCollect, View.GONE);
                ViewUtils.setVisibilityValue(llSubmit, View.VISIBLE);
                ViewUtils.setVisibilityValue(llRemove, View.GONE);
                ViewUtils.setVisibilityValue(llExamModeSwitch, View.GONE);
                ViewUtils.setVisibilityValue(tvExamCountdown, View.VISIBLE);
                ViewUtils.setVisibilityValue(ivPauseTestTime, View.VISIBLE);
                // An entity duration wins. Example without one: two plain items and one type 9
                // item with 5 children give 7 minutes, so remainingSeconds becomes 420.
                if (transmitEntity != null && transmitEntity.durationMinutes != 0) {
                    examMinutes = transmitEntity.durationMinutes;
                } else {
                    // 每道小题计一分钟
                    for (int i = 0; i < examList.size(); i++) {

                        int type = examList.get(i).type;
                        if (type == 9 || type == 10 || type == 14) {
                            examMinutes += examList.get(i).children.size();
                        } else {
                            examMinutes += 1;
                        }
                    }
                }

                remainingSeconds = examMinutes * 60;
                TextViewUtils.setTextSafely(tvExamCountdown,
                        "\u5012\u8ba1\u65f6\uff1a" + CountdownFormatter
                                .format(remainingSeconds));
                startCountdown();
            }
        }
        // Clears any sticky event posted with this list object; it runs even after the error
        // branch above.
        if (items != null) {
            EventBus.getDefault().removeStickyEvent(items);
        }

    }

    /**
     * Keeps only questions whose top-level correct flag is false, starting again on the first
     * page. If every question was correct, the full list is restored with a toast, so the pager is
     * never left empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventExamErrorAnalysis(EventBusExamErrorAnalysisEntity entity) {
        if (examList != null && vpContent != null) {
            ArrayList<ExamQuestion> copy = new ArrayList<>();
            copy.addAll(examList);
            for (int i = 0; i < copy.size(); i++) {
                ExamQuestion entity1 = copy.get(i);
                if (entity1.correct) {
                    examList.remove(entity1);
                }
            }
            if (examList.size() == 0) {
                ToastUtils.show("您全部做对没有错题");
                examList.addAll(copy);
            }
            vpContent.setAdapter(new ExamPagerAdapter(getSupportFragmentManager()));
            currentIndex = 0;
            currentItem = examList.get(currentIndex);
        }
    }

    /**
     * The list goes to the answer sheet as a sticky event here, and -1 is passed as the current
     * index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventExamGoAnswerSheet(EventBusExamResultShowAnswerSheetEntity entity) {
        if (this == null || isDestroyed())
            return;
        EventBus.getDefault().postSticky(new AnswerSheetActivity.AnswerSheetData(examList));
        AnswerSheetActivity.startWithNotify(this, fromWhere, -1, submitted);
    }

    /**
     * Positions past the adapter count are ignored. currentItem is then updated by onPageSelected
     * when the pager actually moves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventAnswerSheetPosition(EventBusExamAnswerSheetPositionEntity entity) {
        if (entity != null && vpContent != null) {
            if (entity.position < vpContent.getAdapter().getCount()) {
                currentIndex = entity.position;
                vpContent.setCurrentItem(entity.position);
            }
        }
    }

    /**
     * Does nothing without a current question, so the icon keeps its last state.
     */
    private void refreshCollectState() {
        if (currentItem != null) {
            if (currentItem.collected) {
                ivCollect.setImageResource(R.drawable.icon_doexam_collection_focus);
                TextViewUtils.setTextSafely(tvCollect, "已收藏");
            } else {
                ivCollect.setImageResource(R.drawable.icon_doexam_collection_normal);
                TextViewUtils.setTextSafely(tvCollect, "收藏");
            }
        }

    }

    /**
     * Stores the note on every entry the note belongs to: the whole group for types 3 and 4, every
     * child for types 9, 10 and 14, and otherwise just the current item. It then posts a UI
     * refresh with the event's exam id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventAddNote(EventBusAddNoteEntity entity) {
        if (entity != null && currentItem != null) {
            if (currentItem.type == 4 || currentItem.type == 3) {
                // 同组题目共用一条笔记，先算出该组在列表中的下标范围
                int indexStart = 0;
                int indexEnd = examList.size();
                for (int j = 0; j < currentItem.totalCount; j++) {
                    if (j + 1 == currentItem.order) {
                        indexStart = currentIndex - j;
                        indexEnd = indexStart + currentItem.totalCount;
                        break;
                    }
                }

                ArrayList<ExamQuestion> examQuestions = new ArrayList<>();
                examQuestions.addAll(examList);
                for (int j = indexStart; j < indexEnd + 1; j++) {
                    if (j < examQuestions.size()) {
                        ExamQuestion item = examQuestions.get(j);
                        if (item.examId == currentItem.examId) {
                            item.note = entity.noteContent;
                        }
                    }
                }
            } else if (currentItem.type == 9 || currentItem.type == 10 || currentItem.type == 14) {
                if (currentItem.children != null && currentItem.children.size() > 0) {
                    for (int i = 0; i < currentItem.children.size(); i++) {
                        ExamQuestion item = currentItem.children.get(i);
                        item.note = entity.noteContent;
                    }
                }
            } else {
                currentItem.note = entity.noteContent;
            }

            EventBus.getDefault().post(new EventBusAddNoteRefreshUIEntity(entity.examId));
        }

    }

    /**
     * Reads examList live on each call, so the list and the adapter must change together, which is
     * why callers set a new adapter after changing the list. The question type chooses the
     * fragment, and unknown types fall back to the option fragment.
     */
    class ExamPagerAdapter extends FragmentStatePagerAdapter {

        public ExamPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            ExamQuestion currentQuestion = examList.get(position);
            int total = examList.size();
            if (currentQuestion.type == 1 ||
                    currentQuestion.type == 2 ||
                    currentQuestion.type == 3 ||
                    currentQuestion.type == 4
            ) {

                return OptionExamFragment.newInstance(currentQuestion, position, total);
            } else if (currentQuestion.type == 5 || currentQuestion.type == 6
                    || currentQuestion.type == 7 || currentQuestion.type == 8 || currentQuestion.type == 11
                    || currentQuestion.type == 12 || currentQuestion.type == 13
            ) {

                return EditExamFragment.newInstance(currentQuestion, position, total);

            } else if (currentQuestion.type == 9) {

                return ClozeExamFragment.newInstance(currentQuestion, position, total);
            } else if (currentQuestion.type == 10) {

                return ReadingComprehensionFragment.newInstance(currentQuestion, position, total);
            } else if (currentQuestion.type == 14) {

                return QAExamFragment.newInstance(currentQuestion, position, total);
            }

            return OptionExamFragment.newInstance(currentQuestion, position, total);
        }

        /**
         * Returning null keeps the fragment states out of the pager's saved state, so pages are
         * rebuilt from examList.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public int getCount() {

            // Null-safe, so the pager can still ask for a count when no list was ever set.
            return examList == null ? 0 : examList.size();
        }
    }

    @Override
    public void onBackPressed() {
        exitExam();
    }

    /**
     * Timed modes ask for confirmation until submitted. Practice saves the current page under the
     * entity id, which setExamList reads back on the next visit, and every other mode just
     * finishes.
     */
    private void exitExam() {
        if (fromWhere == MODE_EXAM || fromWhere == MODE_EXAM_TRAINING || fromWhere == MODE_EXAM_REVIEW || fromWhere == MODE_EXAM_SHARED || fromWhere == MODE_EXAM_RETRY) {

            if (submitted) {
                finish();
            } else {
                new NotifyDialog2(this).setTitle("退出提示").setContent("确认退出考试？").setListener(new NotifyDialog2.NotifyListener() {
                    @Override
                    public void onConfirm(View view) {
                        finish();
                    }
                }).show();
            }
        } else if (fromWhere == MODE_PRACTICE) {
            if (vpContent != null && transmitEntity != null) {
                MingToolSPHelper.getInstance("SP_NAME_APP").put(String.valueOf(transmitEntity.id), vpContent.getCurrentItem());
            }
            finish();
        } else {
            finish();
        }
    }
}
