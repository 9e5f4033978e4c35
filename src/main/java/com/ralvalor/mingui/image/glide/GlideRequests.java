package com.ralvalor.mingui.image.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Wraps Glide's RequestManager; every request it starts is a {@link GlideRequest}.
 */
public class GlideRequests {

    private final RequestManager requestManager;

    GlideRequests(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public GlideRequest<Drawable> asDrawable() {
        return new GlideRequest<>(requestManager.asDrawable());
    }

    public GlideRequest<GifDrawable> asGif() {
        return new GlideRequest<>(requestManager.asGif());
    }

    public GlideRequest<Bitmap> asBitmap() {
        return new GlideRequest<>(requestManager.asBitmap());
    }

    public GlideRequest<Drawable> load(Uri uri) {
        return new GlideRequest<>(requestManager.load(uri));
    }
}
