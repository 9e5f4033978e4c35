/*
 * Shows the live classes of one course unit as a scrolling list, with an empty-state view for the
 * loading, no-content and error cases. start passes the id in the intent, and initListeners sends
 * the first request. Its callback either fills the list through a fresh LiveClassAdapter or
 * switches the empty view to an error state wired to retryListener, which repeats the request.
 * Each row shows a title, lesson counts, the latest live time and teacher avatars. It then shows
 * either normal pricing with a buyer count or campaign pricing with a countdown to the campaign
 * end. Tapping a row opens LiveDetailActivity for that class, and onDestroy cancels pending
 * requests by TAG.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestUnitLiveClassEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveCenterEntity;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 班级课程直播列表
 */

public class UnitLiveClassActivity extends MyActivity {
    /**
     * Also used as the request tag, so onDestroy can cancel the requests sent with it.
     */
    public static final String TAG = "UnitLiveClassActivity";
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    LiveClassAdapter adapter;

    /**
     * Shared by every error and no-content state: it puts the empty view back into loading before
     * re-sending, so progress is visible while the retry runs.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            requestLiveClasses();
        }
    };

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        // The first load is sent from here; rvContent gets no adapter until a successful response
        // arrives.
        requestLiveClasses();
    }

    private void requestLiveClasses() {
        // Falls back to 0 when the activity was opened without the extra; start always supplies it
        // from courseId.
        int transmitID = getIntent().getIntExtra("TRANSMIT_ID", 0);
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestUnitLiveClassEntity requestEntity = new RequestUnitLiveClassEntity(transmitID, userId);
        HttpRequester.postJson(requestEntity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String body) {
                // The response can arrive after the screen is gone, so the callback returns before
                // touching any view when the activity is destroyed or rvContent fails the view
                // check.
                if (ActivityUtils.isDestroyed(UnitLiveClassActivity.this) || ViewUtils.isNull(rvContent)) {
                    return;
                }
                ResponseLiveCenterEntity responseEntity = MingToolGsonHelper.toBean(body, ResponseLiveCenterEntity.class);
                if (responseEntity != null) {
                    // Only status 200 with at least one item hides the empty view. Status 200 with
                    // a null or empty list shows a no-content state. Any other status code gets a
                    // toast plus the service-error state, and each of these states offers retry.
                    if (responseEntity.getStatusCode() == 200) {
                        if (responseEntity.getData() != null && responseEntity.getData().size() > 0) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            showLiveClasses(responseEntity.getData());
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
                // Transport failures toast the exception's message and switch to the net-error
                // state, which also retries through retryListener.
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryListener);
            }
        });
    }

    private void showLiveClasses(List<ResponseLiveCenterEntity.DataBean> data) {
        // Each successful load builds a new layout manager and adapter, so a later retry replaces
        // the list instead of appending to it.
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LiveClassAdapter();
        rvContent.setAdapter(adapter);
        adapter.setNewData(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is raw, so items come back as Object; the instanceof check guards
                // the cast before the class id is read.
                Object o = adapter.getData().get(position);
                if (o instanceof ResponseLiveCenterEntity.DataBean) {
                    ResponseLiveCenterEntity.DataBean bean = (ResponseLiveCenterEntity.DataBean) o;
                    LiveDetailActivity.start(UnitLiveClassActivity.this, bean.getClassId());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unit_liveclass;
    }

    @OnClick({R.id.iv_back,R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Passes TAG so that only requests sent from this screen are cancelled, before the base
        // teardown runs.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * courseId travels as the TRANSMIT_ID extra, which requestLiveClasses reads back.
     */
    public static void start(Context context, int courseId) {
        Intent intent = new Intent(context, UnitLiveClassActivity.class);
        intent.putExtra("TRANSMIT_ID", courseId);
        context.startActivity(intent);
    }

    /**
     * Raw BaseQuickAdapter over the response's DataBean list that inflates
     * item_coursecenter_live_class for each row. convert hands each row to bindItem with casts
     * that createBaseViewHolder and setNewData make valid.
     */
    class LiveClassAdapter extends BaseQuickAdapter {
        // 使用自己的ViewHolder，convert中的强转才成立
        @Override
        protected BaseViewHolder createBaseViewHolder(View view) {
            return new LiveCenterViewHolder(view);
        }


        public LiveClassAdapter() {
            super(R.layout.item_coursecenter_live_class);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem((LiveCenterViewHolder) helper, (ResponseLiveCenterEntity.DataBean) item);
        }

