package com.example.administrator.livezhengren.view.nineimage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.livezhengren.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A post's pictures in rows of three (at most nine); a tap on one tells the listener its
 * position, its URL and the whole list.
 */
public class NineGridLayoutImp extends LinearLayout {
    static final int MAX_COUNT = 9;
    static final int COLUMNS = 3;

    private final ArrayList<String> urls = new ArrayList<>();
    private OnBbsImageClickListener onBbsImageClick;

    public NineGridLayoutImp(Context context) {
        this(context, null);
    }

    public NineGridLayoutImp(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnBbsImageClick(OnBbsImageClickListener listener) {
        this.onBbsImageClick = listener;
    }

    public void setUrlList(List<String> urlList) {
        urls.clear();
        if (urlList != null) {
            urls.addAll(urlList.subList(0, Math.min(MAX_COUNT, urlList.size())));
        }
        removeAllViews();
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < urls.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final int position = i;
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(0, size, 1);
            params.setMargins(0, 0, gap, gap);
            row.addView(imageView, params);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBbsImageClick != null) {
                        onBbsImageClick.onImageClick(imageView, position, urls.get(position), new ArrayList<>(urls));
                        onBbsImageClick.onBbsImageClick(imageView, position, urls.get(position), new ArrayList<>(urls));
                    }
                }
            });
            // a plain placeholder shows until the picture loads, and where it can't
            Glide.with(getContext()).load(urls.get(i))
                    .apply(new RequestOptions().placeholder(R.drawable.icon_no_image).error(R.drawable.icon_no_image))
                    .into(imageView);
        }
        // A short last row keeps its cells the same width as the full rows.
        if (row != null) {
            for (int i = row.getChildCount(); i < COLUMNS; i++) {
                row.addView(new View(getContext()), new LayoutParams(0, size, 1));
            }
        }
    }

    /**
     * The lists name the tap callback in two ways; the grid calls both and a list overrides one.
     */
    public interface OnBbsImageClickListener {
        default void onImageClick(ImageView imageView, int position, String url, ArrayList<String> list) {
        }

        default void onBbsImageClick(ImageView imageView, int position, String url, ArrayList<String> list) {
        }
    }
}
