/*
 * Shows the entry screen before login, with a translucent status bar in dark mode. The back button
 * closes it, and the phone-login entry opens LoginActivity.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

public class LoginPreActivity extends MyActivity {
    @BindView(R.id.tv_login_wechat)
    TextView tvLoginWechat;
    @BindView(R.id.tv_login_qq)
    TextView tvLoginQq;
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_pre;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarDarkMode(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_phone_login, R.id.tv_login_wechat, R.id.tv_login_qq})
    public void onViewClicked(View view) {
        // Taps on tv_login_wechat and tv_login_qq reach this switch but fall to default, which
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phone_login:
                LoginActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * Unlike LoginActivity.start, this does not check the context for null before building the
     * Intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginPreActivity.class);
        context.startActivity(intent);
    }
}
