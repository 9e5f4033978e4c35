/*
 * Shows a dialog that asks for an email address and sends an exam note to it. A tap on confirm
 * trims the input and checks it. Only a non-empty, well-formed address starts the request and
 * closes the dialog. The result is reported later by toasts from the network callback, after the
 * dialog is already gone. setNoteId should be called before confirm is tapped, because the request
 * reads noteId at that moment.
 */
package com.example.administrator.livezhengren.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.model.request.RequestSendExamNote2EmailEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolRegexHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.widget.qumui.dialog.MingUIBaseDialogBuilder;

public class ExamNoteSendDialog extends MingUIBaseDialogBuilder<ExamNoteSendDialog>{
    /**
     * Id of the note to send; stays 0 unless setNoteId is called.
     */
    int noteId;
    public ExamNoteSendDialog(Context context) {
        super(context);
    }

    public ExamNoteSendDialog setNoteId(int noteId) {
        this.noteId = noteId;
        return this;
    }

    @Override
    protected View builderView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_examnote_send_dialog,null);
        View ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(dismissListener);
        EditText etEmail = view.findViewById(R.id.etEmail);
        View tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = etEmail.getText().toString().trim();
                // Empty input and a bad format each show a toast and keep the dialog open so the
                // user can correct the address.
                if(TextUtils.isEmpty(email)){
                    ToastUtils.show("请输入邮箱地址");
                }else{
                    if(!MingToolRegexHelper.checkEmail(email)){
                        ToastUtils.show("请输入正确格式的邮箱");
                    }else{
                        // This only starts the request; the dialog closes at once without waiting
                        // for the reply.
                        sendExamNoteEmail(email);
                        if(mDialog != null){
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });
        return view;
    }

    /**
     * Used by the close icon; it dismisses only when the base builder's mDialog is set.
     */
    View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(mDialog != null){
                mDialog.dismiss();
            }
        }
    };

    private void sendExamNoteEmail(String email) {
        HttpRequester.postJson(new RequestSendExamNote2EmailEntity(noteId,email), new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                ResponseCodeAndMsgEntity response = MingToolGsonHelper.toBean(result,ResponseCodeAndMsgEntity.class);
                // Success needs both a parseable body and status code 200; a null parse result or
                // any other code counts as failure.
                if(response == null || response.getStatusCode() != 200){
                    ToastUtils.show("发送失败");
                }else{
                    ToastUtils.show("发送成功");
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Transport failures use the exception's message as the toast text.
                ToastUtils.show(e.getMessage());
            }
        });
    }
}
