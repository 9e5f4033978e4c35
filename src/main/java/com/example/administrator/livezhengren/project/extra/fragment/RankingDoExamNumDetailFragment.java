/*
 * Shows one ranking of students by the number of questions done, chosen by the tab index in the
 * arguments from data held by the host RankingDetailActivity. initViews picks the day, week or
 * total list, fills up to three podium slots from its first entries and hides slots that have no
 * entry, then hands the whole list, top three included, to a RecyclerView. An empty list, a
 * missing index or any other host activity shows the empty view instead. List rows carry two-digit
 * ranks coloured by position.
 */
package com.example.administrator.livezhengren.project.extra.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.model.response.ResponseRankDoExamNumEntity;
import com.example.administrator.livezhengren.project.extra.activity.RankingDetailActivity;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.List;

public class RankingDoExamNumDetailFragment extends MyLazyFragment {
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    /**
     * The index is stored under the key read back in initViews; values other than 0, 1 and 2 end
     * in the empty view.
     */
    public static RankingDoExamNumDetailFragment newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt("TRANSMIT_POSITION", position);

        RankingDoExamNumDetailFragment fragment = new RankingDoExamNumDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * First-place slot; it has no container field, so unlike the second and third slots it is
     * never hidden.
     */
    @BindView(R.id.ivAvatarNo1)
    ImageView ivAvatarNo1;
    @BindView(R.id.tvNameNo1)
    TextView tvNameNo1;
    @BindView(R.id.tvContentNo1)
    TextView tvContentNo1;

    @BindView(R.id.ivAvatarNo2)
    ImageView ivAvatarNo2;
    @BindView(R.id.tvNameNo2)
    TextView tvNameNo2;
    @BindView(R.id.tvContentNo2)
    TextView tvContentNo2;
    @BindView(R.id.llNo2)
    LinearLayout llNo2;

    @BindView(R.id.ivAvatarNo3)
    ImageView ivAvatarNo3;
    @BindView(R.id.tvNameNo3)
    TextView tvNameNo3;
    @BindView(R.id.tvContentNo3)
    TextView tvContentNo3;
    @BindView(R.id.llNo3)
    LinearLayout llNo3;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_detail_doexamnum;
    }

    @Override
    protected void initViews() {
        // 0 = day, 1 = week, 2 = total ranking
        int flag = getArguments().getInt("TRANSMIT_POSITION", -1);
        // A missing argument yields -1, which matches no branch below and leaves list null.
        List<ResponseRankDoExamNumEntity.DataBean.DoExamNumEntity> list = null;
        // With any other host activity there is no data source, so the empty view is shown.
        if (getActivity() instanceof RankingDetailActivity) {
            RankingDetailActivity activity = (RankingDetailActivity) getActivity();
            // The ranking data comes from the host's getExamData(); this fragment only reads it.
            ResponseRankDoExamNumEntity.DataBean dataBean = activity.getExamData();
            if (dataBean != null) {
                if (flag == 0) {
                    list = dataBean.getDayRank();
                } else if (flag == 1) {
                    list = dataBean.getWeekRank();
                } else if (flag == 2) {
                    list = dataBean.getTotalRank();
                }
            }
        }

        if (list == null || list.size() <= 0) {
            emptyLayout.show(false, R.drawable.icon_empty_none, null, "暂还没有人上榜", null, null);
            // Returning here leaves the RecyclerView without a layout manager or adapter.
            return;
        }
        EmptyViewUtils.hideEmptyView(emptyLayout);

        // One entry hides slots 2 and 3, two entries hide slot 3, and three or more keep all
        // slots.
        if (list.size() == 1) {
            llNo2.setVisibility(View.GONE);
            llNo3.setVisibility(View.GONE);
        } else if (list.size() == 2) {
            llNo3.setVisibility(View.GONE);
        }

        ResponseRankDoExamNumEntity.DataBean.DoExamNumEntity noOne = list.get(0);
        TextViewUtils.setTextSafely(tvNameNo1, noOne.getStudentName());
        TextViewUtils.setTextSafely(tvContentNo1, noOne.getNum());
        ImageLoaderUtil.loadCircleImage(RankingDoExamNumDetailFragment.this, noOne.getStudentHeadPic(), ivAvatarNo1,
                R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
        // These guards match the hidden slots, so list.get is never called past the end of the
        // list.
        if (1 < list.size()) {
            ResponseRankDoExamNumEntity.DataBean.DoExamNumEntity noTwo = list.get(1);
            TextViewUtils.setTextSafely(tvNameNo2, noTwo.getStudentName());
            TextViewUtils.setTextSafely(tvContentNo2, noTwo.getNum());
            ImageLoaderUtil.loadCircleImage(RankingDoExamNumDetailFragment.this, noTwo.getStudentHeadPic(), ivAvatarNo2,
                    R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
        }
        if (2 < list.size()) {
            ResponseRankDoExamNumEntity.DataBean.DoExamNumEntity noThree = list.get(2);
            TextViewUtils.setTextSafely(tvNameNo3, noThree.getStudentName());
            TextViewUtils.setTextSafely(tvContentNo3, noThree.getNum());
            ImageLoaderUtil.loadCircleImage(RankingDoExamNumDetailFragment.this, noThree.getStudentHeadPic(), ivAvatarNo3,
                    R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
        }

        // The adapter receives the full list, so the first three names appear both on the podium
        // and as the first rows.
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        RankAdapter rankAdapter = new RankAdapter();
        rvContent.setAdapter(rankAdapter);
        rankAdapter.setNewData(list);
    }

    /**
     * Pads ranks below 10 with a leading zero: 7 gives "07", 12 gives "12".
     */
    private String formatRank(int rank) {
        return rank < 10 ? "0" + rank : String.valueOf(rank);
    }

    class RankAdapter extends BaseQuickAdapter<ResponseRankDoExamNumEntity.DataBean.DoExamNumEntity, BaseViewHolder> {
        public RankAdapter() {
            super(R.layout.item_ranking_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseRankDoExamNumEntity.DataBean.DoExamNumEntity item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, ResponseRankDoExamNumEntity.DataBean.DoExamNumEntity item) {
            // Adapter position 0 is rank 1, so the first row shows "01".
            int position = helper.getAdapterPosition();
            TextView tvRankNum = helper.getView(R.id.tvRankNum);
            TextViewUtils.setTextSafely(tvRankNum, formatRank(position + 1));
            ImageView ivAvatar = helper.getView(R.id.ivAvatar);
            ImageLoaderUtil.loadCircleImage(RankingDoExamNumDetailFragment.this, item.getStudentHeadPic(), ivAvatar,
                    R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
            TextViewUtils.setTextSafely(((TextView) helper.getView(R.id.tvName)), item.getStudentName());

            TextViewUtils.setTextSafely(((TextView) helper.getView(R.id.tvContent)), item.getNum());
            TextViewUtils.setTextSafely(((TextView) helper.getView(R.id.tvUnit)), "道题");
            // Every branch sets a colour, because reused rows would otherwise keep the colour of
            // an earlier position; the first three rows get their own and the rest share one.
            if (position == 0) {
                tvRankNum.setTextColor(Color.parseColor("#FF5856"));
            } else if (position == 1) {
                tvRankNum.setTextColor(Color.parseColor("#FF944D"));
            } else if (position == 2) {
                tvRankNum.setTextColor(Color.parseColor("#32DE73"));
            } else {
                tvRankNum.setTextColor(Color.parseColor("#666666"));
            }
        }
    }
}
