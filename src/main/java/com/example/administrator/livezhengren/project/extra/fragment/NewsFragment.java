/*
 * Shows a paged, pull-to-refresh list of news items for one news category passed in through the
 * fragment arguments. initViews builds the shared label span and the adapter with its load-more
 * and click handlers, then starts the first load. loadNews posts a page request and either
 * replaces or appends rows, then moves currentPage and the adapter's load-more state by the page
 * count in the reply. Errors on a first or refreshed load go to the empty view with a retry
 * listener, while errors on a later page only mark load-more as failed.
 */
package com.example.administrator.livezhengren.project.extra.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.model.request.RequestNewsListEntity;
import com.example.administrator.livezhengren.model.response.ResponseNewsCategoryEntity;
import com.example.administrator.livezhengren.model.response.ResponseNewsListEntity;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.image.glide.transformation.RoundedCornersTransformation;
import com.ralvalor.mingui.span.RoundBackgroundColorSpan;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class NewsFragment extends MyLazyFragment {
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    public static NewsFragment newInstance(ResponseNewsCategoryEntity.DataBean category) {

        Bundle args = new Bundle();
        // The key must match the one read back in initViews; a null category there leads to the
        // no-content view and no request.
        args.putParcelable("TRANSMIT_ENTITY", category);

        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * One span instance, built once in initViews, styles the category label in every row's title.
     */
    RoundBackgroundColorSpan categorySpan;
    NewsAdapter newsAdapter;
    ResponseNewsCategoryEntity.DataBean category;
    /**
     * Retry reloads with clear set, so a successful reply replaces the list instead of appending
     * to it.
     */
    View.OnClickListener emptyRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadNews(true);
        }
    };

    /**
     * Page number for the next request; it starts at 1, is reset to 1 on pull-to-refresh and only
     * grows after a successful page when more pages remain.
     */
    int currentPage = 1;

    @Override
    protected void initViews() {
        categorySpan = new RoundBackgroundColorSpan()
                .setBgColor(Color.parseColor("#FFF3E4"))
                .setTextColor(Color.parseColor("#AF7E4B"))
                .setDrawTextSize(MingToolDisplayHelper.sp2px(activity, 11))
                .setRadius(MingToolDisplayHelper.dp2px(activity, 2))
                .setInnerLFSpace(MingToolDisplayHelper.dp2px(activity, 4))
                .setOutterSpace(MingToolDisplayHelper.dp2px(activity, 6));

        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        newsAdapter = new NewsAdapter();
        // Reaching the end of rvContent requests the next page with clear false, which appends
        // rows.
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNews(false);
            }
        }, rvContent);
        rvContent.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = adapter.getItem(position);
                // The null and type check keeps the cast from failing when getItem has nothing for
                // the position.
                if (object != null && object instanceof ResponseNewsListEntity.DataBean.ListBean) {
                    ResponseNewsListEntity.DataBean.ListBean newsEntity = (ResponseNewsListEntity.DataBean.ListBean) object;
                    // Only a non-empty link starting with "http" is opened, which also admits
                    // "https" links; anything else shows a toast.
                    if (!TextUtils.isEmpty(newsEntity.getNewsOuturl())
                            && newsEntity.getNewsOuturl().startsWith("http")) {
                        HtmlActivity.ShareEntity shareEntity = new HtmlActivity.ShareEntity(newsEntity.getNewsTitle(),
                                newsEntity.getNewsOuturl(), newsEntity.getNewsTitle(),
                                newsEntity.getNewsDescription(), 0, newsEntity.getNewsPic());
                        HtmlActivity.openEntityFrom(activity, shareEntity, 1);
                    } else {
                        ToastUtils.show("新闻链接不正确");
                    }
                }
            }
        });

        // category stays null when the arguments hold no parcelable under that key, and loadNews
        // then returns at once.
        category = getArguments().getParcelable("TRANSMIT_ENTITY");
        if (category != null) {
            loadNews(true);
        } else {
            EmptyViewUtils.showNoContentNoButton(emptyLayout, emptyRetryListener);
        }

        // Pull-to-refresh restarts from page 1 and replaces the list; the spinner is closed in the
        // request's onFinish.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                loadNews(true);
            }
        });
    }

    /**
     * clear true means a first, retried or refreshed load whose rows replace the list; false means
     * a load-more page appended to it. Load-more is switched off during a clearing request so a
     * scroll to the end cannot start a second request alongside it, and onFinish switches it back
     * on.
     */
    private void loadNews(final boolean clear) {
        if (category == null) {
            return;
        }
        if (clear) {
            newsAdapter.setEnableLoadMore(false);
        }
        HttpRequester.postJson(
                new RequestNewsListEntity(currentPage, category.getCategoryId()),
                tag,
                new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // The parse result is null when the reply cannot be read as this type;
                        // that case is handled like a non-200 status.
                        ResponseNewsListEntity newsListEntity = MingToolGsonHelper.toBean(result, ResponseNewsListEntity.class);
                        if (newsListEntity != null) {
                            if (newsListEntity.getStatusCode() == 200) {
                                // An empty or missing list shows the no-content view on a clearing
                                // load, but on a load-more it is reported to the adapter as a
                                // failed page.
                                if (newsListEntity.getData() != null &&
                                        newsListEntity.getData().getList() != null &&
                                        newsListEntity.getData().getList().size() > 0) {
                                    newsListEntity.getData().getList();
                                    EmptyViewUtils.hideEmptyView(emptyLayout);
                                    if (clear) {
                                        newsAdapter.setNewData(newsListEntity.getData().getList());
                                    } else {
                                        newsAdapter.addData(newsListEntity.getData().getList());
                                    }
                                    // Advance the page only while more pages remain
                                    if (newsListEntity.getData().getPages() == 1) {
                                        // With a single page everything is already shown, and
                                        // passing true asks the adapter to hide its load-more view
                                        // rather than show an end marker.
                                        newsAdapter.loadMoreEnd(true);
                                    } else if (newsListEntity.getData().getPages() == currentPage) {
                                        newsAdapter.loadMoreEnd();
                                    } else {
                                        // Worked case with 3 pages: page 1 succeeds and
                                        // currentPage becomes 2, page 2 makes it 3, and page 3
                                        // equals pages, so loadMoreEnd is called and no further
                                        // page is asked for.
                                        newsAdapter.loadMoreComplete();
                                        currentPage++;
                                    }
                                } else {
                                    if (clear) {
                                        EmptyViewUtils.showNoContentNoButton(emptyLayout, emptyRetryListener);
                                    } else {
                                        newsAdapter.loadMoreFail();
                                    }
                                }
                            } else {
                                // Any status other than 200 shows the same error toast; clearing
                                // loads also switch to the service-error view with retry.
                                ToastUtils.show(R.string.response_300_error);
                                if (clear) {
                                    EmptyViewUtils.showServiceError(emptyLayout, emptyRetryListener);
                                } else {
                                    newsAdapter.loadMoreFail();
                                }
                            }
                        } else {
                            ToastUtils.show(R.string.response_300_error);
                            if (clear) {
                                EmptyViewUtils.showServiceError(emptyLayout, emptyRetryListener);
                            } else {
                                newsAdapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Request failure: toast the exception message, then the net-error view
                        // for clearing loads or a failed load-more otherwise.
                        ToastUtils.show(e.getMessage());
                        if (clear) {
                            EmptyViewUtils.showNetError(emptyLayout, emptyRetryListener);
                        } else {
                            newsAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The view fields are checked for null because unbinding sets them to null
                        // and a reply can arrive after that; the spinner closes with a 1000 ms
                        // delay.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(1000);
                        }
                        if (newsAdapter != null) {
                            newsAdapter.setEnableLoadMore(true);
                        }
                    }
                }
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void onDestroy() {
        // Requests posted with this fragment's tag are cancelled before the base class tears the
        // fragment down.
        HttpRequester.cancel(tag);
        super.onDestroy();
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, NewsFragment.class);
        context.startActivity(starter);
    }

    /**
     * Inner rather than static so rows can use the shared categorySpan and pass the fragment to
     * the image loader.
     */
    class NewsAdapter extends BaseQuickAdapter<ResponseNewsListEntity.DataBean.ListBean, BaseViewHolder> {
        public NewsAdapter() {
            super(R.layout.item_news);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseNewsListEntity.DataBean.ListBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, ResponseNewsListEntity.DataBean.ListBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            // The category name is put in front of the title and the span covers only its
            // characters: with a 4-character name and a 10-character title the text has 14
            // characters and the span runs over indices 0 to 3.
            SpannableString spannableString = new SpannableString(item.getNewsCategoryName() + item.getNewsTitle());
            spannableString.setSpan(categorySpan, 0, item.getNewsCategoryName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvName.setText(spannableString);
            TextViewUtils.setTextSafely(((TextView) helper.getView(R.id.tvReadNum)), item.getNewsClicks() + "人已阅读");
            TextViewUtils.setTextSafely(((TextView) helper.getView(R.id.tvCreateTime)), item.getNewsCreateTime());
            ImageView ivCover = helper.getView(R.id.ivCover);
            // Rows are reused, so the cover is made visible again when a picture exists, after an
            // earlier row may have hidden it.
            if (TextUtils.isEmpty(item.getNewsPic())) {
                ivCover.setVisibility(View.GONE);
            } else {
                ivCover.setVisibility(View.VISIBLE);
                // Loads the picture with a placeholder and an error drawable, rounding all four
                // corners by 5 dp converted to pixels.
                ImageLoaderUtil.loadRounderImage(NewsFragment.this, item.getNewsPic(), ivCover,
                        R.drawable.shape_gray_raduis_5_bg, R.drawable.icon_news_cover_error,
                        MingToolDisplayHelper.dp2px(NewsFragment.this.getContext(), 5), RoundedCornersTransformation.CornerType.ALL);
            }
        }
    }
}
