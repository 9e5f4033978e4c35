/*
 * Shows the detail page of a live course that is redeemed with points plus money. initListeners
 * reads the course id from the launching intent and calls requestLiveDetail, which posts a request
 * tagged with TAG. A successful, parsed response goes to bindLiveDetail, while every error state
 * shows the empty view, whose retry listener repeats the request. bindLiveDetail fills the share
 * fields, prices, teachers and buyer count, builds orderInfo, posts the catalogue list as a sticky
 * event and builds three pager tabs. The buy button needs orderInfo, so it only proceeds after a
 * load has succeeded, and onDestroy cancels pending requests by TAG.
 */
package com.example.administrator.livezhengren.project.active.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.model.eventbus.EventBusLiveDetailCatalogEntity;
import com.example.administrator.livezhengren.model.request.RequestLiveDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseExchangeLiveDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveDetailEntity;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailCommentFragment;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailIntroFragment;
import com.example.administrator.livezhengren.project.video.fragment.LiveDetailCatalogFragment;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 积分兑换直播课程详情页
 */
public class ExchangeLiveDetailActivity extends MyShareActivity {

    /**
     * Serves as both the request tag in requestLiveDetail and the key passed to
     * HttpRequester.cancel in onDestroy, so the two must stay the same value.
     */
    public static final String TAG = "LiveDetailActivity";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_detail_real_price)
    TextView tvDetailRealPrice;
    @BindView(R.id.tv_detail_now_price)
    TextView tvDetailNowPrice;
    @BindView(R.id.tv_detail_score)
    TextView tvDetailScore;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_exam_point_tag)
    LinearLayout llExamPointTag;
    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_teacherName)
    TextView tvTeacherName;
    @BindView(R.id.llTeacherContainer)
    LinearLayout llTeacherContainer;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.vp_content)
    MingUIViewPager vpContent;
    @BindView(R.id.CoordinatorLayout)
    CoordinatorLayout CoordinatorLayout;
    @BindView(R.id.tv_bottom_now_price)
    TextView tvBottomNowPrice;
    @BindView(R.id.tvBottomScore)
    TextView tvBottomScore;
    @BindView(R.id.tv_bottom_real_price)
    TextView tvBottomRealPrice;

    /**
     * Holds -1 when the intent has no TRANSMIT_ID extra, and is sent to the server as-is in that
     * case.
     */
    int liveId;
    @BindView(R.id.tv_onlineService)
    TextView tvOnlineService;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    /**
     * Shared by the no-content, server-error and network-error states, so any of them can restart
     * the load after showing the loading view.
     */
    View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            requestLiveDetail();
        }
    };

    /**
     * Stays null until bindLiveDetail runs, which lets the buy branch tell a loaded page from a
     * failed or pending one.
     */
    ExchangeConfirmOrderActivity.ProductInfo orderInfo;

    /**
     * Handles clicks from the four bound views, dispatching on the view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_onlineService, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.tv_onlineService:
                HtmlActivity.openCustomerService(this);
                break;
            case R.id.tv_buy:
                // The login check comes first, so a logged-out user sees the login message even
                // when the product data is missing.
                if (UserLoginChecker.isLoggedIn()) {
                    if (orderInfo != null) {
                        // Passes the constant 2 with the product built in bindLiveDetail; the
                        // value is handed unchanged to ConfirmOrderEntity.
                        ExchangeConfirmOrderActivity.launch(
                                this,
                                new ExchangeConfirmOrderActivity.ConfirmOrderEntity(
                                        2
                                        , orderInfo)
                        );
                    } else {
                        ToastUtils.show("商品信息加载失败，请退出重试");
                    }
                } else {
                    ToastUtils.show(R.string.msg_no_login);
                }
                break;
        }
    }

    /**
     * Sets up the status bar and static view state, then starts the first detail request, so views
     * must already be bound when this runs.
     */
    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        // The key matches the one written by start(); a launch without it leaves liveId at -1.
        liveId = getIntent().getIntExtra("TRANSMIT_ID", -1);
        tvTitle.setText("直播详情页");

        llExamPointTag.setVisibility(View.GONE);
        tvTime.setVisibility(View.VISIBLE);

        // The strike-through flag is added to the paint's existing flags.
        tvDetailRealPrice.getPaint().setFlags(tvDetailRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // OR-ing in the flag keeps any paint flags already set, such as anti-aliasing, while
        // striking through both original-price views.
        tvBottomRealPrice.getPaint().setFlags(tvBottomRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        requestLiveDetail();
    }


    /**
     * Builds the request from liveId and the user id stored in shared preferences, then names the
     * server method on the request before posting it.
     */
    private void requestLiveDetail(){
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER")
                .getInt("SP_USERID");
        RequestLiveDetailEntity request = new RequestLiveDetailEntity(liveId, userId);
        request.setMethod("QueryScoreLbClassDetail");
        HttpRequester.postJson(request, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The response can arrive after the activity is gone or its views are unbound, so
                // both guards stop binding into views that no longer exist.
                if (ActivityUtils.isActivityDestroyed(ExchangeLiveDetailActivity.this)) return;
                if (ViewUtils.isNull(ivCover)) return;

                ResponseExchangeLiveDetailEntity response = MingToolGsonHelper.toBean(result, ResponseExchangeLiveDetailEntity.class);
                if (response != null) {
                    // A 200 with null data shows the no-content view; a non-200 status and an
                    // unparseable body both show the server-error view with a toast.
                    if (response.getStatusCode() == 200) {

                        if (response.getData() != null) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            bindLiveDetail(response.getData());
                        } else {
                            EmptyViewUtils.showNoContentNoButton(
                                    emptyLayout
                                    , retryClickListener
                            );
                        }
                    } else {
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(
                                emptyLayout
                                , retryClickListener
                        );
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(
                            emptyLayout
                            , retryClickListener
                    );
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Network failures show the exception message and the net-error view, and retry
                // goes through the same listener.
                ToastUtils.show(e.getMessage());

                EmptyViewUtils.showNetError(
                        emptyLayout
                        , retryClickListener
                );
            }
        });
    }

    /**
     * Fills the whole page from one response; the order of steps matters because orderInfo and the
     * sticky event must exist before the user or the catalogue tab can use them.
     */
    private void bindLiveDetail(ResponseExchangeLiveDetailEntity.DataBean liveDetail) {

        setShareTitle(liveDetail.getClassName());
        setShareDesc(liveDetail.getShareContent());
        setShareUrl(liveDetail.getClassShareUrl());
        setShareIconRes(R.drawable.icon_share_class);

        // Building orderInfo here is what enables the buy button in onViewClicked.
        orderInfo = new ExchangeConfirmOrderActivity.ProductInfo(
                liveDetail.getClassId()
                , liveDetail.getClassName()
                , liveDetail.getClassPic()
                , liveDetail.getNeedMoney()
                ,  liveDetail.getNeedScore()
        );

        ImageLoaderUtil.loadImage(ExchangeLiveDetailActivity.this
                , liveDetail.getClassPic()

                , ivCover
                , R.drawable.shape_gray
                , R.drawable.icon_class_detail_cover_error
        );

        // Header and bottom bar show the same original price, struck through because of the flags
        // set in initListeners.
        TextViewUtils.setTextSafely(tvDetailRealPrice, "￥" + liveDetail.getClassPrice());
        TextViewUtils.setTextSafely(tvBottomRealPrice, "￥" + liveDetail.getClassPrice());

        TextViewUtils.setTextSafely(tvDetailScore, "+ " + liveDetail.getNeedScore() + "积分");
        TextViewUtils.setTextSafely(tvBottomScore, "+ " + liveDetail.getNeedScore() + "积分");
        TextViewUtils.setTextSafely(tvDetailNowPrice, liveDetail.getNeedMoney());
        TextViewUtils.setTextSafely(tvBottomNowPrice, "￥" + liveDetail.getNeedMoney());

        TextViewUtils.setTextSafely(tvName, liveDetail.getClassName());
        StringBuffer videoNumBuffer = new StringBuffer();
        // For example, with 10 units of which 3 have played, this yields "10节课 已播3节课".
        videoNumBuffer.append(liveDetail.getUnitNum())
                .append("节课")
                .append(" 已播")
                .append(liveDetail.getPlayedUnitNum())
                .append("节课");
        TextViewUtils.setTextSafely(tvVideoNum, videoNumBuffer.toString());
        // A null unit info hides the whole time row instead of showing empty text.
        if (liveDetail.getUnitInfo() != null) {
            llTime.setVisibility(View.VISIBLE);
            TextViewUtils.setTextSafely(tvTime, liveDetail.getUnitInfo().getUnitBeginTime());
        } else {
            llTime.setVisibility(View.GONE);
        }

        StringBuffer teacherNameBuffer = new StringBuffer();
        // Each name is followed by three spaces, so two teachers give "A   B   "; an empty or null
        // list hides the container, and the text is set to an empty string.
        if (liveDetail.getClassTeacherList() != null && liveDetail.getClassTeacherList().size() > 0) {
            for (int i = 0; i < liveDetail.getClassTeacherList().size(); i++) {
                teacherNameBuffer.append(liveDetail.getClassTeacherList().get(i).getTeacherName()).append("   ");
            }
        } else {
            llTeacherContainer.setVisibility(View.GONE);
        }

        TextViewUtils.setTextSafely(tvTeacherName, teacherNameBuffer.toString());

        // Java evaluates left to right, so if both counts are numeric they are summed before the
        // suffix is appended, for example 100 and 25 give "125人已购买".
        TextViewUtils.setTextSafely(tvBuyNum, liveDetail.getBaseBuyNum() + liveDetail.getClassBuyNum() + "人已购买");


        // Fragments are added in the order intro, catalogue, comments, which must match the
        // indexes of tabTitles.
        ContentPagerAdapter adapter = new ContentPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(ClassDetailIntroFragment.newInstance(liveDetail.getClassDetailUrl()));

        //串课播放list

        List<ResponseLiveDetailEntity.DataBean.ResourseListBean> resourseList = liveDetail.getResourseList();
        MingToolLogHelper.i((resourseList == null ? 0 : resourseList.size()) + "================resourseList========================");
        // Replacing null with an empty list means the sticky event always carries a non-null list.
        if (resourseList == null) {
            resourseList = new ArrayList<>();
        }

        // A sticky post is delivered when a subscriber registers, so the catalogue fragment
        // created next can still receive the list after this post.
        EventBus.getDefault().postSticky(new EventBusLiveDetailCatalogEntity(resourseList));
        // start() never puts TRANSMIT_FROMWHERE, so pages opened through it pass the default 0.
        adapter.addFragment(LiveDetailCatalogFragment.newInstance(
                getIntent().getIntExtra("TRANSMIT_FROMWHERE", 0)
                , liveDetail.getClassCourse()));
        adapter.addFragment(ClassDetailCommentFragment.newInstance(liveDetail.getClassId()));
        vpContent.setAdapter(adapter);
        // Tab labels come from ContentPagerAdapter.getPageTitle, one per added fragment.
        tabLayout.setupWithViewPager(vpContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_class_detail;
    }

    @Override
    protected void onDestroy() {
        // Cancelling by TAG before super.onDestroy stops pending callbacks tied to this page.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * getPageTitle indexes this array directly, so a fourth fragment in the adapter would throw
     * ArrayIndexOutOfBoundsException.
     */
    String[] tabTitles = {"课程介绍", "课程目录", "课程评价"};

    /**
     * Supplies tab titles on top of BaseFragmentAdapter, which holds the fragments added in
     * bindLiveDetail.
     */
    class ContentPagerAdapter extends BaseFragmentAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Puts only the course id; the fragment source extra read in bindLiveDetail is left unset.
     */
    public static void start(Context context, int liveId) {
        Intent starter = new Intent(context, ExchangeLiveDetailActivity.class);
        starter.putExtra("TRANSMIT_ID", liveId);
        context.startActivity(starter);
    }


}
