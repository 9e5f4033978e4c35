/*
 * Shows a list of recommended live classes that arrives as a sticky event bus message rather than
 * being fetched here. The fragment registers with the bus in initViews. receiveLiveData then
 * either shows an empty view or builds a fresh LiveCenterAdapter over the received list, and
 * removes the sticky event. The adapter's convert fills each row with the title, an intro line of
 * course name, lesson count and progress, the latest live time, up to three teacher avatars, and
 * either normal pricing with a buy count or campaign pricing with a countdown. Row clicks open the
 * class detail screen by class id, and onDestroy unregisters and cancels requests.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.graphics.Paint;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyNormalFragment;
import com.example.administrator.livezhengren.model.eventbus.EventBusRecommendLiveEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveCenterEntity;
import com.example.administrator.livezhengren.project.video.activity.LiveDetailActivity;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐直播课
 */
public class RecommendLiveFragment extends MyNormalFragment {


    @BindView(R.id.emptyWrapper)
    NestedScrollView emptyWrapper;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    /**
     * Replaced by a new instance on every non-empty event, so it holds only the most recently
     * received list.
     */
    LiveCenterAdapter adapter;

    public RecommendLiveFragment() {

    }

    public static RecommendLiveFragment newInstance() {
        return new RecommendLiveFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_half;
    }

    @Override
    protected void initViews() {
        // Registering here delivers any sticky recommendation event posted before the fragment
        // existed straight into receiveLiveData.
        EventBus.getDefault().register(this);
    }


    /**
     * 接收推荐直播课数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveLiveData(EventBusRecommendLiveEntity datas) {
        // A null event, a null list and an empty list all end at the empty view, and in this case
        // the sticky event is not removed.
        if (datas == null || datas.datas == null || datas.datas.size() == 0) {
            emptyLayout.show(false, R.drawable.icon_empty_none, null, "暂无推荐", null, null);
        } else {
            // Both the empty view and its scroll wrapper are hidden so the list underneath is
            // visible.
            ViewUtils.setVisibilityValue(emptyLayout, View.GONE);
            ViewUtils.setVisibilityValue(emptyWrapper, View.GONE);
            rvContent.setLayoutManager(new LinearLayoutManager(activity));
            rvContent.setAdapter(adapter = new LiveCenterAdapter());
            adapter.setNewData(datas.datas);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the clicked adapter's current data, so the position matches the
                    // list that was last set.
                    Object o = adapter.getData().get(position);
                    if (o instanceof ResponseLiveCenterEntity.DataBean) {
                        ResponseLiveCenterEntity.DataBean data = (ResponseLiveCenterEntity.DataBean) o;
                        LiveDetailActivity.start(activity, data.getClassId());
                    }
                }
            });
            // Removing the sticky event after it is shown keeps it from being delivered again when
            // this or another subscriber registers later.
            EventBus.getDefault().removeStickyEvent(datas);
        }
    }

    @Override
    public void onDestroy() {
        // The bus holds a reference to the fragment, so a delivery after destroy would touch views
        // that are gone.
        EventBus.getDefault().unregister(this);
        // Cancels requests carrying this fragment's tag so their callbacks do not reach a
        // destroyed fragment.
        HttpRequester.cancel(tag);
        super.onDestroy();
    }

    /**
     * Rows are inflated from the live-class item layout and wrapped in LiveCenterViewHolder, and
     * convert uses the holder's bound fields directly.
     */
    class LiveCenterAdapter extends BaseQuickAdapter<ResponseLiveCenterEntity.DataBean, RecommendLiveFragment.LiveCenterAdapter.LiveCenterViewHolder> {

        public LiveCenterAdapter() {
            super(R.layout.item_coursecenter_live_class);
        }

