package com.ralvalor.mingui.image.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 圆角变换：radius 为圆角半径（px），margin 为图片四周留白（px），cornerType 为哪些角做圆角。
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.ralvalor.mingui.image.glide.transformation.RoundedCornersTransformation";

    public enum CornerType {
        /** 四个角 */
        ALL,
        /** 上面两个角 */
        TOP
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType == null ? CornerType.ALL : cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        bitmap.eraseColor(0);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        float left = margin;
        float top = margin;
        float right = width - margin;
        float bottom = height - margin;
        if (cornerType == CornerType.TOP) {
            // 上半部分画圆角矩形，下半部分用直角矩形盖住下面两个圆角
            canvas.drawRoundRect(new RectF(left, top, right, Math.min(bottom, top + radius * 2)), radius, radius, paint);
            canvas.drawRect(new RectF(left, Math.min(bottom, top + radius), right, bottom), paint);
        } else {
            canvas.drawRoundRect(new RectF(left, top, right, bottom), radius, radius, paint);
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + "(radius=" + radius + ", margin=" + margin + ", cornerType="
                + cornerType.name() + ")").getBytes(CHARSET));
    }
}
