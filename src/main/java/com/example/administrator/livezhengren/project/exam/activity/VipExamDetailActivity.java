/*
 * A detail screen for a paid question bank. At creation it reads a resource id from the launching
 * intent and posts a detail request. A successful reply fills in prices, an optional campaign
 * countdown, the coupon hint and three tabbed pages, and prepares the chapter list the buy dialog
 * needs. Taps on back, share, buy, coupon and service are all routed through onViewClicked.
 * showDetail sets transmitId-related state (discountPrice, dialogData, resourceName, resourcePic)
 * that showBuyDialog reads later, and the first non-empty coupon reply is cached. onDestroy
 * cancels pending requests tagged with TAG.
 */
package com.example.administrator.livezhengren.project.exam.activity;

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
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.dialog.CouponDialogBuilder;
import com.example.administrator.livezhengren.dialog.SelectResDialog;
import com.example.administrator.livezhengren.model.request.RequestProductCouponEntity;
import com.example.administrator.livezhengren.model.request.RequestVipExamDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseProductCouponEntity;
import com.example.administrator.livezhengren.model.response.ResponseVipExamDetailEntity;
import com.example.administrator.livezhengren.project.exam.fragment.ExamDetailCatalogFragment;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.video.activity.ConfirmOrderActivity;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailCommentFragment;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailIntroFragment;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The share title, description, URL and icon inherited from MyShareActivity stay unset until
 * showDetail runs, so sharing before the detail loads uses whatever the base class holds.
 */
public class VipExamDetailActivity extends MyShareActivity {
    public static final String TAG = "VipExamDetailActivity";
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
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
    @BindView(R.id.tv_desc)
    TextView tvDesc;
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
     * Resource id from the "TRANSMIT_ID" extra, -1 if absent. It is sent in both the detail and
     * coupon requests and becomes the product id of a whole-set order.
     */
    int transmitId;

