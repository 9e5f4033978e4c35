/*
 * Shows the logged-in user's points total and points history in a list, with a link to the rules
 * page. initListeners makes the status bar translucent and starts loadData. loadData posts the
 * stored user id and turns the reply into either the list or one of the empty-view states, and
 * each state carries retryListener, which shows loading and calls loadData again. A successful
 * load stores the rules URL and builds a fresh adapter whose header carries the total.
 * onViewClicked uses that stored URL, so the rules link does nothing until a load has succeeded.
 */
package com.example.administrator.livezhengren.project.active.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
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
import com.example.administrator.livezhengren.model.request.RequestScoreDetailEntity;
import com.example.administrator.livezhengren.model.response.ResponseScoreDetailEntity;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class ScoreDetailActivity extends MyActivity {
    public static final String TAG = "ScoreDetailActivity";

    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    String ruleUrl;

    /**
     * Every error and no-content state shares this listener, so a retry from any of them goes
     * through the same loading display and the same request.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //重试还是显示加载布局
            EmptyViewUtils.showLoading(emptyLayout);
            loadData();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_detail;
    }

    @Override
    protected void initListeners() {
        //沉浸式设计
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        //加载数据
        loadData();
    }

    private void loadData() {
        // The user id comes from the "SP_NAME_USER" store and is read with no explicit fallback
        // value.
        int userid = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestScoreDetailEntity requestEntity = new RequestScoreDetailEntity(userid);
        HttpRequester.postJson(requestEntity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(final String response) {
                // The reply can arrive after the screen has closed, and returning here keeps the
                // handler from touching released views.
                if (ActivityUtils.isDestroyed(ScoreDetailActivity.this) ||
                        ViewUtils.isNull(rvContent))
                    return;
                //解析数据
                final ResponseScoreDetailEntity responseEntity = MingToolGsonHelper.
                        toBean(response, ResponseScoreDetailEntity.class);
                // There are three outcomes: an unparseable body gives a parse-error toast, a
                // non-200 status gives a service-error toast, and a 200 with null data gives the
                // no-content state. Each passes retryListener to the empty view.
                if (responseEntity != null) {
                    if (responseEntity.getStatusCode() == 200) {
                        if (responseEntity.getData() != null) {
                            //显示数据
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            showScoreDetail(responseEntity.getData());
                        } else {
                            //暂无积分数据
                            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                        }

                    } else {
                        //服务异常
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    }
                } else {
                    //数据出错了
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                }
            }

            @Override
            public void onFailure(Exception e) {
                //网络出错了
                ToastUtils.show(e.getMessage());
                // The exception's own message is shown as the toast, and the network-error state
                // offers the same retry.
                EmptyViewUtils.showNetError(emptyLayout, retryListener);
            }
        });

    }

    /**
     * Runs on every successful load, retries included, so each time a new layout manager and a new
     * adapter replace the old ones instead of updating them.
     */
    private void showScoreDetail(ResponseScoreDetailEntity.DataBean dataBean) {
        ruleUrl = dataBean.getRuleUrl();
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        ScoreDetailAdapter adapter = new ScoreDetailAdapter();
        // The header is added before the adapter is attached, so the total appears above the first
        // record.
        adapter.addHeaderView(createHeaderView(dataBean.getStudentScore()));
        rvContent.setAdapter(adapter);
        adapter.setNewData(dataBean.getRecordList());
    }

    private View createHeaderView(int score) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_score_detail_headview, rvContent, false);
        TextView tvMyScore = view.findViewById(R.id.tvMyScore);
        TextViewUtils.setTextSafely(tvMyScore, score);
        return view;
    }

    @OnClick({R.id.iv_back, R.id.tvScoreRule})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tvScoreRule:
                // Only showScoreDetail sets ruleUrl. Before any successful load, or when the
                // server sends no URL, the tap is ignored.
                if (!TextUtils.isEmpty(ruleUrl)) {
                    HtmlActivity.openUrl(this, ruleUrl, "积分规则");
                }
                break;
        }
    }

    class ScoreDetailAdapter extends BaseQuickAdapter<ResponseScoreDetailEntity.DataBean.RecordListBean, BaseViewHolder> {

        public ScoreDetailAdapter() {
            super(R.layout.item_score_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseScoreDetailEntity.DataBean.RecordListBean item) {
            bindRecord(helper, item);
        }

        /**
         * The sign is chosen from tradeType alone. Type 1 with score 20 shows "+20", and any other
         * type, say 2 with score 5, shows "-5".
         */
        protected void bindRecord(BaseViewHolder helper, final ResponseScoreDetailEntity.DataBean.RecordListBean item) {
            TextView tvDesc = helper.getView(R.id.tvDesc);
            TextViewUtils.setTextSafely(tvDesc, item.getTradeDesc());

            TextView tvTime = helper.getView(R.id.tvTime);
            TextViewUtils.setTextSafely(tvTime, item.getCreateTime());

            TextView tvScore = helper.getView(R.id.tvScore);
            TextViewUtils.setTextSafely(tvScore, (item.getTradeType() == 1 ? "+" : "-") + item.getScore());

        }
    }

    /**
     * 启动
     */
    public static void start(Context context) {
        // No extras are put in the intent, because the screen reads the user from stored
        // preferences itself.
        Intent starter = new Intent(context, ScoreDetailActivity.class);
        context.startActivity(starter);
    }
}
