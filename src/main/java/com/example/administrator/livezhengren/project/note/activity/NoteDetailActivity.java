/*
 * Shows one note's details, fetched by the id passed in the launching intent, and lets the user
 * either redeem the note or open its content. It also lists related notes, each of which opens
 * another instance of this screen. A successful detail load fills the views and stores examNote,
 * which the read button and onShareComplete both check. Redeeming sends buy type 1 from the read
 * button or 2 after a share; on success it marks the note bought and opens its content. A login
 * event reloads the details, and onDestroy unregisters from EventBus and cancels every request
 * sent under TAG.
 */
package com.example.administrator.livezhengren.project.note.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.model.eventbus.EventBusLoginEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusNoteBuySucEntity;
import com.example.administrator.livezhengren.model.request.RequestExamNoteDetailEntity;
import com.example.administrator.livezhengren.model.request.RequestExchangeExamNoteEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.model.response.ResponseExamNoteDetailEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 笔记详情
 */
public class NoteDetailActivity extends MyShareActivity {

    /**
     * Used as the request tag for every HttpRequester call here, so onDestroy can cancel all
     * pending requests of this screen with one call.
     */
    public static final String TAG = "NoteDetailActivity";

    /**
     * Holds -1 when the intent carries no "TRANSMIT_ID" extra, and that value is sent to the
     * server unchanged.
     */
    int noteId;

    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pay_score)
    TextView tvPayScore;
    @BindView(R.id.tv_readNum)
    TextView tvReadNum;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tvCorrelationTitle)
    TextView tvCorrelationTitle;
    @BindView(R.id.viewDecoration)
    View viewDecoration;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_detail;
    }

    @Override
    protected void initListeners() {
        // Must stay paired with the unregister in onDestroy, and it is what lets eventLogin
        // receive login events.
        EventBus.getDefault().register(this);
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        // The key must match the one written by start().
        noteId = getIntent().getIntExtra("TRANSMIT_ID", -1);
        requestNoteDetail();
    }

    private void requestNoteDetail() {
        // The user id is read without a default here, unlike exchangeNote, which passes 0 as the
        // default and checks it.
        int user_id = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        HttpRequester.postJson(new RequestExamNoteDetailEntity(noteId, user_id),
                TAG,
                new ResultCallback() {

                    @Override
                    public void onSuccess(String json) {
                        // The response can arrive after the activity is finishing or its bindings
                        // are cleared; a null rvContent is used as the sign that the views are
                        // gone.
                        if (ActivityUtils.isFinishing(NoteDetailActivity.this) || ViewUtils.isNull(rvContent)) {
                            return;
                        }
                        ResponseExamNoteDetailEntity detailEntity = MingToolGsonHelper.toBean(json, ResponseExamNoteDetailEntity.class);
                        if (detailEntity != null) {
                            // A 200 status with null data or a null note shows the no-content
                            // view. Any other status, or JSON that fails to parse, shows a toast
                            // and the service-error view. Each of these views offers retry.
                            if (detailEntity.getStatusCode() == 200) {
                                if (detailEntity.getData() != null) {
                                    if (detailEntity.getData().getExamNote() == null) {
                                        EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                                    } else {
                                        EmptyViewUtils.hideEmptyView(emptyLayout);
                                        showNoteDetail(detailEntity.getData());
                                    }
                                } else {
                                    EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                                }
                            } else {
                                ToastUtils.show(R.string.response_300_error);
                                EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                            }
                        } else {
                            ToastUtils.show(R.string.response_300_error);
                            EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ToastUtils.show(e.getMessage());
                        // A network failure shows the net-error view, whose retry reruns the same
                        // request.
                        EmptyViewUtils.showNetError(emptyLayout, retryListener);
                    }
                });
    }

    /**
     * Created when the activity is constructed, so it already exists before the first response
     * needs it. It shows the loading state and then repeats the detail request.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            requestNoteDetail();
        }
    };

    /**
     * Stays null until a detail load succeeds, which is why the read button and onShareComplete
     * return early while it is null.
     */
    ResponseExamNoteDetailEntity.DataBean.ExamNoteBean examNote;

    private void showNoteDetail(ResponseExamNoteDetailEntity.DataBean data) {
        examNote = data.getExamNote();
        // The share fields are filled first so the share dialog describes this note.
        setShareTitle(examNote.getTitle());
        setShareDesc(examNote.getIntroductions());
        setShareUrl(examNote.getShareUrl());
        setShareIconRes(R.drawable.icon_share_note);
        TextViewUtils.setTextSafely(tvName, examNote.getTitle());
        TextViewUtils.setTextSafely(tvPayScore, examNote.getPrice());
        // The shown reader count is totalCount plus basicNum; for example, 120 + 30 gives
        // "已有150人阅读".
        TextViewUtils.setTextSafely(tvReadNum, "已有" + (examNote.getTotalCount() + examNote.getBasicNum()) + "人阅读");
        if (examNote.getIsBuy() == 0) {//是否兑换，0：未兑换，1：已兑换
            tvRead.setText("兑换阅读");
        } else {
            tvRead.setText("立即阅读");
        }
        TextViewUtils.setTextSafely(tvDesc, examNote.getIntroductions());
        // A new adapter is built on every successful load, such as after a retry or a login
        // reload. With a null or empty list, the title, divider and list are hidden instead.
        if (data.getExamNoteList() != null && data.getExamNoteList().size() > 0) {
            rvContent.setLayoutManager(new LinearLayoutManager(this));
            NoteDetailAdapter noteAdapter = new NoteDetailAdapter();
            rvContent.setAdapter(noteAdapter);
            noteAdapter.setNewData(data.getExamNoteList());
            noteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Items that are null or not note beans are ignored. A tap pushes a new detail
                    // screen on top of this one instead of reloading it.
                    Object item = adapter.getItem(position);
                    if (item == null || !(item instanceof ResponseExamNoteDetailEntity.DataBean.ExamNoteBean)) {
                        return;
                    }
                    ResponseExamNoteDetailEntity.DataBean.ExamNoteBean bean = (ResponseExamNoteDetailEntity.DataBean.ExamNoteBean) item;
                    start(NoteDetailActivity.this, bean.getId());
                }
            });
        } else {
            tvCorrelationTitle.setVisibility(View.GONE);
            viewDecoration.setVisibility(View.GONE);
            rvContent.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_share, R.id.iv_back, R.id.tv_share2read, R.id.tv_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Ignored until details have loaded. An unredeemed note (isBuy 0) starts an exchange
            // with type 1; a redeemed one opens its content.
            case R.id.tv_read:
                if (examNote == null) {
                    return;
                }
                if (examNote.getIsBuy() == 0) {
                    exchangeNote(1);
                } else {
                    NoteContentActivity.start(this, examNote);
                }
                break;
            // Both share buttons open the same dialog, and whatever follows a completed share is
            // handled in onShareComplete.
            case R.id.tv_share2read:
                showShareDialog();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onShareComplete() {
        if (examNote == null) {
            return;
        }
        if (examNote.getIsBuy() == 1) {//是否兑换，0：未兑换，1：已兑换
            NoteContentActivity.start(this, examNote);
        } else {
            exchangeNote(2);
        }
    }

    /**
     * A user id of 0 or less, including when none is stored, sends the user to login instead. The
     * resulting login event then reloads the details through eventLogin.
     */
    private void exchangeNote(int buy_type) {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0);
        if (userId <= 0) {
            LoginActivity.start(this);
        } else {
            HttpRequester.postJson(new RequestExchangeExamNoteEntity(userId, examNote.getId(), buy_type),
                    TAG,
                    new ResultCallback() {

                        @Override
                        public void onStart() {
                            // Disables the read button so the exchange cannot be sent again while
                            // this one is pending; it is re-enabled in onCancel.
                            ViewUtils.setEnabledState(tvRead, false);
                            showLoading();
                        }

                        @Override
                        public void onSuccess(String json) {
                            if (ActivityUtils.isFinishing(NoteDetailActivity.this) || ViewUtils.isNull(rvContent)) {
                                return;
                            }
                            ResponseCodeAndMsgEntity codeAndMsgEntity = MingToolGsonHelper.toBean(json, ResponseCodeAndMsgEntity.class);
                            if (codeAndMsgEntity != null) {
                                if (codeAndMsgEntity.getStatusCode() == 200) {
                                    // Posts the note id so other subscribers can learn of the
                                    // redemption. Setting isBuy to 1 locally makes later taps and
                                    // shares open the content directly.
                                    EventBus.getDefault().post(new EventBusNoteBuySucEntity(examNote.getId()));
                                    if (examNote != null) {
                                        examNote.setIsBuy(1);
                                    }
                                    TextViewUtils.setTextSafely(tvRead, "立即阅读");
                                    NoteContentActivity.start(NoteDetailActivity.this, examNote);
                                } else {
                                    // A non-200 status shows the server's own message, and the
                                    // note stays unredeemed.
                                    ToastUtils.show(codeAndMsgEntity.getMessage());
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
                            ViewUtils.setEnabledState(tvRead, true);
                            hideLoading();
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventLogin(EventBusLoginEntity event) {
        requestNoteDetail();
    }

    @Override
    protected void onDestroy() {
        // Unregisters and cancels pending requests before the superclass teardown, so no callback
        // is aimed at this screen after it is destroyed.
        EventBus.getDefault().unregister(this);
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * Binds related-note rows from item_note_detail.
     */
    class NoteDetailAdapter extends BaseQuickAdapter<ResponseExamNoteDetailEntity.DataBean.ExamNoteBean, BaseViewHolder> {

        public NoteDetailAdapter() {
            super(R.layout.item_note_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseExamNoteDetailEntity.DataBean.ExamNoteBean item) {
            bindItem(helper, item);
        }

        /**
         * The "newest" badge is always hidden. The quality badge shows when isEssence is nonzero,
         * and the redeemed badge when isBuy is nonzero. The tvTime view shows the category name,
         * and the reader count uses the same sum as the header.
         */
        protected void bindItem(BaseViewHolder helper, ResponseExamNoteDetailEntity.DataBean.ExamNoteBean item) {
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvName), item.getTitle());
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvDesc), item.getIntroductions());
            ((TextView) helper.getView(R.id.tvNewest)).setVisibility(View.GONE);//最新
            ((TextView) helper.getView(R.id.tvQuality)).setVisibility(item.getIsEssence() == 0 ? View.GONE : View.VISIBLE);//精品
            ((TextView) helper.getView(R.id.tvIsBuy)).setVisibility(item.getIsBuy() == 0 ? View.GONE : View.VISIBLE);//已兑换
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvTime), item.getCategoryName());
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvPayScore), item.getPrice());
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvReadNum), "已有" + (item.getTotalCount() + item.getBasicNum()) + "人阅读");
        }

    }

    /**
     * Puts the id under "TRANSMIT_ID", the key initListeners reads.
     */
    public static void start(Context context, int noteId) {
        Intent intent = new Intent(context, NoteDetailActivity.class);
        intent.putExtra("TRANSMIT_ID", noteId);
        context.startActivity(intent);
    }

}
