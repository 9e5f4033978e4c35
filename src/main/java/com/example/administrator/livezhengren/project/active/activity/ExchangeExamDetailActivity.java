/*
 * Shows the detail page of a question bank that can be exchanged for money plus points, reached
 * through start with an id in the TRANSMIT_ID extra. initListeners reads that id and calls
 * requestExamDetail. The response either fills the page through bindData or switches emptyLayout
 * to a no-content, service-error or network-error state, each with a retry that requests again.
 * bindData also builds productItem, which the buy button needs before it can open
 * ExchangeConfirmOrderActivity. The tab pager shows intro, catalog and comment fragments, titled
 * from tabTitles by position.
 */
package com.example.administrator.livezhengren.project.active.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.model.request.RequestBookDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseExchangeExamDetailEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.exam.fragment.ExamDetailCatalogFragment;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailCommentFragment;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailIntroFragment;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.ArrayList;

public class ExchangeExamDetailActivity extends MyShareActivity {

    /**
     * Tag attached to the detail request, so that onDestroy can cancel it by the same value.
     */
    public static final String requestTag = "VipExamDetailActivity";
    /**
     * Filled from the TRANSMIT_ID extra, with -1 when the extra is missing. The request is sent
     * with whatever value it holds.
     */
    int transmitId;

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

    @BindView(R.id.tvDetailScore)
    TextView tvDetailScore;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    MingUIViewPager vpContent;
    @BindView(R.id.tv_bottom_now_price)
    TextView tvBottomNowPrice;
    @BindView(R.id.tvBottomScore)
    TextView tvBottomScore;
    @BindView(R.id.tv_bottom_real_price)
    TextView tvBottomRealPrice;
    @BindView(R.id.tv_onlineService)
    TextView tvOnlineService;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    //重试监听
    View.OnClickListener retryListener = view -> {
        // Used by every error state: it puts the empty view back into loading and repeats the
        // request with the same transmitId.
        EmptyViewUtils.showLoading(emptyLayout);
        requestExamDetail();
    };

