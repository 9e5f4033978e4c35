/*
 * Shows one course that can be bought with money plus points, loading its details from the server
 * and filling a collapsing header, three tabs and a bottom price bar. initListeners reads the
 * class id from the launching intent and starts requestClassDetail, whose callback either shows an
 * empty-view state or hands the data to bindClassDetail. bindClassDetail fills the share fields,
 * the views and exchangeProduct, posts the catalog as a sticky EventBus event and builds the tab
 * pager. The buy button only moves on to the order screen once exchangeProduct has been set by a
 * successful load. Pending requests carry TAG and are cancelled in onDestroy.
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
import android.view.LayoutInflater;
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
import com.example.administrator.livezhengren.model.eventbus.EventBusClassDetailCatalogEntity;
import com.example.administrator.livezhengren.model.request.RequestClassDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseClassDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseExchangeClassDetailEntity;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailCatalogFragment;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailCommentFragment;
import com.example.administrator.livezhengren.project.video.fragment.ClassDetailIntroFragment;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.InitHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class ExchangeClassDetailActivity extends MyShareActivity {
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
    @BindView(R.id.tv_onlineService)
    TextView tvOnlineService;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    /**
     * Used both as the request tag in requestClassDetail and as the key cancelled in onDestroy, so
     * the two calls must keep passing the same value.
     */
    public static final String TAG = "ClassDetailActivity";

    /**
     * Holds -1 when the intent has no TRANSMIT_ID extra, and that -1 is still sent in the request.
     */
    int classId;
    /**
     * A retry shows the loading state and sends the detail request again through requestClassDetail.
     */
    View.OnClickListener emptyRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            requestClassDetail();
        }
    };
    /**
     * getPageTitle indexes this by pager position, so the order must match the order the three
     * fragments are added in bindClassDetail: intro, catalog, comments.
     */
    String[] tabTitles = new String[]{"课程介绍", "试听目录", "课程评价"};
    /**
     * 接口返回的信息 主要是跳转信息前需要
     */
    ExchangeConfirmOrderActivity.ProductInfo exchangeProduct;


    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        //页面数据的初始化
        classId = getIntent().getIntExtra("TRANSMIT_ID", -1);
        // tvTime is never filled anywhere in this class, so its row stays hidden for the life of
        // the screen.
        llTime.setVisibility(View.GONE);
        // OR-ing keeps the paint's existing flags and only adds strike-through, so the original
        // price shows crossed out next to the exchange price.
        tvDetailRealPrice.getPaint().setFlags(tvDetailRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        tvBottomRealPrice.getPaint().setFlags(tvBottomRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线

        // First load; later loads only come from emptyRetryListener.
        requestClassDetail();
    }

    /**
     * 获取课程详情数据
     */
    private void requestClassDetail() {
        // The stored user id travels with the class id, so the same request serves both logged-in
        // and anonymous users.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestClassDetailEntity requestClassDetailEntity = new RequestClassDetailEntity(classId, userId);
        requestClassDetailEntity.setMethod("QueryScoreClassDetail");
        HttpRequester.postJson(requestClassDetailEntity, TAG,
                new ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // Results are dropped if the activity is destroyed or ivCover is reported
                        // null, as it is once the view bindings are cleared in unbind; otherwise
                        // the views below would be written after teardown.
                        if (!ActivityUtils.isActivityDestroyed(ExchangeClassDetailActivity.this)) {
                            if (!ViewUtils.isNull(ivCover)) {
                                ResponseExchangeClassDetailEntity entity = MingToolGsonHelper.toBean(response, ResponseExchangeClassDetailEntity.class);
                                if (entity != null) {
                                    // Status 200 with data hides the empty view and binds; 200
                                    // without data shows a no-content state; any other status
                                    // shows a toast and a retryable service error. A response that
                                    // cannot be parsed gets a parse-error toast and the same
                                    // service-error state.
                                    if (entity.getStatusCode() == 200) {
                                        if (entity.getData() != null) {
                                            EmptyViewUtils.hideEmptyView(emptyLayout);
                                            bindClassDetail(entity.getData());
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
     * 课程详情数据初始化显示
     */
    private void bindClassDetail(ResponseExchangeClassDetailEntity.DataBean data) {
        // 分享课程
        setShareTitle(data.getClassName());
        // Share fields are set before anything else, so showShareDialog uses this course's values
        // once a load has succeeded.
        setShareDesc(data.getShareContent());
        setShareUrl(data.getShareUrl());
        setShareIconRes(R.drawable.icon_share_class);

        //跳转信息
        exchangeProduct = new ExchangeConfirmOrderActivity.ProductInfo(
                data.getClassId(), data.getClassName(), data.getClassPic(), data.getNeedMoney(), data.getNeedScore()
        );
        // 封面
        ImageLoaderUtil.loadImage(this, data.getClassPic(), ivCover, R.drawable.shape_gray, R.drawable.icon_class_detail_cover_error);

        // 底部价格和顶部价格
        TextViewUtils.setTextSafely(tvDetailRealPrice, "￥" + data.getClassPrice());
        // Top and bottom bars show the same values. For example, a classPrice of 199 gives "￥199"
        // in both struck-through views.
        TextViewUtils.setTextSafely(tvBottomRealPrice, "￥" + data.getClassPrice());
        // 积分
        TextViewUtils.setTextSafely(tvDetailScore, "+ " + data.getNeedScore() + "积分");
        // needScore is shown with a "+ " prefix and the points suffix. For example, 500 gives "+
        // 500积分" in both bars.
        TextViewUtils.setTextSafely(tvBottomScore, "+ " + data.getNeedScore() + "积分");
        TextViewUtils.setTextSafely(tvDetailNowPrice, data.getNeedMoney());
        TextViewUtils.setTextSafely(tvBottomNowPrice, "￥" + data.getNeedMoney());

        TextViewUtils.setTextSafely(tvName, data.getClassName());

        // 设置标签
        if (data.getClassTagList() != null && data.getClassTagList().size() > 0) {
            // Old tags are removed first, so binding again after a retry does not stack duplicate
            // tags.
            llExamPointTag.removeAllViews();
            llExamPointTag.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getClassTagList().size(); i++) {
                ResponseClassDetailEntity.DataBean.ClassTagListBean tag = data.getClassTagList().get(i);
                // Null entries are skipped. A null or empty tag list hides the whole row instead.
                if (tag != null) {
                    // Inflating against llExamPointTag with attachToRoot false gives the tag
                    // layout params from that container, and the explicit addView then attaches
                    // it.
                    TextView tvTag = (TextView) LayoutInflater.from(InitHelper.getContext()).inflate(R.layout.layout_course_point, llExamPointTag, false);
                    TextViewUtils.setTextSafely(tvTag, tag.getCategoryName());
                    llExamPointTag.addView(tvTag);
                }
            }
        } else {
            llExamPointTag.setVisibility(View.GONE);
        }
        // 课程视频个数
        TextViewUtils.setTextSafely(tvVideoNum, data.getTotalSectionNum() + "课时");

        // 课程讲师列表
        StringBuffer sb = new StringBuffer();
        // Each name is followed by three spaces, trailing ones included. For example, teachers A
        // and B give "A   B   ". With no teachers the container is hidden and the text is set to
        // an empty string.
        if (data.getClassTeacherList() != null && data.getClassTeacherList().size() != 0) {
            for (int i = 0, length = data.getClassTeacherList().size(); i < length; i++) {
                ResponseClassDetailEntity.DataBean.ClassTeacherListBean classTeacherListBean = data.getClassTeacherList().get(i);
                sb.append(classTeacherListBean.getTeacherName()).append("   ");
            }
        } else {
            llTeacherContainer.setVisibility(View.GONE);
        }
        TextViewUtils.setTextSafely(tvTeacherName, sb.toString());

        // Java evaluates + from left to right. If both counts are numeric they are summed before
        // the suffix is appended, so 100 and 23 give "123人已购买".
        TextViewUtils.setTextSafely(tvBuyNum, data.getBaseBuyNum() + data.getClassBuyNum() + "人已购买");
        // 加载目录
        ArrayList<ResponseClassDetailEntity.DataBean.ListBean> classCatalogList = (ArrayList<ResponseClassDetailEntity.DataBean.ListBean>) data.getList();
        // A null list is replaced with an empty one, so the posted event always carries a list.
        if (classCatalogList == null) {
            classCatalogList = new ArrayList<>();
        }
        // Posting sticky keeps the latest event of this type, so the catalog fragment gets the
        // list even if it subscribes after this call when the pager creates it.
        EventBus.getDefault().postSticky(new EventBusClassDetailCatalogEntity(classCatalogList));

        // 切换 FragPagerAdapter
        ClassDetailPagerAdapter adapter = new ClassDetailPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(ClassDetailIntroFragment.newInstance(data.getDetailUrl()));
        adapter.addFragment(ClassDetailCatalogFragment.newInstance(true, true));
        adapter.addFragment(ClassDetailCommentFragment.newInstance(data.getClassId()));

        vpContent.setAdapter(adapter);
        // This runs after setAdapter so the tab layout can read the pager's titles through
        // getPageTitle.
        tabLayout.setupWithViewPager(vpContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_class_detail;
    }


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
                // Two gates apply: the user must be logged in, and exchangeProduct must exist,
                // which happens only after bindClassDetail has run. Otherwise a toast explains
                // which step failed.
                if (UserLoginChecker.isLoggedIn()) {
                    if (exchangeProduct != null) {
                        ExchangeConfirmOrderActivity.launch(this,
                                new ExchangeConfirmOrderActivity.ConfirmOrderEntity(1, exchangeProduct));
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
     * 启动课程详情页
     */
    public static void start(Context context, int classId) {
        Intent intent = new Intent(context, ExchangeClassDetailActivity.class);
        intent.putExtra("TRANSMIT_ID", classId);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // Cancelling by TAG before the base teardown stops requests still in flight for this
        // screen.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * Adds only page titles on top of BaseFragmentAdapter. A position outside 0 to 2 would fall
     * outside tabTitles.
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
}
