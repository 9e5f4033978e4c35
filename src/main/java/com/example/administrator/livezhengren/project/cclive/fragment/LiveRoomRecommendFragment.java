/*
 * Shows a list of recommended classes inside a live or replay room. newInstance puts the room's
 * transmit id into the arguments. initViews reads it back, sets up the RecyclerView and adapter,
 * and starts a POST request that carries the id and the stored user id. A valid reply reaches the
 * adapter through showRecommendList, and failures are shown as toasts. A tapped row opens the
 * class detail screen, the close button asks the host activity to switch to page 0, and onDestroy
 * cancels the request by its tag.
 */
package com.example.administrator.livezhengren.project.cclive.fragment;

import android.graphics.Paint;
import android.os.Bundle;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.model.request.RequestLiveRoomRecommendClassEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveCenterEntity;
import com.example.administrator.livezhengren.project.cclive.live.CCLivePlayActivity;
import com.example.administrator.livezhengren.project.cclive.replay.CCLiveReplayActivity;
import com.example.administrator.livezhengren.project.video.activity.LiveDetailActivity;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;

import java.text.SimpleDateFormat;
import java.util.List;

public class LiveRoomRecommendFragment extends MyLazyFragment {
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    /**
     * This copies the "TRANSMIT_ID" argument and is sent with each recommendation request.
     */
    int transmitId;
    RecommendAdapter adapter;

    public static LiveRoomRecommendFragment newInstance(
            int transmitId) {
        LiveRoomRecommendFragment f = new LiveRoomRecommendFragment();
        Bundle args = new Bundle();
        // The key must match the one read in initViews. A fragment built without newInstance has
        // no arguments, and initViews would then fail.
        args.putInt("TRANSMIT_ID", transmitId);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_liveroom_recommend;
    }

