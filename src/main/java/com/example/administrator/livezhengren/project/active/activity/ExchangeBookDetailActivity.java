package com.example.administrator.livezhengren.project.active.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.model.request.RequestBookDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseExchangeBookDetailEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailCommentFragment;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailIntroFragment;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

/**
 * 积分商城图书详情：loads one book of the points store by TRANSMIT_ID and shows its prices, points
 * and three tabs. The buy button opens the exchange order for a book (type 4, with address).
 */
public class ExchangeBookDetailActivity extends MyShareActivity implements View.OnClickListener {

    public static final String requestTag = "ExchangeBookDetailActivity";
    int transmitId;

    MimgUIEmptyView emptyLayout;
    ImageView ivCover;
    TextView tvDetailRealPrice;
    TextView tvDetailNowPrice;
    TextView tvDetailScore;
    TextView tvName;
    TextView tvPublishName;
    TextView tvBuyNum;
    TabLayout tabLayout;
    MingUIViewPager vpContent;
    TextView tvBottomNowPrice;
    TextView tvBottomScore;
    TextView tvBottomRealPrice;

    View.OnClickListener retryListener = view -> {
        EmptyViewUtils.showLoading(emptyLayout);
        loadDetail();
    };

    String[] tabTitles = new String[]{"图书介绍", "图书目录", "图书评价"};
    /**
     * Stays null until a load succeeds. The buy click checks it before opening an order.
     */
    ExchangeConfirmOrderActivity.ProductInfo productItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_book_detail;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        emptyLayout = findViewById(R.id.emptyLayout);
        ivCover = findViewById(R.id.iv_cover);
        tvDetailRealPrice = findViewById(R.id.tv_detail_real_price);
        tvDetailNowPrice = findViewById(R.id.tv_detail_now_price);
        tvDetailScore = findViewById(R.id.tvDetailScore);
        tvName = findViewById(R.id.tv_name);
        tvPublishName = findViewById(R.id.tv_publish_name);
        tvBuyNum = findViewById(R.id.tv_buy_num);
        tabLayout = findViewById(R.id.tabLayout);
        vpContent = findViewById(R.id.vp_content);
        tvBottomNowPrice = findViewById(R.id.tv_bottom_now_price);
        tvBottomScore = findViewById(R.id.tvBottomScore);
        tvBottomRealPrice = findViewById(R.id.tv_bottom_real_price);
        for (int id : new int[]{R.id.iv_back, R.id.iv_share, R.id.tv_buy, R.id.tv_onlineService}) {
            findViewById(id).setOnClickListener(this);
        }

        //设置中划线
        tvDetailRealPrice.getPaint().setFlags(tvDetailRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvBottomRealPrice.getPaint().setFlags(tvBottomRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        transmitId = getIntent().getIntExtra("TRANSMIT_ID", -1);
        EmptyViewUtils.showLoading(emptyLayout);
        loadDetail();
    }

    /**
     * 请求图书详情
     */
    private void loadDetail() {
        RequestBookDetailEntity request = new RequestBookDetailEntity(transmitId);
        request.setMethod("QueryScoreProductDetail");
        HttpRequester.postJson(request, requestTag, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                if (ActivityUtils.isActivityDestroyed(ExchangeBookDetailActivity.this) || ViewUtils.isNull(ivCover))
                    return;

                ResponseExchangeBookDetailEntity entity = MingToolGsonHelper.toBean(result, ResponseExchangeBookDetailEntity.class);
                if (entity != null) {
                    if (entity.getStatusCode() == 200) {
                        if (entity.getData() != null) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            bindData(entity.getData());
                        } else {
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
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryListener);
            }
        });
    }

    private void bindData(ResponseExchangeBookDetailEntity.DataBean dataBean) {
        //设置分享信息
        setShareTitle(dataBean.getProductName());
        setShareDesc(dataBean.getShareContent());
        setShareUrl(dataBean.getShareUrl());
        setShareIconRes(R.drawable.icon_share_class);

        //下单用的商品信息
        productItem = new ExchangeConfirmOrderActivity.ProductInfo(dataBean.getProductId(), dataBean.getProductName(),
                dataBean.getProductPic(), dataBean.getNeedMoney(), dataBean.getNeedScore());

        ImageLoaderUtil.loadImage(ExchangeBookDetailActivity.this, dataBean.getProductPic(), ivCover, R.drawable.shape_gray, R.drawable.icon_no_image);

        TextViewUtils.setTextSafely(tvDetailRealPrice, "￥" + dataBean.getProductPrice());
        TextViewUtils.setTextSafely(tvBottomRealPrice, "￥" + dataBean.getProductPrice());
        TextViewUtils.setTextSafely(tvDetailScore, "+ " + dataBean.getNeedScore() + "积分");
        TextViewUtils.setTextSafely(tvBottomScore, "+ " + dataBean.getNeedScore() + "积分");
        TextViewUtils.setTextSafely(tvDetailNowPrice, dataBean.getNeedMoney());
        TextViewUtils.setTextSafely(tvBottomNowPrice, "￥" + dataBean.getNeedMoney());
        TextViewUtils.setTextSafely(tvName, dataBean.getProductName());
        TextViewUtils.setTextSafely(tvPublishName, dataBean.getProductFrom());
        TextViewUtils.setTextSafely(tvBuyNum, "已有" + dataBean.getBuyNum() + "人兑换");

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabPagerAdapter.addFragment(ClassDetailIntroFragment.newInstance(dataBean.getDetailUrl()));
        tabPagerAdapter.addFragment(ClassDetailIntroFragment.newInstance(dataBean.getDrectoryUrl()));
        tabPagerAdapter.addFragment(ClassDetailCommentFragment.newInstance(dataBean.getProductId()));
        vpContent.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(vpContent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.tv_onlineService:
                HtmlActivity.openCustomerService(ExchangeBookDetailActivity.this);
                break;
            case R.id.tv_buy:
                if (!UserLoginChecker.isLoggedIn()) {
                    ToastUtils.show(R.string.msg_no_login);
                    return;
                }
                if (productItem == null) {
                    ToastUtils.show("商品信息加载失败，请退出重试");
                    return;
                }
                // Type 4 is the book order of ExchangeConfirmOrderActivity: it asks for a receiver.
                ExchangeConfirmOrderActivity.launch(ExchangeBookDetailActivity.this,
                        new ExchangeConfirmOrderActivity.ConfirmOrderEntity(4, productItem));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        HttpRequester.cancel(requestTag);
        super.onDestroy();
    }

    public static void start(Context context, int productId) {
        Intent starter = new Intent(context, ExchangeBookDetailActivity.class);
        starter.putExtra("TRANSMIT_ID", productId);
        context.startActivity(starter);
    }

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
}
