/*
 * Loads the current user's enrolled classes and purchased resources from the server and shows them
 * in one list, with class rows first and resource rows after. The user id comes from shared
 * preferences and is posted as a JSON request tagged with the fragment's tag. The callback either
 * fills the RecyclerView or switches the empty view to a no-content, service-error or
 * network-error state. Each of those states reuses one retry listener that re-sends the request.
 * Tapping a row opens the video player, and destroying the fragment cancels any pending request
 * under the same tag.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.model.request.RequestMyClassEntity;
import com.example.administrator.livezhengren.model.response.ResponseMyClassEntity;
import com.example.administrator.livezhengren.project.video.activity.PlayVideoActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.image.glide.transformation.RoundedCornersTransformation;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.ArrayList;
import java.util.List;

public class MyClassPersonFragment extends MyLazyFragment {
    /**
     * Row type keys registered in the adapter constructor and switched on in convertItem; a bean
     * whose getItemType returns any other value gets its row inflated but never filled.
     */
    public static final int ITEM_TYPE_CLASS = 0;
    public static final int ITEM_TYPE_COURSE = 1;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;

    /**
     * 服务失败/网络错误重试
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            requestMyClassList();
        }
    };

    public static MyClassPersonFragment newInstance() {
        MyClassPersonFragment fragment = new MyClassPersonFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initViews() {
        // The first request is sent as soon as the views are initialised; no cached data is shown
        // before the response arrives.
        requestMyClassList();
    }

    /**
     * 获取我的课程列表
     */
    private void requestMyClassList() {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER")
                .getInt("SP_USERID");
        RequestMyClassEntity entity = new RequestMyClassEntity(userId);
        // Passing the fragment's tag lets onDestroy cancel this request by the same key.
        HttpRequester.postJson(entity, tag, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The response can arrive after the fragment is gone or before its views are
                // bound, so it returns without touching any view in that case.
                if (ActivityUtils.isActivityDestroyed(MyClassPersonFragment.this)
                        || ViewUtils.isNull(rvContent)) return;
                ResponseMyClassEntity response = MingToolGsonHelper.toBean(result,
                        ResponseMyClassEntity.class);
                if (response != null) {
                    // Only status 200 counts as success; any other code, even when data is
                    // present, shows the service-error state with retry.
                    if (response.getStatusCode() == 200) {
                        if (response.getData() != null) {
                            //显示我的课程列表
                            showMyClassList(response.getData());
                        } else {
                            //没有内容
                            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                        }
                    } else {
                        //服务错误
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    }
                } else {
                    //数据返回解析出错
                    ToastUtils.show(R.string.response_parse_error);
                    // A null bean means the response body could not be parsed into
                    // ResponseMyClassEntity, which is handled like a server error.
                    EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                }
            }

            @Override
            public void onFailure(Exception e) {
                //网络错误
                ToastUtils.show(e.getMessage());
                // The exception message is shown as the toast text, and the empty view switches to
                // the network-error state.
                EmptyViewUtils.showNetError(emptyLayout, retryListener);
            }
        });
    }

    /**
     * 显示我的课程列表
     */
    private void showMyClassList(ResponseMyClassEntity.DataBean data) {
        //服务成功
        List<MultiItemEntity> list = new ArrayList<>();
        //合并课程和资源列表
        if (data.getClassList() != null && data.getClassList().size() > 0) {
            // Classes are added before resources, which fixes the display order; a null or empty
            // list simply contributes nothing.
            list.addAll(data.getClassList());
        }
        if (data.getResourseList() != null && data.getResourseList().size() > 0) {
            list.addAll(data.getResourseList());
        }
        // Reached when both lists are null or empty; the no-content state is shown even though the
        // data object itself was not null.
        if (list.size() == 0) {
            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
        } else {
            EmptyViewUtils.hideEmptyView(emptyLayout);
            // A new layout manager and adapter are set on every successful load, so a retry
            // replaces the previous list instead of appending to it.
            rvContent.setLayoutManager(new LinearLayoutManager(activity));
            MyClassAdapter myClassAdapter = new MyClassAdapter(list);
            rvContent.setAdapter(myClassAdapter);
            myClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The click target is chosen by the item's runtime class rather than its item
                    // type; the final PlayArgs flag is true for a class and false for a resource.
                    Object o = adapter.getItem(position);
                    if (o instanceof ResponseMyClassEntity.DataBean.ClassListBean) {
                        //播放课程列表视频
                        ResponseMyClassEntity.DataBean.ClassListBean item = (ResponseMyClassEntity.DataBean.ClassListBean) o;
                        PlayVideoActivity.PlayArgs args = new PlayVideoActivity.PlayArgs(item.getClassId(), item.getClassName(),
                                item.getClassCourseName(), true);
                        PlayVideoActivity.launch(activity, args);
                    } else if (o instanceof ResponseMyClassEntity.DataBean.ResourseListBean) {
                        //播放资源列表视频
                        ResponseMyClassEntity.DataBean.ResourseListBean item = (ResponseMyClassEntity.DataBean.ResourseListBean) o;
                        PlayVideoActivity.PlayArgs args = new PlayVideoActivity.PlayArgs(item.getResourseId(), item.getResourseName(),
                                item.getResourseCourseName(), false);
                        PlayVideoActivity.launch(activity, args);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the in-flight request before the base teardown, so onSuccess is not called with
        // views that are being released.
        HttpRequester.cancel(tag);
        super.onDestroy();
    }

    /**
     * 我的课程列表
     */
    class MyClassAdapter extends BaseMultiItemQuickAdapter {

        public MyClassAdapter(List<MultiItemEntity> data) {
            super(data);
            // Maps each row type key to its layout; the layouts must contain the view ids that
            // convertItem looks up for that type.
            addItemType(ITEM_TYPE_CLASS, R.layout.layout_myclas_item);
            addItemType(ITEM_TYPE_COURSE, R.layout.layout_mycourse_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // The adapter is declared without a generic type, so items arrive as Object and are
            // cast to MultiItemEntity here.
            convertItem(helper, (MultiItemEntity) item);
        }

        //设置资源和课程列表信息
        protected void convertItem(BaseViewHolder helper, MultiItemEntity o) {
            switch (o.getItemType()) {
                case ITEM_TYPE_CLASS:
                    ResponseMyClassEntity.DataBean.ClassListBean item = (ResponseMyClassEntity.DataBean.ClassListBean) o;
                    TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvClassName),
                            item.getClassBelongYear() + "-" + item.getClassName());
                    TextView tvClassDesc = helper.getView(R.id.tvClassDesc);
                    StringBuffer classDesc = new StringBuffer();
                    classDesc.append(item.getClassCourseName());
                    // The lesson count is appended only when it is nonzero; with 12 sections the
                    // text becomes the course name, then "   |   ", then "共12课时".
                    if (item.getTotalSectionNum() != 0) {
                        classDesc.append("   ")
                                .append('|')
                                .append("   ")
                                .append('共')
                                .append(item.getTotalSectionNum())
                                .append("课时");
                    }
                    TextViewUtils.setTextSafely(tvClassDesc, classDesc.toString());
                    //课程封面
                    ImageView ivClassCover = helper.getView(R.id.ivClassCover);
                    // Loads the cover with all four corners rounded by 10dp, converted to pixels,
                    // and passes two drawables for the placeholder and the no-image cases.
                    ImageLoaderUtil.loadRounderImage(MyClassPersonFragment.this, item.getClassPic(), ivClassCover,
                            R.drawable.shape_gray_raduis_5_bg, R.drawable.icon_no_image, MingToolDisplayHelper.dpToPx(10),
                            RoundedCornersTransformation.CornerType.ALL);
                    //学习进度
                    TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvLearnProgress),
                            "已学" + item.getStudyProcess() + "%");
                    ((ProgressBar) helper.getView(R.id.pbLearnProgress)).setProgress(item.getStudyProcess());
                    TextView tvClassStudy = helper.getView(R.id.tvClassStudy);
                    // A row with zero progress reads "开始学习" and any other value reads "继续学习"; both
                    // branches set the text because row views are recycled.
                    if (item.getStudyProcess() == 0) {
                        //如果学习进度为0，显示开始学习
                        tvClassStudy.setText("开始学习");
                    } else {
                        tvClassStudy.setText("继续学习");
                    }
                    break;
                case ITEM_TYPE_COURSE:
                    // Resource rows show only a "year-name" title and the course name as subtitle,
                    // with no cover or progress.
                    ResponseMyClassEntity.DataBean.ResourseListBean item2 = (ResponseMyClassEntity.DataBean.ResourseListBean) o;
                    //资源名
                    TextViewUtils.setTextSafely(((TextView) helper.getView(R.id.tvCourseName)),
                            item2.getResourseYear() + "-" + item2.getResourseName());
                    //资源副标题
                    TextViewUtils.setTextSafely(((TextView) helper.getView(R.id.tvCourseDesc)),
                            item2.getResourseCourseName());
                    break;
            }
        }
    }
}
