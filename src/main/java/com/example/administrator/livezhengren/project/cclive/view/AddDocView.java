/*
 * Subclass of the SDK's DocView that adds one helper: it asks the document page in its web view to
 * redo its layout by running the page's window.resize() script.
 */
package com.example.administrator.livezhengren.project.cclive.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bokecc.sdk.mobile.live.widget.DocView;

public class AddDocView extends DocView {
	
	public AddDocView(Context context, AttributeSet attrs) {
		super(context, attrs);
    }

    public AddDocView(Context context) {
        super(context);
    }

	public AddDocView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The script runs 100 ms later through the view's message queue. It is skipped if getWebView()
	 * returns null at that moment.
	 */
	public void resizeWebView() {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				if (getWebView() != null) {
					getWebView().loadUrl("javascript:window.resize()");
				}
			}	
		}, 100);
	}

}
