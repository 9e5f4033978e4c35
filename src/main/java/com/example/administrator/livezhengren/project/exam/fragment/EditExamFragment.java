/*
 * Renders one exam question answered by typing into text boxes, plus attached images, inside a
 * DoExamActivity page. initViews reads the question, index and total from the arguments and builds
 * the header, blanks and image picker. Then, from the activity's fromWhere, submitted flag and
 * indicator mode and the question's answered flag, it may reveal the answer panel and lock
 * editing. The panel is a ConfigViewHolder inflated once by showConfigView and reused; EventBus
 * subscribers, registered in initViews and unregistered in onDestroy, show or hide it and drive
 * its video and voice widgets. Typed text goes straight into examItem.userAnswers, which
 * onViewClicked joins with '|' on submit.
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
import com.example.administrator.livezhengren.base.MyNormalFragment;
import com.example.administrator.livezhengren.model.eventbus.EventBusAddNoteRefreshUIEntity;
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
import com.example.administrator.livezhengren.util.SdkVersionChecker;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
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

public class EditExamFragment extends MyNormalFragment {
    /**
     * Request code given to Matisse.forResult and compared in onActivityResult to pick out the
     * image picker's result.
     */
    public static final int REQUEST_IMAGE_CODE = 831;
    /**
     * Host activity, assigned in initViews only when the host is a DoExamActivity. initViews,
     * onViewClicked, showConfigView, showStatistics and showNote read it without a null check, so
     * this fragment expects that host.
     */
    DoExamActivity doExamActivity;
    @BindView(R.id.tvExamType)
    TextView tvExamType;
    @BindView(R.id.tvTitle)
    HtmlTextView tvTitle;
    @BindView(R.id.tvCurrentPosition)
    TextView tvCurrentPosition;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.tvSubmitAnswer)
    TextView tvSubmitAnswer;
    @BindView(R.id.llExamContent)
    LinearLayout llExamContent;
    @BindView(R.id.llEditContent)
    LinearLayout llEditContent;
    @BindView(R.id.wvTableTitle)
    WebView wvTableTitle;
    @BindView(R.id.imageShowPicker)
    ImageShowPickerView imageShowPicker;

    /**
     * Question being shown. It is not null after initViews. Its userAnswers, imagePaths, answered
     * and note fields are read and changed in place by this fragment.
     */
    ExamQuestion examItem;
    /**
     * Zero-based index of this question, displayed as position + 1.
     */
    int position;
    int number;
    /**
     * Answer panel. It stays null until showConfigView first runs, which is why the event handlers
     * check it before use.
     */
    ConfigViewHolder configHolder;
    /**
     * One EditText per blank, kept in blank order so setEditable can toggle them all.
     */
    ArrayList<EditText> editTexts = new ArrayList<>();
    List<ImagePickerItem> pickerItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_editexam;
    }

    /**
     * Packs the question, index and total into the arguments so they survive fragment recreation.
     * pos is stored with putSerializable as a boxed Integer, which getInt in initViews reads back
     * as the int. ExamQuestion must therefore be Serializable.
     */
    public static EditExamFragment newInstance(ExamQuestion entity, int pos, int number) {
        EditExamFragment fragment = new EditExamFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TRANSMIT_ENTITY", entity);
        bundle.putSerializable("TRANSMIT_POSITION", pos);
        bundle.putInt("TRANSMIT_NUMBER", number);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        if (getActivity() instanceof DoExamActivity) {
            this.doExamActivity = (DoExamActivity) getActivity();
        }
        examItem = (ExamQuestion) getArguments().getSerializable("TRANSMIT_ENTITY");
        // A missing question argument falls back to an empty ExamQuestion, so the header code
        // below never sees null.
        if (examItem == null) {
            examItem = new ExamQuestion();
        }
        position = getArguments().getInt("TRANSMIT_POSITION");
        number = getArguments().getInt("TRANSMIT_NUMBER");
        // Registered before the panel logic runs so this page receives submit, mode and player
        // events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Header, blanks and picker are built first so the setEditable(false) calls below find the
        // EditTexts and picker to lock.
        initHeader();
        // For fromWhere 2, 3, 4, 8 and 9, the panel appears here only when the activity's
        // submitted flag is already set.
        if (doExamActivity.fromWhere == 2
                || doExamActivity.fromWhere == 3
                || doExamActivity.fromWhere == 9
                || doExamActivity.fromWhere == 8
                || doExamActivity.fromWhere == 4) {
            if (doExamActivity.submitted) {
                showConfigView();
                setEditable(false);
            }
        } else if (doExamActivity.fromWhere == 1
                || doExamActivity.fromWhere == 5
                || doExamActivity.fromWhere == 6
                || doExamActivity.fromWhere == 7) {
            // For fromWhere 1, 5, 6 and 7, indicator mode 1 always shows the panel, while mode 0
            // shows it only once this question was answered. Any other fromWhere leaves the page
            // editable.
            if (doExamActivity.getIndicatorMode() == 1) {
                showConfigView();
                setEditable(false);
            } else if (doExamActivity.getIndicatorMode() == 0 && examItem.answered) {
                showConfigView();
                setEditable(false);
            }
        }
    }

    /**
     * Example: position 0 with number 10 shows "1" and "/10". The blanks and picker are built
     * after the type and title.
     */
    private void initHeader() {
        TextViewUtils.setTextSafely(tvCurrentPosition, position + 1);
        TextViewUtils.setTextSafely(tvTotalNum, "/" + number);
        showExamType();
        showTitle();
        addEditTexts();
        setupImagePicker();
    }

    /**
     * Creates one EditText per blank in rightAnswer, where blanks are separated by '|'. The
     * backslashes are needed because split takes a regex. Example: "A|B|C" gives three boxes
     * tagged 0, 1 and 2 and, if userAnswers was null, a new String[3]. A null or empty rightAnswer
     * adds no boxes.
     */
    private void addEditTexts() {
        if (!TextUtils.isEmpty(examItem.rightAnswer)) {
            // 解析几个空
            String[] splits = examItem.rightAnswer.split("\\|");
            if (examItem.userAnswers == null) {
                examItem.userAnswers = new String[splits.length];
            }
            for (int i = 0; i < splits.length; i++) {
                final EditText editText = (EditText) LayoutInflater.from(getContext()).inflate(R.layout.layout_doexam_edittext, llEditContent, false);
                editText.setTag(i);
                // Restores earlier answers. The length check guards an existing userAnswers array
                // that is shorter than the number of blanks.
                if (i < examItem.userAnswers.length) {
                    editText.setText(examItem.userAnswers[i]);
                }
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The tag holds the blank's index, so each edit overwrites only that slot
                        // of userAnswers. The text is captured as it is typed, with no separate
                        // read at submit time.
                        int tag = (int) editText.getTag();
                        examItem.userAnswers[tag] = s.toString();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                editTexts.add(editText);
                // Inserted at index i, so the boxes appear in blank order ahead of any views
                // already in llEditContent.
                llEditContent.addView(editText, i);
            }
        }
    }

    /**
     * Seeds the picker from imagePaths and routes its add button through the permission check to
     * Matisse. onDelete removes the same index from imagePaths, so the picker's order and
     * imagePaths' order must stay aligned.
     */
    private void setupImagePicker() {
        pickerItems = new ArrayList<>();
        if (examItem.imagePaths.size() > 0) {
            for (int i = 0; i < examItem.imagePaths.size(); i++) {
                pickerItems.add(new ImagePickerItem(examItem.imagePaths.get(i)));
            }
        }
        imageShowPicker.setImageLoaderInterface(new ImageLoaderImpl());
        imageShowPicker.setNewData(pickerItems);
        imageShowPicker.setShowAnim(true);
        imageShowPicker.setPickerListener(new ImagePickerListener() {
            @Override
            public void onAddClick(int index) {
                tryPickImage();
            }

            @Override
            public void onPicClick(List<ImageItem> files, int size, int index) {

            }

            @Override
            public void onDelete(int position, int remainSize) {
                examItem.imagePaths.remove(position);
            }
        });
        imageShowPicker.show();
    }

    /**
     * If permission is missing, nothing opens here; the permission request's granted callback
     * opens Matisse instead.
     */
    private void tryPickImage() {
        if (ensureCameraPermission()) {
            openMatisse();
        }
    }

    /**
     * Results arrive in onActivityResult under REQUEST_IMAGE_CODE. Example: with one image already
     * attached, maxSelectable is 3 - 1 = 2. The capture strategy names the FileProvider authority
     * used to store camera shots.
     */
    private void openMatisse() {
        Matisse.from(this)
                .choose(MimeType.ofNormalImage(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.example.administrator.livezhengren.fileProvider"))
                .maxSelectable(3 - examItem.imagePaths.size())
                .addFilter(new ImageSizeFilter(320, 320, 5242880))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_IMAGE_CODE);
    }

    /**
     * Any type outside 5 to 14 leaves the label empty.
     */
    private void showExamType() {
        // 5=>填空题 6=>名词解释 7=>问答题 8=>论述题 9=>完形填空 10=>阅读理解 11=>汉译英 12=>英译汉 13=>纠错题 14=>阅读问答
        String type = "";
        if (examItem.type == 5) {
            type = "填空题";
        } else if (examItem.type == 6) {
            type = "名词解释";
        } else if (examItem.type == 7) {
            type = "问答题";
        } else if (examItem.type == 8) {
            type = "论述题";
        } else if (examItem.type == 9) {
            type = "完形填空";
        } else if (examItem.type == 10) {
            type = "阅读理解";
        } else if (examItem.type == 11) {
            type = "汉译英";
        } else if (examItem.type == 12) {
            type = "英译汉";
        } else if (examItem.type == 13) {
            type = "纠错题";
        } else if (examItem.type == 14) {
            type = "阅读问答";
        }
        TextViewUtils.setTextSafely(tvExamType, type);
    }

    /**
     * A title containing "<table" is rendered in the WebView, wrapped in a div with a 32px font.
     * Any other title goes to HtmlTextView, whose image taps go to imageClickListener. Exactly one
     * of the two views is left visible.
     */
    private void showTitle() {
        if (examItem.title.contains("<table")) {
            wvTableTitle.setVisibility(View.VISIBLE);
            // setMixedContentMode exists only from API 21. ALWAYS_ALLOW lets insecure resources
            // load within the page.
            if (Build.VERSION.SDK_INT >= 21) {
                WebSettings webSettings = wvTableTitle.getSettings();
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            wvTableTitle.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any SSL error cancels that load rather than proceeding with it.
                    handler.cancel();
                }
            });
            tvTitle.setVisibility(View.GONE);
            String body = "<div style='font-size:32px'>" + examItem.title + "</div>";
            wvTableTitle.loadDataWithBaseURL(null, body, null, "UTF-8", null);
        } else {
            wvTableTitle.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setHtml(examItem.title, new HtmlHttpImageGetter(tvTitle, false));
            tvTitle.setOnImgClickListener(imageClickListener);
        }
    }

    /**
     * Marks the question answered first, so a later mode switch no longer hides its panel. For
     * fromWhere other than 1, 5, 6 and 7 it only advances to the next question. For those four it
     * locks the page, shows the panel and submits the joined answer.
     */
    @OnClick(R.id.tvSubmitAnswer)
    public void onViewClicked() {
        examItem.answered = true;
        if (doExamActivity.fromWhere != 1
                && doExamActivity.fromWhere != 5
                && doExamActivity.fromWhere != 6
                && doExamActivity.fromWhere != 7) {
            doExamActivity.nextQuestion();
        } else {
            // editText 取内容
            setEditable(false);
            showConfigView();
            if (examItem.userAnswers != null && examItem.userAnswers.length > 0) {
                // Joins the blanks with '|' after turning null slots into empty strings. Example:
                // {"x", null, "z"} becomes "x||z", so splitting it again still yields three
                // blanks. Nothing is submitted when userAnswers is null or empty.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < examItem.userAnswers.length; i++) {
                    if (examItem.userAnswers[i] == null) {
                        examItem.userAnswers[i] = "";
                    }
                    buffer.append(examItem.userAnswers[i]);
                    if (i != examItem.userAnswers.length - 1) {
                        buffer.append("|");
                    }
                }
                doExamActivity.submitTextAnswer(examItem.examId, false, buffer.toString());
            }
        }
    }

    /**
     * 设置填空题是否能够编辑
     */
    private void setEditable(boolean toEditable) {
        // The locked state is the submit button hidden, picker add and delete disabled, and
        // setCursorEnabled(false) on each EditText. Passing true restores all three.
        ViewUtils.setVisibilityValue(this.tvSubmitAnswer, toEditable ? View.VISIBLE : View.GONE);
        // The picker is null-checked here. The EditText list needs no check because it is simply
        // empty when there are no blanks.
        if (imageShowPicker != null) {
            imageShowPicker.setEdit(toEditable);
            imageShowPicker.setShowDel(toEditable);
        }
        for (int i = 0; i < editTexts.size(); i++) {
            ViewUtils.setCursorEnabled(editTexts.get(i), toEditable);
        }
    }

    /**
     * A submit event makes every registered page show its panel and lock, whatever question it
     * holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventSubmitExam(EventBusExamSubmitEntity entity) {
        // 更新UI
        if (examItem != null) {
            showConfigView();
            setEditable(false);
        }
    }

    /**
     * Only pages whose question is not answered react. examModel 0 hides an existing panel and
     * unlocks the page; any other value shows the panel and locks it. Answered questions keep
     * their panel in either mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventExamDoModelSwitch(EventBusExamModelSwitchEntity entity) {
        // 更新UI
        if (examItem != null) {
            // 未提交
            if (!examItem.answered) {
                if (entity.examModel == 0) {
                    if (configHolder != null) {
                        configHolder.rootView.setVisibility(View.GONE);
                    }
                    setEditable(true);
                } else {
                    showConfigView();
                    setEditable(false);
                }
            }
        }
    }

    /**
     * Only the page whose examId matches reacts. The spinner shown on click is swapped back for
     * the state icon. State 1 starts the frame animation; state 2 re-enables the click area and
     * restores the idle text color and icon. Any other state only swaps the spinner for the icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventVoicePlayerState(EventBusExamVoicePlayStateEntity entity) {
        // 更新UI
        if (entity != null && configHolder != null && examItem != null) {
            if (entity.examId == examItem.examId) {
                ViewUtils.setVisibilityValue(configHolder.progressBarVoice, View.GONE);
                ViewUtils.setVisibilityValue(configHolder.ivVoiceoResolutionPlayState, View.VISIBLE);
                if (entity.playState == 1) {
                    configHolder.ivVoiceoResolutionPlayState.setImageResource(R.drawable.shape_white_bg);
                    AnimationDrawable anim = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_exam_voice_play);
                    configHolder.ivVoiceoResolutionPlayState.setImageDrawable(anim);
                    anim.start();
                } else if (entity.playState == 2) {
                    configHolder.llVoiceoResolutionClick.setEnabled(true);
                    configHolder.tvVoiceoResolutionPlayState.setTextColor(Color.parseColor("#353535"));
                    configHolder.ivVoiceoResolutionPlayState.setImageResource(R.drawable.icon_exam_resolution_voice_normal_flag);
                }
            }
        }
    }

    /**
     * Starts this page's inline player and seeks it to the position carried by the event, but only
     * when the event's examId matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventPlayVideo(PlayExamResolutionVideoActivity.ResolutionVideoEntity entity) {
        // 播放视频
        if (entity != null && configHolder != null && examItem != null) {
            if (examItem.examId == entity.examId) {
                configHolder.playerView.start();
                configHolder.playerView.seekTo(entity.position);
            }
        }
    }

    /**
     * Unlike the voice and video-play handlers, this does not compare examId. Every page that has
     * a panel pauses its player and shows its cover and play button again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventStopVideo(EventBusExamStopPlayResolutionEntity entity) {
        // 停止视频
        if (entity != null && configHolder != null && examItem != null) {
            configHolder.playerView.pause();
            configHolder.ivVideoResolutionCover.setVisibility(View.VISIBLE);
            configHolder.ivVideoResolutionPlayFlag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the panel on the first call and afterwards only makes it visible. Either way, every
     * section is refilled and the listeners are set again; setOnClickListener replaces rather than
     * stacks them, so repeated calls are harmless.
     */
    private void showConfigView() {
        if (configHolder != null) {
            configHolder.rootView.setVisibility(View.VISIBLE);
        } else {
            // Inflated without attaching to the parent, then added explicitly at the end of
            // llExamContent, below the question.
            View rootView = LayoutInflater.from(doExamActivity).inflate(R.layout.layout_exam_config, llExamContent, false);
            configHolder = new ConfigViewHolder(rootView);
            llExamContent.addView(configHolder.rootView);
        }
        showRightAnswer();
        showResolution();
        showNote();
        showExamPoints();
        showStatistics();
        bindConfigListeners();
    }

    /**
     * Wires the panel's note, error-report, help, voice and video controls to DoExamActivity and
     * this fragment's player.
     */
    private void bindConfigListeners() {
        configHolder.tvAddNote.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Opens the note editor with questionId and the current note. eventAddNote redraws
                // the note when a matching event later arrives.
                AddNotActivity.start(doExamActivity, examItem.questionId, examItem.note);
            }
        });
        configHolder.viewSubmitError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof DoExamActivity) {
                    ((DoExamActivity) getActivity()).startSubmitError(examItem.questionId);
                }
            }
        });
        configHolder.viewHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof DoExamActivity) {
                    ((DoExamActivity) getActivity()).showNotice(examItem.questionId);
                }
            }
        });
        // Switches the control to a loading look and disables the click area until
        // eventVoicePlayerState reports state 2. It pauses the inline video so it does not play
        // alongside the voice, then asks the activity to play voiceUrl.
        configHolder.llVoiceoResolutionClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (configHolder != null) {
                    configHolder.tvVoiceoResolutionPlayState.setTextColor(Color.parseColor("#2CC17B"));
                    ViewUtils.setVisibilityValue(configHolder.progressBarVoice, View.VISIBLE);
                    ViewUtils.setVisibilityValue(configHolder.ivVoiceoResolutionPlayState, View.GONE);
                    configHolder.llVoiceoResolutionClick.setEnabled(false);
                }
                if (configHolder != null && configHolder.playerView != null) {
                    configHolder.playerView.pause();
                }
                // 语音播放
                if (doExamActivity != null && examItem != null) {
                    doExamActivity.playVoice(examItem.examId, examItem.voiceUrl);
                }
            }
        });
        // Hides the cover and play button and stops the activity's player. It then either reloads
        // the source with autoplay or resumes the inline player, as the state check below decides.
        configHolder.ivVideoResolutionPlayFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (configHolder != null) {
                    ViewUtils.setVisibilityValue(configHolder.ivVideoResolutionPlayFlag, View.GONE);
                    ViewUtils.setVisibilityValue(configHolder.ivVideoResolutionCover, View.GONE);
                    if (doExamActivity != null) {
                        doExamActivity.stopPlayer();
                    }
                    // 播放器处于状态 7 或 0 时重新加载视频
                    if (configHolder.playerView.getPlayerState() == 7
                            || configHolder.playerView.getPlayerState() == 0) {
                        loadVideo(true);
                    } else {
                        configHolder.playerView.start();
                    }
                }
            }
        });
    }

    /**
     * Hidden for fromWhere 2, 3, 4, 8 and 9. Otherwise tvAnswerNum shows rightNum + errorNum and
     * tvCollectNum shows collectNum. The right-rate row stays hidden from the holder's constructor
     * either way.
     */
    private void showStatistics() {
        // 显示统计数据
        if (doExamActivity.fromWhere == 4
                || doExamActivity.fromWhere == 8
                || doExamActivity.fromWhere == 3
                || doExamActivity.fromWhere == 9
                || doExamActivity.fromWhere == 2) {
            ViewUtils.setVisibilityValue(configHolder.viewStatisticsDecorate, View.GONE);
            ViewUtils.setVisibilityValue(configHolder.llStatisticsContainer, View.GONE);
        } else {
            TextViewUtils.setTextSafely(configHolder.tvAnswerNum, examItem.rightNum + examItem.errorNum);
            TextViewUtils.setTextSafely(configHolder.tvCollectNum, examItem.collectNum);
        }
    }

    /**
     * Rebuilds the tags from scratch on each call via removeAllViews, so showing the panel again
     * does not duplicate them. All tags share one LayoutParams instance with fixed pixel margins.
     */
    private void showExamPoints() {
        // 没有知识点时隐藏知识点区域
        if (examItem.examPoints == null || examItem.examPoints.size() == 0) {
            configHolder.llExamPointContainer.setVisibility(View.GONE);
            return;
        } else {
            configHolder.llExamPointContainer.setVisibility(View.VISIBLE);
        }
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = 30;
        params.bottomMargin = 20;
        params.rightMargin = 18;
        configHolder.flexExamPoint.removeAllViews();
        int index = 0;
        Random random = new Random();
        while (index < examItem.examPoints.size()) {
            String point = examItem.examPoints.get(index).getCategoryName();
            // Stops at the first point with an empty name. That point and all later ones are not
            // added, while earlier tags remain.
            if (TextUtils.isEmpty(point)) {
                return;
            }
            TextView tvTag = new TextView(doExamActivity);
            tvTag.setText(point);
            tvTag.setTag(point);
            tvTag.setGravity(Gravity.CENTER);
            tvTag.setPadding(30, 11, 30, 11);
            tvTag.setTextSize(13);
            tvTag.setClickable(true);// 设置标签可点击，用于提供点击事件的回调
            tvTag.setLayoutParams(params);
            // 添加之前随机设置颜色
            int r = random.nextInt(ExamData.pointBackgrounds.length);
            tvTag.setBackgroundResource(ExamData.pointBackgrounds[r]);
            tvTag.setTextColor(Color.parseColor(ExamData.pointColors[r]));
            configHolder.flexExamPoint.addView(tvTag);
            tvTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            index++;
        }
    }

    /**
     * Hidden for the same fromWhere values as the statistics. Otherwise it shows examItem.note, or
     * a placeholder when the note is null or empty. eventAddNote calls it again to redraw.
     */
    private void showNote() {
        // 笔记文本
        if (doExamActivity.fromWhere == 4
                || doExamActivity.fromWhere == 8
                || doExamActivity.fromWhere == 3
                || doExamActivity.fromWhere == 9
                || doExamActivity.fromWhere == 2) {
            ViewUtils.setVisibilityValue(configHolder.viewNoteDecorate, View.GONE);
            ViewUtils.setVisibilityValue(configHolder.rlNoteTitle, View.GONE);
            ViewUtils.setVisibilityValue(configHolder.tvNote, View.GONE);
        } else {
            if (TextUtils.isEmpty(examItem.note)) {
                TextViewUtils.setTextSafely(configHolder.tvNote, "没有笔记，快来添加笔记吧~~");
            } else {
                TextViewUtils.setTextSafely(configHolder.tvNote, examItem.note);
            }
        }
    }

    /**
     * The text part follows the same WebView-versus-HtmlTextView split as the title, with a
     * placeholder when empty. The video and voice rows are shown only when their URLs are
     * non-empty. A visible video row loads its source without autoplay.
     */
    private void showResolution() {
        // 没有解析时显示默认文字
        if (TextUtils.isEmpty(examItem.resolution)) {
            // With no resolution, the visibility of the WebView and the text view is left as the
            // layout set it.
            TextViewUtils.setTextSafely(configHolder.tvResolution, "暂无解析");
        } else if (examItem.resolution.contains("<table")) {
            configHolder.wvTableResolution.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 21) {
                WebSettings webSettings = configHolder.wvTableResolution.getSettings();
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            configHolder.wvTableResolution.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }
            });
            configHolder.tvResolution.setVisibility(View.GONE);
            String body = "<div style='font-size:32px'>" + examItem.resolution + "</div>";
            configHolder.wvTableResolution.loadDataWithBaseURL(null, body, null, "UTF-8", null);
        } else {
            configHolder.wvTableResolution.setVisibility(View.GONE);
            configHolder.tvResolution.setVisibility(View.VISIBLE);
            configHolder.tvResolution.setHtml(examItem.resolution, new HtmlHttpImageGetter(configHolder.tvResolution, false));
            configHolder.tvResolution.setOnImgClickListener(imageClickListener);
        }
        if (TextUtils.isEmpty(examItem.videoUrl)) {
            configHolder.llVideoResolution.setVisibility(View.GONE);
        } else {
            configHolder.llVideoResolution.setVisibility(View.VISIBLE);
            configHolder.playerView.setOnPlayStateBtnClickListener(new ExamAliyunVodPlayerView.PlayStateClickListener() {
                @Override
                public void onPlayStateClick(int playerState) {
                    // Tapping the player's own play-state button calls doExamActivity.stopPlayer()
                    // before the player acts.
                    if (doExamActivity != null && doExamActivity instanceof DoExamActivity) {
                        doExamActivity.stopPlayer();
                    }
                }
            });
            loadVideo(false);
        }
        if (TextUtils.isEmpty(examItem.voiceUrl)) {
            configHolder.llVoiceoResolution.setVisibility(View.GONE);
        } else {
            configHolder.llVoiceoResolution.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets autoplay before the source so the flag applies to this load. It is false when the panel
     * is filled and true after a tap on the play button.
     */
    private void loadVideo(boolean autoPlay) {
        if (examItem != null && configHolder != null) {
            configHolder.playerView.setAutoPlay(autoPlay);
            UrlSource source = new UrlSource();
            source.setUri(examItem.videoUrl);
            configHolder.playerView.setLocalSource(source);
        }
    }

    /**
     * Only the reference answer is shown, exactly as stored with its '|' separators. The
     * user's-answer title and text are always hidden.
     */
    private void showRightAnswer() {
        TextViewUtils.setTextSafely(configHolder.tvRightAnswer, examItem.rightAnswer);
        ViewUtils.setVisibilityValue(configHolder.tvDoAnswerTitle, View.GONE);
        ViewUtils.setVisibilityValue(configHolder.tvDoAnswer, View.GONE);
    }

    /**
     * Shared by the title and resolution HtmlTextViews. With the tapped index and picture list, it
     * sets the activity's suspended flag and then opens ExamImageShowActivity at that index.
     * Without a host activity it does nothing.
     */
    OnImgClickListener imageClickListener = new OnImgClickListener() {
        @Override
        public void a(ArrayList<String> pictures, int position) {
            if (doExamActivity != null) {
                doExamActivity.suspended = true;
                ExamImageShowActivity.start(doExamActivity, position, pictures);
            }
        }
    };

    /**
     * Compares the event's examId with questionId, the id passed to AddNotActivity. It only
     * redraws from examItem.note and copies nothing from the event into it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventAddNote(EventBusAddNoteRefreshUIEntity entity) {
        // 监听到笔记的改变就更新它的值
        if (entity != null && examItem != null && entity.examId == examItem.questionId && configHolder != null) {
            showNote();
        }
    }

    /**
     * Pauses the inline video when the fragment stops, before the superclass handles onStop.
     */
    @Override
    public void onStop() {
        if (configHolder != null && configHolder.playerView != null) {
            configHolder.playerView.pause();
        }
        super.onStop();
    }

    /**
     * Always releases the title WebView. When a panel with a player exists, it also releases the
     * player and the resolution WebView. Unregistering from EventBus comes after the releases and
     * before super.onDestroy().
     */
    @Override
    public void onDestroy() {
        ViewUtils.releaseWebView(wvTableTitle);
        if (configHolder != null && configHolder.playerView != null) {
            configHolder.playerView.release();
            ViewUtils.releaseWebView(configHolder.wvTableResolution);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Views of the answer panel. ButterKnife.bind in the constructor fills them through
     * EditExamFragment$ConfigViewHolder_ViewBinding.
     */
    static class ConfigViewHolder {
        //题目的正确答案
        @BindView(R.id.tvRightAnswerTitle)
        TextView tvRightAnswerTitle;
        @BindView(R.id.tvRightAnswer)
        TextView tvRightAnswer;
        @BindView(R.id.tvDoAnswerTitle)
        TextView tvDoAnswerTitle;
        @BindView(R.id.tvDoAnswer)
        TextView tvDoAnswer;
        //题目的参考解析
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
        @BindView(R.id.playerView)
        ExamAliyunVodPlayerView playerView;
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

        //添加笔记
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
        //知识点
        @BindView(R.id.tvExamPointTitle)
        TextView tvExamPointTitle;
        @BindView(R.id.flexExamPoint)
        FlexboxLayout flexExamPoint;
        @BindView(R.id.llExamPointContainer)
        LinearLayout llExamPointContainer;
        //统计项
        @BindView(R.id.viewStatisticsDecorate)
        View viewStatisticsDecorate;
        @BindView(R.id.llStatisticsContainer)
        LinearLayout llStatisticsContainer;
        @BindView(R.id.tvAnswerNum)
        TextView tvAnswerNum;
        @BindView(R.id.tvAnswerNumTitle)
        TextView tvAnswerNumTitle;
        @BindView(R.id.llRightRate)
        LinearLayout llRightRate;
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
        /**
         * Inflated panel root. Toggling its visibility shows or hides the whole panel.
         */
        View rootView;

        ConfigViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
            // The right-rate row starts hidden, and nothing in this fragment makes it visible.
            ViewUtils.setVisibilityValue(llRightRate, View.GONE);
        }
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts a request
     * whose granted callback opens Matisse itself, so a caller that gets false must not open it.
     */
    private boolean ensureCameraPermission() {
        if (hasCameraPermission()) {
            return true;
        }
        requestCameraPermission();
        return false;
    }

    private void requestCameraPermission() {
        XXPermissions.with(doExamActivity)
                .constantRequest()
                .permission("android.permission.CAMERA")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> per, boolean isAll) {
                        // Opens Matisse only when every requested permission was granted.
                        if (isAll) {
                            openMatisse();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // On denial, it shows a toast and sends the user to the app's permission
                        // settings.
                        ToastUtils.show("您必须打开相机权限，才能使用该功能。");
                        XXPermissions.gotoPermissionSettings(doExamActivity);
                    }
                });
    }

    /**
     * Before Marshmallow, permissions are granted at install time, so this returns true without
     * checking.
     */
    public boolean hasCameraPermission() {
        if (SdkVersionChecker.isPreMarshmallow()) {
            return true;
        }
        return XXPermissions.isHasPermission(doExamActivity, new String[]{"android.permission.CAMERA"});
    }

    /**
     * Handles only the Matisse result. A single pick already in imagePaths shows a duplicate
     * toast, while a multi-pick skips duplicates silently. Each new path goes both to the picker
     * and to imagePaths, keeping their order aligned for onDelete.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<String> backUrls = Matisse.obtainPathResult(data);
                // An OK result with no paths is reported to the user as an unknown error, and
                // nothing is added.
                if (backUrls.size() == 0) {
                    ToastUtils.show("出现未知错误。");
                    return;
                }
                if (backUrls.size() == 1) {
                    if (examItem.imagePaths.contains(backUrls.get(0))) {
                        ToastUtils.show("图片您已选中请勿重复选择。");
                    } else {
                        imageShowPicker.addItem(new ImagePickerItem(backUrls.get(0)));
                        ((ArrayList) examItem.imagePaths).add(backUrls.get(0));
                    }
                } else {
                    List<ImagePickerItem> pickList = new ArrayList<>();
                    for (String path : backUrls) {
                        if (!examItem.imagePaths.contains(path)) {
                            pickList.add(new ImagePickerItem(path));
                            examItem.imagePaths.add(path);
                        }
                    }
                    imageShowPicker.addItems(pickList);
                }
            }
        }
    }
}
