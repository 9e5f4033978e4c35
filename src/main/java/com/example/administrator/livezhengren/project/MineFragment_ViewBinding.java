/*
 * Connects a MineFragment to the views inside its inflated layout and routes their taps back to
 * it. The constructor looks up each view by resource id in the given root and stores 7 of them in
 * fields on the fragment. It also attaches a click listener to 21 views, and every one of those
 * listeners calls the fragment's single onViewClicked(View) method. unbind() undoes this: it
 * clears the fragment's view fields and detaches and forgets every listened view, and it may run
 * only once per binding.
 */
package com.example.administrator.livezhengren.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

/**
 * Holds the fragment and the clickable views only for as long as the binding is live, so that
 * unbind() can reach both.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind(), which uses it to detect a second call.
   */
  private MineFragment target;

  /**
   * Kept only so unbind() can remove the listener from each view; several of these views have no
   * matching field on the fragment.
   */
  private View ivAvatarView;
  private View tvLoginView;
  private View tvRegisterView;
  private View ivMyinfoView;
  private View tvSettingView;
  private View tvBuyProtocolView;
  private View tvFeedbackView;
  private View tvAboutUsView;
  private View llMyorderView;
  private View tvHelpCenterView;
  private View llAccountView;
  private View tvOutlineExamView;
  private View tvDownloadView;
  private View llOverbuyClassView;
  private View llScoreView;
  private View llOverbuyQuestionbankView;
  private View tvClassLookrecordView;
  private View tvLiveLookrecordView;
  private View tvEvaluateView;
  private View tvShare2friendView;
  private View ivOnlineServiceView;

  /**
   * Must run on the main thread after the layout under source is inflated, because each lookup
   * searches source by id.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs a listener, so the same lookup result
    // feeds both the cast and setOnClickListener.
    View view;
    // A required lookup throws IllegalStateException when the id is missing from source; the
    // quoted description is what that error message names.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    // The description mentions both the field and the click method because this one view serves
    // both roles. castView then checks that it really is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    // Remembered here because the cast result lives on the fragment, but unbind() needs its own
    // handle to detach the listener.
    ivAvatarView = view;
    // The debouncing listener drops a repeat tap that arrives before clicks are re-enabled, so a
    // quick double tap does not call onViewClicked twice. It captures the constructor's final
    // target, not this.target, which is why unbind() must remove it explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Login and register follow the same pattern as the avatar: they are stored on the fragment
    // and also forward their taps.
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three text views only display data, so they are assigned without a listener and are
    // not tracked by the binding.
    target.tvLastLoginDate = Utils.findRequiredViewAsType(source, R.id.tvLastLoginDate, "field 'tvLastLoginDate'", TextView.class);
    target.tvContinuousLoginDay = Utils.findRequiredViewAsType(source, R.id.tvContinuousLoginDay, "field 'tvContinuousLoginDay'", TextView.class);
    target.tvUserScore = Utils.findRequiredViewAsType(source, R.id.tvUserScore, "field 'tvUserScore'", TextView.class);
    // From here on, views are bound only for their clicks, so no fragment field is set.
    // onViewClicked has to tell them apart by the id of the View it receives.
    view = Utils.findRequiredView(source, R.id.iv_myinfo, "method 'onViewClicked'");
    ivMyinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_protocol, "method 'onViewClicked'");
    tvBuyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aboutUs, "method 'onViewClicked'");
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ll_ ids are container rows, and a tap anywhere in the row reaches the same handler as
    // the single text and image entries.
    view = Utils.findRequiredView(source, R.id.ll_myorder, "method 'onViewClicked'");
    llMyorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_helpCenter, "method 'onViewClicked'");
    tvHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'onViewClicked'");
    llAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_outline_exam, "method 'onViewClicked'");
    tvOutlineExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onViewClicked'");
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_overbuy_class, "method 'onViewClicked'");
    llOverbuyClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score, "method 'onViewClicked'");
    llScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_overbuy_questionbank, "method 'onViewClicked'");
    llOverbuyQuestionbankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_lookrecord, "method 'onViewClicked'");
    tvClassLookrecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_lookrecord, "method 'onViewClicked'");
    tvLiveLookrecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "method 'onViewClicked'");
    tvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share2friend, "method 'onViewClicked'");
    tvShare2friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last listened view. Adding another clickable id needs a field, a block here, and
    // a matching pair of lines in unbind().
    view = Utils.findRequiredView(source, R.id.iv_onlineService, "method 'onViewClicked'");
    ivOnlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the views and listeners stay attached to the
   * fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind() fails loudly instead of silently calling setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so an exception later in this method still leaves the binding
    // marked as unbound.
    this.target = null;

    // Nulls only the fields the constructor assigned, so the fragment no longer points at views of
    // a layout that is being torn down.
    target.tvUserName = null;
    target.ivAvatar = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.tvLastLoginDate = null;
    target.tvContinuousLoginDay = null;
    target.tvUserScore = null;

    // Removing each listener breaks the link from a surviving view back to the fragment through
    // the captured target. Nulling the field then drops the binding's own reference.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivMyinfoView.setOnClickListener(null);
    ivMyinfoView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvBuyProtocolView.setOnClickListener(null);
    tvBuyProtocolView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    llMyorderView.setOnClickListener(null);
    llMyorderView = null;
    tvHelpCenterView.setOnClickListener(null);
    tvHelpCenterView = null;
    llAccountView.setOnClickListener(null);
    llAccountView = null;
    tvOutlineExamView.setOnClickListener(null);
    tvOutlineExamView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    llOverbuyClassView.setOnClickListener(null);
    llOverbuyClassView = null;
    llScoreView.setOnClickListener(null);
    llScoreView = null;
    llOverbuyQuestionbankView.setOnClickListener(null);
    llOverbuyQuestionbankView = null;
    tvClassLookrecordView.setOnClickListener(null);
    tvClassLookrecordView = null;
    tvLiveLookrecordView.setOnClickListener(null);
    tvLiveLookrecordView = null;
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    tvShare2friendView.setOnClickListener(null);
    tvShare2friendView = null;
    ivOnlineServiceView.setOnClickListener(null);
    ivOnlineServiceView = null;
  }
}
