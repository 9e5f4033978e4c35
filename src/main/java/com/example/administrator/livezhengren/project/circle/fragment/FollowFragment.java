/*
 * Shows a paged feed of posts from followed users, with a header row of the followed users'
 * avatars, pull-to-refresh and load-more. loadFollowData posts a request and its callback fills
 * the header through showFollowUsers and the list through FollowAdapter, keeping pageIndex in step
 * with the server's page count. Each row can hold one video player. The field playingPlayer
 * records which player counts as current, and the row click handlers, autoPlayVideo (run when
 * scrolling stops), the EventBus handlers and onStop/onDestroy all read or replace it.
 * enterFullScreen moves a player into a black overlay on the activity's content frame with a scale
 * animation, and exitFullScreen animates it back and returns it to the row card it came from.
 */
package com.example.administrator.livezhengren.project.circle.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.source.UrlSource;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.MainActivity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.dialog.circle.CircleCommentSheetBuilder;
import com.example.administrator.livezhengren.model.eventbus.EventBusCircleIsShowLargeEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusFollowDataChangeEntity;
import com.example.administrator.livezhengren.model.eventbus.EventCirclePauseEntity;
import com.example.administrator.livezhengren.model.request.RequestCircleCollectEntity;
import com.example.administrator.livezhengren.model.request.RequestCircleFollowEntity;
import com.example.administrator.livezhengren.model.response.ResponseBBSCommentEntity;
import com.example.administrator.livezhengren.model.response.ResponseBBSEntity;
import com.example.administrator.livezhengren.model.response.ResponseCircleFollowEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.project.circle.activity.MineCircleActivity;
import com.example.administrator.livezhengren.project.circle.player.CircleAliyunVodPlayerView;
import com.example.administrator.livezhengren.project.circle.utils.ViewAttrs;
import com.example.administrator.livezhengren.project.circle.utils.ViewAttrsCollector;
import com.example.administrator.livezhengren.project.exam.activity.ExamImageShowActivity;
import com.example.administrator.livezhengren.view.ExpandableTextView;
import com.example.administrator.livezhengren.view.nineimage.NineGridLayoutImp;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.code.MingToolTimeUtil;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolNetHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FollowFragment extends MyLazyFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    /**
     * Created in initViews and used by both the load callbacks and the autoplay scan, which tells
     * video rows apart by their BBSViewHolder type.
     */
    FollowAdapter followAdapter;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;

    /**
     * Read from the "TRANSMIT_ID" argument in initViews and sent with every follow-list request.
     */
    int transmitId;
    /**
     * Page to request next, from 1. It is reset to 1 before each reload and advanced only after a
     * page that is not the last one.
     */
    int pageIndex = 1;

    /**
     * Kept as a field so autoPlayVideo can ask it for the first and last visible adapter
     * positions.
     */
    LinearLayoutManager layoutManager;
    /**
     * At most one player is recorded here. Row click handlers and autoPlayVideo pause the old one
     * before replacing it, and onStop/onDestroy act on whichever one is recorded.
     */
    CircleAliyunVodPlayerView playingPlayer;//正在播放的帖子

    /**
     * These four fields are filled by enterFullScreen and read by exitFullScreen: the card the
     * player was taken from, the activity frame that holds the overlay, the overlay itself, and
     * the player's on-screen bounds captured before it moved.
     */
    CardView originalContainer;
    FrameLayout activityRootLayout;
    FrameLayout fullscreenLayout;
    ViewAttrsCollector viewSnapshotHelper;

    /**
     * The id goes into the fragment arguments under "TRANSMIT_ID", the same key initViews reads,
     * so it is still there if the system recreates the fragment from its arguments.
     */
    public static FollowFragment newInstance(int transmitId) {
        FollowFragment fragment = new FollowFragment();
        Bundle args = new Bundle();
        args.putInt("TRANSMIT_ID", transmitId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    protected void initViews() {
        // Registration happens before any request is sent; onDestroy unregisters, and the two
        // @Subscribe handlers only receive events between these calls.
        EventBus.getDefault().register(this);
        transmitId = getArguments().getInt("TRANSMIT_ID");

        rvContent.setLayoutManager(layoutManager = new LinearLayoutManager(activity));
        followAdapter = new FollowAdapter();

        // The header is inflated once with no parent, so showFollowUsers can later fill its
        // llContainer on each refresh without creating a new header.
        headerView = LayoutInflater.from(activity).inflate(R.layout.layout_circle_follow_headerview, null);
        followAdapter.setHeaderView(headerView);

        // Load-more calls pass false, so the response is appended with addData and the current
        // pageIndex is requested.
        followAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadFollowData(false);
            }
        }, rvContent);
        rvContent.setAdapter(followAdapter);

        // The first load uses pageIndex at its initial value of 1; pull-to-refresh resets
        // pageIndex to 1 before the same call.
        loadFollowData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadFollowData(true);
            }
        });

        // Autoplay is checked only when a scroll comes to rest (SCROLL_STATE_IDLE), not on every
        // scroll frame.
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo();
                }
            }
        });

    }

    /**
     * Shared by the empty-view error states: it shows the loading state again and repeats a
     * refresh load with the current pageIndex.
     */
    View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadFollowData(true);
        }
    };

    /**
     * 加载关注列表
     */
    private void loadFollowData(final boolean isRefresh) {
        // Turning off load-more during a refresh keeps a page from being appended while page 1 is
        // reloading; onCancel turns it back on.
        if (isRefresh) {
            followAdapter.setEnableLoadMore(false);
        }
        // The user id is read from shared preferences on each call, so a change of account takes
        // effect with the next request.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        HttpRequester.postJson(new RequestCircleFollowEntity(transmitId, userId, pageIndex), tag,
                new ResultCallback() {
                    @Override
                    public void onSuccess(String obj) {
                        // Results that arrive after the fragment is destroyed, or after rvContent
                        // has gone, are dropped before any view is touched.
                        if (ActivityUtils.isDestroyed(FollowFragment.this)) {
                            return;
                        }

                        if (!ViewUtils.isNull(rvContent)) {
                            ResponseCircleFollowEntity responseCircleFollowEntity = MingToolGsonHelper.toBean(obj, ResponseCircleFollowEntity.class);
                            if (responseCircleFollowEntity != null) {
                                if (responseCircleFollowEntity.getStatusCode() == 200) {
                                    // Posts are shown only when the followed-user list is
                                    // non-empty. A response with status 200 but no followed users
                                    // counts as no content: a refresh shows the no-content view
                                    // and a load-more reports failure.
                                    if (responseCircleFollowEntity.getData() != null
                                            && responseCircleFollowEntity.getData().getFollowUserList() != null && responseCircleFollowEntity.getData().getFollowUserList().size() > 0) {
                                        EmptyViewUtils.hideEmptyView(emptyLayout);

                                        showFollowUsers(responseCircleFollowEntity.getData().getFollowUserList(), isRefresh);

                                        // With posts, a refresh replaces the list and a load-more
                                        // appends it. With no posts, a refresh clears the list and
                                        // ends loading, and a load-more just ends loading.
                                        if (responseCircleFollowEntity.getData().getFollowPage() != null && responseCircleFollowEntity.getData().getFollowPage().getList() != null && responseCircleFollowEntity.getData().getFollowPage().getList().size() > 0) {
                                            //有数据
                                            if (isRefresh) {
                                                followAdapter.setNewData(responseCircleFollowEntity.getData().getFollowPage().getList());
                                            } else {
                                                followAdapter.addData(responseCircleFollowEntity.getData().getFollowPage().getList());
                                            }

                                            // Example with getPages() of 3: page 1 and page 2 each
                                            // take the else branch and advance pageIndex, and page
                                            // 3 equals pageIndex, so loadMoreEnd() stops further
                                            // loads. With a single page, loadMoreEnd(true) is
                                            // used, and its true argument asks BaseQuickAdapter to
                                            // hide the end-of-list footer.
                                            if (responseCircleFollowEntity.getData().getFollowPage().getPages() == 1) {
                                                //只有一页
                                                followAdapter.loadMoreEnd(true);
                                            } else if (responseCircleFollowEntity.getData().getFollowPage().getPages() == pageIndex) {
                                                //加载到了最后一页
                                                followAdapter.loadMoreEnd();
                                            } else {
                                                // pageIndex moves forward only here, after a page
                                                // that is not the last, so a failed load-more
                                                // repeats the same page next time.
                                                followAdapter.loadMoreComplete();
                                                pageIndex++;
                                            }
                                        } else if (isRefresh) {
                                            // A new empty list is set instead of leaving the old
                                            // posts, so a refresh that comes back with no posts
                                            // clears the feed.
                                            followAdapter.setNewData(new ArrayList<ResponseBBSEntity.DataBean.PageInfoBean.ListBean>());
                                            followAdapter.loadMoreEnd(true);
                                        } else {
                                            followAdapter.loadMoreEnd();
                                        }
                                    } else {
                                        if (isRefresh) {
                                            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryClickListener);
                                        } else {
                                            followAdapter.loadMoreFail();
                                        }
                                    }
                                } else {
                                    // A parsed response whose status is not 200 shows a toast. It
                                    // then shows the service-error view on refresh, or marks the
                                    // load-more as failed.
                                    ToastUtils.show(R.string.response_300_error);
                                    if (isRefresh) {
                                        EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                                    } else {
                                        followAdapter.loadMoreFail();
                                    }
                                }
                            } else {
                                ToastUtils.show(R.string.response_parse_error);
                                if (isRefresh) {
                                    EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                                } else {
                                    followAdapter.loadMoreFail();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ToastUtils.show(e.getMessage());
                        if (isRefresh) {
                            EmptyViewUtils.showNetError(emptyLayout, retryClickListener);
                        } else {
                            followAdapter.loadMoreFail();
                        }
                    }

                    // The refresh indicator is closed and load-more is turned back on only in this
                    // callback, with the indicator given a 1000 ms delay before it closes.
                    @Override
                    public void onCancel() {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(1000);
                        }
                        if (followAdapter != null) {
                            followAdapter.setEnableLoadMore(true);
                        }
                    }
                });
    }

    //顶部 头head
    View headerView = null;

    /**
     * 添加关注人列表
     */
    private void showFollowUsers(List<ResponseCircleFollowEntity.DataBean.FollowUserListBean> followUsers, boolean isRefresh) {
        // The header is rebuilt only on refresh with a non-empty list; load-more pages and empty
        // lists leave the current avatars in place.
        if (isRefresh && followUsers != null && followUsers.size() > 0) {
            final LinearLayout llContainer = headerView.findViewById(R.id.llContainer);
            // Old avatar rows are cleared first so repeated refreshes do not stack duplicate
            // users.
            llContainer.removeAllViews();

            for (int i = 0; i < followUsers.size(); i++) {
                final ResponseCircleFollowEntity.DataBean.FollowUserListBean user = followUsers.get(i);

                // Inflating against llContainer with attachToRoot false gives the item its layout
                // params from the container without adding it twice; addView below does the
                // attaching.
                View userView = LayoutInflater.from(activity).inflate(R.layout.layout_circle_follow_headview_item, llContainer, false);
                ImageView ivAvatar = userView.findViewById(R.id.ivAvatar);
                ImageLoaderUtil.loadCircleImage(this, user.getStudentHeadPic(), ivAvatar);
                TextViewUtils.setTextSafely((TextView) userView.findViewById(R.id.tvName), user.getStudentName());

                userView.findViewById(R.id.llClick).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MineCircleActivity.start(activity, user.getId());
                    }
                });

                llContainer.addView(userView);
            }
        }
    }

    /**
     * One listener shared by every row's image grid; it opens the image viewer at the tapped index
     * with the full URL list of that post.
     */
    NineGridLayoutImp.OnBbsImageClickListener imageClickListener = new NineGridLayoutImp.OnBbsImageClickListener() {
        @Override
        public void onImageClick(ImageView imageView, int position, String url, ArrayList<String> list) {
            ExamImageShowActivity.start(activity, position, list);
        }
    };

    /**
     * 帖子Adapter
     */
    class FollowAdapter extends BaseQuickAdapter<ResponseBBSEntity.DataBean.PageInfoBean.ListBean, FollowAdapter.BBSViewHolder> {

        /**
         * BaseQuickAdapter inflates item_circle for each row and builds the holder type given as
         * its second type argument, so BBSViewHolder's constructor runs the ButterKnife binding.
         */
        public FollowAdapter() {
            super(R.layout.item_circle);
        }

        @Override
        protected void convert(BBSViewHolder helper, ResponseBBSEntity.DataBean.PageInfoBean.ListBean item) {
            bindItem(helper, item);
        }

        /**
         * Because rows are recycled, every visible part is set on each call: each show branch has
         * a matching hide branch, and all click listeners are replaced so they capture this item
         * and holder.
         */
        protected void bindItem(final BBSViewHolder holder, final ResponseBBSEntity.DataBean.PageInfoBean.ListBean item) {
            //头像
            ImageLoaderUtil.loadCircleImage(FollowFragment.this, item.getStudentHeadPic(), holder.ivBBSAvatar, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
            //名字
            TextViewUtils.setTextSafely(holder.tvBBSName, item.getStudentName());
            //时间＋课程
            String courseName = "来自" + item.getCourseName() + "圈子";
            // The description line reads "<relative time> · 来自<course>圈子"; a null course name
            // would appear as the text "null" inside it, because of string concatenation.
            String timeSpan = MingToolTimeUtil.getFriendlyTimeSpanByNow(item.getCreateTime());
            TextViewUtils.setTextSafely(holder.tvBBSDesc, timeSpan + " · " + courseName);
            //内容
            holder.tvBBSContent.setText(item.getContent());

            //图片
            if (item.getPicUrls() != null && item.getPicUrls().size() > 0) {
                // The grid is made visible before the isAdded() check, but it receives the URL
                // list only while the fragment is attached to its activity.
                holder.nineGridImageLayout.setVisibility(View.VISIBLE);
                if (isAdded()) {
                    holder.nineGridImageLayout.setUrlList(item.getPicUrls());
                }
                holder.nineGridImageLayout.setOnBbsImageClick(imageClickListener);
            } else {
                holder.nineGridImageLayout.setVisibility(View.GONE);
            }

            //阿里云视频
            if (TextUtils.isEmpty(item.getVideoId())) {
                //无视频
                holder.playerViewContainer.setVisibility(View.GONE);
            } else {
                // Any videoDisplayType other than 1 is treated as portrait.
                final boolean isPortait = item.getVideoDisplayType() == 1 ? false : true;

                holder.playerViewContainer.setVisibility(View.VISIBLE);
                //设置宽高
                LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) holder.playerViewContainer.getLayoutParams();
                // Portrait cards are a fixed 197 x 350 dp. Landscape cards fill the screen width
                // minus the card's own side margins and are 197 dp high. For example, a 1080 px
                // screen with 48 px margins on each side gives a 984 px wide card.
                if (isPortait) {
                    //竖屏
                    cardParams.width = MingToolDisplayHelper.dp2px(activity, 197);
                    cardParams.height = MingToolDisplayHelper.dp2px(activity, 350);
                } else {
                    //横屏
                    cardParams.width = MingToolDisplayHelper.getScreenWidth(activity) - cardParams.leftMargin - cardParams.rightMargin;
                    cardParams.height = MingToolDisplayHelper.dp2px(activity, 197);
                }
                holder.playerViewContainer.setLayoutParams(cardParams);

                // The portrait flag also hides the player's full-screen button below, so only
                // landscape videos offer it.
                final CircleAliyunVodPlayerView player = holder.playerView;
                //竖屏不显示全屏按钮
                player.setShowFullBtn(isPortait ? false : true);
                //封面
                player.setCover(item.getVideoPic());
                // The adapter position is stored as the tag when the row is bound; autoPlayVideo
                // compares it with layout-manager positions, and both counts include the header
                // row.
                player.setTag(holder.getAdapterPosition());//adapter中手动设置position
                // Tapping the controls makes this player the recorded one, pausing the previous
                // one and starting this one, unless it already is the recorded one. It then always
                // opens full screen for this card.
                player.setOnControlerViewClickListener(new CircleAliyunVodPlayerView.ControlerViewClickListener() {
                    @Override
                    public void onControlerViewClick(View v) {
                        if (playingPlayer != player) {
                            if (playingPlayer != null) {
                                playingPlayer.pause();
                            }
                            playingPlayer = player;

                            player.play();
                        }
                        enterFullScreen(isPortait, holder.playerViewContainer, player);
                    }
                });
                //播放暂停事件,全屏是关闭状态
                player.setOnPlayStateBtnClickListener(new CircleAliyunVodPlayerView.PlayStateClickListener() {
                    // For any state other than 3, the recorded player is paused and this player is
                    // recorded instead; state 3 leaves playingPlayer unchanged.
                    @Override
                    public void onPlayStateChanged(int playerState) {
                        //暂停事件
                        if (playerState != 3) {
                            if (playingPlayer != null) {
                                playingPlayer.pause();
                            }
                            playingPlayer = player;
                        }
                    }
                });
                //传值
                UrlSource source = new UrlSource();
                // The post's video id string is passed as the URI of an Aliyun UrlSource.
                source.setUri(item.getVideoId());
                player.setLocalSource(source);
            }

            //点赞
            TextViewUtils.setTextSafely(holder.tvSupportNum, item.getPraiseNum());
            // Only a value of 1 shows the filled like icon; any other value shows the empty one.
            // The collect flag below follows the same rule.
            if (item.getIsPraise() == 1) {
                //选中状态
                holder.ivSupportFlag.setImageResource(R.drawable.icon_circle_zan_focus);
            } else {
                //未选中状态
                holder.ivSupportFlag.setImageResource(R.drawable.icon_circle_zan);
            }

            //收藏状态
            TextViewUtils.setTextSafely(holder.tvCollectNum, item.getAttendNum());
            if (item.getIsAttend() == 1) {
                //选中状态
                holder.ivCollectFlag.setImageResource(R.drawable.icon_circle_collection_focus);
            } else {
                //未选中状态
                holder.ivCollectFlag.setImageResource(R.drawable.icon_circle_collection);
            }

            //评论数
            TextViewUtils.setTextSafely(holder.tvCommentNum, item.getReplyNum());
            //评论展示
            if (item.getReplyList() != null && item.getReplyList().size() > 0) {
                // removeAllViews is needed because a recycled holder still holds the comment rows
                // of the post it showed before; without it, comments would pile up.
                holder.llCommentContainer.setVisibility(View.VISIBLE);
                holder.llCommentContainer.removeAllViews();
                for (int i = 0; i < item.getReplyList().size(); i++) {
                    final ResponseBBSCommentEntity.DataBean.ListBean commentItem = item.getReplyList().get(i);

                    View commentView = LayoutInflater.from(activity).inflate(R.layout.layout_bbs_bottom_comment_item, holder.llCommentContainer, false);
                    //头像
                    ImageView ivCommentAvatar = (ImageView) commentView.findViewById(R.id.ivCommentAvatar);
                    ImageLoaderUtil.loadCircleImage(FollowFragment.this, commentItem.getStudentHeadPic(), ivCommentAvatar, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
                    //名字:回复：
                    TextView tvCommentName = (TextView) commentView.findViewById(R.id.tvCommentName);
                    // Both names are HTML-escaped before being wrapped in markup, so characters
                    // such as '<' in a name show as text and cannot inject tags. A null student
                    // name becomes the text "null" via String.valueOf.
                    StringBuffer commentNameBuffer = new StringBuffer();
                    commentNameBuffer.append(TextUtils.htmlEncode(String.valueOf(commentItem.getStudentName())));
                    if (!TextUtils.isEmpty(commentItem.getReplyNameDesc())) {
                        commentNameBuffer.append("<font color='#00bbaa'>回复了：" + TextUtils.htmlEncode(commentItem.getReplyNameDesc()) + "</font>");
                    }
                    // Html.fromHtml turns the font tag into a teal "回复了：" span after the
                    // commenter's name.
                    tvCommentName.setText(Html.fromHtml(commentNameBuffer.toString()));
                    //内容
                    TextView tvCommentContent = ((TextView) commentView.findViewById(R.id.tvCommentContent));
                    TextViewUtils.setTextSafely(tvCommentContent, commentItem.getContent());

                    holder.llCommentContainer.addView(commentView);
                }
            } else {
                holder.llCommentContainer.setVisibility(View.GONE);
            }

            // Tapping the author area opens that author's circle page by student id.
            holder.llIntoOtherMine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MineCircleActivity.start(activity, item.getStudentId());
                }
            });
            //点击评论,弹出评论列表
            holder.llCommentClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After the sheet closes with a new reply, the count is read again from the
                    // same item object, so the shown number changes only if the sheet updated that
                    // object.
                    new CircleCommentSheetBuilder(activity)
                            .setPost(item)
                            .setDismissListener(new CircleCommentSheetBuilder.OnCommentsDismissListener() {
                                @Override
                                public void onCommentsDismissed(boolean hasNewReply) {
                                    if (hasNewReply) {
                                        TextViewUtils.setTextSafely(holder.tvCommentNum, item.getReplyNum());
                                    }
                                }
                            })
                            .createBottomSheet()
                            .show();
                }
            });

            //点赞事件
            holder.llSupportClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onActionClick(item, v, 1);
                }
            });

            //收藏事件
            holder.llCollectClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onActionClick(item, v, 2);
                }
            });
        }

        /**
         * @param action 1点赞 2收藏
         */
        private void onActionClick(final ResponseBBSEntity.DataBean.PageInfoBean.ListBean item, final View actionView, final int action) {
            // The request asks for the opposite of the item's current flag; the local flag and
            // count are flipped only after the server returns status 200.
            int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
            // Example: liking a post whose isPraise is 0 sends type 1 (add); liking one whose
            // isPraise is 1 sends type 0 (cancel). An action value other than 1 or 2 leaves type
            // at 0.
            int type = 0;   //0取消 1添加

            if (action == 1) {
                type = item.getIsPraise() == 0 ? 1 : 0;
            } else if (action == 2) {
                type = item.getIsAttend() == 0 ? 1 : 0;
            }

            HttpRequester.postJson(new RequestCircleCollectEntity(item.getId(), userId, action, type), tag, new ResultCallback() {
                @Override
                public void onStart() {
                    // The tapped row is passed false through ViewUtils.setEnabledState when the
                    // request starts and true again only in onCancel, so a second tap cannot send
                    // a second request meanwhile.
                    ViewUtils.setEnabledState(actionView, false);
                }

                @Override
                public void onSuccess(String obj) {
                    if (ActivityUtils.isDestroyed(FollowFragment.this)) {
                        return;
                    }

                    // The count and icon are looked up inside the tapped row (actionView), not
                    // through the holder, so this callback only needs that view to still exist.
                    if (!ViewUtils.isNull(actionView)) {
                        ResponseCodeAndMsgEntity attendAndCollectEntity = MingToolGsonHelper.toBean(obj, ResponseCodeAndMsgEntity.class);
                        if (attendAndCollectEntity != null && attendAndCollectEntity.getStatusCode() == 200) {
                            if (action == 1) {
                                //点赞状态
                                if (item.getIsPraise() == 1) {
                                    //变为取消
                                    item.setIsPraise(0);
                                    // Removing a like lowers the count but never below zero. For
                                    // example, 5 becomes 4, while 0 stays 0 even though the flag
                                    // was 1.
                                    if (item.getPraiseNum() - 1 < 0) {
                                        item.setPraiseNum(0);
                                    } else {
                                        item.setPraiseNum(item.getPraiseNum() - 1);
                                    }
                                } else {
                                    //变为点赞
                                    item.setIsPraise(1);
                                    item.setPraiseNum(item.getPraiseNum() + 1);
                                }
                                TextViewUtils.setTextSafely((TextView) actionView.findViewById(R.id.tvSupportNum), item.getPraiseNum());
                                ImageView ivSupportFlag = (ImageView) actionView.findViewById(R.id.ivSupportFlag);
                                if (item.getIsPraise() == 1) {
                                    //已经点赞了,申请取消
                                    ivSupportFlag.setImageResource(R.drawable.icon_circle_zan_focus);
                                } else {
                                    //还未点赞,申请点赞
                                    ivSupportFlag.setImageResource(R.drawable.icon_circle_zan);
                                }
                            } else if (action == 2) {
                                //关注状态
                                if (item.getIsAttend() == 1) {
                                    //关注状态变为取消
                                    item.setIsAttend(0);
                                    // Uncollecting uses the same floor of zero as the like count,
                                    // and collecting adds one without an upper check.
                                    if (item.getAttendNum() - 1 < 0) {
                                        item.setAttendNum(0);
                                    } else {
                                        item.setAttendNum(item.getAttendNum() - 1);
                                    }
                                } else {
                                    //取消状态变为关注
                                    item.setIsAttend(1);
                                    item.setAttendNum(item.getAttendNum() + 1);
                                }
                                //collectsize
                                TextViewUtils.setTextSafely((TextView) actionView.findViewById(R.id.tvCollectNum), item.getAttendNum());
                                //收藏状态
                                ImageView ivCollectFlag = (ImageView) actionView.findViewById(R.id.ivCollectFlag);
                                if (item.getIsAttend() == 1) {
                                    //已经收藏了,申请取消
                                    ivCollectFlag.setImageResource(R.drawable.icon_circle_collection_focus);
                                } else {
                                    //还未收藏,申请收藏
                                    ivCollectFlag.setImageResource(R.drawable.icon_circle_collection);
                                }
                            }
                        } else {
                            // A response that cannot be parsed, or whose status is not 200, leaves
                            // the item and the row unchanged and only shows a toast.
                            ToastUtils.show("操作失败");
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtils.show(e.getMessage());
                }

                @Override
                public void onCancel() {
                    // This is the only place the tapped row is passed true again, after being
                    // passed false in onStart.
                    ViewUtils.setEnabledState(actionView, true);
                }
            });
        }

        /**
         * Field names and ids must stay in step with
         * FollowFragment$FollowAdapter$BBSViewHolder_ViewBinding, which assigns and clears exactly
         * these fields.
         */
        class BBSViewHolder extends BaseViewHolder {
            @BindView(R.id.llIntoOtherMine)
            LinearLayout llIntoOtherMine;

            @BindView(R.id.ivBBSAvatar)
            ImageView ivBBSAvatar;

            @BindView(R.id.tvBBSName)
            TextView tvBBSName;

            @BindView(R.id.tvBBSDesc)
            TextView tvBBSDesc;

            @BindView(R.id.tvBBSContent)
            ExpandableTextView tvBBSContent;

            @BindView(R.id.nineGridImageLayout)
            NineGridLayoutImp nineGridImageLayout;

            //底部操作栏
            @BindView(R.id.ivSupportFlag)
            ImageView ivSupportFlag;
            @BindView(R.id.tvSupportNum)
            TextView tvSupportNum;
            @BindView(R.id.llSupportClick)
            LinearLayout llSupportClick;

            @BindView(R.id.tvCommentNum)
            TextView tvCommentNum;
            @BindView(R.id.llCommentClick)
            LinearLayout llCommentClick;
            @BindView(R.id.fl_comment)
            FrameLayout flComment;

            @BindView(R.id.ivCollectFlag)
            ImageView ivCollectFlag;
            @BindView(R.id.tvCollectNum)
            TextView tvCollectNum;
            @BindView(R.id.llCollectClick)
            LinearLayout llCollectClick;

            //评论
            @BindView(R.id.llCommentContainer)
            LinearLayout llCommentContainer;

            //视频
            @BindView(R.id.playerViewContainer)
            CardView playerViewContainer;
            @BindView(R.id.playerView)
            CircleAliyunVodPlayerView playerView;

            public BBSViewHolder(View view) {
                super(view);
                // Binding happens in the constructor, so all annotated fields are set before
                // convert first uses the holder.
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Runs on the main thread on any EventCirclePauseEntity and only pauses the recorded player;
     * playingPlayer itself stays set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventPause(EventCirclePauseEntity entity) {
        if (playingPlayer != null) {
            playingPlayer.pause();
        }
    }

    /**
     * 自动播放可见区域内的视频
     */
    private void autoPlayVideo() {
        // Without Wi-Fi, nothing is auto-started and the recorded player is paused; the reference
        // to it is kept.
        if (!MingToolNetHelper.isWifiConnected(activity)) {
            if (playingPlayer != null) {
                playingPlayer.pause();
            }
            return;
        }

        // Positions come from the layout manager and include the header row, matching the tags set
        // in bindItem.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        MingToolLogHelper.i(firstPosition + "=========autoPlayVideo===========" + lastPosition);

        // The recorded player is paused if its row has left the visible range; it stays recorded,
        // so a later scan or click decides what plays next.
        if (playingPlayer != null && playingPlayer.getTag() != null) {
            //有正在播放的视频,可能需要pause
            int position = (int) playingPlayer.getTag();
            if (position >= firstPosition && position <= lastPosition) {
                //还在播放中,不需要操作
            } else {
                //不再播放区域,需要停止播放
                playingPlayer.pause();
            }
        }

        // At most one player is chosen per scan: the loop stops at the first video row visible by
        // at least two thirds. Videos before it that are less visible, or not visible, are paused.
        for (int i = firstPosition; i <= lastPosition; i++) {
            View childView = layoutManager.findViewByPosition(i);
            if (childView != null) {
                RecyclerView.ViewHolder holder = rvContent.getChildViewHolder(childView);
                if (holder != null && holder instanceof FollowAdapter.BBSViewHolder) {
                    FollowAdapter.BBSViewHolder bbsViewHolder = (FollowAdapter.BBSViewHolder) holder;
                    // Rows without a video, and cards whose player has been moved out to the
                    // full-screen overlay (no child left), are skipped.
                    if (bbsViewHolder.playerViewContainer.getVisibility() == View.GONE || bbsViewHolder.playerViewContainer.getChildCount() == 0) {
                        continue;
                    }

                    // The player is found as the card's first child rather than through
                    // holder.playerView, so the card must keep the player as child 0.
                    View playerView = bbsViewHolder.playerViewContainer.getChildAt(0);
                    if (playerView != null && playerView instanceof CircleAliyunVodPlayerView) {
                        final CircleAliyunVodPlayerView player = (CircleAliyunVodPlayerView) playerView;
                        // getLocalVisibleRect fills the rect in the card's own coordinates, so a
                        // card cut off at the top has a top greater than 0 and a bottom equal to
                        // its height.
                        Rect playerRect = new Rect();
                        //playerRect.top>=0 && recyclerView.height>=playerRect.top  顶部正在中间滑动
                        //playerRect.bottom>0 && recyclerView.height>=playerRect.bottom 顶部在上方
                        bbsViewHolder.playerViewContainer.getLocalVisibleRect(playerRect);
                        // The card's full height is the denominator for the visible fraction
                        // below.
                        int videoHeight = bbsViewHolder.playerViewContainer.getHeight();
                        MingToolLogHelper.i("i==" + i + "==player rect===" + playerRect + "===autoPlayVideo=========videoheight====" + videoHeight);
                        //顶部在上方
                        if (playerRect.bottom > 0 && rvContent.getHeight() >= playerRect.top) {
                            // Example with a 600 px card: 150 px hidden above leaves 450/600 =
                            // 0.75, so it may play; 300 px hidden leaves 0.5, so it is paused.
                            if ((double) (playerRect.bottom - playerRect.top) / videoHeight >= 2.0 / 3) {
                                // A player that is already the recorded one stops the scan with no
                                // change.
                                if (playingPlayer != player) {
                                    int currentPlayState = player.getPlayerState();
                                    // Any state other than 3 makes this player the recorded one,
                                    // but it is only started from states 4 or 2. A player in state
                                    // 3 also ends the scan without being recorded.
                                    if (currentPlayState != 3) {
                                        if (playingPlayer != null) {
                                            playingPlayer.pause();
                                        }
                                        if (currentPlayState == 4 || currentPlayState == 2) {
                                            player.play();
                                        }
                                        playingPlayer = player;
                                        break;  //只负责一个播放
                                    } else {
                                        //正在被播放的不需要重复操作
                                        break;
                                    }
                                }
                                //当前播放器就是正在播放的,不需要重复操作
                                break;
                            } else {
                                // Partly visible cards under the two-thirds threshold are paused
                                // and the scan moves on to the next row.
                                player.pause();
                            }
                        } else {
                            player.pause();
                        }
                    }
                }
            }
        }
    }

    /**
     * 关注数据更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFollowChange(EventBusFollowDataChangeEntity entity) {
        // Any follow change reloads from page 1 and rebuilds the header and the list.
        pageIndex = 1;
        loadFollowData(true);
    }

    /**
     * 生命周期End
     */
    @Override
    public void onStop() {
        // onStop calls the player's onPause() method, not the pause() used elsewhere, on the
        // recorded player only.
        if (playingPlayer != null) {
            playingPlayer.onPause();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The recorded player is released, but other rows' players are not touched here.
        if (playingPlayer != null) {
            playingPlayer.release();
        }
        EventBus.getDefault().unregister(this);
        // Pending follow-list and like/collect requests sent with this tag are cancelled with the
        // fragment.
        HttpRequester.cancel(tag);
        super.onDestroy();
    }

    /**
     * 点击事件,进入全屏
     */
    private void enterFullScreen(boolean isPortait, CardView cvVideoPlayer, CircleAliyunVodPlayerView cirlePlayerView) {
        //动画来源于  onControlerViewClick(View v)
        if (activity == null || !(activity instanceof MainActivity)) {
            // Only MainActivity is supported, because the overlay is added to the layout its
            // getContentFrame() returns.
            return;
        }

        // Requires the activity to be MainActivity, and the player must already be laid out so
        // that its width and height are known. The controls are turned off until the entry
        // animation ends.
        final CircleAliyunVodPlayerView player = cirlePlayerView;
        player.setControlerViewEnabled(false);
        // Listeners are told that full screen is on before the view moves; exitFullScreen posts
        // false.
        EventBus.getDefault().post(new EventBusCircleIsShowLargeEntity(true));
        // The card is stored so exitFullScreen can put the player back into the same card.
        originalContainer = cvVideoPlayer;
        final int playerWidth = player.getWidth();
        final int playerHeight = player.getHeight();

        // The player's on-screen bounds and alpha are captured before it is removed from the card;
        // they are the start of the entry animation and the end of the exit animation.
        viewSnapshotHelper = ViewAttrsCollector.fromViews(player);

        //装载全屏的root容器
        activityRootLayout = ((MainActivity) activity).getContentFrame();
        //创建一个全屏的容器
        fullscreenLayout = new FrameLayout(activity);
        // The overlay is passed false through ViewUtils.setEnabledState until the entry animation
        // ends. Being clickable, it takes taps itself instead of letting them reach the list
        // beneath.
        ViewUtils.setEnabledState(fullscreenLayout, false);
        fullscreenLayout.setClickable(true);
        // setBackgroundColor gives the overlay a ColorDrawable, which the fade animation later
        // casts to and animates through its alpha.
        fullscreenLayout.setBackgroundColor(Color.BLACK);
        activityRootLayout.addView(fullscreenLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //当前视频播放器从原来的布局中移除
        ((ViewGroup) player.getParent()).removeView(player);

        //给全屏的播放器设置参照布局参数
        ViewGroup.LayoutParams cardViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardViewParams.width = MingToolDisplayHelper.getScreenWidth(activity);//全屏的Layout,用宽铺满
        // Portrait fills the whole screen. Landscape keeps the card's aspect ratio; for example, a
        // 984 x 591 player on a 1080 px wide screen gets 1080 * 591 / 984 = 648 px. Multiplying
        // before dividing keeps the integer result from being cut to zero first.
        if (isPortait) {
            cardViewParams.height = MingToolDisplayHelper.getScreenHeight(activity);//竖屏用高铺满
        } else {
            //横屏则按比例来
            cardViewParams.height = cardViewParams.width * playerHeight / playerWidth;
        }
        ((FrameLayout.LayoutParams) cardViewParams).gravity = Gravity.CENTER;
        // Centred in the overlay, so any space left above and below a landscape video shows the
        // black background.
        fullscreenLayout.addView(player, cardViewParams);

        // Tells the player it is now in full screen; exitFullScreen passes false before animating
        // back.
        player.setIsInFull(true);

        //退出全屏
        fullscreenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitFullScreen();
            }
        });

        //动画从原来view位置转移到全屏的位置
        final ViewAttrs startAttrs = viewSnapshotHelper.getViewAttrs().get(0);
        // The transform is set in a pre-draw callback because the new screen position is known
        // only after the player has been laid out in the overlay.
        player.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // The listener removes itself first so the setup runs once, and returning true
                // lets that frame draw.
                player.getViewTreeObserver().removeOnPreDrawListener(this);

                // get the new view's layout information
                int[] location = new int[2];
                player.getLocationOnScreen(location);
                // compute the view's offset and scale
                player.setPivotX(0);
                player.setPivotY(0);
                // The player is first drawn back over its old spot, then animated to its new
                // place. Example: an old screen x of 40 and a new x of 0 give translationX 40, and
                // a width of 984 inside 1080 gives scaleX 0.91. Pivot (0,0) keeps the scale
                // anchored at the top-left, so the translation lines up with that corner.
                player.setTranslationX(startAttrs.getScreenX() - location[0]);
                player.setTranslationY(startAttrs.getScreenY() - location[1]);
                player.setScaleX(startAttrs.getWidth() * 1.0f / player.getWidth());
                player.setScaleY(startAttrs.getHeight() * 1.0f / player.getHeight());
                player.setAlpha(startAttrs.getAlpha());

                // animate the translation and scale, alpha
                float endAlpha = player.getAlpha();
                // Translation and scale return to identity over 300 ms, while the overlay's black
                // background fades from alpha 0 to 255 over the same 300 ms.
                player.animate()
                        .alpha(endAlpha)
                        .translationX(0)
                        .translationY(0)
                        .scaleX(1)
                        .scaleY(1)
                        .setDuration(300)
                        .setInterpolator(new LinearInterpolator())
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Controls and overlay taps come back only when the animation
                                // ends, so a tap during the move cannot start an exit halfway
                                // through.
                                player.setControlerViewEnabled(true);
                                ViewUtils.setEnabledState(fullscreenLayout, true);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        }).start();

                // animate the background, to have an alpha change
                ObjectAnimator.ofInt((ColorDrawable) fullscreenLayout.getBackground(), "alpha", new int[]{0, 255})
                        .setDuration(300)
                        .start();

                return true;
            }

        });
    }

    /**
     * 退出全屏
     */
    private void exitFullScreen() {
        //退出全屏
        EventBus.getDefault().post(new EventBusCircleIsShowLargeEntity(false));
        // The "not full screen" event is posted even when there is no overlay and the method
        // returns early.
        if (fullscreenLayout == null || viewSnapshotHelper == null) {
            return;
        }
        // The player is taken as the overlay's first child, where enterFullScreen added it.
        final CircleAliyunVodPlayerView player = (CircleAliyunVodPlayerView) fullscreenLayout.getChildAt(0);
        if (player == null) {
            return;
        }

        player.setControlerViewEnabled(false);
        ViewUtils.setEnabledState(fullscreenLayout, false);
        // Controls and overlay taps are turned off for the whole return animation and turned back
        // on after the player is re-attached.
        player.setIsInFull(false);
        int[] location = new int[2];
        player.getLocationOnScreen(location);

        player.setPivotX(0);
        player.setPivotY(0);
        //恢复的View
        final ViewAttrs startAttrs = viewSnapshotHelper.getViewAttrs().get(0);
        // This reverses the entry animation: it shrinks and moves the player back to the bounds
        // captured in enterFullScreen, while the overlay background fades from 255 to 0.
        player.animate()
                .alpha(startAttrs.getAlpha())
                .translationX(startAttrs.getScreenX() - location[0])
                .translationY(startAttrs.getScreenY() - location[1])
                .scaleX(startAttrs.getWidth() * 1.0f / player.getWidth())
                .scaleY(startAttrs.getHeight() * 1.0f / player.getHeight())
                .setDuration(300)
                .setInterpolator(new LinearInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        //动画结束后把播放器放回原来的容器
                        player.post(new Runnable() {
                            @Override
                            public void run() {
                                ((ViewGroup) player.getParent()).removeView(player);
                                // Re-parenting is posted to run after the animation callback, so
                                // views are not removed during it; the overlay is then removed
                                // from the activity frame.
                                activityRootLayout.removeView(fullscreenLayout);
                                int[] location = new int[2];
                                player.getLocationOnScreen(location);
                                //Add our view back to the normal container
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                // The transforms are reset before re-adding, because otherwise the
                                // player would keep the shrunken, shifted state left by the
                                // animation inside its card.
                                player.setTranslationX(0);
                                player.setTranslationY(0);
                                player.setScaleX(1);
                                player.setScaleY(1);
                                // The player goes back into the stored card with MATCH_PARENT,
                                // which makes it child 0 again, the place autoPlayVideo looks for
                                // it.
                                originalContainer.addView(player, params);
                                player.setControlerViewEnabled(true);
                                ViewUtils.setEnabledState(fullscreenLayout, true);
                            }
                        });
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();

        // animate the background, to have an alpha change
        ObjectAnimator.ofInt((ColorDrawable) fullscreenLayout.getBackground(), "alpha", new int[]{255, 0})
                .setDuration(300)
                .start();
    }

}
