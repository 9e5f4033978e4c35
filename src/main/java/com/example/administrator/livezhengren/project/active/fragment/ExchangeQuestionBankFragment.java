/*
 * Shows the question-bank items of an exchange product as a vertical list, or an empty-state view
 * when there are none. initViews reads the list from the product data held by the hosting
 * ExchangeProductActivity. The list fills only when the fragment sits in that activity and the
 * data is already there. ExchangeExamAdapter turns each item into a row with a name, a course
 * intro, the original price, the score and money cost, and a buyer count. Tapping a row opens
 * ExchangeExamDetailActivity for that item's product id.
 */
package com.example.administrator.livezhengren.project.active.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.model.response.ResponseExchangeProductEntity;
import com.example.administrator.livezhengren.project.active.activity.ExchangeExamDetailActivity;
import com.example.administrator.livezhengren.project.active.activity.ExchangeProductActivity;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.List;

public class ExchangeQuestionBankFragment extends MyLazyFragment {

    public static ExchangeQuestionBankFragment newInstance() {
        ExchangeQuestionBankFragment fragment = new ExchangeQuestionBankFragment();
        return fragment;
    }

    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    @Override
    protected void initViews() {
        // Stays null unless the host is ExchangeProductActivity with non-null product data. A null
        // list and an empty list both end in the empty state below.
        List<ResponseExchangeProductEntity.DataBean.TmResourseListBean> tmResourseList = null;
        if (getActivity() != null && getActivity() instanceof ExchangeProductActivity) {
            // 题库
            ResponseExchangeProductEntity.DataBean productData = ((ExchangeProductActivity) getActivity()).getProductData();
            if (productData != null) {
                tmResourseList = productData.getTmResourseList();
            }
        }
        if (tmResourseList == null || tmResourseList.size() == 0) {
            // The early return leaves rvContent without an adapter, so only the empty-state view
            // has content.
            emptyLayout.show(false, R.drawable.icon_empty_none, null, "本栏目暂无商品", null, null);
            return;
        }
        // Hides the empty state before the list is filled, so the two are never both shown.
        EmptyViewUtils.hideEmptyView(emptyLayout);
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        final ExchangeExamAdapter adapter = new ExchangeExamAdapter();
        rvContent.setAdapter(adapter);
        // The new list becomes the adapter's data here. Rows are drawn from it through convert.
        adapter.setNewData(tmResourseList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This adapter parameter is the clicked list's adapter. getItem gives the bean at
                // the tapped position, and only a TmResourseListBean opens the detail screen.
                Object item = adapter.getItem(position);
                if (item != null && item instanceof ResponseExchangeProductEntity.DataBean.TmResourseListBean) {
                    ResponseExchangeProductEntity.DataBean.TmResourseListBean data = (ResponseExchangeProductEntity.DataBean.TmResourseListBean) item;
                    ExchangeExamDetailActivity.start(activity, data.getProductId());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    /**
     * Single-layout adapter built on item_exchange_exam. Its holder type is the inner
     * ExchangeExamViewHolder, so convert reads the bound TextView fields directly.
     */
    class ExchangeExamAdapter extends BaseQuickAdapter<ResponseExchangeProductEntity.DataBean.TmResourseListBean, ExchangeExamAdapter.ExchangeExamViewHolder> {

        public ExchangeExamAdapter() {
            super(R.layout.item_exchange_exam);
        }

        @Override
        protected void convert(ExchangeExamViewHolder holder, ResponseExchangeProductEntity.DataBean.TmResourseListBean data) {
            TextViewUtils.setTextSafely(holder.tvName, data.getProductName());
            // Set visible on every bind, so a reused row always shows the intro line.
            holder.tvIntro.setVisibility(View.VISIBLE);
            // Builds the intro as course name, a spaced bar, then the set count. For example,
            // "Math" and 5 give "Math   |   共5套题". A null course name is appended as the text
            // "null".
            StringBuffer sb = new StringBuffer();
            sb.append(data.getCourseName())
                    .append("   ")
                    .append("|")
                    .append("   ")
                    .append("共")
                    .append(data.getSectionNum())
                    .append("套题");
            TextViewUtils.setTextSafely(holder.tvIntro, sb.toString());
            // Original price wrapped in fixed text, e.g. 99 shows as "原价99元".
            TextViewUtils.setTextSafely(holder.tvLinePrice, "原价" + data.getProductPrice() + "元");
            TextViewUtils.setTextSafely(holder.tvScore, data.getNeedScore());
            TextViewUtils.setTextSafely(holder.tvScorePrice, data.getNeedMoney());
            // If both getters return numbers, the parentheses make them add before concatenation,
            // so 12 and 100 show "已有112人兑换" rather than 12100.
            TextViewUtils.setTextSafely(holder.tvExchangeNum, "已有" + (data.getBuyNum() + data.getBaseBuyNum()) + "人兑换");
        }

        class ExchangeExamViewHolder extends BaseViewHolder {
            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.tvIntro)
            TextView tvIntro;
            @BindView(R.id.tvLinePrice)
            TextView tvLinePrice;
            @BindView(R.id.tvScore)
            TextView tvScore;
            @BindView(R.id.tvScorePrice)
            TextView tvScorePrice;
            @BindView(R.id.tvExchangeNum)
            TextView tvExchangeNum;

            public ExchangeExamViewHolder(View view) {
                super(view);
                // ButterKnife.bind fills the @BindView fields above through the matching
                // _ViewBinding class. It must run before convert touches them.
                ButterKnife.bind(this, view);
            }
        }
    }
}
