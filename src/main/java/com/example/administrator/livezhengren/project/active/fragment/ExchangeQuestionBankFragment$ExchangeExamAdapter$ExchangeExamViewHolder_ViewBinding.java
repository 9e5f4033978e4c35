/*
 * Binds the six text fields of a question-bank list row holder to the views in that row's layout,
 * and can clear them again. The constructor finds each view by id under the given root and stores
 * it straight into the holder's field. unbind sets those fields back to null and may be called
 * only once per binding.
 */
package com.example.administrator.livezhengren.project.active.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class ExchangeQuestionBankFragment$ExchangeExamAdapter$ExchangeExamViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private ExchangeQuestionBankFragment.ExchangeExamAdapter.ExchangeExamViewHolder target;

  @UiThread
  public ExchangeQuestionBankFragment$ExchangeExamAdapter$ExchangeExamViewHolder_ViewBinding(
      ExchangeQuestionBankFragment.ExchangeExamAdapter.ExchangeExamViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks this id or the view is not a TextView.
    // A layout edit that drops or retypes one of these views therefore fails as soon as the row is
    // bound.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tvLinePrice, "field 'tvLinePrice'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvScorePrice = Utils.findRequiredViewAsType(source, R.id.tvScorePrice, "field 'tvScorePrice'", TextView.class);
    target.tvExchangeNum = Utils.findRequiredViewAsType(source, R.id.tvExchangeNum, "field 'tvExchangeNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeQuestionBankFragment.ExchangeExamAdapter.ExchangeExamViewHolder target = this.target;
    // The first unbind nulls the reference below, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvIntro = null;
    target.tvLinePrice = null;
    target.tvScore = null;
    target.tvScorePrice = null;
    target.tvExchangeNum = null;
  }
}
