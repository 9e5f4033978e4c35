/*
 * Draws a gauge-shaped arc with a gradient progress arc animated over it. On every frame, onDraw
 * rebuilds both paints through initPaints, then drawArcs paints a light thick track, a faint thin
 * inner arc and, when animatedSweep is non-zero, the green-to-white progress arc. setProgress
 * turns a value into a sweep angle, and animateTo drives animatedSweep from 0 to that angle,
 * invalidating the view on each frame. Until setProgress is called, the progress arc shows its
 * default 80 degrees.
 */
package com.example.administrator.livezhengren.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ArcView extends View {
    //画前景笔的画笔
    private Paint foregroundPaint;
    //画背景笔的画笔
    private Paint backgroundPaint;
    //弧度开始弧度 默认位置155度
    private float startAngle = 155;
    //多宽的弧度 默认230度
    private float sweepAngle = 230;
    //最大进度
    private int maxProgress;
    //当前进度
    private int progress;
    //动画弧度
    private float animatedSweep = 80;
    //动画进度
    private int animatedProgress;
    //线条的宽度 默认5dp
    private float strokeWidth = 5;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paints are recreated on every draw because drawArcs changes foregroundPaint to a 10dp
        // stroke with a shader. Without the reset, the next frame's track would be drawn thick and
        // with the gradient.
        initPaints();
        drawArcs(canvas);
    }

    private void drawArcs(Canvas canvas) {
        // Canvas angles run clockwise from 3 o'clock, so starting at 155 and sweeping 230 ends at
        // 25 degrees, leaving a 130-degree gap centred on the bottom. The 5dp inset (15px at
        // density 3) lets the centred 10dp progress stroke reach exactly to the view edge.
        RectF outerRect = new RectF(
                dpToPx(strokeWidth),
                dpToPx(strokeWidth),
                getWidth() - dpToPx(strokeWidth),
                getHeight() - dpToPx(strokeWidth));
        //画背景圆弧
        canvas.drawArc(outerRect, startAngle, sweepAngle, false, foregroundPaint);
        //画内侧细圆弧
        RectF innerRect = new RectF(
                dpToPx(25),
                dpToPx(25),
                getWidth() - dpToPx(25),
                getHeight() - dpToPx(25));
        // The inner rect is inset 25dp and uses the same start and sweep, so the thin arc runs
        // parallel inside the track.
        canvas.drawArc(innerRect, startAngle, sweepAngle, false, backgroundPaint);

        //画动画圆弧
        if (animatedSweep != 0) {
            // The track has already been drawn at 5dp, so widening the same paint now affects only
            // the progress arc.
            foregroundPaint.setStrokeWidth(dpToPx(10));
            // The gradient runs in fixed pixels from (0,0) to (600,600) whatever the view size;
            // past that corner CLAMP keeps the colour white.
            LinearGradient shader=new LinearGradient(0,0,600,600,Color.parseColor("#5EE26E"),Color.WHITE, Shader.TileMode.CLAMP);
            foregroundPaint.setShader(shader);
            canvas.drawArc(outerRect, startAngle, animatedSweep, false, foregroundPaint);
        }

    }


    /**
     * 设置画笔的属性
     */
    private void initPaints() {
        //初始化画笔
        foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //抗锯齿
        foregroundPaint.setAntiAlias(true);
        //设置画笔颜色
        foregroundPaint.setColor(Color.parseColor("#CCF8E2"));
        foregroundPaint.setStrokeJoin(Paint.Join.ROUND);
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
        //设置式样为空心
        foregroundPaint.setStyle(Paint.Style.STROKE);
        //设置笔画的宽度
        foregroundPaint.setStrokeWidth(dpToPx(strokeWidth));

        //初始化画笔
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //抗锯齿
        backgroundPaint.setAntiAlias(true);
        //设置画笔颜色
        backgroundPaint.setColor(Color.parseColor("#B6B6B6"));
        // Setting the alpha after the colour overrides it, so the inner arc is drawn at 50 of 255,
        // about 20% opacity.
        backgroundPaint.setAlpha(50);
        backgroundPaint.setStrokeJoin(Paint.Join.ROUND);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        //设置式样为空心
        backgroundPaint.setStyle(Paint.Style.STROKE);
        //设置笔画的宽度 1.5dp
        backgroundPaint.setStrokeWidth(dpToPx(1.5f));
    }

    /**
     * Starts two independent animators: one moves animatedSweep over duration ms and redraws, the
     * other counts animatedProgress linearly to progress over 2500 ms. Of the two values, onDraw
     * reads only animatedSweep.
     */
    private void animateTo(float from, float to, int progress, int duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(duration);
        //设置目标对象
        valueAnimator.setTarget(animatedSweep);

        //设置值改变的监听
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //更新动画值
                animatedSweep = (float) animation.getAnimatedValue();
                //刷新界面
                postInvalidate();
            }
        });
        //开启动画
        valueAnimator.start();

        ValueAnimator anim = ValueAnimator.ofInt(animatedProgress, progress);
        anim.setDuration(2500);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedProgress = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        anim.start();
    }

    /**
     * 设置圆弧的进度
     *
     * @param maxProgress 最大的进度
     * @param progress    当前的进度
     * @param days        动画显示的进度,不超过最大的进度
     */
    public void setProgress(int maxProgress, int progress, int days) {
        //最大进度
        this.maxProgress = maxProgress;
        //当前进度
        this.progress = progress;
        // Clamping keeps the sweep within 230 degrees; for example, days 150 with maxProgress 100
        // becomes 100, which gives the full arc.
        if (days > maxProgress) {
            days = maxProgress;
        }
        //动画显示圆弧的范围(根据当前占总进度的比例来计算)
        float to = (float) days / maxProgress * sweepAngle;
        // For example, days 50 of maxProgress 100 gives 50 / 100 * 230 = 115 degrees, animated up
        // from 0 over 500 ms.
        animateTo(0, to, days, 500);
    }

    public float dpToPx(float dp) {
        // Uses the system display metrics rather than the view's context, so the factor is the
        // device density; for example, 1.5dp at density 2 becomes 3px.
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * metrics.density;
    }
}
