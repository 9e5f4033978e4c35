/*
 * Loads the course list for the user's selected major and shows it in a vertical list, with an
 * empty-state view that covers the loading, no-content and error cases. initViews starts
 * requestClassList. Its callback either fills the list through showClassList or switches the empty
 * view to a state whose button reruns the same request through reloadListener. The inner adapter
 * fills each row's name, intro, tag and teacher rows, price block and purchase badge, and resets
 * every view a recycled row may carry over from an earlier item. Tapping a row opens playback for
 * bought courses and the detail page otherwise; onDestroy cancels requests still running under
 * this fragment's tag.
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
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.model.request.RequestClaassListEntity;
import com.example.administrator.livezhengren.model.response.ResponseClassListEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.video.activity.ClassDetailActivity;
import com.example.administrator.livezhengren.project.video.activity.PlayVideoActivity;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ClassCenterFragment extends MyLazyFragment {

    /**
     * Both views come from the fragment's view binding and are null before it runs; the success
     * callback also checks rvContent for null before it touches any view.
     */
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    /**
     * Replaced by a fresh adapter on every successful load in showClassList.
     */
    ClassCenterAdapter adapter;

    /**
     * No arguments are stored; the request reads what it needs from shared preferences.
     */
    public static ClassCenterFragment newInstance() {
        ClassCenterFragment fragment = new ClassCenterFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initViews() {
        // The first load runs once the views exist; after that, loads come only from
        // reloadListener.
        requestClassList();
    }

    /**
     * Shared retry action for every error and no-content state: it shows the loading state first,
     * then runs the same request again.
     */
    View.OnClickListener reloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            EmptyViewUtils.showLoading(emptyLayout);
            requestClassList();
        }
    };

    /**
     * 请求课程列表
     */
    private void requestClassList(){
        //1.取出从本地保存的用户信息
        MingToolSPHelper userSpHelper = MingToolSPHelper.getInstance("SP_NAME_USER");
        // Falls back to -1 when no user id has been saved, and that value is sent unchanged.
        int userId = userSpHelper.getInt("SP_USERID", -1);
        // Read from the app-wide preferences file, which is separate from the user file above.
        int currentMajorId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID");
        //2.构造课程列表请求参数
        RequestClaassListEntity requestClaassListEntity = new RequestClaassListEntity(currentMajorId, userId);
        //3.执行网络请求
        HttpRequester.postJson(requestClaassListEntity, tag, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                if (ActivityUtils.isDestroyed(ClassCenterFragment.this) || ViewUtils.isNull(rvContent)){
                    //activity已经销毁了，就不去抽取它里面的控件了
                    return;
                }
                // A null result from toBean is handled as a parse failure in the outer else
                // branch.
                ResponseClassListEntity response = MingToolGsonHelper.toBean(result, ResponseClassListEntity.class);
                if (response != null){
                    int statusCode = response.getStatusCode();
                    // Only status 200 counts as success; any other code, for example 300, shows a
                    // toast and the service-error state with retry.
                    if (statusCode == HttpURLConnection.HTTP_OK){//200
                        // A null list and an empty list both end in the no-content state, so
                        // showClassList is only called with at least one item.
                        if (response.getData() != null &&
                                response.getData().size() > 0) {
                            //有数据就隐藏emptyview
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            showClassList(response.getData());
                        } else {
                            //无数据就展示无内容样式
                            EmptyViewUtils.showNoContentNoButton(emptyLayout, reloadListener);
                        }
                    } else {
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout, reloadListener);
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(emptyLayout, reloadListener);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The exception message is used directly as the toast text, and then the
                // network-error state offers the same retry.
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, reloadListener);
            }
        });
    }

    private void showClassList(List<ResponseClassListEntity.DataBean> data) {
        // A new layout manager and a new adapter are created on every successful load, so a reload
        // replaces the whole list instead of appending to it.
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ClassCenterAdapter();
        rvContent.setAdapter(adapter);
        adapter.setNewData(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter passed in; the instanceof check guards the
                // cast below.
                Object object = adapter.getData().get(position);
                if (object instanceof ResponseClassListEntity.DataBean){
                    ResponseClassListEntity.DataBean classData = (ResponseClassListEntity.DataBean)object;
                    if (classData.getIsBuy() == 1){
                        //已购，跳视频播放页
                        PlayVideoActivity.PlayArgs playArgs = new PlayVideoActivity.PlayArgs(classData.getClassId(), classData.getClassName(), classData.getClassCourseName(), true);
                        PlayVideoActivity.launch(activity, playArgs);
                    } else {
                        //未购，跳课程详情页
                        ClassDetailActivity.start(activity, classData.getClassId());
                    }
                }
            }
        });
    }

    /**
     * Single-layout adapter whose holder type is CourseCenterViewHolder, so each row uses bound
     * fields instead of lookups by id. Holders are recycled, so bindItem must set or reset every
     * view state it changes.
     */
    class ClassCenterAdapter extends BaseQuickAdapter<ResponseClassListEntity.DataBean, ClassCenterAdapter.CourseCenterViewHolder> {

        public ClassCenterAdapter() {
            super(R.layout.item_coursecenter_live_class);
        }

        @Override
        protected void convert(CourseCenterViewHolder helper, ResponseClassListEntity.DataBean item) {
            bindItem(helper, item);
        }

        /**
         * Each branch writes both the content and the visibility of the views it touches, because
         * a holder may still show the previous item's tags, teachers, countdown or campaign label.
         */
        protected void bindItem(final CourseCenterViewHolder helper, ResponseClassListEntity.DataBean item) {

            //课程名称
            TextViewUtils.setTextSafely(helper.tvName, item.getClassName());

            // A null course name becomes an empty string. With name X and 12 sections the intro
            // reads "X   |   共12课时"; with no name it reads "   |   共12课时".
            StringBuffer introBuffer = new StringBuffer(item.getClassCourseName() == null ? "" : item.getClassCourseName());
            introBuffer.append("   ").append("|").append("   ")
                    .append("共").append(item.getTotalSectionNum()).append("课时");
            TextViewUtils.setTextSafely(helper.tvClassIntro, introBuffer.toString());

            //课程特点
            if (item.getClassTagList() != null && item.getClassTagList().size() > 0){
                helper.llPointContainer.setVisibility(View.VISIBLE);
                // Clears tags left by the previous item bound to this recycled holder; without
                // this, tags would pile up across binds.
                helper.llPointContainer.removeAllViews();
                for (int i = 0; i < item.getClassTagList().size(); i++) {
                    ResponseClassListEntity.DataBean.ClassTagListBean pointItem = item.getClassTagList().get(i);
                    // Null entries in the tag list are skipped rather than shown as blank tags.
                    if (pointItem == null){
                        continue;
                    }
                    TextView tvItemTag = (TextView) LayoutInflater.from(ClassCenterFragment.this.getContext()).inflate(R.layout.layout_course_point, helper.llPointContainer, false);
                    TextViewUtils.setTextSafely(tvItemTag, pointItem.getCategoryName());
                    helper.llPointContainer.addView(tvItemTag);
                }
            } else {
                helper.llPointContainer.setVisibility(View.GONE);
            }

            //授课老师
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 20 dp left gap, converted to pixels for this device, placed before every teacher
            // except the one at index 0.
            llParams.leftMargin = MingToolDisplayHelper.dp2px(ClassCenterFragment.this.getContext(), 20);
            if (item.getClassTeacherList() != null && item.getClassTeacherList().size() > 0){
                helper.llTeacherContainer.setVisibility(View.VISIBLE);
                helper.llTeacherContainer.removeAllViews();
                for (int i = 0; i < item.getClassTeacherList().size(); i++) {
                    // The cap counts list positions, not teachers shown. With entries [A, null, B,
                    // C], only A and B appear, because C sits at index 3.
                    if (i == 3){
                        //限制老师显示数量为3
                        break;
                    }
                    ResponseClassListEntity.DataBean.ClassTeacherListBean teacherItem = item.getClassTeacherList().get(i);
                    if (teacherItem == null){
                        continue;
                    }
                    View teacherView = LayoutInflater.from(ClassCenterFragment.this.getContext()).inflate(R.layout.layout_course_teacher, helper.llTeacherContainer, false);
                    TextViewUtils.setTextSafely((TextView)teacherView.findViewById(R.id.tv_teacherName), teacherItem.getTeacherName());
                    ImageView ivAvatar = (ImageView)teacherView.findViewById(R.id.ivAvatar);
                    ImageLoaderUtil.loadCircleImage(ClassCenterFragment.this, teacherItem.getTeacherPic(), ivAvatar);

                    // Index 0 keeps the layout params it got from inflation; later views get
                    // llParams with the left margin. If index 0 is null, the first teacher shown
                    // still gets the margin.
                    if (i > 0){
                        helper.llTeacherContainer.addView(teacherView, llParams);
                    } else {
                        helper.llTeacherContainer.addView(teacherView);
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the teacher area's height when there are no
                // teachers, unlike the tag row above, which collapses.
                helper.llTeacherContainer.setVisibility(View.INVISIBLE);
            }

            //价格
            if (TextUtils.isEmpty(item.getCampName())){
                //非活动价格
                helper.tvActiveName.setVisibility(View.GONE);
                // Stops any countdown this holder may still run from a campaign item before
                // tvCount is reused for the buyer count.
                helper.tvCount.cancelCountdown();
                // The number shown is the sum of both counts; for example, base 100 and class 23
                // give "已有123人购买".
                helper.tvCount.setText("已有" + (item.getBaseBuyNum()+item.getClassBuyNum()) + "人购买");
                if (item.getClassDiscountPrice() == item.getClassPrice()){
                    //真实价格等于线上价格，即不打折
                    helper.tvLinePrice.setVisibility(View.GONE);
                    TextViewUtils.setTextSafely(helper.tvRealPrice, item.getClassDiscountPrice());
                } else {
                    //真实价格不等于线上价格，即有打折，显示线上价格
                    helper.tvLinePrice.setVisibility(View.VISIBLE);
                    // ￥ is added here, and the holder's paint flag draws this text struck through;
                    // the unit for the real price sits in its own view.
                    TextViewUtils.setTextSafely(helper.tvLinePrice, "￥" + item.getClassPrice());
                    TextViewUtils.setTextSafely(helper.tvRealPrice, item.getClassDiscountPrice());
                }
            } else {
                //活动价格
                helper.tvActiveName.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(helper.tvActiveName, item.getCampName());

                // Made visible again because the non-campaign branch may have hidden tvLinePrice
                // on this holder.
                helper.tvLinePrice.setVisibility(View.VISIBLE);
                helper.tvRealPrice.setVisibility(View.VISIBLE);

                TextViewUtils.setTextSafely(helper.tvLinePrice, "￥" + item.getClassPrice());
                // Campaign rows show the campaign price as the real price in place of the discount
                // price.
                TextViewUtils.setTextSafely(helper.tvRealPrice, item.getCampPrice());
                //根据活动结束的时间展示相应的样式
                helper.tvCount.cancelCountdown();
                try {
                    // The end time must match this pattern. Any parse failure, including a null
                    // end time, lands in the catch and shows the ended text.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = dateFormat.parse(item.getCampEndTime());
                    long endTime = date.getTime();
                    long currentTime = System.currentTimeMillis();
                    // Remaining milliseconds: an end time two hours ahead gives 7,200,000, which
                    // is passed to the countdown view. Exactly zero still goes to setCount; only a
                    // negative value shows as ended.
                    long msec = endTime - currentTime;
                    if (msec < 0){
                        helper.tvCount.setText("已结束");
                    } else {
                        helper.tvCount.setCount(msec);
                    }
                } catch (Exception e){
                    helper.tvCount.setText("已结束");
                }
            }
            //已购买才显示已购标识
            ViewUtils.setVisibilityValue(helper.ivOverBuy, item.getIsBuy() == 1 ? View.VISIBLE : View.GONE);
        }

        /**
         * Row holder whose fields are bound once per row view in the constructor. The hidden
         * tvNewestLiveTime and the strike-through on tvLinePrice are set there because bindItem
         * never changes them.
         */
        class CourseCenterViewHolder extends BaseViewHolder {

            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.tvClassIntro)
            TextView tvClassIntro;
            @BindView(R.id.llPointContainer)
            LinearLayout llPointContainer;

            /**
             * Hidden for every row by the constructor and never shown again by bindItem.
             */
            @BindView(R.id.tvNewestLiveTime)
            TextView tvNewestLiveTime;

            @BindView(R.id.llTeacherContainer)
            LinearLayout llTeacherContainer;

            //线上价格
            @BindView(R.id.tvLinePrice)
            TextView tvLinePrice;

            //实际价格的单位
            @BindView(R.id.tvRealPriceUnit)
            TextView tvRealPriceUnit;

            //课程卖的价格价
            @BindView(R.id.tvRealPrice)
            TextView tvRealPrice;

            //活动未结束：倒计时文本
            //活动已结束：显示已结束
            //非活动：显示购买人数
            @BindView(R.id.tvCount)
            CountdownTextView tvCount;

            /**
             * Shown only for rows with a non-empty campaign name.
             */
            @BindView(R.id.tvActiveName)
            TextView tvActiveName;

            //已购买
            @BindView(R.id.ivOverBuy)
            ImageView ivOverBuy;

            public CourseCenterViewHolder(View view) {
                super(view);
                // Binding has to come first, because the next two lines use the bound fields.
                ButterKnife.bind(this, view);
                tvNewestLiveTime.setVisibility(View.GONE);
                // Adds the strike-through flag and keeps the paint's existing flags, so the list
                // price shows crossed out.
                tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    /**
     * 取消本页面未完成的请求
     */
    @Override
    public void onDestroy() {
        // Cancels under the same tag used in requestClassList, before the superclass teardown
        // runs.
        HttpRequester.cancel(tag);
        super.onDestroy();
    }

}
