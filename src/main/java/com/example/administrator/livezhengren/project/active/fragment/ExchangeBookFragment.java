/*
 * Shows the book products that the hosting ExchangeProductActivity already holds as a vertical
 * list, or an empty-state message when there are none. When initViews runs, it reads the product
 * list from the activity, gives it to a BookAdapter, and wires taps to open the detail screen for
 * that product's id. BookAdapter copies each product's fields into the row views that
 * BookStoreViewHolder binds. This class does not fetch the list again, so what it shows depends on
 * the activity having its data ready first.
 */
package com.example.administrator.livezhengren.project.active.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.base.MyNormalFragment;
import com.example.administrator.livezhengren.model.response.ResponseExchangeProductEntity;
import com.example.administrator.livezhengren.project.active.activity.ExchangeBookDetailActivity;
import com.example.administrator.livezhengren.project.active.activity.ExchangeProductActivity;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.List;

public class ExchangeBookFragment extends MyNormalFragment {
    /**
     * Both views are set by view binding from the fragment_recyclerview layout named in
     * getLayoutId. They are only usable from initViews onward.
     */
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    public ExchangeBookFragment() {
    }

    /**
     * No arguments are stored; all data comes from the host activity.
     */
    public static ExchangeBookFragment newInstance() {
        ExchangeBookFragment fragment = new ExchangeBookFragment();
        return fragment;
    }

    @Override
    protected void initViews() {
        List<ResponseExchangeProductEntity.DataBean.ProductListBean> productListBeans;
        // A different host activity and a missing product bundle both end as a null list. That way
        // the single check below covers every case where there is no data.
        if (getActivity() != null && getActivity() instanceof ExchangeProductActivity) {
            ResponseExchangeProductEntity.DataBean productData = ((ExchangeProductActivity) getActivity()).getProductData();
            if (productData != null) {
                productListBeans = productData.getProductList();
            } else {
                productListBeans = null;
            }
        } else {
            productListBeans = null;
        }
        // A null list and an empty list are handled the same way. For example, a product list of
        // size 0 goes to the empty-state branch and no adapter is set.
        if (productListBeans != null && productListBeans.size() != 0) {
            EmptyViewUtils.hideEmptyView(emptyLayout);
            // activity is inherited from MyNormalFragment.
            rvContent.setLayoutManager(new LinearLayoutManager(activity));
            final BookAdapter adapter = new BookAdapter();
            rvContent.setAdapter(adapter);
            adapter.setNewData(productListBeans);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is checked before the cast, so a position with no product behind it
                    // does nothing.
                    Object item = adapter.getItem(position);
                    if (item != null && item instanceof ResponseExchangeProductEntity.DataBean.ProductListBean) {
                        ResponseExchangeProductEntity.DataBean.ProductListBean productListBean = (ResponseExchangeProductEntity.DataBean.ProductListBean) item;
                        // Only the product id is passed to the detail screen.
                        ExchangeBookDetailActivity.start(activity, productListBean.getProductId());
                    }
                }
            });
        } else {
            // Shows the empty icon with the message that this section has no products.
            emptyLayout.show(false, R.drawable.icon_empty_none, null, "本栏目暂无商品", null, null);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    /**
     * Naming BookStoreViewHolder as the holder type means convert receives rows whose view fields
     * are already bound.
     */
    class BookAdapter extends BaseQuickAdapter<ResponseExchangeProductEntity.DataBean.ProductListBean, BookAdapter.BookStoreViewHolder> {

        public BookAdapter() {
            // Every row uses item_book_exchange_store. It must contain all six ids that
            // BookStoreViewHolder binds, or building a row throws.
            super(R.layout.item_book_exchange_store);
        }

        @Override
        protected void convert(BookStoreViewHolder helper, ResponseExchangeProductEntity.DataBean.ProductListBean item) {
            bindItem(helper, item);
        }

        /**
         * Rows are reused, so every field is set again on each call and no text from an earlier
         * product stays behind. For example, a price of 30 and a buy count of 12 give "原价30元" and
         * "已有12人兑换".
         */
        protected void bindItem(BookStoreViewHolder holder, ResponseExchangeProductEntity.DataBean.ProductListBean item) {
            ImageLoaderUtil.loadImage(ExchangeBookFragment.this, item.getProductPic(), holder.ivCover, -1, R.drawable.icon_no_image);
            TextViewUtils.setTextSafely(holder.tvName, item.getProductName());
            TextViewUtils.setTextSafely(holder.tvScore, item.getNeedScore());
            TextViewUtils.setTextSafely(holder.tvScorePrice, item.getNeedMoney());
            TextViewUtils.setTextSafely(holder.tvPrice, "原价" + item.getProductPrice() + "元");
            TextViewUtils.setTextSafely(holder.tvExchangeNum, "已有" + item.getBuyNum() + "人兑换");
        }

        class BookStoreViewHolder extends BaseViewHolder {
            @BindView(R.id.ivCover)
            ImageView ivCover;
            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.tvScore)
            TextView tvScore;
            @BindView(R.id.tvScorePrice)
            TextView tvScorePrice;
            @BindView(R.id.tvPrice)
            TextView tvPrice;
            @BindView(R.id.tvExchangeNum)
            TextView tvExchangeNum;

            BookStoreViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
