/*
 * Warns that the account has signed in on another device and offers two choices, leaving the
 * decision to LoginElsewhereListener. It reuses the generic notify layout and overrides its title,
 * body and button labels. It also hides the close icon, so the user must pick a button. Neither
 * button dismisses the dialog, so the listener is responsible for closing it or leaving the
 * screen.
 */
package com.example.administrator.livezhengren.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.ralvalor.mingui.widget.qumui.dialog.MingUIBaseDialogBuilder;

/**
 * 其他设备登录提醒
 */
public class LoginElsewhereDialog extends MingUIBaseDialogBuilder<LoginElsewhereDialog>{
    /**
     * Title and message are fixed defaults with no setters, so every instance shows the same text.
     */
    String title = "退出提醒";
    String message = "您的账户在其他设备上面登录";
    LoginElsewhereListener listener;

    public LoginElsewhereDialog(Context context) {
        super(context);
    }

    public LoginElsewhereDialog setListener(LoginElsewhereListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected View builderView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_notify_dialog,null);

        ImageView ivClose = view.findViewById(R.id.ivClose);
        // Hiding the close icon removes the shared layout's extra close control, leaving only the
        // two buttons.
        ViewUtils.setVisibilityValue(ivClose,View.GONE);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextViewUtils.setTextSafely(tvTitle,title);
        TextView tvDesc = view.findViewById(R.id.tvDesc);
        TextViewUtils.setTextSafely(tvDesc,message);

        TextView cancel = view.findViewById(R.id.tvCancel);
        TextViewUtils.setTextSafely(cancel,"直接退出");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not dismissed here; with no listener set, the tap does nothing.
                if(listener != null) listener.onCancel(view);
            }
        });

        TextView confirm = view.findViewById(R.id.tvConfirm);
        TextViewUtils.setTextSafely(confirm,"重新登录");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) listener.onRelogin(view);
            }
        });

        return view;
    }

    public interface LoginElsewhereListener{
        public void onRelogin(View view);
        public void onCancel(View view);
    }
}
