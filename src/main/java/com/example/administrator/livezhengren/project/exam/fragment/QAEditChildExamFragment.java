/*
 * Shows one written-answer question with one text box per expected answer part and an image
 * attachment row. After answering or submission, it shows a lazily inflated panel with the right
 * answer, text, video and voice resolution, note, exam points and statistics.
 * DoExamActivity.fromWhere picks the flow: modes 1, 5, 6 and 7 submit each answer at once, while
 * modes 2, 3, 4, 8 and 9 post a next event and hide notes and statistics. Input is written
 * straight into the ExamQuestion. EventBus events, registered in initViews and unregistered in
 * onDestroy, switch modes, reveal the panel and drive voice and video playback.
 */
package com.example.administrator.livezhengren.project.exam.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.source.UrlSource;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.SdkVersionChecker;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyNormalFragment;
import com.example.administrator.livezhengren.model.eventbus.EventBusAddNoteRefreshUIEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamGroupNextEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamModelSwitchEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamStopPlayResolutionEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamSubmitEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamVoicePlayStateEntity;
import com.example.administrator.livezhengren.project.exam.ExamData;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;
import com.example.administrator.livezhengren.project.exam.activity.AddNotActivity;
import com.example.administrator.livezhengren.project.exam.activity.DoExamActivity;
import com.example.administrator.livezhengren.project.exam.activity.ExamImageShowActivity;
import com.example.administrator.livezhengren.project.exam.activity.PlayExamResolutionVideoActivity;
import com.example.administrator.livezhengren.project.exam.parser.GlideImageEngine;
import com.example.administrator.livezhengren.project.exam.view.player.ExamAliyunVodPlayerView;
import com.example.administrator.livezhengren.view.imageshowpicker.ImageItem;
import com.example.administrator.livezhengren.view.imageshowpicker.ImageLoaderImpl;
import com.example.administrator.livezhengren.view.imageshowpicker.ImagePickerItem;
import com.example.administrator.livezhengren.view.imageshowpicker.ImagePickerListener;
import com.example.administrator.livezhengren.view.imageshowpicker.ImageShowPickerView;
import com.example.administrator.livezhengren.view.imageshowpicker.ImageSizeFilter;
import com.google.android.flexbox.FlexboxLayout;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.AOP.click.SingleClick;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.OnImgClickListener;

/**
 * 问答题
 */

public class QAEditChildExamFragment extends MyNormalFragment {

    /**
     * Question shown by this fragment. Taken from the arguments in initViews and never null after
     * it; every handler below reads it.
     */
    ExamQuestion examData;
    /**
     * Header showing the question's position, total and type label; all three are filled once, in
     * initHeader.
     */
    @BindView(R.id.tvCurrentPosition) TextView tvCurrentPosition;
    @BindView(R.id.tvTotalNum) TextView tvTotalNum;
    @BindView(R.id.tvExamType) TextView tvExamType;

    /**
     * Parent to which the config panel is appended when initConfigView first inflates it.
     */
    @BindView(R.id.llExamContent) LinearLayout llExamContent;

    /**
     * Only one of tvTitle and wvTableTitle is visible; setTitleContent picks it by whether the
     * title contains a table.
     */
    @BindView(R.id.tvTitle) HtmlTextView tvTitle;
    @BindView(R.id.wvTableTitle) WebView wvTableTitle;
    /**
     * Receives one EditText per part of rightAnswer, each inserted at its index by initEditTexts.
     */
    @BindView(R.id.llEditContent) LinearLayout llEditContent;
    @BindView(R.id.imageShowPicker) ImageShowPickerView imageShowPicker;
    @BindView(R.id.tvSubmitAnswer) TextView tvSubmitAnswer;

    /**
     * Items handed to imageShowPicker at start. Later picks go through the picker's add methods in
     * onActivityResult, not through this list.
     */
    List<ImagePickerItem> imageItems;
    /**
     * The same boxes as in llEditContent, kept so setEditMode can toggle each box's cursor.
     */
    ArrayList<EditText> editTexts = new ArrayList<>();

    /**
     * Request code passed to the image chooser and matched again in onActivityResult.
     */
    public static final int REQUEST_IMAGE_PICK = 831;
    /**
     * Null until initConfigView first inflates the panel. Handlers that touch panel views either
     * check it or are reached only through initConfigView.
     */
    ConfigViewHolder configHolder;

    /**
     * Host activity, set only when the host is a DoExamActivity. initViews and the bind methods
     * read its fromWhere directly, so the fragment needs that host.
     */
    DoExamActivity doExamActivity;

