/*
 * Finds BookStoreActivity's views by id under a root view and assigns the annotated fields. The
 * back and share icons call onViewClicked() through debouncing click listeners. unbind() clears
 * the fields and removes both listeners, and it can run only once.
 */
package com.example.administrator.livezhengren.project.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookStoreActivity_ViewBinding implements Unbinder {
  private BookStoreActivity target;

  private View ivShareView;

  private View ivBackView;

  @UiThread
  public BookStoreActivity_ViewBinding(BookStoreActivity target) {
    // Uses the window's decor view as the root, so this constructor needs the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookStoreActivity_ViewBinding(final BookStoreActivity target, View source) {
    this.target = target;

    View view;
    // iv_share serves as both a field and a click source, so one lookup covers both, and the view
    // is kept for unbind().
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // The debouncing listener ignores a click that arrives right after another click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    // iv_back has no field, only a listener, so its view is stored here purely so that unbind()
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShare = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
    target.rvContent = null;

    // Removing the listeners stops the icons from holding on to the activity after unbind.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
