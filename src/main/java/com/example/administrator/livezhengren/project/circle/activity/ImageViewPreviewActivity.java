/*
 * Full-screen image viewer that pages through a list of image URLs passed in the intent, starting
 * at a given index. Each page is an ImageFragment that loads its URL into a zoomable PhotoView and
 * closes the activity when the photo is tapped. Every page selection posts the new index on the
 * default EventBus as an EventBusCircleImagePositionEntity.
 */
package com.example.administrator.livezhengren.project.circle.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.base.MyNormalFragment;
import com.example.administrator.livezhengren.model.eventbus.EventBusCircleImagePositionEntity;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageViewPreviewActivity extends MyActivity {
	
	private int position;
	@BindView(R.id.vpContent)
	MingUIViewPager vpContent;
	@BindView(R.id.flRootView)
	FrameLayout flRootView;
	
	ArrayList<String> imageUrls;
	private List<PhotoView> photoViews;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_circle_imageview_preview;
	}

	@Override
	protected void initListeners() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		
		// Starting page index; defaults to 0 when the extra is absent.
		position = getIntent().getIntExtra("TRANSMIT_POSITION", 0);
		
		imageUrls = getIntent().getStringArrayListExtra("TRANSMIT_LIST");
		
		FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				ImageFragment imageFragment = new ImageFragment();
				Bundle args = new Bundle();
				// The URL travels in the fragment's arguments, which the fragment reads back in
				// initViews.
				args.putString("TRANSMIT_URL", imageUrls.get(position));
				imageFragment.setArguments(args);
				return imageFragment;
			}
			
			@Override
			public int getCount() {
				return imageUrls.size();
			}
		};
		
		vpContent.setAdapter(adapter);
		
		vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
			
			@Override
			public void onPageSelected(int position) {
				EventBus.getDefault().post(new EventBusCircleImagePositionEntity(position));
			}
			
			@Override
			public void onPageScrollStateChanged(int state) { }
		});
		
		// The current item is set after the listener is attached, so a starting index other than 0
		// can also post its position event.
		vpContent.setCurrentItem(position);
	}
	
	/**
	 * The class is static so the fragment manager can recreate it by itself; its only input is the
	 * TRANSMIT_URL argument.
	 */
	public static class ImageFragment extends MyNormalFragment {
		PhotoView photoView;
		@Override
		protected int getLayoutId() {
			return R.layout.fragment_image;
		}
		
		@Override
		protected void initViews() {
			photoView = (PhotoView) getView().findViewById(R.id.photo_view);
			photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
				@Override
				public void onPhotoTap(ImageView view, float x, float y) {
					// A tap anywhere on the photo closes the whole preview, not just this page.
					getActivity().finish();
				}
			});
			
			ImageLoaderUtil.loadImage(this, getArguments().getString("TRANSMIT_URL"), photoView);
		}
	}
	
}
