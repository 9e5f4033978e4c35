/*
 * Shows a paged list of books for the course id stored in shared preferences, with pull-to-refresh
 * and load-more on a RecyclerView. initListeners() sets up the adapter and its listeners and
 * starts the first load. loadBookList() is the one path for the first load, refresh, retry and
 * next page, and its isRefresh flag picks between them. pageIndex is the page cursor that this
 * path shares with the refresh listener. Requests carry TAG, so onDestroy() can cancel them. Each
 * row shows either a regular price with a sales count or a campaign price with a countdown.
 */
package com.example.administrator.livezhengren.project.book;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestBookListEntity;
import com.example.administrator.livezhengren.model.response.ResponseBookListEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;

public class BookStoreActivity extends MyActivity {


    public static final String TAG = "BookStoreActivity";
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    /**
     * Created in initListeners(), so loadBookList() must not run before that.
     */
    BookStoreAdapter adapter;
    /**
     * Given to the empty view on no-content, service-error and net-error screens. Tapping retry
     * shows the loading state and repeats a refresh-style load.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadBookList(true);
        }
    };
    /**
     * Page number sent with the next request. Pull-to-refresh resets it to 1, and it moves forward
     * only after a page that is not the last.
     */
    int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_store;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BookStoreAdapter();
        // Scrolling to the end of rvContent asks for the next page as a non-refresh load, which
        // appends rows.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadBookList(false);
            }
        }, rvContent);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item may be null, so a missing item opens nothing.
                ResponseBookListEntity.DataBean.ListBean item = (ResponseBookListEntity.DataBean.ListBean) adapter.getItem(position);
                if (item != null) {
                    BookDetailActivity.start(BookStoreActivity.this, item.getId());
                }
            }
        });
        // The first load counts as a refresh, so its result replaces the adapter data, and an
        // empty result shows the empty view.
        loadBookList(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Starts again from page 1 before reloading.
                pageIndex = 1;
                loadBookList(true);
            }
        });
    }

    private void loadBookList(final boolean isRefresh) {
        // Load-more stays off while a refresh is in flight, so a page load cannot append to data
        // that is about to be replaced. It is turned back on only in onCancel().
        if (isRefresh) {
            adapter.setEnableLoadMore(false);
        }
        // The course filter is read from shared preferences on every load, so a changed selection
        // takes effect on the next refresh.
        int courseId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID");
        HttpRequester.postJson(new RequestBookListEntity(courseId, pageIndex), TAG, new ResultCallback() {


            @Override
            public void onSuccess(String response) {
                // The response can arrive after the screen is gone or its views are cleared. In
                // that case it is dropped without touching any view.
                if (ActivityUtils.isDestroyed(BookStoreActivity.this)) return;
                if (ViewUtils.isNull(rvContent)) return;
                ResponseBookListEntity responseBookListEntity = MingToolGsonHelper.toBean(response, ResponseBookListEntity.class);
                if (responseBookListEntity != null) {
                    if (responseBookListEntity.getStatusCode() == 200) {
                        // A null data block, a null list and an empty list all mean there are no
                        // rows. A refresh then shows the no-content view, and a page load reports
                        // failure to the adapter.
                        if (responseBookListEntity.getData() == null || responseBookListEntity.getData().getList() == null || responseBookListEntity.getData().getList().size() <= 0) {
                            //                            no list
                            if (isRefresh) {
                                //                                    no content
                                EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);

                            } else {
                                adapter.loadMoreFail();
                            }
                        } else {
                            // Refresh replaces the adapter data and a page load appends to it, and
                            // either way the empty view is hidden.
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            if (isRefresh) {
                                adapter.setNewData(responseBookListEntity.getData().getList());
                            } else {
                                adapter.addData(responseBookListEntity.getData().getList());
                            }
                            // A single-page result ends load-more, and passing true hides the end
                            // footer. Otherwise the page is last when pages equals pageIndex.
                            // Example with pages=3: the refresh gets page 1 and completes with
                            // pageIndex set to 2. Page 2 completes with pageIndex set to 3. Page 3
                            // matches and ends loading.
                            if (responseBookListEntity.getData().getPages() == 1) {
                                adapter.loadMoreEnd(true);
                            } else if (responseBookListEntity.getData().getPages() == pageIndex) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                                pageIndex++;
                            }
                        }
                    } else {
//                            statuscode is not 200
                        ToastUtils.show(R.string.response_300_error);
                        // A status other than 200 is handled like a parse failure. A refresh shows
                        // the service-error view with retry, and a page load marks load-more
                        // failed.
                        if (isRefresh) {
                            //                                    service error
                            EmptyViewUtils.showServiceError(emptyLayout, retryListener);

                        } else {
                            adapter.loadMoreFail();
                        }
                    }
                } else {
//                        response to bean is null    parse error
                    ToastUtils.show(R.string.response_parse_error);
                    if (isRefresh) {
                        //                                    service error
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);

                    } else {
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
//                    net error
                ToastUtils.show(e.getMessage());
                // On a network failure, the same split shows the net-error view on refresh or
                // marks load-more failed on a page load.
                if (isRefresh) {
                    EmptyViewUtils.showNetError(emptyLayout, retryListener);
                } else {
                    adapter.loadMoreFail();
                }
            }


            @Override
            public void onCancel() {
                // Closes the refresh indicator after 1000 ms and turns load-more back on. The null
                // checks allow this to run after the views or adapter are gone.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(1000);
                }
                if (adapter != null) {
                    adapter.setEnableLoadMore(true);
                }
            }


        });
    }

    /**
     * Clicks on these icons arrive through the binding's listeners. The back icon closes the
     * screen.
     */
    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests for this screen are cancelled before teardown, so later callbacks have
        // less to guard against.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * Opens this screen from any context, with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BookStoreActivity.class);
        context.startActivity(starter);
    }

    class BookStoreAdapter extends BaseQuickAdapter<ResponseBookListEntity.DataBean.ListBean, BookStoreAdapter.BookStoreViewHolder> {
        public BookStoreAdapter() {
            super(R.layout.item_book_store);
        }

        @Override
        protected void convert(BookStoreViewHolder helper, ResponseBookListEntity.DataBean.ListBean item) {
            bindItem(helper, item);
        }

        /**
         * Rows with no campaign name show the regular price and sales count. Rows with a campaign
         * name show the campaign name, the struck-through list price, the campaign price and a
         * countdown to the campaign end.
         */
        protected void bindItem(BookStoreViewHolder helper, ResponseBookListEntity.DataBean.ListBean item) {
            ImageLoaderUtil.loadImage(BookStoreActivity.this, item.getProductPic(), helper.ivCover, -1, R.drawable.icon_no_image);
            TextViewUtils.setTextSafely(helper.tvName, item.getProductName());
            if (TextUtils.isEmpty(item.getCampName())) {
                //                non active
                helper.tvActiveName.setVisibility(View.GONE);
                // When the discount price equals the product price, the struck-through list price
                // is hidden but keeps its space (INVISIBLE).
                if (item.getProductDiscountPrice() == item.getProductPrice()) {
//                    no discount
                    helper.tvLinePrice.setVisibility(View.INVISIBLE);
                } else {
                    helper.tvLinePrice.setVisibility(View.VISIBLE);
                    TextViewUtils.setTextSafely(helper.tvLinePrice, "￥" + item.getProductPrice());
                }
                TextViewUtils.setTextSafely(helper.tvRealPrice, item.getProductDiscountPrice());
                // clearCountdown() is called in both branches before tvCount gets new content,
                // because a recycled holder may still carry a countdown from an earlier campaign
                // row.
                helper.tvCount.clearCountdown();
//                有折扣两个 一个没有  第二个划掉 恒久有价格

                TextViewUtils.setTextSafely(helper.tvCount, "销售" + (item.getBasicNum() + item.getCount()) + "本");
            } else {
//                有活动  显示活动名称 原价  活动价    倒计时
                helper.tvActiveName.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(helper.tvActiveName, item.getCampName());
                helper.tvLinePrice.setVisibility(View.VISIBLE);
                helper.tvRealPrice.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(helper.tvLinePrice, "￥" + item.getProductPrice());
                TextViewUtils.setTextSafely(helper.tvRealPrice, item.getCampPrice());
                helper.tvCount.clearCountdown();
                try {
                    // The end time is parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time
                    // zone. Example: an end of 10:00:00 with the clock at 09:59:00 gives
                    // setCount(60000).
                    long end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getCampEndTime()).getTime();
                    long currentTimeMillis = System.currentTimeMillis();
                    // An end time already in the past shows the ended text instead of a countdown.
                    if (end - currentTimeMillis < 0) {
                        helper.tvCount.setText("已结束");
                    } else {
                        helper.tvCount.setCount(end - currentTimeMillis);
                    }
                } catch (Exception e) {
                    helper.tvCount.setText("已结束");

                }


            }


        }

        class BookStoreViewHolder extends BaseViewHolder {
            @BindView(R.id.ivCover)
            ImageView ivCover;
            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.tvLinePrice)
            TextView tvLinePrice;
            @BindView(R.id.tvRealPrice)
            TextView tvRealPrice;
            @BindView(R.id.tvActiveName)
            TextView tvActiveName;
            @BindView(R.id.tvCount)
            CountdownTextView tvCount;

            BookStoreViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                // The strike-through flag is ORed into the existing paint flags once per holder.
                // Every row bound to this holder later keeps a struck-through list price.
                tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }
}
