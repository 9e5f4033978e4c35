/*
 * A text span that draws its characters over a rounded, filled rectangle, optionally at its own
 * text size. getSize reserves width for the text plus padding and trailing space, and draw paints
 * the rectangle and then the text inside it. Both methods change the shared Paint temporarily and
 * put its color and size back before returning.
 */
package com.ralvalor.mingui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Colors and sizes are set through chained setters before the span is attached; the defaults below
 * apply otherwise.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan{
    private int bgColor;
    private int textColor;
    /**
     * Padding in pixels on each side of the text, inside the rectangle.
     */
    private int innerLFSpace = 30;
    /**
     * Extra width after the rectangle, outside its fill.
     */
    private int outterSpace = 40;
    /**
     * Zero means use the paint's own text size.
     */
    private int drawTextSize = 0;
    private int radius = 5;

    public RoundBackgroundColorSpan setBgColor(int d) {
        bgColor = d;
        return this;
    }

    public RoundBackgroundColorSpan setTextColor(int d) {
        textColor = d;
        return this;
    }

    public RoundBackgroundColorSpan setInnerLFSpace(int d) {
        innerLFSpace = d;
        return this;
    }

    public RoundBackgroundColorSpan setOutterSpace(int d) {
        outterSpace = d;
        return this;
    }

    public RoundBackgroundColorSpan setDrawTextSize(int d) {
        drawTextSize = d;
        return this;
    }

    public RoundBackgroundColorSpan setRadius(int d) {
        radius = d;
        return this;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float oldSize = paint.getTextSize();
        if (drawTextSize != 0) paint.setTextSize(drawTextSize);
        // Width is measured at the span's text size, and the paint size is restored right after so
        // layout is unaffected.
        int width = (int) paint.measureText(text, start, end);
        paint.setTextSize(oldSize);
        // Example: text width 100 with defaults gives 30*2 + 100 + 40 = 200; the last 40 stays
        // unpainted, since draw's rectangle spans only 160.
        return innerLFSpace * 2 + width + outterSpace;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int oldColor = paint.getColor();
        float oldSize = paint.getTextSize();
        paint.setColor(bgColor);

        if (drawTextSize != 0) paint.setTextSize(drawTextSize);

        int textWidth = (int) paint.measureText(text, start, end);
        // Size is restored before reading font metrics, so the rectangle's top and bottom follow
        // the line's original font around baseline y.
        paint.setTextSize(oldSize);

        RectF rect = new RectF(x, paint.getFontMetricsInt().top + y, x + textWidth + innerLFSpace * 2, paint.getFontMetricsInt().bottom + y);
        canvas.drawRoundRect(rect, radius, radius, paint);

        paint.setColor(textColor);
        // Text is then drawn at the span size, shifted right by the inner padding and sitting on
        // the same baseline.
        if (drawTextSize != 0) paint.setTextSize(drawTextSize);
        canvas.drawText(text, start, end, x + innerLFSpace, y, paint);

        paint.setColor(oldColor);
        paint.setTextSize(oldSize);
    }
}