    /**
     * Passes the question through the arguments Bundle under TRANSMIT_ENTITY, the key initViews
     * reads back. putSerializable requires ExamQuestion to be Serializable.
     */
    public static QAEditChildExamFragment newInstance(ExamQuestion entity) {
        Bundle args = new Bundle();
        args.putSerializable("TRANSMIT_ENTITY", entity);
        QAEditChildExamFragment fragment = new QAEditChildExamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_editexam;
    }

    @Override
    protected void initViews() {
        // The panel is built here only when the question should start read-only. Otherwise it
        // waits for a submit click or an event, and the edit controls stay active.
        if (getActivity() instanceof DoExamActivity) {
            doExamActivity = (DoExamActivity) getActivity();
        }
        examData = (ExamQuestion) getArguments().getSerializable("TRANSMIT_ENTITY");
        if (examData == null) {
            examData = new ExamQuestion();
        }
        // Paired with unregister in onDestroy; from here on the subscriber methods below receive
        // events.
        EventBus.getDefault().register(this);
        initHeader();
        // Modes 1, 5, 6 and 7 answer one question at a time. The answer panel opens at once when
        // getIndicatorMode() is 1, or when it is 0 and this question was already answered.
        if (doExamActivity.fromWhere == 1 || doExamActivity.fromWhere == 5 || doExamActivity.fromWhere == 6 || doExamActivity.fromWhere == 7) {
            if (doExamActivity.getIndicatorMode() == 1 ||
                    (doExamActivity.getIndicatorMode() == 0 && examData.answered)) {
                initConfigView();
                setEditMode(false);
            }
        } else if (doExamActivity.fromWhere == 2 || doExamActivity.fromWhere == 3 || doExamActivity.fromWhere == 9 || doExamActivity.fromWhere == 8 || doExamActivity.fromWhere == 4) {
            // In modes 2, 3, 4, 8 and 9 the panel appears only after the whole exam is submitted;
            // until then the question stays editable.
            if (doExamActivity.submitted) {//提交了
                initConfigView();
                setEditMode(false);
            }
        }
    }

    /**
     * 初始化view
     */
    private void initHeader() {
        // The total is prefixed with a slash, so an order of 3 and a totalCount of 20 show as 3
        // and /20.
        TextViewUtils.setTextSafely(tvCurrentPosition, examData.order);
        TextViewUtils.setTextSafely(tvTotalNum, "/" + examData.totalCount);
        setExamTypeLabel();
        setTitleContent();
        initEditTexts();
        initImagePicker();
    }

    private void initEditTexts() {
        // Creates one box per pipe-separated part of rightAnswer, so "a|b|c" gives three boxes
        // tagged 0, 1 and 2. userAnswers is created with that length only when absent, and
        // existing entries prefill the boxes whose index they cover. An empty rightAnswer creates
        // no boxes.
        if (!TextUtils.isEmpty(examData.rightAnswer)) {
            // The pipe is escaped because split takes a regex, and a bare | would match the empty
            // string and split between every character.
            String[] split = examData.rightAnswer.split("\\|");
            if (examData.userAnswers == null) {
                examData.userAnswers = new String[split.length];
            }
            for (int i = 0; i < split.length; i++) {
                EditText editText = (EditText) LayoutInflater.from(getContext()).inflate(R.layout.layout_doexam_edittext, llEditContent, false);
                // The tag holds the box index that onTextChanged uses as its position in
                // userAnswers.
                editText.setTag(i);
                if (i < examData.userAnswers.length) {
                    editText.setText(examData.userAnswers[i]);
                }
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The index is read back from the tag at each change instead of using the
                        // loop variable.
                        int position = (int) editText.getTag();
                        // Each change stores the whole current text of the box, so userAnswers
                        // holds the latest input without any save step.
                        examData.userAnswers[position] = s.toString();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                editTexts.add(editText);
                llEditContent.addView(editText, i);
            }
        }
    }