        @Override
        protected void convert(RecommendLiveFragment.LiveCenterAdapter.LiveCenterViewHolder holder, ResponseLiveCenterEntity.DataBean data) {
            TextViewUtils.setTextSafely(holder.tvName, data.getClassName());
            // A null course name becomes empty. For example, name "Math" with 12 units and 3
            // played gives "Math   |   12节课   |   已播3节课", while 0 played ends with 未开始 instead.
            StringBuffer sb = new StringBuffer(data.getClassCourseName() == null ? "" : data.getClassCourseName());
            sb.append("   ").append("|").append("   ")
                    .append(data.getUnitNum()).append("节课").append("   ")
                    .append("|").append("   ");

            if (data.getPlayedUnitNum() != 0) {
                sb.append("已播").append(data.getPlayedUnitNum()).append("节课");
            } else
                sb.append("未开始");
            TextViewUtils.setTextSafely(holder.tvClassIntro, sb.toString());

            // Holders are reused, so the time row must be shown or hidden on every bind.
            if (data.getUnitInfo() != null) {
                holder.tvNewestLiveTime.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(holder.tvNewestLiveTime, "最近直播：" + data.getUnitInfo().getUnitBeginTime());
            } else {
                holder.tvNewestLiveTime.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // This 20 dp left margin is applied only to teacher views after the first, so the
            // first one sits flush with the container start.
            layoutParams.leftMargin = MingToolDisplayHelper.dp2px(RecommendLiveFragment.this.getContext(), 20);//设置左边距

            if (data.getClassTeacherList() != null && data.getClassTeacherList().size() > 0) {
                holder.llTeacherContainer.setVisibility(View.VISIBLE);
                // Cleared first because a recycled holder still holds the previous row's teacher
                // views.
                holder.llTeacherContainer.removeAllViews();
                for (int index = 0; index < data.getClassTeacherList().size(); index++) {
                    // Stops after index 2, so at most three teachers are shown.
                    if (index == 3) {
                        break;
                    }
                    ResponseLiveCenterEntity.DataBean.ClassTeacherListBean teacherList = data.getClassTeacherList().get(index);
                    data.getClassTeacherList().get(index);
                    // Null entries are skipped, but the margin below is chosen by index. If entry
                    // 0 is null, the first visible teacher still gets the left margin.
                    if (teacherList != null) {
                        View commpentView = LayoutInflater.from(RecommendLiveFragment.this.getContext()).inflate(R.layout.layout_course_teacher, holder.llTeacherContainer, false);
                        TextView tv_name = (TextView) commpentView.findViewById(R.id.tv_teacherName);
                        TextViewUtils.setTextSafely(tv_name, teacherList.getTeacherName());

                        ImageView ivAvatar = (ImageView) commpentView.findViewById(R.id.ivAvatar);
                        ImageLoaderUtil.loadCircleImage(RecommendLiveFragment.this, teacherList.getTeacherPic(), ivAvatar);
                        if (index > 0)
                            holder.llTeacherContainer.addView(commpentView, layoutParams);
                        else
                            holder.llTeacherContainer.addView(commpentView);
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the container's space, so rows without teachers
                // keep the same height.
                holder.llTeacherContainer.setVisibility(View.INVISIBLE);
            }

            // No campaign name means a normal-price row: the campaign label is hidden and the
            // countdown view shows a buy count instead.
            if (TextUtils.isEmpty(data.getCampName())) {
                holder.tvActiveName.setVisibility(View.GONE);

                // Stops any countdown left from an earlier bind before the view is reused as plain
                // text.
                holder.tvCount.stop();
                // The shown count sums two fields; for example, 100 base plus 25 class purchases
                // gives "已有125人购买".
                holder.tvCount.setText("已有" + (data.getBaseBuyNum() + data.getClassBuyNum()) + "人购买");
                // When the discount and list prices match there is nothing to strike through, so
                // the line price is hidden.
                if (data.getClassDiscountPrice() == data.getClassPrice()) {
                    holder.tvLinePrice.setVisibility(View.GONE);
                    TextViewUtils.setTextSafely(holder.tvRealPrice, data.getClassDiscountPrice());
                } else {
                    holder.tvLinePrice.setVisibility(View.VISIBLE);
                    TextViewUtils.setTextSafely(holder.tvLinePrice, "￥" + data.getClassPrice());
                    TextViewUtils.setTextSafely(holder.tvRealPrice, data.getClassDiscountPrice());
                }

            } else {
                //显示实际的活动信息
                holder.tvActiveName.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(holder.tvActiveName, data.getCampName());
                // Campaign rows show both prices: the struck-through list price and the campaign
                // price.
                holder.tvLinePrice.setVisibility(View.VISIBLE);
                holder.tvRealPrice.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(holder.tvLinePrice, "￥" + data.getClassPrice());
                TextViewUtils.setTextSafely(holder.tvRealPrice, data.getCampPrice());
                // A recycled holder may still be counting down for another campaign row.
                holder.tvCount.stop();
                try {


                    // The end time must match this pattern. A null or differently formatted value
                    // throws and is caught below as an ended campaign.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date endCoupon = sdf.parse(data.getCampEndTime());
                    long endTime = endCoupon.getTime();
                    long current = System.currentTimeMillis();
                    // Gives the milliseconds left. An end time 90 seconds ahead gives 90000, which
                    // is passed to setCount, while a past end time gives a negative value and the
                    // row shows 已结束.
                    long interval = endTime - current;
                    if (interval < 0) {
                        holder.tvCount.setText("已结束");
                        // Leaves convert early; nothing follows this branch, so no other field is
                        // skipped.
                        return;
                    }
                    holder.tvCount.setCount(interval);

                } catch (Exception e) {
                    //代表已结束
                    holder.tvCount.setText("已结束");
                }
            }
        }


        class LiveCenterViewHolder extends BaseViewHolder {


            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.tvClassIntro)
            TextView tvClassIntro;
            @BindView(R.id.llPointContainer)
            LinearLayout llPointContainer;
            @BindView(R.id.tvNewestLiveTime)
            TextView tvNewestLiveTime;
            @BindView(R.id.llTeacherContainer)
            LinearLayout llTeacherContainer;
            @BindView(R.id.tvLinePrice)
            TextView tvLinePrice;
            @BindView(R.id.tvRealPriceUnit)
            TextView tvRealPriceUnit;
            @BindView(R.id.tvRealPrice)
            TextView tvRealPrice;
            @BindView(R.id.tvCount)
            CountdownTextView tvCount;
            @BindView(R.id.tvActiveName)
            TextView tvActiveName;


            /**
             * Runs once per inflated row, so setup that never changes between binds lives here
             * instead of in convert.
             */
            public LiveCenterViewHolder(View view) {
                super(view);

                ButterKnife.bind(this, view);
                // The point container is hidden for every row, and convert never shows it.
                llPointContainer.setVisibility(View.GONE);
                // ORs the strike-through flag into the existing paint flags, so other flags on the
                // line price stay set.
                tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            }


        }
    }
}
