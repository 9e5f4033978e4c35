/*
 * Category picker for the news screen. It reads the category list and the current index from the
 * launching intent, shows the categories in a three-column grid with the current one highlighted,
 * and returns the index that is tapped. A tap sets RESULT_CODE with the index under
 * TRANSMIT_POSITION and finishes; the caller checks both REQUEST_CODE and RESULT_CODE before
 * acting. The back icon finishes without a result intent.
 */
package com.example.administrator.livezhengren.project.extra.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.response.ResponseNewsCategoryEntity;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

import java.util.ArrayList;

public class NewsTypeActivity extends MyActivity {

    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    /**
     * Set only from the intent; without the list extra it stays null and no grid adapter is
     * attached.
     */
    ArrayList<ResponseNewsCategoryEntity.DataBean> categories;
    /**
     * Index to highlight; it is -1 when the extra is missing, and -1 matches no row.
     */
    int selectedPosition;
    /**
     * The caller must match both codes in onActivityResult.
     */
    public static final int REQUEST_CODE = 1001;
    public static final int RESULT_CODE = 1002;

    @Override
    protected void initListeners() {
        // 沉浸式状态栏
        MingToolStatusBarHelper.translucent(this);
        // 状态栏浅色模式
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        categories = getIntent().getParcelableArrayListExtra("TRANSMIT_LIST");
        selectedPosition = getIntent().getIntExtra("TRANSMIT_POSITION", -1);
        if (categories != null) {
            // With 3 columns, 7 categories fill rows of 3, 3 and 1.
            rvContent.setLayoutManager(new GridLayoutManager(this, 3));
            NewsTypeAdapter adapter = new NewsTypeAdapter();
            rvContent.setAdapter(adapter);
            adapter.setNewData(categories);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    // A grid position equals the index in the list that was passed in, and
                    // NewsActivity uses it as a pager index.
                    intent.putExtra("TRANSMIT_POSITION", position);
                    setResult(RESULT_CODE, intent);
                    finish();
                }
            });
        }
    }

    class NewsTypeAdapter extends BaseQuickAdapter<ResponseNewsCategoryEntity.DataBean, BaseViewHolder> {

        public NewsTypeAdapter() {
            super(R.layout.item_news_type);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseNewsCategoryEntity.DataBean item) {
            // Hands each row to bindItem.
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, ResponseNewsCategoryEntity.DataBean item) {
            TextView tvType = helper.getView(R.id.tv_type);
            TextViewUtils.setTextSafely(tvType, item.getCategoryName());
            // Both background and text color are set on every bind because recycled rows can still
            // carry the highlight from another item.
            if (helper.getAdapterPosition() == selectedPosition) {
                tvType.setBackgroundResource(R.drawable.icon_note_classify_btn_bg);
                tvType.setTextColor(Color.WHITE);
            } else {
                tvType.setBackgroundResource(R.drawable.shape_stroke_gray_size_9835_bg);
                tvType.setTextColor(Color.parseColor("#555555"));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_type;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Starts without the list or index extras, so categories stays null and no grid is shown.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, NewsTypeActivity.class);
        context.startActivity(starter);
    }

    /**
     * Puts the list and the current index under the keys that initListeners reads.
     */
    public static void startForResult(Activity activity, ArrayList<ResponseNewsCategoryEntity.DataBean> categories, int position) {
        Intent intent = new Intent(activity, NewsTypeActivity.class);
        intent.putParcelableArrayListExtra("TRANSMIT_LIST", categories);
        intent.putExtra("TRANSMIT_POSITION", position);
        activity.startActivityForResult(intent, NewsTypeActivity.REQUEST_CODE);
    }
}
