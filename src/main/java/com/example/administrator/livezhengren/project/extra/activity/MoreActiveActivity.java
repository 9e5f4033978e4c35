/*
 * Loads a list of camps with the QueryMoreCamp request and shows them in a RecyclerView. Tapping a
 * camp opens its outside URL in HtmlActivity with sharing enabled. requestCamps runs once at start
 * and again on each retry tap. A status-200 response with a non-empty list is displayed. Any other
 * outcome puts emptyLayout into an error state carrying the retry listener. Requests carry LOG_TAG
 * so onDestroy can cancel them. The share button shares the app through the base class.
 */
package com.example.administrator.livezhengren.project.extra.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.model.request.RequestOnlyMethodEntity;
import com.example.administrator.livezhengren.model.response.ResponseMoreActiveEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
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
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.List;

public class MoreActiveActivity extends MyShareActivity {
    /**
     * Tags each request so that onDestroy can cancel it by the same tag.
     */
    public static final String LOG_TAG = "MoreActiveActivity";

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        requestCamps();
    }

    /**
     * One listener serves every error state. It switches emptyLayout to loading before sending the
     * request again.
     */
    View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            requestCamps();
        }
    };

    private void requestCamps() {
        HttpRequester.postJson(new RequestOnlyMethodEntity("QueryMoreCamp"), LOG_TAG, new
                ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // Responses that arrive after the activity is destroyed or its views are
                        // unbound are dropped.
                        if (!ActivityUtils.isActivityDestroyed(MoreActiveActivity.this) && !ViewUtils.isNull
                                (rvContent)) {
                            ResponseMoreActiveEntity entity = MingToolGsonHelper.toBean(result,
                                    ResponseMoreActiveEntity.class);
                            if (entity != null) {
                                switch (entity.getStatusCode()) {
                                    case 200:

                                        // A 200 response with a null or empty list is shown as a
                                        // service error, not as an empty list.
                                        if (entity.getData() != null && entity.getData().size() > 0) {
                                            showCamps(entity.getData());
                                            EmptyViewUtils.hideEmptyView(emptyLayout);
                                        } else {
                                            EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                                        }

                                        break;

                                    default:
                                        // Any status other than 200 gets a toast plus the
                                        // service-error state with retry.
                                        ToastUtils.show(R.string.response_300_error);
                                        EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                                        break;
                                }
                            } else {
                                // The Gson helper returned null, meaning the body could not be
                                // parsed into the response type.
                                ToastUtils.show(R.string.response_parse_error);
                                EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A network failure shows the exception message and switches to the
                        // net-error state with retry.
                        ToastUtils.show(e.getMessage());
                        EmptyViewUtils.showNetError(emptyLayout, retryClickListener);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moreactive;
    }


    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    CampAdapter adapter;

    /**
     * Runs on each successful load, so a retry installs a fresh layout manager and adapter in
     * place of the old ones.
     */
    private void showCamps(List<ResponseMoreActiveEntity.DataBean> active) {
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CampAdapter();
        rvContent.setAdapter(adapter);
        adapter.setNewData(active);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object obj = adapter.getItem(position);
                // Items without an outside URL are ignored. For a camp named N with description D
                // and picture P, the entity is built as (N, outUrl, N, D, 0, P). With shareType 0,
                // HtmlActivity uses P as the share picture, or sets none when P is empty.
                if (obj != null && obj instanceof ResponseMoreActiveEntity.DataBean) {
                    ResponseMoreActiveEntity.DataBean bean = (ResponseMoreActiveEntity.DataBean) obj;
                    String outUrl = bean.getCampOuturl();
                    if (!TextUtils.isEmpty(outUrl)) {
                        HtmlActivity.ShareEntity entity = new HtmlActivity.ShareEntity(bean.getCampName(), outUrl,
                                bean.getCampName(), bean.getCampDesc(), 0, bean.getCampPic1());
                        HtmlActivity.openEntity(MoreActiveActivity.this, entity);
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Both values are set right before shareApp is called. contentId is the course saved
                // under SP_SELECTMAJOR_COURSEID in SP_NAME_APP.
                shareId = 5461344;
                contentId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID");
                shareApp();
                break;
        }
    }

    /**
     * An inner class, so it can use the activity as the context for image loading and dp
     * conversion.
     */
    class CampAdapter extends BaseQuickAdapter<ResponseMoreActiveEntity.DataBean, BaseViewHolder> {
        public CampAdapter() {
            super(R.layout.item_moreactive);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, ResponseMoreActiveEntity.DataBean item) {
            bindItem(viewHolder, item);
        }

        /**
         * The cover is loaded with 5dp rounding on the top corners only, and the title is drawn in
         * fake bold.
         */
        protected void bindItem(BaseViewHolder viewHolder, ResponseMoreActiveEntity.DataBean item) {
            ImageView ivCover = viewHolder.getView(R.id.ivCover);
            ImageLoaderUtil.loadRounderImage(MoreActiveActivity.this, item.getCampPic1(), ivCover, MingToolDisplayHelper
                    .dp2px(MoreActiveActivity.this, 5), RoundedCornersTransformation.CornerType.TOP);
            TextView tvTitle = viewHolder.getView(R.id.tvTitle);
            tvTitle.getPaint().setFakeBoldText(true);
            TextViewUtils.setTextSafely(tvTitle, item.getCampName());
            TextView tvIntro = viewHolder.getView(R.id.tvIntro);
            TextViewUtils.setTextSafely(tvIntro, item.getCampDesc());

        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests tagged LOG_TAG are cancelled before the activity goes away.
        HttpRequester.cancel(LOG_TAG);
        super.onDestroy();
    }


    public static void startMoreActiveActivity(Context context) {
        Intent intent = new Intent(context, MoreActiveActivity.class);
        context.startActivity(intent);
    }


    /**
     * Filled by MoreActiveActivity_ViewBinding, together with rvContent above.
     */
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;

}
