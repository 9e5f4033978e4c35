package com.bellanix.zr.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image from a URI (web address, file path or content URI) into one ImageView, with Glide.
 */
public class ImageUriLoader {
    private final ImageView imageView;

    public ImageUriLoader(ImageView imageView) {
        this.imageView = imageView;
    }

    public void load(String uri) {
        Glide.with(imageView).load(uri).into(imageView);
    }
}
