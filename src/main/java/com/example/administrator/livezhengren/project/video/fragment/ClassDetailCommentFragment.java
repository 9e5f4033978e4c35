/*
 * Shows a course's reviews as a paged list. initViews reads the course id from the arguments,
 * builds a CommentAdapter with a summary header and a load-more listener, and then asks for the
 * first page. loadComments posts a RequestProductCommentEntity for classId and pageIndex. On reply
 * it either fills the header and list or shows an empty, server-error or network-error view, and
 * each of those views has a retry listener that asks for the first page again. Later pages come
 * from the adapter's load-more callback and are appended. Requests carry the fragment's tag, so
 * onDestroy can cancel them.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.example.administrator.livezhengren.model.request.RequestProductCommentEntity;
import com.example.administrator.livezhengren.model.response.ResponseProductCommentEntity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

/**
 * 课程详情-评价
 */
public class ClassDetailCommentFragment extends MyLazyFragment {

    @BindView(R.id.emptyWrapper)
    NestedScrollView emptyWrapper;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    /**
     * Header views, found in createHeaderView; they stay null until that method runs inside
     * initViews.
     */
    RatingBar ratingBar;
    TextView gradeText;
    TextView buyNumText;

    CommentAdapter commentAdapter;

    /**
     * Stores the course id under TRANSMIT_ID, which initViews reads back. A fragment made without
     * this factory has no arguments, so getArguments() would return null there.
     */
    public static ClassDetailCommentFragment newInstance(int id) {
        ClassDetailCommentFragment fragment = new ClassDetailCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TRANSMIT_ID", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_half;
    }

