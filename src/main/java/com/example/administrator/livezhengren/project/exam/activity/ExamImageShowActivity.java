/*
 * Shows exam images in a full-screen pager that opens at a given index, with a current/total
 * counter above it. start copies the URL list into a String array extra. initListeners reads that
 * array back, gives the pager one ImageFragment per URL, and updates the counter whenever the page
 * changes. Each fragment loads its URL into a zoomable PhotoView, and tapping the photo closes the
 * whole activity.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.base.MyNormalFragment;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;

import java.util.List;

public class ExamImageShowActivity extends MyActivity {

    @BindView(R.id.tvCurrent)
    TextView tvCurrent;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.llIndicator)
    RelativeLayout llIndicator;
    @BindView(R.id.vpContent)
    MingUIViewPager vpContent;

    String[] imageUrls;
    int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_imageshow;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);

        // The index is zero-based while the counter is one-based; index 2 of 5 images shows "3"
        // and "5".
        currentPosition = getIntent().getIntExtra("TRANSMIT_POSITION", 0);

        // The array is read without a fallback, so the activity has to be opened through start,
        // which always sets it.
        imageUrls = getIntent().getStringArrayExtra("TRANSMIT_ARRAYSTRING");
        tvCurrent.setText(String.valueOf(currentPosition + 1));
        tvTotal.setText(String.valueOf(imageUrls.length));
        // Fragments are created on demand in getItem. Each one gets its URL through arguments
        // rather than through a field, so the URL is still there when the fragment manager
        // recreates it.
        vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = new ImageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("TRANSMIT_URL", imageUrls[position]);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return imageUrls.length;
            }
        });

        // The listener is added after the initial jump, so that jump does not reach
        // onPageSelected; the counter was already set from currentPosition above.
        vpContent.setCurrentItem(currentPosition);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvCurrent.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    /**
     * The list is copied into a String[] because that is the extra type initListeners reads back;
     * currentIndex should fall within the list.
     */
    public static void start(Context context, int currentIndex, List<String> imageUrls) {
        Intent intent = new Intent(context, ExamImageShowActivity.class);
        intent.putExtra("TRANSMIT_POSITION", currentIndex);
        String[] strings = new String[imageUrls.size()];
        for (int i = 0; i < imageUrls.size(); i++) {
            strings[i] = imageUrls.get(i);
        }
        intent.putExtra("TRANSMIT_ARRAYSTRING", strings);
        context.startActivity(intent);
    }

    public static class ImageFragment extends MyNormalFragment {
        PhotoView photoView;

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_image;
        }

        @Override
        protected void initViews() {
            // getView() is used here, so this must run after the fragment's layout has been
            // inflated.
            photoView = (PhotoView) getView().findViewById(R.id.photo_view);
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    // Tapping a page closes the whole viewer, not just this one page.
                    getActivity().finish();
                }
            });
        }

        @Override
        public void initData() {
            // Loads the URL placed in the arguments by the pager adapter's getItem.
            ImageLoaderUtil.loadImage(this, getArguments().getString("TRANSMIT_URL"), photoView);
        }
    }

}
