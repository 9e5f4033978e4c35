/*
 * Shows a list of recommended classes that arrives as a sticky EventBus event rather than from a
 * request made here. initViews registers the fragment. receiveData then either shows an empty
 * state, or builds a ClassCenterAdapter, fills it, opens the class detail screen on tap and
 * removes the event. The adapter binds each class into a CourseCenterViewHolder: name, course
 * summary, tag chips, up to three teacher avatars, and either a normal price with a buyer count or
 * a campaign price with a countdown. onDestroy cancels tagged requests and unregisters.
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
import com.example.administrator.livezhengren.model.eventbus.EventBusRecommendClassEntity;
import com.example.administrator.livezhengren.model.response.ResponseClassListEntity;
import com.example.administrator.livezhengren.project.video.activity.ClassDetailActivity;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendClassFragment extends MyNormalFragment {
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.emptyWrapper)
    NestedScrollView emptyWrapper;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    /**
     * A new adapter is created on every non-empty event. This field stays null until the first
     * such event arrives.
     */
    ClassCenterAdapter classCenterAdapter;

    public static RecommendClassFragment newInstance() {
        return new RecommendClassFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_half;
    }

    @Override
    protected void initViews() {
        // Because receiveData is sticky, registering here immediately delivers the last posted
        // EventBusRecommendClassEntity, even if it was posted before this fragment existed.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN delivery means the views below are always touched on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveData(EventBusRecommendClassEntity event) {
        // A null list and an empty list both lead to the empty view. Returning here skips
        // removeStickyEvent, so such an event stays sticky.
        if (event.datas == null || event.datas.size() == 0) {
            emptyLayout.show(false, R.drawable.icon_empty_none, null, "暂无推荐", null, null);
            return;
        }
        // Both the empty view and its scroll wrapper are hidden so that only rvContent shows.
        ViewUtils.setVisibilityValue(emptyLayout, View.GONE);
        ViewUtils.setVisibilityValue(emptyWrapper, View.GONE);

        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        // A fresh adapter replaces any earlier one along with its data.
        rvContent.setAdapter(classCenterAdapter = new ClassCenterAdapter());
        classCenterAdapter.setNewData(event.datas);
        classCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The instanceof check skips rows whose data is not a DataBean instead of throwing
                // on the cast.
                Object obj = adapter.getData().get(position);
                if (obj instanceof ResponseClassListEntity.DataBean) {
                    ResponseClassListEntity.DataBean data = (ResponseClassListEntity.DataBean) obj;
                    ClassDetailActivity.start(activity, data.getClassId());
                }
            }
        });

        // The sticky event has been consumed; drop it so it is not delivered again
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onDestroy() {
        // Requests keyed by tag are cancelled and the subscription is dropped before the
        // superclass teardown runs.
        HttpRequester.cancel(tag);
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * This is a raw BaseQuickAdapter. Every item is treated as a ResponseClassListEntity.DataBean,
     * because convert casts each one.
     */
    class ClassCenterAdapter extends BaseQuickAdapter {
        // 使用自己的ViewHolder，convert中的强转才成立
        @Override
        protected BaseViewHolder createBaseViewHolder(View view) {
            return new CourseCenterViewHolder(view);
        }

        public ClassCenterAdapter() {
            // Every row inflates the same item layout.
            super(R.layout.item_coursecenter_live_class);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, Object item) {
            // Any item that is not a DataBean throws ClassCastException here.
            bindItem((CourseCenterViewHolder) viewHolder, (ResponseClassListEntity.DataBean) item);
        }

        protected void bindItem(CourseCenterViewHolder viewHolder, ResponseClassListEntity.DataBean item) {
            TextViewUtils.setTextSafely(viewHolder.tvName, item.getClassName());
            // A null course name becomes an empty string, so the separator and section count still
            // appear. For example, "Math" with 12 sections gives "Math   |   共12课时".
            StringBuffer buffer = new StringBuffer(item.getClassCourseName() == null ? "" : item.getClassCourseName());
            buffer.append("   ").append("|").append("   ").append("共").append(item.getTotalSectionNum()).append("课时");
            TextViewUtils.setTextSafely(viewHolder.tvClassIntro, buffer.toString());
            TextView textView = null;
            if (item.getClassTagList() != null && item.getClassTagList().size() > 0) {
                viewHolder.llPointContainer.setVisibility(View.VISIBLE);
                // Recycled rows still hold the previous item's chips, so they are removed first.
                // Null tags are skipped without leaving a placeholder.
                viewHolder.llPointContainer.removeAllViews();
                for (int i = 0; i < item.getClassTagList().size(); i++) {
                    ResponseClassListEntity.DataBean.ClassTagListBean tagListBean = item.getClassTagList().get(i);
                    if (tagListBean != null) {
                        textView = (TextView) LayoutInflater.from(RecommendClassFragment.this.getContext()).inflate(R.layout.layout_course_point, viewHolder.llPointContainer, false);
                        TextViewUtils.setTextSafely(textView, tagListBean.getCategoryName());
                        viewHolder.llPointContainer.addView(textView);
                    }
                }
            } else {
                viewHolder.llPointContainer.setVisibility(View.GONE);
            }

            // This single params object, with a 20dp left margin, is shared by every teacher view
            // after index 0. It spaces out the avatars without indenting the first one.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = MingToolDisplayHelper.dp2px(RecommendClassFragment.this.getContext(), 20);
            if (item.getClassTeacherList() != null && item.getClassTeacherList().size() > 0) {
                viewHolder.llTeacherContainer.setVisibility(View.VISIBLE);
                viewHolder.llTeacherContainer.removeAllViews();
                View iconView;
                // At most three teachers are shown
                for (int i = 0; i < item.getClassTeacherList().size(); i++) {
                    // A null entry still uses up one of the three slots. If entry 1 is null, only
                    // the teachers at indexes 0 and 2 appear.
                    if (i == 3) {
                        break;
                    }
                    ResponseClassListEntity.DataBean.ClassTeacherListBean teacherListBean = item.getClassTeacherList().get(i);
                    if (teacherListBean != null) {
                        iconView = LayoutInflater.from(RecommendClassFragment.this.getContext()).inflate(R.layout.layout_course_teacher, viewHolder.llTeacherContainer, false);
                        TextViewUtils.setTextSafely((TextView) iconView.findViewById(R.id.tv_teacherName), teacherListBean.getTeacherName());
                        ImageView ivAvatar = (ImageView) iconView.findViewById(R.id.ivAvatar);
                        ImageLoaderUtil.loadCircleImage(RecommendClassFragment.this, teacherListBean.getTeacherPic(), ivAvatar);
                        // The margin depends on the index, not on what is already in the
                        // container. If entry 0 is null, the first visible teacher (index 1) is
                        // still indented.
                        if (i > 0) {
                            viewHolder.llTeacherContainer.addView(iconView, layoutParams);
                        } else {
                            viewHolder.llTeacherContainer.addView(iconView);
                        }

                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the container's space in the layout for rows
                // that have no teachers.
                viewHolder.llTeacherContainer.setVisibility(View.INVISIBLE);
            }


            // An empty or null campName means there is no campaign, so the row shows a buyer count
            // and normal prices. Otherwise it shows the campaign name, campaign price and a
            // countdown.
            if (TextUtils.isEmpty(item.getCampName())) {
                viewHolder.tvActiveName.setVisibility(View.GONE);
                // A recycled holder may have shown a campaign row, so its countdown is reset
                // before plain text is written.
                viewHolder.tvCount.reset();
                // The shown count is the sum of the two numbers. For example, a base of 100 and 23
                // class purchases show 123.
                viewHolder.tvCount.setText("已有" + (item.getBaseBuyNum() + item.getClassBuyNum()) + "人购买");
                // When the discount price equals the list price, the struck-through list price is
                // hidden and only one price is shown.
                if (item.getClassDiscountPrice() == item.getClassPrice()) {
                    viewHolder.tvLinePrice.setVisibility(View.GONE);
                    TextViewUtils.setTextSafely(viewHolder.tvRealPrice, item.getClassDiscountPrice());
                } else {
                    viewHolder.tvLinePrice.setVisibility(View.VISIBLE);
                    TextViewUtils.setTextSafely(viewHolder.tvLinePrice, "￥" + item.getClassPrice());
                    TextViewUtils.setTextSafely(viewHolder.tvRealPrice, item.getClassDiscountPrice());
                }
            } else {
                viewHolder.tvActiveName.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(viewHolder.tvActiveName, item.getCampName());
                viewHolder.tvLinePrice.setVisibility(View.VISIBLE);
                viewHolder.tvRealPrice.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(viewHolder.tvLinePrice, "￥" + item.getClassPrice());
                TextViewUtils.setTextSafely(viewHolder.tvRealPrice, item.getCampPrice());
                viewHolder.tvCount.reset();
                try {
                    // campEndTime must use the "yyyy-MM-dd HH:mm:ss" pattern and is read in the
                    // device's default time zone. A null or unparseable value falls into the catch
                    // and shows the ended text.
                    long endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getCampEndTime()).getTime();
                    long currentTime = System.currentTimeMillis();
                    // An end time already in the past shows the ended text. Otherwise setCount
                    // receives the remaining milliseconds; an end time 90,000 ms away gives
                    // setCount(90000).
                    if (endTime - currentTime < 0) {
                        viewHolder.tvCount.setText("已结束");
                    } else {
                        viewHolder.tvCount.setCount(endTime - currentTime);
                    }
                } catch (Exception e) {
                    viewHolder.tvCount.setText("已结束");
                }

            }
        }

        class CourseCenterViewHolder extends BaseViewHolder {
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

            public CourseCenterViewHolder(View itemView) {
                super(itemView);
                // ButterKnife.bind fills the annotated fields from itemView. It must run before
                // the next two lines, which dereference those fields.
                ButterKnife.bind(this, itemView);
                // bindItem never makes this view visible, so it stays hidden for the holder's
                // whole life.
                tvNewestLiveTime.setVisibility(View.GONE);
                // The strike-through is set once per holder. OR-ing the flag keeps the paint's
                // existing flags.
                tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

}