    /**
     * getPageTitle indexes this array by page position. Its count and order must match the three
     * fragments added in bindData: intro, catalog and comments.
     */
    String[] tabTitles = new String[]{"题库介绍", "题库目录", "课程评价"};
    float textScale;
    /**
     * Null until bindData runs after a successful response. The tv_buy branch refuses to continue
     * while it is null.
     */
    ExchangeConfirmOrderActivity.ProductInfo productItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_exam_detail;
    }

    @Override
    protected void initListeners() {
        //状态栏
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        //设置中划线
        tvDetailRealPrice.getPaint().setFlags(tvDetailRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // OR-ing STRIKE_THRU_TEXT_FLAG into the existing paint flags keeps the other flags and
        // strikes through the original price in both the header and the bottom bar.
        tvBottomRealPrice.getPaint().setFlags(tvBottomRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //接受传送类id
        transmitId = getIntent().getIntExtra("TRANSMIT_ID", -1);

        // The first request is sent without calling showLoading, unlike a retry.
        requestExamDetail();
    }

    /**
     * 请求题库详情
     */
    private void requestExamDetail() {
        //请求参数
        RequestBookDetailEntity requestBookDetailEntity = new RequestBookDetailEntity(transmitId);
        // The method name picks the server operation. The request entity carries only transmitId.
        requestBookDetailEntity.setMethod("QueryScoreExamDetail");
        //请求数据
        HttpRequester.postJson(requestBookDetailEntity, requestTag, new ResultCallback() {
            // The response can arrive after the screen is gone. It is dropped if the activity is
            // destroyed or ViewUtils.isNull reports ivCover, so no view is touched.
            @Override
            public void onSuccess(String result) {
                //如果页面销毁或者图片销毁
                if (ActivityUtils.isActivityDestroyed(ExchangeExamDetailActivity.this) || ViewUtils.isNull(ivCover))
                    return;

                // toBean returning null sends control to the outer else, which shows a parse-error
                // toast and the service-error state.
                ResponseExchangeExamDetailEntity responseExamDetailEntity = MingToolGsonHelper.toBean(result, ResponseExchangeExamDetailEntity.class);

                if (responseExamDetailEntity != null) {
                    // Only status 200 with non-null data binds the page. Status 200 with null data
                    // shows no-content, and any other code shows a toast plus the service-error
                    // state.
                    if (responseExamDetailEntity.getStatusCode() == 200) {
                        if (responseExamDetailEntity.getData() != null) {
                            //隐藏空布局
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            //绑定数据
                            bindData(responseExamDetailEntity.getData());
                        } else {
                            //没数据
                            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                        }
                    } else {
                        //异常
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    }
                } else {
                    //解析错误
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On network failure the exception message is toasted and the net-error state
                // offers retry.
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryListener);
            }
        });
    }

    /**
     * Fills every part of the page from one DataBean: share info, the product for ordering (id,
     * name, picture, money, score), cover, prices, description and tabs.
     */
    private void bindData(ResponseExchangeExamDetailEntity.DataBean dataBean) {
        //设置分享信息
        setShareTitle(dataBean.getResourseName());
        setShareDesc(dataBean.getShareContent());
        setShareUrl(dataBean.getShareUrl());
        // These setters supply the content that showShareDialog uses when iv_share is tapped.
        setShareIconRes(R.drawable.icon_share_class);

        //下单用的商品信息
        productItem = new ExchangeConfirmOrderActivity.ProductInfo(dataBean.getResourseId(), dataBean.getResourseName(), dataBean.getResoursePic(), dataBean.getNeedMoney(), dataBean.getNeedScore());

        //设置封面
        ImageLoaderUtil.loadImage(ExchangeExamDetailActivity.this, dataBean.getResoursePic(), ivCover, R.drawable.shape_gray, R.drawable.icon_no_image);

        //设置标题价格
        TextViewUtils.setTextSafely(tvDetailRealPrice, "￥" + dataBean.getResoursePrice());
        // The original price gets a ￥ prefix and is shown struck through, using the flags set in
        // initListeners.
        TextViewUtils.setTextSafely(tvBottomRealPrice, "￥" + dataBean.getResoursePrice());
        //设置积分和现价
        TextViewUtils.setTextSafely(tvDetailScore, "+ " + dataBean.getNeedScore() + "积分");
        // Builds the points label the same way in both places. For example, needScore 50 gives "+
        // 50积分".
        TextViewUtils.setTextSafely(tvBottomScore, "+ " + dataBean.getNeedScore() + "积分");
        // The header shows needMoney as returned, while the bottom bar adds the ￥ prefix.
        TextViewUtils.setTextSafely(tvDetailNowPrice, dataBean.getNeedMoney());
        TextViewUtils.setTextSafely(tvBottomNowPrice, "￥" + dataBean.getNeedMoney());

        //设置名称
        TextViewUtils.setTextSafely(tvName, dataBean.getResourseName());

        //设置详细信息
        StringBuffer stringBuffer = new StringBuffer();
        // The saved course name comes from the SP_NAME_APP preferences, or "" if none is saved.
        // For example, course name "A" and 12 sections give "A   共12套题   ".
        stringBuffer.append(MingToolSPHelper.getInstance("SP_NAME_APP").getString("SP_SELECTMAJOR_COURSENAME", "")).append("   ");
        stringBuffer.append("共").append(dataBean.getTotalSectionNum()).append("套题").append("   ");
        TextViewUtils.setTextSafely(tvDesc, stringBuffer.toString());

        //tab 适配器
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Fragments are added in the order that tabTitles expects. The adapter and tabs are built
        // again each time bindData runs.
        tabPagerAdapter.addFragment(ClassDetailIntroFragment.newInstance(dataBean.getDetailUrl()));
        // The chapter list is passed as a raw ArrayList to the catalog fragment.
        tabPagerAdapter.addFragment(ExamDetailCatalogFragment.newInstance((ArrayList) dataBean.getResourseChapters()));
        // The comments fragment is keyed by the resource id, not by transmitId.
        tabPagerAdapter.addFragment(ClassDetailCommentFragment.newInstance(dataBean.getResourseId()));

        //设置适配器
        vpContent.setAdapter(tabPagerAdapter);
        //绑定tab
        tabLayout.setupWithViewPager(vpContent);
    }

    /**
     * One handler serves four views. The binding class routes each click here, and the switch
     * picks an action by id.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_buy, R.id.tv_onlineService})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.tv_onlineService:
                HtmlActivity.openCustomerService(ExchangeExamDetailActivity.this);
                break;
            // Buying first requires a logged-in user. It then requires productItem, which exists
            // only after the detail loaded successfully.
            case R.id.tv_buy:
                //判断登录
                if (!UserLoginChecker.isLoggedIn()) {
                    ToastUtils.show(R.string.msg_no_login);
                    return;
                }
                //是否加载成功
                if (productItem == null) {
                    ToastUtils.show("商品信息加载失败，请退出重试");
                    return;
                }

                // Opens the confirm-order screen with the constant 3 and the product captured in
                // bindData.
                ExchangeConfirmOrderActivity.launch(ExchangeExamDetailActivity.this, new ExchangeConfirmOrderActivity.ConfirmOrderEntity(3, productItem));
                break;
        }
    }

    /**
     * Cancels whatever request is still pending under requestTag, then lets the parent finish
     * teardown.
     */
    @Override
    protected void onDestroy() {
        //取消网络请求
        HttpRequester.cancel(requestTag);
        //调用父类
        super.onDestroy();
    }

    /**
     * Entry point: the id put under TRANSMIT_ID here is the one initListeners reads back.
     */
    public static void start(Context context, int transmitId) {
        Intent starter = new Intent(context, ExchangeExamDetailActivity.class);
        starter.putExtra("TRANSMIT_ID", transmitId);
        context.startActivity(starter);
    }

    /**
     * tab适配器
     */
    class TabPagerAdapter extends BaseFragmentAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The position runs from 0 to 2 for the three fragments. A fourth fragment would need
            // a fourth title.
            return tabTitles[position];
        }
    }

}
