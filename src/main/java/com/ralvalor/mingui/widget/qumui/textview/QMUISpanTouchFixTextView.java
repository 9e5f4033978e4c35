package com.ralvalor.mingui.widget.qumui.textview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ralvalor.mingui.span.clickspan.QMUITouchableSpan;

/**
 * 让 QMUITouchableSpan 可点击并显示按下态的 TextView。
 */
public class QMUISpanTouchFixTextView extends TextView {

    public QMUISpanTouchFixTextView(Context context) {
        super(context);
    }

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 使用默认的 movement method，span 才能收到点击；在 setText 前后调用皆可
     */
    public void setMovementMethodDefault() {
        setMovementMethod(TouchableSpanMovementMethod.INSTANCE);
        setHighlightColor(Color.TRANSPARENT);
    }

    private static class TouchableSpanMovementMethod extends LinkMovementMethod {

        static final TouchableSpanMovementMethod INSTANCE = new TouchableSpanMovementMethod();

        QMUITouchableSpan mPressedSpan;

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                mPressedSpan = findSpan(widget, buffer, event);
                if (mPressedSpan != null) {
                    mPressedSpan.setPressed(true);
                    widget.invalidate();
                    return true;
                }
                return false;
            }
            if (mPressedSpan == null) {
                return false;
            }
            QMUITouchableSpan span = mPressedSpan;
            if (action == MotionEvent.ACTION_MOVE) {
                if (findSpan(widget, buffer, event) != span) {
                    span.setPressed(false);
                    mPressedSpan = null;
                    widget.invalidate();
                }
                return true;
            }
            span.setPressed(false);
            mPressedSpan = null;
            widget.invalidate();
            Selection.removeSelection(buffer);
            if (action == MotionEvent.ACTION_UP && findSpan(widget, buffer, event) == span) {
                span.onClick(widget);
            }
            return true;
        }

        private static QMUITouchableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout == null) {
                return null;
            }
            int line = layout.getLineForVertical(y);
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                return null;
            }
            int offset = layout.getOffsetForHorizontal(line, x);
            QMUITouchableSpan[] spans = buffer.getSpans(offset, offset, QMUITouchableSpan.class);
            return spans.length > 0 ? spans[0] : null;
        }
    }
}
