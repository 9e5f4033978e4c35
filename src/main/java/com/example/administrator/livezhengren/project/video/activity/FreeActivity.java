package com.example.administrator.livezhengren.project.video.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.project.video.fragment.FreeVideoFragment;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

/**
 * 免费专区：承载免费视频列表FreeVideoFragment。
 */
public class FreeActivity extends MyActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FreeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getSupportFragmentManager().findFragmentById(R.id.flContent) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContent, FreeVideoFragment.newInstance())
                    .commitNow();
        }
    }
}
