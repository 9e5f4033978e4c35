/*
 * Runs the question-bank screen. Content reloads on setup, whenever the fragment becomes visible,
 * on pull-to-refresh and on a login event. For a logged-in user, a reload first compares the
 * server token with the stored one, then loads the exam records and saves the ids of bought
 * courses. The record response fills a continue-practice panel from the first section and a row of
 * online-exam cards, each with a button that starts an exam. Starting an exam cancels pending
 * requests under the fragment's tag, stores the fetched questions in ExamData.questions and opens
 * DoExamActivity.
 */
package com.example.administrator.livezhengren.project;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.livezhengren.MainActivity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.eventbus.EventBusLoginEntity;
import com.example.administrator.livezhengren.model.request.RequestExamEntity;
import com.example.administrator.livezhengren.model.request.RequestExamMainRecordEntity;
import com.example.administrator.livezhengren.model.request.RequestUserBuyCourseTypeEntity;
import com.example.administrator.livezhengren.model.request.RequestUserTokenEntity;
import com.example.administrator.livezhengren.model.response.ResponseExamEntity;
import com.example.administrator.livezhengren.model.response.ResponseExamMainRecordEntity;
import com.example.administrator.livezhengren.model.response.ResponseUserBuyedCourseTypeEntity;
import com.example.administrator.livezhengren.model.response.ResponseUserTokenEntity;
import com.example.administrator.livezhengren.project.exam.ExamData;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;
import com.example.administrator.livezhengren.project.exam.parser.ExamListConverter;
import com.example.administrator.livezhengren.project.exam.activity.ChapterActivity;
import com.example.administrator.livezhengren.project.exam.activity.CollNoteErrorActivity;
import com.example.administrator.livezhengren.project.exam.activity.DoExamActivity;
import com.example.administrator.livezhengren.project.exam.activity.HighPointActivity;
import com.example.administrator.livezhengren.project.exam.activity.MyVipExamActivity;
import com.example.administrator.livezhengren.project.exam.activity.OnlineExamActivity;
import com.example.administrator.livezhengren.project.exam.activity.VipExamActivity;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.extra.activity.RankingListActivity;
import com.example.administrator.livezhengren.project.note.activity.NoteActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.person.activity.SettingActivity;
import com.example.administrator.livezhengren.project.video.activity.StudyRecordActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.AOP.click.SingleClick;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 题库 Fragment
 */
public class QuestionBankFragment extends MyLazyFragment {

