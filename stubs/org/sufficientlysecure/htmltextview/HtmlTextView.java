// Stand-in for html-textview, the fork with image clicks (org.sufficientlysecure.htmltextview.HtmlTextView): a
// TextView that shows HTML through android.text.Html with the given ImageGetter; links and images are tappable, and
// a tapped image is reported with the list of all image sources in the text. A touch outside a link or image is left
// to the parent (the view itself stays not clickable).
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class HtmlTextView extends TextView {
    private OnImgClickListener mImgClickListener;
    private ClickableSpan mPressedSpan;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImgClickListener(OnImgClickListener listener) {
        mImgClickListener = listener;
    }

    @SuppressWarnings("deprecation")
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        Spanned spanned = Html.fromHtml(html == null ? "" : html, imageGetter, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        // Html ends paragraphs with line breaks; the last ones would only add empty lines
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text.delete(text.length() - 1, text.length());
        }
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        final ArrayList<String> urls = new ArrayList<>();
        for (ImageSpan image : images) {
            urls.add(image.getSource());
        }
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mImgClickListener != null) {
                        mImgClickListener.a(urls, position);
                    }
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }

    /** Handles a touch on a link or image only; any other touch goes on to the parent. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ClickableSpan span = spanAt(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPressedSpan = span;
                return span != null || super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                ClickableSpan pressed = mPressedSpan;
                mPressedSpan = null;
                if (pressed != null) {
                    if (pressed == span) {
                        pressed.onClick(this);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mPressedSpan = null;
                break;
            default:
                if (mPressedSpan != null) {
                    return true;
                }
        }
        return super.onTouchEvent(event);
    }

    private ClickableSpan spanAt(MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null || !(getText() instanceof Spanned)) {
            return null;
        }
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        if (y < 0 || y > layout.getLineBottom(line) || x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
        return spans.length == 0 ? null : spans[0];
    }
}
