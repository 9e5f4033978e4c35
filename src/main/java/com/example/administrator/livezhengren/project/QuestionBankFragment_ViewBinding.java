package com.example.administrator.livezhengren.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the question-bank tab: its record and progress views, and one click handler for every entry.
 */
public class QuestionBankFragment_ViewBinding implements Unbinder {
  private QuestionBankFragment target;

  private View view_iv_share;
  private View view_iv_onlineService;
  private View view_ll_chapter;
  private View view_ll_exam_point;
  private View view_ll_buy_vip;
  private View view_ll_my_vip;
  private View view_ll_empty_record;
  private View view_tv_more_record;
  private View view_ll_exam;
  private View view_ll_collect;
  private View view_ll_note;
  private View view_ll_easy_error;
  private View view_ll_error;
  private View view_tv_continue;
  private View view_rl_ranking;
  private View view_llExamNote;

  @UiThread
  public QuestionBankFragment_ViewBinding(final QuestionBankFragment target, View source) {
    this.target = target;

    View view;
    target.rlExamRecordTitle = Utils.findRequiredViewAsType(source, R.id.rlExamRecordTitle, "field 'rlExamRecordTitle'", RelativeLayout.class);
    target.llContinue = Utils.findRequiredViewAsType(source, R.id.ll_continue, "field 'llContinue'", LinearLayout.class);
    target.llExamRecordContainer = Utils.findRequiredViewAsType(source, R.id.ll_exam_record_container, "field 'llExamRecordContainer'", LinearLayout.class);
    target.hsExamRecordContainer = Utils.findRequiredViewAsType(source, R.id.hsExamRecordContainer, "field 'hsExamRecordContainer'", HorizontalScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvProgressChapterName = Utils.findRequiredViewAsType(source, R.id.tv_progress_chapterName, "field 'tvProgressChapterName'", TextView.class);
    target.tvProgressSectionName = Utils.findRequiredViewAsType(source, R.id.tv_progress_sectionName, "field 'tvProgressSectionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view_iv_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_onlineService, "method 'onViewClicked'");
    view_iv_onlineService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chapter, "method 'onViewClicked'");
    view_ll_chapter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exam_point, "method 'onViewClicked'");
    view_ll_exam_point = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_vip, "method 'onViewClicked'");
    view_ll_buy_vip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_vip, "method 'onViewClicked'");
    view_ll_my_vip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_empty_record, "field 'llEmptyRecord' and method 'onViewClicked'");
    target.llEmptyRecord = Utils.castView(view, R.id.ll_empty_record, "field 'llEmptyRecord'", LinearLayout.class);
    view_ll_empty_record = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_record, "field 'tvMoreRecord' and method 'onViewClicked'");
    target.tvMoreRecord = Utils.castView(view, R.id.tv_more_record, "field 'tvMoreRecord'", TextView.class);
    view_tv_more_record = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exam, "method 'onViewClicked'");
    view_ll_exam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    view_ll_collect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_note, "method 'onViewClicked'");
    view_ll_note = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_easy_error, "method 'onViewClicked'");
    view_ll_easy_error = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error, "method 'onViewClicked'");
    view_ll_error = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    view_tv_continue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ranking, "field 'rlRanking' and method 'onViewClicked'");
    target.rlRanking = Utils.castView(view, R.id.rl_ranking, "field 'rlRanking'", RelativeLayout.class);
    view_rl_ranking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llExamNote, "method 'onViewClicked'");
    view_llExamNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoreRecord = null;
    target.rlExamRecordTitle = null;
    target.llContinue = null;
    target.llExamRecordContainer = null;
    target.hsExamRecordContainer = null;
    target.llEmptyRecord = null;
    target.tvContinue = null;
    target.refreshLayout = null;
    target.tvProgress = null;
    target.tvProgressChapterName = null;
    target.tvProgressSectionName = null;
    target.rlRanking = null;

    view_iv_share.setOnClickListener(null);
    view_iv_share = null;
    view_iv_onlineService.setOnClickListener(null);
    view_iv_onlineService = null;
    view_ll_chapter.setOnClickListener(null);
    view_ll_chapter = null;
    view_ll_exam_point.setOnClickListener(null);
    view_ll_exam_point = null;
    view_ll_buy_vip.setOnClickListener(null);
    view_ll_buy_vip = null;
    view_ll_my_vip.setOnClickListener(null);
    view_ll_my_vip = null;
    view_ll_empty_record.setOnClickListener(null);
    view_ll_empty_record = null;
    view_tv_more_record.setOnClickListener(null);
    view_tv_more_record = null;
    view_ll_exam.setOnClickListener(null);
    view_ll_exam = null;
    view_ll_collect.setOnClickListener(null);
    view_ll_collect = null;
    view_ll_note.setOnClickListener(null);
    view_ll_note = null;
    view_ll_easy_error.setOnClickListener(null);
    view_ll_easy_error = null;
    view_ll_error.setOnClickListener(null);
    view_ll_error = null;
    view_tv_continue.setOnClickListener(null);
    view_tv_continue = null;
    view_rl_ranking.setOnClickListener(null);
    view_rl_ranking = null;
    view_llExamNote.setOnClickListener(null);
    view_llExamNote = null;
  }
}
