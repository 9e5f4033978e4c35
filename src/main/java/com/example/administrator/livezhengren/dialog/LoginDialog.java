/*
 * Supplies the content of the home login dialog by inflating a fixed layout; no click handlers or
 * state are set up here.
 */
package com.example.administrator.livezhengren.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.dialog.MingUIBaseDialogBuilder;

public class LoginDialog extends MingUIBaseDialogBuilder<LoginDialog>{
    public LoginDialog(Context context) {
        super(context);
    }

    @Override
    protected View builderView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_home_login_dialog,null);
    }
}
