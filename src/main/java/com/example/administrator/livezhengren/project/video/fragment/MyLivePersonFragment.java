/*
 * Loads the signed-in student's live classes from the server and shows them as a tappable list, or
 * an empty-state view when loading fails or returns nothing. initViews starts the request with the
 * user id stored in shared preferences. The callback checks the response and then either fills a
 * new adapter or switches emptyLayout to an error or no-content state, whose retry button reloads.
 * Tapping a row opens the catalog for that class id, and requests posted under the fragment's tag
 * are cancelled in onDestroy.
 */
package com.example.administrator.livezhengren.project.video.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.model.request.RequestMyLiveEntity;
import com.example.administrator.livezhengren.model.response.ResponseMyLiveEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.video.activity.MyLiveDetailCatalogActivity;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.image.glide.transformation.RoundedCornersTransformation;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.List;

public class MyLivePersonFragment extends MyLazyFragment{
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;

    public static MyLivePersonFragment newInstance() {
        return new MyLivePersonFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initViews() {
        requestClassList();
    }

    /**
     * Reads the student id from the "SP_NAME_USER" preferences and posts it; the result is handled
     * asynchronously and may arrive after the views are gone.
     */
    private void requestClassList(){
        int studentId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestMyLiveEntity requestEntity = new RequestMyLiveEntity(studentId);
        HttpRequester.postJson(requestEntity, tag, new ResultCallback(){
            @Override
            public void onSuccess(String result) {
                // Nothing is touched when the helper reports the fragment invalid or rvContent is
                // null, because the response can outlive the view.
                if (ActivityUtils.isInvalid(MyLivePersonFragment.this) || ViewUtils.isNull(rvContent)) {
                    return;
                }
                ResponseMyLiveEntity entity = MingToolGsonHelper.toBean(result, ResponseMyLiveEntity.class);
                // Checks run in order: an unparseable body, then a non-200 status, both show a
                // service error with retry; then missing data or an empty class list shows the
                // no-content state. For example, status 500 shows the response_300_error toast and
                // the service error view.
                if (entity == null) {
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    return;
                }
                if (entity.getStatusCode() != 200) {
                    ToastUtils.show(R.string.response_300_error);
                    EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    return;
                }
                //没有课程
                ResponseMyLiveEntity.DataBean entityData = entity.getData();
                if (entityData == null){
                    EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                    return;
                }
                List<ResponseMyLiveEntity.DataBean.ClassListBean> classListBeans =  entityData.getClassList();
                if (classListBeans == null || classListBeans.size() <= 0) {
                    //没有课程
                    EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                    return;
                }
                EmptyViewUtils.hideEmptyView(emptyLayout);
                showClassList(entityData.getClassList());
            }

            @Override
            public void onFailure(Exception e) {
                // Request errors show the exception message and the net-error state, whose button
                // retries through retryListener.
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryListener);
            }
        });
    }

    /**
     * Each call installs a fresh layout manager and adapter, so a successful retry replaces the
     * previous list instead of appending to it.
     */
    private void showClassList(List<ResponseMyLiveEntity.DataBean.ClassListBean> classListBeans) {
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        ClassListAdapter classListAdapter = new ClassListAdapter();
        rvContent.setAdapter(classListAdapter);
        classListAdapter.setNewData(classListBeans);
        classListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for an out-of-range position, and such taps are ignored.
                Object bean = adapter.getItem(position);
                if (bean != null) {
                    ResponseMyLiveEntity.DataBean.ClassListBean classListBean =
                            (ResponseMyLiveEntity.DataBean.ClassListBean) bean;
                    MyLiveDetailCatalogActivity.start(activity, classListBean.getClassId());
                }
            }
        });
    }

    /**
     * Shared by every empty-state screen: it shows the loading state and repeats the whole
     * request.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            EmptyViewUtils.showLoading(emptyLayout);
            requestClassList();
        }
    };

    /**
     * Raw-typed adapter: convert casts each item to ClassListBean, so only lists of that type may
     * be given to it.
     */
    class ClassListAdapter extends BaseQuickAdapter{

        public ClassListAdapter() {
            super(R.layout.layout_myclas_item);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            bindItem(baseViewHolder, (ResponseMyLiveEntity.DataBean.ClassListBean)o);
        }

        protected void bindItem(BaseViewHolder helper, ResponseMyLiveEntity.DataBean.ClassListBean dataBean){
            //设置班级名称  classBelongYear
            TextViewUtils.setTextSafely((TextView)helper.getView(R.id.tvClassName),
                    dataBean.getClassBelongYear() + "-" + dataBean.getClassName());

            //班级描述classCourseName  --共unitNum节直播
            TextView tvClassDesc = helper.getView(R.id.tvClassDesc);
            StringBuffer textBuffer = new StringBuffer();
            textBuffer.append(dataBean.getClassCourseName());
            // A unit count of 0 leaves only the course name. A count of 12 appends "   |   共12节直播"
            // after it.
            if (dataBean.getUnitNum() != 0){
                textBuffer.append("   ")
                        .append('|')
                        .append("   ")
                        .append('共')
                        .append(dataBean.getUnitNum())
                        .append("节直播");
            }
            TextViewUtils.setTextSafely(tvClassDesc,textBuffer.toString());

            //classPic
            ImageView ivClassCover = (ImageView) helper.getView(R.id.ivClassCover);
            // Corners are rounded by 10 dp converted to pixels on all four sides, and two drawable
            // resources serve as fallback images.
            ImageLoaderUtil.loadRounderImage(
                    MyLivePersonFragment.this,
                    dataBean.getClassPic(),
                    ivClassCover,
                    R.drawable.shape_gray_raduis_5_bg,
                    R.drawable.icon_no_image,
                    MingToolDisplayHelper.dpToPx(10),
                    RoundedCornersTransformation.CornerType.ALL);

            //liveProcess
            TextViewUtils.setTextSafely((TextView)helper.getView(R.id.tvLearnProgress),
                    "已播" + dataBean.getLiveProcess() + "%");
            // For example, liveProcess 40 shows "已播40%" and sets the bar to 40. No maximum is set
            // here, so Android's default of 100 applies unless the layout sets another.
            ProgressBar pbLearnProgress = helper.getView(R.id.pbLearnProgress);
            pbLearnProgress.setProgress(dataBean.getLiveProcess());
        }
    }

    @Override
    public void onDestroy() {
        // Cancels requests posted under this fragment's tag before calling through to the base
        // teardown.
        HttpRequester.cancel(tag);
        super.onDestroy();
    }
}
