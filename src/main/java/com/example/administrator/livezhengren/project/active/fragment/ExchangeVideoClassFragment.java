/*
 * Shows the video classes of an exchange product as a vertical list, or an empty-state view when
 * there are none. initViews reads the class list from the hosting ExchangeProductActivity's
 * product data. The list fills only when the fragment sits in that activity and the data is
 * loaded. ExchangeClassAdapter fills each row: class name and intro, a chip for each category tag,
 * up to three teachers with avatars, prices, and a buyer count. Tapping a row opens
 * ExchangeClassDetailActivity for the item's class id.
 */
package com.example.administrator.livezhengren.project.active.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.model.response.ResponseExchangeProductEntity;
import com.example.administrator.livezhengren.project.active.activity.ExchangeClassDetailActivity;
import com.example.administrator.livezhengren.project.active.activity.ExchangeProductActivity;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.List;

public class ExchangeVideoClassFragment extends MyLazyFragment {

    public static ExchangeVideoClassFragment newInstance() {
        ExchangeVideoClassFragment fragment = new ExchangeVideoClassFragment();
        return fragment;
    }

    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    @Override
    protected void initViews() {
        // Stays null unless the host is ExchangeProductActivity with non-null product data. A null
        // list and an empty list both lead to the empty state.
        List<ResponseExchangeProductEntity.DataBean.ClassListBean> classList = null;
        if (getActivity() != null && getActivity() instanceof ExchangeProductActivity) {
            ResponseExchangeProductEntity.DataBean productData = ((ExchangeProductActivity) getActivity()).getProductData();
            if (productData != null) {
                classList = productData.getClassList();
            }
        }
        if (classList == null || classList.size() == 0) {
            // Returning here leaves rvContent without an adapter.
            emptyLayout.show(false, R.drawable.icon_empty_none, null, "本栏目暂无商品", null, null);
            return;
        }
        EmptyViewUtils.hideEmptyView(emptyLayout);
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        final ExchangeClassAdapter adapter = new ExchangeClassAdapter();
        rvContent.setAdapter(adapter);
        // Rows are drawn from this list through convert.
        adapter.setNewData(classList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem gives the bean at the tapped position. Only a ClassListBean starts the
                // detail screen, keyed by its class id.
                Object item = adapter.getItem(position);
                if (item != null && item instanceof ResponseExchangeProductEntity.DataBean.ClassListBean) {
                    ResponseExchangeProductEntity.DataBean.ClassListBean data = (ResponseExchangeProductEntity.DataBean.ClassListBean) item;
                    ExchangeClassDetailActivity.start(activity, data.getClassId());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    /**
     * Single-layout adapter on item_exchange_live_class. Its holder is the inner
     * ExchangeClassViewHolder, so the bound fields are used directly.
     */
    class ExchangeClassAdapter extends BaseQuickAdapter<ResponseExchangeProductEntity.DataBean.ClassListBean, ExchangeClassAdapter.ExchangeClassViewHolder> {

        public ExchangeClassAdapter() {
            super(R.layout.item_exchange_live_class);
        }

        @Override
        protected void convert(ExchangeClassViewHolder holder, ResponseExchangeProductEntity.DataBean.ClassListBean data) {
            TextViewUtils.setTextSafely(holder.tvName, data.getClassName());
            // A null course name starts the buffer empty instead. For example, "Law" with 40
            // sections gives "Law   |   共40课时", and a null name gives "   |   共40课时".
            StringBuffer sb = new StringBuffer(data.getClassCourseName() == null ? "" : data.getClassCourseName());
            sb.append("   ")
                    .append("|")
                    .append("   ")
                    .append("共")
                    .append(data.getTotalSectionNum())
                    .append("课时");
            TextViewUtils.setTextSafely(holder.tvClassIntro, sb.toString());
            // 考试分类
            if (data.getClassTagList() != null && data.getClassTagList().size() > 0) {
                // Set visible on every bind, because the else branch hides the container for rows
                // without tags and holders are reused.
                holder.llPointContainer.setVisibility(View.VISIBLE);
                // Clears the chips left from the item this holder showed before. Without it, tags
                // would pile up on each rebind.
                holder.llPointContainer.removeAllViews();
                // Null entries are skipped and add no chip, so three tags with one null show two
                // chips.
                for (int i = 0; i < data.getClassTagList().size(); i++) {
                    ResponseExchangeProductEntity.DataBean.ClassListBean.ClassTagListBean bean = data.getClassTagList().get(i);
                    if (bean != null) {

                        // Inflated with the container as parent but not attached, so the
                        // container's layout params apply and addView attaches it once. The root
                        // of layout_course_point must be a TextView or the cast throws.
                        TextView tvPoint = (TextView) LayoutInflater.from(ExchangeVideoClassFragment.this.getContext()).inflate(R.layout.layout_course_point, holder.llPointContainer, false);
                        TextViewUtils.setTextSafely(tvPoint, bean.getCategoryName());
                        holder.llPointContainer.addView(tvPoint);
                    }
                }
            } else {
                // GONE drops the tag row's space entirely when the class has no tags.
                holder.llPointContainer.setVisibility(View.GONE);
            }
            // 添加老师container
            View contentView;
            ImageView ivAvatar;
            // One LayoutParams object is shared by every teacher view after the first. It wraps
            // content in both directions and has a 20dp left margin, converted to pixels for the
            // screen density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = MingToolDisplayHelper.dp2px(ExchangeVideoClassFragment.this.getContext(), 20);
            if (data.getClassTeacherList() != null && data.getClassTeacherList().size() > 0) {
                holder.llTeacherContainer.setVisibility(View.VISIBLE);
                // Removes the teacher views from the previous item bound to this reused holder.
                holder.llTeacherContainer.removeAllViews();
                for (int i = 0; i < data.getClassTeacherList().size(); i++) {
                    // At most three teachers are shown. With five teachers only indices 0 to 2 are
                    // used, and a null entry among them still counts toward the three.
                    if (i == 3) {
                        break;
                    }
                    ResponseExchangeProductEntity.DataBean.ClassListBean.ClassTeacherListBeanX bean = data.getClassTeacherList().get(i);
                    if (bean != null) {

                        // A fresh teacher view each time, not attached to the container until
                        // addView below.
                        contentView = LayoutInflater.from(ExchangeVideoClassFragment.this.getContext()).inflate(R.layout.layout_course_teacher, holder.llTeacherContainer, false);
                        // teacherName
                        TextViewUtils.setTextSafely((TextView) contentView.findViewById(R.id.tv_teacherName), bean.getTeacherName());
                        // ivAvatar
                        ivAvatar = (ImageView) contentView.findViewById(R.id.ivAvatar);
                        // Loads the teacher's picture into the avatar as a circle. The fragment is
                        // passed in along with the URL.
                        ImageLoaderUtil.loadCircleImage(ExchangeVideoClassFragment.this, bean.getTeacherPic(), ivAvatar);
                        // 从第二个开始,左边通过marginleft来填补
                        if (i > 0) {
                            // The left margin depends on i, not on how many views were added. If
                            // entry 0 is null, the first view actually shown still gets the 20dp
                            // margin.
                            holder.llTeacherContainer.addView(contentView, layoutParams);
                        } else {
                            // The first teacher keeps its inflated layout params, so it has no
                            // added left margin.
                            holder.llTeacherContainer.addView(contentView);
                        }
                    }
                }
            } else {
                // INVISIBLE keeps the container's space in the row, unlike GONE, so rows without
                // teachers keep their height.
                holder.llTeacherContainer.setVisibility(View.INVISIBLE);
            }
            TextViewUtils.setTextSafely(holder.tvScore, data.getNeedScore());
            TextViewUtils.setTextSafely(holder.tvScorePrice, data.getNeedMoney());
            // Original price in fixed text, e.g. 199 shows as "原价199元".
            TextViewUtils.setTextSafely(holder.tvLinePrice, "原价" + data.getClassPrice() + "元");
            // If both getters return numbers, they add before concatenation: 30 and 200 show
            // "已有230人兑换".
            TextViewUtils.setTextSafely(holder.tvExchangeNum, "已有" + (data.getClassBuyNum() + data.getBaseBuyNum()) + "人兑换");
        }

        /**
         * Holder with ButterKnife-bound fields for the class row, including the tag and teacher
         * containers that convert refills.
         */
        class ExchangeClassViewHolder extends BaseViewHolder {
            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.tvClassIntro)
            TextView tvClassIntro;
            @BindView(R.id.llPointContainer)
            LinearLayout llPointContainer;
            @BindView(R.id.tvNewestLiveTime)
            TextView tvNewestLiveTime;
            @BindView(R.id.llTeacherContainer)
            LinearLayout llTeacherContainer;
            @BindView(R.id.tvLinePrice)
            TextView tvLinePrice;
            @BindView(R.id.tvScore)
            TextView tvScore;
            @BindView(R.id.tvScorePrice)
            TextView tvScorePrice;
            @BindView(R.id.tvExchangeNum)
            TextView tvExchangeNum;

            public ExchangeClassViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                // Hidden once when the holder is created. convert never changes it, so it stays
                // hidden in every row.
                tvNewestLiveTime.setVisibility(View.GONE);
            }
        }
    }
}
