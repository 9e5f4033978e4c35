/*
 * Shows a paged, pull-to-refresh feed of circle posts and plays the videos inside them. initViews
 * wires the list, adapter and listeners and calls loadData, which builds a request from stored
 * user and course ids, transmitId and pageIndex, then replaces or appends adapter data and moves
 * the load-more footer. The adapter's bindItem fills each row and tags each video player with its
 * row position. autoPlayVideo reads that tag and the visible range whenever scrolling stops to
 * pick the player to run. currentPlayer is shared by the row click handlers, auto-play, the
 * event-bus handlers and the lifecycle methods, and enterFullScreen and exitFullScreen move that
 * player between its card and a black overlay in MainActivity's content frame.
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
import com.example.administrator.livezhengren.model.eventbus.EventBusLoginEntity;
import com.example.administrator.livezhengren.model.eventbus.EventCirclePauseEntity;
import com.example.administrator.livezhengren.model.eventbus.EventMainOnBackPressEntity;
import com.example.administrator.livezhengren.model.request.RequestCircleCollectEntity;
import com.example.administrator.livezhengren.model.request.RequestMainCircleBBSEntity;
import com.example.administrator.livezhengren.model.response.ResponseBBSCommentEntity;
import com.example.administrator.livezhengren.model.response.ResponseBBSEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.project.circle.activity.MineCircleActivity;
import com.example.administrator.livezhengren.project.circle.player.CircleAliyunVodPlayerView;
import com.example.administrator.livezhengren.project.circle.player.CircleControlerView;
import com.example.administrator.livezhengren.project.circle.utils.ViewAttrs;
import com.example.administrator.livezhengren.project.circle.utils.ViewAttrsCollector;
import com.example.administrator.livezhengren.project.exam.activity.ExamImageShowActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * =====================================================
 * <p>
 * 描    述：圈子内容页面
 * ======================================================
 */
public class CircleContentFragment extends MyLazyFragment {

    /**
     * Feed adapter, created in initViews before the first loadData call, which relies on it being
     * non-null.
     */
    CircleContentAdapter adapter;


    /**
     * 发送人ID, 0为全部
     */
    int transmitId;

    /**
     * Kept as a field because autoPlayVideo asks it for the visible positions and for the row
     * views at those positions.
     */
    LinearLayoutManager layoutManager;

    /**
     * Player last started or clicked; null until a video is first chosen. Click handlers and
     * auto-play pause the previous one before replacing it, onStop pauses it and onDestroy
     * releases it.
     */
    CircleAliyunVodPlayerView currentPlayer;

    /**
     * MainActivity's content frame that holds the full-screen overlay; set in enterFullScreen and
     * used by exitFullScreen to take the overlay off again.
     */
    FrameLayout fullScreenParent;

    /**
     * Card the player was taken from when it went full screen; exitFullScreen puts the player back
     * into it.
     */
    CardView cardContainer;

    /**
     * Black overlay that holds the player while in full screen. It stays referenced after exit,
     * but is then empty, which exitFullScreen uses to do nothing on a repeated call.
     */
    FrameLayout fullScreenContainer;

    /**
     * Size, screen position and alpha of the player captured just before it was moved; both
     * transition animations start or end at these values.
     */
    ViewAttrsCollector transitionHelper;

    /**
     * The refresh layout, list and empty view are bound from the layout given by getLayoutId.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;


    /**
     * Stores the sender id under TRANSMIT_ID, which initViews reads back. The argument is unboxed
     * for putInt, so passing null throws a NullPointerException.
     */
    public static CircleContentFragment newInstance(Integer transmitId) {
        CircleContentFragment fragment = new CircleContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TRANSMIT_ID", transmitId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Layout holding refreshLayout, rvContent and emptyLayout, the three bound views.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_refresh;
    }

    /**
     * Sets up the list and its listeners and starts the first load. The fragment registers with
     * EventBus here and unregisters in onDestroy.
     */
    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        // 0 means posts from all senders; loadData then also marks the request as teacher-sent.
        transmitId = getArguments().getInt("TRANSMIT_ID");
        layoutManager = new LinearLayoutManager(activity);
        rvContent.setLayoutManager(layoutManager);