    private void initImagePicker() {
        // Picker items are rebuilt from imagePaths in the same order. onImageRemove relies on that
        // order, because it removes from imagePaths by position.
        imageItems = new ArrayList<>();
        if (examData.imagePaths.size() > 0) {
            for (int i = 0; i < examData.imagePaths.size(); i++) {
                imageItems.add(new ImagePickerItem(examData.imagePaths.get(i)));
            }
        }
        imageShowPicker.setImageLoaderInterface(new ImageLoaderImpl());
        imageShowPicker.setNewData(imageItems);
        imageShowPicker.setShowAnim(true);
        imageShowPicker.setPickerListener(new ImagePickerListener() {
            /**
             * 添加按钮点击
             */
            @Override
            public void onAddClick(int size) {
                onAddImageClick();
            }

            /**
             * 图片点击事件
             */
            @Override
            public void onImageClick(List<ImageItem> data, int size, int positon) {

            }

            /**
             * 删除后
             */
            @Override
            public void onImageRemove(int curImgSize, int removePosition) {
                // Removes by the picker's position. This matches imagePaths only while both lists
                // gain and lose entries in step, which onActivityResult and this callback keep
                // them doing.
                examData.imagePaths.remove(removePosition);
            }
        });
        imageShowPicker.refresh();
    }

    private void onAddImageClick() {
        // When the permission is missing, a request starts instead, and the picker opens later
        // from the grant callback.
        if (ensureCameraPermission())
            openImagePicker();
    }


