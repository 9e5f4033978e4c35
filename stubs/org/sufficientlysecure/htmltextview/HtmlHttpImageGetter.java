// Stand-in for html-textview, the fork (org.sufficientlysecure.htmltextview.HtmlHttpImageGetter): an Html.ImageGetter
// that hands Html an empty placeholder at once and loads the http(s) image on a worker thread (HttpURLConnection),
// then puts the bitmap in the placeholder, scaled to the TextView's width (matchParentWidth) or to at most that
// width, and lays the text out again.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView mContainer;
    private final boolean mMatchParentWidth;

    public HtmlHttpImageGetter(TextView textView, boolean matchParentWidth) {
        mContainer = textView;
        mMatchParentWidth = matchParentWidth;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable placeholder = new UrlDrawable();
        if (source == null || !(source.startsWith("http://") || source.startsWith("https://"))) {
            return placeholder;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(source);
                if (bitmap == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        show(placeholder, bitmap);
                    }
                });
            }
        }, "HtmlHttpImageGetter").start();
        return placeholder;
    }

    private static Bitmap fetch(String source) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void show(UrlDrawable placeholder, Bitmap bitmap) {
        Drawable drawable = new BitmapDrawable(mContainer.getResources(), bitmap);
        int available = mContainer.getWidth() - mContainer.getPaddingLeft() - mContainer.getPaddingRight();
        float density = mContainer.getResources().getDisplayMetrics().density;
        int width = Math.round(bitmap.getWidth() * density);
        int height = Math.round(bitmap.getHeight() * density);
        if (available > 0 && (mMatchParentWidth || width > available)) {
            height = height * available / Math.max(1, width);
            width = available;
        }
        drawable.setBounds(0, 0, width, height);
        placeholder.drawable = drawable;
        placeholder.setBounds(0, 0, width, height);
        // laying the same text out again makes room for the image
        mContainer.setText(mContainer.getText());
    }

    /** The drawable Html gets at once; it draws the loaded image once there is one. */
    static class UrlDrawable extends Drawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
