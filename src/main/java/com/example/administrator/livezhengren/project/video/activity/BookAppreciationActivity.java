/*
 * Shows a screen that holds one FreeClassFragment in the flContent container and closes when the
 * back icon is tapped. The static start method opens it. initListeners sets up the status bar and
 * then attaches the fragment. Taps on iv_back and iv_share reach onViewClicked through the
 * ButterKnife binding.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.project.video.fragment.FreeClassFragment;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

public class BookAppreciationActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_appreciation;
    }

    @Override
    protected void initListeners() {
        // The status bar is set up before the fragment is attached. commitNow adds the fragment
        // synchronously, so it is in place when this method returns.
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        //noinspection ConstantConditions
        getSupportFragmentManager().beginTransaction().add(R.id.flContent, FreeClassFragment.newInstance()).commitNow();
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * No extras are put on the intent, so the screen needs no launch data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BookAppreciationActivity.class);
        context.startActivity(intent);
    }
}
