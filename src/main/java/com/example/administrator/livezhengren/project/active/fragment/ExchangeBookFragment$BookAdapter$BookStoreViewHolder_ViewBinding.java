/*
 * Connects the six views of one book row to the matching fields of its view holder, and later
 * clears them. The constructor finds each id inside the row's view and casts it to the field's
 * widget type. The unbind method sets those same fields back to null so the holder stops pointing
 * at the row's views. The stored target also marks whether the row is still bound, so the order is
 * fixed: bind once, then unbind once.
 */
package com.example.administrator.livezhengren.project.active.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class ExchangeBookFragment$BookAdapter$BookStoreViewHolder_ViewBinding implements Unbinder {
  private ExchangeBookFragment.BookAdapter.BookStoreViewHolder target;

  @UiThread
  public ExchangeBookFragment$BookAdapter$BookStoreViewHolder_ViewBinding(ExchangeBookFragment.BookAdapter.BookStoreViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not in the row layout. The quoted field name is only used in
    // that error message, so a broken layout fails as soon as the holder is built rather than
    // later at a null field.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvScorePrice = Utils.findRequiredViewAsType(source, R.id.tvScorePrice, "field 'tvScorePrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvExchangeNum = Utils.findRequiredViewAsType(source, R.id.tvExchangeNum, "field 'tvExchangeNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeBookFragment.BookAdapter.BookStoreViewHolder target = this.target;
    // The first unbind clears the target, so a second call ends here with an exception instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvScorePrice = null;
    target.tvPrice = null;
    target.tvExchangeNum = null;
  }
}
