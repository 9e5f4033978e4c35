// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview.OnPhotoTapListener).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are the tap's place in the view as fractions (0..1) of its width and height. */
    void onPhotoTap(ImageView view, float x, float y);
}
