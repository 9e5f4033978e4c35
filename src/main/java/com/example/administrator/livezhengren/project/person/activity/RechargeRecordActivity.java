/*
 * Shows the signed-in user's recharge records as a paged list with pull-to-refresh and load-more.
 * initListeners wires the RecyclerView, its adapter and the refresh layout, then starts the first
 * load. Every load goes through loadRecords, which posts a request for the current page and, in
 * its callback, either replaces or appends rows. The page field is shared state: a pull-to-refresh
 * resets it to 1, and each successful page that is not the last advances it. Errors show in the
 * empty layout on a refresh and in the load-more footer on an append, and requests carry TAG so
 * onDestroy can cancel them.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.model.request.RequestRechargeRecordEntity;
import com.example.administrator.livezhengren.model.response.ResponseRechargeRecordEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RechargeRecordActivity extends MyActivity {
    public static final String TAG = "RechargeRecordActivity";

    /**
     * Starts this screen from any Context; no extras are passed.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeRecordActivity.class));
    }

    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;


    RecordAdapter adapter;
    /**
     * Every error or empty state shown on a refresh uses this listener: it shows the loading view
     * and reloads as a refresh, asking for whatever page currently holds.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadRecords(true);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter();
        // The adapter triggers append loads when the list scrolls to its end; the listener is
        // bound to rvContent.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadRecords(false);
            }
        }, rvContent);
        rvContent.setAdapter(adapter);
        // The first load runs as a refresh, so its rows replace the adapter data and any error
        // shows in the empty layout.
        loadRecords(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the page before reloading so the refresh asks the server for the first
                // page.
                page = 1;
                loadRecords(true);
            }
        });

    }

    /**
     * Next page number to request, starting at 1; it only grows after a page that is not the last
     * one arrives.
     */
    int page = 1;

    /**
     * The refresh flag picks both how rows are applied (replace or append) and where a failure is
     * shown (empty layout or load-more footer).
     */
    private void loadRecords(final boolean refresh) {
        if (refresh) {
            // Load-more stays off while a refresh runs; onCancel turns it back on.
            adapter.setEnableLoadMore(false);
        }
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestRechargeRecordEntity requestEntity = new RequestRechargeRecordEntity(userId, page);
        HttpRequester.postJson(requestEntity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // Drops the result if the activity is gone or its list view is no longer bound.
                if (ActivityUtils.isDestroyed(RechargeRecordActivity.this) || ViewUtils.isNull(rvContent)) {
                    return;
                }
                ResponseRechargeRecordEntity entity = MingToolGsonHelper.toBean(response, ResponseRechargeRecordEntity.class);
                if (entity != null) {
                    if (entity.getStatusCode() == 200) {
                        // Only a non-null, non-empty list counts as data; an empty first page is
                        // treated as no content.
                        if (entity.getData() != null && entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);

                            if (refresh) {
                                adapter.setNewData(entity.getData().getList());
                            } else {
                                adapter.addData(entity.getData().getList());
                            }

                            // Example with 3 pages: the responses for page 1 and page 2 each call
                            // loadMoreComplete and advance page, and the response for page 3
                            // matches the count and ends loading. A single-page result ends
                            // loading with the footer hidden.
                            if (entity.getData().getPages() == 1) {
                                adapter.loadMoreEnd(true);
                            } else if (entity.getData().getPages() == page) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                                page++;
                            }

                        } else {
                            // With no rows, a refresh shows the no-content state, while an append
                            // marks the load-more footer as failed.
                            if (refresh) {
                                EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                            } else {
                                adapter.loadMoreFail();
                            }
                        }
                    } else {
                        // A non-200 status shows the server message, then takes the same
                        // refresh-or-append split as the other errors.
                        ToastUtils.show(entity.getMessage());
                        if (refresh) {
                            EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                        } else {
                            adapter.loadMoreFail();
                        }
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                    if (refresh) {
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    } else {
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On a network failure it toasts the exception message, then shows the network
                // error state or fails the footer.
                ToastUtils.show(e.getMessage());
                if (refresh) {
                    EmptyViewUtils.showNetError(emptyLayout, retryListener);
                } else {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onCancel() {
                // Finishes the pull-to-refresh animation with a 1000 ms delay and re-enables
                // load-more. Both views are null-checked before use.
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
    protected void onDestroy() {
        // Cancels pending requests tagged with TAG before teardown.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Binds each record row: the time, the order number behind a card-number label, and the fee
     * with a plus sign and a currency unit.
     */
    class RecordAdapter extends BaseQuickAdapter<ResponseRechargeRecordEntity.DataBean.ListBean, BaseViewHolder> {

        public RecordAdapter() {
            super(R.layout.item_recharge_record);
        }

        @Override
        protected void convert(BaseViewHolder h, ResponseRechargeRecordEntity.DataBean.ListBean item) {
            TextViewUtils.setTextSafely((TextView) h.getView(R.id.tvTime), item.getCreateTime());
            TextViewUtils.setTextSafely((TextView) h.getView(R.id.tvCardNO), "[卡号]  " + item.getOrderNo());
            TextViewUtils.setTextSafely((TextView) h.getView(R.id.tvFee), "+" + item.getRechargeFee() + "元");
        }
    }
}
