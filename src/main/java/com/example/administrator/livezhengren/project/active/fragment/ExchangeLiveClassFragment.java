/*
 * Lists the live classes held by the hosting ExchangeProductActivity, or shows an empty-state
 * message when that list is missing or empty. When initViews runs, it reads the class list from
 * the activity, gives it to ExchangeLiveAdapter, and opens the class detail screen with the tapped
 * class's id. For each class, the adapter fills in the name, a summary line built from course and
 * lesson counts, the next live time, up to three teacher views, and the price and exchange-count
 * text. No list is fetched here, so the activity must already hold its data.
 */
package com.example.administrator.livezhengren.project.active.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.model.response.ResponseExchangeProductEntity;
import com.example.administrator.livezhengren.project.active.activity.ExchangeLiveDetailActivity;
import com.example.administrator.livezhengren.project.active.activity.ExchangeProductActivity;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.List;

public class ExchangeLiveClassFragment extends MyLazyFragment {
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    public ExchangeLiveClassFragment() {
    }

    /**
     * Nothing is passed in; the list comes from the host activity.
     */
    public static ExchangeLiveClassFragment newInstance() {
        ExchangeLiveClassFragment fragment = new ExchangeLiveClassFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initViews() {
        List<ResponseExchangeProductEntity.DataBean.LbClassListBean> lbClassListBeans;
        // A different host activity and a missing data bundle both become a null list. That way
        // the one check below handles every case where there is nothing to show.
        if (getActivity() != null && getActivity() instanceof ExchangeProductActivity) {
            ResponseExchangeProductEntity.DataBean productData = ((ExchangeProductActivity) getActivity()).getProductData();
            if (productData != null) {
                lbClassListBeans = productData.getLbClassList();
            } else {
                lbClassListBeans = null;
            }
        } else {
            lbClassListBeans = null;
        }
        // A null list and a list of size 0 both take the empty-state branch, and in that case no
        // adapter is attached.
        if (lbClassListBeans != null && lbClassListBeans.size() != 0) {
            EmptyViewUtils.hideEmptyView(emptyLayout);
            // activity is inherited from MyLazyFragment.
            rvContent.setLayoutManager(new LinearLayoutManager(activity));
            final ExchangeLiveAdapter adapter = new ExchangeLiveAdapter();
            rvContent.setAdapter(adapter);
            adapter.setNewData(lbClassListBeans);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is checked before the cast, so a position with no class behind it
                    // does nothing.
                    Object item = adapter.getItem(position);
                    if (item != null && item instanceof ResponseExchangeProductEntity.DataBean.LbClassListBean) {
                        ResponseExchangeProductEntity.DataBean.LbClassListBean productListBean = (ResponseExchangeProductEntity.DataBean.LbClassListBean) item;
                        // Only the class id is passed to the detail screen.
                        ExchangeLiveDetailActivity.start(activity, productListBean.getClassId());
                    }
                }
            });
        } else {
            // Shows the empty icon with the message that this section has no products.
            emptyLayout.show(false, R.drawable.icon_empty_none, null, "本栏目暂无商品", null, null);
        }

    }

    class ExchangeLiveAdapter extends BaseQuickAdapter<ResponseExchangeProductEntity.DataBean.LbClassListBean, ExchangeLiveAdapter.ExchangeLiveViewHolder> {

        public ExchangeLiveAdapter() {
            // item_exchange_live_class must contain all nine ids that ExchangeLiveViewHolder
            // binds.
            super(R.layout.item_exchange_live_class);
        }

        @Override
        protected void convert(ExchangeLiveViewHolder helper, ResponseExchangeProductEntity.DataBean.LbClassListBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(ExchangeLiveViewHolder holder, ResponseExchangeProductEntity.DataBean.LbClassListBean item) {
            String className = item.getClassName();
            TextViewUtils.setTextSafely(holder.tvName, className);
            // 主题介绍
            StringBuffer string = new StringBuffer(item.getClassCourseName() == null ? "" : item.getClassCourseName());
            // A course name of "Math" with 20 units and 5 played gives "Math   |   20节课   |
            // 已播5节课". With 0 played, the same line ends in "未开始". A null course name starts the
            // line empty instead of with the word null.
            string.append("   ")
                    .append("|")
                    .append("   ")
                    .append(item.getTotalUnitNum())
                    .append("节课")
                    .append("   ")
                    .append("|")
                    .append("   ");
            // A played count of zero is shown as not yet started, not as zero lessons played.
            if (item.getPlayedUnitNum() != 0) {
                string.append("已播")
                        .append(item.getPlayedUnitNum())
                        .append("节课");
            } else {
                string.append("未开始");
            }
            TextViewUtils.setTextSafely(holder.tvClassIntro, string.toString());

            // 直播时间
            if (item.getUnitInfo() != null) {
                // Rows are reused, so the time view is made visible again here after an earlier
                // class may have hidden it.
                holder.tvNewestLiveTime.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(holder.tvNewestLiveTime, "最近直播：" + item.getUnitInfo().getUnitBeginTime());
            } else {
                holder.tvNewestLiveTime.setVisibility(View.GONE);
            }

            // 班级老师
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // This 20dp left margin is converted to pixels for the current screen. The same params
            // object is given to every teacher view after the first, which spaces them apart.
            layoutParams.leftMargin = MingToolDisplayHelper.dp2px(ExchangeLiveClassFragment.this.getContext(), 20);
            // A null list and an empty teacher list are treated alike.
            if (item.getClassTeacherList() != null && item.getClassTeacherList().size() > 0) {
                holder.llTeacherContainer.setVisibility(View.VISIBLE);
                // The container is emptied first because a reused row would otherwise add this
                // class's teachers after those of an earlier class.
                holder.llTeacherContainer.removeAllViews();
                // The j != 3 bound stops the loop after index 2. For example, five teachers show
                // only the first three.
                for (int j = 0; j < item.getClassTeacherList().size() && j != 3; j++) {
                    ResponseExchangeProductEntity.DataBean.LbClassListBean.ClassTeacherListBean teacherBean = item.getClassTeacherList().get(j);
                    item.getClassTeacherList().get(j);
                    // Null entries are skipped but still use up one of the three slots. If the
                    // entry at index 0 is null, the first teacher actually added still gets the
                    // left margin, because j is already greater than 0.
                    if (teacherBean != null) {
                        // Passing the container with attach set to false lets the inflated root's
                        // layout values resolve against it. The view is then added explicitly
                        // below, with or without the margin.
                        View teacherView = LayoutInflater.from(ExchangeLiveClassFragment.this.getContext()).inflate(R.layout.layout_course_teacher, holder.llTeacherContainer, false);
                        TextView name = teacherView.findViewById(R.id.tv_teacherName);
                        TextViewUtils.setTextSafely(name, teacherBean.getTeacherName());
                        ImageView avatarIv = teacherView.findViewById(R.id.ivAvatar);
                        ImageLoaderUtil.loadCircleImage(ExchangeLiveClassFragment.this, teacherBean.getTeacherPic(), avatarIv);
                        //如果是非第一个，则添加一个layout params
                        if (j > 0) {

                            holder.llTeacherContainer.addView(teacherView, layoutParams);
                        } else {
                            holder.llTeacherContainer.addView(teacherView);
                        }
                    }
                }
            } else {
                // INVISIBLE keeps the container's space in the row, unlike GONE, so rows without
                // teachers keep the same height.
                holder.llTeacherContainer.setVisibility(View.INVISIBLE);
            }


            TextViewUtils.setTextSafely(holder.tvScore, item.getNeedScore());
            TextViewUtils.setTextSafely(holder.tvScorePrice, item.getNeedMoney());
            TextViewUtils.setTextSafely(holder.tvLinePrice, "原价" + item.getClassPrice() + "元");
            // The shown count is the class buy count plus the base buy count. For example, 8 plus
            // 100 gives "已有108人兑换". The parentheses make the two counts add before the text is
            // joined; without them, 8 and 100 would be joined as "8100".
            TextViewUtils.setTextSafely(holder.tvExchangeNum, "已有" + (item.getClassBuyNum() + item.getBaseBuyNum()) + "人兑换");
        }

        /**
         * Holds the nine views of one row, filled in by ButterKnife when the adapter creates the
         * holder.
         */
        class ExchangeLiveViewHolder extends BaseViewHolder {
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


            public ExchangeLiveViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // This runs once per holder and bindItem never shows the container again, so it
                // stays hidden in every row.
                llPointContainer.setVisibility(View.GONE);
            }
        }
    }
}
