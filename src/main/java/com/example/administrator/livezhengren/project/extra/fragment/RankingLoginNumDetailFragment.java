/*
 * Shows a login-count leaderboard that it reads from the host RankingDetailActivity. The first
 * three entries fill a fixed podium with avatar, name and count, and the whole list also goes to a
 * RecyclerView whose rows show rank, avatar, name, count and a unit. initViews does all the work
 * in one pass. If the host is another activity, or the list is null or empty, only the empty view
 * with a message is shown. List ranks come from each row's adapter position, padded to two digits
 * by formatRank, and the first three rows get their own rank colors.
 */
package com.example.administrator.livezhengren.project.extra.fragment;

import android.graphics.Color;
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
import com.example.administrator.livezhengren.model.response.ResponseRankLoginNumEntity;
import com.example.administrator.livezhengren.project.extra.activity.RankingDetailActivity;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.List;

/**
 * The bound fields below are filled by RankingLoginNumDetailFragment_ViewBinding, which looks up
 * each id in the inflated view; the `activity` used in initViews is inherited from MyLazyFragment.
 */
public class RankingLoginNumDetailFragment extends MyLazyFragment {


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
     * Containers for the second and third podium places, hidden when the list has too few entries
     * to fill them.
     */
    @BindView(R.id.llNo2)
    LinearLayout llNo2;
    @BindView(R.id.llNo3)
    LinearLayout llNo3;

    /**
     * No arguments are set, because initViews takes all its data from the host activity.
     */
    public static RankingLoginNumDetailFragment newInstance() {
        return new RankingLoginNumDetailFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_detail_loginnum;
    }

    @Override
    protected void initViews() {
        List<ResponseRankLoginNumEntity.DataBean> loginData = null;
        // The instanceof check means any other host activity leaves loginData null, which ends in
        // the empty view instead of a ClassCastException.
        if (getActivity() instanceof RankingDetailActivity) {
            loginData = ((RankingDetailActivity) getActivity()).getLoginData();
        }
        if (loginData != null && loginData.size() > 0) {
            EmptyViewUtils.hideEmptyView(emptyLayout);

            // Hides the podium slots that have no entry: size 1 hides places 2 and 3, size 2 hides
            // only place 3, and size 3 or more keeps all three.
            if (loginData.size() == 1) {
                //隐藏No2,No3的布局
                llNo2.setVisibility(View.GONE);
                llNo3.setVisibility(View.GONE);
            } else if (loginData.size() == 2) {
                llNo3.setVisibility(View.GONE);
            }

            // Index 0 is always present here because the outer check requires at least one entry.
            ResponseRankLoginNumEntity.DataBean entity1 = loginData.get(0);
            //第一名
            TextViewUtils.setTextSafely(tvNameNo1, entity1.getStudentName());
            TextViewUtils.setTextSafely(tvContentNo1, entity1.getNum());
            ImageLoaderUtil.loadCircleImage(this, entity1.getStudentHeadPic(), ivAvatarNo1, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);

            //第二名
            if (1 < loginData.size()) {
                // Guarded by the size check, so a one-entry list never reads index 1.
                ResponseRankLoginNumEntity.DataBean entity2 = loginData.get(1);
                TextViewUtils.setTextSafely(tvNameNo2, entity2.getStudentName());
                TextViewUtils.setTextSafely(tvContentNo2, entity2.getNum());
                ImageLoaderUtil.loadCircleImage(this, entity2.getStudentHeadPic(), ivAvatarNo2, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
            }

            //第三名
            if (2 < loginData.size()) {
                // Only runs with three or more entries, so index 2 exists.
                ResponseRankLoginNumEntity.DataBean entity3 = loginData.get(2);
                TextViewUtils.setTextSafely(tvNameNo3, entity3.getStudentName());
                TextViewUtils.setTextSafely(tvContentNo3, entity3.getNum());
                ImageLoaderUtil.loadCircleImage(this, entity3.getStudentHeadPic(), ivAvatarNo3, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);
            }

            //设置列表数据
            rvContent.setLayoutManager(new LinearLayoutManager(activity));

            // The adapter gets every entry, including the three already on the podium, so the list
            // starts at rank 01.
            LoginNumRankAdapter adapter = new LoginNumRankAdapter();
            rvContent.setAdapter(adapter);

            // The adapter is attached before the data is set; each row is then bound through
            // convert and bindItem.
            adapter.setNewData(loginData);
        } else {
            // Empty case: the podium and list keep their inflated state, and only the empty view
            // is shown with its message.
            emptyLayout.show(false, R.drawable.icon_empty_none, null, "暂还没有人上榜", null, null);
        }
    }

    /**
     * Pads ranks below 10 with a leading zero, so 7 gives "07" while 10 and 123 are returned
     * unchanged.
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
     * Row adapter for the full list, inflating item_ranking_detail for each entry.
     */
    class LoginNumRankAdapter extends BaseQuickAdapter<ResponseRankLoginNumEntity.DataBean, BaseViewHolder> {
        public LoginNumRankAdapter() {
            super(R.layout.item_ranking_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseRankLoginNumEntity.DataBean item) {
            bindItem(helper, item);
        }

        /**
         * The rank shown is the adapter position plus one, not a field of the entity, so it
         * follows the list order as given: position 0 shows "01" with the first accent color,
         * position 11 shows "12" with the default color.
         */
        protected void bindItem(BaseViewHolder helper, ResponseRankLoginNumEntity.DataBean data) {
            int itemPosition = helper.getAdapterPosition();
            //排名
            TextView tvRankNum = helper.getView(R.id.tvRankNum);
            TextViewUtils.setTextSafely(tvRankNum, formatRank(itemPosition+1));

            //头像
            ImageView ivAvatar = helper.getView(R.id.ivAvatar);
            ImageLoaderUtil.loadCircleImage(RankingLoginNumDetailFragment.this, data.getStudentHeadPic(), ivAvatar, R.drawable.icon_default_avatar, R.drawable.icon_default_avatar);

            //姓名
            TextViewUtils.setTextSafely(helper.getView(R.id.tvName), data.getStudentName());

            //排名内容信息
            TextViewUtils.setTextSafely(helper.getView(R.id.tvContent), data.getNum());
            TextViewUtils.setTextSafely(helper.getView(R.id.tvUnit), "天");


            // Every branch sets a color, so a recycled row that once showed a top-three rank does
            // not keep that color at a later position.
            if (itemPosition==0){
                tvRankNum.setTextColor(Color.parseColor("#FF5856"));
            }else if (itemPosition==1){
                tvRankNum.setTextColor(Color.parseColor("#FF944D"));
            }else if (itemPosition==2){
                tvRankNum.setTextColor(Color.parseColor("#32DE73"));
            }else {
                tvRankNum.setTextColor(Color.parseColor("#666666"));
            }
        }

    }


}
