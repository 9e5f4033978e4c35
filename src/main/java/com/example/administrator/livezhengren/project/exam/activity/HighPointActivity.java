/*
 * Fetches a list of entries for the course id stored in the app preferences, shows their chapter
 * names, and opens an entry's URL in HtmlActivity with share data when it is tapped. initListeners
 * sets up the list and starts loadHighPoints. Its callback either fills the adapter or switches
 * the empty view to no-content, service-error or network-error, and each of these states retries
 * through retryListener. After data arrives, checkShareLock may cover the screen with a share
 * overlay. The overlay stays until a share completes, which stores a per-course flag so later
 * loads skip the lock.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.model.request.RequestHighPointEntity;
import com.example.administrator.livezhengren.model.response.ResponseHighPointEntity;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class HighPointActivity extends MyShareActivity {
    /**
     * Tags the request so that onDestroy can cancel this screen's pending call.
     */
    public final static String TAG = "HighPointActivity";
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    HighPointAdapter adapter;

    /**
     * Read in initListeners with -1 as the default. The share-lock key and the course check use
     * this value, while loadHighPoints reads the preference again for the request.
     */
    int courseId;
    /**
     * contentView and lockView are set only when the lock overlay is shown; onShareComplete checks
     * both for null before removing it.
     */
    ViewGroup contentView;
    View lockView;

    /**
     * Shows the loading state and repeats the request.
     */
    View.OnClickListener retryListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadHighPoints();
        }
    };

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);


        courseId= MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID",-1);

        loadHighPoints();

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter=new HighPointAdapter();
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is type-checked before the cast. Only URLs starting with "http" open a
                // page; an empty or other URL makes the tap do nothing.
                Object object= adapter.getItem(position);
                if (object instanceof ResponseHighPointEntity.DataBean) {
                    ResponseHighPointEntity.DataBean entity = (ResponseHighPointEntity.DataBean) object;
                    if (!TextUtils.isEmpty(entity.getPointUrl()) && entity.getPointUrl().startsWith("http")) {
                        HtmlActivity.ShareEntity shareEntity=new HtmlActivity.ShareEntity(
                                entity.getChapterName(),
                                entity.getPointUrl(),
                                entity.getChapterName()+"高频考点",
                                "归纳总结考试重难点，攻破学习薄弱环节，直击考纲，强化考点，探索解题思路、技巧！",
                                R.drawable.icon_share_examhighpoint,
                                ""
                        );
                        HtmlActivity.openEntity(HighPointActivity.this,shareEntity);
                    }
                }
            }
        });

    }

    private void loadHighPoints() {
        // Re-reads the course id on every call, including retries, without the -1 default used in
        // initListeners.
        int courseId= MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID");

        RequestHighPointEntity entity=new RequestHighPointEntity(courseId);

        HttpRequester.postJson(entity,TAG,new ResultCallback(){



            @Override
            public void onSuccess(String body) {
                // The response can arrive after the screen has closed or its views are unbound; in
                // that case it is dropped so that no view is touched.
                if (!ActivityUtils.isActivityAlive(HighPointActivity.this)
                        || ViewUtils.isNull(rvContent)){
                    return;
                }

                ResponseHighPointEntity entity=
                        MingToolGsonHelper.toBean(body,ResponseHighPointEntity.class);

                // If parsing returns null, a parse-error toast and the service-error view appear.
                // A status other than 200 gives a different toast and the same view. A status of
                // 200 with a null or empty list shows the no-content view. Only a non-empty list
                // hides the empty view and fills the list.
                if (entity != null){
                    if (entity.getStatusCode()==200){
                        if (entity.getData()!= null && entity.getData().size()>0){
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            showHighPoints(entity.getData());
                        }else{
                            EmptyViewUtils.showNoContentNoButton(emptyLayout,retryListener);
                        }
                    }else{
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout,retryListener);
                    }
                }else{
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(emptyLayout,retryListener);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On a network failure, the exception message is toasted and the net-error view is
                // shown, from which retryListener reloads.
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout,retryListener);
            }
        });
    }

    private void showHighPoints(List<ResponseHighPointEntity.DataBean> dataList){
        adapter.setNewData(dataList);


        //判断是否需要加锁
        checkShareLock();


    }


    /**
     * The lock is shown only when two things hold. No flag may be stored under "highPoint" plus
     * the course id ("highPoint12" for course 12), and the course id must not appear in the user's
     * stored overbuy course types. A stored flag or a listed course leaves the list open.
     */
    private void checkShareLock(){
        String keyName="highPoint"+courseId;

        String shareFlag= MingToolSPHelper.getInstance("SP_NAME_APP").getString(keyName);

        String overbuyCourseTypes= MingToolSPHelper.getInstance("SP_NAME_USER").
                getString("SP_USER_OVERBUY_COURSETYPES");

        if ( TextUtils.isEmpty(overbuyCourseTypes)  && TextUtils.isEmpty(shareFlag)){
            showShareLock();
        }else if (!overbuyCourseTypes.contains(String.valueOf(courseId)) && TextUtils.isEmpty(shareFlag)){
            showShareLock();
        }
    }

    private void showShareLock(){
        // The overlay sits on top of the layout in the window's content frame. It is inflated with
        // that parent to get its layout params, but with attachToRoot false, so the explicit
        // addView is what attaches it.
        contentView=findViewById(android.R.id.content);

        lockView= LayoutInflater.from(HighPointActivity.this).inflate(R.layout.
                layout_exam_share_lock,contentView,false);
        contentView.addView(lockView);

        lockView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the overlay leaves the whole screen, so the list stays unreachable until
                // a share succeeds.
                finish();
            }
        });

        lockView.findViewById(R.id.ivWechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both share buttons set the inherited shareId to the same value before calling
                // shareTo; they differ only in the target platform.
                shareId=5461368;

                shareTo(SHARE_MEDIA.WEIXIN);
            }
        });
        lockView.findViewById(R.id.ivFriendCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareId=5461368;

                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
    }

    @Override
    protected void onShareComplete() {
        if (contentView!= null && lockView!= null) {
            contentView.removeView(lockView);
        }
        String keyName="highPoint"+courseId;

        MingToolSPHelper.getInstance("SP_NAME_APP").put(keyName,"分享成功");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_high_point;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels any request still pending under TAG; onSuccess also checks that the activity is
        // alive.
        HttpRequester.cancel(TAG);


        super.onDestroy();


    }

    /**
     * Binds each entry's chapter name into the item_exam_high_point layout; convert hands the work
     * to bindItem.
     */
    class HighPointAdapter extends BaseQuickAdapter<ResponseHighPointEntity.DataBean,BaseViewHolder>{

        public HighPointAdapter() {
            super(R.layout.item_exam_high_point);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseHighPointEntity.DataBean item) {
            bindItem(helper,item);
        }


        protected void bindItem(BaseViewHolder helper, ResponseHighPointEntity.DataBean entity) {
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvName), entity.getChapterName());

        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HighPointActivity.class);
        context.startActivity(intent);
    }
}
