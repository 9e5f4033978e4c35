/*
 * Draws an emoji drawable inline in text, centred on its line and then shifted by a pixel offset.
 */
package com.example.administrator.livezhengren.project.cclive.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmojiSpan extends ImageSpan {
    private int verticalOffset; // 绘制时的垂直偏移量

    public EmojiSpan(Drawable d, int verticalOffset) {
        super(d);
        this.verticalOffset = verticalOffset;
    }

    /**
     * Leaves verticalOffset at 0, so images built with this constructor are only centred.
     */
    public EmojiSpan(Context context, int resourceId){
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable dr = getDrawable();
        Rect rect = dr.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // 文字的高度
            int fontHeight = fmPaint.bottom - fmPaint.top;
            // 图片的高度
            int drHeight = rect.bottom - rect.top;
            // With a 40px image and a 20px font, topFill is 20 - 5 = 15 and bottomFill is 20 + 5 =
            // 25, so the line gets ascent -25 and descent 15, which spans exactly the image
            // height.
            int topFill = (drHeight / 2 - fontHeight / 4);// baseline之下的高度
            int bottomFill = drHeight / 2 + fontHeight / 4;// baseline之上的高度
            fm.ascent = -bottomFill;
            fm.top = -bottomFill;
            fm.bottom = topFill;
            fm.descent = topFill;

        }

        // The width is the right edge of the bounds, which equals the drawable width when its left
        // edge is 0.
        return rect.right;
    }
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        int transY = 0;
        // Centres the bounds height in the line: with top 0, bottom 60 and a bounds bottom of 40,
        // transY is 10, and a positive verticalOffset then moves the image up.
        transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
        // 图片在行内居中后，再按verticalOffset上下调整
        transY = transY - verticalOffset;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
