/*
 * Shows one book's detail page: initListeners reads the book id from the launching intent and
 * posts a detail request, and a good response goes to showBookDetail, which fills the prices,
 * share data, coupon and camp rows, builds the three-tab pager and stores the order line that the
 * buy button uses. An error, a failure or empty data switches the placeholder view into a state
 * whose retry listener shows loading and sends the same request again. Requests carry TAG so that
 * onDestroy can cancel the ones still running. Buying needs a login and a filled order list, so
 * tapping buy before the detail arrives does nothing.
 */
package com.example.administrator.livezhengren.project.book;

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
import com.example.administrator.livezhengren.dialog.CouponDialogBuilder;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.model.request.RequestBookDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseBookDetailEntity;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.video.activity.ConfirmOrderActivity;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailCommentFragment;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailIntroFragment;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 类描述：    图书详情页
 */
public class BookDetailActivity extends MyShareActivity {
    /**
     * Tag put on every request here and used again in onDestroy to cancel them, so both places
     * must use the same value.
     */
    public static final String TAG = "BookDetailActivity";
    @BindView(R.id.iv_cover)
    ImageView ivCover;//图片封面
    @BindView(R.id.tv_detail_now_price)
    TextView tvDetailNowPrice;//现在价格
    @BindView(R.id.tv_bottom_now_price)
    TextView tvBottomNowPrice;//底部现在的价格
    @BindView(R.id.tv_detail_real_price)
    TextView tvDetailRealPrice;//原价
    @BindView(R.id.tv_bottom_real_price)
    TextView tvBottomRealPrice;//底部原价
    @BindView(R.id.tv_active_detail)
    TextView tvActiveDetail;//打折信息
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;//页面占位
    @BindView(R.id.ll_camp_countdown)//有训练营才显示
            LinearLayout llCampCountdown;
    @BindView(R.id.tv_active_title)//有训练营才显示
            TextView tvActiveTitle;
    @BindView(R.id.countdownView)//有训练营才显示
            CountdownTextView countdownView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_publish_name)
    TextView tvPublishName;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.view_coupon)
    View viewCoupon;
    @BindView(R.id.tv_least_coupon)//有优惠券才显示
            TextView tvLeastCoupon;
    @BindView(R.id.ll_coupon)//有优惠券才显示
            LinearLayout llCoupon;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    MingUIViewPager vpContent;
    @BindView(R.id.tv_onlineService)
    TextView tvOnlineService;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    int bookId;//当前图书id
    /**
     * Order must match the fragments added in showBookDetail (intro, directory, comments), because
     * getPageTitle indexes this array by pager position; a new tab needs a title here too.
     */
    String[] tabTitles = {"图书介绍", "图书目录", "图书评价"};//不同详情的标题栏
    /**
     * Empty until showBookDetail appends the current book, and the buy click checks for that. Each
     * call of showBookDetail appends one more item without clearing the list.
     */
    ArrayList<ConfirmOrderActivity.OrderProduct> orderItems = new ArrayList<>();//订单的数据
    /**
     * 页面占位图点击事件
     */
    View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            requestBookDetail();
        }
    };

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);//全透明状态栏
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        //中划线
        tvDetailRealPrice.getPaint().setFlags(tvDetailRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvBottomRealPrice.getPaint().setFlags(tvBottomRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Becomes -1 when the extra is missing, and the request is still sent with that value.
        bookId = getIntent().getIntExtra("TRANSMIT_ID", -1);//接收一个图书id
        requestBookDetail();
    }

    /**
     * 获取图书详情
     */
    private void requestBookDetail() {
        HttpRequester.postJson(new RequestBookDetailEntity(bookId), TAG, new ResultCallback() {
            @Override
            public void onSuccess(String string) {
                // The reply can arrive after the activity has begun finishing or its views are
                // gone. Returning early keeps the callback from touching detached views.
                if (ActivityUtils.isActivityFinishing(BookDetailActivity.this) || ViewUtils.isNull(ivCover)) {
                    return;
                }
                // A null entity and a status other than 200 both lead to the service-error state
                // with a toast. A 200 status with null data shows the no-content state instead.
                ResponseBookDetailEntity entity = MingToolGsonHelper.toBean(string, ResponseBookDetailEntity.class);
                if (entity != null) {
                    if (entity.getStatusCode() == 200) {
                        if (entity.getData() != null) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            showBookDetail(entity.getData());//填充数据
                        } else {//无详情
                            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryClickListener);
                        }
                    } else {
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                    }
                } else {
                    ToastUtils.show(R.string.response_300_error);
                    EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                // Network failures show the exception message and the net-error placeholder, which
                // also retries.
                ToastUtils.show(exception.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryClickListener);
            }
        });
    }

    /**
     * 填充数据
     *
     * @param data
     */
    private void showBookDetail(ResponseBookDetailEntity.DataBean data) {
        // Share fields are set first so the share button carries this book's title, text and link.
        setShareTitle(data.getProductName());//分享标题
        setShareDesc(data.getShareContent());
        setShareUrl(data.getShareUrl());
        setShareIconRes(R.drawable.icon_share_class);//分享图标
        ImageLoaderUtil.loadImage(this, data.getProductPic(), ivCover, -1, R.drawable.icon_no_image);//图片封面
        float price;
        // Without a camp name, the discount price is the price. Example: price 59 and discount 59
        // hide both original-price labels and show 59 (detail, no ￥) and ￥59 (bottom). Price 59
        // and discount 45 show a struck-through ￥59 next to 45.
        if (TextUtils.isEmpty(data.getCampName())) {//没有训练营
            tvActiveDetail.setVisibility(View.GONE);//训练营介绍隐藏
            llCampCountdown.setVisibility(View.GONE);
            if (data.getProductPrice() == data.getProductDiscountPrice()) {//没有打折
                tvDetailRealPrice.setVisibility(View.GONE);//原价隐藏
                TextViewUtils.setTextSafely(tvDetailNowPrice, data.getProductDiscountPrice());//现价
                tvBottomRealPrice.setVisibility(View.GONE);
                TextViewUtils.setTextSafely(tvBottomNowPrice, "￥" + data.getProductDiscountPrice());
                price = data.getProductDiscountPrice();//订单需要
            } else {//打折
                TextViewUtils.setTextSafely(tvDetailRealPrice, "￥" + data.getProductPrice());
                TextViewUtils.setTextSafely(tvDetailNowPrice, data.getProductDiscountPrice());
                TextViewUtils.setTextSafely(tvBottomRealPrice, "￥" + data.getProductPrice());
                TextViewUtils.setTextSafely(tvBottomNowPrice, "￥" + data.getProductDiscountPrice());
                price = data.getProductDiscountPrice();
            }
        } else {//有训练营
            // In the camp branch the original price is always shown, and campPrice is both the
            // current price and the order price.
            TextViewUtils.setTextSafely(tvDetailRealPrice, "￥" + data.getProductPrice());
            TextViewUtils.setTextSafely(tvDetailNowPrice, data.getCampPrice());
            TextViewUtils.setTextSafely(tvBottomRealPrice, "￥" + data.getProductPrice());
            TextViewUtils.setTextSafely(tvBottomNowPrice, "￥" + data.getCampPrice());
            price = data.getCampPrice();
            TextViewUtils.setTextSafely(tvActiveDetail, data.getCampDesc());//训练营介绍
            TextViewUtils.setTextSafely(tvActiveTitle, data.getCampName());
            try {
                // Parses the camp end time in the device's default time zone. Example: an end time
                // ten minutes ahead gives setCount(600000). A time already past, or one that
                // cannot be parsed, shows "已结束".
                long endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(data.getCampEndTime()).getTime();
                long now = System.currentTimeMillis();
                if (endTime - now < 0) {//时间处理
                    countdownView.setText("已结束");
                } else {
                    countdownView.setCount(endTime - now);
                }
            } catch (Exception e) {
                countdownView.setText("已结束");
            }
        }
        TextViewUtils.setTextSafely(tvName, data.getProductName());
        TextViewUtils.setTextSafely(tvPublishName, data.getProductFrom());
        // The displayed sales figure adds basicNum to count; for example 100 and 23 give "销售123本".
        TextViewUtils.setTextSafely(tvBuyNum, "销售" + (data.getBasicNum() + data.getCount()) + "本");
        // A zero minimum discount hides the coupon row and its separator view. Otherwise only the
        // lowest amount is written.
        if (data.getMinDiscount() == 0) {//没有优惠
            llCoupon.setVisibility(View.GONE);
            viewCoupon.setVisibility(View.GONE);
        } else {
            TextViewUtils.setTextSafely(tvLeastCoupon, "￥" + data.getMinDiscount() + "");
        }
        //订单数据
        orderItems.add(new ConfirmOrderActivity.OrderProduct(bookId, data.getProductName(), data.getProductPic(), price));
        //详情
        DetailPagerAdapter detailPagerAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        // The fragment order must match tabTitles. The first two tabs load pages from the detail
        // and directory URLs.
        detailPagerAdapter.addFragment(ClassDetailIntroFragment.newInstance(data.getDetailUrl()));
        detailPagerAdapter.addFragment(ClassDetailIntroFragment.newInstance(data.getDrectoryUrl()));
        // The comments tab is keyed by the response's id, not by bookId.
        detailPagerAdapter.addFragment(ClassDetailCommentFragment.newInstance(data.getId()));
        vpContent.setAdapter(detailPagerAdapter);
        // Runs after setAdapter so the tabs take their titles from getPageTitle.
        tabLayout.setupWithViewPager(vpContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    @OnClick({R.id.iv_back, R.id.tv_onlineService, R.id.tv_buy, R.id.iv_share, R.id.tv_getCoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_onlineService:
                HtmlActivity.openCustomerService(this);
                break;
            case R.id.tv_buy:
                // Without a login the user only goes to the login page, and no order is started.
                if (!UserLoginChecker.isLoggedIn()) {//判断是有有登陆
                    LoginActivity.start(BookDetailActivity.this);
                } else {
                    // The list is empty until the detail has loaded, so a tap before then does
                    // nothing.
                    if (orderItems != null && orderItems.size() != 0) {
                        ConfirmOrderActivity.start(this, new ConfirmOrderActivity.OrderInfo(6, orderItems));//订单数据
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDialog();//分享数据
                break;
            case R.id.tv_getCoupon://优惠券弹窗
                new CouponDialogBuilder(this).build().show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with TAG before the base teardown. A late reply is still guarded
        // by the finishing check in onSuccess.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    public static void start(Context context, int bookId) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        // Uses the same "TRANSMIT_ID" key that initListeners reads.
        intent.putExtra("TRANSMIT_ID", bookId);//传入bookId
        context.startActivity(intent);
    }

    /**
     * Tab titles come from tabTitles by position, so the adapter must hold no more fragments than
     * there are titles.
     */
    class DetailPagerAdapter extends BaseFragmentAdapter {

        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];//设置标题栏
        }
    }
}
