/*
 * Shows a paged list of circle posts for the id and type passed as fragment arguments, with
 * avatar, text, image grid, an inline video player, recent comments, and like and collect toggles
 * for each post. initViews reads the arguments, builds the adapter with load-more, and calls
 * loadData, which posts a request and then either replaces or appends items and advances
 * pageIndex. When scrolling stops, autoPlayVideo lets at most one player run, tracked in
 * currentPlayerView, a field also written by the item click listeners and read by the lifecycle
 * and EventBus handlers that pause or release it. Tapping a player's controls moves it into a
 * black overlay in MainActivity's content frame with an animation from its list position, and
 * tapping the overlay animates it back into its card.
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
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.dialog.circle.CircleCommentSheetBuilder;
import com.example.administrator.livezhengren.model.eventbus.EventBusCircleIsShowLargeEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusFollowDataChangeEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusLoginEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusRefreshOverEntity;
import com.example.administrator.livezhengren.model.eventbus.EventCirclePauseEntity;
import com.example.administrator.livezhengren.model.request.RequestCircleCollectEntity;
import com.example.administrator.livezhengren.model.request.RequestCircleMineEntity;
import com.example.administrator.livezhengren.model.response.ResponseBBSCommentEntity;
import com.example.administrator.livezhengren.model.response.ResponseBBSEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.circle.activity.MineCircleActivity;
import com.example.administrator.livezhengren.project.circle.player.CircleAliyunVodPlayerView;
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

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineCircleContentFragment extends MyLazyFragment {

    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;

    /**
     * Stores both values under TRANSMIT_ID and TRANSMIT_TYPE. initViews reads them back with the
     * same keys and calls getArguments() without a null check, so the fragment needs arguments set
     * through this method.
     */
    public static MineCircleContentFragment newInstance(int transmitId, int transmitType) {
        MineCircleContentFragment fragment = new MineCircleContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TRANSMIT_ID", transmitId);
        bundle.putInt("TRANSMIT_TYPE", transmitType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    /**
     * Sent with every page request, together with the logged-in user id read at request time.
     */
    int transmitId;
    int transmitType;

    /**
     * The adapter must exist before loadData runs, because loadData's first step calls
     * circleAdapter.setEnableLoadMore. The layout manager is kept in a field because autoPlayVideo
     * asks it for the visible positions.
     */
    @Override
    protected void initViews() {


        // Paired with unregister in onDestroy. Until then the three @Subscribe handlers below
        // receive events on the main thread.
        EventBus.getDefault().register(this);

        transmitId = getArguments().getInt("TRANSMIT_ID");
        transmitType = getArguments().getInt("TRANSMIT_TYPE");

        layoutManager = new LinearLayoutManager(activity);
        rvContent.setLayoutManager(layoutManager);
        circleAdapter = new CircleContentAdapter();
        // A load-more request appends the next page. pageIndex already points at that page because
        // loadData increments it after each page that is not the last.
        circleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, rvContent);
        rvContent.setAdapter(circleAdapter);

        // The first load uses isClear true with pageIndex 1, so results replace the list and
        // failures show in emptyLayout.
        loadData(true);

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //滑动停止时自动播放
                if (newState == recyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo();
                }

            }

        });
    }

    /**
     * Attached to the empty, error and network-failure views. It shows the loading state and
     * reloads with isClear true, using whatever pageIndex currently holds.
     */
    View.OnClickListener emptyRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadData(true);
        }
    };

    LinearLayoutManager layoutManager;

    /**
     * Resets to the first page before a replacing load, so the list is rebuilt from the top.
     */
    public void refreshData() {
        pageIndex = 1;
        loadData(true);
    }

    /**
     * Page number the next request asks for. It starts at 1 and is incremented only after a
     * non-empty page when pages remains larger than it.
     */
    int pageIndex = 1;

    /**
     * isClear true means the response replaces the adapter's data and empty or error states are
     * shown in emptyLayout. false means the response is appended and problems go to the adapter's
     * load-more footer. Load-more is turned off for the length of a replacing load so that no
     * append request runs alongside it, and onFinish turns it back on.
     */
    private void loadData(boolean isClear) {
        if (isClear) {
            circleAdapter.setEnableLoadMore(false);
        }

        // The user id is read on each call, so a login between requests changes what is sent. The
        // default returned for a missing key depends on MingToolSPHelper.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        HttpRequester.postJson(new RequestCircleMineEntity(transmitId, userId,transmitType, pageIndex)
                , tag, new ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // The response can arrive after the fragment or its list has gone away,
                        // and nothing further is touched in that case.
                        if (ActivityUtils.isUnavailable(MineCircleContentFragment.this)) {
                            return;
                        }
                        if (ViewUtils.isNull(rvContent)) {
                            return;
                        }
                        ResponseBBSEntity commonResponse = MingToolGsonHelper.toBean(response, ResponseBBSEntity.class);
                        if (commonResponse != null) {
                            //success
                            if (commonResponse.getStatusCode() == 200) {
                                if (commonResponse.getData() != null) {

                                    // The student block is passed on only when the host is
                                    // MineCircleActivity; other hosts ignore it.
                                    if (commonResponse.getData().getStudent() != null) {
                                        if (getActivity() != null && getActivity() instanceof MineCircleActivity) {
                                            ((MineCircleActivity) getActivity()).showUserInfo(commonResponse.getData().getStudent());
                                        }
                                    }

                                    if (commonResponse.getData().getPageInfo() != null) {
                                        if (commonResponse.getData().getPageInfo().getList() != null) {
                                            // Only a non-empty list reaches the adapter. Each null
                                            // or empty level below falls through to the same
                                            // no-content or load-fail handling.
                                            if (commonResponse.getData().getPageInfo().getList().size() > 0) {
                                                EmptyViewUtils.hideEmptyView(emptyLayout);
                                                // A replacing load uses setNewData, which discards
                                                // the current rows. A load-more uses addData, which
                                                // appends after them.
                                                if (isClear) {
                                                    circleAdapter.setNewData(commonResponse.getData().getPageInfo().getList());
                                                } else {
                                                    circleAdapter.addData(commonResponse.getData().getPageInfo().getList());
                                                }

                                                //相等说明 加载完毕 ，设置不可加载
                                                if (commonResponse.getData().getPageInfo().getPages() == 1) {
                                                    circleAdapter.loadMoreEnd(true);
                                                } else if (commonResponse.getData().getPageInfo().getPages() == pageIndex) {
                                                    circleAdapter.loadMoreEnd();
                                                } else {
                                                    circleAdapter.loadMoreComplete();
                                                    pageIndex++;
                                                }
                                            } else {
                                                //空页面
                                                if (isClear) {
                                                    EmptyViewUtils.showNoContentNoButton(emptyLayout, emptyRetryListener);
                                                } else {
                                                    circleAdapter.loadMoreFail();
                                                }
                                            }
                                        } else {
                                            //空页面
                                            if (isClear) {
                                                EmptyViewUtils.showNoContentNoButton(emptyLayout, emptyRetryListener);
                                            } else {
                                                circleAdapter.loadMoreFail();
                                            }
                                        }
                                    } else {
                                        //空页面
                                        if (isClear) {
                                            EmptyViewUtils.showNoContentNoButton(emptyLayout, emptyRetryListener);
                                        } else {
                                            circleAdapter.loadMoreFail();
                                        }
                                    }
                                } else {
                                    //空页面
                                    if (isClear) {
                                        EmptyViewUtils.showNoContentNoButton(emptyLayout, emptyRetryListener);
                                    } else {
                                        circleAdapter.loadMoreFail();
                                    }
                                }
                            } else {
                                //errCode error
                                ToastUtils.show(R.string.response_300_error);
                                // A status other than 200 shows a toast, then the service-error
                                // view on a replacing load or the footer failure during load-more.
                                if (isClear) {
                                    EmptyViewUtils.showServiceError(emptyLayout, emptyRetryListener);
                                } else {
                                    circleAdapter.loadMoreFail();
                                }
                            }

                        } else {
                            //parse error
                            ToastUtils.show(R.string.response_parse_error);

                            // A null from the JSON parse is handled like a service error.
                            if (isClear) {
                                EmptyViewUtils.showServiceError(emptyLayout, emptyRetryListener);
                            } else {
                                circleAdapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ToastUtils.show(e.getMessage());
                        /** failure error(网络层错误)*/
                        if (isClear) {
                            EmptyViewUtils.showNetError(emptyLayout, emptyRetryListener);
                        } else {
                            circleAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Posts EventBusRefreshOverEntity and turns load-more back on, undoing the
                        // disable done at the start of a replacing load. The null check covers a
                        // callback that runs when no adapter exists.
                        EventBus.getDefault().post(new EventBusRefreshOverEntity());
                        if (circleAdapter != null) {
                            circleAdapter.setEnableLoadMore(true);
                        }
                    }
                });
    }

    CircleContentAdapter circleAdapter;

    /**
     * The user id sent with requests may have changed after login, so the list is reloaded from
     * page 1 with isClear true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventLogin(EventBusLoginEntity commonEntity) {
        pageIndex = 1;
        loadData(true);
    }

    /**
     * A follow change is handled the same way: reset to page 1 and replace the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFollowChange(EventBusFollowDataChangeEntity eventBusFollowDataChangeEntity) {
        pageIndex = 1;
        loadData(true);
    }

    /**
     * The single player treated as active. autoPlayVideo, the control-click listener and the
     * play-state listener each pause the previous one before replacing it. onStop and the pause
     * event pause it, and onDestroy releases it.
     */
    CircleAliyunVodPlayerView currentPlayerView;

    @Override
    public void onStop() {
        // Only the active player is paused. Other players in the list are left as they are.
        if (currentPlayerView != null) {
            currentPlayerView.onPause();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {

        // The player is released before unregistering and before cancelling requests under tag, so
        // no further callback reaches a released player through this fragment.
        if (currentPlayerView != null) {
            currentPlayerView.release();
        }
        EventBus.getDefault().unregister(this);
        HttpRequester.cancel(tag);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventPause(EventCirclePauseEntity entity) {
        if (currentPlayerView != null) {
            currentPlayerView.pause();
        }
    }

    /**
     * 视频自动播放处理
     */
    private void autoPlayVideo() {

        // Off Wi-Fi nothing starts playing and the active player is only paused. On Wi-Fi the
        // active player is paused first if its tagged adapter position has left the visible range.
        // The visible items are then walked top to bottom, and the first player with at least
        // two-thirds of its container showing becomes the active one, after which the method
        // returns. Players checked before it that are less visible are paused, and any below it
        // are not looked at.
        if (!MingToolNetHelper.isWifiConnected(activity)) {
            if (currentPlayerView != null) {
                currentPlayerView.pause();
            }
            return;
        }
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

        MingToolLogHelper.i(firstVisiblePosition + "=========autoPlayVideo===========" + lastVisiblePosition);
        // The tag is the adapter position stored in bindItem, and it is unboxed to int for
        // comparison with the visible range.
        if (currentPlayerView != null && currentPlayerView.getTag() != null) {
            int playerPosition = (int) currentPlayerView.getTag();
            if (playerPosition < firstVisiblePosition || playerPosition > lastVisiblePosition) {
                currentPlayerView.pause();
            }
        }

        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            View childView = layoutManager.findViewByPosition(i);
            if (childView != null) {
                RecyclerView.ViewHolder rvHolder = rvContent.getChildViewHolder(childView);
                if (rvHolder != null && rvHolder instanceof CircleContentAdapter.BBSViewHolder) {
                    CircleContentAdapter.BBSViewHolder bbsViewHolder =
                            (CircleContentAdapter.BBSViewHolder) rvHolder;

                    // A post without video has its container set to GONE in bindItem and is
                    // skipped. The player is expected as the container's first child.
                    if (bbsViewHolder.playerViewContainer.getVisibility() != View.GONE &&
                            bbsViewHolder.playerViewContainer.getChildCount() != 0) {
                        View playerLayoutView = bbsViewHolder.playerViewContainer.getChildAt(0);

                        if (playerLayoutView != null && playerLayoutView instanceof CircleAliyunVodPlayerView) {
                            CircleAliyunVodPlayerView playerView = (CircleAliyunVodPlayerView) playerLayoutView;

                            //播放器容器的实际可见坐标
                            Rect globalRect = new Rect();
                            // getLocalVisibleRect fills the rect with the part of the container
                            // that is on screen, in the container's own coordinates, so bottom
                            // minus top is its visible height.
                            bbsViewHolder.playerViewContainer.getLocalVisibleRect(globalRect);
                            int videoHeight = bbsViewHolder.playerViewContainer.getHeight();

                            MingToolLogHelper.i("i==" + i + "==player rect===" + globalRect.toString() + "===autoPlayVideo=========videoheight====" + videoHeight);

                            // Treated as on screen when the visible rect ends below the
                            // container's top and does not start below the bottom of the list.
                            if (globalRect.bottom > 0 && rvContent.getHeight() >= globalRect.top) {
                                //可视部分 再除以视频停靠高度
                                double play94AreaHeight = 2.0 / 3;
                                if ((double) (globalRect.bottom - globalRect.top) / videoHeight >= play94AreaHeight) {
                                    if (currentPlayerView != playerView) {
                                        // When the player's state is 3, nothing changes, including
                                        // currentPlayerView. For any other state the previous
                                        // player is paused and this one becomes current, but
                                        // play() is called only for states 4 and 2.
                                        int currentState = playerView.getPlayerState();
                                        if (currentState != 3) {
                                            //暂停之前的
                                            if (currentPlayerView != null) {
                                                currentPlayerView.pause();
                                            }

                                            if (currentState == 4 || currentState == 2) {
                                                playerView.play();
                                            }
                                            currentPlayerView = playerView;
                                        }
                                    }
                                    //只处理第一个足够可见的视频
                                    return;
                                } else {
                                    //暂停当前的
                                    playerView.pause();
                                }
                            } else {
                                // Reached when no part of the container lies inside the list's
                                // bounds.
                                playerView.pause();
                            }
                        }

                    }

                }
            }
        }


    }


    /**
     * State shared by enterFullScreen and exitFullScreen: the recorded start geometry, the card to
     * return the player to, the black overlay, and the frame the overlay is added to. Each entry
     * into full screen overwrites them.
     */
    ViewAttrsCollector attrsHelper;
    CardView fullScreenParent;
    FrameLayout fullScreenContainer;
    FrameLayout rootContainer;

    /**
     * Works only when hosted by MainActivity, whose content frame holds the overlay. Controls are
     * disabled and EventBusCircleIsShowLargeEntity(true) is posted. The player's list geometry is
     * recorded before it is moved. The player is then detached from its card and added to a black
     * full-size overlay. On the next pre-draw it is placed back over its old screen spot and
     * animated to its new size and position, and tapping the overlay calls exitFullScreen.
     */
    private void enterFullScreen(boolean isJustWidth, CardView playerViewContainer, CircleAliyunVodPlayerView playerView) {

        if (activity == null) {
            return;
        }
        if (!(activity instanceof MainActivity)) {
            return;
        }

        playerView.setControlerViewEnabled(false);
        EventBus.getDefault().post(new EventBusCircleIsShowLargeEntity(true));

        fullScreenParent = playerViewContainer;
        // The player's current size is read while it is still in the card, since it is used below
        // to keep the aspect ratio.
        int videoWidth = playerView.getWidth();
        int videoHeight = playerView.getHeight();
        int sw = MingToolDisplayHelper.getScreenWidth(activity);

        // 获取起始位置角标信息等
        attrsHelper = ViewAttrsCollector.fromViews(playerView);

        // The overlay is added to the container returned by getContentFrame.
        // exitFullScreen removes it from that same container.
        rootContainer = ((MainActivity) activity).getContentFrame();
        //添加黑色背景
        fullScreenContainer = new FrameLayout(activity);
        //初始禁用点击 动画完成后再打开
        ViewUtils.setEnabledState(fullScreenContainer, false);
        fullScreenContainer.setClickable(true);
        fullScreenContainer.setBackgroundColor(Color.BLACK);
        // The overlay is disabled until the entrance animation ends, and it is clickable so that
        // taps land on it rather than on the list beneath.
        rootContainer.addView(fullScreenContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ((ViewGroup) playerView.getParent()).removeView(playerView);
        // The player has just been detached from its card because addView throws when a view still
        // has a parent.
        int h = videoHeight;
        FrameLayout.LayoutParams fullLayoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is always the screen width. With isJustWidth the height is the screen height;
        // otherwise it is width * h / videoWidth in integer math. For example, a screen 1080 wide
        // and a 1011 x 591 player give 1080 * 591 / 1011 = 631.
        fullLayoutParams.width = sw;

        //设置当前全屏状态的高度
        if (isJustWidth) {
            fullLayoutParams.height = MingToolDisplayHelper.getScreenHeight(activity);
        } else {
            fullLayoutParams.height = fullLayoutParams.width * h / videoWidth;
        }

        fullLayoutParams.gravity = Gravity.CENTER;

        fullScreenContainer.addView(playerView, fullLayoutParams);

        // Marks the player as full screen; exitFullScreen clears the flag before animating back.
        playerView.setIsInFull(true);

        fullScreenContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitFullScreen();
            }
        });

        // 使用动画进入全屏
        final ViewAttrs startAttrs = (ViewAttrs) attrsHelper.getViewAttrs().get(0);
        // Runs once after the player is laid out in the overlay and before its first frame; the
        // listener removes itself first. With a top-left pivot, the translation puts it at its
        // recorded screen position and the scale shrinks it to its recorded size. For example, a
        // recorded width of 1011 against 1080 now gives scaleX 0.936, and the animation then takes
        // every value back to identity over 300 ms.
        playerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                playerView.getViewTreeObserver().removeOnPreDrawListener(this);
                int[] location = new int[2];
                playerView.getLocationOnScreen(location);
                playerView.setPivotX(0);
                playerView.setPivotY(0);
                playerView.setTranslationX(startAttrs.getScreenX() - location[0]);
                playerView.setTranslationY(startAttrs.getScreenY() - location[1]);
                playerView.setScaleX(startAttrs.getWidth() * 1f / playerView.getWidth());
                playerView.setScaleY(startAttrs.getHeight() * 1f / playerView.getHeight());
                playerView.setAlpha(startAttrs.getAlpha());

                // curAlpha was just set from startAttrs, so alpha stays constant while position
                // and scale animate.
                float curAlpha = playerView.getAlpha();
                playerView.animate().alpha(curAlpha).translationX(0f).translationY(0f)
                        .scaleX(1f).scaleY(1f)
                        .setDuration(300)
                        .setInterpolator(new LinearInterpolator())
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Controls and overlay clicks are turned back on only after the
                                // move ends, so a tap cannot start an exit during the entrance.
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
                // The black background fades in over the same 300 ms. The cast relies on
                // setBackgroundColor having installed a ColorDrawable.
                ObjectAnimator backgroundAnimator = ObjectAnimator.ofInt((ColorDrawable) fullScreenContainer.
                        getBackground(), "alpha", 0, 255);
                backgroundAnimator.setDuration(300).start();

                // Returning true lets this frame draw with the start transforms already applied.
                return true;
            }
        });


    }

    /**
     * The event is posted even when no full-screen state exists, and the method then returns.
     * Otherwise the overlay's first child is taken as the player. It is animated from where it is
     * now to the geometry recorded on entry while the background fades out. When the animation
     * ends the player is removed from the overlay, the overlay is removed from the content frame,
     * the transforms are reset and the player is put back into fullScreenParent.
     */
    private void exitFullScreen() {
        EventBus.getDefault().post(new EventBusCircleIsShowLargeEntity(false));

        if (fullScreenContainer == null || attrsHelper == null) {
            return;
        }
        // The overlay has no other children, so index 0 is the player added by enterFullScreen.
        final CircleAliyunVodPlayerView playerView = (CircleAliyunVodPlayerView) fullScreenContainer.getChildAt(0);
        if (playerView != null) {

            // Controls and the overlay are disabled first so that a second tap cannot start
            // another exit while this one animates.
            playerView.setControlerViewEnabled(false);
            ViewUtils.setEnabledState(fullScreenContainer, false);
            playerView.setIsInFull(false);

            int[] location = new int[2];
            playerView.getLocationOnScreen(location);
            playerView.setPivotX(0);
            playerView.setPivotY(0);

            // Translation offsets are computed from the player's current screen position, so with
            // a top-left pivot it lands on the card's recorded spot at the card's recorded size.
            final ViewAttrs endAttrs = (ViewAttrs) attrsHelper.getViewAttrs().get(0);
            playerView.animate().alpha(endAttrs.getAlpha()).translationX(endAttrs.getScreenX() - location[0])
                    .translationY(endAttrs.getScreenY() - location[1])
                    .scaleX(endAttrs.getWidth() * 1f / playerView.getWidth())
                    .scaleY(endAttrs.getHeight() * 1f / playerView.getHeight()).setDuration(300)
                    .setInterpolator(new LinearInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The re-parenting is posted to run later on the UI thread instead of
                            // inside the animation callback.
                            playerView.post(new Runnable() {
                                @Override
                                public void run() {

                                    ((ViewGroup) playerView.getParent()).removeView(playerView);

                                    rootContainer.removeView(fullScreenContainer);

                                    int[] location = new int[2];
                                    playerView.getLocationOnScreen(location);

                                    //复原最初的状态
                                    ViewGroup.LayoutParams fullLayoutParams =
                                            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.MATCH_PARENT);

                                    // The exit animation left translation and scale on the player;
                                    // without this reset it would stay offset and shrunk inside
                                    // its card.
                                    playerView.setTranslationX(0);
                                    playerView.setTranslationY(0);
                                    playerView.setScaleX(1.0f);
                                    playerView.setScaleY(1.0f);

                                    // MATCH_PARENT makes the player fill its card again, whatever
                                    // size it had in the overlay.
                                    fullScreenParent.addView(playerView, fullLayoutParams);
                                    playerView.setControlerViewEnabled(true);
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
            // 背景动画
            ObjectAnimator backgroundAnimator = ObjectAnimator.ofInt((ColorDrawable) fullScreenContainer.getBackground(),
                    "alpha", 255, 0);
            backgroundAnimator.setDuration(300).start();
        }
    }


    /**
     * Binds each post to an item_circle row. convert hands every bind to bindItem, and the second
     * type parameter makes the adapter's rows BBSViewHolder instances, whose views ButterKnife
     * binds.
     */
    class CircleContentAdapter extends BaseQuickAdapter<ResponseBBSEntity.DataBean.PageInfoBean.ListBean, CircleContentAdapter.BBSViewHolder> {

        public CircleContentAdapter() {
            super(R.layout.item_circle);
        }

        @Override
        protected void convert(@NonNull MineCircleContentFragment.CircleContentAdapter.BBSViewHolder helper, ResponseBBSEntity.DataBean.PageInfoBean.ListBean listBean) {
            bindItem(helper, listBean);
        }


        /**
         * Holder for one post row. The constructor binds all the annotated fields through
         * ButterKnife, so each ID must exist in item_circle.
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
                ButterKnife.bind(this, view);
            }
        }


        /**
         * Rows are recycled, so every optional part sets both its shown and hidden states, every
         * listener is set again, and the comment container is emptied before refilling. The
         * listeners capture this helper and item, and they write currentPlayerView and the fields
         * used by full screen.
         */
        protected void bindItem(final BBSViewHolder helper, final ResponseBBSEntity.DataBean.PageInfoBean.ListBean item) {

            ImageLoaderUtil.loadCircleImage(MineCircleContentFragment.this,
                    item.getStudentHeadPic(), helper.ivBBSAvatar,
                    R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);

            TextViewUtils.setTextSafely(helper.tvBBSName, item.getStudentName());
            // The text reads "<relative time> · 来自<course name>圈子".
            String createTime = MingToolTimeUtil.getFriendlyTimeSpanByNow(item.getCreateTime());
            TextViewUtils.setTextSafely(helper.tvBBSDesc, createTime + " · 来自" + item.getCourseName() + "圈子");

            helper.tvBBSContent.setText(item.getContent());

            if (item.getPicUrls() != null) {
                if (item.getPicUrls().size() > 0) {
                    helper.nineGridImageLayout.setVisibility(View.VISIBLE);

                    //fragment未添加到activity时不设置图片
                    if (isAdded()) {
                        helper.nineGridImageLayout.setUrlList(item.getPicUrls());
                    }
                    // The click listener is set even when the URL list was skipped because the
                    // fragment was not added.
                    helper.nineGridImageLayout.setOnBbsImageClick(imageClickListener);
                } else {
                    helper.nineGridImageLayout.setVisibility(View.GONE);
                }
            } else {
                helper.nineGridImageLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getVideoId())) {
                helper.playerViewContainer.setVisibility(View.VISIBLE);
                // A display type other than 1 gets a fixed 197 x 350 dp box and no full-screen
                // button. Type 1 gets the screen width minus the card's side margins by 197 dp,
                // with the button. At density 3, 197 x 350 dp becomes 591 x 1050 px.
                final boolean isJustWidth = item.getVideoDisplayType() != 1;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.playerViewContainer.getLayoutParams();
                if (isJustWidth) {
                    layoutParams.width = MingToolDisplayHelper.dp2px(activity, 197);
                    layoutParams.height = MingToolDisplayHelper.dp2px(activity, 350);
                } else {
                    //全宽
                    layoutParams.width = MingToolDisplayHelper.getScreenWidth(activity)
                            - layoutParams.leftMargin - layoutParams.rightMargin;
                    layoutParams.height = MingToolDisplayHelper.dp2px(activity, 197);
                }

                helper.playerViewContainer.setLayoutParams(layoutParams);

                final CircleAliyunVodPlayerView playerView = helper.playerView;
                playerView.setShowFullBtn(!isJustWidth);
                playerView.setCover(item.getVideoPic());
                // The adapter position stored here is what autoPlayVideo compares with the visible
                // range.
                playerView.setTag(helper.getAdapterPosition());
                // A tap on a player that is not active pauses the old one, makes this one current
                // and starts it; every tap then opens full screen with this row's card as the
                // place to return to.
                playerView.setOnControlerViewClickListener(new CircleAliyunVodPlayerView.ControlerViewClickListener() {
                    @Override
                    public void onControlerViewClick(View v) {
                        if (currentPlayerView != playerView) {
                            if (currentPlayerView != null) {
                                currentPlayerView.pause();
                            }
                            currentPlayerView = playerView;
                            playerView.play();
                        }

                        //进入全屏
                        enterFullScreen(isJustWidth, helper.playerViewContainer, playerView);
                    }
                });

                // Called by the player with its state. For any state other than 3 the previous
                // active player is paused and this one takes over as current.
                playerView.setOnPlayStateBtnClickListener(new CircleAliyunVodPlayerView.PlayStateClickListener() {
                    @Override
                    public void onPlayStateChanged(int playerState) {
                        if (playerState != 3) {
                            if (currentPlayerView != null) {
                                currentPlayerView.pause();
                            }
                            //切换
                            currentPlayerView = playerView;
                        }

                    }
                });

                //设置播放资源路径：
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(item.getVideoId());
                playerView.setLocalSource(urlSource);

            } else {
                helper.playerViewContainer.setVisibility(View.GONE);
            }

            //点赞 收藏 评论数
            TextViewUtils.setTextSafely(helper.tvSupportNum, item.getPraiseNum());
            if (item.getIsPraise() == 1) {
                helper.ivSupportFlag.setImageResource(R.drawable.icon_circle_zan_focus);
            } else {
                helper.ivSupportFlag.setImageResource(R.drawable.icon_circle_zan);
            }

            TextViewUtils.setTextSafely(helper.tvCollectNum, item.getAttendNum());
            if (item.getIsAttend() == 1) {
                helper.ivCollectFlag.setImageResource(R.drawable.icon_circle_collection_focus);
            } else {
                helper.ivCollectFlag.setImageResource(R.drawable.icon_circle_collection);
            }

            TextViewUtils.setTextSafely(helper.tvCommentNum, item.getReplyNum());

            //添加评论
            if (item.getReplyList() != null && item.getReplyList().size() > 0) {
                // Clearing first keeps a recycled row from showing the previous post's comments
                // next to the new ones.
                helper.llCommentContainer.setVisibility(View.VISIBLE);
                helper.llCommentContainer.removeAllViews();
                for (int i = 0; i < item.getReplyList().size(); i++) {

                    ResponseBBSCommentEntity.DataBean.ListBean listBean = item.getReplyList().get(i);
                    View commentView = LayoutInflater.from(activity).
                            inflate(R.layout.layout_bbs_bottom_comment_item,
                                    helper.llCommentContainer, false);

                    ImageView ivCommentAvatar = commentView.findViewById(R.id.ivCommentAvatar);
                    ImageLoaderUtil.loadCircleImage(MineCircleContentFragment.this,
                            listBean.getStudentHeadPic(), ivCommentAvatar,
                            R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);


                    TextView tvCommentName=commentView.findViewById(R.id.tvCommentName);
                    StringBuffer commentNameStr=new StringBuffer();
                    // The name is HTML-escaped before Html.fromHtml, so markup characters in it
                    // show as text. A null name becomes "null" through String.valueOf. The reply
                    // description is escaped as well and wrapped in a colored font tag.
                    commentNameStr.append(TextUtils.htmlEncode(String.valueOf(listBean.getStudentName())));
                    if (!TextUtils.isEmpty(listBean.getReplyNameDesc())) {
                        commentNameStr.append("<font color='#00bbaa'>回复了："+TextUtils.htmlEncode(listBean.getReplyNameDesc())+"</font>");
                    }
                    tvCommentName.setText(Html.fromHtml(commentNameStr.toString()));

                    TextViewUtils.setTextSafely((TextView) commentView.findViewById(R.id.tvCommentContent), listBean.getContent());
                    helper.llCommentContainer.addView(commentView);
                }
            } else {
                helper.llCommentContainer.setVisibility(View.GONE);
            }

            // Opens the poster's circle page unless the poster is the logged-in user.
            helper.llIntoOtherMine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int loginId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
                    if (item.getStudentId()!=loginId){
                        MineCircleActivity.start(activity, item.getStudentId());
                    }
                }
            });

            // When the sheet closes with success, the count is read again from item and shown.
            helper.llCommentClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击评论
                    new CircleCommentSheetBuilder(activity)
                            .setPost(item)
                            .setDismissListener(new CircleCommentSheetBuilder.OnCommentsDismissListener() {
                                @Override
                                public void onCommentsDismissed(boolean isSuccess) {
                                    if (isSuccess) {
                                        TextViewUtils.setTextSafely(helper.tvCommentNum, item.getReplyNum());
                                    }

                                }
                            })
                            .createBottomSheet()
                            .show();
                }
            });
            //点赞
            helper.llSupportClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Action type 1 toggles the like state; type 2 below toggles collect. Each
                    // passes the clicked layout so the result can update its icon and count.
                    toggleAction(item, v, 1);
                }
            });
            //收藏
            helper.llCollectClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleAction(item, v, 2);
                }
            });

        }

        /**
         * @param actionType 1点赞 2收藏
         */
        private void toggleAction(final ResponseBBSEntity.DataBean.PageInfoBean.ListBean item, final View curView, int actionType) {
            // Users without a positive stored id are sent to login and no request is made. change
            // is 1 when the flag is currently 0 and 0 otherwise, so the request asks for the
            // opposite of the local state. For example, isPraise 0 with praiseNum 5 sends change
            // 1, and on success the item becomes isPraise 1 with praiseNum 6.
            int loginId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
            if (loginId <= 0) {
                LoginActivity.start(activity);
                return;
            }

            // An actionType other than 1 or 2 sends change 0 and updates nothing locally on
            // success.
            int change = 0;
            if (actionType == 1) {
                change = item.getIsPraise() == 0 ? 1 : 0;
            } else if (actionType == 2) {
                change = item.getIsAttend() == 0 ? 1 : 0;
            }

            HttpRequester.postJson(new RequestCircleCollectEntity(item.getId(), loginId, actionType, change),
                    tag, new ResultCallback() {
                        @Override
                        public void onStart() {
                            //禁用按钮
                            ViewUtils.setEnabledState(curView, false);
                        }

                        @Override
                        public void onSuccess(String response) {

                            if (ActivityUtils.isUnavailable(MineCircleContentFragment.this)) {
                                return;
                            }
                            if (ViewUtils.isNull(curView)) {
                                return;
                            }
                            ResponseCodeAndMsgEntity commonResponse = MingToolGsonHelper.toBean(response, ResponseCodeAndMsgEntity.class);
                            if (commonResponse != null) {
                                //success
                                if (commonResponse.getStatusCode() == 200) {

                                    // The local flag and count change only after the server
                                    // returns 200, never beforehand.
                                    if (actionType == 1) {
                                        if (item.getIsPraise() == 1) {
                                            item.setIsPraise(0);
                                            // The count never goes below zero: an item with
                                            // isPraise 1 and praiseNum 0 stays at 0 after
                                            // un-liking.
                                            if (item.getPraiseNum() - 1 < 0) {
                                                item.setPraiseNum(0);
                                            } else {
                                                item.setPraiseNum(item.getPraiseNum() - 1);
                                            }
                                        } else {
                                            item.setIsPraise(1);
                                            item.setPraiseNum(item.getPraiseNum() + 1);
                                        }
                                        // The count and icon are looked up inside the clicked
                                        // view, so they must be its descendants or findViewById
                                        // returns null. The item is updated as well, so a later
                                        // rebind shows the same values.
                                        TextViewUtils.setTextSafely((TextView) curView.findViewById(R.id.tvSupportNum), item.getPraiseNum());
                                        ImageView ivSupportFlag = curView.findViewById(R.id.ivSupportFlag);
                                        if (item.getIsPraise() == 1) {
                                            ivSupportFlag.setImageResource(R.drawable.icon_circle_zan_focus);
                                        } else {
                                            ivSupportFlag.setImageResource(R.drawable.icon_circle_zan);
                                        }

                                    } else if (actionType == 2) {

                                        if (item.getIsAttend() == 1) {
                                            item.setIsAttend(0);
                                            // Same floor at zero as for likes, here for the
                                            // collect count.
                                            if (item.getAttendNum() - 1 < 0) {
                                                item.setAttendNum(0);
                                            } else {
                                                item.setAttendNum(item.getAttendNum() - 1);
                                            }
                                        } else {
                                            item.setIsAttend(1);
                                            item.setAttendNum(item.getAttendNum() + 1);
                                        }
                                        TextViewUtils.setTextSafely((TextView) curView.findViewById(R.id.tvCollectNum), item.getAttendNum());
                                        ImageView ivCollectFlag = curView.findViewById(R.id.ivCollectFlag);
                                        if (item.getIsAttend() == 1) {
                                            ivCollectFlag.setImageResource(R.drawable.icon_circle_collection_focus);
                                        } else {
                                            ivCollectFlag.setImageResource(R.drawable.icon_circle_collection);
                                        }

                                    }
                                } else {
                                    //errCode error
                                    ToastUtils.show("操作失败");
                                }

                            } else {
                                //parse error
                                ToastUtils.show("操作失败");
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            ToastUtils.show(e.getMessage());
                        }

                        @Override
                        public void onFinish() {
                            //恢复按钮
                            ViewUtils.setEnabledState(curView, true);
                        }

                    });

        }
    }

    /**
     * 圈子图片点击回调
     */
    NineGridLayoutImp.OnBbsImageClickListener imageClickListener = new NineGridLayoutImp.OnBbsImageClickListener() {
        @Override
        public void onImageClick(ImageView ivSingle, int position, String url, ArrayList<String> urls) {

            ExamImageShowActivity.start(activity, position, urls);

        }
    };


}
