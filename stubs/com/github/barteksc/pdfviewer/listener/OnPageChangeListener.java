// Stand-in for AndroidPdfViewer 2.8 (com.github.barteksc.pdfviewer.listener.OnPageChangeListener).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
