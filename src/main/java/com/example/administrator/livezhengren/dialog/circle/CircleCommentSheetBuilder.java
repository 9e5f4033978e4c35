/*
 * Builds a bottom-sheet dialog that lists the comments on one circle post, loads them from the
 * server one page at a time, and lets a logged-in user comment on the post or reply to a comment
 * through CircleCommentDialog. Call setPost before createBottomSheet, because building the content
 * view reads the post's reply count. Showing the sheet loads the first page, and each later page
 * is fetched when the adapter asks for more. New comments arrive as EventBus events: they are put
 * at the top of the list and the reply count goes up. Dismissing the sheet cancels requests tagged
 * with TAG, unregisters from EventBus and tells the dismiss listener whether any comment was
 * added.
 */
package com.example.administrator.livezhengren.dialog.circle;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.model.request.RequestBBSCommnetEntity;
import com.example.administrator.livezhengren.model.response.ResponseBBSCommentEntity;
import com.example.administrator.livezhengren.model.response.ResponseBBSEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.AOP.click.SingleClick;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.code.MingToolTimeUtil;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.dialog.bottom.QMUIBottomSheet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleCommentSheetBuilder {
	/**
	 * Tag put on every comment request so the dismiss handler can cancel the ones still running.
	 */
	public static final String TAG = "MingSpringBackBottomBuilder";
	private SpringBackBottomSheetBehavior behavior;
	/**
	 * Post whose comments are shown; eventGetReply changes its reply count in place.
	 */
	ResponseBBSEntity.DataBean.PageInfoBean.ListBean post;
    protected QMUIBottomSheet bottomSheet;
    CoordinatorLayout rootLayout;
	RecyclerView commentList;
	CommentAdapter adapter;
	TextView commentCountView;
	OnCommentsDismissListener dismissListener;
	/**
	 * Set when a new comment lands in an empty list; the next load-more request clears it and ends
	 * loading instead of fetching.
	 */
	boolean noCommentsYet = false;
	/**
	 * Next page to request, starting at 1; it advances only after a page that is neither empty nor
	 * the last.
	 */
	int currentPage = 1;
	/**
	 * Becomes true once any new comment has been added; it is passed to the dismiss listener.
	 */
	boolean commentAdded = false;
	protected Context context;
    /**
     * Registers with EventBus at once, so eventGetReply can run before the sheet is shown; the
     * only unregister is in the dismiss listener.
     */
    public CircleCommentSheetBuilder(Context context) {
        this.context = context;
		EventBus.getDefault().register(this);
    }
    public CircleCommentSheetBuilder setPost(ResponseBBSEntity.DataBean.PageInfoBean.ListBean post) {
		this.post = post;
		return this;
    }
	public QMUIBottomSheet createBottomSheet() {
        bottomSheet = new QMUIBottomSheet(context);
        // Usable height is the screen minus the status bar, e.g. 1920 - 72 = 1848; it is used as
        // both the content height and the peek height, so the sheet opens at full height.
        int screenHeight = MingToolDisplayHelper.getScreenHeight(context) - MingToolStatusBarHelper.getStatusbarHeight(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
        rootLayout = (CoordinatorLayout) createContentView();
        LinearLayout design_bottom_sheet = rootLayout.findViewById(R.id.design_bottom_sheet);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) design_bottom_sheet.getLayoutParams();
		// Puts the spring-back behavior on the inner design_bottom_sheet view; it is hideable, so
		// dragging down can reach STATE_HIDDEN.
		params.setBehavior(behavior = new SpringBackBottomSheetBehavior());
        behavior.setHideable(true);
        behavior.setPeekHeight(screenHeight);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A sheet dragged to hidden cancels the dialog, so it does not stay open while
                // unseen, and the dismiss listener runs.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
					if (CircleCommentSheetBuilder.this.bottomSheet != null) {
						CircleCommentSheetBuilder.this.bottomSheet.cancel();
                    }
                }
            }
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        bottomSheet.setContentView(rootLayout, layoutParams);
		bottomSheet.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				// The first page loads only on show, after createContentView has created the
				// adapter that the callbacks write to.
				loadComments();
			}
		});
        bottomSheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
				// Drops pending requests first so no callback touches the adapter after dismissal.
				HttpRequester.cancel(TAG);
				EventBus.getDefault().unregister(CircleCommentSheetBuilder.this);
				if (dismissListener != null) {
					dismissListener.onCommentsDismissed(commentAdded);
				}
            }
        });
        return bottomSheet;
    }
	private void loadComments() {
		// Asks for page currentPage of the comments on the post's id.
		RequestBBSCommnetEntity requestBBSCommnetEntity = new RequestBBSCommnetEntity(post.getId(), currentPage);
		HttpRequester.postJson(requestBBSCommnetEntity, TAG, new ResultCallback() {
			@Override
			public void onSuccess(String string) {
				ResponseBBSCommentEntity responseEntity = MingToolGsonHelper.toBean(string, ResponseBBSCommentEntity.class);
				// Counts as a success only if the JSON parses, the status is 200 and the list is
				// not empty; otherwise the fail state is shown and currentPage stays put, so a
				// retry asks for the same page.
				if (responseEntity != null && responseEntity.getStatusCode() == 200 && responseEntity.getData() != null && responseEntity.getData().getList() != null && responseEntity.getData().getList().size() > 0) {
					adapter.addData(responseEntity.getData().getList());
					// With 3 pages: page 1 completes and currentPage becomes 2, page 2 completes
					// and it becomes 3, and page 3 equals pages, so loading ends. A single page
					// ends at once with the gone flag set.
					if (responseEntity.getData().getPages() == 1) {
						adapter.loadMoreEnd(true);
					} else {
						if (responseEntity.getData().getPages() == currentPage) {
							adapter.loadMoreEnd();
						} else {
							adapter.loadMoreComplete();
							currentPage++;
						}
					}
				} else {
					// An empty or malformed reply is treated the same as a network failure.
					adapter.loadMoreFail();
				}
			}
			@Override
			public void onFailure(Exception exception) {
				adapter.loadMoreFail();
			}
		});
	}
    /**
     * 评论成功的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventGetReply(ResponseBBSCommentEntity.DataBean.ListBean comment) {
		// Runs on the main thread; e.g. a reply count of 5 becomes 6 and the header shows "6条评论".
		if (post != null) {
			MingToolLogHelper.i("评论成功=====" + post.getContent() + "=====" + post.getReplyNum());
			post.setReplyNum(post.getReplyNum() + 1);
			TextViewUtils.setTextSafely(commentCountView, post.getReplyNum() + "条评论");
		}
		if(comment != null && adapter != null) {
			commentAdded = true;
			// An empty list before insertion marks that the next load-more request should end
			// rather than fetch.
			if(adapter.getData().size() == 0) {
				noCommentsYet = true;
			}
			// The new comment goes at index 0 so it shows first, and loading is then ended.
			adapter.addData(0, comment);
			adapter.loadMoreEnd(true);
		}
    }
    protected View createContentView() {
        // Reads post.getReplyNum() below, so post must already be set.
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_circle_comment_springback, null);
        View ivClose = rootView.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheet != null) {
                    bottomSheet.cancel();
                }
            }
        });
        commentCountView = rootView.findViewById(R.id.tvCommentNum);
		TextViewUtils.setTextSafely(commentCountView, post.getReplyNum() + "条评论");
        commentList = rootView.findViewById(R.id.rvContent);
		commentList.setNestedScrollingEnabled(false);
        commentList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommentAdapter();
		// The listener is bound to commentList; the noCommentsYet case ends loading once instead
		// of requesting more.
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				if (noCommentsYet) {
					adapter.loadMoreEnd(true);
					noCommentsYet = false;
				} else {
					loadComments();
				}
			}
		}, commentList);
		commentList.setAdapter(adapter);
		View tvComment = rootView.findViewById(R.id.tv_comment);
		tvComment.setOnClickListener(commentClickListener);
        return rootView;
    }
    /**
     * Opens a comment on the post itself, with a null target comment, but only when the stored
     * user id is above 0; otherwise it shows the not-logged-in toast.
     */
    View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        @SingleClick
        public void onClick(View v) {
			int userid = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
			if (userid <= 0) {
				ToastUtils.show(R.string.msg_no_login);
				return;
			}
			if (post != null) {
				new CircleCommentDialog(context)
					.setTarget(post, null)
					.build()
					.show();
            }
        }
    };
    class CommentAdapter extends BaseQuickAdapter<ResponseBBSCommentEntity.DataBean.ListBean, BaseViewHolder> {
        public CommentAdapter() {
            super(R.layout.item_circle_comment);
        }
        @Override
        protected void convert(BaseViewHolder baseViewHolder, ResponseBBSCommentEntity.DataBean.ListBean comment) {
			bindComment(baseViewHolder, comment);
        }
        /**
         * Binds one comment row: avatar with a circle crop and the default avatar as placeholder
         * and error image, the name line, the content and a relative time.
         */
        protected void bindComment(BaseViewHolder baseViewHolder, ResponseBBSCommentEntity.DataBean.ListBean comment) {
            ImageView ivIcon = baseViewHolder.getView(R.id.ivAvatar);
            String headPic = comment.getStudentHeadPic();
            int defResId = R.drawable.icon_default_avatar;
			ImageLoaderUtil.loadImage(ivIcon, headPic, ivIcon, defResId, defResId, new CircleCrop());
			TextView tvName = baseViewHolder.getView(R.id.tvName);
			StringBuffer contentStringBuffer = new StringBuffer();
			// The name and reply target are HTML-escaped before being wrapped in font markup, so
			// their characters show literally; String.valueOf turns a null name into "null".
			contentStringBuffer.append(TextUtils.htmlEncode(String.valueOf(comment.getStudentName())));
			// The green reply suffix is added only when the reply target text is not empty.
			if (!TextUtils.isEmpty(comment.getReplyNameDesc())) {
				contentStringBuffer.append("<font color='#02C260'>" + "回复了：" + TextUtils.htmlEncode(comment.getReplyNameDesc()) + "</font>");
			}
			tvName.setText(Html.fromHtml(contentStringBuffer.toString()));
			TextViewUtils.setTextSafely((TextView) baseViewHolder.getView(R.id.tvContent), comment.getContent());
			TextViewUtils.setTextSafely((TextView) baseViewHolder.getView(R.id.tvTime), MingToolTimeUtil.getFriendlyTimeSpanByNow(comment.getCreateTime()));
			View flCommentClick = baseViewHolder.getView(R.id.flCommentClick);
			// The listener is set again on every bind so a recycled row replies to the comment it
			// now shows; the login check matches the post-level button.
			flCommentClick.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int userid = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
					if (userid <= 0) {
						ToastUtils.show(R.string.msg_no_login);
						return;
					}
					if (post != null) {
						new CircleCommentDialog(mContext)
								.setTarget(post, comment)
								.build()
								.show();
					}
				}
			});
        }
    }
    /**
     * Receives true when at least one new comment arrived while the sheet was open.
     */
    public interface OnCommentsDismissListener {
        void onCommentsDismissed(boolean newEntryAdded);
    }
    public CircleCommentSheetBuilder setDismissListener(OnCommentsDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }
}
