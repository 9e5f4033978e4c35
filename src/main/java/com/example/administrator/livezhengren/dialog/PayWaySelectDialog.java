/*
 * Shows a bottom sheet with the amount to pay, an optional points line and three payment rows, and
 * reports the chosen payment way on confirm. setPrice, setScore and setListener store values that
 * buildView reads, so they must be called before the view is built. Row taps set the shared payWay
 * field and toggle the three check marks. Confirm refuses to proceed until payWay has been set.
 */
package com.example.administrator.livezhengren.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.model.normal.PayWay;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.widget.qumui.dialog.bottom.QMUIBaseBottomSheetBuilder;

public class PayWaySelectDialog extends QMUIBaseBottomSheetBuilder {
    /**
     * Null until a row is tapped; confirm shows a toast instead of proceeding while it is null.
     */
    PayWay payWay;
    OnPayWaySelectListener listener;
    float price;//应付金额
    int score;//需支付的积分

    public PayWaySelectDialog(Context context) {
        super(context);
    }

    public PayWaySelectDialog setPrice(float price) {
        this.price = price;
        return this;
    }

    public PayWaySelectDialog setScore(int score) {
        this.score = score;
        return this;
    }

    public PayWaySelectDialog setListener(OnPayWaySelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_confirmorder_selectpayway_dialog, null);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
        TextView tvScore = view.findViewById(R.id.tvScore);
        // A score of 0 hides the points line; otherwise the count is inserted into an HTML string
        // in a highlight colour.
        if (score == 0) {
            tvScore.setVisibility(View.GONE);
        } else {
            tvScore.setVisibility(View.VISIBLE);
            tvScore.setText(Html.fromHtml("您将支付<font color=\"#F27418\">" + score + "</font>积分，请继续支付现金"));
        }
        // Float concatenation keeps a decimal: price 12.5 shows ￥12.5 and 20 shows ￥20.0.
        TextViewUtils.setTextSafely((TextView) view.findViewById(R.id.tvPrice), "￥" + price);
        RelativeLayout rlWePay = view.findViewById(R.id.rlWePay);
        final ImageView ivWepay = view.findViewById(R.id.ivWepay);
        // Every check mark starts hidden, matching the null payWay.
        ivWepay.setVisibility(View.GONE);
        RelativeLayout rlAliPay = view.findViewById(R.id.rlAliPay);
        final ImageView ivAliPay = view.findViewById(R.id.ivAliPay);
        ivAliPay.setVisibility(View.GONE);
        RelativeLayout rlAccountSumPay = view.findViewById(R.id.rlAccountSumPay);
        final ImageView ivAccountSumPay = view.findViewById(R.id.ivAccountSumPay);
        ivAccountSumPay.setVisibility(View.GONE);
        rlWePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row shows only its own mark and hides the other two, so after the first tap
                // one mark stays visible.
                if (payWay != PayWay.WePay) {
                    payWay = PayWay.WePay;
                    ivWepay.setVisibility(View.VISIBLE);
                    ivAliPay.setVisibility(View.GONE);
                    ivAccountSumPay.setVisibility(View.GONE);
                }
            }
        });
        rlAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payWay != PayWay.AliPay) {
                    payWay = PayWay.AliPay;
                    ivWepay.setVisibility(View.GONE);
                    ivAliPay.setVisibility(View.VISIBLE);
                    ivAccountSumPay.setVisibility(View.GONE);
                }
            }
        });
        rlAccountSumPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payWay != PayWay.AccountSumPay) {
                    payWay = PayWay.AccountSumPay;
                    ivWepay.setVisibility(View.GONE);
                    ivAliPay.setVisibility(View.GONE);
                    ivAccountSumPay.setVisibility(View.VISIBLE);
                }
            }
        });
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a chosen way the dialog stays open and the listener is not called.
                if (payWay == null) {
                    ToastUtils.show("请选择支付方式");
                } else {
                    if (listener != null) {
                        listener.onSelected(payWay);
                    }
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            }
        });
        return view;
    }

    public interface OnPayWaySelectListener {
        void onSelected(PayWay pay);
    }
}
