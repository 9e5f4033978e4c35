/*
 * Shows one course's detail screen. The course id arrives in the intent extra that start writes.
 * initListeners fetches the course detail, and the success callback hands it to showClassDetail,
 * which fills the prices, tags, teachers, coupon row and the three-tab pager. showClassDetail also
 * stores currentPrice, className, classPic, buyDialogData and cardInfo, which the buy, order and
 * customer-service clicks read later. Errors and empty data put the empty layout into a retry
 * state that runs the same request again, and onDestroy cancels every request sent under TAG.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.dialog.ClassSelectDialog;
import com.example.administrator.livezhengren.dialog.CouponDialogBuilder;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.model.eventbus.EventBusClassDetailCatalogEntity;
import com.example.administrator.livezhengren.model.request.RequestClassDetailEntity;
import com.example.administrator.livezhengren.model.request.RequestProductCouponEntity;
import com.example.administrator.livezhengren.model.response.ResponseClassDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseProductCouponEntity;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailCatalogFragment;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailCommentFragment;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailIntroFragment;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;
import com.hjq.toast.ToastUtils;
import com.moor.imkf.model.entity.CardInfo;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.InitHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ClassDetailActivity extends MyShareActivity {

    /**
     * Tag attached to both HTTP requests here, so onDestroy can cancel all of them with one call.
     */
    public static final String TAG = "ClassDetailActivity";

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    MingUIViewPager vpContent;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_exam_point_tag)
    LinearLayout llExamPointTag;
    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_detail_now_price)
    TextView tvDetailNowPrice;
    @BindView(R.id.tv_detail_real_price)
    TextView tvDetailRealPrice;
    @BindView(R.id.countdownView)
    CountdownTextView countdownView;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_active_title)
    TextView tvActiveTitle;
    @BindView(R.id.tv_active_detail)
    TextView tvActiveDetail;
    @BindView(R.id.ll_camp_countdown)
    LinearLayout llCampCountdown;
    @BindView(R.id.tv_onlineService)
    TextView tvOnlineService;
    @BindView(R.id.tv_bottom_now_price)
    TextView tvBottomNowPrice;
    @BindView(R.id.tv_bottom_real_price)
    TextView tvBottomRealPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_least_coupon)
    TextView tvLeastCoupon;
    @BindView(R.id.view_coupon)
    View viewCoupon;
    @BindView(R.id.tv_teacherName)
    TextView tvTeacherName;
    @BindView(R.id.llTeacherContainer)
    LinearLayout llTeacherContainer;
    /**
     * Stays null until a detail response has been shown; the customer-service click passes it on
     * as it is.
     */
    CardInfo cardInfo;
    /**
     * Shared by every error and no-content state of the empty layout: it switches back to loading
     * and repeats the detail request with the same transmitId.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            requestClassDetail();
        }
    };

    /**
     * Indexed by pager position in getPageTitle, so this order must match the order in which
     * showClassDetail adds the intro, catalog and comment fragments.
     */
    String[] tabTitles = {"课程介绍", "试听目录", "课程评价"};
    /**
     * Null until a detail response succeeds; showBuyDialog refuses to open the dialog while it is
     * null.
     */
    ClassSelectDialog.ClassSelectData buyDialogData;
    /**
     * Cache for the coupon dialog: it is set only from a non-empty response, so after an empty or
     * failed fetch it stays null and the next click requests again.
     */
    List<ResponseProductCouponEntity.DataBean> couponList;
    //传递过来的课程id
    int transmitId;
    /**
     * Price the user would pay now. It is the discount price outside a campaign and the campaign
     * price inside one, and it feeds the buy dialog, the whole-course order line and the service
     * card text.
     */
    float currentPrice;
    String className;
    String classPic;

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        // Falls back to -1 when the extra is missing, and that value is then sent as-is in both
        // requests.
        transmitId = getIntent().getIntExtra("TRANSMIT_ID", -1);

        llTime.setVisibility(View.GONE);
        // OR-ing keeps the view's existing paint flags and only adds strikethrough, so the
        // original price shows crossed out.
        tvDetailRealPrice.getPaint().setFlags(tvDetailRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvBottomRealPrice.getPaint().setFlags(tvBottomRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Called last because its callback writes into the views configured above.
        requestClassDetail();
    }

    // 请求课程详情
    private void requestClassDetail() {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        HttpRequester.postJson(new RequestClassDetailEntity(transmitId, userId), TAG, new ResultCallback() {
            @Override
            public void onSuccess(final String result) {
                // The response can arrive after the screen closed, so nothing is touched once the
                // activity is destroyed or the views are unbound.
                if (ActivityUtils.isActivityDestroyed(ClassDetailActivity.this) || ViewUtils.isNull(ivCover)) {
                    return;
                }
                ResponseClassDetailEntity entity = MingToolGsonHelper.toBean(result, ResponseClassDetailEntity.class);
                if (entity != null) {
                    // Only status 200 counts as success; any other code shows a toast and the
                    // server-error state with retry.
                    if (entity.getStatusCode() == 200) {
                        if (entity.getData() != null) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            showClassDetail(entity.getData());
                        } else {
                            // A 200 response without data shows the no-content state instead of
                            // the detail.
                            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                        }
                    } else {
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Network failure shows the exception message and the net-error state, whose retry
                // repeats the request.
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryListener);
            }
        });
    }

    private void showClassDetail(ResponseClassDetailEntity.DataBean data) {
        // Share title, text, link and icon are set first, so the share button works with this
        // course's data once the detail is shown.
        setShareTitle(data.getClassName());
        setShareDesc(data.getShareContent());
        setShareUrl(data.getShareUrl());
        setShareIconRes(R.drawable.icon_share_class);

        classPic = data.getClassPic();
        ImageLoaderUtil.loadImage(this, data.getClassPic(), ivCover, R.drawable.shape_gray, R.drawable.icon_class_detail_cover_error);

        // An empty campaign name means the course is in no campaign, so the campaign text and
        // countdown are hidden.
        if (TextUtils.isEmpty(data.getCampName())) {//课程不在活动课程内
            tvActiveDetail.setVisibility(View.GONE);
            llCampCountdown.setVisibility(View.GONE);
            // With different prices both are shown, e.g. price 199 and discount 99 give a struck
            // "￥199" and a current "99" (the bottom bar adds "￥"). With equal prices the struck
            // views are hidden and only the discount price shows.
            if (data.getClassPrice() != data.getClassDiscountPrice()) {
                TextViewUtils.setTextSafely(tvDetailRealPrice, "￥" + data.getClassPrice());
                TextViewUtils.setTextSafely(tvDetailNowPrice, data.getClassDiscountPrice());
                TextViewUtils.setTextSafely(tvBottomRealPrice, "￥" + data.getClassPrice());
                TextViewUtils.setTextSafely(tvBottomNowPrice, "￥" + data.getClassDiscountPrice());
                currentPrice = data.getClassDiscountPrice();
            } else {
                tvDetailRealPrice.setVisibility(View.GONE);
                TextViewUtils.setTextSafely(tvDetailNowPrice, data.getClassDiscountPrice());
                tvBottomRealPrice.setVisibility(View.GONE);
                TextViewUtils.setTextSafely(tvBottomNowPrice, "￥" + data.getClassDiscountPrice());
                currentPrice = data.getClassDiscountPrice();
            }
        } else {//课程在课程活动内
            // Inside a campaign the regular class price is always shown struck through and the
            // campaign price becomes the current price.
            TextViewUtils.setTextSafely(tvDetailRealPrice, "￥" + data.getClassPrice());
            TextViewUtils.setTextSafely(tvDetailNowPrice, data.getCampPrice());
            TextViewUtils.setTextSafely(tvBottomRealPrice, "￥" + data.getClassPrice());
            TextViewUtils.setTextSafely(tvBottomNowPrice, "￥" + data.getCampPrice());
            currentPrice = data.getCampPrice();
            TextViewUtils.setTextSafely(tvActiveDetail, data.getCampDesc());
            TextViewUtils.setTextSafely(tvActiveTitle, data.getCampName());
            try {
                // Parses the end time and counts down from end minus now in milliseconds. For
                // example, an end time one minute ahead gives 60000. A past time, a parse error or
                // a null date all end in the ended label instead.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = format.parse(data.getCampEndTime());
                final long endTime = date.getTime();
                long current = System.currentTimeMillis();
                long interval = endTime - current;
                if (interval < 0) {
                    countdownView.setText("已结束");
                } else {
                    countdownView.setCount(interval);
                }
            } catch (Exception e) {
                countdownView.setText("已结束");
            }

        }

        className = data.getClassName();
        TextViewUtils.setTextSafely(tvName, data.getClassName());

        if (data.getClassTagList() != null && data.getClassTagList().size() > 0) {
            // Clears the container before inflating, so only the tags from this response remain.
            llExamPointTag.removeAllViews();
            llExamPointTag.setVisibility(View.VISIBLE);
            //考点标签
            for (int i = 0; i < data.getClassTagList().size(); i++) {
                ResponseClassDetailEntity.DataBean.ClassTagListBean bean = data.getClassTagList().get(i);
                if (bean == null) {
                    continue;
                }
                // Inflated with the container as parent but not attached, so the container's
                // layout params apply; addView then attaches it once.
                TextView tvPoint = (TextView) LayoutInflater.from(InitHelper.getContext()).inflate(R.layout.layout_course_point, llExamPointTag, false);
                TextViewUtils.setTextSafely(tvPoint, bean.getCategoryName());
                llExamPointTag.addView(tvPoint);
            }
        } else {//标签为空时隐藏容器
            llExamPointTag.setVisibility(View.GONE);
        }

        TextViewUtils.setTextSafely(tvVideoNum, data.getTotalSectionNum() + "课时");

        StringBuffer stringBuffer = new StringBuffer();
        if (data.getClassTeacherList() != null && data.getClassTeacherList().size() > 0) {
            //授课老师
            for (int i = 0; i < data.getClassTeacherList().size(); i++) {
                ResponseClassDetailEntity.DataBean.ClassTeacherListBean bean = data.getClassTeacherList().get(i);
                String teacherName = bean.getTeacherName();
                // Two-character names get four spaces of padding so they line up with longer
                // names. Every name is then followed by three spaces.
                if(teacherName.length() == 2)
                    teacherName += "    ";
                if (i != 0) {
                    // A line break goes before the 5th, 9th and later names, so each line holds at
                    // most four. For example, six teachers give four names on the first line and
                    // two on the second.
                    if (i % 4 == 0) {
                        stringBuffer.append("\n");
                    }
                }
                stringBuffer.append(teacherName).append("   ");
            }
        } else {
            // With no teachers the container is hidden; the empty buffer is still written to the
            // text view.
            llTeacherContainer.setVisibility(View.GONE);
        }
        TextViewUtils.setTextSafely(tvTeacherName, stringBuffer.toString());

        // When both counts are numbers they are added before the string is appended, since
        // evaluation runs left to right. For example, 100 and 23 give "123" followed by the label.
        TextViewUtils.setTextSafely(tvBuyNum, data.getBaseBuyNum() + data.getClassBuyNum() + "人已购买");

        // A max discount of zero hides the coupon row and its divider; otherwise the row shows the
        // largest discount.
        if (data.getMaxDiscountFee() == 0) {//无优惠券可领取
            llCoupon.setVisibility(View.GONE);
            viewCoupon.setVisibility(View.GONE);
        } else {
            TextViewUtils.setTextSafely(tvLeastCoupon, "￥" + data.getMaxDiscountFee());
        }

        // Builds the buy-dialog rows from the resource list, skipping null entries. Any entry with
        // isBuy equal to 1 marks the course as bought.
        ArrayList<ClassDetailItem> singleList = new ArrayList<>();
        boolean bought = false;
        if (data.getList() != null && data.getList().size() > 0) {
            for (int i = 0; i < data.getList().size(); i++) {
                ResponseClassDetailEntity.DataBean.ListBean bean = data.getList().get(i);
                if (bean == null) {
                    continue;
                }
                ClassDetailItem item = new ClassDetailItem();
                item.setResourceId(bean.getResourseId());
                item.setResourceName(bean.getResourseName());
                item.setIsBuy(bean.getIsBuy());
                item.setDiscountPrice(bean.getResourseDiscountPrice());
                singleList.add(item);
                if (bean.getIsBuy() == 1) {
                    bought = true;
                }
            }
        }
        // One or zero rows are dropped, and then a full-course row with the default resourceId 0
        // is put first. For example, three resources give four rows with the full course at the
        // top, while one resource gives only the full-course row.
        if (singleList.size() <= 1) {//只有一个课程时是主课程，不显示单科
            singleList.clear();
        }
        ClassDetailItem classDetailItem = new ClassDetailItem();
        classDetailItem.setResourceName("全套课程");
        singleList.add(0, classDetailItem);

        // Captures currentPrice as it stands at this point, after both price branches have run.
        buyDialogData = new ClassSelectDialog.ClassSelectData(
                singleList,
                data.getClassPic(),
                data.getClassName(),
                currentPrice,
                data.getClassCourseName(),
                data.getClassBelongYear(),
                data.getBuyAgreementUrl(),
                bought
        );

        // The same resource list is posted as a sticky event so the catalog fragment can still
        // receive it after this post. A null list becomes an empty one.
        ArrayList<ResponseClassDetailEntity.DataBean.ListBean> classCatalogData = (ArrayList<ResponseClassDetailEntity.DataBean.ListBean>) data.getList();
        if (classCatalogData == null) {
            classCatalogData = new ArrayList<>();
        }
        EventBus.getDefault().postSticky(new EventBusClassDetailCatalogEntity(classCatalogData));

        // Fragments are added in the same order as tabTitles, because titles are looked up by
        // position.
        ClassDetailPagerAdapter adapter = new ClassDetailPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(ClassDetailIntroFragment.newInstance(data.getDetailUrl()));
        adapter.addFragment(ClassDetailCatalogFragment.newInstance(true, true));
        adapter.addFragment(ClassDetailCommentFragment.newInstance(data.getClassId()));
        vpContent.setAdapter(adapter);
        tabLayout.setupWithViewPager(vpContent);

        // Card passed along by the customer-service click; its text shows the current price with a
        // currency sign.
        cardInfo = new CardInfo();
        cardInfo.icon = data.getClassPic();
        cardInfo.title = data.getClassName();
        cardInfo.name = data.getClassName();
        cardInfo.concent = "价格：￥" + currentPrice;
        cardInfo.url = data.getShareUrl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_onlineService, R.id.tv_buy, R.id.tv_getCoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.tv_buy:
                showBuyDialog();
                break;
            case R.id.tv_getCoupon:
                requestCoupons();
                break;
            case R.id.tv_onlineService:
                // These two calls run before the customer-service page opens. They receive the
                // application and the card built in showClassDetail.
                com.m7.imkfsdk.b_2.a(getApplication());
                com.m7.imkfsdk.b_2.a(cardInfo);
                HtmlActivity.openCustomerService(this);
                break;
        }
    }

    // 购买课程
    private void showBuyDialog() {
        // The -1 default makes a missing id count as logged out; any id of zero or less opens
        // login and stops.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", -1);
        if (userId <= 0) {//如果未登录则登录
            LoginActivity.start(this);
            return;
        }
        // Still null if the detail request failed or has not answered yet.
        if (buyDialogData == null) {
            ToastUtils.show("获取资源列表失败，请退出重试");
            return;
        }

        new ClassSelectDialog(this)
                .setInfo(buyDialogData)
                .setListener(new ClassSelectDialog.OnClassSelectListener() {
                    @Override
                    public void onSelected(ArrayList<ClassDetailItem> selectList) {
                        // An empty or null selection closes without starting an order.
                        if (selectList == null || selectList.size() == 0) {
                            return;
                        }

                        ArrayList<ConfirmOrderActivity.OrderProduct> orderProducts = new ArrayList<>();
                        // Only the first selected row is checked: id 0 is the full-course row,
                        // which orders the whole course at currentPrice as order type 1. Otherwise
                        // every selected resource becomes its own line with an empty picture, as
                        // order type 2.
                        if (selectList.get(0).getResourceId() == 0) {//主课程
                            orderProducts.add(new ConfirmOrderActivity.OrderProduct(transmitId, className, classPic, currentPrice));
                            ConfirmOrderActivity.start(ClassDetailActivity.this, new ConfirmOrderActivity.OrderInfo(1, orderProducts));
                        } else {//分科
                            for (int i = 0; i < selectList.size(); i++) {
                                ClassDetailItem item = selectList.get(i);
                                orderProducts.add(new ConfirmOrderActivity.OrderProduct(item.resourceId, item.resourceName, "", item.discountPrice));
                            }
                            ConfirmOrderActivity.start(ClassDetailActivity.this, new ConfirmOrderActivity.OrderInfo(2, orderProducts));
                        }
                    }
                })
                .build()
                .show();
    }

    // 获取可领取的优惠券
    private void requestCoupons() {
        // A cached non-empty list opens the dialog directly, with no network call.
        if(couponList != null && couponList.size() > 0){
            showCouponDialog();
            return;
        }
        HttpRequester.postJson(new RequestProductCouponEntity(transmitId), TAG, new ResultCallback() {
            @Override
            public void onSuccess(final String result) {
                if (ActivityUtils.isActivityDestroyed(ClassDetailActivity.this) || ViewUtils.isNull(ivCover)) {
                    return;
                }
                ResponseProductCouponEntity entity = MingToolGsonHelper.toBean(result, ResponseProductCouponEntity.class);
                if (entity != null) {
                    if (entity.getStatusCode() == 200) {
                        // An empty list only shows a toast and leaves the cache null, so the next
                        // click fetches again.
                        if(entity.getData() != null && entity.getData().size() > 0){
                            // Stored before the dialog opens, because showCouponDialog reads
                            // couponList.
                            couponList = entity.getData();
                            showCouponDialog();
                        }else{
                            ToastUtils.show("获取可领取优惠券为空");
                        }
                    } else {
                        ToastUtils.show(R.string.response_300_error);
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Coupon failures only show a toast; the empty layout is not changed.
                ToastUtils.show(e.getMessage());
            }
        });
    }

    //打开优惠券领取弹窗
    private void showCouponDialog() {
        // Reads couponList, so both callers set or check it before calling this.
        new CouponDialogBuilder(this)
                .setCoupons(couponList)
                .build()
                .show();
    }

    /**
     * Writes the course id under the same key that initListeners reads.
     */
    public static void start(Context context, int courseId) {
        Intent intent = new Intent(context, ClassDetailActivity.class);
        intent.putExtra("TRANSMIT_ID", courseId);
        context.startActivity(intent);
    }

    /**
     * Pager adapter that uses the outer tabTitles array for tab labels, so the positions must stay
     * within its three entries.
     */
    class ClassDetailPagerAdapter extends BaseFragmentAdapter {

        public ClassDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every pending detail and coupon request sent under TAG before the activity is
        // torn down.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * One row of the buy dialog. A row left at the default resourceId 0 marks the full-course
     * choice in showBuyDialog.
     */
    public static final class ClassDetailItem {
        private int resourceId;
        private String resourceName;
        private int isBuy;
        private float discountPrice;

        public float getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(float discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public String getResourceName() {
            // Never returns null, so the dialog and order lines can use the name directly.
            return resourceName == null ? "" : resourceName;
        }

        public void setResourceName(String resourceName) {
            // Turns null into an empty string, so the stored name is never null.
            this.resourceName = resourceName == null ? "" : resourceName;
        }
    }
}
