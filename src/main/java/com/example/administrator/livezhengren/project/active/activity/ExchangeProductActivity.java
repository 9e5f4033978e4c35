/*
 * Shows the exchange center: it loads the user's score and exchange data, then fills a four-tab
 * pager of product lists. initListeners styles the status bar and starts loadExchangeProduct at
 * once. A successful load goes to bindData, which stores the data for getProductData, shows the
 * score, keeps the rule URL and builds the pager. A failed or empty load shows an error state in
 * emptyLayout with retryListener, which shows loading and runs the same request again.
 * onViewClicked sends the header and score-area clicks to other screens.
 */
package com.example.administrator.livezhengren.project.active.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestExchangeProductEntity;
import com.example.administrator.livezhengren.model.response.ResponseExchangeProductEntity;
import com.example.administrator.livezhengren.project.active.fragment.ExchangeBookFragment;
import com.example.administrator.livezhengren.project.active.fragment.ExchangeLiveClassFragment;
import com.example.administrator.livezhengren.project.active.fragment.ExchangeQuestionBankFragment;
import com.example.administrator.livezhengren.project.active.fragment.ExchangeVideoClassFragment;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

/**
 * Description: 兑换中心
 */

public class ExchangeProductActivity extends MyActivity {

    /**
     * Passed as the request tag to HttpRequester.postJson.
     */
    public static final String TAG = "ExchangeProductActivity";

    @BindView(R.id.tvScore)
    TextView tvScore;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.vpContent)
    ViewPager vpContent;

    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;

    @BindView(R.id.llScoreRecord)
    LinearLayout llScoreRecord;

    /**
     * Page titles are looked up by pager position, so this order must match the order in which
     * bindData adds the fragments: book, question bank, video class, live class.
     */
    String[] tabTitles = {"图书","题库","网课","直播"};

    /**
     * Stays null until the first successful load, so getProductData returns null before then.
     */
    ResponseExchangeProductEntity.DataBean data;

    /**
     * Set only in bindData, so a rule click before a successful load does nothing.
     */
    String ruleUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_product;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ExchangeProductActivity.class));
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        // The request starts as soon as the activity sets up its listeners, so views must already
        // be bound at this point.
        loadExchangeProduct();
    }

    private void loadExchangeProduct() {
        // Both ids come from shared preferences: the user id from the user store and the selected
        // course id from the app store.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        int courseId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID");
        HttpRequester.postJson(new RequestExchangeProductEntity(userId,courseId), TAG,
                new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // Drops the response if the activity is no longer valid or its views are
                        // gone, so no code touches a destroyed screen.
                        if (ActivityUtils.isActivityInvalid(ExchangeProductActivity.this) || ViewUtils.isNull(vpContent)) {
                            return;
                        }
                        ResponseExchangeProductEntity responseEntity = MingToolGsonHelper.toBean(
                                result, ResponseExchangeProductEntity.class);
                        // There are three outcomes. A parsed response with status 200 and non-null
                        // data is shown. A parsed response with any other status, or with null
                        // data, shows the no-content state. A response that cannot be parsed shows
                        // a toast and the service-error state.
                        if (null != responseEntity) {
                            if ((responseEntity.getStatusCode() == 200) && (responseEntity.getData() != null)) {
                                EmptyViewUtils.hideEmptyView(emptyLayout);
                                bindData(responseEntity.getData());
                            } else {
                                EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                            }
                        } else {
                            ToastUtils.show(R.string.response_parse_error);
                            EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // On a network failure the exception message is shown as a toast, and the
                        // net-error state offers a retry.
                        ToastUtils.show(e.getMessage());
                        EmptyViewUtils.showNetError(emptyLayout, retryListener);
                    }
                });
    }

    /**
     * One listener is shared by every error state; it switches to the loading view before it
     * requests again.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadExchangeProduct();
        }
    };

    public ResponseExchangeProductEntity.DataBean getProductData(){
        return data;
    }


    /**
     * Each call creates a new adapter holding the four fragments, which are added in the same
     * order as tabTitles.
     */
    private void bindData(ResponseExchangeProductEntity.DataBean data){
        this.data = data;
        ruleUrl = data.getRuleUrl();
        TextViewUtils.setTextSafely(tvScore,data.getStudentScore());
        TitledFragmentAdapter adapter = new TitledFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(ExchangeBookFragment.newInstance());
        adapter.addFragment(ExchangeQuestionBankFragment.newInstance());
        adapter.addFragment(ExchangeVideoClassFragment.newInstance());
        adapter.addFragment(ExchangeLiveClassFragment.newInstance());
        vpContent.setAdapter(adapter);
        // This must run after setAdapter so the tabs can read their titles from
        // TitledFragmentAdapter.getPageTitle.
        tabLayout.setupWithViewPager(vpContent);
    }

    /**
     * One handler serves all four clickable ids, and the switch picks the action by view id.
     */
    @OnClick({R.id.iv_back,R.id.llScoreRecord,R.id.tvExchangeRecord,R.id.tvScoreRule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.llScoreRecord:{
                ScoreDetailActivity.start(this);
                break;
            }
            case R.id.tvExchangeRecord:{
                MyExchangeOrderActivity.start(this);
                break;
            }
            case R.id.tvScoreRule:{
                // The rule page opens only when a non-empty rule URL has been loaded; otherwise
                // the click is ignored.
                if (!TextUtils.isEmpty(ruleUrl)){
                    HtmlActivity.openUrl(this,ruleUrl,"积分规则");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Gives each page its title from tabTitles by position, so positions 0 to 3 are valid for the
     * four fragments added in bindData.
     */
    class TitledFragmentAdapter extends BaseFragmentAdapter {

        public TitledFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
