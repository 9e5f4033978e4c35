/*
 * Builds a bottom sheet of four share targets, each mapped to a fixed SHARE_MEDIA value, plus a
 * close icon. Tapping a target only reports that value to the share listener and leaves the sheet
 * open, so dismissing after sharing is up to the caller; the close icon dismisses directly.
 * setCancelable is redirected so that it hides or shows the close icon instead.
 */
package com.example.administrator.livezhengren.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.ralvalor.mingui.widget.qumui.dialog.bottom.QMUIBaseBottomSheetBuilder;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialogBuilder extends QMUIBaseBottomSheetBuilder {

    public ShareDialogBuilder(Context context) {
        super(context);
    }


    /**
     * Defaults to true; only setCloseVisible and setCancelable change it, and buildView reads it
     * once, so it must be set before the sheet is built.
     */
    boolean closeVisible = true;
    public ShareDialogBuilder setCloseVisible(boolean visible){
        this.closeVisible = visible;
        return this;
    }

    @Override
    public QMUIBaseBottomSheetBuilder setCancelable(boolean cancelable) {
        return setCloseVisible(cancelable);
    }

    @Override
    protected View buildView() {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.layout_share_dialog,null);
        View iv_close = mView.findViewById(R.id.iv_close);
        if (!closeVisible){
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift; its
            // click listener is still attached.
            ViewUtils.setVisibilityValue(iv_close, View.INVISIBLE);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null){
                    mDialog.dismiss();
                }
            }
        });

        // Unlike the close icon, the target rows never dismiss the sheet, and with no listener set
        // a tap does nothing.
        mView.findViewById(R.id.llWechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null){
                    shareListener.onShare(SHARE_MEDIA.WEIXIN);
                }
            }
        });

        mView.findViewById(R.id.llFriendCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null){
                    shareListener.onShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            }
        });

        mView.findViewById(R.id.llQQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null){
                    shareListener.onShare(SHARE_MEDIA.QQ);
                }
            }
        });

        mView.findViewById(R.id.llQzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null){
                    shareListener.onShare(SHARE_MEDIA.QZONE);
                }
            }
        });
        return mView;
    }

    OnShareListener shareListener;
    /**
     * Read at click time, so it can be set before or after the view is built.
     */
    public ShareDialogBuilder setOnShareListener(OnShareListener listener){
        this.shareListener = listener;
        return this;
    }


    public interface OnShareListener{
        void onShare(SHARE_MEDIA target);
    }
}