    @Override
    protected void initViews() {
        transmitId = getArguments().getInt("TRANSMIT_ID");
        // The adapter is created and attached before the request starts, so the reply always finds
        // an adapter.
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecommendAdapter();
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter hides the field of the same name, and the
                // instanceof check skips any item that is not a class entry.
                Object itemObject = adapter.getData().get(position);
                if (itemObject instanceof ResponseLiveCenterEntity.DataBean) {
                    ResponseLiveCenterEntity.DataBean dataBean = (ResponseLiveCenterEntity.DataBean) itemObject;
                    //进入课程详情
                    LiveDetailActivity.start(activity, dataBean.getClassId(), 1);

                }
            }
        });
        loadRecommendList();
    }

    private void loadRecommendList() {
        // The user id comes from the "SP_NAME_USER" shared preferences and goes into the request
        // with transmitId.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        // The request is sent with this fragment's tag, which lets onDestroy cancel it.
        HttpRequester.postJson(new RequestLiveRoomRecommendClassEntity(transmitId,userId), tag, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // The reply can arrive after the fragment has been detached or its view destroyed.
                // In that case it is dropped so that no stale RecyclerView is touched.
                if (ActivityUtils.isFragmentInvalid(LiveRoomRecommendFragment.this) || ViewUtils.isNull(rvContent)) {
                    return;
                }
                ResponseLiveCenterEntity responseEntity = MingToolGsonHelper.toBean(response, ResponseLiveCenterEntity.class);
                if (responseEntity != null) {
                    // Only status 200 with a non-empty list updates the rows. An empty list, any
                    // other status or a reply that cannot be parsed only shows a toast, and the
                    // rows shown before are kept.
                    if (responseEntity.getStatusCode() == 200) {
                        if (responseEntity.getData() != null && responseEntity.getData().size() > 0) {
                            showRecommendList(responseEntity.getData());
                        } else {
                            ToastUtils.show(R.string.response_no_data);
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
                // Failures show the exception's message, and unlike onSuccess this path does not
                // first check whether the fragment is still valid.
                ToastUtils.show(e.getMessage());
            }
        });
    }

    private void showRecommendList(List<ResponseLiveCenterEntity.DataBean> listData) {
        // initViews normally creates the adapter first. This check only covers a call made while
        // the field is still null.
        if (adapter == null) {
            adapter = new RecommendAdapter();
            rvContent.setAdapter(adapter);
        }
        // setNewData replaces the whole row list rather than adding to it.
        adapter.setNewData(listData);
    }

    /**
     * Closes the panel by asking the host activity to show page 0. Only the live play and replay
     * activities are handled, and any other host does nothing.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        if (getActivity() != null){
            if (getActivity() instanceof CCLivePlayActivity)
                ((CCLivePlayActivity) getActivity()).setCurrentPage(0);
            else if (getActivity() instanceof CCLiveReplayActivity)
                ((CCLiveReplayActivity) getActivity()).setCurrentPage(0);
        }
    }

    @Override
    public void onDestroy() {
        // The pending request is cancelled before the fragment is torn down, so its callback does
        // not run against a destroyed fragment.
        HttpRequester.cancel(tag);
        super.onDestroy();
    }

    /**
     * Each item is a class entry from the live-center reply. All rows use the same layout, and all
     * row binding happens in bindItem.
     */
    class RecommendAdapter extends BaseQuickAdapter<ResponseLiveCenterEntity.DataBean, RecommendAdapter.LiveCenterViewHolder> {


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
             * ButterKnife.bind fills the annotated fields through the generated holder binding.
             * The steps after it rely on those fields being set. The points container is hidden in
             * every row, and the line price is struck through once for the holder's lifetime.
             */
            public LiveCenterViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                llPointContainer.setVisibility(View.GONE);
                // OR-ing the flag adds strike-through and keeps the paint's other flags.
                tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
            }
        }

        @Override
        protected void convert(LiveCenterViewHolder baseViewHolder, ResponseLiveCenterEntity.DataBean object) {
            // BaseQuickAdapter reads the holder class from these type arguments, so every row
            // gets a LiveCenterViewHolder.
            bindItem(baseViewHolder, object);
        }

        public RecommendAdapter() {
            // Every row is inflated from the course-center live class layout.
            super(R.layout.item_coursecenter_live_class);
        }


        /**
         * Fills one recycled row. Every view whose visibility depends on the data is set in both
         * branches, so values left over from an earlier item do not show through.
         */
        protected void bindItem(LiveCenterViewHolder holder, ResponseLiveCenterEntity.DataBean item) {
            //设置课程名
            TextViewUtils.setTextSafely(holder.tvName, item.getClassName());
            //设置课程信息
            StringBuffer sbClassInfo = new StringBuffer(item.getClassCourseName() == null ? "" : item.getClassCourseName());
            // For course "A", 12 units and 3 played, the text becomes "A   |   12节课   |   已播3节课".
            // A null course name leaves the text starting with the separator.
            sbClassInfo.append("   ").append("|").append("   ").append(item.getUnitNum()).append("节课").append("   ").append("|").append("   ");
            // A played count of 0 shows "未开始" instead of a count.
            if (item.getPlayedUnitNum() != 0) {
                sbClassInfo.append("已播").append(item.getPlayedUnitNum()).append("节课");
            } else {
                sbClassInfo.append("未开始");
            }
            TextViewUtils.setTextSafely(holder.tvClassIntro, sbClassInfo.toString());
            //设置最新直播
            if (item.getUnitInfo() != null) {
                holder.tvNewestLiveTime.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(holder.tvNewestLiveTime,
                        "最近直播：" + item.getUnitInfo().getUnitBeginTime());
            } else {
                holder.tvNewestLiveTime.setVisibility(View.GONE);
            }
            //设置老师
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams.leftMargin = MingToolDisplayHelper.dp2px(LiveRoomRecommendFragment.this.getContext(), 20);
            if (item.getClassTeacherList() != null && item.getClassTeacherList().size() > 0) {
                holder.llTeacherContainer.setVisibility(View.VISIBLE);
                // Teacher views from the row's previous item are removed before new ones are
                // added.
                holder.llTeacherContainer.removeAllViews();
                for (int i = 0; i < item.getClassTeacherList().size(); i++) {
                    // The loop stops at index 3, so at most the first three entries are used.
                    if (i == 3) {
                        break; // 最多显示3个老师
                    }
                    ResponseLiveCenterEntity.DataBean.ClassTeacherListBean classTeacherListBean = item.getClassTeacherList().get(i);
                    // Null entries are skipped, but the margin still depends on the index. For
                    // [null, A], teacher A is added with the left margin.
                    if (classTeacherListBean != null) {
                        View viewTeacher = LayoutInflater.from(LiveRoomRecommendFragment.this.getContext()).inflate(R.layout.layout_course_teacher, holder.llTeacherContainer, false);
                        //设置老师名
                        TextViewUtils.setTextSafely(((TextView) viewTeacher.findViewById(R.id.tv_teacherName)),
                                classTeacherListBean.getTeacherName());
                        //设置头像
                        ImageView ivAvatar = (ImageView) viewTeacher.findViewById(R.id.ivAvatar);
                        ImageLoaderUtil.loadCircleImage(LiveRoomRecommendFragment.this,
                                classTeacherListBean.getTeacherPic(),
                                ivAvatar,
                                R.drawable.icon_default_avatar,
                                R.drawable.icon_default_avatar);
                        if (i > 0) {
                            holder.llTeacherContainer.addView(viewTeacher, mLayoutParams);
                        } else {
                            holder.llTeacherContainer.addView(viewTeacher);
                        }
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the container's space, so rows with and without
                // teachers keep the same layout.
                holder.llTeacherContainer.setVisibility(View.INVISIBLE);
            }
            //设置活动
            if (TextUtils.isEmpty(item.getCampName())) {
                holder.tvActiveName.setVisibility(View.GONE);
                // A recycled row may still be running a countdown from a campaign item, so it is
                // stopped before the text is replaced.
                holder.tvCount.cancelCount();
                // The two counts are added together: a base of 100 and a class count of 23 show
                // "已有123人购买".
                holder.tvCount.setText("已有" + (item.getBaseBuyNum() + item.getClassBuyNum()) + "人购买");
                //设置价格
                if (item.getClassDiscountPrice() == item.getClassPrice()) {
                    holder.tvLinePrice.setVisibility(View.GONE);
                    TextViewUtils.setTextSafely(holder.tvRealPrice, item.getClassDiscountPrice());
                } else {
                    holder.tvLinePrice.setVisibility(View.VISIBLE);
                    TextViewUtils.setTextSafely(holder.tvLinePrice, "￥" + item.getClassPrice());
                    TextViewUtils.setTextSafely(holder.tvRealPrice, item.getClassDiscountPrice());
                }
            } else {
                holder.tvActiveName.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(holder.tvActiveName, item.getCampName());
                //设置价格
                holder.tvLinePrice.setVisibility(View.VISIBLE);
                holder.tvRealPrice.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(holder.tvLinePrice, "￥" + item.getClassPrice());
                TextViewUtils.setTextSafely(holder.tvRealPrice, item.getCampPrice());
                //设置时间
                holder.tvCount.cancelCount();
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // The end time must match "yyyy-MM-dd HH:mm:ss". A null or malformed value
                    // throws and lands in the catch, which shows "已结束".
                    long leftBackTime = sdf.parse(item.getCampEndTime()).getTime();
                    long nowTime = System.currentTimeMillis();
                    // The remaining time is the end time minus now. An end time 90000 ms after now
                    // starts a countdown of 90000, a negative difference shows "已结束", and exactly
                    // 0 still goes to setCount.
                    if (leftBackTime - nowTime < 0) {
                        holder.tvCount.setText("已结束");
                    } else {
                        holder.tvCount.setCount(leftBackTime - nowTime);
                    }
                } catch (Exception e) {
                    holder.tvCount.setText("已结束");
                }

            }

        }
    }
}
