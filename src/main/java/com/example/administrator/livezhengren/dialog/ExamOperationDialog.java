/*
 * Supplies the content of a bottom sheet for exam operations by inflating a fixed layout, with no
 * click handlers attached here.
 */
package com.example.administrator.livezhengren.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.dialog.bottom.QMUIBaseBottomSheetBuilder;

public class ExamOperationDialog extends QMUIBaseBottomSheetBuilder{

    public ExamOperationDialog(Context context) {
        super(context);
    }

    @Override
    protected View buildView() {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_exam_operation_dialog,null);
    }
}