        /**
         * Rows reuse holders, so views that one item hides are shown again explicitly by another,
         * and the teacher container is emptied before it is refilled.
         */
        protected void bindItem(LiveCenterViewHolder holder, ResponseLiveCenterEntity.DataBean item) {
            TextViewUtils.setTextSafely(holder.tvName, item.getClassName());
            // Example: course "A" with 12 units, 3 of them played, gives "A   |   12节课   |
            // 已播3节课". With 0 played it ends in "未开始".
            StringBuffer contentBuffer = new StringBuffer(item.getClassCourseName() == null ? "" : item.getClassCourseName());
            contentBuffer.append("   ").append("|").append("   ")
                    .append(item.getUnitNum()).append("节课").append("   ")
                    .append("|").append("   ");
            if (item.getPlayedUnitNum() != 0) {
                contentBuffer.append("已播").append(item.getPlayedUnitNum()).append("节课");
            } else {
                contentBuffer.append("未开始");
            }
            TextViewUtils.setTextSafely(holder.tvClassIntro, contentBuffer.toString());

            // With no unit info the time row is GONE, collapsing its space; otherwise it reads
            // 最近直播： followed by the unit's begin time as received.
            if (item.getUnitInfo() != null) {
                holder.tvNewestLiveTime.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(holder.tvNewestLiveTime, "最近直播：" +
                        item.getUnitInfo().getUnitBeginTime());
            } else {
                holder.tvNewestLiveTime.setVisibility(View.GONE);
            }

            // One params object with a 20dp left margin is shared by every avatar after the first,
            // which spaces them apart while the first sits flush.
            LinearLayout.LayoutParams teacherAvatarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            teacherAvatarParams.leftMargin = MingToolDisplayHelper.dp2px(UnitLiveClassActivity.this, 20);
            if (item.getClassTeacherList() != null && item.getClassTeacherList().size() > 0) {
                holder.llTeacherContainer.setVisibility(View.VISIBLE);
                // Clears the avatars of the previous item this holder showed; without it, avatars
                // would pile up across binds.
                holder.llTeacherContainer.removeAllViews();
                for (int i = 0; i < item.getClassTeacherList().size(); i++) {
                    ResponseLiveCenterEntity.DataBean.ClassTeacherListBean teacher =
                            (ResponseLiveCenterEntity.DataBean.ClassTeacherListBean) item.getClassTeacherList().get(i);
                    item.getClassTeacherList().get(i);
                    // Null entries in the teacher list are skipped without adding a view.
                    if (teacher != null) {
                        // Inflating against the container with attachToRoot false lets the
                        // layout's own attributes resolve, and the view is then added explicitly
                        // below.
                        View view = LayoutInflater.from(UnitLiveClassActivity.this).inflate(R.layout.layout_course_teacher, holder.llTeacherContainer, false);
                        TextViewUtils.setTextSafely((TextView) view.findViewById(R.id.tv_teacherName), teacher.getTeacherName());
                        ImageView ivAvatar = (ImageView) view.findViewById(R.id.ivAvatar);
                        ImageLoaderUtil.loadCircleImage(UnitLiveClassActivity.this, teacher.getTeacherPic(), ivAvatar);
                        if (i > 0) {
                            holder.llTeacherContainer.addView(view, teacherAvatarParams);
                        } else {
                            holder.llTeacherContainer.addView(view);
                        }
                    }
                }
            } else {
                // With no teachers the container becomes INVISIBLE, not GONE, so it keeps its
                // space in the row.
                holder.llTeacherContainer.setVisibility(View.INVISIBLE);
            }

            // An empty or null campaign name means a normal sale: the campaign label is hidden and
            // tvCount shows a buyer total instead of a countdown. For example, base 100 plus class
            // 23 gives 已有123人购买.
            if (TextUtils.isEmpty(item.getCampName())) {
                holder.tvActiveName.setVisibility(View.GONE);
                holder.tvCount.cancel();
                holder.tvCount.setText("已有" + (item.getBaseBuyNum() + item.getClassBuyNum()) + "人购买");
                // Equal prices hide the struck-through list price. For example, list 299 and
                // discount 199 show ￥299 crossed out beside 199, while 199 and 199 show only 199.
                if (item.getClassDiscountPrice() == item.getClassPrice()) {
                    holder.tvLinePrice.setVisibility(View.GONE);
                    TextViewUtils.setTextSafely(holder.tvRealPrice, item.getClassDiscountPrice());
                } else {
                    holder.tvLinePrice.setVisibility(View.VISIBLE);
                    TextViewUtils.setTextSafely(holder.tvLinePrice, "￥" + item.getClassPrice());
                    TextViewUtils.setTextSafely(holder.tvRealPrice, item.getClassDiscountPrice());
                }
            } else {
                // With a campaign, both prices are shown: the list price struck through and the
                // campaign price as the real price.
                holder.tvActiveName.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(holder.tvActiveName, item.getCampName());
                holder.tvLinePrice.setVisibility(View.VISIBLE);
                holder.tvRealPrice.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(holder.tvLinePrice, "￥" + item.getClassPrice());
                TextViewUtils.setTextSafely(holder.tvRealPrice, item.getCampPrice());

                // Cancelled before the new value is set, since this holder may have been counting
                // down for another item.
                holder.tvCount.cancel();
                try {
                    // The end time must be yyyy-MM-dd HH:mm:ss in the device's default zone; a
                    // value that fails to parse lands in the catch and shows 已结束.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    long endTime = simpleDateFormat.parse(item.getCampEndTime()).getTime();
                    long currentTime = System.currentTimeMillis();
                    // delta is the milliseconds left. An end one hour after now gives 3600000,
                    // which setCount receives, while an end already past is negative and shows
                    // 已结束.
                    long delta = endTime - currentTime;
                    if (delta < 0) {
                        holder.tvCount.setText("已结束");
                    } else {
                        holder.tvCount.setCount(endTime - currentTime);
                    }
                } catch (Exception ex) {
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

            public LiveCenterViewHolder(View view) {
                super(view);
                // Fills the @BindView fields through this holder's view binding before anything
                // reads them, which the next two lines rely on.
                ButterKnife.bind(this, view);
                // The point container is hidden once here, and bindItem never shows it.
                llPointContainer.setVisibility(View.GONE);
                // Done once per holder. The strike-through flag is added to the paint's existing
                // flags.
                tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }
}
