/*
 * Shows a list of live classes for the user's selected major course. initViews sends one JSON
 * request built from two values in shared preferences. The callback either fills the RecyclerView
 * through LiveCenterAdapter or switches emptyLayout to a no-content, service-error or
 * network-error state; each of those states carries retryListener, which starts the request again.
 * Each row shows the class's intro line, up to three teachers, and either its plain price and
 * buyer count or a campaign price with a countdown. Tapping a row opens a different screen
 * depending on whether the class was bought.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.model.request.RequestLiveCenterEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveCenterEntity;
import com.example.administrator.livezhengren.project.video.activity.LiveDetailActivity;
import com.example.administrator.livezhengren.project.video.activity.MyLiveDetailCatalogActivity;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 功能：直播课
 */
public class LiveCenterFragment extends MyLazyFragment {
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    /**
     * Replaced on every successful load, so it always refers to the adapter currently attached to
     * rvContent.
     */
    LiveCenterAdapter adapter;
    public static LiveCenterFragment newInstance() {
        return new LiveCenterFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }
    @Override
    protected void initViews() {
        loadLiveCenters();
    }
    private void loadLiveCenters() {
        // Both ids are read again on each call, so a retry uses whatever major course is stored at
        // that moment; a missing user id becomes -1.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID",-1);
        int majorCourseId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID");
        // The request is tagged with this fragment's tag so that onDestroy can cancel it.
        HttpRequester.postJson(new RequestLiveCenterEntity(majorCourseId, userId), tag, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // The response can arrive after the fragment is gone or its views are unbound;
                // touching emptyLayout or rvContent then is skipped.
                if(ActivityUtils.isInvalid(LiveCenterFragment.this) || ViewUtils.isNull(rvContent)) {
                    return;
                }
                ResponseLiveCenterEntity responseLiveCenterEntity = MingToolGsonHelper.toBean(response,ResponseLiveCenterEntity.class);
                // Outcomes: an unparsable body shows the parse-error toast, and any status other
                // than 200 shows the server-error toast; both show the service-error view. A 200
                // with a null or empty list shows the no-content view, and only a non-empty list
                // hides the empty view and fills the list.
                if(responseLiveCenterEntity != null) {
                    if(responseLiveCenterEntity.getStatusCode() == 200) {
                        if(responseLiveCenterEntity.getData() != null && responseLiveCenterEntity.getData().size() > 0) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            showLiveCenters(responseLiveCenterEntity.getData());
                        } else {
                            EmptyViewUtils.showNoContentNoButton(emptyLayout,retryListener);
                        }
                    } else {
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout,retryListener);
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(emptyLayout,retryListener);
                }
            }
            @Override
            public void onFailure(Exception e) {
                // Any request exception shows its message and the network-error view, whose retry
                // goes through retryListener.
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryListener);
            }
        });
    }
    private void showLiveCenters(List<ResponseLiveCenterEntity.DataBean> data) {
        // A new layout manager and adapter are set on each success, so after a retry the new data
        // replaces the old list instead of being added to it.
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LiveCenterAdapter();
        rvContent.setAdapter(adapter);
        adapter.setNewData(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getData().get(position);
                if(item instanceof ResponseLiveCenterEntity.DataBean) {
                    ResponseLiveCenterEntity.DataBean dataBean = (ResponseLiveCenterEntity.DataBean) item;
                    // isBuy equal to 1 opens the bought class's catalog screen; any other value
                    // opens the class detail screen. Both get the class id.
                    if(dataBean.getIsBuy() == 1) {
                        MyLiveDetailCatalogActivity.start(activity,dataBean.getClassId());
                    } else {
                        LiveDetailActivity.start(activity,dataBean.getClassId());
                    }
                }
            }
        });
    }
    /**
     * Rows use the item_coursecenter_live_class layout, and the holder type parameter makes
     * convert receive LiveCenterViewHolder with its bound fields.
     */
    class LiveCenterAdapter extends BaseQuickAdapter<ResponseLiveCenterEntity.DataBean,LiveCenterAdapter.LiveCenterViewHolder> {
        public LiveCenterAdapter() {
            super(R.layout.item_coursecenter_live_class);
        }
        @Override
        protected void convert(LiveCenterViewHolder holder, ResponseLiveCenterEntity.DataBean data) {
            TextViewUtils.setTextSafely(holder.tvName,data.getClassName());//课程名称
            // Example: course name "Math", 12 units and 3 played gives "Math   |   12节课   |
            // 已播3节课"; with 0 played the tail is "未开始". A null course name becomes an empty prefix.
            StringBuffer stringBuffer = new StringBuffer(data.getClassCourseName() == null ? "" : data.getClassCourseName()).append("   ").append("|").append("   ").append(data.getTotalUnitNum()).append("节课").append("   ").append("|").append("   ");//课程简介：内容 + 课程数 + 状态
            if(data.getPlayedUnitNum() != 0) {
                stringBuffer.append("已播").append(data.getPlayedUnitNum()).append("节课");//状态
            } else {
                stringBuffer.append("未开始");//状态
            }
            TextViewUtils.setTextSafely(holder.tvClassIntro,stringBuffer.toString());
            if(data.getUnitInfo() != null) {
                // Visibility is set in both branches because rows are recycled, and a row without
                // unit info must not keep a time shown for an earlier item.
                holder.tvNewestLiveTime.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(holder.tvNewestLiveTime,"最近直播：" + data.getUnitInfo().getUnitBeginTime());//直播时间

            } else {
                holder.tvNewestLiveTime.setVisibility(View.GONE);
            }
            // This 20dp left margin is given only to teachers after the first one, so the first
            // avatar lines up with the row's left edge.
            LinearLayout.LayoutParams teacherLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            teacherLayoutParams.leftMargin = MingToolDisplayHelper.dp2px(LiveCenterFragment.this.getContext(),20);//老师
            if(data.getClassTeacherList() != null && data.getClassTeacherList().size() > 0) {
                holder.llTeacherContainer.setVisibility(View.VISIBLE);
                // Recycled rows still hold the teacher views from their previous item, so they are
                // cleared before new ones are added.
                holder.llTeacherContainer.removeAllViews();
                for (int j = 0; j < data.getClassTeacherList().size(); j++) {
                    // At most the first three list entries (indices 0 to 2) are looked at. Null
                    // entries are skipped but still count, so with a null first entry only two
                    // teachers show, and the first one gets the margin.
                    if(j == 3) {
                        break;
                    }
                    ResponseLiveCenterEntity.DataBean.ClassTeacherListBean teacherListBean = data.getClassTeacherList().get(j);
                    data.getClassTeacherList().get(j);
                    if(teacherListBean == null) {
                        continue;
                    }
                    View teacherView = LayoutInflater.from(LiveCenterFragment.this.getContext()).inflate(R.layout.layout_course_teacher,holder.llTeacherContainer,false);
                    TextViewUtils.setTextSafely((TextView) teacherView.findViewById(R.id.tv_teacherName),teacherListBean.getTeacherName());
                    ImageView imageView = (ImageView) teacherView.findViewById(R.id.ivAvatar);
                    ImageLoaderUtil.loadCircleImage(LiveCenterFragment.this,teacherListBean.getTeacherPic(),imageView);
                    if(j > 0) {
                        holder.llTeacherContainer.addView(teacherView,teacherLayoutParams);
                    } else {
                        holder.llTeacherContainer.addView(teacherView);
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the container's space, so rows without teachers
                // keep the same height.
                holder.llTeacherContainer.setVisibility(View.INVISIBLE);//老师
            }
            //倒计时
            if(TextUtils.isEmpty(data.getCampName())) {//没有绑定活动
                holder.tvActiveName.setVisibility(View.GONE);
                holder.tvCount.stop();
                holder.tvCount.setText("已有" + (data.getBaseBuyNum() + data.getClassBuyNum()) + "人购买");//人数
                // When the discount price equals the list price, the struck-through list price is
                // hidden and only one price shows.
                if(data.getClassDiscountPrice() == data.getClassPrice()) {
                    holder.tvLinePrice.setVisibility(View.GONE);
                    TextViewUtils.setTextSafely(holder.tvRealPrice,data.getClassDiscountPrice());
                } else {
                    holder.tvLinePrice.setVisibility(View.VISIBLE);
                    TextViewUtils.setTextSafely(holder.tvLinePrice,"￥" + data.getClassPrice());
                    TextViewUtils.setTextSafely(holder.tvRealPrice,data.getClassDiscountPrice());
                }
            } else {
                holder.tvActiveName.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(holder.tvActiveName,data.getCampName());
                holder.tvLinePrice.setVisibility(View.VISIBLE);
                holder.tvRealPrice.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(holder.tvLinePrice,"￥" + data.getClassPrice());
                TextViewUtils.setTextSafely(holder.tvRealPrice,data.getCampPrice());
                // The campaign end time is parsed as local "yyyy-MM-dd HH:mm:ss", and the
                // countdown gets the remaining milliseconds, e.g. an end two hours ahead gives
                // setCount(7200000).
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    long endTime = simpleDateFormat.parse(data.getCampEndTime()).getTime();
                    long curTime = System.currentTimeMillis();
                    // An end time already passed, a parse failure or a null end time all show
                    // "已结束" with the countdown stopped.
                    if(endTime - curTime < 0) {
                        holder.tvCount.stop();
                        holder.tvCount.setText("已结束");
                    } else {
                        holder.tvCount.setCount(endTime - curTime);
                    }
                } catch (Exception e) {
                    holder.tvCount.stop();
                    holder.tvCount.setText("已结束");
                }
            }
            // The bought badge shows only when isBuy is exactly 1, matching the click rule above.
            ViewUtils.setVisibilityValue(holder.ivOverBuy,data.getIsBuy() == 1 ? View.VISIBLE : View.GONE);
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
            @BindView(R.id.ivOverBuy)
            ImageView ivOverBuy;
            public LiveCenterViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
                // The point container is hidden in every row, once per holder, since convert never
                // touches it.
                llPointContainer.setVisibility(View.GONE);
                // The strike-through flag is added once here instead of in convert; the holder
                // keeps it across recycling, so the list price always shows as crossed out.
                tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }
    /**
     * Shared by every error and empty state: it shows the loading view, then repeats the whole
     * request and reads both preference ids again.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadLiveCenters();
        }
    };
    @Override
    public void onDestroy() {
        // Cancels any pending request made with this fragment's tag, so its callbacks do not run
        // after the fragment is destroyed.
        HttpRequester.cancel(tag);
        super.onDestroy();
    }
}
