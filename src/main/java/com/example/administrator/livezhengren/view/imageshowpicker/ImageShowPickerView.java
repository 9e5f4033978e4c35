package com.example.administrator.livezhengren.view.imageshowpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows picked pictures in rows of four, with a delete mark on each and an add cell after them
 * while editing and fewer than the maximum (nine) are picked.
 */
public class ImageShowPickerView extends LinearLayout {
    static final int MAX_NUM = 9;
    static final int COLUMNS = 4;

    private final List<ImageItem> dataList = new ArrayList<>();
    private ImageLoaderImpl imageLoader;
    private ImagePickerListener pickerListener;
    private boolean showAnim;
    private boolean showDel = true;
    private boolean edit = true;

    public ImageShowPickerView(Context context) {
        this(context, null);
    }

    public ImageShowPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setImageLoaderInterface(ImageLoaderImpl imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setPickerListener(ImagePickerListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    public void setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
        refresh();
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        refresh();
    }

    public void setNewData(List<? extends ImageItem> items) {
        dataList.clear();
        if (items != null) {
            dataList.addAll(items.subList(0, Math.min(MAX_NUM, items.size())));
        }
    }

    public void addImage(ImagePickerItem item) {
        addImages(java.util.Collections.singletonList(item));
    }

    public void addItem(ImagePickerItem item) {
        addImage(item);
    }

    public void addImages(List<? extends ImageItem> items) {
        for (ImageItem item : items) {
            if (dataList.size() < MAX_NUM) {
                dataList.add(item);
            }
        }
        refresh();
    }

    public void addItems(List<? extends ImageItem> items) {
        addImages(items);
    }

    public List<ImageItem> getDataList() {
        return dataList;
    }

    public void build() {
        refresh();
    }

    public void show() {
        refresh();
    }

    public void refresh() {
        removeAllViews();
        int count = dataList.size() + (edit && dataList.size() < MAX_NUM ? 1 : 0);
        int size = dp(76);
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(0, 0, dp(6), dp(6));
            View cell = i < dataList.size() ? imageCell(i) : addCell();
            row.addView(cell, params);
            if (showAnim) {
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(200);
                cell.startAnimation(animation);
            }
        }
    }

    private View imageCell(final int position) {
        FrameLayout cell = new FrameLayout(getContext());
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (imageLoader != null) {
            imageLoader.displayImage(imageView, dataList.get(position).getPath());
        }
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickerListener != null) {
                    pickerListener.onImageClick(dataList, position, MAX_NUM - dataList.size());
                    pickerListener.onPicClick(dataList, dataList.size(), position);
                }
            }
        });
        if (edit && showDel) {
            TextView tvDel = new TextView(getContext());
            tvDel.setText("×");
            tvDel.setTextColor(Color.WHITE);
            tvDel.setGravity(Gravity.CENTER);
            tvDel.setBackgroundColor(Color.parseColor("#80000000"));
            cell.addView(tvDel, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
            tvDel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(position);
                }
            });
        }
        return cell;
    }

    private View addCell() {
        TextView tvAdd = new TextView(getContext());
        tvAdd.setText("+");
        tvAdd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        tvAdd.setTextColor(Color.parseColor("#999999"));
        tvAdd.setGravity(Gravity.CENTER);
        tvAdd.setBackgroundColor(Color.parseColor("#F2F2F2"));
        tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickerListener != null) {
                    pickerListener.onAddClick(MAX_NUM - dataList.size());
                }
            }
        });
        return tvAdd;
    }

    void remove(int position) {
        dataList.remove(position);
        refresh();
        if (pickerListener != null) {
            pickerListener.onDelete(position, dataList.size());
            pickerListener.onImageRemove(dataList.size(), position);
            pickerListener.onItemRemoved(MAX_NUM - dataList.size(), position);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
