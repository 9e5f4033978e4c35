package com.example.administrator.livezhengren.project.person.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestOnlyMethodEntity;
import com.example.administrator.livezhengren.model.response.ResponseAboutUsEntity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

import java.util.Calendar;

/**
 * 关于我们
 */
public class AboutUsActivity extends MyActivity {

    /**
     * Used as the tag when the request is sent and again in onDestroy to cancel it.
     */
    public static final String TAG = "AboutUsActivity";

    @BindView(R.id.tv_company_intro)
    TextView tvCompanyIntro;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;

    /**
     * Cached values read in initListeners; fetchAboutUs compares the server data against them so
     * unchanged fields are left alone.
     */
    String companyIntro;
    String phone;
    String email;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        StringBuffer tempBuffer = new StringBuffer("备案号：豫ICP备00000000号");
        tempBuffer.append("Copyright © 2006 - ").append(Calendar.getInstance().get(Calendar.YEAR)).append(" All Rights Reserved.");
        tvCopyright.setText(tempBuffer.toString());

        companyIntro = MingToolSPHelper.getInstance("SP_NAME_APP").getString("SP_ABOUTUS_COMPANYINTRO", "");
        tvCompanyIntro.setText(companyIntro);

        phone = MingToolSPHelper.getInstance("SP_NAME_APP").getString("SP_ABOUTUS_PHONE", "");
        // The label prefix is added only when a cached phone exists; otherwise the view is left as
        // inflated.
        if(!TextUtils.isEmpty(phone)) {
            TextViewUtils.setTextSafely(tvPhone, "咨询电话：" + phone);
        }

        email = MingToolSPHelper.getInstance("SP_NAME_APP").getString("SP_ABOUTUS_EMAIL", "");
        if(!TextUtils.isEmpty(email)) {
            TextViewUtils.setTextSafely(tvEmail, "咨询邮箱：" + email);
        }

        fetchAboutUs();

    }

    private void fetchAboutUs(){
        HttpRequester.postJson(new RequestOnlyMethodEntity("AboutUs"), TAG, new ResultCallback() {
            @Override
            public void onSuccess(String content) {
                // Skips all view updates if the activity is finishing or its views are already
                // unbound when the response arrives.
                if(ActivityUtils.isDestroyedOrFinishing(AboutUsActivity.this)
                        ||ViewUtils.isNull((View) tvCompanyIntro)){
                    return;
                }
                MingToolLogHelper.i(content);
                ResponseAboutUsEntity entity = MingToolGsonHelper.toBean(content, ResponseAboutUsEntity.class);
                if(entity != null){
                    if(entity.getStatusCode() == 200){
                        if(entity.getData() != null){
                            ResponseAboutUsEntity.DataBean data = entity.getData();
                            // A changed intro is shown even when empty, but only a non-empty one
                            // replaces the cached value, so an empty server reply does not wipe
                            // the stored intro.
                            if(!companyIntro.equals(data.getInfo())){
                                TextViewUtils.setTextSafely(tvCompanyIntro, data.getInfo());
                                if(!TextUtils.isEmpty(data.getInfo())){
                                    MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_ABOUTUS_COMPANYINTRO", data.getInfo());
                                }
                            }
                            // The same rule applies to phone and email, with the label prefixed to
                            // the server value.
                            if(!phone.equals(data.getPhone())){
                                TextViewUtils.setTextSafely(tvPhone, "咨询电话：" + data.getPhone());
                                if(!TextUtils.isEmpty(data.getPhone())){
                                    MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_ABOUTUS_PHONE", data.getPhone());
                                }
                            }
                            if(!email.equals(data.getMail())){
                                TextViewUtils.setTextSafely(tvEmail, "咨询邮箱：" + data.getMail());
                                if(!TextUtils.isEmpty(data.getMail())){
                                    MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_ABOUTUS_EMAIL", data.getMail());
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                MingToolLogHelper.i(e.getMessage());
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Starts the screen with a plain Intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AboutUsActivity.class);
        context.startActivity(starter);
    }
}
