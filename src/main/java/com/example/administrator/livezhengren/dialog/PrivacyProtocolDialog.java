/*
 * Shows the privacy agreement in an embedded web view with three actions: read, agree and exit.
 * builderView creates and loads the web view and keeps it in a field. show() attaches a dismiss
 * listener that releases it, so the page is torn down however the dialog closes. Each button
 * dismisses first and then notifies PrivacyProtocolListener.
 */
package com.example.administrator.livezhengren.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.view.X5WebView;
import com.ralvalor.mingui.widget.qumui.dialog.MingUIBaseDialogBuilder;
import com.ralvalor.mingui.widget.qumui.dialog.QMUIDialog;

public class PrivacyProtocolDialog extends MingUIBaseDialogBuilder<PrivacyProtocolDialog>{
    
    PrivacyProtocolListener listener;
    /**
     * Set in builderView and released when the dialog is dismissed, so its lifetime follows the
     * dialog's.
     */
    X5WebView webView;

    public PrivacyProtocolDialog setListener(PrivacyProtocolListener listener) {
        this.listener = listener;
        return this;
    }

    public PrivacyProtocolDialog(Context context) {
        super(context);
    }

    @Override
    public QMUIDialog show() {
        QMUIDialog dialog = super.show();
        // This replaces any dismiss listener already set on the returned dialog, and it is
        // attached again on each show call.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ViewUtils.releaseX5WebView(webView);
            }
        });
        return dialog;
    }

    @Override
    protected View builderView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_privacyprotocol_dialog,null);
        webView = view.findViewById(R.id.webView);
        // The page starts loading as soon as the view is built, before the dialog appears.
        webView.loadUrl("https://m.agreement-host.example/Agreement/android_protocol.html");
        
        View tvRead = view.findViewById(R.id.tvRead);
        tvRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs, so callbacks cannot rely on it
                // still being shown.
                if(mDialog != null){
                    mDialog.dismiss();
                }
                if(listener != null){
                    listener.onRead();
                }
            }
        });
        View tvAgree = view.findViewById(R.id.tvAgree);
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mDialog != null){
                    mDialog.dismiss();
                }
                if(listener != null){
                    listener.onAgree();
                }
            }
        });
        View tvExit = view.findViewById(R.id.tvExit);
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mDialog != null){
                    mDialog.dismiss();
                }
                if(listener != null){
                    listener.onExit();
                }
            }
        });
        return view;
    }
    
    /**
     * One callback per button; none of them receives the tapped view.
     */
    public interface PrivacyProtocolListener{
        public void onRead();
        public void onAgree();
        public void onExit();
    }
}
