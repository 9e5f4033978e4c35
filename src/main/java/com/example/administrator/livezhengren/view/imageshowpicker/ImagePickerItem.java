package com.example.administrator.livezhengren.view.imageshowpicker;

/**
 * A picture given by its local path or URL.
 */
public class ImagePickerItem extends ImageItem {
    private final String path;

    public ImagePickerItem(String path) {
        this.path = path;
    }

    @Override
    public String getPath() {
        return path;
    }
}