    @BindView(R.id.tv_more_record)
    TextView tvMoreRecord;
    @BindView(R.id.rlExamRecordTitle)
    RelativeLayout rlExamRecordTitle;
    @BindView(R.id.ll_continue)
    LinearLayout llContinue;
    @BindView(R.id.ll_exam_record_container)
    LinearLayout llExamRecordContainer;
    /**
     * showOnlineHistory shows or hides this scroll view and adds one card per record to
     * llExamRecordContainer.
     */
    @BindView(R.id.hsExamRecordContainer)
    HorizontalScrollView hsExamRecordContainer;
    /**
     * This panel is shown when the online history is empty, and clicking it opens the same
     * online-exam screen as ll_exam.
     */
    @BindView(R.id.ll_empty_record)
    LinearLayout llEmptyRecord;
    /**
     * showSectionHistory stores the section id as this view's tag, and onViewClicked reads it back
     * when the user taps continue.
     */
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_progress_chapterName)
    TextView tvProgressChapterName;
    @BindView(R.id.tv_progress_sectionName)
    TextView tvProgressSectionName;
    /**
     * The ranking entry is visible only while UserLoginChecker reports a logged-in user.
     */
    @BindView(R.id.rl_ranking)
    RelativeLayout rlRanking;

    /**
     * 构建
     */
    public static QuestionBankFragment newInstance() {
        return new QuestionBankFragment();
    }

    @Override
    protected void initViews() {
        // Registers before the first load so that eventLogin can rerun refreshContent; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        refreshContent();

        // Pull-to-refresh reruns the same load path. When logged in, the onCancel callback in
        // loadExamRecords ends the spinner; when logged out, a delayed finishRefresh ends it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshContent();
            }
        });
    }

    @Override
    protected void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        // Reloads each time the base class reports the fragment as visible to the user, so records
        // stay current after returning from an exam.
        if (isVisibleToUser()) {
            refreshContent();
        }
    }

    private void refreshContent() {
        if (UserLoginChecker.isLoggedIn()) {
            ViewUtils.setVisibilityValue(rlRanking, View.VISIBLE);
            checkUserToken();
        } else {
            // With nobody logged in, every record section and the ranking entry are hidden, and
            // finishRefresh(1000) closes the spinner after a delay of 1000 ms.
            ViewUtils.setVisibilityValue(llContinue, View.GONE);
            ViewUtils.setVisibilityValue(rlExamRecordTitle, View.GONE);
            ViewUtils.setVisibilityValue(llEmptyRecord, View.GONE);
            ViewUtils.setVisibilityValue(hsExamRecordContainer, View.GONE);
            ViewUtils.setVisibilityValue(rlRanking, View.GONE);
            refreshLayout.finishRefresh(1000);
        }
    }

    /**
     * 检查token是否失效 自动退出登陆 否则进行其他
     */
    private void checkUserToken() {
        // No token request is sent without a positive stored user id; the records load as after
        // any other token outcome.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER")
                .getInt("SP_USERID", 0);
        if (userId <= 0) {
            loadExamRecords();
            saveBoughtCourseTypes();
            return;
        }
        // Sends the stored user id, and the callback decides whether the stored token still
        // matches the one on the server.
        RequestUserTokenEntity params = new RequestUserTokenEntity(userId);
        HttpRequester.postJson(params, tag, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Re-reads the id when the response arrives. If a logout cleared it in the
                // meantime, control goes down the onFailure path.
                int userId = MingToolSPHelper.getInstance("SP_NAME_USER")
                        .getInt("SP_USERID", 0);
                if (userId <= 0) {
                    // onFailure serves as the shared continuation: it loads the records and saves
                    // the course types.
                    onFailure(new Exception());
                } else {
                    ResponseUserTokenEntity tokenEntity = MingToolGsonHelper.toBean(result, ResponseUserTokenEntity.class);
                    // A non-empty server token that differs from SP_USERTOKEN means another login
                    // replaced this one. For example, a stored token "a" and a server token "b"
                    // lead to logout; "a" and "a" lead to loading records.
                    if (tokenEntity != null && !TextUtils.isEmpty(tokenEntity.getData())) {
                        String localToken = MingToolSPHelper.getInstance("SP_NAME_USER")
                                .getString("SP_USERTOKEN");
                        if (!tokenEntity.getData().equals(localToken)) {
                            SettingActivity.logout(getHostActivity());
                            // Posting the dialog to refreshLayout's queue shows it on the UI
                            // thread on a later pass, not inside the network callback.
                            refreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    new NotifyDialog2(getHostActivity())
                                            .setTitle("退出提醒")
                                            .setContent("您的账户在其他设备上面登录")
                                            .setConfirmText("重新登录")
                                            .setListener(new NotifyDialog2.NotifyListener() {
                                                @Override
                                                public void onConfirm(View view) {
                                                    LoginActivity.start(getHostActivity());
                                                }
                                            })
                                            .show();
                                }
                            });
                            // Runs refreshContent again after the logout, and this call checks the
                            // login state anew; this branch does not load records itself.
                            refreshContent();
                        } else {
                            // The tokens match, so the session is still valid and the records load
                            // through the shared path.
                            onFailure(new Exception());
                        }
                    } else {
                        onFailure(new Exception());
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                // This is reached after a network failure and after each of the three fall-through
                // cases in onSuccess. The two requests are independent of each other.
                loadExamRecords();
                saveBoughtCourseTypes();
            }
        });
    }

    private void loadExamRecords() {
        // Unlike the token check, this request goes out even with no stored user id, in which case
        // it carries -1.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER")
                .getInt("SP_USERID", -1);
        int courseId = MingToolSPHelper.getInstance("SP_NAME_APP")
                .getInt("SP_SELECTMAJOR_COURSEID");

        RequestExamMainRecordEntity params = new RequestExamMainRecordEntity(courseId, userId);
        HttpRequester.postJson(params, tag, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The fragment may have been destroyed or its views released before the response
                // arrives; in that case all UI work is skipped.
                if (!ActivityUtils.isActivityValid(QuestionBankFragment.this)
                        || ViewUtils.isNull(refreshLayout)) {
                    return;
                }
                ResponseExamMainRecordEntity responseEntity = MingToolGsonHelper.toBean(result,
                        ResponseExamMainRecordEntity.class);
                // Only a parsed response with status 200 and data updates the views; otherwise the
                // views already shown stay as they are.
                if (responseEntity != null
                        && responseEntity.getStatusCode() == 200
                        && responseEntity.getData() != null) {
                    showRecords(responseEntity.getData());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                // This callback closes the pull-to-refresh spinner, and the null check protects
                // against a missing refreshLayout.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * 展示记录
     */
    private void showRecords(ResponseExamMainRecordEntity.DataBean dataBean) {
        // The two histories fill separate views, so their order does not affect the result.
        showSectionHistory(dataBean.getSectionHistory());
        showOnlineHistory(dataBean.getOnlineHistory());
    }

    /**
     * 展示联网模拟考试记录
     */
    private void showOnlineHistory(List<ResponseExamMainRecordEntity.DataBean.OnlineHistoryBean> onlineHistory) {
        // The title appears whenever a response with data arrives, even an empty one, so the
        // empty-state panel shows under it.
        ViewUtils.setVisibilityValue(rlExamRecordTitle, View.VISIBLE);
        if (onlineHistory != null && onlineHistory.size() > 0) {
            ViewUtils.setVisibilityValue(llEmptyRecord, View.GONE);
            ViewUtils.setVisibilityValue(hsExamRecordContainer, View.VISIBLE);
            // Clearing first stops repeated refreshes from stacking duplicate cards.
            llExamRecordContainer.removeAllViews();
            for (int i = 0; i < onlineHistory.size(); i++) {
                final ResponseExamMainRecordEntity.DataBean.OnlineHistoryBean record = onlineHistory.get(i);
                // The card is inflated without attaching it, so the loop can choose which layout
                // params to use when adding it.
                View recordView = LayoutInflater.from(activity).inflate(R.layout.layout_exam_record,
                        llExamRecordContainer, false);
                // Only the last card gets 13 dp margins on both sides and a fixed width of 292 dp.
                // With three records, cards 0 and 1 use their inflated params and card 2 gets the
                // new ones.
                if (i == onlineHistory.size() - 1) { // 最后一项加左右边距并固定宽度
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = MingToolDisplayHelper.dp2px(getContext(), 13);
                    params.leftMargin = MingToolDisplayHelper.dp2px(getContext(), 13);
                    params.width = MingToolDisplayHelper.dp2px(getContext(), 292);
                    llExamRecordContainer.addView(recordView, params);
                } else {
                    llExamRecordContainer.addView(recordView);
                }
                // A new holder binds each card's views by id. It is not kept; the card views stay
                // alive inside the container.
                ExamRecordViewHolder recordViewHolder = new ExamRecordViewHolder(recordView);
                TextViewUtils.setTextSafely(recordViewHolder.tvTime, record.getTimeDesc());
                TextViewUtils.setTextSafely(recordViewHolder.tvChapterName, record.getChapterName());
                TextViewUtils.setTextSafely(recordViewHolder.tvSectionName, record.getSectionName());
                TextViewUtils.setTextSafely(recordViewHolder.tvHighestScore, record.getSectionExamScore());
                TextViewUtils.setTextSafely(recordViewHolder.tvDoNum, record.getSectionExamTimes());
                TextViewUtils.setTextSafely(recordViewHolder.tvMyRanking, record.getSectionRankNum());
                // record is final for each loop pass, so every PK button starts its own section,
                // with partake true.
                recordViewHolder.tvPK.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View recordView) {
                        startExam(record.getSectionId(), recordView, true);
                    }
                });
            }
        } else {
            // A null or empty list shows the empty-state panel in place of the card row.
            ViewUtils.setVisibilityValue(llEmptyRecord, View.VISIBLE);
            ViewUtils.setVisibilityValue(hsExamRecordContainer, View.GONE);
        }
    }

    /**
     * 展示固定训练记录
     */
    private void showSectionHistory(ResponseExamMainRecordEntity.DataBean.SectionHistoryBean historyEntity) {
        // Without at least one section, the continue panel is hidden and tvContinue keeps whatever
        // tag it had before.
        if (historyEntity == null
                || historyEntity.getSectionList() == null
                || historyEntity.getSectionList().size() <= 0) {
            ViewUtils.setVisibilityValue(llContinue, View.GONE);
            return;
        }
        ViewUtils.setVisibilityValue(llContinue, View.VISIBLE);
        // Only the first entry of the section list is shown.
        final ResponseExamMainRecordEntity.DataBean.SectionHistoryBean.SectionListBean recordEntity = historyEntity.getSectionList().get(0);
        // Shows progress as finished over total; for example, 3 finished out of 20 reads "3/20".
        TextViewUtils.setTextSafely(tvProgress, recordEntity.getSectionFinishedNum() + "/" + recordEntity.getSectionExamNum());
        TextViewUtils.setTextSafely(tvProgressChapterName, historyEntity.getChapterName());
        TextViewUtils.setTextSafely(tvProgressSectionName, recordEntity.getSectionName());
        tvContinue.setTag(recordEntity.getSectionId());
    }

    @OnClick({R.id.iv_share, R.id.iv_onlineService, R.id.ll_chapter, R.id.ll_exam_point,
            R.id.ll_buy_vip, R.id.ll_my_vip, R.id.ll_empty_record,
            R.id.tv_more_record, R.id.ll_exam, R.id.ll_collect, R.id.ll_note,
            R.id.ll_easy_error, R.id.ll_error, R.id.tv_continue, R.id.rl_ranking,
            R.id.llExamNote})
    public void onViewClicked(View view) {
        // Most entries redirect a logged-out user to LoginActivity and return early, so the target
        // screen is not opened.
        switch (view.getId()) {
            case R.id.rl_ranking: // 排行榜
                RankingListActivity.start(activity);
                break;
            case R.id.tv_continue: // 继续练习
                if (!UserLoginChecker.isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                // If showSectionHistory never set a tag, or the tag is not an Integer, the tap
                // does nothing.
                Object tag = view.getTag();
                if (tag != null && tag instanceof Integer) {
                    startExam(((Integer) tag), view, false);
                }
                break;
            case R.id.tv_more_record: // 查看更多
                if (!UserLoginChecker.isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                StudyRecordActivity.start(activity, 3);
                break;
            case R.id.iv_share:
                // Sharing happens only when the host is MainActivity; any other host ignores the
                // tap.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).shareId = 5461341;
                    ((MainActivity) activity).shareApp();
                }
                break;
            case R.id.iv_onlineService:
                HtmlActivity.openCustomerService(activity);
                break;
            // The empty-record panel falls through to the online-exam case.
            case R.id.ll_empty_record:
            case R.id.ll_exam: // 联网模拟考试
                if (!UserLoginChecker.isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                OnlineExamActivity.start(activity);
                break;
            case R.id.ll_exam_point:  // 高频考点
                if (!UserLoginChecker.isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                HighPointActivity.start(activity);
                break;
            case R.id.ll_buy_vip:  // 购买VIP
                VipExamActivity.start(activity);
                break;
            case R.id.ll_my_vip: // VIP试卷
                if (!UserLoginChecker.isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                MyVipExamActivity.start(activity);
                break;
            // The chapter and easy-error entries open the same activity and differ only in the int
            // they pass.
            case R.id.ll_chapter:  // 章节练习
                if (!UserLoginChecker.isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                ChapterActivity.start(activity, 0);
                break;
            case R.id.ll_easy_error:  //易错题
                if (!UserLoginChecker.isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                ChapterActivity.start(activity, 1);
                break;
            // The collect, note and error entries share CollNoteErrorActivity and differ only in
            // the int they pass.
            case R.id.ll_collect:  //收藏题
                if (!UserLoginChecker.isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                CollNoteErrorActivity.start(activity, 5);
                break;
            case R.id.ll_note:  // 笔记
                if (!UserLoginChecker.isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                CollNoteErrorActivity.start(activity, 6);
                break;
            case R.id.ll_error: // 错题
                if (!UserLoginChecker.isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                CollNoteErrorActivity.start(activity, 7);
                break;
            case R.id.llExamNote:  // 科目笔记
                NoteActivity.start(activity);
                break;
        }
    }

    /**
     * 保存购买过的专业
     */
    private void saveBoughtCourseTypes() {
        // Without a positive user id nothing is fetched, and any value saved earlier stays.
        final int userId = MingToolSPHelper.getInstance("SP_NAME_USER")
                .getInt("SP_USERID", 0);
        if (userId <= 0) {
            return;
        }
        HttpRequester.postJson(new RequestUserBuyCourseTypeEntity(userId), tag, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                ResponseUserBuyedCourseTypeEntity courseTypeEntity = MingToolGsonHelper.toBean(result,
                        ResponseUserBuyedCourseTypeEntity.class);
                // Only a 200 response with a non-empty list reaches the loop; otherwise the stored
                // value is left unchanged.
                if (courseTypeEntity != null
                        && courseTypeEntity.getData() != null
                        && courseTypeEntity.getStatusCode() == 200
                        && courseTypeEntity.getData() != null
                        && courseTypeEntity.getData().size() > 0) {
                    // Joins the course ids, each followed by "$", and skips null entries. For
                    // example, ids 12 and 34 give "12$34$".
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < courseTypeEntity.getData().size(); i++) {
                        ResponseUserBuyedCourseTypeEntity.DataBean dataBean = courseTypeEntity.getData().get(i);
                        if (dataBean != null) {
                            buffer.append(dataBean.getCourseId() + "$");
                        }
                    }
                    // The string replaces the previous SP_USER_OVERBUY_COURSETYPES value in the
                    // user preferences.
                    MingToolSPHelper.getInstance("SP_NAME_USER")
                            .put("SP_USER_OVERBUY_COURSETYPES", buffer.toString());
                }
            }

            // Failures are ignored, and the previously saved course types stay.
            @Override
            public void onFailure(Exception e) {

            }

        });
    }

    private void startExam(final int sectionId, final View view, final boolean partake) {
        // Cancels every request still pending under this fragment's tag, including record and
        // course loads, before sending the exam request.
        HttpRequester.cancel(tag);

        // With no stored id, the request carries -1.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER")
                .getInt("SP_USERID", -1);
        RequestExamEntity params = new RequestExamEntity(sectionId, userId);
        HttpRequester.postJson(params, tag, new ResultCallback() {
            @Override
            public void onStart() {
                // Disables the tapped view and shows loading until onCancel re-enables the view
                // and hides loading.
                ViewUtils.setEnabledState(view, false);
                showLoading();
            }

            @Override
            public void onSuccess(String result) {
                if (!ActivityUtils.isActivityValid(QuestionBankFragment.this)
                        || ViewUtils.isNull(refreshLayout)) {
                    return;
                }
                ResponseExamEntity examEntity = MingToolGsonHelper.toBean(result, ResponseExamEntity.class);
                // Each failed check shows its own toast: a body that cannot be parsed, a status
                // other than 200, no exam list, or a conversion that gives no questions.
                if (examEntity != null) {
                    if (examEntity.getStatusCode() == 200) {
                        if (examEntity.getData() != null
                                && examEntity.getData().getExamList() != null
                                && examEntity.getData().getExamList().size() > 0) {
                            ArrayList<ExamQuestion> examList = ExamListConverter.convertExamList(examEntity.getData().getExamList());
                            if (examList != null && examList.size() > 0) {
                                // The questions reach DoExamActivity through the static
                                // ExamData.questions, not the intent, so this value must be set
                                // before the activity starts.
                                ExamData.questions = examList;
                                DoExamActivity.ExamTransmitEntity transmitEntity = new DoExamActivity.ExamTransmitEntity(
                                        examEntity.getData().getSectionId(),
                                        examEntity.getData().getSectionName(),
                                        examEntity.getData().getSectionExamTime());
                                // A PK card opens the exam with mode 2, and continue practice
                                // opens it with mode 1.
                                if (partake) {
                                    DoExamActivity.startWithEntity(activity, 2, transmitEntity);
                                } else {
                                    DoExamActivity.startWithEntity(activity, 1, transmitEntity);
                                }
                            } else {
                                ToastUtils.show("解析试题失败");
                            }
                        } else {
                            ToastUtils.show(R.string.response_no_data);
                        }
                    } else {
                        ToastUtils.show(R.string.response_300_error);
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                // Restores the tapped view and removes the loading indicator that onStart added.
                ViewUtils.setEnabledState(view, true);
                hideLoading();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_questionbank;
    }

    /**
     * Runs on the main thread because refreshContent changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventLogin(EventBusLoginEntity entity) {
        refreshContent();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and cancels this fragment's pending requests before the base
        // class tears down.
        EventBus.getDefault().unregister(this);
        HttpRequester.cancel(tag);
        super.onDestroy();
    }

    /**
     * Holds the seven text views of one exam-record card, bound by id from the card view.
     */
    static class ExamRecordViewHolder {
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvChapterName)
        TextView tvChapterName;
        @BindView(R.id.tvSectionName)
        TextView tvSectionName;
        @BindView(R.id.tvHighestScore)
        TextView tvHighestScore;
        @BindView(R.id.tvDoNum)
        TextView tvDoNum;
        @BindView(R.id.tvMyRanking)
        TextView tvMyRanking;
        @BindView(R.id.tvPK)
        TextView tvPK;

        ExamRecordViewHolder(View itemView) {
            // Fills the fields from itemView; a missing id throws during binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
