/*
 * Shows news grouped by category. On start it posts a NewsCategory request, and a usable reply
 * builds one NewsFragment page per category in the view pager, with the tab strip taking its
 * titles from the same list. The categories field is shared by the page titles, the category
 * picker launch and the result handler, so those do nothing useful until a reply has set it.
 * Failed or empty replies replace the pager with an empty-state view whose retry shows loading and
 * sends the request again. The type icon opens NewsTypeActivity for a result, and the index it
 * returns moves the pager.
 */
package com.example.administrator.livezhengren.project.extra.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestOnlyMethodEntity;
import com.example.administrator.livezhengren.model.response.ResponseNewsCategoryEntity;
import com.example.administrator.livezhengren.project.extra.fragment.NewsFragment;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.ArrayList;

public class NewsActivity extends MyActivity {

    /**
     * Tag attached to each request so that onDestroy can cancel the ones still pending.
     */
    public static final String TAG = "NewsActivity";
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.vp_content)
    MingUIViewPager vpContent;
    /**
     * Null until a reply with a non-empty list arrives; it is read by the page titles, the picker
     * launch and the result handler.
     */
    ArrayList<ResponseNewsCategoryEntity.DataBean> categories;

    /**
     * Every error state uses this retry path: it shows the loading view first, then sends the same
     * request again.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadCategories();
        }
    };

    @Override
    protected void initListeners() {
        // 沉浸式状态栏
        MingToolStatusBarHelper.translucent(this);
        // 状态栏浅色模式
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        // Categories are requested as soon as setup runs, and the pager stays empty until the
        // reply comes back.
        loadCategories();
    }

    private void loadCategories() {
        // The request body carries only the method name.
        RequestOnlyMethodEntity requestOnlyMethodEntity = new RequestOnlyMethodEntity("NewsCategory");
        HttpRequester.postJson(requestOnlyMethodEntity, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String responseString) {
                // The reply can arrive after the activity has finished or its views have been
                // unbound, and nothing is touched in that case.
                if (ActivityUtils.isInvalid(NewsActivity.this) || ViewUtils.isNull(vpContent)) {
                    return;
                }

                ResponseNewsCategoryEntity response = MingToolGsonHelper.toBean(responseString, ResponseNewsCategoryEntity.class);
                // There are four outcomes. A parse failure or a non-200 status each show a toast
                // and the service-error view. A 200 with a list builds the pages. A 200 with a
                // null or empty list shows the no-content view.
                if (response != null) {
                    if (response.getStatusCode() == 200) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            // The cast needs the parsed list to be an ArrayList, because
                            // NewsTypeActivity later receives it as a parcelable array list.
                            categories = (ArrayList<ResponseNewsCategoryEntity.DataBean>) response.getData();
                            // 加载数据
                            NewsFragmentAdapter adapter = new NewsFragmentAdapter(getSupportFragmentManager());
                            for (int i = 0; i < categories.size(); i++) {
                                ResponseNewsCategoryEntity.DataBean dataBean = categories.get(i);
                                // Null entries get no page.
                                if (dataBean != null) {
                                    adapter.addFragment(NewsFragment.newInstance(dataBean));
                                }
                            }

                            vpContent.setAdapter(adapter);
                            // The tabs are bound after the adapter is set, so each tab reads its
                            // title from getPageTitle.
                            tabLayout.setupWithViewPager(vpContent);
                        } else {
                            // 无内容处理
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
                // A network failure shows the exception's own message and the net-error view,
                // while server errors use fixed string resources.
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryListener);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_type})
    public void onViewClicked(View view) {
        // The share icon has no action; the back icon closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                break;
            case R.id.iv_type:
                // Taps are ignored until categories have loaded; the current pager index is sent
                // so the picker can highlight that entry.
                if (categories != null && categories.size() > 0) {
                    // 跳转分类页
                    NewsTypeActivity.startForResult(NewsActivity.this, categories, vpContent.getCurrentItem());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker closes through its back icon without setting a result, so
        // the pager stays where it was.
        if (data != null) {
            // 如果页面返回码和请求码和预期的请求码、返回码一致
            if (requestCode == NewsTypeActivity.REQUEST_CODE && resultCode == NewsTypeActivity.RESULT_CODE) {
                int pageIndex = data.getIntExtra("TRANSMIT_POSITION", -1);
                if (pageIndex != -1) {
                    // The index is checked against the category list before switching: with 5
                    // categories, an index of 5 is ignored and 4 selects the last page.
                    if (categories != null && pageIndex < categories.size()) {
                        // 切换
                        if (vpContent != null) {
                            vpContent.setCurrentItem(pageIndex);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending requests tagged with TAG before the activity is torn down.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * Pager adapter whose tab titles come from categories by position.
     */
    class NewsFragmentAdapter extends BaseFragmentAdapter {

        public NewsFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Returns an empty title when categories is null or the position is past its end.
            return categories != null && position < categories.size() ? categories.get(position).getCategoryName() : "";
        }
    }

    /**
     * Opens the screen without extras; it loads its own data.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, NewsActivity.class);
        context.startActivity(starter);
    }
}
