/*
 * Shows one choice question inside DoExamActivity: it fills the header and title, inflates one row
 * per option, and on a tap records the choice in the shared ExamQuestion. For fromWhere 1, 5, 6
 * and 7 a tap reveals the answer panel at once and disables every row; for 2, 3, 4, 8 and 9 it
 * only highlights the pick and posts a next event. The answer panel (ConfigViewHolder) is inflated
 * lazily by initConfigPanel and then reused. It shows the right and chosen answers, text, video
 * and voice resolutions, the note and statistics. EventBus subscriptions, registered in initViews
 * and removed in onDestroy, let other code trigger result display, mode switches, voice and video
 * updates, and note refreshes. initHeader must run before any panel code, since setupOptions fills
 * rightIndexes and rightAnswer, which the panel and answer marks read.
 */
package com.example.administrator.livezhengren.project.exam.fragment;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.source.UrlSource;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyNormalFragment;
import com.example.administrator.livezhengren.model.eventbus.EventBusAddNoteRefreshUIEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamGroupNextEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamModelSwitchEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamStopPlayResolutionEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamSubmitEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamVoicePlayStateEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusSelectedEntity;
import com.example.administrator.livezhengren.model.response.ResponseExamEntity;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;
import com.example.administrator.livezhengren.project.exam.activity.AddNotActivity;
import com.example.administrator.livezhengren.project.exam.activity.DoExamActivity;
import com.example.administrator.livezhengren.project.exam.activity.ExamImageShowActivity;
import com.example.administrator.livezhengren.project.exam.activity.PlayExamResolutionVideoActivity;
import com.example.administrator.livezhengren.project.exam.view.player.ExamAliyunVodPlayerView;
import com.google.android.flexbox.FlexboxLayout;
import com.ralvalor.mingui.AOP.click.SingleClick;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.OnImgClickListener;

/**
 * @Describe 选择题的子Fragment
 */
public class OptionChildExamFragment extends MyNormalFragment {

