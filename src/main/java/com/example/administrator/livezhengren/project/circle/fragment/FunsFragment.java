/*
 * Shows a paged, pull-to-refresh list of the users who follow a given user id, and lets the
 * current user follow any of them back. initViews reads the target id from the arguments, installs
 * the adapter, requests page 1, and hooks both pull-to-refresh and load-more to loadData, which
 * share pageIndex. Each response either replaces the rows on refresh or appends them on load more.
 * On refresh, failures go to the empty view; on load more, they go to the adapter's load-more
 * footer. Follow taps post a request and update the tapped row and its button in place.
 */
package com.example.administrator.livezhengren.project.circle.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.model.eventbus.EventBusFollowDataChangeEntity;
import com.example.administrator.livezhengren.model.request.RequestCircleFollowOtherEntity;
import com.example.administrator.livezhengren.model.request.RequestCircleFunsListEntity;
import com.example.administrator.livezhengren.model.response.ResponseCircleFunsListEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.code.MingToolTimeUtil;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

public class FunsFragment extends MyLazyFragment {
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    FunsAdapter adapter;
    /**
     * Next page to request, starting at 1. Pull-to-refresh sets it back to 1, and it only advances
     * after a page that is not the last one loads.
     */
    int pageIndex = 1;
    /**
     * Id of the user whose followers are listed, read from the arguments in initViews.
     */
    int targetId;
    /**
     * Shared by every error and empty view: it shows the loading state and reissues a refresh
     * request with the current pageIndex.
     */
    View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadData(true);
        }
    };

    /**
     * Stores the id under TRANSMIT_ID, the key initViews reads. A fragment created any other way
     * has null arguments, and initViews fails on them.
     */
    public static FunsFragment newInstance(int targetId) {
        Bundle args = new Bundle();
        args.putInt("TRANSMIT_ID",targetId);
        FunsFragment fragment = new FunsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    protected void initViews() {
        targetId = getArguments().getInt("TRANSMIT_ID");
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FunsAdapter();
        // Load more requests pageIndex without resetting it, so it continues from the last page
        // that loaded.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, rvContent);
        rvContent.setAdapter(adapter);
        loadData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before loading, so a refresh always starts again at page 1 and its
                // response replaces the list.
                pageIndex = 1;
                loadData(true);
            }
        });
    }

    /**
     * Requests one page of followers of targetId for the stored user. It sends the result to the
     * whole list when isRefresh is true, or to the load-more footer otherwise. The request carries
     * the fragment's tag, so onDestroy can cancel it.
     */
    private void loadData(final boolean isRefresh) {
        if (isRefresh) {
            //刷新的时候禁止上拉加载更多
            adapter.setEnableLoadMore(false);
        }
        // The current user id is read from preferences on every call, not cached.
        int currentUserId = MingToolSPHelper.getInstance("SP_NAME_USER")
                .getInt("SP_USERID");
        HttpRequester.postJson(new RequestCircleFunsListEntity(targetId, currentUserId,
                pageIndex), tag, new ResultCallback() {
            @Override
            public void onSuccess(String jsonString) {
                // Responses that arrive after the fragment is destroyed, or once rvContent is
                // gone, are dropped without touching any view.
                if (!ActivityUtils.isDestroyed(FunsFragment.this) && !ViewUtils.isNull(rvContent)) {
                    ResponseCircleFunsListEntity entity = MingToolGsonHelper.toBean(jsonString,
                            ResponseCircleFunsListEntity.class);
                    if (entity != null) {
                        if (entity.getStatusCode() == 200) {
                            // Only a non-null, non-empty list counts as content. A null data or
                            // list takes the same path as an empty one.
                            if (entity.getData() != null && entity.getData().getList() != null
                                    && entity.getData().getList().size() > 0) {
                                //有内容
                                //绘制实际内容之前隐藏EmptyLayout
                                EmptyViewUtils.hideEmptyView(emptyLayout);
                                if (isRefresh) {
                                    adapter.setNewData(entity.getData().getList());
                                } else {
                                    adapter.addData(entity.getData().getList());
                                }
                                // Example with 3 pages: page 1 completes and pageIndex becomes 2.
                                // Page 2 completes and it becomes 3. Page 3 matches pages, so
                                // loading ends with pageIndex left at 3. With a single page,
                                // loadMoreEnd(true) also hides the footer.
                                if (entity.getData().getPages() == 1) {
                                    //只有一页数据
                                    adapter.loadMoreEnd(true);
                                } else if (entity.getData().getPages() == pageIndex) {
                                    //加载到底了
                                    adapter.loadMoreEnd();
                                } else {
                                    //加载成功，确保能再次触发
                                    adapter.loadMoreComplete();
                                    pageIndex = pageIndex + 1;
                                }
                            } else {
                                //无更多数据，或没有任何数据
                                if (isRefresh) {
                                    // An empty first page shows the no-content view. During load
                                    // more, an empty page is reported as a failed load.
                                    EmptyViewUtils.showNoContentNoButton(emptyLayout, retryClickListener);
                                } else {
                                    adapter.loadMoreFail();
                                }
                            }
                        } else {
                            // A status other than 200, like an unparseable body below, is handled
                            // as a server error.
                            ToastUtils.show(R.string.response_300_error);
                            if (isRefresh) {
                                EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                            } else {
                                adapter.loadMoreFail();
                            }
                        }
                    } else {
                        ToastUtils.show(R.string.response_parse_error);
                        if (isRefresh) {
                            EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                        } else {
                            adapter.loadMoreFail();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Network failures show the net-error view on refresh, and mark the load-more
                // footer as failed otherwise.
                ToastUtils.show(e.getMessage());
                if (isRefresh) {
                    EmptyViewUtils.showNetError(emptyLayout, retryClickListener);
                } else {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onCancel() {
                // When the requester calls onCancel, this closes the refresh header after a 1000
                // ms delay and re-enables load more, undoing the disable done at the start of a
                // refresh.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(1000);
                }
                if (adapter != null) {
                    adapter.setEnableLoadMore(true);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels every request still tagged with this fragment before teardown, so their
        // callbacks stop reaching it.
        HttpRequester.cancel(tag);
        super.onDestroy();
    }

    /**
     * Posts a follow request from currentUserId to followUserId. On success it marks both the
     * row's item and the tapped button as mutual follow.
     */
    private void followUser(int followUserId, int currentUserId, final TextView followButton
            , final ResponseCircleFunsListEntity.DataBean.ListBean item) {
        HttpRequester.postJson(new RequestCircleFollowOtherEntity(followUserId, currentUserId,
                1), tag, new ResultCallback() {
            @Override
            public void onStart() {
                // Disabled while the request is in flight, so repeated taps do not send duplicate
                // follows. The failure paths turn it back on.
                followButton.setEnabled(false);
            }

            @Override
            public void onSuccess(String jsonString) {
                if (!ActivityUtils.isDestroyed(FunsFragment.this) && !ViewUtils.isNull(followButton)) {
                    ResponseCodeAndMsgEntity entity = MingToolGsonHelper.toBean(jsonString,
                            ResponseCodeAndMsgEntity.class);
                    if (entity != null && entity.getStatusCode() == 200) {
                        ToastUtils.show("关注成功");
                        // Changing the item itself keeps the mutual state when the row is rebound
                        // later, because bindItem reads getInteractive() and treats 3 as mutual
                        // follow.
                        item.setInteractive(3);
                        TextViewUtils.setTextSafely(followButton, "互相关注");
                        if (followButton != null) {
                            followButton.setBackgroundResource(R.drawable.shape_gray_raduis_5_bg);
                        }
                        // Notifies EventBus subscribers that follow data changed, so they can
                        // reload.
                        EventBus.getDefault().post(new EventBusFollowDataChangeEntity());
                    } else {
                        ViewUtils.setEnabledState(followButton, true);
                        ToastUtils.show("关注失败");
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                followButton.setEnabled(true);
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * Binds each follower row. currentUserId is read from preferences once, when the adapter is
     * built.
     */
    class FunsAdapter extends BaseQuickAdapter<ResponseCircleFunsListEntity.DataBean.ListBean, BaseViewHolder> {
        int currentUserId;

        public FunsAdapter() {
            super(R.layout.item_circle_funs);
            currentUserId = MingToolSPHelper.getInstance("SP_NAME_USER")
                    .getInt("SP_USERID");
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseCircleFunsListEntity.DataBean.ListBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, final ResponseCircleFunsListEntity.DataBean.ListBean item) {
            ImageView icon = helper.getView(R.id.ivAvatar);
            ImageLoaderUtil.loadCircleImage(FunsFragment.this, item.getPicUrl(), icon);
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvName), item.getName());
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvTime),
                    MingToolTimeUtil.getFriendlyTimeSpanByNow(item.getCreateTime()));
            TextView tvDesc = (TextView) helper.getView(R.id.tvDesc);
            final TextView tvFollow = (TextView) helper.getView(R.id.tvFollow);
            // A row whose follower id equals the current user shows the self label and hides the
            // follow button.
            if (currentUserId == item.getFansId()) {
                TextViewUtils.setTextSafely(tvDesc, "自己");
                tvFollow.setVisibility(View.GONE);
            } else {
                TextViewUtils.setTextSafely(tvDesc, "关注了你");
                tvFollow.setVisibility(View.VISIBLE);
                // Interactive value 3 shows a disabled gray button. Any other value shows the
                // enabled main-color button.
                if (item.getInteractive() == 3) {
                    //互相关注
                    tvFollow.setEnabled(false);
                    tvFollow.setBackgroundResource(R.drawable.shape_gray_raduis_5_bg);
                    tvFollow.setText("互相关注");
                } else {
                    tvFollow.setEnabled(true);
                    tvFollow.setBackgroundResource(R.drawable.shape_maincolor_raduis_5_bg);
                    tvFollow.setText("关注TA");
                }
            }
            // The listener is set again on every bind, so a recycled row always acts on its
            // current item. The tapped view itself is passed as the button to update.
            tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    followUser(item.getFansId(), currentUserId, (TextView) v, item);
                }
            });
        }
    }

}
