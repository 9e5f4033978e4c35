/*
 * Replaces a blank's text range with a fixed-size, transparent rounded box and turns taps on it
 * into callbacks. The shared blankMovement finds the BlankSpan under a down or up touch and calls
 * its dispatchClick, which acts only on release and passes the span's index to the select listener
 * and the click listener. Each draw stores the box in bounds, so bounds is null until the span has
 * been drawn.
 */
package com.example.administrator.livezhengren.project.exam.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ReplacementSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * <br>类描述: 可点击的填空占位span
 */
public class BlankSpan extends ReplacementSpan {
    public  String label;  // 代表 label
    public String answer; //代表 用户输入的内容
    public BlankBounds bounds;  //当前span的矩形范围
    /**
     * Position of this span in the controller's blanks list, passed to both listeners.
     */
    public int index = 0;  //它的一个标志
    public Object tag;  //代表其它的数据
    public OnBlankClickListener clickListener;
    public OnBlankSelectListener selectListener;

    private int width  = 0;

    //设置标签并重置宽度
    public  void setLabel(String str){
        label = str;
        width = 0;
    }

    /**
     * One movement method shared by every TextView that uses these spans; it keeps no state for
     * any particular view.
     */
    public static LinkMovementMethod blankMovement = new LinkMovementMethod() {
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            boolean result = false;
            int action = event.getAction();
            // 只考虑点击事件
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN)) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Converts the touch point into layout coordinates by removing the padding and
                // then adding how far the text is scrolled.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                //获取当前点击的行
                int line = layout.getLineForVertical(y);
                //获取当前点击的偏移,因为考虑到点击一个文字,文字的左半边和右半边都属于点击区域
                int off = layout.getOffsetForHorizontal(line, x);
                // Only the first span found at that offset receives the event.
                BlankSpan[] blankSpans = buffer.getSpans(off, off, BlankSpan.class);
                if (blankSpans.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        blankSpans[0].dispatchClick(widget, buffer, false, x, y, line, off);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        blankSpans[0].dispatchClick(widget, buffer, true, x, y, line, off);
                    }
                    // Returning true marks the touch as handled; touches off a blank and other
                    // actions return false and skip the default link handling.
                    result = true;
                }
            }
            return result;
        }
    };

    /**
     * x, y, line and off are not used here, and a down event is ignored. The select callback
     * always runs before the click callback.
     */
    public void dispatchClick(TextView widget, Spannable buffer, boolean isDown, int x, int y, int line, int off) {
        if (isDown) {
            return;
        }
        // 空位选中时的回调
        if ( selectListener != null ) {
            selectListener.onBlankSelected(widget, index, this);
        }

        if (clickListener != null ) {
            clickListener.onBlankClick(widget, buffer, index, this);
        }
    }

    //获取自定义的覆盖区域的大小
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if ( width == 0 ){
           int  blankWidths = (int)paint.measureText(label,0,label.length());

            width = blankWidths ;

            width+=50;      //下划线的长度

        }
        width = 400;
        return width;
    }

    //替换指定大小之后需要在onDraw方法对其进行自定义的绘制
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int ct, int y,
                     int cb, Paint paint) {

            paint.setColor(Color.TRANSPARENT);
            paint.setAntiAlias(true);
            // The paint is transparent, so the box is invisible, and the replaced text is not
            // drawn; the box runs from x to x + width and from baseline plus ascent to baseline
            // plus descent.
            canvas.drawRoundRect(new RectF(x, y + paint.ascent(), x + width, y + paint.descent()), 15, 15, paint);

            //设置当前矩形的范围
            bounds = new BlankBounds(x, y + paint.ascent(), x + width, y + paint.descent());

    }

    /**
     * 空位选择发生变化时的回调函数
     */
    public interface OnBlankSelectListener {
        /**
         * Receives the span's list index on every release over the span.
         */
        public void onBlankSelected(TextView widget, int index, BlankSpan span);
    }

    /**
     * 空位被点击时的回调函数
     *
     */
    public interface OnBlankClickListener {
        /**
         * Also gets the Spannable that holds the span, so a handler can look up the span's
         * offsets.
         */
        public void onBlankClick(TextView widget, Spannable text, int index, BlankSpan span);
    }

    /**
     * span的矩形范围
     */
    public class BlankBounds {
        public float left;
        public float top;
        public float right;
        public float bottom;
        public BlankBounds(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
