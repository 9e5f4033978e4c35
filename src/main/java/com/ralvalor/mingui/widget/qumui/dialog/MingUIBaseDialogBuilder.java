package com.ralvalor.mingui.widget.qumui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 居中对话框的 Builder 基类：子类在 builderView 中返回内容 View，内容 View 在 create/show 时才创建，
 * 所以 set 方法都应在 show 之前调用。子类中点击事件用 mDialog 关闭对话框。
 *
 * @param <T> 子类自身，set 方法可链式调用
 */
public abstract class MingUIBaseDialogBuilder<T extends MingUIBaseDialogBuilder> {

    private final Context mContext;
    protected QMUIDialog mDialog;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;

    public MingUIBaseDialogBuilder(Context context) {
        mContext = context;
    }

    public Context getBaseContext() {
        return mContext;
    }

    /**
     * 创建对话框的内容 View
     */
    protected abstract View builderView(Context context);

    @SuppressWarnings("unchecked")
    public T setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        return (T) this;
    }

    /**
     * 创建（不显示）对话框
     */
    public Dialog create() {
        mDialog = new QMUIDialog(mContext);
        mDialog.setContentView(builderView(mContext));
        mDialog.setCancelable(mCancelable);
        mDialog.setCanceledOnTouchOutside(mCancelable && mCanceledOnTouchOutside);
        return mDialog;
    }

    /**
     * 创建并显示对话框
     */
    public QMUIDialog show() {
        create();
        mDialog.show();
        return mDialog;
    }
}
