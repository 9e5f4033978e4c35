/*
 * Shows one of three study-time leaderboards taken from the host RankingDetailActivity. The choice
 * comes from the position that newInstance stores in the arguments: 0 selects getDayRank, 1
 * getWeekRank and 2 getTotalRank. As in the login-count screen, the first three entries fill a
 * fixed podium, and the whole chosen list goes to a RecyclerView with two-digit ranks and per-rank
 * colors. A missing host, missing response, unknown position or empty list leads to the empty
 * view.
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
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.model.response.ResponseRankStudyTimeEntity;
import com.example.administrator.livezhengren.project.extra.activity.RankingDetailActivity;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.List;

/**
 * Fields are filled by RankingStudyTimesDetailFragment_ViewBinding; `activity`, used for the
 * layout manager, is inherited from MyLazyFragment.
 */
public class RankingStudyTimesDetailFragment extends MyLazyFragment {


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
    @BindView(R.id.ivAvatarNo3)
    ImageView ivAvatarNo3;
    @BindView(R.id.tvNameNo3)
    TextView tvNameNo3;
    @BindView(R.id.tvContentNo3)
    TextView tvContentNo3;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    /**
     * Second and third podium places, hidden when the chosen list is too short to fill them.
     */
    @BindView(R.id.llNo2)
    LinearLayout llNo2;
    @BindView(R.id.llNo3)
    LinearLayout llNo3;