    @Override
    protected void initViews() {
        classId = getArguments().getInt("TRANSMIT_ID");

        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        commentAdapter = new CommentAdapter();
        // The header must exist before the first reply arrives, since the success path writes the
        // star rating, praise rate and review count into its views.
        commentAdapter.setHeaderView(createHeaderView());
        // Passing rvContent lets the adapter fire this listener when the list reaches its end.
        // Each call asks for the page at pageIndex and appends it rather than replacing the list.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadComments(false);
            }
        }, rvContent);
        rvContent.setAdapter(commentAdapter);

        loadComments(true);
    }

    /**
     * Shared by the empty, service-error and network-error views: it shows the loading state and
     * requests the first page again.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadComments(true);
        }
    };

    int classId;
    /**
     * 1-based page number sent with each request. It advances only after a page that is not the
     * last one loads, so a failed load-more asks for the same page next time.
     */
    int pageIndex = 1;

    /**
     * isFirstPage decides where results and errors go. The first page replaces the list, fills the
     * header and reports problems through emptyLayout. Later pages append and report problems
     * through the adapter's load-more footer.
     */
    private void loadComments(boolean isFirstPage) {
        HttpRequester.postJson(new RequestProductCommentEntity(classId, pageIndex), tag, new ResultCallback() {
            @Override
            public void onSuccess(String s) {
                // The reply may arrive late, so this returns without touching any view when either
                // helper check reports true.
                if (ActivityUtils.isInvalid(ClassDetailCommentFragment.this)
                        || ViewUtils.isNull(rvContent)) {
                    return;
                }

                ResponseProductCommentEntity responseEntity = MingToolGsonHelper.toBean(s, ResponseProductCommentEntity.class);
                if (responseEntity != null) {
                    if (responseEntity.getStatusCode() == 200) {
                        // A reply counts as data only when every level down to a list with at
                        // least one item is present; anything less falls to the empty branch
                        // below.
                        if (responseEntity.getData() != null
                                && responseEntity.getData().getPageInfo() != null
                                && responseEntity.getData().getPageInfo().getList() != null
                                && responseEntity.getData().getPageInfo().getList().size() > 0) {

                            if (isFirstPage) {
                                if (ratingBar != null) {
                                    ratingBar.setRating(responseEntity.getData().getStarNum());
                                }
                                // For example, a good level of 95 and a total of 37 give 好评度：95%
                                // and 37条评论.
                                TextViewUtils.setTextSafely(gradeText, "好评度：" + responseEntity.getData().getGoodLevel() + "%");
                                TextViewUtils.setTextSafely(buyNumText, responseEntity.getData().getPageInfo().getTotal() + "条评论");
                            }

                            // Once data exists, the empty wrapper and placeholder are hidden so
                            // the list shows.
                            if (emptyWrapper != null) {
                                emptyWrapper.setVisibility(View.GONE);
                            }
                            EmptyViewUtils.hideEmptyView(emptyLayout);

                            if (isFirstPage) {
                                commentAdapter.setNewData(responseEntity.getData().getPageInfo().getList());
                            } else {
                                commentAdapter.addData(responseEntity.getData().getPageInfo().getList());
                            }

                            // Page bookkeeping, for example with 3 pages: pages 1 and 2 call
                            // loadMoreComplete and raise pageIndex to 2, then 3. Page 3 then
                            // equals pageIndex and ends loading. With a single page,
                            // loadMoreEnd(true) ends loading and also hides the footer.
                            if (responseEntity.getData().getPageInfo().getPages() == 1) {
                                commentAdapter.loadMoreEnd(true);
                            } else if (responseEntity.getData().getPageInfo().getPages() == pageIndex) {
                                commentAdapter.loadMoreEnd();
                            } else {
                                commentAdapter.loadMoreComplete();
                                pageIndex++;
                            }
                        } else {
                            // An empty first page shows the no-reviews view with retry. An empty
                            // later page is reported as a failed load-more rather than as the end
                            // of the list.
                            if (isFirstPage) {
                                EmptyViewUtils.showEmptyWithIcon(emptyLayout, retryListener, R.drawable.icon_empty_none, "暂无评价");
                            } else {
                                commentAdapter.loadMoreFail();
                            }
                        }
                    } else {
                        // A non-200 status shows a toast, then follows the same first-page versus
                        // later-page split.
                        ToastUtils.show(R.string.response_300_error);
                        if (isFirstPage) {
                            EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                        } else {
                            commentAdapter.loadMoreFail();
                        }
                    }
                } else {
                    // A null parse result is handled like a bad status but with its own toast.
                    ToastUtils.show(R.string.response_parse_error);
                    if (isFirstPage) {
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    } else {
                        commentAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On a request failure the exception message is toasted, and the first page shows
                // the network-error view with retry.
                ToastUtils.show(e.getMessage());
                if (isFirstPage) {
                    EmptyViewUtils.showNetError(emptyLayout, retryListener);
                } else {
                    commentAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Load-more is switched back on once the request ends, whichever way it ended.
                if (commentAdapter != null) {
                    commentAdapter.setEnableLoadMore(true);
                }
            }
        });
    }

    private View createHeaderView() {
        // Inflating against rvContent's parent with attachToRoot false gives the header layout
        // params from that parent. The header is then added to the list only through
        // setHeaderView. The three header views are cached in fields for the success path.
        View parent = LayoutInflater.from(activity).inflate(R.layout.layout_classdetail_comment_head, (ViewGroup) rvContent.getParent(), false);

        ratingBar = parent.findViewById(R.id.ratingBar);
        gradeText = parent.findViewById(R.id.tvGrade);
        buyNumText = parent.findViewById(R.id.tvBuyNum);
        return parent;
    }

    /**
     * An inner class, so convertComment can pass the fragment to the image loader; each row uses
     * item_class_detail_comment.
     */
    class CommentAdapter extends BaseQuickAdapter<ResponseProductCommentEntity.DataBean.PageInfoBean.ListBean, BaseViewHolder> {

        public CommentAdapter() {
            super(R.layout.item_class_detail_comment);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseProductCommentEntity.DataBean.PageInfoBean.ListBean item) {
            convertComment(helper, item);
        }

        /**
         * Sets every view in the row because rows are recycled, and any view left unset would keep
         * a previous comment's values. The avatar uses the default drawable both while loading and
         * on error.
         */
        protected void convertComment(BaseViewHolder helper, ResponseProductCommentEntity.DataBean.PageInfoBean.ListBean item) {
            ImageView imageView = helper.getView(R.id.ivAvatar);
            ImageLoaderUtil.loadCircleImage(ClassDetailCommentFragment.this, item.getStudentHeadPic(), imageView,
                    R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);

            RatingBar ratingBar = helper.getView(R.id.ratingBar);
            ratingBar.setRating(item.getAppraiseStar());

            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvName), item.getStudentName());
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvTime), item.getAppraiseTime());
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvContent), item.getAppraiseContent());

            LinearLayout llReply = helper.getView(R.id.llReply);
            TextView tvReply = helper.getView(R.id.tvReply);
            // TextUtils.isEmpty counts null as empty, so a missing reply hides the block. The
            // block is shown again explicitly for recycled rows.
            if (TextUtils.isEmpty(item.getAppraiseReply())) {
                llReply.setVisibility(View.GONE);
            } else {
                llReply.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(tvReply, item.getAppraiseReply());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels requests posted under this fragment's tag before the base teardown runs.
        HttpRequester.cancel(tag);
        super.onDestroy();
    }
}
