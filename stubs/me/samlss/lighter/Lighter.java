// Stand-in for Lighter (me.samlss.lighter.Lighter): a guide overlay on the Activity's window. Each highlight in turn
// darkens the screen with the background colour, cuts its shape out around the highlighted view and shows the tip
// layout beside it; a tap moves to the next one, and after the last the overlay goes and onDismiss is called.
package me.samlss.lighter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.samlss.lighter.interfaces.OnLighterListener;
import me.samlss.lighter.parameter.LighterParameter;

public class Lighter {
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int TOP = 2;

    private final Activity mActivity;
    private final List<LighterParameter> mParameters = new ArrayList<>();
    private int mBackgroundColor = 0xB2000000;
    private OnLighterListener mListener;

    private Lighter(Activity activity) {
        mActivity = activity;
    }

    public static Lighter with(Activity activity) {
        return new Lighter(activity);
    }

    public Lighter setBackgroundColor(int color) {
        mBackgroundColor = color;
        return this;
    }

    public Lighter setOnLighterListener(OnLighterListener listener) {
        mListener = listener;
        return this;
    }

    public Lighter addHighlight(LighterParameter parameter) {
        mParameters.add(parameter);
        return this;
    }

    public void show() {
        if (mActivity == null || mActivity.isFinishing() || mParameters.isEmpty()) {
            return;
        }
        ViewGroup root = (ViewGroup) mActivity.getWindow().getDecorView();
        LighterView view = new LighterView(mActivity);
        root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.showStep(0);
    }

    private class LighterView extends FrameLayout {
        private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mHole = new RectF();
        private int mStep;

        LighterView(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showStep(mStep + 1);
                }
            });
        }

        void showStep(int step) {
            mStep = step;
            removeAllViews();
            if (step >= mParameters.size()) {
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(this);
                }
                if (mListener != null) {
                    mListener.onDismiss();
                }
                return;
            }
            LighterParameter parameter = mParameters.get(step);
            mHole.setEmpty();
            View target = parameter.highlightedView;
            if (target != null) {
                int[] targetAt = new int[2];
                int[] selfAt = new int[2];
                target.getLocationInWindow(targetAt);
                getLocationInWindow(selfAt);
                float left = targetAt[0] - selfAt[0];
                float top = targetAt[1] - selfAt[1];
                mHole.set(left, top, left + target.getWidth(), top + target.getHeight());
            }
            if (parameter.tipLayoutId != 0) {
                View tip = LayoutInflater.from(getContext()).inflate(parameter.tipLayoutId, this, false);
                tip.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                switch (parameter.tipViewRelativeDirection) {
                    case LEFT:
                        params.leftMargin = (int) mHole.left - parameter.getRightOffset() - tip.getMeasuredWidth();
                        params.topMargin = (int) mHole.top + parameter.getTopOffset();
                        break;
                    case RIGHT:
                        params.leftMargin = (int) mHole.right + parameter.getLeftOffset();
                        params.topMargin = (int) mHole.top + parameter.getTopOffset();
                        break;
                    case TOP:
                        params.leftMargin = (int) mHole.left + parameter.getLeftOffset();
                        params.topMargin = (int) mHole.top - parameter.getBottomOffset() - tip.getMeasuredHeight();
                        break;
                    default:
                        params.leftMargin = (int) mHole.left + parameter.getLeftOffset();
                        params.topMargin = (int) mHole.bottom + parameter.getTopOffset();
                        break;
                }
                addView(tip, params);
            }
            invalidate();
            if (mListener != null) {
                mListener.onShow(step);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(mBackgroundColor);
            if (mStep < mParameters.size() && !mHole.isEmpty()) {
                mParameters.get(mStep).lighterShape.draw(canvas, mHole, mClearPaint);
            }
            canvas.restoreToCount(layer);
        }
    }
}