    /**
     * Retry from any error state shows loading and reissues the detail request through
     * requestExamDetail.
     */
    View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            requestExamDetail();
        }
    };

    /**
     * Indexed by position in TabPagerAdapter.getPageTitle, so the order must match the addFragment
     * order in showDetail: intro, catalog, comments.
     */
    String[] tabTitles = new String[]{"题库介绍", "题库目录", "课程评价"};

    /**
     * The price charged for the whole set: the campaign price when a campaign name is present,
     * otherwise the discount price.
     */
    float discountPrice;//单价
    /**
     * Null until a coupon request returns a non-empty list. After that, further coupon taps reuse
     * it without a request.
     */
    List<ResponseProductCouponEntity.DataBean> coupons;

    SelectResDialog.SelectResContentEntity dialogData;
    /**
     * Captured in showDetail so that a whole-set purchase can build its order product after the
     * dialog confirms.
     */
    String resourcePic;
    String resourceName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_exam_detail;
    }

    /**
     * transmitId must be read before requestExamDetail, because the request object captures it at
     * construction.
     */
    @Override
    protected void initListeners() {

        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        // OR-ing keeps the view's existing paint flags while adding strike-through, so the
        // original price appears crossed out.
        tvDetailRealPrice.getPaint().setFlags(tvDetailRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvBottomRealPrice.getPaint().setFlags(tvBottomRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        transmitId = getIntent().getIntExtra("TRANSMIT_ID", -1);

        requestExamDetail();
    }

    /**
     * Posts the detail request for transmitId and the stored user id. A reply that does not parse,
     * or any status other than 200, shows the service-error state. Status 200 with data fills the
     * page and then hides the empty view. Status 200 without data shows the no-content state. A
     * network failure shows the net-error state. Each of the error states is given
     * retryClickListener.
     */
    private void requestExamDetail() {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestVipExamDetailEntity requestVipExamDetailEntity = new RequestVipExamDetailEntity(transmitId, userId);
        HttpRequester.postJson(requestVipExamDetailEntity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String responseBody) {
                // The reply can arrive after the activity has finished or its views have been
                // unbound. In that case it is dropped rather than touching dead views; ivCover
                // serves as the probe for bound views.
                if (ActivityUtils.isActivityInvalid(VipExamDetailActivity.this) || ViewUtils.isNull(ivCover)) {
                    return;
                }
                ResponseVipExamDetailEntity responseClassDetailEntity = MingToolGsonHelper.
                        toBean(responseBody, ResponseVipExamDetailEntity.class);
                if (responseClassDetailEntity == null) {
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                } else {
                    switch (responseClassDetailEntity.getStatusCode()) {
                        case 200:
                            ResponseVipExamDetailEntity.DataBean dataBean = responseClassDetailEntity.getData();
                            if (dataBean != null) {
                                showDetail(dataBean);
                                EmptyViewUtils.hideEmptyView(emptyLayout);
                            } else {
                                EmptyViewUtils.showNoContentNoButton(emptyLayout, retryClickListener);
                            }
                            break;
                        default:
                            ToastUtils.show(R.string.response_300_error);
                            EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryClickListener);
            }
        });
    }

    /**
     * Fills the header, price rows, description, coupon row and tabs from one DataBean. It also
     * builds dialogData, which is what enables the buy dialog.
     */
    private void showDetail(ResponseVipExamDetailEntity.DataBean dataBean) {

        setShareTitle(dataBean.getResourseName());
        setShareDesc(dataBean.getShareContent());
        setShareUrl(dataBean.getShareUrl());
        setShareIconRes(R.drawable.icon_share_class);

        resourcePic = dataBean.getResoursePic();

        ImageLoaderUtil.loadImage(this,
                dataBean.getResoursePic(),
                ivCover,
                R.drawable.shape_gray,
                R.drawable.icon_no_image);

        // No campaign: both price rows and the countdown block are hidden. If the list price
        // equals the discount price, the struck-through original price is also hidden. For
        // example, price 199 and discount 99 show "￥199" crossed out and 99 as current, and
        // discountPrice becomes 99.
        if (TextUtils.isEmpty(dataBean.getCampName())) {

            tvActiveDetail.setVisibility(View.GONE);
            llCampCountdown.setVisibility(View.GONE);

            // This is an exact float comparison, so the two prices must be reported as identical
            // values for the original-price views to hide.
            if (dataBean.getResoursePrice() != dataBean.getResourseDiscountPrice()) {
                TextViewUtils.setTextSafely(tvDetailRealPrice, "￥" + dataBean.getResoursePrice());
                TextViewUtils.setTextSafely(tvDetailNowPrice, dataBean.getResourseDiscountPrice());

                TextViewUtils.setTextSafely(tvBottomRealPrice, "￥" + dataBean.getResoursePrice());
                TextViewUtils.setTextSafely(tvBottomNowPrice, "￥" + dataBean.getResourseDiscountPrice());
                discountPrice = dataBean.getResourseDiscountPrice();
            } else {
                tvDetailRealPrice.setVisibility(View.GONE);
                TextViewUtils.setTextSafely(tvDetailNowPrice, dataBean.getResourseDiscountPrice());

                tvBottomRealPrice.setVisibility(View.GONE);
                TextViewUtils.setTextSafely(tvBottomNowPrice, "￥" + dataBean.getResourseDiscountPrice());
                discountPrice = dataBean.getResourseDiscountPrice();
            }

        } else {
            // Campaign present: the campaign price replaces the discount price, both on screen and
            // in discountPrice, and the original list price is always shown crossed out.
            TextViewUtils.setTextSafely(tvDetailRealPrice, "￥" + dataBean.getResoursePrice());
            TextViewUtils.setTextSafely(tvDetailNowPrice, dataBean.getCampPrice());

            TextViewUtils.setTextSafely(tvBottomRealPrice, "￥" + dataBean.getResoursePrice());
            TextViewUtils.setTextSafely(tvBottomNowPrice, "￥" + dataBean.getCampPrice());
            discountPrice = dataBean.getCampPrice();

            TextViewUtils.setTextSafely(tvActiveDetail, dataBean.getCampDesc());
            TextViewUtils.setTextSafely(tvActiveTitle, dataBean.getCampName());

            // The end time is parsed as "yyyy-MM-dd HH:mm:ss" local time. If the campaign has
            // already ended, or the value is null or malformed (caught below), the ended text is
            // shown. Otherwise the remaining milliseconds are passed on; for example, an end time
            // two hours away gives setCount(7200000).
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long endTime = format.parse(dataBean.getCampEndTime()).getTime();
                long nowTime = System.currentTimeMillis();

                if (endTime - nowTime < 0) {
                    countdownView.setText("已结束");
                } else {
                    countdownView.setCount(endTime - nowTime);
                }
            } catch (Exception e) {
                countdownView.setText("已结束");
            }
        }

        resourceName = dataBean.getResourseName();
        TextViewUtils.setTextSafely(tvName, dataBean.getResourseName());

        StringBuffer sb = new StringBuffer();
        // Joins the course name stored in the app preferences (empty if unset), three spaces and a
        // bar, then the total section count wrapped in fixed text.
        sb.append(MingToolSPHelper.getInstance("SP_NAME_APP").getString("SP_SELECTMAJOR_COURSENAME", "")).append("   ").append("|");
        sb.append("共").append(dataBean.getTotalSectionNum()).append("套题").append("   ");

        TextViewUtils.setTextSafely(tvDesc, sb.toString());

        // A minimum discount of exactly 0 hides both the coupon row and its divider view.
        if (dataBean.getMinDiscount() == 0) {
            llCoupon.setVisibility(View.GONE);
            viewCoupon.setVisibility(View.GONE);
        } else {
            TextViewUtils.setTextSafely(tvLeastCoupon, "￥" + dataBean.getMinDiscount());
        }

        // Each non-null chapter becomes a ChapterItem carrying its id, name, bought flag and
        // discount price. isBought turns true if any chapter reports isBuy == 1.
        boolean isBought = false;
        ArrayList<ChapterItem> chapterItems = new ArrayList<>();
        if (dataBean.getResourseChapters() != null && dataBean.getResourseChapters().size() > 0) {
            for (int i = 0; i < dataBean.getResourseChapters().size(); i++) {
                ResponseVipExamDetailEntity.DataBean.ResourseChaptersBean resourseChaptersBean = dataBean.getResourseChapters().get(i);
                if (resourseChaptersBean != null) {
                    ChapterItem chapterItem = new ChapterItem();
                    chapterItem.setChapterId(resourseChaptersBean.getChapterId());
                    chapterItem.setName(resourseChaptersBean.getChapterName());
                    chapterItem.setIsBuy(resourseChaptersBean.getIsBuy());
                    chapterItem.setPrice(resourseChaptersBean.getChapterDiscountPrice());
                    chapterItems.add(chapterItem);
                    if (resourseChaptersBean.getIsBuy() == 1) {
                        isBought = true;
                    }
                }
            }
        }

        // With one chapter or none, per-chapter buying is pointless, so the list is emptied. One
        // chapter then yields only the whole-set entry, while three chapters yield four entries.
        if (chapterItems.size() <= 1) {
            chapterItems.clear();
        }

        // The whole-set entry keeps the default chapterId 0 and price 0. Index 0 plus id 0 is how
        // the confirm handler in showBuyDialog recognises a whole-set purchase.
        VipExamDetailActivity.ChapterItem chapterItem = new VipExamDetailActivity.ChapterItem();
        chapterItem.setName("全套课程");
        chapterItems.add(0, chapterItem);

        // Built only after a successful load. showBuyDialog refuses to open the dialog
        // while this is null.
        dialogData = new SelectResDialog.SelectResContentEntity(chapterItems, dataBean.getResoursePic(), dataBean.getResourseName(), discountPrice, isBought);

        // Fragments are added in the same order as tabTitles, so each tab shows the right title.
        VipExamDetailActivity.TabPagerAdapter tabPagerAdapter = new VipExamDetailActivity.TabPagerAdapter(getSupportFragmentManager());

        //题库介绍
        tabPagerAdapter.addFragment(ClassDetailIntroFragment.newInstance(dataBean.getDetailUrl()));
        //题库目录
        tabPagerAdapter.addFragment(ExamDetailCatalogFragment.newInstance((ArrayList<ResponseVipExamDetailEntity.DataBean.ResourseChaptersBean>) dataBean.getResourseChapters()));
        //课程评价
        tabPagerAdapter.addFragment(ClassDetailCommentFragment.newInstance(dataBean.getResourseId()));

        // The adapter must be set before setupWithViewPager, because the tab layout reads its tab
        // count and titles from the pager's adapter.
        vpContent.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(vpContent);
    }

    /**
     * Only the titles are supplied here, taken from tabTitles by position. More than three
     * fragments would index past the array.
     */
    class TabPagerAdapter extends BaseFragmentAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @OnClick({R.id.iv_back,
            R.id.iv_share,
            R.id.tv_buy,
            R.id.tv_getCoupon,
            R.id.tv_onlineService
    })
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.tv_buy://购买
                // When not logged in, the user is sent to the login screen and the dialog is not
                // opened.
                if (!UserLoginChecker.isLoggedIn()) {
                    ToastUtils.show(R.string.msg_no_login);
                    LoginActivity.start(VipExamDetailActivity.this);
                    return;
                }
                showBuyDialog();
                break;
            case R.id.tv_getCoupon://优惠券
                requestCoupons();
                break;
            case R.id.tv_onlineService:
                HtmlActivity.openCustomerService(this);
                break;
        }
    }

    /**
     * Checks a second time that a positive user id is stored (-1 when missing) and that dialogData
     * exists, meaning the detail loaded. On confirm, an empty selection does nothing. A whole-set
     * choice becomes order type 4 with transmitId, the stored name and picture, and discountPrice.
     * Chosen chapters become order type 5, with one product per chapter at its own price and no
     * picture; for example, chapters 11 and 12 at 9.9 each give two products.
     */
    private void showBuyDialog() {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", -1);
        if (userId <= 0) {
            ToastUtils.show(R.string.msg_no_login);
        } else if (dialogData == null) {
            ToastUtils.show("获取章节列表失败，请退出重试");
        } else {
            new SelectResDialog(this)
                    .setContent(dialogData)
                    .setConfirmListener(new SelectResDialog.SelectResConfirmListener() {
                        @Override
                        public void onConfirm(ArrayList<ChapterItem> items) {
                            if (items == null || items.size() == 0) {
                                return;
                            } else {
                                ArrayList<ConfirmOrderActivity.OrderProduct> orderProducts = new ArrayList<>();
                                // Only the first selected item is checked. The whole-set entry
                                // sits at index 0 of the list the dialog receives.
                                if (items.get(0).getChapterId() == 0) {//说明是整套课程
                                    orderProducts.add(new ConfirmOrderActivity.OrderProduct(transmitId, resourceName, resourcePic, discountPrice));
                                    ConfirmOrderActivity.OrderInfo orderInfo = new ConfirmOrderActivity.OrderInfo(4, orderProducts);
                                    ConfirmOrderActivity.start(VipExamDetailActivity.this, orderInfo);
                                } else {//说明是所选章节
                                    for (int i = 0; i < items.size(); i++) {
                                        ChapterItem chapterItem = items.get(i);
                                        orderProducts.add(new ConfirmOrderActivity.OrderProduct(chapterItem.chapterId, chapterItem.name, "", chapterItem.price));
                                    }
                                    ConfirmOrderActivity.OrderInfo orderInfo = new ConfirmOrderActivity.OrderInfo(5, orderProducts);
                                    ConfirmOrderActivity.start(VipExamDetailActivity.this, orderInfo);
                                }
                            }
                        }
                    }).build()
                    .show();
        }
    }

    /**
     * Serves cached coupons when there are any, otherwise fetches them. Only a non-empty reply is
     * cached, so an empty or failed reply leads to a new request on the next tap.
     */
    private void requestCoupons() {
        if (coupons != null && coupons.size() > 0) {
            showCouponDialog();
        } else {
            RequestProductCouponEntity requestProductCouponEntity = new RequestProductCouponEntity(transmitId);
            HttpRequester.postJson(requestProductCouponEntity, TAG, new ResultCallback() {
                @Override
                public void onSuccess(String responseBody) {
                    if (ActivityUtils.isActivityInvalid(VipExamDetailActivity.this) || ViewUtils.isNull(ivCover)) {
                        return;
                    }
                    // A reply that does not parse only shows a toast. Unlike the detail request,
                    // no empty-view state changes here.
                    ResponseProductCouponEntity responseClassDetailEntity = MingToolGsonHelper.toBean(responseBody, ResponseProductCouponEntity.class);
                    if (responseClassDetailEntity == null) {
                        ToastUtils.show(R.string.response_parse_error);
                    } else {
                        switch (responseClassDetailEntity.getStatusCode()) {
                            case 200:
                                if (responseClassDetailEntity.getData() != null && responseClassDetailEntity.getData().size() > 0) {
                                    coupons = responseClassDetailEntity.getData();
                                    showCouponDialog();
                                } else {
                                    ToastUtils.show("获取可领取优惠券为空");
                                }
                                break;
                            default:
                                ToastUtils.show(R.string.response_300_error);
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtils.show(e.getMessage());
                }
            });
        }
    }

    /**
     * Reads the coupons field directly. Both callers reach it only when the list is non-empty.
     */
    private void showCouponDialog() {
        new CouponDialogBuilder(this)
                .setCoupons(coupons)
                .build()
                .show();
    }

    @Override
    protected void onDestroy() {
        // Both the detail and the coupon requests use TAG, so this single call cancels either one
        // that is still in flight, before the activity tears down.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * The id is stored under the same key that initListeners reads.
     */
    public static void start(Context context, int toSourse) {
        Intent intent = new Intent(context, VipExamDetailActivity.class);
        intent.putExtra("TRANSMIT_ID", toSourse);
        context.startActivity(intent);
    }

    /**
     * One selectable row in the buy dialog, either a chapter or the whole set, where chapterId 0
     * marks the whole set. isBuy holds the chapter's bought flag as an int, with 1 meaning bought.
     */
    public static final class ChapterItem {
        private int isBuy;
        private float price;
        private int chapterId;
        private String name;

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getChapterId() {
            return chapterId;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        /**
         * Null is turned into an empty string on both read and write, so callers never receive a
         * null name.
         */
        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name == null ? "" : name;
        }
    }
}