        adapter = new CircleContentAdapter();
        // Load-more fetches the page held in pageIndex, which the previous successful load has
        // already advanced.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, rvContent);
        rvContent.setAdapter(adapter);
        // First fetch, made as a fresh load so the adapter data is replaced and load-more stays
        // off until the request finishes.
        loadData(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging from the first page before reloading.
                pageIndex = 1;
                loadData(true);
            }
        });


        // Auto-play is checked only once scrolling has stopped, not on every scroll step.
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //空闲时,检测播放
                    autoPlayVideo();
                }
            }
        });

    }

    /**
     * Empty-view retry: shows the loading state and runs a fresh load with whatever pageIndex
     * currently holds.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadData(true);
        }
    };


    /**
     * Next page to request, starting at 1. Refresh and login reset it to 1, and loadData
     * increments it only after a successful page that is not the last.
     */
    int pageIndex = 1;

    /**
     * Fetches one page of posts; isFresh true replaces the list and drives the empty view, false
     * appends and drives the load-more footer.
     */
    private void loadData(boolean isFresh) {
        if (isFresh) {
            // Load-more is switched off during a fresh load so scrolling cannot start a second
            // page request at the same time; onCancel switches it back on.
            adapter.setEnableLoadMore(false);
        }
        // The user and the selected major's course id come from shared preferences, so a login or
        // a course change affects the next request.
        int studentId = MingToolSPHelper.getInstance("SP_NAME_USER")
                .getInt("SP_USERID");
        int courseId = MingToolSPHelper.getInstance("SP_NAME_APP")
                .getInt("SP_SELECTMAJOR_COURSEID");
        RequestMainCircleBBSEntity requestEntity = new RequestMainCircleBBSEntity(
                courseId, transmitId, studentId, pageIndex);
        // For the all-senders feed the request is limited to teacher posts by setting
        // IsTeacherSend to 1.
        if (transmitId == 0) {
            //全部的, IsTeacherSend=1
            requestEntity.setIsTeacherSend(1);
        }
        // Requests carry the fragment's tag so onDestroy can cancel any still running.
        HttpRequester.postJson(requestEntity, tag, new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                // The response is ignored if the fragment is no longer usable or its list view is
                // gone, so no view is touched after teardown.
                if (!ActivityUtils.isFragmentInvalid(CircleContentFragment.this)
                        && !ViewUtils.isNull(rvContent)) {
                    ResponseBBSEntity responseEntity = MingToolGsonHelper
                            .toBean(json, ResponseBBSEntity.class);
                    if (responseEntity != null) {
                        if (responseEntity.getStatusCode() == 200) {
                            // A missing data block, page info or list counts the same as an empty
                            // list.
                            if (responseEntity.getData() != null
                                    && responseEntity.getData().getPageInfo() != null
                                    && responseEntity.getData().getPageInfo().getList() != null
                                    && responseEntity.getData().getPageInfo().getList().size() > 0) {
                                EmptyViewUtils.hideEmptyView(emptyLayout);

                                // A fresh load replaces all rows; a page load appends to the rows
                                // already shown.
                                if (isFresh) {
                                    adapter.setNewData(responseEntity.getData().getPageInfo().getList());
                                } else {
                                    adapter.addData(responseEntity.getData().getPageInfo().getList());
                                }

                                // Paging example: with pages=3, page 1 and page 2 call
                                // loadMoreComplete and move pageIndex to 2 and then 3, and page 3
                                // matches pages and ends loading. With pages=1 the footer is ended
                                // with true, which hides it.
                                if (responseEntity.getData().getPageInfo().getPages() == 1) {
                                    //只有一页
                                    adapter.loadMoreEnd(true);
                                } else {
                                    //当前页小于总页数 显示加载完成
                                    if (responseEntity.getData().getPageInfo().getPages() == pageIndex) {
                                        //最后一页
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.loadMoreComplete();
                                        pageIndex++;
                                    }
                                }


                            } else {
                                // An empty page shows the no-content view on a fresh load, but
                                // only marks load-more as failed when appending.
                                if (isFresh) {
                                    EmptyViewUtils.showNoContent(emptyLayout, retryListener);
                                } else {
                                    adapter.loadMoreFail();
                                }

                            }

                        } else {
                            // Non-200 status: a toast plus the service error view, or a failed
                            // footer when paging.
                            ToastUtils.show(R.string.response_300_error);
                            if (isFresh) {
                                EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                            } else {
                                adapter.loadMoreFail();
                            }
                        }

                    } else {
                        // Unparseable response, handled like a service error.
                        ToastUtils.show(R.string.response_parse_error);

                        if (isFresh) {
                            EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                        } else {
                            adapter.loadMoreFail();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Exception e) {
                // Network failure: the exception message is toasted, and a fresh load shows the
                // network error view with retry.
                ToastUtils.show(e.getMessage());
                if (isFresh) {
                    EmptyViewUtils.showNetError(emptyLayout, retryListener);
                } else {
                    adapter.loadMoreFail();
                }
            }

            // Used as the end-of-request hook: it stops the refresh animation after a 1000 ms
            // delay and switches load-more back on. The null checks cover the views being gone.
            @Override
            public void onCancel() {
                //请求结束,停止刷新控件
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
     * 登录后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventLogin(EventBusLoginEntity eventEntity) {
        // After a login the feed restarts from page 1, so like and collect flags reflect the new
        // user.
        pageIndex = 1;
        loadData(true);
    }

    /**
     * Adapter for the feed rows; rows use BBSViewHolder, which binds its views in its constructor.
     */
    class CircleContentAdapter extends BaseQuickAdapter<ResponseBBSEntity.DataBean.PageInfoBean.ListBean, CircleContentAdapter.BBSViewHolder> {

        /**
         * Each row is inflated from item_circle.
         */
        public CircleContentAdapter() {
            super(R.layout.item_circle);
        }

        @Override
        protected void convert(CircleContentAdapter.BBSViewHolder helper, ResponseBBSEntity.DataBean.PageInfoBean.ListBean item) {
            // Holders are reused across rows, so bindItem sets or resets every view state it
            // touches for each item.
            bindItem(helper, item);
        }


        /**
         * 填充数据
         *
         * @param holder
         * @param item
         */
        protected void bindItem(BBSViewHolder holder, ResponseBBSEntity.DataBean.PageInfoBean.ListBean item) {
            //圈子头像
            ImageLoaderUtil.loadCircleImage(CircleContentFragment.this, item.getStudentHeadPic(), holder.ivBBSAvatar,
                    R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
            //名称
            TextViewUtils.setTextSafely(holder.tvBBSName, item.getStudentName());
            //描述
            String publishTime = MingToolTimeUtil.getFriendlyTimeSpanByNow(item.getCreateTime());
            // The subtitle is the relative post time, a dot, and the course name wrapped as the
            // circle's name.
            String desc = publishTime + " · 来自" + item.getCourseName() + "圈子";
            TextViewUtils.setTextSafely(holder.tvBBSDesc, desc);
            //文字
            holder.tvBBSContent.setText(item.getContent());
            //图片
            if (item.getPicUrls() != null && item.getPicUrls().size() > 0) {
                // Image grid shown only when the post has at least one picture; otherwise it is
                // hidden so a reused row shows no old images.
                holder.nineGridImageLayout.setVisibility(View.VISIBLE);
                // The URL list is only handed to the grid while the fragment is attached.
                if (CircleContentFragment.this.isAdded()) {
                    holder.nineGridImageLayout.setUrlList(item.getPicUrls());
                }
                holder.nineGridImageLayout.setOnBbsImageClick(imageClickListener);
            } else {
                holder.nineGridImageLayout.setVisibility(View.GONE);
            }
            //视频
            if (TextUtils.isEmpty(item.getVideoId())) {
                // Rows without a video id hide the card, and autoPlayVideo skips hidden cards.
                holder.playerViewContainer.setVisibility(View.GONE);
            } else {
                holder.playerViewContainer.setVisibility(View.VISIBLE);

                //设置播放模式 1:横版, 其余为竖版
                boolean isPortraitVideo;
                // Display type 1 is landscape; any other value, including 0, is treated as
                // portrait.
                if (item.getVideoDisplayType() == 1) {
                    isPortraitVideo = false;
                } else {
                    isPortraitVideo = true;
                }
                // Copied to a final local so the listeners below can use it.
                final boolean verticalFlag = isPortraitVideo;


                // The card's size is recomputed on each bind because a reused holder may still
                // carry the other orientation's size.
                LinearLayout.LayoutParams playerLayoutParams = (LinearLayout.LayoutParams) holder.playerViewContainer.getLayoutParams();
                // Portrait is a fixed 197 by 350 dp. Landscape takes the screen width minus the
                // card's side margins, for example 1080 px minus 30 and 30 gives 1020 px, at 197
                // dp high.
                if (verticalFlag) {
                    //竖屏
                    playerLayoutParams.width = MingToolDisplayHelper.dp2px(activity, 197);
                    playerLayoutParams.height = MingToolDisplayHelper.dp2px(activity, 350);
                } else {
                    //横屏
                    playerLayoutParams.width = MingToolDisplayHelper.getScreenWidth(activity)
                            - playerLayoutParams.leftMargin
                            - playerLayoutParams.rightMargin;
                    playerLayoutParams.height = MingToolDisplayHelper.dp2px(activity, 197);
                }
                holder.playerViewContainer.setLayoutParams(playerLayoutParams);

                final CircleAliyunVodPlayerView playerView = holder.playerView;
                // The full-screen button is shown only for landscape videos.
                playerView.setShowFullBtn(!verticalFlag);
                //指定封面
                playerView.setCover(item.getVideoPic());
                // The tag holds the adapter position at bind time; autoPlayVideo compares it with
                // the visible range to decide whether currentPlayer is still on screen.
                playerView.setTag(holder.getAdapterPosition());
                // A tap on the player controls makes this the current player (pausing the previous
                // one and starting this one if it was not already current), then always opens full
                // screen.
                playerView.setOnControlerViewClickListener(new CircleAliyunVodPlayerView.ControlerViewClickListener() {
                    @Override
                    public void onControlerViewClick(View controlerView) {
                        if (currentPlayer != playerView) {
                            if (currentPlayer != null) {
                                //停止不是本次点击的视频
                                currentPlayer.pause();
                            }
                            currentPlayer = playerView;
                            playerView.play();
                        }
                        enterFullScreen(verticalFlag, holder.playerViewContainer, playerView);
                    }
                });


                // On any play state other than 3, the value autoPlayVideo treats as playing, the
                // previous current player is paused and this one becomes current, keeping
                // currentPlayer in step with plays started from the row itself.
                playerView.setOnPlayStateBtnClickListener(new CircleAliyunVodPlayerView.PlayStateClickListener() {
                    @Override
                    public void onPlayStateChanged(int playState) {
                        //更新列表中当前正在播放的组件. 因为可能通过在列表组件直接点击播放的视频,所以全局需要有个变量维护这个最新状态
                        if (playState != 3) {
                            if (currentPlayer != null) {
                                //停止不是本次点击的视频
                                currentPlayer.pause();
                            }
                            currentPlayer = playerView;
                        }
                    }
                });

                // The video id is used directly as the URL of the source given to the player.
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(item.getVideoId());
                playerView.setLocalSource(urlSource);


            }


            //点赞
            TextViewUtils.setTextSafely(holder.tvSupportNum, item.getPraiseNum());
            //是否点赞了
            if (item.getIsPraise() == 1) {
                // Like state: 1 shows the focused icon, any other value the normal icon; the same
                // rule is used after a toggle.
                holder.ivSupportFlag.setImageResource(R.drawable.icon_circle_zan_focus);
            } else {
                holder.ivSupportFlag.setImageResource(R.drawable.icon_circle_zan);
            }
            //收藏
            TextViewUtils.setTextSafely(holder.tvCollectNum, item.getAttendNum());
            //是否收藏了
            if (item.getIsAttend() == 1) {
                // Collect state follows the same rule as likes: 1 is focused, anything else
                // normal.
                holder.ivCollectFlag.setImageResource(R.drawable.icon_circle_collection_focus);
            } else {
                holder.ivCollectFlag.setImageResource(R.drawable.icon_circle_collection);
            }
            //评论
            TextViewUtils.setTextSafely(holder.tvCommentNum, item.getReplyNum());
            //评论的内容,不是评论总数
            if (item.getReplyList() != null && item.getReplyList().size() > 0) {
                // Old comment views are removed first because the holder may have been used for
                // another post.
                holder.llCommentContainer.setVisibility(View.VISIBLE);
                holder.llCommentContainer.removeAllViews();
                for (int i = 0; i < item.getReplyList().size(); i++) {
                    //循环填充View
                    ResponseBBSCommentEntity.DataBean.ListBean replyBean = item.getReplyList().get(i);
                    // Inflated with the container as parent but not attached, so its layout params
                    // come from the container and addView attaches it once.
                    View child = LayoutInflater.from(activity).inflate(R.layout.layout_bbs_bottom_comment_item,
                            holder.llCommentContainer, false);
                    ImageView commentAvatar = child.findViewById(R.id.ivCommentAvatar);
                    ImageLoaderUtil.loadCircleImage(CircleContentFragment.this, replyBean.getStudentHeadPic(), commentAvatar,
                            R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
                    TextView tvCommentName = child.findViewById(R.id.tvCommentName);
                    StringBuffer sb = new StringBuffer();
                    // Names are HTML-encoded before Html.fromHtml, so markup characters in a name
                    // show as text; String.valueOf turns a null name into the text null.
                    sb.append(TextUtils.htmlEncode(String.valueOf(replyBean.getStudentName())));
                    if (!TextUtils.isEmpty(replyBean.getReplyNameDesc())) {
                        // When the comment is a reply, the reply target is added in green after a
                        // reply label.
                        sb.append("<font color='#02C260'>" + "回复了：" + TextUtils.htmlEncode(replyBean.getReplyNameDesc()) + "</font>");
                    }
                    tvCommentName.setText(Html.fromHtml(sb.toString()));
                    TextView commentContent = child.findViewById(R.id.tvCommentContent);
                    TextViewUtils.setTextSafely(commentContent, replyBean.getContent());
                    holder.llCommentContainer.addView(child);
                }
            } else {
                holder.llCommentContainer.setVisibility(View.GONE);
            }

            //头像点击进入个人主页
            holder.llIntoOtherMine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the author area opens that author's circle page.
                    MineCircleActivity.start(activity,item.getStudentId());
                }
            });

            //评论
            holder.llCommentClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the comment sheet for this post. When it closes with the update flag
                    // set, the count is re-read from the same item object and shown in this
                    // holder.
                    new CircleCommentSheetBuilder(activity)
                            .setPost(item)
                            .setDismissListener(new CircleCommentSheetBuilder.OnCommentsDismissListener() {
                                @Override
                                public void onCommentsDismissed(boolean isShouldUpdate) {
                                    if (isShouldUpdate) {
                                        //关闭评论对话框,更新评论总数
                                        TextViewUtils.setTextSafely(holder.tvCommentNum, item.getReplyNum());
                                    }
                                }
                            })
                            .createBottomSheet()
                            .show();
                }
            });


            //赞
            holder.llSupportClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 toggles the like; the clicked layout is passed so the result updates
                    // the views inside it.
                    toggleSupportOrCollect(item, v, 1);
                }
            });

            //收藏
            holder.llCollectClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 2 toggles the collect, handled the same way as likes.
                    toggleSupportOrCollect(item, v, 2);
                }
            });


        }


        /**
         * 收藏 赞
         *
         * @param collectType 收藏的类型 1赞  2收藏
         */
        private void toggleSupportOrCollect(ResponseBBSEntity.DataBean.PageInfoBean.ListBean item, View childView, int collectType) {
            //收藏或取消收藏
            int userId = MingToolSPHelper.getInstance("SP_NAME_USER")
                    .getInt("SP_USERID", -1);
            // A missing user id reads as -1, and any id of 0 or below sends the user to login
            // instead of sending a request.
            if (userId <= 0) {
                //前往登录页面
                LoginActivity.start(activity);
            } else {
                // The requested value is the opposite of the current flag: a flag of 0 asks for 1,
                // a flag of 1 asks for 0. Example: isPraise 0 sends 1.
                int supportEnable = 0;
                if (collectType == 1) {
                    //赞,改变状态
                    if (item.getIsPraise() == 0) {
                        //点赞
                        supportEnable = 1;
                    } else {
                        //取消,默认0
                        supportEnable = 0;
                    }
                } else if (collectType == 2) {
                    //收藏
                    if (item.getIsAttend() == 0) {
                        //收藏
                        supportEnable = 1;
                    } else {
                        //取消,默认0
                        supportEnable = 0;
                    }
                }

                // Request carries the post id, the user, the type (1 like, 2 collect) and the 1 or
                // 0 value.
                RequestCircleCollectEntity entity = new RequestCircleCollectEntity(
                        item.getId(), userId, collectType,
                        //1" 收藏  0"取消
                        supportEnable == 0 ? 0 : 1);
                // The clicked view is disabled while the request runs so repeated taps cannot send
                // overlapping toggles; onCancel enables it again.
                HttpRequester.postJson(entity, tag, new ResultCallback() {
                    @Override
                    public void onStart() {
                        childView.setEnabled(false);
                    }

                    @Override
                    public void onSuccess(String json) {
                        // Same teardown guard as in loadData.
                        if (!ActivityUtils.isFragmentInvalid(CircleContentFragment.this)
                                && !ViewUtils.isNull(rvContent)) {
                            ResponseCodeAndMsgEntity entity = MingToolGsonHelper
                                    .toBean(json, ResponseCodeAndMsgEntity.class);
                            // On success the item is changed in place instead of refetching, so
                            // the row shows the new state without a reload.
                            if (entity != null && entity.getStatusCode() == 200) {
                                //操作成功  需要修改item数量
                                if (collectType == 1) {
                                    //点赞
                                    if (item.getIsPraise() == 1) {
                                        //取消点赞
                                        item.setIsPraise(0);
                                        // The count is clamped so it never goes below 0; example:
                                        // a count of 0 while the flag is 1 stays 0 after undoing.
                                        if (item.getPraiseNum() - 1 < 0) {
                                            item.setPraiseNum(0);
                                        } else {
                                            item.setPraiseNum(item.getPraiseNum() - 1);
                                        }
                                    } else {
                                        item.setIsPraise(1);
                                        item.setPraiseNum(item.getPraiseNum() + 1);
                                    }
                                    // childView is the clicked layout, so findViewById finds the
                                    // count and icon inside that row only.
                                    TextView tvSupportNum = childView.findViewById(R.id.tvSupportNum);
                                    TextViewUtils.setTextSafely(tvSupportNum, item.getPraiseNum());

                                    //更改icon
                                    ImageView ivSupportFlag = childView.findViewById(R.id.ivSupportFlag);
                                    // Icon re-chosen from the updated flag, matching bindItem's
                                    // rule.
                                    if (item.getIsPraise() == 1) {
                                        ivSupportFlag.setImageResource(R.drawable.icon_circle_zan_focus);
                                    } else {
                                        ivSupportFlag.setImageResource(R.drawable.icon_circle_zan);
                                    }
                                } else if (collectType == 2) {
                                    //收藏
                                    if (item.getIsAttend() == 1) {
                                        //取消收藏
                                        item.setIsAttend(0);
                                        // Collect count uses the same clamp at 0 as the like
                                        // count.
                                        if (item.getAttendNum() - 1 < 0) {
                                            item.setAttendNum(0);
                                        } else {
                                            item.setAttendNum(item.getAttendNum() - 1);
                                        }
                                    } else {
                                        item.setIsAttend(1);
                                        item.setAttendNum(item.getAttendNum() + 1);
                                    }
                                    TextView tvCollectNum = childView.findViewById(R.id.tvCollectNum);
                                    TextViewUtils.setTextSafely(tvCollectNum, item.getAttendNum());

                                    //更改icon
                                    ImageView ivCollectFlag = childView.findViewById(R.id.ivCollectFlag);
                                    // Collect icon re-chosen from the updated flag, as in
                                    // bindItem.
                                    if (item.getIsAttend() == 1) {
                                        ivCollectFlag.setImageResource(R.drawable.icon_circle_collection_focus);
                                    } else {
                                        ivCollectFlag.setImageResource(R.drawable.icon_circle_collection);
                                    }
                                }
                            } else {
                                // A null or non-200 response leaves the item and views unchanged.
                                ToastUtils.show("操作失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Failures only toast; the view is enabled again through onCancel.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onCancel() {
                        // Enables the clicked view again once the request is over.
                        childView.setEnabled(true);
                    }
                });
            }
        }

        /**
         * Holder for one feed row; its fields are filled by ButterKnife in the constructor and
         * read by bindItem and autoPlayVideo.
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

            @BindView(R.id.llCommentContainer)
            LinearLayout llCommentContainer;

            @BindView(R.id.playerViewContainer)
            CardView playerViewContainer;
            @BindView(R.id.playerView)
            CircleAliyunVodPlayerView playerView;

            public BBSViewHolder(View view) {
                super(view);
                // Binding happens once per created holder, before any bind of item data.
                ButterKnife.bind(this, view);
            }
        }


    }

    /**
     * Pauses the current video while the fragment is not visible; it is not restarted here.
     */
    @Override
    public void onStop() {
        if (currentPlayer != null) {
            currentPlayer.onPause();
        }
        super.onStop();
    }

    /**
     * Releases the player, stops event delivery and cancels requests tagged by this fragment
     * before the base class tears down.
     */
    @Override
    public void onDestroy() {
        if (currentPlayer != null) {
            currentPlayer.release();
        }
        EventBus.getDefault().unregister(this);
        HttpRequester.cancel(tag);
        super.onDestroy();
    }

    /**
     * Pauses the current video when another part of the app posts the pause event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventPause(EventCirclePauseEntity eventEntity) {
        if (currentPlayer != null) {
            currentPlayer.pause();
        }
    }

    /**
     * 滑动的时候自动播放
     */
    private void autoPlayVideo() {
        // Without Wi-Fi the current video is paused and nothing is started.
        boolean wifiConnected = MingToolNetHelper.isWifiConnected(activity);
        if (!wifiConnected) {
            //没有连接wifi 暂停播放
            if (currentPlayer != null) {
                currentPlayer.pause();
            }
            return;
        }
        // Despite the variable names, these positions include rows that are only partly visible.
        int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        MingToolLogHelper.i(firstCompletelyVisibleItemPosition +
                "=========autoPlayVideo===========" +
                lastCompletelyVisibleItemPosition);

        //当前播放器不在可见范围内就暂停
        if (currentPlayer != null && currentPlayer.getTag() != null) {
            // The tag is the row position stored by bindItem.
            int position = (int) currentPlayer.getTag();

            // A current player whose row is still in range keeps playing; one scrolled out is
            // paused.
            if (position >= firstCompletelyVisibleItemPosition && position <= lastCompletelyVisibleItemPosition) {
                //当前播放器仍可见 就什么都不干

            } else {
                //说明当前播放器不是在屏幕内 就停止播放
                currentPlayer.pause();
            }

        }


        // Rows are scanned from top to bottom, and the scan ends at the first row whose video card
        // is at least two thirds visible.
        for (int i = firstCompletelyVisibleItemPosition; i <= lastCompletelyVisibleItemPosition; i++) {

            View child = layoutManager.findViewByPosition(i);
            if (child != null) {
                RecyclerView.ViewHolder itemHolder = rvContent.getChildViewHolder(child);
                if (itemHolder != null && itemHolder instanceof CircleContentAdapter.BBSViewHolder) {
                    CircleContentAdapter.BBSViewHolder holder = (CircleContentAdapter.BBSViewHolder) itemHolder;
                    // Rows with a hidden card, or with an empty card while their player is in full
                    // screen, are skipped.
                    if (holder.playerViewContainer.getVisibility() == View.GONE
                            || holder.playerViewContainer.getChildCount() == 0) {
                        continue;
                    }
                    //容器里的第一个子View是播放器
                    View playerView = holder.playerViewContainer.getChildAt(0);
                    // The first child of the card must be a CircleAliyunVodPlayerView; anything
                    // else is ignored.
                    if (playerView != null && playerView instanceof CircleAliyunVodPlayerView) {
                        CircleAliyunVodPlayerView currentPlayerView = (CircleAliyunVodPlayerView) playerView;
                        Rect rect = new Rect();
                        // The visible part of the card, in the card's own coordinates.
                        holder.playerViewContainer.getLocalVisibleRect(rect);
                        int videoheight = holder.playerViewContainer.getHeight();
                        MingToolLogHelper.i("i==" + i + "==player rect===" + rect + "===autoPlayVideo=========videoheight====" + videoheight);

                        // The card counts as on screen only if some of it is below its top edge
                        // and its visible top does not lie below the list's height.
                        if (rect.bottom > 0 && rvContent.getHeight() >= rect.top) {

                            int visibleHeight = rect.bottom - rect.top;
                            // Visible share of the card. Example: a 600 px card with 450 px
                            // visible gives 0.75, which passes the 2/3 check and may play; 350 px
                            // gives about 0.58, so the video pauses.
                            double percent = (double) visibleHeight / videoheight;
                            // 可视高度大于2/3才播放
                            if (percent >= (double) 2 / 3) {
                                // If this player is already current nothing changes and the method
                                // returns.
                                if (currentPlayer != currentPlayerView) {
                                    // State 3 is treated as playing. Otherwise the old player is
                                    // paused, play is started only from states 4 or 2, and this
                                    // player becomes current either way.
                                    int state = currentPlayerView.getPlayerState();
                                    //不在播放中
                                    if (state != 3) {
                                        if (currentPlayer != null) {

                                            //停止不是本次点击的视频
                                            currentPlayer.pause();

                                        }
                                        if (state == 4
                                                || state == 2) {
                                            currentPlayerView.play();
                                        }

                                        currentPlayer = currentPlayerView;
                                        // Returning here stops the scan, so players lower on
                                        // screen are not touched.
                                        return;
                                    }
                                }
                                // A sufficiently visible player that is already current or already
                                // playing also ends the scan.
                                return;
                            } else {
                                // Below two thirds visible, the player is paused and the scan
                                // moves on to the next row.
                                currentPlayerView.pause();
                            }
                        } else {
                            // A card that is not on screen at all is paused as well.
                            currentPlayerView.pause();
                        }

                    }
                }
            }

        }

    }


    /**
     * 点击图片放大
     */
    NineGridLayoutImp.OnBbsImageClickListener imageClickListener = new NineGridLayoutImp.OnBbsImageClickListener() {
        @Override
        public void onImageClick(ImageView view, int index, String localImageUrl, ArrayList<String> imageUrls) {
            // Opens the image viewer at the tapped index with all of the post's image URLs.
            ExamImageShowActivity.start(activity, index, imageUrls);
        }
    };


    /**
     * Back press: a player in landscape full direction is first rotated back; otherwise the
     * overlay is closed. exitFullScreen returns early when there is nothing to close, so a page
     * without an enlarged player is unaffected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventOnBackPressed(EventMainOnBackPressEntity eventEntity) {
        if (currentPlayer != null
                && currentPlayer.getCurrentScreenDirection() == CircleControlerView.ScreenDirection.Full) {
            currentPlayer.toggleScreenDirection();
        } else {
            exitFullScreen();
        }
    }


    /**
     * 进入全屏
     */
    private void enterFullScreen(boolean isPortraitVideo,
                                 final CardView containerView,
                                 final CircleAliyunVodPlayerView player) {
        // Full screen needs a host activity, and is only entered when the host is MainActivity,
        // which provides the content frame.
        if (activity == null) {
            return;
        }
        if (activity instanceof MainActivity) {
            //放入MainActivity的子布局中
            player.setControlerViewEnabled(false);
            // Tells listeners a player is enlarged; exitFullScreen posts the matching false.
            EventBus.getDefault().post(new EventBusCircleIsShowLargeEntity(true));

            // The card is remembered so the player can be put back into it on exit.
            this.cardContainer = containerView;
            // Size before the move, used below to keep the landscape aspect ratio.
            final int width = player.getWidth();
            final int height = player.getHeight();

            //记住播放的View属性
            transitionHelper = ViewAttrsCollector.fromViews(player);

            //获取最外层的容器
            fullScreenParent = ((MainActivity) activity).getContentFrame();

            //创建全屏容器
            fullScreenContainer = new FrameLayout(activity);
            // The overlay stays disabled until the enter animation ends, so taps during the
            // animation are not handled.
            ViewUtils.setEnabledState(fullScreenContainer, false);
            // Clickable so touches on the overlay do not reach the list beneath it.
            fullScreenContainer.setClickable(true);

            // A ColorDrawable background, which the fade animations below cast and animate.
            fullScreenContainer.setBackgroundColor(Color.BLACK);
            FrameLayout.LayoutParams fullLayoutParams =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //添加全屏容器到最外层的容器上
            fullScreenParent.addView(fullScreenContainer, fullLayoutParams);

            //将播放器的父容器上的view给移除
            ViewGroup playerParent = (ViewGroup) player.getParent();
            // The player must leave the card first; Android allows a view only one parent and
            // would reject the addView below otherwise.
            playerParent.removeView(player);


            FrameLayout.LayoutParams playerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);


            // Portrait fills the screen; landscape takes the screen width with a height scaled
            // from the old size. Example: 1020 by 552 on a 1080 px screen gives 1080*552/1020,
            // which integer division makes 584.
            if (isPortraitVideo) {
                //竖屏视频,直接使用竖屏展示视频全屏就可以了,不需要旋转屏幕
                playerParams.width = MingToolDisplayHelper
                        .getScreenWidth(activity);
                playerParams.height = MingToolDisplayHelper
                        .getScreenHeight(activity);
            } else {
                //横屏,需要等比换算出高度
                playerParams.width = MingToolDisplayHelper
                        .getScreenWidth(activity);
                playerParams.height = playerParams.width * height / width;
            }


            // Centred, so a landscape video sits mid-screen with black above and below.
            playerParams.gravity = Gravity.CENTER;
            //将播放器添加到全屏布局上
            fullScreenContainer.addView(player, playerParams);
            // Marks the player as in full screen for its own handling.
            player.setIsInFull(true);

            //关闭动画
            fullScreenContainer.setOnClickListener(new View.OnClickListener() {
                // A tap on the overlay closes full screen.
                @Override
                public void onClick(View v) {

                    exitFullScreen();
                }
            });
            //动画进入全屏的过程
            final ViewAttrs attrs = (ViewAttrs) transitionHelper.getViewAttrs().get(0);

            // Final reference for use inside the pre-draw listener.
            final CircleAliyunVodPlayerView playerView = player;
            // Runs after the player has been laid out in the overlay but before it is drawn, so
            // its new size and position are known; the listener removes itself and runs once.
            player.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    playerView.getViewTreeObserver().removeOnPreDrawListener(this);
                    int[] location = new int[2];
                    playerView.getLocationOnScreen(location);

                    final int finalWidth = playerView.getWidth();
                    final int finalHeight = playerView.getHeight();

                    // Scale and translation make the new view look like the old one. Example: old
                    // 1020x552 at (30,400), new 1080x584 at (0,668) gives a scale of about 0.944
                    // and a translation of (30,-268), which the animation brings back to 1 and 0.
                    final float finalScaleX = 1.f * attrs.getWidth() / finalWidth;
                    final float finalScaleY = 1.f * attrs.getHeight() / finalHeight;

                    final float translationX = attrs.getScreenX() - location[0];
                    final float translationY = attrs.getScreenY() - location[1];
                    // A pivot at the top-left corner lets the translation be the plain difference
                    // of the two screen positions.
                    playerView.setPivotX(0);
                    playerView.setPivotY(0);
                    playerView.setTranslationX(translationX);
                    playerView.setTranslationY(translationY);
                    playerView.setScaleX(finalScaleX);
                    playerView.setScaleY(finalScaleY);
                    playerView.setAlpha(attrs.getAlpha());

                    // This equals the alpha just set, so alpha does not change during the
                    // animation.
                    float endAlpha = playerView.getAlpha();


                    playerView.animate()
                            .alpha(endAlpha)
                            .translationX(0)
                            .translationY(0)
                            .scaleX(1)
                            .scaleY(1)
                            .setDuration(300L)
                            .setInterpolator(new LinearInterpolator())
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Controls and overlay are enabled only once the player has
                                    // reached full size.
                                    playerView.setControlerViewEnabled(true);
                                    ViewUtils.setEnabledState(fullScreenContainer, true);

                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            })
                            .start();
                    //alpha
                    ObjectAnimator bgAnima = ObjectAnimator.ofInt((ColorDrawable) fullScreenContainer.getBackground(), "alpha", 0, 255);
                    // The black background fades in over the same 300 ms as the player.
                    bgAnima.setDuration(300L);
                    bgAnima.start();
                    // Returning true lets this frame be drawn with the starting transform already
                    // applied.
                    return true;
                }
            });
        }
    }

    /**
     * 退出全屏
     */
    private void exitFullScreen() {
        // Nothing to do before the first full-screen entry.
        if (fullScreenContainer == null || transitionHelper == null) {
            return;
        }

        final CircleAliyunVodPlayerView player = (CircleAliyunVodPlayerView) fullScreenContainer.getChildAt(0);
        // After a previous exit the overlay is empty, so a repeated call ends here.
        if (player == null)
            return;
        // Only the page whose player is enlarged posts the hide event (every page hears Back).
        EventBus.getDefault().post(new EventBusCircleIsShowLargeEntity(false));

        // Controls and overlay are disabled while the player shrinks back.
        player.setControlerViewEnabled(false);

        ViewUtils.setEnabledState(fullScreenContainer, false);

        // Clears the in-full-screen mark on the player before the exit animation.
        player.setIsInFull(false);

        //第一个View只能是播放器
        int[] location = new int[2];
        player.getLocationOnScreen(location);

        // Same top-left pivot as on entry, so the captured screen position can be used as the
        // target directly.
        player.setPivotX(0);
        player.setPivotY(0);


        ViewAttrs attrs = (ViewAttrs) transitionHelper.getViewAttrs().get(0);
        int finalWidth = player.getWidth();
        int finalHeight = player.getHeight();
        // The reverse of the entry mapping: the scale and translation that put the player back on
        // its old size and screen position.
        float finalScaleX = 1.f * attrs.getWidth() / finalWidth;
        float finalScaleY = 1.f * attrs.getHeight() / finalHeight;
        final float translationX = attrs.getScreenX() - location[0];
        final float translationY = attrs.getScreenY() - location[1];
        player.animate()
                .alpha(attrs.getAlpha())
                .translationX(translationX)
                .translationY(translationY)
                .scaleX(finalScaleX)
                .scaleY(finalScaleY)
                .setDuration(300L)
                .setInterpolator(new LinearInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Posted to the player's message queue, so the re-parenting happens after
                        // the animation callback returns.
                        player.post(new Runnable() {
                            @Override
                            public void run() {
                                //清除所有View
                                ViewGroup animParent = (ViewGroup) player.getParent();
                                // Detaches the player from the overlay, then takes the overlay off
                                // the content frame.
                                animParent.removeView(player);

                                //去掉全屏容器
                                fullScreenParent.removeView(fullScreenContainer);

                                int[] location = new int[2];
                                player.getLocationOnScreen(location);

                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                // Transforms are reset so the player fills the card normally once
                                // reattached.
                                player.setTranslationX(0);
                                player.setTranslationY(0);
                                player.setScaleX(1);
                                player.setScaleY(1);
                                // Put back into the card remembered on entry, filling it.
                                cardContainer.addView(player, params);
                                player.setControlerViewEnabled(true);
                                // Re-enables the now detached overlay, which is disabled again on
                                // the next entry.
                                ViewUtils.setEnabledState(fullScreenContainer, true);
                            }
                        });

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();

        //alpha
        ObjectAnimator bgAnima = ObjectAnimator.ofInt((ColorDrawable) fullScreenContainer.getBackground(), "alpha", 255, 0);
        // The background fades out over the same 300 ms as the player.
        bgAnima.setDuration(300L);
        bgAnima.start();
    }



}