    /**
     * The position is the only argument, stored under "TRANSMIT_POSITION" and read back by
     * initViews with a default of -1.
     */
    public static RankingStudyTimesDetailFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("TRANSMIT_POSITION", position);
        RankingStudyTimesDetailFragment fragment = new RankingStudyTimesDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_detail_studytime;
    }

    @Override
    protected void initViews() {
        // Needs the arguments set by newInstance; if the key is absent, the value -1 matches no
        // branch below, so data stays null and the empty view is shown.
        int positon = getArguments().getInt("TRANSMIT_POSITION", -1);

        // 0: 日榜, 1: 周榜, 2: 总榜
        List<ResponseRankStudyTimeEntity.DataBean.StudyRankEntity> data = null;
        // The guarded cast leaves data null for any other host activity.
        if (getActivity() instanceof RankingDetailActivity) {
            ResponseRankStudyTimeEntity.DataBean responseData = ((RankingDetailActivity) getActivity()).getStudyTimeData();
            if (responseData != null) {
                // Any position other than 0, 1 or 2 leaves data null, for example 3 or the default
                // -1.
                if (positon == 0) {
                    data = responseData.getDayRank();
                } else if (positon == 1) {
                    data = responseData.getWeekRank();
                } else if (positon == 2) {
                    data = responseData.getTotalRank();
                }
            }
        }
        if (data != null && data.size() > 0) {
            EmptyViewUtils.hideEmptyView(emptyLayout);

            // Hides empty podium slots: size 1 hides places 2 and 3, size 2 hides place 3, and
            // larger lists keep all three.
            if (data.size() == 1) {
                llNo2.setVisibility(View.GONE);
                llNo3.setVisibility(View.GONE);
            } else if (data.size() == 2) {
                llNo3.setVisibility(View.GONE);
            }

            // Safe because the outer check requires at least one entry.
            ResponseRankStudyTimeEntity.DataBean.StudyRankEntity entity1 = data.get(0);
            //第一名
            TextViewUtils.setTextSafely(tvNameNo1, entity1.getStudentName());
            TextViewUtils.setTextSafely(tvContentNo1, entity1.getLearnTime());
            ImageLoaderUtil.loadCircleImage(this, entity1.getStudentHeadPic(), ivAvatarNo1, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);

            //第二名
            if (1 < data.size()) {
                // Runs only when the list has at least two entries.
                ResponseRankStudyTimeEntity.DataBean.StudyRankEntity entity2 = data.get(1);
                TextViewUtils.setTextSafely(tvNameNo2, entity2.getStudentName());
                TextViewUtils.setTextSafely(tvContentNo2, entity2.getLearnTime());
                ImageLoaderUtil.loadCircleImage(this, entity2.getStudentHeadPic(), ivAvatarNo2, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
            }

            //第三名
            if (2 < data.size()) {
                // Runs only when the list has at least three entries.
                ResponseRankStudyTimeEntity.DataBean.StudyRankEntity entity3 = data.get(2);
                TextViewUtils.setTextSafely(tvNameNo3, entity3.getStudentName());
                TextViewUtils.setTextSafely(tvContentNo3, entity3.getLearnTime());
                ImageLoaderUtil.loadCircleImage(this, entity3.getStudentHeadPic(), ivAvatarNo3, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
            }

            //设置列表数据
            rvContent.setLayoutManager(new LinearLayoutManager(activity));

            // The adapter receives the full chosen list, so the podium entries appear again as
            // rows 01 to 03.
            StudyTimeRankAdapter adapter = new StudyTimeRankAdapter();
            rvContent.setAdapter(adapter);

            // Data is set after the adapter is attached; rows are bound through convert and
            // bindItem.
            adapter.setNewData(data);
        } else {
            // Empty case: only the empty view is shown with a message, and the podium and list
            // stay as inflated.
            emptyLayout.show(false, R.drawable.icon_empty_none, null, "暂还没有人上榜", null, null);
        }
    }

    /**
     * Pads ranks below 10 with a leading zero: 3 gives "03", 10 gives "10".
     */
    private String formatRank(int rank) {
        String rankStr;
        if (rank < 10) {
            rankStr = "0" + rank;
        } else {
            rankStr = String.valueOf(rank);
        }
        return rankStr;
    }

    /**
     * Row adapter for the chosen study-time list, inflating item_ranking_detail for each entry.
     */
    class StudyTimeRankAdapter extends BaseQuickAdapter<ResponseRankStudyTimeEntity.DataBean.StudyRankEntity, BaseViewHolder> {
        public StudyTimeRankAdapter() {
            super(R.layout.item_ranking_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseRankStudyTimeEntity.DataBean.StudyRankEntity item) {
            bindItem(helper, item);
        }

        /**
         * The rank comes from the adapter position plus one, so position 4 shows "05"; it depends
         * on the list order, not on any value in the entity.
         */
        protected void bindItem(BaseViewHolder helper, ResponseRankStudyTimeEntity.DataBean.StudyRankEntity data) {
            int adapterPosition = helper.getAdapterPosition();

            //排名
            TextView tvRankNum = helper.getView(R.id.tvRankNum);
            TextViewUtils.setTextSafely(tvRankNum, formatRank(adapterPosition + 1));

            //头像
            ImageView ivAvatar = helper.getView(R.id.ivAvatar);
            ImageLoaderUtil.loadCircleImage(RankingStudyTimesDetailFragment.this, data.getStudentHeadPic(), ivAvatar, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);

            //姓名
            TextViewUtils.setTextSafely(helper.getView(R.id.tvName), data.getStudentName());

            //排名内容数据,单位
            TextViewUtils.setTextSafely(helper.getView(R.id.tvContent), data.getLearnTime());
            // Every row shows the same fixed unit text after the learn time.
            TextViewUtils.setTextSafely(helper.getView(R.id.tvUnit), "小时");

            // Positions 0 to 2 get three accent colors and all others a default; every branch sets
            // a color, so a recycled row never keeps an earlier rank's color.
            if (adapterPosition == 0) {
                tvRankNum.setTextColor(Color.parseColor("#FF5856"));
            } else if (adapterPosition == 1) {
                tvRankNum.setTextColor(Color.parseColor("#FF944D"));
            } else if (adapterPosition == 2) {
                tvRankNum.setTextColor(Color.parseColor("#32DE73"));
            } else {
                tvRankNum.setTextColor(Color.parseColor("#666666"));
            }

        }

    }


}
