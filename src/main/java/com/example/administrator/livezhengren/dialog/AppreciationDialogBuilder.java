/*
 * Builds a dialog where the user types an activation code, plus two instruction lines that each
 * carry one tappable span. The dialog never dismisses itself: submit and close are reported
 * through OnActivateListener, and closing is left to that listener's owner. Each span reports
 * through OnSpanClickListener, passing the fixed text it covers. Listeners are read at click time,
 * so the setters work whether they are called before or after the view is built.
 */
package com.example.administrator.livezhengren.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.span.clickspan.QMUITouchableSpan;
import com.ralvalor.mingui.widget.qumui.dialog.MingUIBaseDialogBuilder;
import com.ralvalor.mingui.widget.qumui.textview.QMUISpanTouchFixTextView;

/**
 * 激活码输入
 */
public class AppreciationDialogBuilder extends MingUIBaseDialogBuilder<AppreciationDialogBuilder> {

    public AppreciationDialogBuilder(Context context) {
        super(context);
        // Back press and touches outside are both disabled, so the dialog goes away only when the
        // close callback or other code calls dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected View builderView(Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_book_appreciation_dialog,null);

        /*** 邀请码\激活码 **/
        final EditText etVerficationCode = (EditText) mView.findViewById(R.id.etVerficationCode);

        TextView tvSubmit = (TextView) mView.findViewById(R.id.tvSubmit);
        ImageView ivClose = (ImageView) mView.findViewById(R.id.ivClose);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before the check, so a code made only of spaces counts as empty and
                // shows the prompt toast instead of reaching onSubmit.
                String code = etVerficationCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)){
                    ToastUtils.show("请输入激活码");
                    return;
                }
                if (activateListener != null){
                    // The dialog stays open after submitting; the listener decides whether to
                    // dismiss it, for example after the code is checked.
                    activateListener.onSubmit(code);
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss here either; the listener must close the dialog itself.
                if (activateListener != null){
                    activateListener.onClose();
                }
            }
        });

        /*** 第一种方式 **/
        QMUISpanTouchFixTextView tvWayOne = (QMUISpanTouchFixTextView) mView.findViewById(R.id.tvWayOne);
        SpannableString spWayOne = new SpannableString("1、点击“星辰教育社教研服务”复制成功后，进入微信，搜索公众号，关注后，点击底部菜单“各地分校”，选择您所在地分校获取。");
        // The range 5 to 14 covers exactly the nine characters of the quoted service name, since
        // the numbering, enumeration comma, two verb characters and opening quote take indices 0
        // to 4. The span passes that same name to onServiceClick.
        spWayOne.setSpan(new QMUITouchableSpan(Color.parseColor("#ff0000"), Color.parseColor("#F85801"), 0, 0) {
            @Override
            public void onSpanClick(View widget) {
                if (linkClickListener != null){
                    linkClickListener.onServiceClick("星辰教育社教研服务");
                }
            }
        }, 5, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvWayOne.setMovementMethodDefault();
        tvWayOne.setText(spWayOne);

        /*** 第二种方式 **/
        QMUISpanTouchFixTextView tvWayTwo = (QMUISpanTouchFixTextView) mView.findViewById(R.id.tvWayTwo);
        SpannableString spWayTwo = new SpannableString("2、联系星辰教育社官网客服（400-123-4567）获取。");
        // The range 14 to 26 covers the twelve characters of the phone number inside the
        // parentheses; rewording either sentence means recounting both offsets.
        spWayTwo.setSpan(new QMUITouchableSpan(Color.parseColor("#ff0000"), Color.parseColor("#F85801"), 0, 0) {
            @Override
            public void onSpanClick(View widget) {
                if (linkClickListener != null){
                    linkClickListener.onPhoneClick("400-123-4567");
                }
            }
        }, 14, 26, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvWayTwo.setMovementMethodDefault();
        tvWayTwo.setText(spWayTwo);
        return mView;
    }

    /*** 超链接点击 **/
    public interface OnSpanClickListener{
        /*** 服务公众号 **/
        void onServiceClick(String url);
        /*** 官网客服 **/
        void onPhoneClick(String phone);
    }
    OnSpanClickListener linkClickListener;
    /**
     * Only the most recent listener is kept; a null listener makes span taps do nothing.
     */
    public AppreciationDialogBuilder setOnLinkClickListener(OnSpanClickListener listener){
        this.linkClickListener = listener;
        return this;
    }

    public interface OnActivateListener{
        void onSubmit(String code);
        void onClose();
    }
    OnActivateListener activateListener;
    public AppreciationDialogBuilder setOnActivateListener(OnActivateListener listener){
        this.activateListener = listener;
        return this;
    }
}
