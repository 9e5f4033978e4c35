// Stand-in for AndroidPdfViewer 2.8 (com.github.barteksc.pdfviewer.listener.OnPageErrorListener).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
