package com.example.administrator.livezhengren.view.imageshowpicker;

/**
 * One picture in the picker.
 */
public abstract class ImageItem {
    public abstract String getPath();
}
