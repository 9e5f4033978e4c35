/*
 * Pause screen over a running exam. Back and continue close only this screen, while exit also
 * closes the DoExamActivity found in ActivityStack, which ends the exam. start launches the screen
 * with no extras.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.example.administrator.livezhengren.ActivityStack;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

public class ExamTestPauseActivity extends MyActivity {



    /**
     * Only the status bar is set up here; there is nothing to load.
     */
    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examtest_pause;
    }

    @OnClick({R.id.iv_back,   R.id.tvContinueExamTest, R.id.tvExitExamTest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // Continue behaves exactly like back and leaves the exam as it was.
            case R.id.tvContinueExamTest:
                finish();
                break;
            // This screen finishes first, then the exam activity is looked up. When none is
            // registered the lookup returns null and only this screen closes.
            case R.id.tvExitExamTest:
                finish();

                Activity activity= ActivityStack.getInstance().getActivity(DoExamActivity.class);
                if (activity != null) {
                    activity.finish();
                }
                break;
        }



    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ExamTestPauseActivity.class);
        context.startActivity(intent);
    }

}
