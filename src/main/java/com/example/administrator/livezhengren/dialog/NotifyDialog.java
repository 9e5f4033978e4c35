/*
 * Builds a simple notice dialog with a title, a description and cancel, close and confirm buttons.
 * The setters store text and the listener, and builderView reads them when the view is built, so
 * they must be set first. Only confirm notifies the listener; every button dismisses the dialog.
 */
package com.example.administrator.livezhengren.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.ralvalor.mingui.widget.qumui.dialog.MingUIBaseDialogBuilder;

public class NotifyDialog extends MingUIBaseDialogBuilder<NotifyDialog> {
    /**
     * Default title, used unless setTitleText replaces it.
     */
    String title = "温馨提示";
    String desc;
    OnNotifyConfirmListener listener;

    public NotifyDialog(Context context) {
        super(context);
    }

    public NotifyDialog setListener(OnNotifyConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public NotifyDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    public NotifyDialog setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    @Override
    protected View builderView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_notify_dialog, null);
        TextViewUtils.setTextSafely((TextView) view.findViewById(R.id.tvTitle), title);
        TextViewUtils.setTextSafely((TextView) view.findViewById(R.id.tvDesc), desc);
        // Cancel and the close icon only dismiss; they do not call the listener.
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the confirm button view and runs before the dialog is
                // dismissed.
                if (listener != null) {
                    listener.onConfirm(v);
                }
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
        return view;
    }

    public interface OnNotifyConfirmListener {
        void onConfirm(View view);
    }
}
