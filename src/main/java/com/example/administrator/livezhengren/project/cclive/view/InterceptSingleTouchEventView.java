/*
 * Frame layout that takes every touch away from its children and reports a short press as a single
 * tap. onInterceptTouchEvent always returns true, so gestures go to this view's onTouchEvent. That
 * method records the down time in pressTime and, on the following up, calls the registered
 * OnSingleTapListener when less than 200 ms have passed.
 */
package com.example.administrator.livezhengren.project.cclive.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class InterceptSingleTouchEventView extends FrameLayout {
	
	/**
	 * Wall-clock time of the last ACTION_DOWN, compared against when ACTION_UP arrives.
	 */
	long pressTime = 0;
	
	public InterceptSingleTouchEventView(@NonNull Context context) {
		super(context);
	}

	public InterceptSingleTouchEventView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public InterceptSingleTouchEventView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	OnSingleTapListener tapListener;
	
	public void setonClickListenner(OnSingleTapListener l) {
		tapListener = l;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				pressTime = System.currentTimeMillis();
				break;
			case MotionEvent.ACTION_UP:
				long current = System.currentTimeMillis();
				// Example: down at 1000 ms and up at 1150 ms gives 150, so it counts as a tap; up
				// at 1250 gives 250 and falls through to FrameLayout's handling. A tap is consumed
				// even when no listener is set.
				if (current - pressTime < 200) {
					if (tapListener != null) {
						tapListener.onSingleTap(this);
					}
					return true;
				}
				break;
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * 单击事件的回调
	 */
	public interface OnSingleTapListener {
		
		void onSingleTap(View v);
		
	}

}
