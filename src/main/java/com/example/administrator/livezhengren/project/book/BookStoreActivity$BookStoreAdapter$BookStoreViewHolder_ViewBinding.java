/*
 * Looks up the six widgets of one book-store list row by their ids under the row's root view and
 * stores them in the given holder's fields. unbind() sets those fields back to null.
 */
package com.example.administrator.livezhengren.project.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;

public class BookStoreActivity$BookStoreAdapter$BookStoreViewHolder_ViewBinding implements Unbinder {
  private BookStoreActivity.BookStoreAdapter.BookStoreViewHolder target;

  @UiThread
  public BookStoreActivity$BookStoreAdapter$BookStoreViewHolder_ViewBinding(BookStoreActivity.BookStoreAdapter.BookStoreViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks that a view with the id exists and has the stated type, so a row layout
    // that lacks a widget fails here rather than later when the row is bound.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tvLinePrice, "field 'tvLinePrice'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
    target.tvActiveName = Utils.findRequiredViewAsType(source, R.id.tvActiveName, "field 'tvActiveName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", CountdownTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookStoreActivity.BookStoreAdapter.BookStoreViewHolder target = this.target;
    // A binding can be cleared only once, and a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated call hits the check
    // above.
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvLinePrice = null;
    target.tvRealPrice = null;
    target.tvActiveName = null;
    target.tvCount = null;
  }
}
