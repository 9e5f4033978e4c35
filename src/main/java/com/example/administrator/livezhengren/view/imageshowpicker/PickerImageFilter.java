package com.example.administrator.livezhengren.view.imageshowpicker;

/**
 * The circle's picture filter: the same limits the other pickers pass, at least 320×320 and at
 * most 5 MB.
 */
public class PickerImageFilter extends ImageSizeFilter {

    public PickerImageFilter() {
        super(320, 320, 5 * K * K);
    }
}
