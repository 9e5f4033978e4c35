/*
 * Lists coupons in a vertical RecyclerView and closes when the back button is tapped.
 * initListeners sets up the status bar and fills the list with 13 empty strings. Each row uses the
 * item_dialog_getcoupon layout and only has its tvGetCoupon text set to 去使用, so the string items
 * themselves are never read.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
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
import java.util.List;

/**
 * @desc 我的优惠卷界面
 */

public class MyCouponActivity extends MyActivity {
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);        // 沉浸式状态栏
        MingToolStatusBarHelper.setStatusBarLightMode(this);  // 设置让状态栏字体变成深色的

        // The layout manager is attached before the adapter so the rows can be laid out vertically
        // once data arrives.
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        List<String> list = new ArrayList<>();
        // The loop runs for i = 0 through 12, which gives exactly 13 rows.
        for (int i = 0; i < 13; i++)
            list.add("");
        rvContent.setAdapter(new CouponAdapter(list));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        context.startActivity(intent);
    }

    class CouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public CouponAdapter(@Nullable List<String> data) {
            super(R.layout.item_dialog_getcoupon, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            bindItem(holder, item);
        }

        /**
         * Ignores t, so every row gets the same button text whatever its item holds.
         */
        protected void bindItem(BaseViewHolder holder, String t) {
            holder.setText(R.id.tvGetCoupon, "去使用");
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