    private void openImagePicker() {
        // Caps the selection so the total stays at three images: with one path already stored, up
        // to two more may be picked. The size filter receives 320, 320 and 5 * 1024 * 1024 =
        // 5242880. Results return to this fragment's onActivityResult under REQUEST_IMAGE_PICK.
        Matisse.from(this)
                .choose(MimeType.ofNormalImage(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.example.administrator.livezhengren.fileProvider"))
                .maxSelectable(3 - examData.imagePaths.size())
                .addFilter(new ImageSizeFilter(320, 320, 5 * 1024 * 1024))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .forResult(QAEditChildExamFragment.REQUEST_IMAGE_PICK);
    }

    /**
     * 设置类型标签
     */
    private void setExamTypeLabel() {
        // Types 5 through 14 each get a label; any other type leaves the label empty.
        String content = "";
        if (examData.type == 5) {//填空题
            content = "填空题";
        } else if (examData.type == 6) {//名词解释
            content = "名词解释";
        } else if (examData.type == 7) {//问答题
            content = "问答题";
        } else if (examData.type == 8) {//论述题
            content = "论述题";
        } else if (examData.type == 9) {//完形填空题
            content = "完形填空";
        } else if (examData.type == 10) {//阅读理解
            content = "阅读理解";
        } else if (examData.type == 11) {//汉译英
            content = "汉译英";
        } else if (examData.type == 12) {//英译汉
            content = "英译汉";
        } else if (examData.type == 13) {//纠错题
            content = "纠错题";
        } else if (examData.type == 14) {//阅读问答
            content = "阅读问答";
        }
        TextViewUtils.setTextSafely(tvExamType, content);
    }

    /**
     * 填充标题
     */
    private void setTitleContent() {
        // The test is a case-sensitive substring match, so a title with <TABLE in capitals takes
        // the HtmlTextView path.
        if (examData.title.contains("<table")) {
            wvTableTitle.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Applied only on API 21 and up, where this WebSettings method exists.
                wvTableTitle.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            wvTableTitle.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels that load instead of proceeding with it.
                    handler.cancel();
                }
            });
            tvTitle.setVisibility(View.GONE);
            // Wraps the markup in a div with a 32px font, then loads it with no base URL and UTF-8
            // encoding.
            String html = "<div style='font-size:32px'>" + examData.title + "</div>";
            wvTableTitle.loadDataWithBaseURL(null, html, null, "UTF-8", null);
        } else {
            wvTableTitle.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            // Images in the title are fetched by the image getter, and taps on them go to
            // htmlImageClickListener.
            tvTitle.setHtml(examData.title, new HtmlHttpImageGetter(tvTitle, false));
            tvTitle.setOnImgClickListener(htmlImageClickListener);
        }
    }

    /**
     * 提交作答
     */
    @OnClick(R.id.tvSubmitAnswer)
    public void onViewClicked() {
        // Without a DoExamActivity host the click does nothing, not even marking the question
        // answered.
        if (doExamActivity == null) {
            return;

        }
        // answered is set in every mode before branching, so eventExamDoModelSwitch ignores this
        // question from now on.
        examData.answered = true;
        if (doExamActivity.fromWhere == 1 || doExamActivity.fromWhere == 5 || doExamActivity.fromWhere == 6 || doExamActivity.fromWhere == 7) {
            setEditMode(false);
            initConfigView();
            // Joins the parts with a pipe, the separator rightAnswer uses, and turns null parts
            // into empty strings in userAnswers itself: ["x", null, "z"] is sent as "x||z". With
            // no array, or an empty one, nothing is submitted, though the panel still opens.
            if (examData.userAnswers != null && examData.userAnswers.length > 0) {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < examData.userAnswers.length; i++) {
                    if (examData.userAnswers[i] == null) {
                        examData.userAnswers[i] = "";
                    }
                    buffer.append(examData.userAnswers[i]);
                    if (i != examData.userAnswers.length - 1) {
                        buffer.append("|");
                    }
                }
                doExamActivity.submitTextAnswer(examData.examId, false, buffer.toString());
            }
        } else if (doExamActivity.fromWhere == 2 || doExamActivity.fromWhere == 3 || doExamActivity.fromWhere == 9 || doExamActivity.fromWhere == 8 || doExamActivity.fromWhere == 4) {//试卷是直接点击下一题
            // These modes post a next event carrying examId instead of submitting the text here.
            EventBus.getDefault().post(new EventBusExamGroupNextEntity(examData.examId));
        }
    }

    /**
     * 设置编辑模式
     */
    private void setEditMode(boolean editMode) {
        // false hides the submit button, stops picker editing and deletion, and turns off every
        // answer box cursor; true restores all of them.
        ViewUtils.setVisibilityValue(tvSubmitAnswer, editMode ? View.VISIBLE : View.GONE);
        if (imageShowPicker != null) {
            imageShowPicker.setEdit(editMode);
            imageShowPicker.setShowDel(editMode);
        }
        for (int i = 0; i < editTexts.size(); i++) {
            ViewUtils.setCursorEnabled(editTexts.get(i), editMode);
        }
    }

    /*---------------------- eventbus ---------------------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventSubmitExam(EventBusExamSubmitEntity entity) {
        // Any submit event, without an id check, reveals the panel and locks editing for this
        // question.
        if (examData == null) {
            return;
        }
        initConfigView();
        setEditMode(false);
    }

    /**
     * 答题模式切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventExamDoModelSwitch(EventBusExamModelSwitchEntity entity) {
        if (examData == null) {
            return;
        }
        // Once the question is answered, mode switches leave it as it is.
        if (examData.answered) {
            return;
        }
        // Mode 0 hides an existing panel and unlocks input; any other mode shows the panel and
        // locks input.
        if (entity.examModel == 0) {//答题模式
            if (configHolder != null) {
                configHolder.rootView.setVisibility(View.GONE);
            }
            setEditMode(true);
        } else {//自批模式
            initConfigView();
            setEditMode(false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventVoicePlayerState(EventBusExamVoicePlayStateEntity entity) {
        if (entity == null || configHolder == null || examData == null) {
            return;
        }
        // Every registered fragment receives this event, so events for other questions are dropped
        // here.
        if (entity.examId != examData.examId) {
            return;
        }
        // Both states end the loading spinner that the voice click showed.
        ViewUtils.setVisibilityValue(configHolder.progressBarVoice, View.GONE);
        ViewUtils.setVisibilityValue(configHolder.ivVoiceoResolutionPlayState, View.VISIBLE);
        // State 1 swaps in the play animation and starts it. State 2 re-enables the voice row the
        // click disabled, and restores the idle text color and icon.
        if (entity.playState == 1) {
            configHolder.ivVoiceoResolutionPlayState.setImageResource(R.drawable.shape_white_bg);
            AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_exam_voice_play);
            configHolder.ivVoiceoResolutionPlayState.setImageDrawable(drawable);
            drawable.start();
        } else if (entity.playState == 2) {
            configHolder.llVoiceoResolutionClick.setEnabled(true);
            configHolder.tvVoiceoResolutionPlayState.setTextColor(Color.parseColor("#353535"));
            configHolder.ivVoiceoResolutionPlayState.setImageResource(R.drawable.icon_exam_resolution_voice_normal_flag);
        }
    }

    /**
     * 播放全屏点击
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventPlayVideo(PlayExamResolutionVideoActivity.ResolutionVideoEntity entity) {
        if (entity == null || configHolder == null || examData == null) {
            return;
        }
        // Matches the event's videoId against this question's examId, then restarts the inline
        // player at the given position.
        if (examData.examId != entity.videoId) {
            return;
        }
        configHolder.playerView.reset();
        configHolder.playerView.playAt(entity.position);
    }

    /**
     * 停止播放视频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventStopVideo(EventBusExamStopPlayResolutionEntity entity) {
        if (entity == null || configHolder == null || examData == null) {
            return;
        }
        // There is no id check here: any stop event pauses this player and shows its cover and
        // play button again.
        configHolder.playerView.pause();
        configHolder.ivVideoResolutionCover.setVisibility(View.VISIBLE);
        configHolder.ivVideoResolutionPlayFlag.setVisibility(View.VISIBLE);
    }


    /**
     * 初始化配置表
     */
    private void initConfigView() {
        // The panel is inflated and attached only once and is just shown again afterwards. Every
        // call still rebinds all sections and replaces the click listeners, so data such as a new
        // note appears when the panel reopens.
        if (configHolder != null) {
            configHolder.rootView.setVisibility(View.VISIBLE);
        } else {
            // Inflated with llExamContent as parent for layout params but not attached, then added
            // as the last child of the content.
            View configParent = LayoutInflater.from(doExamActivity).inflate(R.layout.layout_exam_config, llExamContent, false);
            configHolder = new ConfigViewHolder(configParent);
            llExamContent.addView(configHolder.rootView);
        }

        bindAnswer();
        bindResolution();
        bindNote();
        bindExamPoints();
        bindStatistics();
        bindConfigListeners();
    }

    /**
     * 绑定点击事件
     */
    private void bindConfigListeners() {
        configHolder.tvAddNote.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Opens the note editor with this question's examId and current note.
                AddNotActivity.start(doExamActivity, examData.examId, examData.note);
            }
        });
        //提交错误
        configHolder.viewSubmitError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host is looked up again at click time instead of using doExamActivity.
                if (getActivity() instanceof DoExamActivity) {
                    ((DoExamActivity) getActivity()).startSubmitError(examData.examId);
                }
            }
        });
        //帮助
        configHolder.viewHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof DoExamActivity) {
                    ((DoExamActivity) getActivity()).showNotice(examData.examId);
                }
            }
        });
        //播放语音
        configHolder.llVoiceoResolutionClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the busy state and disables the row until eventVoicePlayerState reports
                // state 2.
                if (configHolder != null) {
                    configHolder.tvVoiceoResolutionPlayState.setTextColor(Color.parseColor("#2CC17B"));
                    ViewUtils.setVisibilityValue(configHolder.progressBarVoice, View.VISIBLE);
                    ViewUtils.setVisibilityValue(configHolder.ivVoiceoResolutionPlayState, View.GONE);
                    configHolder.llVoiceoResolutionClick.setEnabled(false);
                }
                // Pauses the inline video before asking the host to play voiceUrl, so video and
                // voice do not play at once.
                if (configHolder != null && configHolder.playerView != null) {
                    configHolder.playerView.pause();
                }
                if (doExamActivity != null && examData != null) {
                    doExamActivity.playVoice(examData.examId, examData.voiceUrl);
                }
            }
        });
        //播放视频
        configHolder.ivVideoResolutionPlayFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (configHolder != null) {
                    // Hides the play flag and cover and stops the host's player before this video
                    // starts.
                    ViewUtils.setVisibilityValue(configHolder.ivVideoResolutionPlayFlag, View.GONE);
                    ViewUtils.setVisibilityValue(configHolder.ivVideoResolutionCover, View.GONE);
                    if (doExamActivity != null) {
                        doExamActivity.stopPlayer();
                    }
                    // In player states 7 and 0 the source is loaded again with auto-play on; any
                    // other state only resets the player.
                    if (configHolder.playerView.getPlayerState() == 7 || configHolder.playerView.getPlayerState() == 0) {
                        loadVideo(true);
                    } else {
                        configHolder.playerView.reset();
                    }
                }
            }
        });
    }

    /**
     * 做题统计
     */
    private void bindStatistics() {
        // Modes 2, 3, 4, 8 and 9 hide the statistics block; other modes fill in the answer and
        // collect counts.
        if (doExamActivity.fromWhere == 4 || doExamActivity.fromWhere == 8 || doExamActivity.fromWhere == 3 || doExamActivity.fromWhere == 9 || doExamActivity.fromWhere == 2) {
            ViewUtils.setVisibilityValue(configHolder.viewStatisticsDecorate, View.GONE);
            ViewUtils.setVisibilityValue(configHolder.llStatisticsContainer, View.GONE);
        } else {
            // Answer count shown as rightNum + errorNum, e.g. 10 + 3 shows 13.
            TextViewUtils.setTextSafely(configHolder.tvAnswerNum, examData.rightNum + examData.errorNum);
            TextViewUtils.setTextSafely(configHolder.tvCollectNum, examData.collectNum);
        }
    }

    /**
     * 考点
     */
    private void bindExamPoints() {
        // Each call clears and rebuilds the tags, so repeated initConfigView calls do not stack
        // duplicates.
        if (examData.examPoints == null || examData.examPoints.size() == 0) {
            configHolder.llExamPointContainer.setVisibility(View.GONE);
        } else {
            configHolder.llExamPointContainer.setVisibility(View.VISIBLE);
            configHolder.flexExamPoint.removeAllViews();
            // One LayoutParams object is shared by all tags, so a change to it affects every tag.
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 30;
            layoutParams.bottomMargin = 20;
            layoutParams.rightMargin = 18;
            Random random = new Random();
            for (int i = 0; i < examData.examPoints.size(); i++) {
                String categoryName = examData.examPoints.get(i).getCategoryName();
                // An empty category name ends the loop through return. Tags after it are not
                // added, while the container stays visible.
                if (TextUtils.isEmpty(categoryName)) {
                    return;
                }
                TextView tagTv = new TextView(doExamActivity);
                tagTv.setText(categoryName);
                tagTv.setTag(categoryName);
                tagTv.setGravity(Gravity.CENTER);
                tagTv.setPadding(30, 11, 30, 11);
                tagTv.setTextSize(13);//sp
                tagTv.setClickable(true);
                tagTv.setLayoutParams(layoutParams);
                // One random index picks both the background and the text color, keeping them
                // paired. pointColors needs at least as many entries as pointBackgrounds.
                int indx = random.nextInt(ExamData.pointBackgrounds.length);
                tagTv.setBackgroundResource(ExamData.pointBackgrounds[indx]);
                tagTv.setTextColor(Color.parseColor(ExamData.pointColors[indx]));
                configHolder.flexExamPoint.addView(tagTv);
                tagTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        }
    }

    /**
     * 初始化笔记
     */
    private void bindNote() {
        // The same mode set as bindStatistics hides the note section. Otherwise an empty note
        // shows a prompt to add one; eventAddNote also calls this to refresh the note.
        if (doExamActivity.fromWhere == 4 || doExamActivity.fromWhere == 8 || doExamActivity.fromWhere == 3 || doExamActivity.fromWhere == 9 || doExamActivity.fromWhere == 2) {
            ViewUtils.setVisibilityValue(configHolder.viewNoteDecorate, View.GONE);
            ViewUtils.setVisibilityValue(configHolder.rlNoteTitle, View.GONE);
            ViewUtils.setVisibilityValue(configHolder.tvNote, View.GONE);
        } else {
            if (TextUtils.isEmpty(examData.note)) {
                TextViewUtils.setTextSafely(configHolder.tvNote, "没有笔记，快来添加笔记吧~~");
            } else {
                TextViewUtils.setTextSafely(configHolder.tvNote, examData.note);
            }
        }
    }

    /**
     * 绑定解析
     */
    private void bindResolution() {
        // An empty resolution shows a placeholder. Otherwise the same table test as the title
        // picks the WebView or the HtmlTextView.
        if (TextUtils.isEmpty(examData.resolution)) {
            TextViewUtils.setTextSafely(configHolder.tvResolution, "暂无解析");
        } else {
            if (examData.resolution.contains("<table")) {
                configHolder.wvTableResolution.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    configHolder.wvTableResolution.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                configHolder.wvTableResolution.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        handler.cancel();
                    }
                });
                configHolder.tvResolution.setVisibility(View.GONE);
                String html = "<div style='font-size:32px'>" + examData.resolution + "</div>";
                configHolder.wvTableResolution.loadDataWithBaseURL(null, html, null, "UTF-8", null);
            } else {
                configHolder.wvTableResolution.setVisibility(View.GONE);
                configHolder.tvResolution.setVisibility(View.VISIBLE);
                configHolder.tvResolution.setHtml(examData.resolution, new HtmlHttpImageGetter(configHolder.tvResolution, false));
                configHolder.tvResolution.setOnImgClickListener(htmlImageClickListener);
            }
        }
        // The video row is shown only when there is a videoUrl. Its source is loaded with
        // auto-play off, and the play flag click later reloads or resets it.
        if (TextUtils.isEmpty(examData.videoUrl)) {
            configHolder.llVideoResolution.setVisibility(View.GONE);
        } else {
            configHolder.llVideoResolution.setVisibility(View.VISIBLE);
            // Pressing the player's own play-state button stops the host's player, as the play
            // flag does.
            configHolder.playerView.setOnPlayStateBtnClickListener(new ExamAliyunVodPlayerView.PlayStateClickListener() {
                @Override
                public void onPlayStateClick(int playState) {
                    if (doExamActivity != null) {
                        if (doExamActivity instanceof DoExamActivity) {
                            doExamActivity.stopPlayer();
                        }
                    }
                }
            });
            loadVideo(false);
        }

        // Voice row visibility depends only on voiceUrl; playback starts from the voice click.
        if (TextUtils.isEmpty(examData.voiceUrl)) {
            configHolder.llVoiceoResolution.setVisibility(View.GONE);
        } else {
            configHolder.llVoiceoResolution.setVisibility(View.VISIBLE);
        }
    }

    private void loadVideo(boolean isAutoPlay) {
        // Does nothing before the panel exists; otherwise sets the auto-play flag, then a URL
        // source built from videoUrl.
        if (examData == null || configHolder == null) {
            return;
        }
        configHolder.playerView.setAutoPlay(isAutoPlay);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(examData.videoUrl);
        configHolder.playerView.setLocalSource(urlSource);
    }

    /**
     * 绑定停答案
     */
    private void bindAnswer() {
        // Only the right answer is shown; the rows for the user's own answer are hidden.
        TextViewUtils.setTextSafely(configHolder.tvRightAnswer, examData.rightAnswer);
        ViewUtils.setVisibilityValue(configHolder.tvDoAnswerTitle, View.GONE);
        ViewUtils.setVisibilityValue(configHolder.tvDoAnswer, View.GONE);
    }

    //html图片点击监听
    OnImgClickListener htmlImageClickListener = new OnImgClickListener() {
        @Override
        public void a(ArrayList<String> imageUrls, int index) {
            // Marks the host as suspended, then opens the image viewer at the tapped index. Both
            // the title and the resolution HtmlTextViews share this listener.
            if (doExamActivity != null) {
                doExamActivity.suspended = true;
                ExamImageShowActivity.start(doExamActivity, index, imageUrls);
            }
        }
    };

    /**
     * Holds the panel's views, bound by ButterKnife from the inflated layout; rootView shows or
     * hides the whole panel, and the right-rate row is always hidden after binding.
     */
    static class ConfigViewHolder {
        @BindView(R.id.tvRightAnswerTitle) TextView tvRightAnswerTitle;
        @BindView(R.id.tvRightAnswer) TextView tvRightAnswer;
        @BindView(R.id.tvDoAnswerTitle) TextView tvDoAnswerTitle;
        @BindView(R.id.tvDoAnswer) TextView tvDoAnswer;
        @BindView(R.id.tvResolutionTitle) TextView tvResolutionTitle;
        @BindView(R.id.tvResolution) HtmlTextView tvResolution;
        @BindView(R.id.wvTableResolution) WebView wvTableResolution;
        @BindView(R.id.llTxtResolution) LinearLayout llTxtResolution;
        @BindView(R.id.tvVideoResolutionTitle) TextView tvVideoResolutionTitle;
        @BindView(R.id.ivVideoResolutionCover) ImageView ivVideoResolutionCover;
        @BindView(R.id.ivVideoResolutionPlayFlag) ImageView ivVideoResolutionPlayFlag;
        @BindView(R.id.llVideoResolution) LinearLayout llVideoResolution;
        @BindView(R.id.tvVoiceoResolutionTitle) TextView tvVoiceoResolutionTitle;
        @BindView(R.id.tvVoiceoResolutionPlayState) TextView tvVoiceoResolutionPlayState;
        @BindView(R.id.ivVoiceoResolutionPlayState) ImageView ivVoiceoResolutionPlayState;
        @BindView(R.id.progressBarVoice) ProgressBar progressBarVoice;
        @BindView(R.id.llVoiceoResolutionClick) LinearLayout llVoiceoResolutionClick;
        @BindView(R.id.llVoiceoResolution) LinearLayout llVoiceoResolution;
        @BindView(R.id.playerView) ExamAliyunVodPlayerView playerView;
        @BindView(R.id.viewNoteDecorate) View viewNoteDecorate;
        @BindView(R.id.rlNoteTitle) RelativeLayout rlNoteTitle;
        @BindView(R.id.tvNoteTitle) TextView tvNoteTitle;
        @BindView(R.id.tvAddNote) TextView tvAddNote;
        @BindView(R.id.tvNote) TextView tvNote;
        @BindView(R.id.tvExamPointTitle) TextView tvExamPointTitle;
        @BindView(R.id.flexExamPoint) FlexboxLayout flexExamPoint;
        @BindView(R.id.llExamPointContainer) LinearLayout llExamPointContainer;
        @BindView(R.id.viewStatisticsDecorate) View viewStatisticsDecorate;
        @BindView(R.id.llStatisticsContainer) LinearLayout llStatisticsContainer;
        @BindView(R.id.tvAnswerNum) TextView tvAnswerNum;
        @BindView(R.id.tvAnswerNumTitle) TextView tvAnswerNumTitle;
        @BindView(R.id.llRightRate) LinearLayout llRightRate;
        @BindView(R.id.tvRightRate) TextView tvRightRate;
        @BindView(R.id.tvRightRateTitle) TextView tvRightRateTitle;
        @BindView(R.id.tvCollectNum) TextView tvCollectNum;
        @BindView(R.id.tvCollectNumTitle) TextView tvCollectNumTitle;
        @BindView(R.id.viewSubmitError) View viewSubmitError;
        @BindView(R.id.viewHelp) View viewHelp;
        @BindView(R.id.llExamConfig) LinearLayout llExamConfig;

        View rootView;

        ConfigViewHolder(View view) {
            // Binding must come first, because llRightRate is null until it runs.
            ButterKnife.bind(this, view);
            rootView = view;
            ViewUtils.setVisibilityValue(llRightRate,View.GONE);
        }
    }

    /*---------------- eventbus ---------------------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventAddNote(EventBusAddNoteRefreshUIEntity entity) {
        // Refreshes only the note of the matching question, and only once the panel exists.
        if (entity == null || examData == null) {
            return;
        }
        if (entity.examId != examData.examId) {
            return;
        }
        if (configHolder == null) {
            return;
        }
        bindNote();
    }

    @Override
    public void onStop() {
        // Pauses the inline video whenever the fragment stops.
        if (configHolder != null && configHolder.playerView != null) {
            configHolder.playerView.pause();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The title WebView is always released. The resolution WebView is released only when the
        // panel and its player exist.
        ViewUtils.releaseWebView(wvTableTitle);
        if (configHolder != null && configHolder.playerView != null) {
            configHolder.playerView.release();
            ViewUtils.releaseWebView(configHolder.wvTableResolution);
        }
        // Matches the register call in initViews, so the bus stops calling this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private boolean ensureCameraPermission() {
        // Returns true only if the camera permission is already held. Otherwise it starts a
        // request and returns false, leaving the picker to the grant callback.
        if (hasCameraPermission()) {
            return true;
        }
        requestCameraPermission();
        return false;
    }

    private void requestCameraPermission() {
        XXPermissions.with(doExamActivity).constantRequest().permission("android.permission.CAMERA").request(new OnPermission() {
            @Override
            public void hasPermission(List<String> permissions, boolean all) {
                // Opens the picker only when every requested permission was granted.
                if (all) {
                    openImagePicker();
                }
            }

            @Override
            public void noPermission(List<String> permissions, boolean never) {
                // A refusal shows a toast and then sends the user to the app's permission
                // settings.
                ToastUtils.show("您必须打开相机权限，才能使用该功能。");
                XXPermissions.gotoPermissionSettings(doExamActivity);
            }
        });
    }
    public boolean hasCameraPermission() {
        // Before Marshmallow, permissions are granted at install time, so there is nothing to
        // check at runtime.
        if (SdkVersionChecker.isPreMarshmallow()) {
            return true;
        }
        return XXPermissions.isHasPermission(doExamActivity, "android.permission.CAMERA");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result of the picker request that carries data.
        if (requestCode == REQUEST_IMAGE_PICK && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<String> imgPaths = Matisse.obtainPathResult(data);
                if (imgPaths.size() != 0) {
                    // A single duplicate pick gets a toast. In a multi-pick, duplicates are
                    // skipped without notice: with [A] stored and [A, B] chosen, only B is added
                    // to both the picker and imagePaths.
                    if (imgPaths.size() == 1) {
                        if (examData.imagePaths.contains(imgPaths.get(0))) {
                            ToastUtils.show("图片您已选中请勿重复选择。");
                        } else {
                            imageShowPicker.addImage(new ImagePickerItem(imgPaths.get(0)));
                            examData.imagePaths.add(imgPaths.get(0));
                        }
                    } else {
                        List<ImagePickerItem> addImgs = new ArrayList<>();
                        for (String path : imgPaths) {
                            if (!examData.imagePaths.contains(path)) {
                                addImgs.add(new ImagePickerItem(path));
                                examData.imagePaths.add(path);
                            }
                        }
                        imageShowPicker.addImages(addImgs);
                    }
                } else {
                    // An OK result with no paths shows a generic error toast.
                    ToastUtils.show("出现未知错误。");
                }
            }
        }
    }
}
