/*
 * Shows the logged-in user's circle notifications in a list. initListeners styles the status bar
 * and calls requestNotifications. That method posts the user id and page, parses the reply, and
 * switches the empty layout between content, no content, service error and network error. Each
 * error state gets retryListener, which shows loading and requests again. setupList creates the
 * adapter and fills it only the first time, and NotifyAdapter binds avatar, name, relative time
 * and message for each row.
 */
package com.example.administrator.livezhengren.project.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestCircleNotifyEntity;
import com.example.administrator.livezhengren.model.response.ResponseCircleNotifyEntity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.code.MingToolTimeUtil;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.List;

/**
 * 页面：消息
 */
public class NotifyActivity extends MyActivity {

    public static final String TAG = "NotifyActivity";

    /**
     * Overlay that covers the list while loading, when the list is empty, or after an error;
     * hideEmptyView reveals the list.
     */
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;

    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    /**
     * Null until the first non-empty reply; setupList treats null as "not yet filled".
     */
    NotifyAdapter adapter;

    /**
     * Shared by every empty state, so one tap shows loading and repeats the request with the same
     * page.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            requestNotifications();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_notify;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        requestNotifications();
    }

    /**
     * Sent with each request; no code in this class changes it from 1.
     */
    int page = 1;

    // 请求当前用户的通知列表
    private void requestNotifications() {
        // The user is identified only by the id saved in shared preferences; start passes none.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        HttpRequester.postJson(new RequestCircleNotifyEntity(userId, page), TAG, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // A reply that arrives after the activity has finished, or after the list view is
                // gone, is dropped so that no view is touched.
                if (ActivityUtils.isActivityFinished(NotifyActivity.this) || ViewUtils.isNull(rvContent))
                    return;

                ResponseCircleNotifyEntity entity = MingToolGsonHelper.toBean(result, ResponseCircleNotifyEntity.class);
                if (entity != null) {
                    if (entity.getStatusCode() == 200) {
                        // Null data, a null list or an empty list all lead to the no-content
                        // state; only a non-empty list hides the overlay and fills rows.
                        if (entity.getData() != null && entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            setupList(entity.getData().getList());
                        } else {
                            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                        }
                    } else {
                        // A reply that parses but has a status code other than 200 gets the
                        // server-error toast and state.
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    }
                } else {
                    // A reply that Gson cannot turn into the entity gets the parse-error toast and
                    // the same service-error state.
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                }
            }

            @Override
            public void onFailure(Exception error) {
                ToastUtils.show(error.getMessage());
                // A transport failure shows the exception message and the network-error state,
                // both with the retry listener.
                EmptyViewUtils.showNetError(emptyLayout, retryListener);
            }
        });
    }

    /**
     * Works only on the first call, while adapter is null; a later successful reply leaves the
     * existing rows as they are.
     */
    private void setupList(List<ResponseCircleNotifyEntity.DataBean.ListBean> list) {
        if (adapter == null) {
            rvContent.setLayoutManager(new LinearLayoutManager(this));
            adapter = new NotifyAdapter();
            rvContent.setAdapter(adapter);
            adapter.setNewData(list);
        }
    }

    /**
     * Uses the item_circle_notify layout for every row; convert hands each item to bindItem.
     */
    class NotifyAdapter extends BaseQuickAdapter<ResponseCircleNotifyEntity.DataBean.ListBean, BaseViewHolder> {
        public NotifyAdapter() {
            super(R.layout.item_circle_notify);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseCircleNotifyEntity.DataBean.ListBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, ResponseCircleNotifyEntity.DataBean.ListBean item) {
            ImageView ivAvatar = (ImageView) helper.getView(R.id.ivAvatar);
            ImageLoaderUtil.loadImage(NotifyActivity.this, item.getFansHeadPicUrl(), ivAvatar);
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvName), item.getFansName());
            // createTime is shown as a span relative to now by MingToolTimeUtil, not as an
            // absolute time.
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvTime), MingToolTimeUtil.getFriendlyTimeSpanByNow(item.getCreateTime()));
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvContent), item.getMessage());
        }
    }


    /**
     * Needs no extras because requestNotifications reads the user id from preferences.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, NotifyActivity.class);
        context.startActivity(starter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
