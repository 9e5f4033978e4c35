/*
 * Bottom-sheet builder that lists product coupons and lets the user claim one. buildView hands the
 * list stored by setCoupons to a RecyclerView adapter, so the list is read only when the view is
 * built. Each row's claim button first checks login, opening LoginActivity if it fails. Otherwise
 * receiveCoupon reads the stored user id and posts a claim request. The sheet closes when the
 * server answers status 200, and the server's message is shown otherwise.
 */
package com.example.administrator.livezhengren.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.model.request.RequestGetCouponEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.model.response.ResponseProductCouponEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.UserLoginChecker;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.widget.qumui.dialog.bottom.QMUIBaseBottomSheetBuilder;

import java.util.ArrayList;
import java.util.List;

public class CouponDialogBuilder extends QMUIBaseBottomSheetBuilder {
    public CouponDialogBuilder(Context context) {
        super(context);
    }

    List<ResponseProductCouponEntity.DataBean> coupons;

    /**
     * A null list is replaced by an empty one. A non-null list is kept as passed, so later changes
     * to it affect what buildView shows.
     */
    public CouponDialogBuilder setCoupons(List<ResponseProductCouponEntity.DataBean> coupons) {
        this.coupons = coupons == null ? new ArrayList<ResponseProductCouponEntity.DataBean>() : coupons;
        return this;
    }

    @Override
    protected View buildView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_classdetail_getcoupon_dialog, null);
        // The close icon dismisses the sheet, but only if the builder currently holds a dialog.
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
        RecyclerView rvContent = (RecyclerView) contentView.findViewById(R.id.rvContent);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        CouponAdapter adapter = new CouponAdapter();
        rvContent.setAdapter(adapter);
        adapter.setNewData(coupons);
        return contentView;
    }

    /**
     * A second login gate: besides the row's UserLoginChecker test, this method requires a stored
     * user id above 0. At 0 or less, it only shows the no-login toast, without opening the login
     * page, and sends nothing.
     */
    private void receiveCoupon(int discountId) {
        int userId= MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        if (userId<=0)
        {
            ToastUtils.show(R.string.msg_no_login);
            return;
        }
        RequestGetCouponEntity getCouponEntity = new RequestGetCouponEntity(userId, discountId);
        HttpRequester.postJson(getCouponEntity, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                // A parsed reply with status 200 counts as claimed and closes the sheet. Any other
                // status shows the server's message and leaves the sheet open. An unparsable reply
                // shows the parse-error string.
                ResponseCodeAndMsgEntity bean = MingToolGsonHelper.toBean(data, ResponseCodeAndMsgEntity.class);
                if (bean != null) {
                    if (bean.getStatusCode() == 200) {
                        ToastUtils.show("领取成功");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else {
                        ToastUtils.show(bean.getMessage());
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A transport failure shows the exception's message and leaves the sheet open.
                ToastUtils.show(e.getMessage());
            }
        });
    }
    /**
     * An inner, non-static class, so that row clicks can call the builder's receiveCoupon and use
     * its mContext. Each row inflates item_dialog_getcoupon.
     */
    class CouponAdapter extends BaseQuickAdapter<ResponseProductCouponEntity.DataBean, BaseViewHolder> {
        public CouponAdapter() {
            super(R.layout.item_dialog_getcoupon);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseProductCouponEntity.DataBean item) {
            bindItem(helper, item);
        }

        /**
         * 绑定条目中的视图
         */
        protected void bindItem(BaseViewHolder holder, final ResponseProductCouponEntity.DataBean data) {
            TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvFee), data.getFee());
            // The rule text wraps usePrice. For example, a usePrice of 100 gives "订单金额满100元可用".
            // The validity line joins the begin and end times with a hyphen, as in "有效期 A-B".
            TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvUserule), "订单金额满" + data.getUsePrice() + "元可用");
            TextViewUtils.setTextSafely((TextView) holder.getView(R.id.tvValidDate), "有效期 " + data.getBeginTime() + "-" + data.getEndTime());
            View tvGetCoupon = holder.getView(R.id.tvGetCoupon);
            tvGetCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-out tap goes to LoginActivity and sends no claim; the sheet stays
                    // open behind it.
                    if (!UserLoginChecker.isLoggedIn()) {
                        ToastUtils.show(R.string.msg_no_login);
                        LoginActivity.start(mContext);
                        return;
                    }
                    receiveCoupon(data.getDiscountId());
                }
            });
        }
    }
}
