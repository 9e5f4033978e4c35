/*
 * Copies view references out of an inflated exam config panel into the fields of
 * OptionChildExamFragment.ConfigViewHolder, and clears them again on unbind. The constructor looks
 * up every id under the given source view and assigns it to the matching holder field. unbind
 * nulls those same fields and drops its own reference to the holder. The constructor must run
 * before unbind, and unbind works once per instance: a second call finds the target already null
 * and throws.
 */
package com.example.administrator.livezhengren.project.exam.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.exam.view.player.ExamAliyunVodPlayerView;
import com.google.android.flexbox.FlexboxLayout;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class OptionChildExamFragment$ConfigViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set by the constructor and set to null by unbind,
   * which treats null as the marker that the bindings were already cleared.
   */
  private OptionChildExamFragment.ConfigViewHolder target;

  /**
   * Each lookup is required: if an id is missing under source, or the found view is not of the
   * requested class, the ButterKnife helper throws, and the quoted field description names the
   * field in that error. A single missing view therefore fails the whole binding instead of
   * leaving one field null.
   */
  @UiThread
  public OptionChildExamFragment$ConfigViewHolder_ViewBinding(
      OptionChildExamFragment.ConfigViewHolder target, View source) {
    this.target = target;

    target.tvRightAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tvRightAnswerTitle, "field 'tvRightAnswerTitle'", TextView.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tvRightAnswer, "field 'tvRightAnswer'", TextView.class);
    target.tvDoAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tvDoAnswerTitle, "field 'tvDoAnswerTitle'", TextView.class);
    target.tvDoAnswer = Utils.findRequiredViewAsType(source, R.id.tvDoAnswer, "field 'tvDoAnswer'", TextView.class);
    target.tvResolutionTitle = Utils.findRequiredViewAsType(source, R.id.tvResolutionTitle, "field 'tvResolutionTitle'", TextView.class);
    target.tvResolution = Utils.findRequiredViewAsType(source, R.id.tvResolution, "field 'tvResolution'", HtmlTextView.class);
    target.wvTableResolution = Utils.findRequiredViewAsType(source, R.id.wvTableResolution, "field 'wvTableResolution'", WebView.class);
    target.llTxtResolution = Utils.findRequiredViewAsType(source, R.id.llTxtResolution, "field 'llTxtResolution'", LinearLayout.class);
    target.tvVideoResolutionTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoResolutionTitle, "field 'tvVideoResolutionTitle'", TextView.class);
    target.ivVideoResolutionCover = Utils.findRequiredViewAsType(source, R.id.ivVideoResolutionCover, "field 'ivVideoResolutionCover'", ImageView.class);
    target.ivVideoResolutionPlayFlag = Utils.findRequiredViewAsType(source, R.id.ivVideoResolutionPlayFlag, "field 'ivVideoResolutionPlayFlag'", ImageView.class);
    target.llVideoResolution = Utils.findRequiredViewAsType(source, R.id.llVideoResolution, "field 'llVideoResolution'", LinearLayout.class);
    target.tvVoiceoResolutionTitle = Utils.findRequiredViewAsType(source, R.id.tvVoiceoResolutionTitle, "field 'tvVoiceoResolutionTitle'", TextView.class);
    target.tvVoiceoResolutionPlayState = Utils.findRequiredViewAsType(source, R.id.tvVoiceoResolutionPlayState, "field 'tvVoiceoResolutionPlayState'", TextView.class);
    target.ivVoiceoResolutionPlayState = Utils.findRequiredViewAsType(source, R.id.ivVoiceoResolutionPlayState, "field 'ivVoiceoResolutionPlayState'", ImageView.class);
    target.progressBarVoice = Utils.findRequiredViewAsType(source, R.id.progressBarVoice, "field 'progressBarVoice'", ProgressBar.class);
    target.llVoiceoResolutionClick = Utils.findRequiredViewAsType(source, R.id.llVoiceoResolutionClick, "field 'llVoiceoResolutionClick'", LinearLayout.class);
    target.llVoiceoResolution = Utils.findRequiredViewAsType(source, R.id.llVoiceoResolution, "field 'llVoiceoResolution'", LinearLayout.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", ExamAliyunVodPlayerView.class);
    // The decorate, submit-error and help fields are declared as plain View, so they use the
    // untyped lookup and need no class check.
    target.viewNoteDecorate = Utils.findRequiredView(source, R.id.viewNoteDecorate, "field 'viewNoteDecorate'");
    target.rlNoteTitle = Utils.findRequiredViewAsType(source, R.id.rlNoteTitle, "field 'rlNoteTitle'", RelativeLayout.class);
    target.tvNoteTitle = Utils.findRequiredViewAsType(source, R.id.tvNoteTitle, "field 'tvNoteTitle'", TextView.class);
    target.tvAddNote = Utils.findRequiredViewAsType(source, R.id.tvAddNote, "field 'tvAddNote'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvExamPointTitle = Utils.findRequiredViewAsType(source, R.id.tvExamPointTitle, "field 'tvExamPointTitle'", TextView.class);
    target.flexExamPoint = Utils.findRequiredViewAsType(source, R.id.flexExamPoint, "field 'flexExamPoint'", FlexboxLayout.class);
    target.llExamPointContainer = Utils.findRequiredViewAsType(source, R.id.llExamPointContainer, "field 'llExamPointContainer'", LinearLayout.class);
    target.viewStatisticsDecorate = Utils.findRequiredView(source, R.id.viewStatisticsDecorate, "field 'viewStatisticsDecorate'");
    target.llStatisticsContainer = Utils.findRequiredViewAsType(source, R.id.llStatisticsContainer, "field 'llStatisticsContainer'", LinearLayout.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tvAnswerNum, "field 'tvAnswerNum'", TextView.class);
    target.tvAnswerNumTitle = Utils.findRequiredViewAsType(source, R.id.tvAnswerNumTitle, "field 'tvAnswerNumTitle'", TextView.class);
    target.tvRightRate = Utils.findRequiredViewAsType(source, R.id.tvRightRate, "field 'tvRightRate'", TextView.class);
    target.tvRightRateTitle = Utils.findRequiredViewAsType(source, R.id.tvRightRateTitle, "field 'tvRightRateTitle'", TextView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tvCollectNum, "field 'tvCollectNum'", TextView.class);
    target.tvCollectNumTitle = Utils.findRequiredViewAsType(source, R.id.tvCollectNumTitle, "field 'tvCollectNumTitle'", TextView.class);
    target.viewSubmitError = Utils.findRequiredView(source, R.id.viewSubmitError, "field 'viewSubmitError'");
    target.viewHelp = Utils.findRequiredView(source, R.id.viewHelp, "field 'viewHelp'");
    target.llExamConfig = Utils.findRequiredViewAsType(source, R.id.llExamConfig, "field 'llExamConfig'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionChildExamFragment.ConfigViewHolder target = this.target;
    // A second unbind call lands here, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor assigned, so the holder stops referencing the panel's
    // views; code that reads these fields after unbind gets null.
    target.tvRightAnswerTitle = null;
    target.tvRightAnswer = null;
    target.tvDoAnswerTitle = null;
    target.tvDoAnswer = null;
    target.tvResolutionTitle = null;
    target.tvResolution = null;
    target.wvTableResolution = null;
    target.llTxtResolution = null;
    target.tvVideoResolutionTitle = null;
    target.ivVideoResolutionCover = null;
    target.ivVideoResolutionPlayFlag = null;
    target.llVideoResolution = null;
    target.tvVoiceoResolutionTitle = null;
    target.tvVoiceoResolutionPlayState = null;
    target.ivVoiceoResolutionPlayState = null;
    target.progressBarVoice = null;
    target.llVoiceoResolutionClick = null;
    target.llVoiceoResolution = null;
    target.playerView = null;
    target.viewNoteDecorate = null;
    target.rlNoteTitle = null;
    target.tvNoteTitle = null;
    target.tvAddNote = null;
    target.tvNote = null;
    target.tvExamPointTitle = null;
    target.flexExamPoint = null;
    target.llExamPointContainer = null;
    target.viewStatisticsDecorate = null;
    target.llStatisticsContainer = null;
    target.tvAnswerNum = null;
    target.tvAnswerNumTitle = null;
    target.tvRightRate = null;
    target.tvRightRateTitle = null;
    target.tvCollectNum = null;
    target.tvCollectNumTitle = null;
    target.viewSubmitError = null;
    target.viewHelp = null;
    target.llExamConfig = null;
  }
}
