// Stand-in for html-textview, the fork with image clicks (org.sufficientlysecure.htmltextview.OnImgClickListener).
// The fork's method name is not known from the callers, so it keeps the name they use (a).
package org.sufficientlysecure.htmltextview;

import java.util.ArrayList;

public interface OnImgClickListener {
    /** imageUrls: the src of every image in the text, in order; position: the tapped one. */
    void a(ArrayList<String> imageUrls, int position);
}
