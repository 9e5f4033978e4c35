// Stand-in for AndroidPdfViewer 2.8 (com.github.barteksc.pdfviewer.scroll.ScrollHandle).
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {
    void setupLayout(PDFView pdfView);

    void destroyLayout();

    void setPageNum(int pageNum);
}
