/*
 * Shows a general notice with a title, content and a confirm button, plus an optional cancel
 * button and close icon. The setters store values that builderView reads once, so they must be
 * called before the view is built. Only confirm reaches the caller, through NotifyListener; cancel
 * and close just dismiss.
 */
package com.example.administrator.livezhengren.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.ralvalor.mingui.widget.qumui.dialog.MingUIBaseDialogBuilder;

public class NotifyDialog2 extends MingUIBaseDialogBuilder<NotifyDialog2>{
    /**
     * Default heading used unless setTitle replaces it; setTitle passes null on as is.
     */
    String title = "温馨提示";
    String content;
    /**
     * When this is null or empty, the layout's own button label is kept; see the check before the
     * confirm listener.
     */
    String confirmText;
    /**
     * One flag controls both the cancel button and the close icon, so with it set, confirm is the
     * only button that dismisses.
     */
    boolean hideCancel;
    NotifyListener listener;

    public NotifyDialog2(Context context) {
        super(context);
    }

    public NotifyDialog2 setListener(NotifyListener listener) {
        this.listener = listener;
        return this;
    }

    public NotifyDialog2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public NotifyDialog2 setContent(String content) {
        this.content = content;
        return this;
    }

    public NotifyDialog2 setConfirmText(String confirmText) {
        // Null becomes an empty string, which the later emptiness check treats the same as never
        // set, so the layout's default label stays.
        this.confirmText = confirmText==null? "" : confirmText;
        return this;
    }

    public NotifyDialog2 setHideCancel(boolean hideCancel) {
        this.hideCancel = hideCancel;
        return this;
    }

    @Override
    protected View builderView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_notify_dialog,null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextViewUtils.setTextSafely(tvTitle,title);
        TextView tvDesc = view.findViewById(R.id.tvDesc);
        TextViewUtils.setTextSafely(tvDesc,content);
        View cancel = view.findViewById(R.id.tvCancel);
        ViewUtils.setVisibilityValue(cancel,hideCancel? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mDialog != null){
                    mDialog.dismiss();
                }
            }
        });
        View ivClose = view.findViewById(R.id.ivClose);
        ViewUtils.setVisibilityValue(ivClose,hideCancel? View.GONE : View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mDialog != null){
                    mDialog.dismiss();
                }
            }
        });
        TextView confirm = view.findViewById(R.id.tvConfirm);
        // Only a non-empty label replaces the layout text; for example, setConfirmText("") and
        // never calling the setter give the same button.
        if(!TextUtils.isEmpty(confirmText)){
            TextViewUtils.setTextSafely(confirm,confirmText);
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    // The listener runs first, and the dialog is dismissed after it returns.
                    listener.onConfirm(view);
                }
                if(mDialog != null){
                    mDialog.dismiss();
                }
            }
        });
        return view;
    }

    public interface NotifyListener{
        public void onConfirm(View view);
    }
}
