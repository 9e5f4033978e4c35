// Stand-in for Banner 1.4 (com.youth.banner.loader.ImageLoader): makes and fills the view of one banner page; the
// page shows a plain grey placeholder behind its picture until (or unless) the picture loads.
package com.youth.banner.loader;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader {
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setColor(0xFFD8DEE6);
        imageView.setBackground(placeholder);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, View imageView);
}
