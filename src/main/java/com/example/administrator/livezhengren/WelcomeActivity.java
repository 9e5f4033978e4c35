/*
 * Shows the first-run introduction: four image pages taken from imageResIds, then a last page with
 * a tap area that ends it. Tapping stores false under the first-launch key that
 * AppLauncherActivity reads, opens SelectMajorActivity and finishes, so later starts skip this
 * screen.
 */
package com.example.administrator.livezhengren;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.administrator.livezhengren.base.BaseFragmentAdapter;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.base.MyNormalFragment;
import com.example.administrator.livezhengren.project.extra.activity.SelectMajorActivity;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;

import java.util.ArrayList;

public class WelcomeActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @BindView(R.id.vpContent)
    MingUIViewPager vpContent;

    /**
     * Field initialisers run before this body even though imageResIds is declared below, so the
     * list already exists here.
     */
    public WelcomeActivity() {
        imageResIds.add(R.drawable.welcome_1);
        imageResIds.add(R.drawable.welcome_2);
        imageResIds.add(R.drawable.welcome_3);
        imageResIds.add(R.drawable.welcome_4);
    }

    ArrayList<Integer> imageResIds = new ArrayList<>();

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager());
        // Indexes 0 to 3 rely on the four entries the constructor adds.
        adapter.addFragment(ImagePageFragment.newInstance(imageResIds.get(0)));
        adapter.addFragment(ImagePageFragment.newInstance(imageResIds.get(1)));
        adapter.addFragment(ImagePageFragment.newInstance(imageResIds.get(2)));
        adapter.addFragment(ImagePageFragment.newInstance(imageResIds.get(3)));
        adapter.addFragment(LastPageFragment.newInstance());
        vpContent.setAdapter(adapter);
    }

    public static class ImagePageFragment extends MyNormalFragment {
        /**
         * The resource id travels in the arguments bundle, so it is still there when the system
         * recreates the fragment.
         */
        public static final ImagePageFragment newInstance(int imageRes) {
            ImagePageFragment fragment = new ImagePageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("imageRes", imageRes);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_welcome_image;
        }

        @Override
        protected void initViews() {
            // The layout's root view must be an ImageView, since getView is cast to one.
            int imageRes = getArguments().getInt("imageRes");
            ((ImageView) getView()).setImageResource(imageRes);
        }
    }

    public static class LastPageFragment extends MyNormalFragment {
        public static final LastPageFragment newInstance() {
            return new LastPageFragment();
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_welcome_image_btn;
        }

        @Override
        protected void initViews() {
            getView().findViewById(R.id.viewClick).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saving false before navigating means the next app start goes past this
                    // introduction.
                    MingToolSPHelper.getInstance("SP_NAME_APP").put("SP_ISFIRST_ENTERAPP", false);
                    SelectMajorActivity.start(LastPageFragment.this.getActivity(), 0);
                    finishActivity();
                }
            });
        }
    }
}
