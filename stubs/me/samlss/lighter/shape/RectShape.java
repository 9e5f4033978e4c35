// Stand-in for Lighter (me.samlss.lighter.shape.RectShape): the highlight hole, a rectangle around the view with
// rounded corners (xRadius, yRadius in px); blurRadius is accepted and not drawn.
package me.samlss.lighter.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RectShape {
    private final float mXRadius;
    private final float mYRadius;

    public RectShape() {
        this(0, 0, 0);
    }

    public RectShape(float xRadius, float yRadius, float blurRadius) {
        mXRadius = xRadius;
        mYRadius = yRadius;
    }

    public void draw(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawRoundRect(rect, mXRadius, mYRadius, paint);
    }
}
