/*
 * Shows a bottom sheet listing coupons plus a "no coupon" entry, lets the user mark one, and hands
 * the marked entry to a listener on confirm. setCoupons must run before the view is built: it
 * appends the blank entry and sets the starting selection that the adapter reads. A tap changes
 * selectedCoupon and redraws the list. Binding highlights the row whose discountId matches the
 * selection.
 */
package com.example.administrator.livezhengren.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.model.response.ResponseProductMyCouponEntity;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.ralvalor.mingui.widget.qumui.dialog.bottom.QMUIBaseBottomSheetBuilder;

import java.util.ArrayList;
import java.util.List;

public class CouponSelectDialog extends QMUIBaseBottomSheetBuilder {
    List<ResponseProductMyCouponEntity.DataBean> coupons;
    /**
     * Never null once setCoupons has run; it falls back to the appended blank entry.
     */
    ResponseProductMyCouponEntity.DataBean selectedCoupon;
    OnCouponSelectListener listener;

    public CouponSelectDialog(Context context) {
        super(context);
    }

    /**
     * Appends a blank DataBean to the list passed in, which is changed rather than copied, to
     * serve as the no-coupon choice. A null selection starts on that blank entry.
     */
    public CouponSelectDialog setCoupons(List<ResponseProductMyCouponEntity.DataBean> coupons, ResponseProductMyCouponEntity.DataBean selectedCoupon) {
        if (coupons == null) {
            coupons = new ArrayList<>();
        }
        ResponseProductMyCouponEntity.DataBean none = new ResponseProductMyCouponEntity.DataBean();
        coupons.add(none);
        this.coupons = coupons;
        if (selectedCoupon == null) {
            this.selectedCoupon = none;
        } else {
            this.selectedCoupon = selectedCoupon;
        }
        return this;
    }

    public CouponSelectDialog setListener(OnCouponSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_classdetail_getcoupon_dialog, null);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
        ((TextView) view.findViewById(R.id.tv_title)).setText("选择优惠券");
        RecyclerView rvContent = view.findViewById(R.id.rvContent);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        // Reads coupons set by setCoupons, so that call must come before the view is built.
        CouponSelectAdapter couponSelectAdapter = new CouponSelectAdapter(coupons);
        rvContent.setAdapter(couponSelectAdapter);
        couponSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResponseProductMyCouponEntity.DataBean clicked = (ResponseProductMyCouponEntity.DataBean) adapter.getItem(position);
                // Compares references, so tapping the current entry does nothing. The highlight in
                // bindCouponView matches by discountId instead, so a passed-in selectedCoupon that
                // is a different object with the same id still shows as checked.
                if (clicked != selectedCoupon) {
                    selectedCoupon = clicked;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever entry is current, which can be the blank no-coupon one.
                if (listener != null) {
                    listener.onSelected(selectedCoupon);
                }
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
        return view;
    }

    public interface OnCouponSelectListener {
        void onSelected(ResponseProductMyCouponEntity.DataBean selected);
    }

    class CouponSelectAdapter extends BaseQuickAdapter<ResponseProductMyCouponEntity.DataBean, BaseViewHolder> {

        public CouponSelectAdapter(@Nullable List<ResponseProductMyCouponEntity.DataBean> data) {
            super(R.layout.item_dialog_select_coupon, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseProductMyCouponEntity.DataBean item) {
            bindCouponView(helper, item);
        }

        protected void bindCouponView(BaseViewHolder helper, ResponseProductMyCouponEntity.DataBean item) {
            TextView tvName = helper.getView(R.id.tvName);
            // An entry with discountId 0 is labelled as the no-coupon choice; others show their
            // fee.
            if (item.getDiscountId() == 0) {
                TextViewUtils.setTextSafely(tvName, "不使用优惠券");
            } else {
                TextViewUtils.setTextSafely(tvName, item.getFee() + "元优惠卷");
            }
            ImageView ivSelectFlag = helper.getView(R.id.ivSelectFlag);
            // Matching by id means every entry sharing the selected discountId is highlighted.
            if (selectedCoupon.getDiscountId() == item.getDiscountId()) {
                ivSelectFlag.setVisibility(View.VISIBLE);
                tvName.setTextColor(Color.parseColor("#F85801"));
            } else {
                ivSelectFlag.setVisibility(View.INVISIBLE);
                tvName.setTextColor(Color.parseColor("#3C4A55"));
            }
        }
    }
}
