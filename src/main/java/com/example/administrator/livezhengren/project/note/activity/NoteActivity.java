/*
 * Shows a three-page tabbed list of notes with a drop-down category filter above it. initListeners
 * builds the pager from three NoteListFragment instances and links the tab strip to it. The first
 * tap on the classify row fetches categories over HTTP, adds an all-categories entry with id 0 at
 * the front and opens the menu; later taps reuse the cached list. Choosing a different category
 * updates selectedCategoryId and the label, then posts an EventBusNoteSwitchCategoryEntity on the
 * default EventBus. toggleCategoryMenu keeps the menu's visibility and the arrow and label styling
 * in step, and back presses use it to close an open menu first.
 */
package com.example.administrator.livezhengren.project.note.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.eventbus.EventBusNoteSwitchCategoryEntity;
import com.example.administrator.livezhengren.model.request.RequestOnlyMethodEntity;
import com.example.administrator.livezhengren.model.response.ResponseExamNoteCatagoryEntity;
import com.example.administrator.livezhengren.project.note.fragment.NoteListFragment;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 干货列表
 */
public class NoteActivity extends MyActivity {
    /**
     * Passed to HttpRequester both when posting the category request and when cancelling in
     * onDestroy, so the two uses must match.
     */
    public static final String TAG = "NoteActivity";
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.vp_content)
    MingUIViewPager vpContent;
    @BindView(R.id.ll_classify_container)
    LinearLayout llClassifyContainer;
    @BindView(R.id.iv_classify)
    ImageView ivClassify;

    /**
     * Page titles indexed by pager position; initListeners adds three fragments, one per title, so
     * positions 0 to 2 are the ones looked up.
     */
    String[] tabTitles = new String[]{"最新", "精品", "排行"};
    /**
     * Null until the first successful load, and that null is what makes a tap on the classify row
     * fetch instead of just reopening the menu. After a load, index 0 holds the entry with id 0.
     */
    List<ResponseExamNoteCatagoryEntity.DataBean> categoryList;

    /**
     * Starts at 0, the id given to the all-categories entry, so that entry is highlighted the
     * first time the menu opens. Changed only by the menu's item click handler.
     */
    public int selectedCategoryId = 0;//筛选的分类Id

    @Override
    protected void initListeners() {
        //设置全屏状态
        MingToolStatusBarHelper.translucent(this);
        //暗色调
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        // Fragments are added in tab order: page 0 gets argument 1, page 1 gets 2, page 2 gets 3.
        NoteFragmentAdapter fragmentAdapter = new NoteFragmentAdapter(getSupportFragmentManager());
        fragmentAdapter.addFragment(NoteListFragment.newInstance(1));
        fragmentAdapter.addFragment(NoteListFragment.newInstance(2));
        fragmentAdapter.addFragment(NoteListFragment.newInstance(3));
        vpContent.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(vpContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    /**
     * Gives each tab its title from tabTitles by position; fragment storage comes from
     * BaseFragmentAdapter.
     */
    class NoteFragmentAdapter extends BaseFragmentAdapter {

        public NoteFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Back closes the screen; the classify row either loads categories or, once they are cached,
     * toggles the menu directly.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.ll_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_classify:
                //1、加载分类
                if (categoryList == null) {
                    loadCategories(view);
                } else {
                    showCategoryMenu(view);
                }
                break;
        }
    }

    /**
     * 加载笔记分类
     */
    private void loadCategories(View view) {
        // The response arrives asynchronously, so the success path first checks that the activity
        // is not finishing and the pager is still bound before it touches any state.
        HttpRequester.postJson(new RequestOnlyMethodEntity("ExamNoteCategory"), TAG, new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                if (!ActivityUtils.isActivityFinishing(NoteActivity.this)) {
                    // Returns early when the bound pager is reported null, as it is after the
                    // bindings are cleared.
                    if (ViewUtils.isNull(vpContent)) {
                        return;
                    }
                    ResponseExamNoteCatagoryEntity responseEntity = MingToolGsonHelper.toBean(json, ResponseExamNoteCatagoryEntity.class);
                    if (responseEntity != null) {
                        // Only status 200 with a non-empty list caches the categories. A 200 with
                        // an empty list shows the no-data toast and leaves categoryList null, so
                        // the next tap tries again.
                        if (responseEntity.getStatusCode() == 200) {
                            if (responseEntity.getData() != null && responseEntity.getData().size() > 0) {
                                categoryList = responseEntity.getData();
                                ResponseExamNoteCatagoryEntity.DataBean item = new ResponseExamNoteCatagoryEntity.DataBean();
                                item.setCategoryId(0);
                                item.setCategoryName("全部");
                                // Inserting at index 0 puts the all-categories entry first in the
                                // three-column grid; with five server categories the grid shows
                                // six cells in two rows.
                                categoryList.add(0, item);
                                showCategoryMenu(view);
                            } else {
                                //无数据
                                ToastUtils.show(R.string.response_no_data);
                            }
                        } else {
                            ToastUtils.show(R.string.response_300_error);
                        }
                    } else {
                        //解析失败
                        ToastUtils.show(R.string.response_parse_error);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                //失败
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /***
     * 展示笔记分类菜单
     */
    private void showCategoryMenu(View view) {
        if (llClassifyContainer == null) {
            return;
        }
        // Flips the container's current visibility, so a tap on the classify row while the menu is
        // open closes it.
        toggleCategoryMenu();
        RelativeLayout relativeLayout = llClassifyContainer.findViewById(R.id.rl_menu_shadow);
        // Tapping the shadow area around the grid closes the open menu through the same toggle.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategoryMenu();
            }
        });
        // 刷新类别列表
        RecyclerView recyclerView = (RecyclerView) llClassifyContainer.findViewById(R.id.rvNoteTypeContent);
        //设置布局管理器为3列，纵向
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // A new adapter and layout manager are installed on every open, so the grid reflects the
        // current categoryList and selectedCategoryId.
        final NoteCategoryAdapter categoryAdapter = new NoteCategoryAdapter();
        recyclerView.setAdapter(categoryAdapter);
        categoryAdapter.setNewData(categoryList);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = adapter.getData().get(position);
                if (object != null && object instanceof ResponseExamNoteCatagoryEntity.DataBean) {
                    ResponseExamNoteCatagoryEntity.DataBean item = (ResponseExamNoteCatagoryEntity.DataBean) object;
                    int newCategoryId = item.getCategoryId();
                    // Picking the category already selected posts nothing, but the menu still
                    // closes below.
                    if (newCategoryId != selectedCategoryId) {
                        selectedCategoryId = newCategoryId;
                        TextViewUtils.setTextSafely(tvClassify, item.getCategoryName());
                        //通知子界面刷新数据
                        EventBus.getDefault().post(new EventBusNoteSwitchCategoryEntity(selectedCategoryId));
                    }

                }
                // Rebinds every cell so the highlight moves to the new selection before the menu
                // hides.
                categoryAdapter.notifyDataSetChanged();
                toggleCategoryMenu();
            }
        });
    }

    /***
     * 切换分类菜单的显示状态
     */
    private void toggleCategoryMenu() {
        // Switches between VISIBLE and GONE; INVISIBLE counts as hidden and becomes VISIBLE.
        if (llClassifyContainer != null) {
            llClassifyContainer.setVisibility(llClassifyContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        // The arrow and label colour follow the visibility just set.
        updateArrowState();
    }

    /**
     * Each cell's style depends on the outer selectedCategoryId, so a change to that id only shows
     * after notifyDataSetChanged.
     */
    class NoteCategoryAdapter extends BaseQuickAdapter<ResponseExamNoteCatagoryEntity.DataBean, BaseViewHolder> {

        public NoteCategoryAdapter() {
            super(R.layout.item_news_type);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ResponseExamNoteCatagoryEntity.DataBean item) {
            bindCategory(baseViewHolder, item);
        }

        /***
         * 绑定数据
         */
        protected void bindCategory(BaseViewHolder item, ResponseExamNoteCatagoryEntity.DataBean responseEntity) {
            TextView tvClassify = item.getView(R.id.tv_type);
            TextViewUtils.setTextSafely(tvClassify, responseEntity.getCategoryName());
            // Compared by id, so the entry with id 0 stays highlighted until a specific category
            // is chosen.
            if (selectedCategoryId == responseEntity.getCategoryId()) {//选中
                tvClassify.setBackgroundResource(R.drawable.icon_note_classify_btn_bg);
                tvClassify.setTextColor(Color.WHITE);
            } else {//未选中
                tvClassify.setBackgroundResource(R.drawable.shape_stroke_gray_size_9835_bg);
                tvClassify.setTextColor(Color.parseColor("#555555"));
            }
        }
    }

    /***
     *  设置箭头方向状态
     */
    private void updateArrowState() {
        // Reads the visibility after toggleCategoryMenu has changed it: an up arrow and accent
        // label when the menu is open, a down arrow and muted label when it is closed.
        if (llClassifyContainer.getVisibility() == View.VISIBLE) {
            if (ivClassify != null) {
                ivClassify.setImageResource(R.drawable.icon_note_arrow_up);
            }
            if (tvClassify != null) {
                tvClassify.setTextColor(Color.parseColor("#2CC17B"));
            }
        } else {
            if (ivClassify != null) {
                ivClassify.setImageResource(R.drawable.icon_note_arrow_down);
            }
            if (tvClassify != null) {
                tvClassify.setTextColor(Color.parseColor("#888888"));
            }
        }

    }

    @Override
    public void onBackPressed() {
        // An open menu takes the first back press and closes; only a second press leaves the
        // screen.
        if (llClassifyContainer.getVisibility() == View.VISIBLE) {
            toggleCategoryMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels requests posted under TAG before the base teardown runs.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }



    /**
     * Launches with no extras; each new instance starts with selectedCategoryId at 0 and no cached
     * categories.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NoteActivity.class);
        context.startActivity(intent);
    }
}
