/*
 * Shows free videos in a two-column grid that loads more pages as the user scrolls and starts
 * again from page 1 on pull-to-refresh. initViews wires the adapter, the load-more and item-click
 * listeners, then calls loadData. loadData posts the selected major id and pageIndex, then either
 * replaces the list (refresh) or appends to it (load more). pageIndex is the state these calls
 * share: it advances only after a page that is not the last, so a failed load-more asks for the
 * same page again. Requests carry the fragment's tag and are cancelled in onDestroy.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.model.request.RequestFreeVideoEntity;
import com.example.administrator.livezhengren.model.response.ResponseFreeVideoEntity;
import com.example.administrator.livezhengren.project.video.activity.FreeVideoDetailActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.image.glide.transformation.RoundedCornersTransformation;
import com.ralvalor.mingui.util.mine.MingToolNetHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * description：免费视频列表
 */
public class FreeVideoFragment extends MyLazyFragment {
    /**
     * Next page number to request, 1-based; the pull-to-refresh listener resets it to 1 and
     * loadData adds one after each successful page that is not the last.
     */
    int pageIndex = 1;

    FreeVideoAdapter adapter;

    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Handed to every empty-view state; its retry shows the loading view and reloads with
     * isRefresh true, so the list contents are replaced rather than appended.
     */
    View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadData(true);
        }
    };

    public static FreeVideoFragment newInstance() {
        FreeVideoFragment fragment = new FreeVideoFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    protected void initViews() {
        rvContent.setLayoutManager(new GridLayoutManager(activity, 2));
        rvContent.setAdapter(adapter = new FreeVideoAdapter());
        // Fires when the user scrolls to the end of the list; requests the page held in pageIndex
        // and appends it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, rvContent);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 判断网络情况-提示
                if (!MingToolNetHelper.isNetworkConnected(activity)) {
                    ToastUtils.show("网络不可用，请检查网络连接。");
                } else {
                    // 跳转详情页面
                    ResponseFreeVideoEntity.DataBean.ListBean videoBean = (ResponseFreeVideoEntity.DataBean.ListBean) adapter.getItem(position);
                    // The clicked item goes straight to the detail screen; the network check above
                    // keeps it from opening while offline.
                    FreeVideoDetailActivity.start(activity, videoBean);
                }
            }
        });
        // The first load runs as a refresh, so data is replaced and load-more stays off while the
        // request is in flight.
        loadData(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadData(true);
            }
        });
    }

    /**
     * Reads the major id from SP_SELECTMAJOR_COURSEID on every call, so a changed major is used on
     * the next load. isRefresh decides each outcome: true replaces data or shows a full-screen
     * empty state, false appends data or marks the load-more footer failed.
     */
    private void loadData(final boolean isRefresh) {
        // 禁用加载更多
        if (isRefresh) {
            // Keeps a scroll-triggered page request from starting during a refresh; onCancel turns
            // it back on.
            adapter.setEnableLoadMore(false);
        }
        int majorId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID");
        //请求网络
        RequestFreeVideoEntity requestEntity = new RequestFreeVideoEntity(majorId, pageIndex);
        HttpRequester.postJson(requestEntity, tag, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // Drops the reply once the fragment is destroyed or its list view is unbound, so
                // no view is touched after teardown.
                if (ActivityUtils.isDestroyed(FreeVideoFragment.this)
                        || ViewUtils.isNull(rvContent)) {
                    return;
                }
                // 解析数据
                ResponseFreeVideoEntity resultBean = MingToolGsonHelper.toBean(response, ResponseFreeVideoEntity.class);
                if (resultBean != null) {
                    if (resultBean.getStatusCode() == 200) {
                        // A 200 status with a missing or empty list is handled like a non-200
                        // status: no-content view on refresh, failed footer on load more.
                        if (resultBean.getData() != null && resultBean.getData().getList() != null && resultBean.getData().getList().size() > 0) {
                            // 隐藏空布局
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            // 刷新显示最新的数据 or 加入到最后
                            if (isRefresh) {
                                adapter.setNewData(resultBean.getData().getList());
                            } else {
                                adapter.addData(resultBean.getData().getList());
                            }
                            // 计算下一页是否有数据
                            if (resultBean.getData().getPages() == 1) {
                                // pages == 1 means there is only one page, so the load-more footer
                                // is ended and hidden (argument true).
                                adapter.loadMoreEnd(true);
                            } else if (resultBean.getData().getPages() == pageIndex) {
                                // Last page reached: the footer shows its end state. Example with
                                // pages 3: pages 1 and 2 take the else branch and raise pageIndex
                                // to 2, then 3; page 3 then matches here.
                                adapter.loadMoreEnd();
                            } else {
                                // More pages remain: the footer is reset and the next load-more
                                // asks for the following page.
                                adapter.loadMoreComplete();
                                pageIndex += 1;
                            }
                        } else {
                            // An empty page on refresh shows the no-content view; on load more it
                            // fails the footer and leaves pageIndex as it is, so the next attempt
                            // asks for the same page.
                            if (isRefresh) {
                                EmptyViewUtils.showNoContentNoButton(emptyLayout, retryClickListener);
                            } else {
                                adapter.loadMoreFail();
                            }
                        }
                    } else {
                        if (isRefresh) {
                            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryClickListener);
                        } else {
                            adapter.loadMoreFail();
                        }
                    }
                } else {
                    // A null parse result means the body could not be read as
                    // ResponseFreeVideoEntity; the toast is shown in both modes.
                    ToastUtils.show(R.string.response_parse_error);
                    if (isRefresh) {
                        EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                    } else {
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On a network failure, a refresh shows the full-screen net error with retry,
                // while load more only fails the footer so the items already shown stay visible.
                if (isRefresh) {
                    EmptyViewUtils.showNetError(emptyLayout, retryClickListener);
                } else {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onCancel() {
                if (refreshLayout != null) {
                    // Ends the pull-to-refresh animation after a 1000 ms delay and turns load-more
                    // back on; the null checks cover views or the adapter not being set.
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
        // Cancels the requests posted with this fragment's tag before teardown.
        HttpRequester.cancel(tag);
        super.onDestroy();
    }

    // 适配器
    class FreeVideoAdapter extends BaseQuickAdapter<ResponseFreeVideoEntity.DataBean.ListBean, BaseViewHolder> {

        public FreeVideoAdapter() {
            super(R.layout.item_free_video);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseFreeVideoEntity.DataBean.ListBean item) {
            // 数据绑定
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, ResponseFreeVideoEntity.DataBean.ListBean item) {
            ImageView ivCover = (ImageView) helper.getView(R.id.ivCover);
            // The cover is rounded by 5 dp on its top corners only, with a gray placeholder and a
            // fallback drawable on error.
            ImageLoaderUtil.loadRounderImage(FreeVideoFragment.this, item.getSectionPic(), ivCover,
                    R.drawable.shape_gray_top_raduis_5, R.drawable.icon_audition_cover_error,
                    MingToolDisplayHelper.dp2px(FreeVideoFragment.this.getContext(), 5), RoundedCornersTransformation.CornerType.TOP);
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvName), item.getSectionName());

            // 隐藏时间
            helper.getView(R.id.tvDate).setVisibility(View.GONE);
            // View count text, e.g. 37 becomes "37人已看"; the date view above is always hidden.
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvNum), item.getViewNum() + "人已看");
        }
    }
}
