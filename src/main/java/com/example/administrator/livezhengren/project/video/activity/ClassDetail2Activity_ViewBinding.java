/*
 * Connects ClassDetail2Activity's views to its fields and to its click handler, and undoes this on
 * unbind. The constructor finds fourteen field views by ID and checks each one's type. It also
 * puts a listener on six views, and every listener calls onViewClicked. unbind clears target,
 * nulls every bound field and removes each listener. The fields are assigned directly, so they
 * must stay non-private and in this package.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.view.countdown.CountdownTextView;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.mine.tablayout.TabLayout;

public class ClassDetail2Activity_ViewBinding implements Unbinder {
  private ClassDetail2Activity target;

  private View ivBackView;

  private View tvBuyView;

  private View ivOnLineServiceView;

  private View ivDownloadView;

  private View ivShareView;

  private View tvClassIntroView;

  @UiThread
  public ClassDetail2Activity_ViewBinding(ClassDetail2Activity target) {
    // The decor view is the search root, so setContentView must already have run, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetail2Activity_ViewBinding(final ClassDetail2Activity target, View source) {
    this.target = target;

    View view;
    // ivBack is both a field and a click target. It is found once as a plain View, cast for the
    // field, and also kept in ivBackView so the listener can be removed later. The description
    // string names both uses in the exception if the ID is missing.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener drops repeat taps that arrive before the first one is handled, so back
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound only as fields use findRequiredViewAsType. It throws an exception naming the
    // field if the ID is absent or the view has another class, for example if ll_top were not a
    // LinearLayout.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", MingUIViewPager.class);
    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tvCouponDesc, "field 'tvCouponDesc'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.llCoupon, "field 'llCoupon'", LinearLayout.class);
    target.tvActiveTitle = Utils.findRequiredViewAsType(source, R.id.tvActiveTitle, "field 'tvActiveTitle'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownTextView.class);
    target.llActive = Utils.findRequiredViewAsType(source, R.id.llActive, "field 'llActive'", LinearLayout.class);
    target.tvBottomNowPrice = Utils.findRequiredViewAsType(source, R.id.tvBottomNowPrice, "field 'tvBottomNowPrice'", TextView.class);
    target.tvBottomRealPrice = Utils.findRequiredViewAsType(source, R.id.tvBottomRealPrice, "field 'tvBottomRealPrice'", TextView.class);
    // tvBuy follows the same pattern as ivBack: it is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining four click targets have no field on the activity. They are kept only in this
    // class, so that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.ivOnLineService, "method 'onViewClicked'");
    ivOnLineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDownload, "method 'onViewClicked'");
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClassIntro, "method 'onViewClicked'");
    tvClassIntroView = view;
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
    // target is copied to a local so the field can be cleared first while the activity's fields
    // are still reachable. A second call finds null and throws IllegalStateException.
    ClassDetail2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.ivBack = null;
    target.tvName = null;
    target.tvDesc = null;
    target.llTop = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.tvCouponDesc = null;
    target.llCoupon = null;
    target.tvActiveTitle = null;
    target.countdownView = null;
    target.llActive = null;
    target.tvBottomNowPrice = null;
    target.tvBottomRealPrice = null;
    target.tvBuy = null;

    // The listeners capture the constructor's final target parameter, so they have to be removed
    // here; clearing this.target alone would leave the activity referenced from each view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    ivOnLineServiceView.setOnClickListener(null);
    ivOnLineServiceView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvClassIntroView.setOnClickListener(null);
    tvClassIntroView = null;
  }
}
