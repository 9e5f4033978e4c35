/*
 * Frame layout that lets one child frame be dragged around inside its padding using
 * ViewDragHelper. onFinishInflate picks the drag target from the children with ids move_video or
 * move_video_top. The helper's callback clamps each move and stores the resulting left and top,
 * and onLayout puts the frame back at that stored spot after later layouts. Touches reach the
 * helper through onInterceptTouchEvent and onTouchEvent, and an optional listener hears each
 * position change.
 */
package com.example.administrator.livezhengren.project.cclive.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.example.administrator.livezhengren.R;

public class MoveViewGroup extends FrameLayout {
	
	private ViewDragHelper dragHelper;
	
	private FrameLayout dragView;
	private boolean locked;
	/**
	 * Set once the drag target first moves; until then onLayout leaves FrameLayout's normal
	 * placement alone.
	 */
	private boolean dragged;
	
	Context context;
	
	/**
	 * Last left and top of the drag target in this group's coordinates, written by the helper
	 * callback and reapplied by onLayout.
	 */
	int left; 
	int top;
	
	OnViewPositionListener positionListener;

	public MoveViewGroup(@NonNull Context context) {
		super(context);
		initDragHelper(context);
	}

	public MoveViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initDragHelper(context);
	}

	public MoveViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initDragHelper(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		FrameLayout child1 = (FrameLayout) findViewById(R.id.move_video);
		FrameLayout child2 = (FrameLayout) findViewById(R.id.move_video_top);
		
		// The target is set only when exactly one of the two ids is found. With both or neither
		// present, dragView stays null and the clamp and range callbacks take their default
		// branches.
		if (child1 == null && child2 != null) dragView = child2;
		if (child1 != null && child2 == null) dragView = child1;
	}

	private void initDragHelper(Context context) {
		this.context = context;
		// A sensitivity of 1.0 keeps ViewDragHelper's normal touch slop.
		dragHelper = ViewDragHelper.create(this, 1.f, new ViewDragHelper.Callback() {
			@Override
			public boolean tryCaptureView(View child, int pointerId) {
				// Capture is decided by id alone, while the clamping and range callbacks below act
				// only on dragView.
				return child.getId() == R.id.move_video || child.getId() == R.id.move_video_top;
			}
			
			@Override
			public int clampViewPositionVertical(View child, int top, int dy) {
				if (child == dragView) {
					final int topBound = getPaddingTop();
					// Keeps the frame inside the padded area; e.g. height 1000, child 300, top and
					// bottom padding 20 gives top in 20..680. The bottom limit subtracts the bottom
					// padding.
					final int bottomBound = getHeight() - child.getHeight() - getPaddingBottom();
					
					return Math.min(Math.max(top, topBound), bottomBound);
				} else { return super.clampViewPositionVertical(child, top, dy); }
			}
			
			@Override
			public int clampViewPositionHorizontal(View child, int left, int dx) {
				if (child == dragView) {
					final int leftBound = getPaddingLeft();
					// Mirrors the vertical clamp: width 800, child 400, left padding 10 and right
					// padding 30 allow left in 10..370.
					final int rightBound = getWidth() - child.getWidth() - getPaddingRight();
					
					return Math.min(Math.max(left, leftBound), rightBound);
				} else { return super.clampViewPositionHorizontal(child, left, dx); }
			}

			@Override
			public int getViewHorizontalDragRange(View child) {
				// A nonzero range tells the helper this child can move horizontally; any other
				// child reports zero.
				return child == dragView ? dragView.getWidth() : 0;
			}

			@Override
			public int getViewVerticalDragRange(View child) {
				return child == dragView ? dragView.getHeight() : 0;
			}

			@Override
			public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
				super.onViewPositionChanged(changedView, left, top, dx, dy);
				if (changedView == dragView) {
					dragged = true;
					MoveViewGroup.this.left = left;
					MoveViewGroup.this.top = top;
				}
				// The listener hears every position change the helper reports, including for a
				// captured child that is not dragView.
				if (positionListener != null) positionListener.onPositionChanged(left, top);
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dragHelper.processTouchEvent(event);
		// Returning true keeps the rest of the gesture coming here after ACTION_DOWN, so the
		// helper sees the whole drag.
		return true;
	}

	public void setOnViewLoactionListener(OnViewPositionListener l) {
		positionListener = l;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		
		// Keep the dragged view where the user left it after a relayout
		if (dragged && !locked) {
				// Without this, FrameLayout's own layout pass would return the frame to its
				// gravity-based spot; the stored corner plus the current size restores it.
				dragView.layout(left, top, left + dragView.getWidth(), top + dragView.getHeight());
		}
	}

	/**
	 * 当设置的view位置发送改变的时候调用
	 */
	public interface OnViewPositionListener {
		/**
		 * 当view位置发送改变的时候，通知到当前页面
		 */
		void onPositionChanged(int left, int top);
	}

}
