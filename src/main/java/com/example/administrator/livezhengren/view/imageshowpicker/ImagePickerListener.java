package com.example.administrator.livezhengren.view.imageshowpicker;

import java.util.List;

/**
 * What the picker tells its screen. The screens name the tap and removal callbacks differently,
 * so the picker calls each name; a screen overrides the ones it uses.
 */
public interface ImagePickerListener {

    /**
     * The add cell was tapped; remain is how many more pictures fit.
     */
    void onAddClick(int remain);

    default void onImageClick(List<ImageItem> list, int position, int remain) {
    }

    default void onPicClick(List<ImageItem> list, int size, int position) {
    }

    default void onDelete(int position, int remainSize) {
    }

    default void onImageRemove(int curImgSize, int removePosition) {
    }

    default void onItemRemoved(int remain, int removePosition) {
    }
}
