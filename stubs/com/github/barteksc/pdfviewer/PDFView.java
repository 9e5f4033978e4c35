// Stand-in for AndroidPdfViewer 2.8 (com.github.barteksc.pdfviewer.PDFView): shows a PDF file as a vertical list of
// pages drawn by Apache PDFBox (plain Java: PDFRenderer into a headless java.awt BufferedImage, copied into an
// android Bitmap) at the view's width, one page bitmap per visible row. fromFile(..)...load() opens the document;
// recycle() closes it. The outline is not handed on, so the table of contents is empty. A document that cannot be
// opened is reported to the error listener (without one, to the page-error listener as page 0), a page that cannot
// be drawn to the page-error listener as that page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.rendering.RenderDestination;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends RelativeLayout {
    static {
        // no display: java.awt draws into memory only
        System.setProperty("java.awt.headless", "true");
    }

    private boolean recycled = true;
    private PDDocument mDocument;
    private PDFRenderer mRenderer;
    private ListView mListView;
    private ScrollHandle mScrollHandle;
    private int[][] mPageSizes;
    private int mCurrentPage = -1;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public void stopFling() {
        if (mListView != null) {
            mListView.smoothScrollBy(0, 0);
        }
    }

    public boolean isRecycled() {
        return recycled;
    }

    /** Closes the document and drops the rendered pages. */
    public void recycle() {
        if (mScrollHandle != null) {
            mScrollHandle.destroyLayout();
            mScrollHandle = null;
        }
        if (mListView != null) {
            for (int i = 0; i < mListView.getChildCount(); i++) {
                recycleRow(mListView.getChildAt(i));
            }
            removeView(mListView);
            mListView = null;
        }
        try {
            if (mDocument != null) {
                mDocument.close();
            }
        } catch (Exception ignored) {
            // already closed
        }
        mRenderer = null;
        mDocument = null;
        mCurrentPage = -1;
        recycled = true;
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    private void load(final Configurator config) {
        recycle();
        recycled = false;
        try {
            mDocument = Loader.loadPDF(config.file);
            mRenderer = new PDFRenderer(mDocument);
            mPageSizes = new int[mDocument.getNumberOfPages()][];
            for (int i = 0; i < mPageSizes.length; i++) {
                PDRectangle box = mDocument.getPage(i).getCropBox();
                mPageSizes[i] = new int[]{Math.round(box.getWidth()), Math.round(box.getHeight())};
            }
        } catch (Exception | LinkageError e) {
            if (config.errorListener != null) {
                config.errorListener.onError(e);
            } else if (config.pageErrorListener != null) {
                config.pageErrorListener.onPageError(0, e);
            }
            return;
        }
        final int pageCount = mPageSizes.length;
        mListView = new ListView(getContext());
        mListView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        mListView.setDividerHeight((int) (config.spacing * getResources().getDisplayMetrics().density));
        mListView.setAdapter(new PageAdapter(config));
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (pageCount > 0 && firstVisibleItem != mCurrentPage) {
                    mCurrentPage = firstVisibleItem;
                    if (mScrollHandle != null) {
                        mScrollHandle.setPageNum(firstVisibleItem + 1);
                    }
                    if (config.pageChangeListener != null) {
                        config.pageChangeListener.onPageChanged(firstVisibleItem, pageCount);
                    }
                }
            }
        });
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (config.scrollHandle != null) {
            mScrollHandle = config.scrollHandle;
            mScrollHandle.setupLayout(this);
        }
        if (config.defaultPage > 0 && config.defaultPage < pageCount) {
            mListView.setSelection(config.defaultPage);
        }
        if (config.loadCompleteListener != null) {
            config.loadCompleteListener.loadComplete(pageCount);
        }
    }

    private static void recycleRow(View row) {
        if (row.getTag() instanceof Bitmap) {
            ((ImageView) row).setImageBitmap(null);
            ((Bitmap) row.getTag()).recycle();
            row.setTag(null);
        }
    }

    private class PageAdapter extends BaseAdapter {
        private final Configurator config;

        PageAdapter(Configurator config) {
            this.config = config;
        }

        @Override
        public int getCount() {
            return mPageSizes.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView row = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            recycleRow(row);
            int width = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = Math.max(1, width * mPageSizes[position][1] / Math.max(1, mPageSizes[position][0]));
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            row.setScaleType(ImageView.ScaleType.FIT_XY);
            if (mRenderer == null) {
                return row;
            }
            try {
                float scale = width / (float) Math.max(1, mPageSizes[position][0]);
                BufferedImage image = mRenderer.renderImage(position, scale, ImageType.RGB,
                        config.annotationRendering ? RenderDestination.PRINT : RenderDestination.VIEW);
                int w = image.getWidth();
                int h = image.getHeight();
                Bitmap bitmap = Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
                row.setImageBitmap(bitmap);
                row.setTag(bitmap);
            } catch (Exception | LinkageError e) {
                if (config.pageErrorListener != null) {
                    config.pageErrorListener.onPageError(position, e);
                }
            }
            return row;
        }
    }

    /** The settings of one load; every setter returns it, load() shows the document. */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener pageChangeListener;
        private OnLoadCompleteListener loadCompleteListener;
        private OnPageErrorListener pageErrorListener;
        private OnErrorListener errorListener;
        private ScrollHandle scrollHandle;
        private boolean annotationRendering;
        private int spacing;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            annotationRendering = enable;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadCompleteListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            errorListener = listener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle handle) {
            scrollHandle = handle;
            return this;
        }

        /** Gap between pages, in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            pageErrorListener = listener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
