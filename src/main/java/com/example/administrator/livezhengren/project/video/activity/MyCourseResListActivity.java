/*
 * Shows a screen with a vertical list whose rows use the item_mycourse_reslist layout and closes
 * it when the back button is tapped. The base activity gets the screen layout from getLayoutId,
 * and initListeners fills the list. rvContent must already be bound when initListeners runs, or
 * setLayoutManager would fail on a null field.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

import java.util.ArrayList;

/**
 * @描述： 课程资料
 */
public class MyCourseResListActivity extends MyActivity {

    /**
     * Set by MyCourseResListActivity_ViewBinding from R.id.rvContent and cleared to null again by
     * its unbind.
     */
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        // The layout manager must be set before rows can be measured; a RecyclerView without one
        // lays out no items.
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        ResListAdapter adapter = new ResListAdapter();
        rvContent.setAdapter(adapter);
        // The adapter shows one row per list element, so five empty strings give five rows;
        // convert reads nothing from the item, so each row shows its layout unchanged.
        ArrayList<String> list = new ArrayList<>();
        for(int i = 0; i < 5; i++){
            list.add("");
        }
        adapter.setNewData(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycourse_reslist;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    class ResListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ResListAdapter() {
            super(R.layout.item_mycourse_reslist);

        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }
    }

    /**
     * Opens this screen from any Context with no extras, since nothing is read from the intent.
     */
    public static void start(final Context context) {
        Intent intent = new Intent(context, MyCourseResListActivity.class);
        context.startActivity(intent);
    }
}
