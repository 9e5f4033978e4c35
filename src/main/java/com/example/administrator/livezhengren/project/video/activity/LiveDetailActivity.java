/*
 * Shows one live class: initListeners reads the live id from the intent and posts a detail
 * request. A successful response fills the header, prices, optional campaign countdown, schedule,
 * teachers, buyer count and coupon row, then builds a three-tab pager. Failed, unparsable or empty
 * responses switch emptyLayout to an error or no-content state, and its retry listener repeats the
 * same request. bindData also leaves state that the click handler relies on: the single order item
 * for buying and the card info set before customer service opens. Both network calls share TAG,
 * which onDestroy cancels.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.model.response.ResponseProductCouponEntity;
import com.example.administrator.livezhengren.model.request.RequestProductCouponEntity;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.dialog.CouponDialogBuilder;
import com.example.administrator.livezhengren.model.eventbus.EventBusLiveDetailCatalogEntity;
import com.example.administrator.livezhengren.model.request.RequestLiveDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveDetailEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailCommentFragment;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailIntroFragment;
import com.example.administrator.livezhengren.project.video.fragment.LiveDetailCatalogFragment;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;
import com.hjq.toast.ToastUtils;
import com.moor.imkf.model.entity.CardInfo;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LiveDetailActivity extends MyShareActivity {

    public static final String TAG = "LiveDetailActivity";

    public static final int DEFAULT_FLAG = 1;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_detail_real_price)
    TextView tvDetailRealPrice;
    @BindView(R.id.tv_detail_now_price)
    TextView tvDetailNowPrice;
    @BindView(R.id.tv_active_detail)
    TextView tvActiveDetail;
    @BindView(R.id.ll_camp_countdown)
    LinearLayout llCampCountdown;
    @BindView(R.id.tv_active_title)
    TextView tvActiveTitle;
    @BindView(R.id.countdownView)
    CountdownTextView countdownView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_exam_point_tag)
    LinearLayout llExamPointTag;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;
    @BindView(R.id.llTeacherContainer)
    LinearLayout llTeacherContainer;
    @BindView(R.id.tv_teacherName)
    TextView tvTeacherName;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_least_coupon)
    TextView tvLeastCoupon;
    @BindView(R.id.view_coupon)
    View viewCoupon;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    MingUIViewPager vpContent;
    @BindView(R.id.tv_bottom_now_price)
    TextView tvBottomNowPrice;
    @BindView(R.id.tv_bottom_real_price)
    TextView tvBottomRealPrice;
    @BindView(R.id.tv_onlineService)
    TextView tvOnlineService;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * 无内容点击事件
     */
    View.OnClickListener emptyRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Retry shows loading and sends the detail request again through requestLiveDetail.
            EmptyViewUtils.showLoading(emptyLayout);
            requestLiveDetail();
        }
    };
    /**
     * Taken from the TRANSMIT_ID extra, or -1 when that extra is absent; the same id goes into the
     * detail request, the coupon request and the order item.
     */
    int liveId;
    /**
     * 客服卡片信息
     */
    CardInfo shareCardInfo;
    /**
     * Gets one entry per successful bindData; the buy branch proceeds only when this list is
     * non-empty, so a logged-in tap before the detail has loaded does nothing.
     */
    ArrayList<ConfirmOrderActivity.OrderProduct> orderItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    protected void initListeners() {
        //系统状态栏延伸到整个页面内
        MingToolStatusBarHelper.translucent(this);
        //设置黑色状态栏文字
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        // Must be set before requestLiveDetail below, which reads it.
        liveId = getIntent().getIntExtra("TRANSMIT_ID", -1);
        tvTitle.setText("直播详情页");
        //不显示考点标签
        llExamPointTag.setVisibility(View.GONE);
        //确保时间是显示的
        tvTime.setVisibility(View.VISIBLE);
        // Strike-through is added to each paint's existing flags, so the original prices are
        // drawn crossed out.
        tvDetailRealPrice.getPaint().setFlags(tvDetailRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvBottomRealPrice.getPaint().setFlags(tvBottomRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //请求数据
        requestLiveDetail();
    }

    /**
     * 进行网络请求，获取数据
     */
    private void requestLiveDetail() {
        // The request pairs liveId with the user id stored under SP_USERID in the SP_NAME_USER
        // preferences.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestLiveDetailEntity request = new RequestLiveDetailEntity(liveId, userId);
        HttpRequester.postJson(request, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The response can arrive after the screen is closing or its views were unbound,
                // so the result is dropped when the activity is finishing or ivCover is reported
                // null.
                if (ActivityUtils.isFinishing(LiveDetailActivity.this)) {
                    return;
                }
                if (ViewUtils.isNull(ivCover)) {
                    return;
                }
                // A result that Gson cannot turn into the entity yields null and falls through to
                // the parse-error branch at the bottom.
                ResponseLiveDetailEntity responseLiveDetail = MingToolGsonHelper.toBean(result, ResponseLiveDetailEntity.class);
                if (responseLiveDetail != null) {
                    // Status 200 with data binds the page, 200 without data shows no-content, and
                    // any other status shows a toast and the service error; the retry listener is
                    // passed in each case.
                    if (responseLiveDetail.getStatusCode() == 200) {
                        if (responseLiveDetail.getData() != null) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            bindData(responseLiveDetail.getData());
                        } else {
                            EmptyViewUtils.showNoContentNoButton(emptyLayout, emptyRetryListener);
                        }
                    } else {
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout, emptyRetryListener);
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(emptyLayout, emptyRetryListener);
                }

            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, emptyRetryListener);
            }
        });
    }

    /**
     * 绑定数据
     *
     * @param data
     */
    private void bindData(ResponseLiveDetailEntity.DataBean data) {
        //分享
        setShareTitle(data.getClassName());
        setShareDesc(data.getShareContent());
        setShareUrl(data.getClassShareUrl());
        setShareIconRes(R.drawable.icon_share_class);
        //封面图
        ImageLoaderUtil.loadImage(this, data.getClassPic(), ivCover, R.drawable.shape_gray, R.drawable.icon_class_detail_cover_error);
        //价格
        float order_item_price = 0;
        //是否是活动，为空不是
        if (TextUtils.isEmpty(data.getCampName())) {
            // Without a campaign name the campaign description and countdown are hidden, and the
            // prices shown depend only on the class price and the discount price.
            tvActiveDetail.setVisibility(View.GONE);
            llCampCountdown.setVisibility(View.GONE);
            // For example, price 199 and discount 99 show 199 struck through next to 99 in both
            // the header and the bottom bar. Equal prices hide both struck-through views and show
            // only the discount price. Either way the order uses the discount price.
            if (data.getClassPrice() != data.getClassDiscountPrice()) {
                //有折扣，带删除线+折后价格
                TextViewUtils.setTextSafely(tvDetailRealPrice, "￥" + data.getClassPrice());
                TextViewUtils.setTextSafely(tvDetailNowPrice, data.getClassDiscountPrice());
                TextViewUtils.setTextSafely(tvBottomRealPrice, "￥" + data.getClassPrice());
                TextViewUtils.setTextSafely(tvBottomNowPrice, "￥" + data.getClassDiscountPrice());
                //价格
                order_item_price = data.getClassDiscountPrice();
            } else {
                //无折扣，仅显示售价
                tvDetailRealPrice.setVisibility(View.GONE);
                TextViewUtils.setTextSafely(tvDetailNowPrice, data.getClassDiscountPrice());
                tvBottomRealPrice.setVisibility(View.GONE);
                TextViewUtils.setTextSafely(tvBottomNowPrice, "￥" + data.getClassDiscountPrice());
                //价格
                order_item_price = data.getClassDiscountPrice();
            }
        } else {
            //有活动
            TextViewUtils.setTextSafely(tvDetailRealPrice, "￥" + data.getClassPrice());
            TextViewUtils.setTextSafely(tvDetailNowPrice, data.getCampPrice());
            TextViewUtils.setTextSafely(tvBottomRealPrice, "￥" + data.getClassPrice());
            TextViewUtils.setTextSafely(tvBottomNowPrice, "￥" + data.getCampPrice());
            // During a campaign the campaign price is what the order item and the customer-service
            // card use, and the class price is shown struck through.
            order_item_price = data.getCampPrice();
            //简介，名称
            TextViewUtils.setTextSafely(tvActiveDetail, data.getCampDesc());
            TextViewUtils.setTextSafely(tvActiveTitle, data.getCampName());
            //时间
            try {
                // The parsed end time and currentTimeMillis are both epoch milliseconds, so their
                // difference is the remaining time in milliseconds.
                long endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(data.getCampEndTime()).getTime();
                long currentTime = System.currentTimeMillis();
                if ((endTime - currentTime) < 0) {
                    countdownView.setText("已结束");
                } else {
                    // For example, an end time 90 seconds from now passes 90000; a past end time
                    // shows the ended text instead.
                    countdownView.setCount(endTime - currentTime);
                }
            } catch (Exception e) {
                // A null or differently formatted end time makes parse throw, and the campaign is
                // then shown as ended, just like a past one.
                countdownView.setText("已结束");
            }
        }
        //课程
        TextViewUtils.setTextSafely(tvName, data.getClassName());
        //共几节课，已播几节
        StringBuffer sbVideo = new StringBuffer();
        // For example, 12 total and 3 played units give 12节课 已播3节课.
        sbVideo.append(data.getTotalUnitNum()).append("节课").append(" 已播").append(data.getPlayedUnitNum()).append("节课");
        TextViewUtils.setTextSafely(tvVideoNum, sbVideo.toString());
        //直播时间
        if (data.getUnitInfo() != null) {
            llTime.setVisibility(View.VISIBLE);
            TextViewUtils.setTextSafely(tvTime, data.getUnitInfo().getUnitBeginTime());
        } else {
            llTime.setVisibility(View.GONE);
        }
        //老师
        StringBuffer sbTeacher = new StringBuffer();
        //没有老师的情况，隐藏老师资料栏
        if (data.getClassTeacherList() != null && data.getClassTeacherList().size() > 0) {
            // Each teacher name is followed by three spaces, so two teachers appear as both names
            // with a three-space gap and a trailing three spaces.
            for (int i = 0; i < data.getClassTeacherList().size(); i++) {
                sbTeacher.append(data.getClassTeacherList().get(i).getTeacherName()).append("   ");
            }
        } else {
            llTeacherContainer.setVisibility(View.GONE);
        }
        // With no teachers the container is hidden and the text is set to an empty string.
        TextViewUtils.setTextSafely(tvTeacherName, sbTeacher.toString());
        //购买人数
        TextViewUtils.setTextSafely(tvBuyNum, data.getBaseBuyNum() + data.getClassBuyNum() + "人已购买");
        // A zero maximum discount hides both the coupon row and viewCoupon; otherwise the row
        // shows that amount after the currency sign.
        if (data.getMaxDiscountFee() == 0) {
            //没有优惠时隐藏优惠栏
            llCoupon.setVisibility(View.GONE);
            viewCoupon.setVisibility(View.GONE);
        } else {
            TextViewUtils.setTextSafely(tvLeastCoupon, "￥" + data.getMaxDiscountFee());
        }
        //下单商品
        orderItems.add(new ConfirmOrderActivity.OrderProduct(liveId, data.getClassName(), data.getClassPic(), order_item_price));
        DetailPagerAdapter adapter = new DetailPagerAdapter(getSupportFragmentManager());
        // Fragments are added in the order intro, catalog, comment. This order must match
        // tabTitles, because getPageTitle indexes that array by position.
        adapter.addFragment(ClassDetailIntroFragment.newInstance(data.getClassDetailUrl()));
        List<ResponseLiveDetailEntity.DataBean.ResourseListBean> catalogList = data.getResourseList();
        // A missing resource list becomes an empty list, so the posted event never carries null.
        if (catalogList == null) {
            catalogList = new ArrayList<>();
        }
        // A sticky post keeps the event after delivery, so subscribers that register after this
        // call still receive the catalog list.
        EventBus.getDefault().postSticky(new EventBusLiveDetailCatalogEntity(catalogList));
        // Activities opened with the two-argument start pass no TRANSMIT_FROMWHERE, so the catalog
        // fragment gets 0.
        adapter.addFragment(LiveDetailCatalogFragment.newInstance(getIntent().getIntExtra("TRANSMIT_FROMWHERE", 0), data.getClassCourse()));
        adapter.addFragment(ClassDetailCommentFragment.newInstance(data.getClassId()));
        vpContent.setAdapter(adapter);
        tabLayout.setupWithViewPager(vpContent);
        //客服卡片
        shareCardInfo = new CardInfo();
        shareCardInfo.icon = data.getClassPic();
        shareCardInfo.title = data.getClassName();
        shareCardInfo.name = data.getClassName();
        // order_item_price is a float, so a price of 99 is written as 价格：￥99.0.
        shareCardInfo.concent = "价格：￥" + order_item_price;
        shareCardInfo.url = data.getClassShareUrl();
    }

    /**
     * Three titles, index-aligned with the three fragments added in bindData; a fourth fragment
     * without a fourth title would make getPageTitle throw an index error.
     */
    String tabTitles[] = {"课程介绍", "课程目录", "课程评价"};

    class DetailPagerAdapter extends BaseFragmentAdapter {

        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_onlineService, R.id.tv_buy, R.id.tv_getCoupon})
    public void onViewClicked(View view) {
        // Every click bound in LiveDetailActivity_ViewBinding lands here and is dispatched on the
        // view id.
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //转发分享
            case R.id.iv_share:
                //调用MyShareActivity的分享功能
                showShareDialog();
                break;
            //在线客服
            case R.id.tv_onlineService:
                com.m7.imkfsdk.b_2.a(getApplication());
                // shareCardInfo is assigned only in bindData, so before the detail has loaded it
                // is still null here.
                com.m7.imkfsdk.b_2.a(shareCardInfo);
                HtmlActivity.openCustomerService(this);
                break;
            //优惠券
            case R.id.tv_getCoupon:
                // 先取本班次可领取的优惠券再打开弹窗
                HttpRequester.postJson(new RequestProductCouponEntity(liveId), TAG, new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        ResponseProductCouponEntity entity = MingToolGsonHelper.toBean(result, ResponseProductCouponEntity.class);
                        // A null parse, a non-200 status, or null or empty data all give the same
                        // toast. The dialog is built only while the activity is not destroyed,
                        // because the callback can return after the screen has closed.
                        if (entity == null || entity.getStatusCode() != 200 || entity.getData() == null || entity.getData().isEmpty()) {
                            ToastUtils.show("获取可领取优惠券为空");
                        } else if (!ActivityUtils.isActivityDestroyed(LiveDetailActivity.this)) {
                            new CouponDialogBuilder(LiveDetailActivity.this).setCoupons(entity.getData()).build().show();
                        }
                    }
                });
                break;
            //购买
            case R.id.tv_buy:
                // A logged-out user is sent to the login screen instead of confirming an order.
                if (!UserLoginChecker.isLoggedIn()) {
                    LoginActivity.start(this);
                } else {
                    if (orderItems != null && orderItems.size() != 0) {
                        // The order info wraps orderItems, which holds the item built in bindData.
                        ConfirmOrderActivity.start(this, new ConfirmOrderActivity.OrderInfo(3, orderItems));
                    }
                }
                break;
        }
    }

    /**
     * The coupon request in onViewClicked is tagged with the same TAG, so this cancel also covers
     * it.
     */
    @Override
    protected void onDestroy() {
        // Cancelling by TAG targets the detail request sent in requestLiveDetail, before the base class
        // tears the screen down.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * 启用方法
     */
    public static void start(Context context, int live_id) {
        // Opens the page without a source, so bindData later reads TRANSMIT_FROMWHERE as 0.
        Intent starter = new Intent(context, LiveDetailActivity.class);
        starter.putExtra("TRANSMIT_ID", live_id);
        context.startActivity(starter);
    }

    /**
     * 启用方法，带来源
     */
    public static void start(Context context, int live_id, int from_where) {
        // Same as the two-argument start, but also passes the source value that bindData hands to
        // the catalog fragment.
        Intent starter = new Intent(context, LiveDetailActivity.class);
        starter.putExtra("TRANSMIT_ID", live_id);
        starter.putExtra("TRANSMIT_FROMWHERE", from_where);
        context.startActivity(starter);
    }
}
