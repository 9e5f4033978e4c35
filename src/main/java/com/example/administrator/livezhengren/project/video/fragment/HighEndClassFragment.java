/*
 * Loads the VIP class list for the selected major and the logged-in user in one request and shows
 * it as a vertical list of class cards, with no paging or pull-to-refresh. initViews starts
 * loadClassList. A non-empty result goes to showClassList, which builds a new layout manager and
 * adapter each time; an empty, failed or unparseable response shows an empty view whose retry
 * repeats the whole load. ClassCenterAdapter fills each card in bindClass with tags, up to three
 * teachers, and either a regular price with a buyer count or a campaign price with a countdown to
 * its end. Tapping a card opens playback if the class is bought, and its detail page otherwise.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.graphics.Paint;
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
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.model.request.RequestClaassListEntity;
import com.example.administrator.livezhengren.model.response.ResponseClassListEntity;
import com.example.administrator.livezhengren.project.video.activity.ClassDetailActivity;
import com.example.administrator.livezhengren.project.video.activity.PlayVideoActivity;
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
 * description：高端课程fragment
 */
public class HighEndClassFragment extends MyLazyFragment {

    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;

    /**
     * Replaced with a new instance by each successful load in showClassList.
     */
    ClassCenterAdapter adapter;

    /**
     * Passed to each empty-view state; retry shows the loading view, then sends the full request
     * again.
     */
    View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadClassList();
        }
    };

    public static HighEndClassFragment newInstance() {
        HighEndClassFragment fragment = new HighEndClassFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initViews() {
        // The whole list comes from a single request, so no page state is kept.
        loadClassList();
    }

    /**
     * Reads the user id (-1 when none is stored) and the selected major id from shared preferences
     * on each call, so a retry uses the current values, and posts a QueryVipClassList request
     * under the fragment's tag.
     */
    private void loadClassList() {
        // 获取登录用户id
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", -1);
        // 获取当前选中的专业id
        int majorId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID");
        RequestClaassListEntity requestEntity = new RequestClaassListEntity(majorId, userId);
        requestEntity.setMethod("QueryVipClassList");
        HttpRequester.postJson(requestEntity, tag, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // Ignores the reply once the fragment is destroyed or the list view is unbound.
                if (ActivityUtils.isDestroyed(HighEndClassFragment.this)
                        || ViewUtils.isNull(rvContent)) {
                    return;
                }
                // 解析数据
                ResponseClassListEntity resultBean = MingToolGsonHelper.toBean(response, ResponseClassListEntity.class);
                if (resultBean != null) {
                    if (resultBean.getStatusCode() == 200) {
                        // A 200 status with null or empty data shows the no-content state, not an
                        // error.
                        if (resultBean.getData() != null && resultBean.getData().size() > 0) {
                            // 隐藏空布局
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            // 展示课程列表
                            showClassList(resultBean.getData());
                        } else {
                            // 展示无内容
                            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryClickListener);
                        }
                    } else {
                        // Any status other than 200 shows a toast and the service-error view; a
                        // null parse result below leads to the same view with a different toast.
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On a network failure the exception message is shown as a toast, together with
                // the net-error view and its retry.
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryClickListener);
            }
        });
    }

    /**
     * Runs once per successful load and replaces both layout manager and adapter, so a retry after
     * an earlier success starts from a new adapter rather than updating the old one.
     */
    private void showClassList(List<ResponseClassListEntity.DataBean> classList) {
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        rvContent.setAdapter(adapter = new ClassCenterAdapter());
        adapter.setNewData(classList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the clicked adapter's data and checks its type before
                // casting.
                Object bean = adapter.getData().get(position);
                if (bean instanceof ResponseClassListEntity.DataBean) {
                    ResponseClassListEntity.DataBean data = (ResponseClassListEntity.DataBean) bean;
                    // 判断是否购买
                    if (data.getIsBuy() == 1) {
                        // 进入播放界面
                        PlayVideoActivity.PlayArgs playArgs = new PlayVideoActivity.PlayArgs(data.getClassId(), data.getClassName(),
                                data.getClassCourseName(), true);
                        // isBuy == 1 opens the player with the class id, both names and true; any
                        // other value opens ClassDetailActivity for the class id.
                        PlayVideoActivity.launch(activity, playArgs);
                    } else {
                        // 进入课程详情
                        ClassDetailActivity.start(activity, data.getClassId());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels this fragment's tagged requests before teardown.
        HttpRequester.cancel(tag);
        super.onDestroy();
    }

    // 课程中心直播课程适配器
    class ClassCenterAdapter extends BaseQuickAdapter<ResponseClassListEntity.DataBean, ClassCenterAdapter.CourseCenterViewHolder> {

        /**
         * Rows use item_coursecenter_live_class; the second type argument makes each row arrive in
         * bindClass as a CourseCenterViewHolder with its bound fields.
         */
        public ClassCenterAdapter() {
            super(R.layout.item_coursecenter_live_class);
        }

        @Override
        protected void convert(CourseCenterViewHolder helper, ResponseClassListEntity.DataBean item) {
            // 数据绑定
            bindClass(helper, item);
        }

        /**
         * Rows are reused for different classes, so containers are emptied before they are
         * refilled and the countdown is stopped before new text is set.
         */
        protected void bindClass(CourseCenterViewHolder holder, ResponseClassListEntity.DataBean classBean) {
            // 课程名
            TextViewUtils.setTextSafely(holder.tvName, classBean.getClassName());
            // 课程简介和概要
            StringBuffer intro = new StringBuffer(classBean.getClassCourseName() == null ? "" : classBean.getClassCourseName());
            // Example: course name "A" with 12 sections gives "A   |   共12课时"; a null course name
            // leaves "   |   共12课时".
            intro.append("   ").append("|").append("   ").append("共").append(classBean.getTotalSectionNum()).append("课时");
            TextViewUtils.setTextSafely(holder.tvClassIntro, intro.toString());
            // 本课知识点
            if (classBean.getClassTagList() != null && classBean.getClassTagList().size() > 0) {
                holder.llPointContainer.setVisibility(View.VISIBLE);
                // Emptied first because a reused row still holds the tag views of the class it
                // showed before.
                holder.llPointContainer.removeAllViews();
                for (int i = 0; i < classBean.getClassTagList().size(); i++) {
                    ResponseClassListEntity.DataBean.ClassTagListBean tag = classBean.getClassTagList().get(i);
                    // Null entries in the tag list are skipped, so fewer tag views than list
                    // entries can appear.
                    if (tag != null) {
                        // Inflated with the container as parent but not attached, so its layout
                        // params suit a LinearLayout; addView attaches it.
                        TextView textView = (TextView) LayoutInflater.from(HighEndClassFragment.this.getContext()).inflate(R.layout.layout_course_point, holder.llPointContainer, false);
                        TextViewUtils.setTextSafely(textView, tag.getCategoryName());
                        holder.llPointContainer.addView(textView);
                    }
                }
            } else {
                holder.llPointContainer.setVisibility(View.GONE);
            }
            // 授课老师
            //     居左+间距
            final LinearLayout.LayoutParams paramsLeft = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramsLeft.leftMargin = MingToolDisplayHelper.dp2px(HighEndClassFragment.this.getContext(), 20);
            if (classBean.getClassTeacherList() != null && classBean.getClassTeacherList().size() > 0) {
                holder.llTeacherContainer.setVisibility(View.VISIBLE);
                holder.llTeacherContainer.removeAllViews();
                for (int i = 0; i < classBean.getClassTeacherList().size(); i++) {
                    // Stops at index 3, so only the first three list entries are considered and at
                    // most three teachers appear.
                    if (i == 3) {
                        break;
                    }
                    ResponseClassListEntity.DataBean.ClassTeacherListBean teacher = classBean.getClassTeacherList().get(i);
                    if (teacher != null) {
                        View view = LayoutInflater.from(HighEndClassFragment.this.getContext()).inflate(R.layout.layout_course_teacher, holder.llTeacherContainer, false);
                        // 姓名
                        TextView tv_teacherName = view.findViewById(R.id.tv_teacherName);
                        TextViewUtils.setTextSafely(tv_teacherName, teacher.getTeacherName());
                        // 头像
                        ImageView ivAvatar = view.findViewById(R.id.ivAvatar);
                        ImageLoaderUtil.loadCircleImage(HighEndClassFragment.this, teacher.getTeacherPic(), ivAvatar);

                        // Views after index 0 get the 20 dp left margin; index 0 keeps the params
                        // from inflation.
                        if (i > 0) {
                            holder.llTeacherContainer.addView(view, paramsLeft);
                        } else {
                            holder.llTeacherContainer.addView(view);
                        }
                    }
                }
            } else {
                // INVISIBLE rather than GONE, so the card keeps the space of the teacher row when
                // a class has no teachers.
                holder.llTeacherContainer.setVisibility(View.INVISIBLE);
            }
            // 价格
            //     正常价格:tvLinePrice、tvRealPrice(classDiscountPrice)、tvActiveName、tvCount(人已购买)
            //     活动价格:tvLinePrice、tvRealPrice(campPrice)、tvActiveName、tvCount(距结束还有)
            if (TextUtils.isEmpty(classBean.getCampName())) {
                // 无活动
                holder.tvActiveName.setVisibility(View.GONE);
                // 已有{0}人购买
                holder.tvCount.stopCountdown();
                // The countdown is stopped just above so one started for the row's previous class
                // does not continue. The buyer count adds the base and real counts, e.g. 100 and
                // 23 show "已有123人购买".
                holder.tvCount.setText("已有" + (classBean.getBaseBuyNum() + classBean.getClassBuyNum()) + "人购买");
                // 折扣价
                if (classBean.getClassDiscountPrice() == classBean.getClassPrice()) {
                    // 无折扣
                    holder.tvLinePrice.setVisibility(View.GONE);
                    // Equal prices mean no discount, so the struck-through original price is
                    // hidden.
                    TextViewUtils.setTextSafely(holder.tvRealPrice, classBean.getClassDiscountPrice());
                } else {
                    // 有折扣
                    holder.tvLinePrice.setVisibility(View.VISIBLE);
                    // Original price with a ￥ sign, drawn struck through by the paint flag the
                    // holder sets.
                    TextViewUtils.setTextSafely(holder.tvLinePrice, "￥" + classBean.getClassPrice());
                    TextViewUtils.setTextSafely(holder.tvRealPrice, classBean.getClassDiscountPrice());
                }
            } else {
                // 有活动
                holder.tvActiveName.setVisibility(View.VISIBLE);
                // With a campaign, the original price is always shown struck through and campPrice
                // fills the real price.
                TextViewUtils.setTextSafely(holder.tvActiveName, classBean.getCampName());
                // 价格
                holder.tvLinePrice.setVisibility(View.VISIBLE);
                holder.tvRealPrice.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(holder.tvLinePrice, "￥" + classBean.getClassPrice());
                TextViewUtils.setTextSafely(holder.tvRealPrice, classBean.getCampPrice());
                // 时间
                holder.tvCount.stopCountdown();
                // The end time is parsed in the device's default time zone; a null or wrongly
                // formatted value throws and ends in the catch, which shows 已结束.
                try {
                    // 获取到毫秒数
                    long endTimeL = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(classBean.getCampEndTime()).getTime();
                    long nowTimeL = System.currentTimeMillis();
                    // Example: an end time two hours ahead gives 7,200,000 ms to setCount; a time
                    // already past shows 已结束, and a difference of exactly 0 still goes to
                    // setCount.
                    if (endTimeL - nowTimeL < 0) {
                        // 已结束
                        holder.tvCount.setText("已结束");
                    } else {
                        // 进行中
                        holder.tvCount.setCount(endTimeL - nowTimeL);
                    }
                } catch (Exception e) {
                    // 解析失败按已结束显示
                    holder.tvCount.setText("已结束");
                }
            }
            // 已购买
            ViewUtils.setVisibilityValue(holder.ivOverBuy, (classBean.getIsBuy() == 1 ? View.VISIBLE : View.GONE));
        }

        // 课程中心直播课程-ViewHolder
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
            @BindView(R.id.ivOverBuy)
            ImageView ivOverBuy;

            /**
             * Runs once per created holder, so the hidden live-time view and the strike-through
             * set here stay for every class the holder later shows, since bindClass changes
             * neither. ButterKnife.bind has to come first because it fills the fields. The flag is
             * OR'd in so other flags on the paint are kept.
             */
            public CourseCenterViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

                // 隐藏最新直播时间
                tvNewestLiveTime.setVisibility(View.GONE);
                // 原价-中划线
                tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }
}
