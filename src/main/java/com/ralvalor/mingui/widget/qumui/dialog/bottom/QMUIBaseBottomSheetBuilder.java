package com.ralvalor.mingui.widget.qumui.dialog.bottom;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

/**
 * 底部弹出框的 Builder 基类：子类在 buildView 中返回内容 View（mDialog 此时已创建），
 * build 返回未显示的 QMUIBottomSheet。
 */
public abstract class QMUIBaseBottomSheetBuilder {

    protected Context mContext;
    protected QMUIBottomSheet mDialog;
    private boolean mCancelable = true;
    private DialogInterface.OnDismissListener mOnBottomDialogDismissListener;

    public QMUIBaseBottomSheetBuilder(Context context) {
        mContext = context;
    }

    public QMUIBaseBottomSheetBuilder setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public QMUIBaseBottomSheetBuilder setOnBottomDialogDismissListener(DialogInterface.OnDismissListener listener) {
        mOnBottomDialogDismissListener = listener;
        return this;
    }

    protected abstract View buildView();

    public QMUIBottomSheet build() {
        mDialog = new QMUIBottomSheet(mContext);
        View contentView = buildView();
        mDialog.setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog.setCancelable(mCancelable);
        if (mOnBottomDialogDismissListener != null) {
            mDialog.setOnDismissListener(mOnBottomDialogDismissListener);
        }
        return mDialog;
    }
}