    @BindView(R.id.wvTableTitle)
    WebView wvTableTitle;
    @BindView(R.id.tvExamType)
    TextView tvExamType;
    @BindView(R.id.tvCurrentPosition)
    TextView tvCurrentPosition;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.tvTitle)
    HtmlTextView tvTitle;
    @BindView(R.id.llOptionContainer)
    LinearLayout llOptionContainer;
    @BindView(R.id.tvSubmitAnswer)
    TextView tvSubmitAnswer;
    /**
     * Question read from the arguments in initViews. This code writes its answered, correct,
     * selectedIndexes, rightIndexes and rightAnswer fields, and the panel and event handlers read
     * them back.
     */
    ExamQuestion examQuestion;
    @BindView(R.id.llExamContent)
    LinearLayout llExamContent;
    /**
     * Stays null until initConfigPanel first runs; the event handlers check it before touching
     * panel views, since a question may never open its panel.
     */
    ConfigViewHolder configHolder;
    /**
     * Set only when the host is DoExamActivity. initViews and the panel code read fromWhere from
     * it directly, so the fragment expects that host.
     */
    DoExamActivity doExamActivity;

    /**
     * Stores the question under "TRANSMIT_ENTITY", the key initViews reads back, so the fragment
     * must be created here for getArguments() to be non-null there.
     */
    public static OptionChildExamFragment newInstance(ExamQuestion examQuestion) {
        OptionChildExamFragment fragment = new OptionChildExamFragment();
        Bundle args = new Bundle();
        args.putSerializable("TRANSMIT_ENTITY", examQuestion);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_option_exam;
    }

    /**
     * Resolves the host, loads the question, registers for events, builds header and options, then
     * picks the starting state. initHeader has to come before the branches below, because they
     * walk llOptionContainer's children, which setupOptions creates.
     */
    @Override
    protected void initViews() {
        if (getActivity() instanceof DoExamActivity) {
            doExamActivity = (DoExamActivity) getActivity();
        }
        examQuestion = (ExamQuestion) getArguments().getSerializable("TRANSMIT_ENTITY");
        if (examQuestion == null) {
            // A missing question falls back to an empty ExamQuestion, so later code reads default
            // field values instead of hitting null.
            examQuestion = new ExamQuestion();
        }
        // Registered here and unregistered in onDestroy; each live instance receives every posted
        // event of the subscribed types.
        EventBus.getDefault().register(this);
        initHeader();
        if (doExamActivity.fromWhere == 1
                || doExamActivity.fromWhere == 5
                || doExamActivity.fromWhere == 6
                || doExamActivity.fromWhere == 7) {
            // In modes 1, 5, 6 and 7 the answer panel opens when getIndicatorMode() returns
            // 1, or when it returns 0 and the question was already answered. Otherwise the rows
            // stay tappable.
            if (doExamActivity.getIndicatorMode() == 1 || (doExamActivity.getIndicatorMode() == 0 && examQuestion.answered)) {//允许查看答案，或者已经作答，打开解析界面
                tvSubmitAnswer.setVisibility(View.GONE);
                initConfigPanel();
                showCorrectOptions();
            }
        } else {
            // For every fromWhere value outside 1, 5, 6 and 7, a submitted paper shows the full
            // result right away. Otherwise the earlier picks are restyled as chosen.
            if (doExamActivity.submitted) {
                //已经提交试卷了，直接显示结果
                showAnswerResult();
            } else {
                //未提交
                //已经做的题目
                for (int i = 0; i < llOptionContainer.getChildCount(); i++) {
                    // Child positions match option indexes because setupOptions adds one row per
                    // option in order; for example, selectedIndexes [1] restyles the second row,
                    // B.
                    View child = llOptionContainer.getChildAt(i);
                    if (examQuestion.selectedIndexes.contains(i)) {
                        child.setBackgroundResource(R.drawable.shape_exam_option_done);
                        TextView tvOption = child.findViewById(R.id.tvOption);
                        tvOption.setBackgroundResource(R.drawable.shape_doexam_answersheet_right_bg);
                        tvOption.setTextColor(Color.WHITE);
                    }
                }
            }
        }
    }

    /**
     * Shows the position as order and "/totalCount", and always hides tvExamType and the submit
     * button. Type 9 hides both title views, type 10 fills the title, and any other type leaves
     * the title views as the layout sets them.
     */
    void initHeader() {
        TextViewUtils.setTextSafely(tvCurrentPosition, examQuestion.order);
        TextViewUtils.setTextSafely(tvTotalNum, "/" + examQuestion.totalCount);
        ViewUtils.setVisibilityValue(tvExamType, View.GONE);
        if (examQuestion.type == 9) {
            ViewUtils.setVisibilityValue(tvTitle, View.GONE);
            ViewUtils.setVisibilityValue(wvTableTitle, View.GONE);
        } else if (examQuestion.type == 10) {
            setupTitle();
        }

        //隐藏交卷按钮
        ViewUtils.setVisibilityValue(tvSubmitAnswer, View.GONE);

        //展示选项
        setupOptions();
    }

    /**
     * A title containing "<table" is rendered in the WebView, wrapped in a 32px div; any other
     * title goes to the HtmlTextView. That one loads images over http and sends image taps to
     * imageClickListener. The title must be non-null here, since contains is called on it
     * directly.
     */
    void setupTitle() {
        //处理带有表格的题目
        if (examQuestion.title.contains("<table")) {
            wvTableTitle.setVisibility(View.VISIBLE);
            // Mixed-content mode exists only from API 21; ALWAYS_ALLOW lets http resources load
            // inside the page.
            if (Build.VERSION.SDK_INT >= 21) {//适配5.0及以上webview的混合模式
                wvTableTitle.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            wvTableTitle.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels that load instead of proceeding.
                    handler.cancel();//证书无效时不加载
                }


            });
            tvTitle.setVisibility(View.GONE);
            String totalContent = "<div style='font-size:32px'>" + examQuestion.title
                    + "</div>";
            // The base URL and MIME type are null; the content is decoded as UTF-8.
            wvTableTitle.loadDataWithBaseURL(null, totalContent, null,
                    "UTF-8", null);
        } else {
            wvTableTitle.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setHtml(examQuestion.title, new HtmlHttpImageGetter(tvTitle, false));
            tvTitle.setOnImgClickListener(imageClickListener);
        }
    }

    /**
     * Adds one row per option and records which options are right. For example, if the second and
     * fourth options have optionIsRight 1, rightIndexes gains 1 and 3 and rightAnswer becomes
     * "BD". With a null options list no rows are made and rightAnswer is not written. A null entry
     * stops the loop, so the options after it get no row.
     */
    void setupOptions() {

        if (examQuestion.options != null) {
            StringBuffer rightAnswerBf = new StringBuffer();
            for (int m = 0; m < examQuestion.options.size(); m++) {
                ResponseExamEntity.DataBean.ExamListBean.OptionListBean optionBean = examQuestion.options.get(m);
                if (optionBean == null) {
                    break;
                }
                // Adds the index to 'A' (65), so index 0 gives 'A' and index 2 gives 'C'; the same
                // mapping is used in eventExamDoModelSwitch and setupDoAnswer.
                final char option = (char) (m + 65);
                if (optionBean.getOptionIsRight() == 1) {
                    rightAnswerBf.append(option);//拼接答案，正确答案
                    //记录正确选项的索引，方便之后显示正确答案可以直接显示
                    examQuestion.rightIndexes.add(m);
                }
                // Inflated with attachToRoot false so the row takes its layout params from
                // llOptionContainer, then added explicitly below.
                View itemView = LayoutInflater.from(doExamActivity).inflate(R.layout.layout_exam_option, llOptionContainer, false);
                TextView tvOption = itemView.findViewById(R.id.tvOption);
                TextViewUtils.setTextSafely(tvOption, option);
                HtmlTextView tvOptionContent = itemView.findViewById(R.id.tvOptionContent);
                HtmlHttpImageGetter optionTagHandler = new HtmlHttpImageGetter(tvOptionContent, false);
                tvOptionContent.setHtml(optionBean.getOptionName(), optionTagHandler);
                llOptionContainer.addView(itemView);
                itemView.setTag(optionBean);
                // A final copy of the loop index lets the anonymous listener capture the row's own
                // position.
                final int optionIndex = m;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View v) {
                        if (doExamActivity != null) {
                            if (doExamActivity.fromWhere == 1
                                    || doExamActivity.fromWhere == 5
                                    || doExamActivity.fromWhere == 6
                                    || doExamActivity.fromWhere == 7) {
                                //1 做完置灰  2  实时记录答案  3 都正确就显示正确，不都正确就标红并显示正确答案  4 显示解析
                                examQuestion.answered = true;
                                // correct reflects only the tapped option.
                                examQuestion.correct = optionBean.getOptionIsRight() == 1;
                                // This branch appends without clearing. All rows are then
                                // disabled, so later taps do not reach this listener and each
                                // answer adds one index.
                                examQuestion.selectedIndexes.add(optionIndex);
                                v.setBackgroundColor(Color.WHITE);
                                TextViewUtils.setTextSafely(tvOption, "");
                                if (optionBean.getOptionIsRight() == 1) {
                                    tvOption.setBackgroundResource(R.drawable.icon_exam_option_right);
                                } else {
                                    tvOption.setBackgroundResource(R.drawable.icon_exam_option_error);
                                    //选中的错误，也要标记出正确的
                                    if (examQuestion.rightIndexes.size() > 0) {
                                        View rightItemView = llOptionContainer.getChildAt(examQuestion.rightIndexes.get(0));
                                        TextView tvRightOption = rightItemView.findViewById(R.id.tvOption);
                                        tvRightOption.setText("");
                                        tvRightOption.setBackgroundResource(R.drawable.icon_exam_option_right);
                                    }
                                }
                                for (int m1 = 0; m1 < llOptionContainer.getChildCount(); m1++) {
                                    View childView = llOptionContainer.getChildAt(m1);
                                    ViewUtils.setEnabledState(childView, false);
                                }
                                // The panel is built before the activity is told of the answer.
                                // submitChoiceAnswer gets the exam id, whether the tapped option
                                // is right, and the selection list.
                                initConfigPanel();
                                doExamActivity.submitChoiceAnswer(examQuestion.examId, optionBean.getOptionIsRight() == 1, examQuestion.selectedIndexes);
                                if (examQuestion.type == 9) {
                                    // Type 9 also broadcasts the parent's id (the child's examId) with the chosen index.
                                    EventBus.getDefault().post(new EventBusSelectedEntity(examQuestion.examId, optionIndex));
                                } else if (examQuestion.type == 9) {

                                }
                            } else if (doExamActivity.fromWhere == 2
                                    || doExamActivity.fromWhere == 3
                                    || doExamActivity.fromWhere == 9
                                    || doExamActivity.fromWhere == 8
                                    || doExamActivity.fromWhere == 4) {
                                //记录所选的选项
                                examQuestion.answered = true;
                                examQuestion.correct = optionBean.getOptionIsRight() == 1;
                                // Clearing first keeps exactly one selection. Tapping another row
                                // moves the choice, and the rows stay enabled, so the pick can
                                // change until the paper is submitted.
                                examQuestion.selectedIndexes.clear();
                                examQuestion.selectedIndexes.add(optionIndex);
                                for (int m1 = 0; m1 < llOptionContainer.getChildCount(); m1++) {
                                    View childView = llOptionContainer.getChildAt(m1);
                                    TextView tvChoiceOption = childView.findViewById(R.id.tvOption);
                                    if (childView == v) {
                                        childView.setBackgroundResource(R.drawable.shape_exam_option_done);
                                        tvChoiceOption.setBackgroundResource(R.drawable.shape_doexam_answersheet_right_bg);
                                        tvChoiceOption.setTextColor(Color.WHITE);
                                    } else {
                                        //未选中的选项恢复默认样式
                                        childView.setBackgroundColor(Color.TRANSPARENT);
                                        tvChoiceOption.setBackgroundResource(R.drawable.shape_option_circle_bg);
                                        // Unselected rows get the circle background and this
                                        // default letter color back, undoing any earlier
                                        // highlight.
                                        tvChoiceOption.setTextColor(Color.parseColor("#3c4a55"));
                                    }
                                }
                                // The next event carries the parent's id (the child's examId). Type 9 also
                                // sets selectPosition to the chosen index.
                                EventBusExamGroupNextEntity nextEntity = new EventBusExamGroupNextEntity(examQuestion.examId);
                                if (examQuestion.type == 9) {
                                    nextEntity.selectPosition = optionIndex;
                                } else if (examQuestion.type == 9) {
                                }
                                EventBus.getDefault().post(nextEntity);
                            }
                        }
                    }
                });
            }
            // Written after the loop, so rightAnswer holds only letters from rows built before any
            // null entry.
            examQuestion.rightAnswer = rightAnswerBf.toString();
        }
    }

    /**
     * There is no id check, so every registered instance shows its result when one submit event is
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventSubmitExam(EventBusExamSubmitEntity event) {
        //收到交卷，把答案展示出来,显示对错，正确答案，解析等
        if (examQuestion != null) {
            showAnswerResult();
        }
    }

    /**
     * Disables every row and gives each right row the right icon. A picked row that is not right
     * gets the error icon. For example, right [1] and selected [2] mark B right and C wrong; a
     * picked right row just keeps the right icon. The answer panel opens last.
     */
    private void showAnswerResult() {
        //选择选项置灰 正确标绿  错误标红
        ViewUtils.setVisibilityValue(tvSubmitAnswer, View.GONE);
        for (int m = 0; m < llOptionContainer.getChildCount(); m++) {
            View childView = llOptionContainer.getChildAt(m);
            childView.setEnabled(false);
            //首先把正确的展示出来
            if (examQuestion.rightIndexes.contains(m)) {
                TextView tvOption = childView.findViewById(R.id.tvOption);
                TextViewUtils.setTextSafely(tvOption, "");
                tvOption.setBackgroundResource(R.drawable.icon_exam_option_right);
            }
            //错误的需要另外展示
            if (examQuestion.selectedIndexes.contains(m)) {
                //如果为错误选项
                if (!examQuestion.rightIndexes.contains(m)) {
                    TextView tvOption = childView.findViewById(R.id.tvOption);
                    TextViewUtils.setTextSafely(tvOption, "");
                    tvOption.setBackgroundResource(R.drawable.icon_exam_option_error);
                }
            }
        }
        initConfigPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventExamDoModelSwitch(EventBusExamModelSwitchEntity event) {
        // Questions already answered keep their state across mode switches; only unanswered ones
        // are reset or revealed.
        if (examQuestion != null && !examQuestion.answered) {//已作答的题目保持不变
            if (event.examModel == 0) {
                if (examQuestion != null) {
                    // Type 2 always shows the submit button. Other types hide it when isSingle
                    // is 1.
                    if (examQuestion.type == 2) {
                        ViewUtils.setVisibilityValue(tvSubmitAnswer, View.VISIBLE);
                    } else {
                        ViewUtils.setVisibilityValue(tvSubmitAnswer, examQuestion.isSingle == 1 ? View.GONE : View.VISIBLE);
                    }
                }
                // Mode 0 hides the panel instead of removing it, so initConfigPanel can show it
                // again later without inflating.
                if (configHolder != null) {
                    configHolder.rootView.setVisibility(View.GONE);
                }
                if (llOptionContainer != null) {
                    for (int m = 0; m < llOptionContainer.getChildCount(); m++) {
                        View tagView = llOptionContainer.getChildAt(m);
                        tagView.setEnabled(true);
                        TextView tvOption = tagView.findViewById(R.id.tvOption);
                        // Restores the option letter, which the right and error icons cleared, and
                        // the default circle background; the row's own background is not reset
                        // here.
                        TextViewUtils.setTextSafely(tvOption, (char) (m + 65));
                        tvOption.setBackgroundResource(R.drawable.shape_option_circle_bg);
                    }
                }
            } else {
                // Any mode other than 0 reveals the panel and the right options for the unanswered
                // question.
                ViewUtils.setVisibilityValue(tvSubmitAnswer, View.GONE);
                initConfigPanel();
                showCorrectOptions();
            }
        }
    }

    /**
     * Disables every row, gives right rows the right icon, and gives picked rows the done
     * background, plus the error icon when the pick is not right. Unlike showAnswerResult it does
     * not open the panel; its callers call initConfigPanel first.
     */
    void showCorrectOptions() {
        //显示正确答案
        MingToolLogHelper.i(llOptionContainer.getChildCount() + "============================" + examQuestion.selectedIndexes);
        if (llOptionContainer != null) {
            for (int m = 0; m < llOptionContainer.getChildCount(); m++) {
                View tagView = llOptionContainer.getChildAt(m);
                tagView.setEnabled(false);//显示答案后就不能继续选了
                if (examQuestion.rightIndexes.contains(m)) {
                    TextView tvOption = tagView.findViewById(R.id.tvOption);
                    TextViewUtils.setTextSafely(tvOption, "");
                    tvOption.setBackgroundResource(R.drawable.icon_exam_option_right);
                }
                //标记之前选中的选项
                if (examQuestion.selectedIndexes.contains(m)) {
                    tagView.setBackgroundResource(R.drawable.shape_exam_option_done);
                    //选中的选项不正确时标记为错误
                    if (!examQuestion.rightIndexes.contains(m)) {
                        TextView tvOption = tagView.findViewById(R.id.tvOption);
                        TextViewUtils.setTextSafely(tvOption, "");
                        tvOption.setBackgroundResource(R.drawable.icon_exam_option_error);
                    }
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventVoicePlayerState(EventBusExamVoicePlayStateEntity event) {
        // Only the fragment whose examId matches reacts. The loading bar is always swapped back
        // for the icon, whatever the state.
        if (event != null && configHolder != null && examQuestion != null && event.examId == examQuestion.examId) {
            ViewUtils.setVisibilityValue(configHolder.progressBarVoice, View.GONE);
            ViewUtils.setVisibilityValue(configHolder.ivVoiceoResolutionPlayState, View.VISIBLE);
            // State 1 shows the animated icon, and state 2 re-enables the click row and restores
            // the normal icon and text color. Any other value only leaves the icon visible.
            if (event.playState == 1) {
                //播放中，显示播放动画
                configHolder.ivVoiceoResolutionPlayState.setImageResource(R.drawable.shape_white_bg);
                // The cast needs anim_exam_voice_play to be an animation-list drawable.
                AnimationDrawable animationDrawable = (AnimationDrawable) getResources()
                        .getDrawable(R.drawable.anim_exam_voice_play);
                configHolder.ivVoiceoResolutionPlayState.setImageDrawable(animationDrawable);
                animationDrawable.start();
            } else if (event.playState == 2) {
                //播放结束，恢复初始状态
                configHolder.llVoiceoResolutionClick.setEnabled(true);
                configHolder.tvVoiceoResolutionPlayState.setTextColor(Color.parseColor("#353535"));
                configHolder.ivVoiceoResolutionPlayState.setImageResource(R.drawable.icon_exam_resolution_voice_normal_flag);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventPlayVideo(PlayExamResolutionVideoActivity.VideoProgressEvent event) {
        // Matching by examId, resumes the panel player and seeks to the position reported in the
        // event.
        if (event != null && configHolder != null && examQuestion != null && examQuestion.examId == event.examId) {
            configHolder.playerView.start();
            configHolder.playerView.seekTo(event.currentPosition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventStopVideo(EventBusExamStopPlayResolutionEntity event) {
        // There is no id check: every instance with a panel pauses its video and shows the cover
        // and play flag again.
        if (event != null && configHolder != null && examQuestion != null) {
            configHolder.playerView.pause();
            configHolder.ivVideoResolutionCover.setVisibility(View.VISIBLE);
            configHolder.ivVideoResolutionPlayFlag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化配置面板
     */
    void initConfigPanel() {
        if (configHolder != null) {
            configHolder.rootView.setVisibility(View.VISIBLE);
        } else {
            View config_view = LayoutInflater.from(doExamActivity).inflate(R.layout.layout_exam_config, llExamContent, false);
            configHolder = new ConfigViewHolder(config_view);
            llExamContent.addView(configHolder.rootView);
        }
        //展示正确答案
        setupRightAnswer();

        //解析
        setupResolution();

        //笔记
        setupNote();

        //考点
        configHolder.llExamPointContainer.setVisibility(View.GONE);

        //记录统计
        updateStatistics();

        //绑定配置项面板的监听
        bindConfigListeners();
    }

    /**
     * Shows the answer count from rightNum and errorNum, the rate with a "%" suffix, and the
     * collect count, except when fromWhere is 2, 3, 4, 8 or 9. In those cases the statistics block
     * and its divider are hidden.
     */
    private void updateStatistics() {
        //记录统计
        if (doExamActivity.fromWhere != 4
                && doExamActivity.fromWhere != 8
                && doExamActivity.fromWhere != 3
                && doExamActivity.fromWhere != 9
                && doExamActivity.fromWhere != 2) {
            TextViewUtils.setTextSafely(configHolder.tvAnswerNum, examQuestion.rightNum + examQuestion.errorNum);
            TextViewUtils.setTextSafely(configHolder.tvRightRate, examQuestion.rightRate + "%");
            TextViewUtils.setTextSafely(configHolder.tvCollectNum, examQuestion.collectNum);
        } else {
            ViewUtils.setVisibilityValue(configHolder.viewStatisticsDecorate, View.GONE);
            ViewUtils.setVisibilityValue(configHolder.llStatisticsContainer, View.GONE);
        }
    }

    /**
     * Runs on every initConfigPanel call; each setOnClickListener replaces the previous listener,
     * so repeated calls do not stack handlers.
     */
    private void bindConfigListeners() {
        //监听添加笔记
        configHolder.tvAddNote.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Passes questionId and the current note; the edited note comes back through
                // eventAddNote, which matches on the same questionId.
                AddNotActivity.start(doExamActivity, examQuestion.questionId, examQuestion.note);
            }
        });

        //提交纠错
        configHolder.viewSubmitError.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The host is checked again at click time, so a detached fragment (getActivity()
                // null) does nothing.
                if (getActivity() instanceof DoExamActivity) {
                    ((DoExamActivity) getActivity()).startSubmitError(examQuestion.questionId);
                }
            }
        });
        //提醒弹框
        configHolder.viewHelp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getActivity() instanceof DoExamActivity) {
                    ((DoExamActivity) getActivity()).showNotice(examQuestion.questionId);
                }
            }
        });

        //监听语音解析的点击
        configHolder.llVoiceoResolutionClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (configHolder != null) {
                    configHolder.tvVoiceoResolutionPlayState.setTextColor(Color.parseColor("#2CC17B"));
                    ViewUtils.setVisibilityValue(configHolder.progressBarVoice, View.VISIBLE);
                    ViewUtils.setVisibilityValue(configHolder.ivVoiceoResolutionPlayState, View.GONE);
                    configHolder.llVoiceoResolutionClick.setEnabled(false);
                }
                //暂停视频
                if (configHolder != null && configHolder.playerView != null) {
                    configHolder.playerView.pause();
                }
                if (doExamActivity != null && examQuestion != null) {
                    doExamActivity.playVoice(examQuestion.examId, examQuestion.voiceUrl);
                }
            }
        });
        //监听视频解析的点击
        configHolder.ivVideoResolutionPlayFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (configHolder != null) {
                    ViewUtils.setVisibilityValue(configHolder.ivVideoResolutionPlayFlag, View.GONE);
                    ViewUtils.setVisibilityValue(configHolder.ivVideoResolutionCover, View.GONE);
                    if (doExamActivity != null) {
                        doExamActivity.stopPlayer();
                    }
                    // Hides the cover and flag and stops the activity's player. Any player state
                    // other than 7 or 0 resumes playback; those two states reload the source with
                    // autoPlay on.
                    if (configHolder.playerView.getPlayerState() != 7
                            && configHolder.playerView.getPlayerState() != 0) {
                        configHolder.playerView.start();
                    } else {
                        loadVideo(true);
                    }
                }
            }
        });
    }

    /**
     * Uses the same fromWhere exclusions as updateStatistics. In the other modes an empty or null
     * note shows placeholder text; in the excluded modes the note title, divider and text are
     * hidden.
     */
    private void setupNote() {
        //笔记
        if (doExamActivity.fromWhere != 4
                && doExamActivity.fromWhere != 8
                && doExamActivity.fromWhere != 3
                && doExamActivity.fromWhere != 9
                && doExamActivity.fromWhere != 2) {
            if (TextUtils.isEmpty(examQuestion.note)) {
                TextViewUtils.setTextSafely(configHolder.tvNote, "没有笔记，快来添加笔记吧~~");
            } else {
                TextViewUtils.setTextSafely(configHolder.tvNote, examQuestion.note);
            }
        } else {
            ViewUtils.setVisibilityValue(configHolder.viewNoteDecorate, View.GONE);
            ViewUtils.setVisibilityValue(configHolder.rlNoteTitle, View.GONE);
            ViewUtils.setVisibilityValue(configHolder.tvNote, View.GONE);

        }
    }

    /**
     * Text resolution takes one of three paths: empty shows placeholder text, "<table" content
     * goes to the WebView as in setupTitle, and anything else goes to the HtmlTextView. The video
     * and voice sections appear only when their URL is non-empty.
     */
    private void setupResolution() {
        //文字解析
        if (TextUtils.isEmpty(examQuestion.resolution)) {
            // On this path only the placeholder is set; the WebView and text view keep their
            // current visibility.
            TextViewUtils.setTextSafely(configHolder.tvResolution, "暂无解析");
        } else if (examQuestion.resolution.contains("<table")) {//带表格标签的，单独展示
            configHolder.wvTableResolution.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 21) {//适配5.0及以上webview的混合模式
                configHolder.wvTableResolution.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            configHolder.wvTableResolution.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();//证书无效时不加载
                }


            });
            configHolder.tvResolution.setVisibility(View.GONE);
            String totalContent = "<div style='font-size:32px'>" + examQuestion.resolution
                    + "</div>";
            configHolder.wvTableResolution.loadDataWithBaseURL(null, totalContent, null,
                    "UTF-8", null);
        } else {
            configHolder.wvTableResolution.setVisibility(View.GONE);
            configHolder.tvResolution.setVisibility(View.VISIBLE);
            configHolder.tvResolution.setHtml(examQuestion.resolution, new HtmlHttpImageGetter(configHolder.tvResolution, false));
            configHolder.tvResolution.setOnImgClickListener(imageClickListener);
        }


        //视频解析和语音解析
        if (TextUtils.isEmpty(examQuestion.videoUrl)) {
            configHolder.llVideoResolution.setVisibility(View.GONE);
        } else {
            configHolder.llVideoResolution.setVisibility(View.VISIBLE);
            // Pressing the player's own play/pause button also stops the activity's player, so the
            // panel video and the activity's playback do not overlap.
            configHolder.playerView.setOnPlayStateBtnClickListener(new ExamAliyunVodPlayerView.PlayStateClickListener() {
                @Override
                public void onPlayStateClick(int playerState) {
                    if (doExamActivity != null && doExamActivity instanceof DoExamActivity) {
                        doExamActivity.stopPlayer();
                    }
                }
            });
            // Prepares the source without playing; playback starts only when the user taps the
            // play flag.
            loadVideo(false);
        }

        if (TextUtils.isEmpty(examQuestion.voiceUrl)) {
            configHolder.llVoiceoResolution.setVisibility(View.GONE);
        } else {
            configHolder.llVoiceoResolution.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets autoPlay before the source so the player knows whether to start once it is loaded. A
     * missing question or panel makes this do nothing.
     */
    private void loadVideo(boolean autoPlay) {
        if (examQuestion != null && configHolder != null) {
            configHolder.playerView.setAutoPlay(autoPlay);
            UrlSource source = new UrlSource();
            source.setUri(examQuestion.videoUrl);
            configHolder.playerView.setLocalSource(source);
        }

    }

    /**
     * Reads rightAnswer, which setupOptions builds, so the options must already exist.
     */
    private void setupRightAnswer() {
        TextViewUtils.setTextSafely(configHolder.tvRightAnswer, examQuestion.rightAnswer);
        setupDoAnswer();
    }

    /**
     * Sorts selectedIndexes in place, which also reorders the shared list, then maps each index to
     * a letter: [2, 0] becomes "AC". A null or empty list leaves tvDoAnswer unchanged.
     */
    private void setupDoAnswer() {
        //展示自己的答案
        if (examQuestion.selectedIndexes != null && examQuestion.selectedIndexes.size() > 0) {
            //先排序
            Collections.sort(examQuestion.selectedIndexes);
            StringBuffer answerSb = new StringBuffer();
            for (int m = 0; m < examQuestion.selectedIndexes.size(); m++) {
                answerSb.append((char) (examQuestion.selectedIndexes.get(m) + 65));
            }
            TextViewUtils.setTextSafely(configHolder.tvDoAnswer, answerSb.toString());
        }
    }

    /**
     * 监听输入笔记的消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventAddNote(EventBusAddNoteRefreshUIEntity event) {
        if (event != null && examQuestion != null) {
            // The event's examId is compared with the question's questionId, the same id tvAddNote
            // passes to AddNotActivity. setupNote is skipped when no panel exists yet.
            if (event.examId == examQuestion.questionId) {
                if (configHolder != null) {
                    setupNote();
                }
            }
        }
    }

    /**
     * 点击题目或解析内的图片
     */
    OnImgClickListener imageClickListener = new OnImgClickListener() {
        @Override
        public void a(ArrayList<String> urls, int position) {
            if (doExamActivity != null) {
                doExamActivity.suspended = true;
                ExamImageShowActivity.start(doExamActivity, position, urls);
            }
        }
    };

    @Override
    public void onStop() {
        // Pauses panel video when the fragment stops, so playback does not continue off screen.
        if (configHolder != null && configHolder.playerView != null) {
            configHolder.playerView.pause();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The title WebView is released every time; the player and resolution WebView only exist
        // once the panel was inflated. Unregistering here ends the event subscriptions started in
        // initViews.
        ViewUtils.releaseWebView(wvTableTitle);
        if (configHolder != null && configHolder.playerView != null) {
            configHolder.playerView.destroy();
            ViewUtils.releaseWebView(configHolder.wvTableResolution);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Holds the answer panel's views, bound by ButterKnife from layout_exam_config. rootView is
     * the inflated panel, which initConfigPanel adds or unhides and mode 0 hides.
     */
    static class ConfigViewHolder {
        @BindView(R.id.tvRightAnswerTitle)
        TextView tvRightAnswerTitle;
        @BindView(R.id.tvRightAnswer)
        TextView tvRightAnswer;
        @BindView(R.id.tvDoAnswerTitle)
        TextView tvDoAnswerTitle;
        @BindView(R.id.tvDoAnswer)
        TextView tvDoAnswer;
        @BindView(R.id.tvResolutionTitle)
        TextView tvResolutionTitle;
        @BindView(R.id.tvResolution)
        HtmlTextView tvResolution;
        @BindView(R.id.wvTableResolution)
        WebView wvTableResolution;
        @BindView(R.id.llTxtResolution)
        LinearLayout llTxtResolution;
        @BindView(R.id.tvVideoResolutionTitle)
        TextView tvVideoResolutionTitle;
        @BindView(R.id.ivVideoResolutionCover)
        ImageView ivVideoResolutionCover;
        @BindView(R.id.ivVideoResolutionPlayFlag)
        ImageView ivVideoResolutionPlayFlag;
        @BindView(R.id.llVideoResolution)
        LinearLayout llVideoResolution;
        @BindView(R.id.tvVoiceoResolutionTitle)
        TextView tvVoiceoResolutionTitle;
        @BindView(R.id.tvVoiceoResolutionPlayState)
        TextView tvVoiceoResolutionPlayState;
        @BindView(R.id.ivVoiceoResolutionPlayState)
        ImageView ivVoiceoResolutionPlayState;
        @BindView(R.id.progressBarVoice)
        ProgressBar progressBarVoice;
        @BindView(R.id.llVoiceoResolutionClick)
        LinearLayout llVoiceoResolutionClick;
        @BindView(R.id.llVoiceoResolution)
        LinearLayout llVoiceoResolution;
        @BindView(R.id.playerView)
        ExamAliyunVodPlayerView playerView;
        @BindView(R.id.viewNoteDecorate)
        View viewNoteDecorate;
        @BindView(R.id.rlNoteTitle)
        RelativeLayout rlNoteTitle;
        @BindView(R.id.tvNoteTitle)
        TextView tvNoteTitle;
        @BindView(R.id.tvAddNote)
        TextView tvAddNote;
        @BindView(R.id.tvNote)
        TextView tvNote;
        @BindView(R.id.tvExamPointTitle)
        TextView tvExamPointTitle;
        @BindView(R.id.flexExamPoint)
        FlexboxLayout flexExamPoint;
        @BindView(R.id.llExamPointContainer)
        LinearLayout llExamPointContainer;
        @BindView(R.id.viewStatisticsDecorate)
        View viewStatisticsDecorate;
        @BindView(R.id.llStatisticsContainer)
        LinearLayout llStatisticsContainer;
        @BindView(R.id.tvAnswerNum)
        TextView tvAnswerNum;
        @BindView(R.id.tvAnswerNumTitle)
        TextView tvAnswerNumTitle;
        @BindView(R.id.tvRightRate)
        TextView tvRightRate;
        @BindView(R.id.tvRightRateTitle)
        TextView tvRightRateTitle;
        @BindView(R.id.tvCollectNum)
        TextView tvCollectNum;
        @BindView(R.id.tvCollectNumTitle)
        TextView tvCollectNumTitle;
        @BindView(R.id.viewSubmitError)
        View viewSubmitError;
        @BindView(R.id.viewHelp)
        View viewHelp;
        @BindView(R.id.llExamConfig)
        LinearLayout llExamConfig;
        View rootView;

        /**
         * Binds the fields under the given view first, then keeps that view as rootView for the
         * visibility toggles.
         */
        ConfigViewHolder(View view) {
            ButterKnife.bind(this, view);
            rootView = view;
        }
    }


}
