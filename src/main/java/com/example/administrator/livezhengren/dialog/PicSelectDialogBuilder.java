/*
 * Builds a bottom sheet offering two picture sources, reported as onCamera and onPhoto, plus a
 * cancel entry. Each source option calls the listener first and then dismisses the sheet, so the
 * listener runs while the sheet is still showing. Cancel only dismisses.
 */
package com.example.administrator.livezhengren.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.AOP.click.SingleClick;
import com.ralvalor.mingui.widget.qumui.dialog.bottom.QMUIBaseBottomSheetBuilder;

public class PicSelectDialogBuilder extends QMUIBaseBottomSheetBuilder {

    public PicSelectDialogBuilder(Context context) {
        super(context);
    }

    /**
     * Can stay null; every click checks it, so the sheet still closes when no listener is set.
     */
    OnPicSelectListener selectListener;
    public PicSelectDialogBuilder setOnPicSelectListener(OnPicSelectListener listener){
        this.selectListener = listener;
        return this;
    }

    @Override
    protected View buildView() {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.layout_selectpic_dialog,null);
        TextView tvCancel = (TextView) mView.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (mDialog != null){
                    mDialog.dismiss();
                }
            }
        });
        mView.findViewById(R.id.tvCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (selectListener != null){
                    // The callback runs before the dismissal below, so any screen the listener
                    // opens is started while the sheet is still up.
                    selectListener.onCamera();
                }
                if (mDialog != null){
                    mDialog.dismiss();
                }
            }
        });

        mView.findViewById(R.id.tvPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (selectListener != null){
                    selectListener.onPhoto();
                }
                if (mDialog != null){
                    mDialog.dismiss();
                }
            }
        });

        return mView;
    }

    /**
     * Both callbacks carry no data; the caller decides how to obtain the picture for each choice.
     */
    public interface OnPicSelectListener{
        void onCamera();
        void onPhoto();
    }
}
