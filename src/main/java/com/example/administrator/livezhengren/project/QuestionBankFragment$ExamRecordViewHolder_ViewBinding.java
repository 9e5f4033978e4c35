/*
 * Copies the seven text views of one exam-record card into the matching fields of an
 * ExamRecordViewHolder, and later clears them. The constructor finds each view by id in the source
 * view and casts it to TextView. The holder must not be unbound twice: the first unbind call
 * empties the stored target, and a second call throws.
 */
package com.example.administrator.livezhengren.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;

public class QuestionBankFragment$ExamRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null, and the null value marks the bindings as
   * cleared.
   */
  private QuestionBankFragment.ExamRecordViewHolder target;

  @UiThread
  public QuestionBankFragment$ExamRecordViewHolder_ViewBinding(QuestionBankFragment.ExamRecordViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup throw, and the quoted field
    // name appears in the error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvChapterName = Utils.findRequiredViewAsType(source, R.id.tvChapterName, "field 'tvChapterName'", TextView.class);
    target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.tvSectionName, "field 'tvSectionName'", TextView.class);
    target.tvHighestScore = Utils.findRequiredViewAsType(source, R.id.tvHighestScore, "field 'tvHighestScore'", TextView.class);
    target.tvDoNum = Utils.findRequiredViewAsType(source, R.id.tvDoNum, "field 'tvDoNum'", TextView.class);
    target.tvMyRanking = Utils.findRequiredViewAsType(source, R.id.tvMyRanking, "field 'tvMyRanking'", TextView.class);
    target.tvPK = Utils.findRequiredViewAsType(source, R.id.tvPK, "field 'tvPK'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankFragment.ExamRecordViewHolder target = this.target;
    // A second unbind fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvChapterName = null;
    target.tvSectionName = null;
    target.tvHighestScore = null;
    target.tvDoNum = null;
    target.tvMyRanking = null;
    target.tvPK = null;
  }
}
