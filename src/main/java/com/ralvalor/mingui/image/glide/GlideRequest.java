package com.ralvalor.mingui.image.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Wraps Glide's RequestBuilder. Like the builder, each option changes this request in place and
 * returns it, so a caller may ignore the returned value (ImageLoaderUtil does).
 */
public class GlideRequest<TranscodeType> {

    private RequestBuilder<TranscodeType> builder;

    GlideRequest(RequestBuilder<TranscodeType> builder) {
        this.builder = builder;
    }

    public GlideRequest<TranscodeType> load(String url) {
        builder = builder.load(url);
        return this;
    }

    public GlideRequest<TranscodeType> load(@DrawableRes int resId) {
        builder = builder.load(resId);
        return this;
    }

    public GlideRequest<TranscodeType> load(Uri uri) {
        builder = builder.load(uri);
        return this;
    }

    public GlideRequest<TranscodeType> dontAnimate() {
        builder = builder.dontAnimate();
        return this;
    }

    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resId) {
        builder = builder.placeholder(resId);
        return this;
    }

    public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        builder = builder.placeholder(drawable);
        return this;
    }

    public GlideRequest<TranscodeType> error(@DrawableRes int resId) {
        builder = builder.error(resId);
        return this;
    }

    public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
        builder = builder.transform(transformation);
        return this;
    }

    public GlideRequest<TranscodeType> override(int width, int height) {
        builder = builder.override(width, height);
        return this;
    }

    public GlideRequest<TranscodeType> centerCrop() {
        builder = builder.centerCrop();
        return this;
    }

    public GlideRequest<TranscodeType> priority(Priority priority) {
        builder = builder.priority(priority);
        return this;
    }

    public ViewTarget<ImageView, TranscodeType> into(ImageView view) {
        return builder.into(view);
    }
}
