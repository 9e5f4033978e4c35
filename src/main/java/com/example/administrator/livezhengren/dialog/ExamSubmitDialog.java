/*
 * Shows a submit-confirmation dialog with a title, two buttons and a share link, each reporting
 * its tap through ExamSubmitListener. The fluent setters only store values, and builderView reads
 * them once, so they must be called before the view is built. Every button notifies the listener
 * and then closes the dialog. When no listener is set, the buttons simply close the dialog.
 */
package com.example.administrator.livezhengren.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.ralvalor.mingui.widget.qumui.dialog.MingUIBaseDialogBuilder;

public class ExamSubmitDialog extends MingUIBaseDialogBuilder<ExamSubmitDialog>{
    String title;
    String shareText;
    /**
     * Optional; when null, every button only dismisses the dialog.
     */
    ExamSubmitListener listener;

    public ExamSubmitDialog setListener(ExamSubmitListener listener) {
        this.listener = listener;
        return this;
    }

    public ExamSubmitDialog(Context context) {
        super(context);
    }

    public ExamSubmitDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ExamSubmitDialog setShareText(String shareText) {
        this.shareText = shareText;
        return this;
    }

    @Override
    protected View builderView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_exam_submit_dialog,null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextViewUtils.setTextSafely(tvTitle,title);
        View continueButton = view.findViewById(R.id.tvContinue);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.onCancel(view);
                }
                if(mDialog != null){
                    mDialog.dismiss();
                }
            }
        });
        View cancelButton = view.findViewById(R.id.tvCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.onCancel(view);
                }
                if(mDialog != null){
                    mDialog.dismiss();
                }
            }
        });
        TextView shareTv = view.findViewById(R.id.tv_share2submit);
        // The share text is the label of the share link, and a tap on it reports onShare instead
        // of onCancel.
        TextViewUtils.setTextSafely(shareTv,shareText);
        shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.onShare(view);
                }
                if(mDialog != null){
                    mDialog.dismiss();
                }
            }
        });
        return view;
    }

    /**
     * Callbacks receive the tapped view; onShare comes from the share link, and onCancel comes
     * from the other two buttons.
     */
    public interface ExamSubmitListener{
        public void onShare(View view);
        public void onCancel(View view);
    }
}
