/*
 * Connects HomeFragment's view fields and its single onViewClicked handler to the home layout
 * through ButterKnife helpers. The constructor resolves twenty-two fields by id and type. It also
 * attaches a debouncing click listener to seventeen views, each forwarding to
 * target.onViewClicked, which therefore has to tell the views apart by id. Three views,
 * tv_selectMajor, ll_signin and ll_class_center, are both fields and click targets, so each is
 * found once and then cast. unbind clears every field and listener and throws if it is called
 * again.
 */
package com.example.administrator.livezhengren.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The target stays non-null from construction until unbind. A null value marks bindings that
     * were already cleared.
     */
    private HomeFragment target;

    /**
     * There is one reference for each clickable view, kept only so unbind can remove its listener.
     * Fourteen of these views have no field on the fragment.
     */
    private View viewTvSelectMajor;
    private View viewLlSignin;
    private View viewLlClassCenter;
    private View viewLlBookStore;
    private View viewIvShare;
    private View viewLlFreeVideo;
    private View viewIvOnlineService;
    private View viewLlExamNote;
    private View viewTvMoreLive;
    private View viewLlBokeAppreciation;
    private View viewTvMoreNews;
    private View viewLlPlayback;
    private View viewLlEnterExam;
    private View viewLlExamCalendar;
    private View viewLlHighEndClass;
    private View viewLlSubSchoolActive;
    private View viewTvMoreActive;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // view is a scratch variable reused by every clickable lookup. Each result is copied to
        // its own field right away, before the next lookup replaces it.
        View view;
        // castView reuses the view just found instead of searching the tree twice. The message
        // names both the field and the method, so a missing tv_selectMajor is reported against
        // both.
        target.tvSelectMajor = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_selectMajor, "field 'tvSelectMajor' and method 'onViewClicked'"), R.id.tv_selectMajor, "field 'tvSelectMajor'", TextView.class);
        viewTvSelectMajor = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that come right after an accepted
        // one, until the main thread has run again, so a fast double tap calls the handler once.
        // The anonymous class holds target, which is why unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Fields without a click handler are only looked up by id and cast. A missing id or a view
        // of another class makes construction fail with an error that quotes the field name.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.llTopNews = Utils.findRequiredViewAsType(source, R.id.llTopNews, "field 'llTopNews'", LinearLayout.class);
        target.vaTopNews = Utils.findRequiredViewAsType(source, R.id.va_top_news, "field 'vaTopNews'", ViewAnimator.class);
        target.llPublicLiveEmpty = Utils.findRequiredViewAsType(source, R.id.llPublicLiveEmpty, "field 'llPublicLiveEmpty'", LinearLayout.class);
        target.rlMoreLive = Utils.findRequiredViewAsType(source, R.id.rlMoreLive, "field 'rlMoreLive'", RelativeLayout.class);
        target.hsLive = Utils.findRequiredViewAsType(source, R.id.hsLive, "field 'hsLive'", HorizontalScrollView.class);
        target.llLiveAdvanceContainer = Utils.findRequiredViewAsType(source, R.id.ll_live_advance_container, "field 'llLiveAdvanceContainer'", LinearLayout.class);
        target.tvSigninDayNum = Utils.findRequiredViewAsType(source, R.id.tv_signin_dayNum, "field 'tvSigninDayNum'", TextView.class);
        // The sign-in row follows the same pattern as tv_selectMajor: one lookup, a cast to
        // LinearLayout, then a listener that forwards to onViewClicked.
        target.llSignin = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_signin, "field 'llSignin' and method 'onViewClicked'"), R.id.ll_signin, "field 'llSignin'", LinearLayout.class);
        viewLlSignin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The lookup order only decides which missing id is reported first, because construction
        // stops at the first failure.
        target.tvExamDate = Utils.findRequiredViewAsType(source, R.id.tv_exam_date, "field 'tvExamDate'", TextView.class);
        target.rlActiveRecommendTitle = Utils.findRequiredViewAsType(source, R.id.rlActiveRecommendTitle, "field 'rlActiveRecommendTitle'", RelativeLayout.class);
        target.llActiveContainer = Utils.findRequiredViewAsType(source, R.id.ll_active_container, "field 'llActiveContainer'", LinearLayout.class);
        // The class-center row is the third and last view that is both a field and a click target.
        target.llClassCenter = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_class_center, "field 'llClassCenter' and method 'onViewClicked'"), R.id.ll_class_center, "field 'llClassCenter'", LinearLayout.class);
        viewLlClassCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The section title TextViews are only stored for the fragment to use. None of them gets a
        // listener here.
        target.tvLiveAdvanceTitle = Utils.findRequiredViewAsType(source, R.id.tvLiveAdvanceTitle, "field 'tvLiveAdvanceTitle'", TextView.class);
        target.tvOneDayTestTitle = Utils.findRequiredViewAsType(source, R.id.tvOneDayTestTitle, "field 'tvOneDayTestTitle'", TextView.class);
        target.tvEnterExamTitle = Utils.findRequiredViewAsType(source, R.id.tvEnterExamTitle, "field 'tvEnterExamTitle'", TextView.class);
        target.tvExamCalendarTitle = Utils.findRequiredViewAsType(source, R.id.tvExamCalendarTitle, "field 'tvExamCalendarTitle'", TextView.class);
        target.tvHighFaceTitle = Utils.findRequiredViewAsType(source, R.id.tvHighFaceTitle, "field 'tvHighFaceTitle'", TextView.class);
        target.tvSubSchoolTitle = Utils.findRequiredViewAsType(source, R.id.tvSubSchoolTitle, "field 'tvSubSchoolTitle'", TextView.class);
        target.tvActiveRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tvActiveRecommendTitle, "field 'tvActiveRecommendTitle'", TextView.class);
        // From here on, views are bound only for clicks and have no fragment field. Every one of
        // them leads to the same onViewClicked, so adding a button means adding its id to that
        // handler's switch.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same lookup, store and listener steps repeat for each remaining clickable id. The
        // message names only the method, since there is no field to blame.
        view = Utils.findRequiredView(source, R.id.iv_onlineService, "method 'onViewClicked'");
        viewIvOnlineService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_free_video, "method 'onViewClicked'");
        viewLlFreeVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_book_store, "method 'onViewClicked'");
        viewLlBookStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_exam_note, "method 'onViewClicked'");
        viewLlExamNote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llBokeAppreciation, "method 'onViewClicked'");
        viewLlBokeAppreciation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_news, "method 'onViewClicked'");
        viewTvMoreNews = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_playback, "method 'onViewClicked'");
        viewLlPlayback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_enter_exam, "method 'onViewClicked'");
        viewLlEnterExam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_exam_calendar, "method 'onViewClicked'");
        viewLlExamCalendar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_high_end_class, "method 'onViewClicked'");
        viewLlHighEndClass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_subSchool_active, "method 'onViewClicked'");
        viewLlSubSchoolActive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_active, "method 'onViewClicked'");
        viewTvMoreActive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvMoreLive is bound last, although its field is declared earlier. The order of the
        // fields has no effect on behaviour.
        view = Utils.findRequiredView(source, R.id.tvMoreLive, "method 'onViewClicked'");
        viewTvMoreLive = view;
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
        // target is read into a local and the field is cleared before anything else, so a second
        // unbind throws IllegalStateException instead of working on fields that are already null.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields stops the fragment from holding the old view tree
        // after that tree is destroyed. Any fragment code that runs after unbind will find these
        // fields null.
        target.tvSelectMajor = null;
        target.refreshLayout = null;
        target.banner = null;
        target.llTopNews = null;
        target.vaTopNews = null;
        target.llPublicLiveEmpty = null;
        target.rlMoreLive = null;
        target.hsLive = null;
        target.llLiveAdvanceContainer = null;
        target.tvSigninDayNum = null;
        target.llSignin = null;
        target.tvExamDate = null;
        target.rlActiveRecommendTitle = null;
        target.llActiveContainer = null;
        target.llClassCenter = null;
        target.tvLiveAdvanceTitle = null;
        target.tvOneDayTestTitle = null;
        target.tvEnterExamTitle = null;
        target.tvExamCalendarTitle = null;
        target.tvHighFaceTitle = null;
        target.tvSubSchoolTitle = null;
        target.tvActiveRecommendTitle = null;

        // Each listener is removed before its reference is dropped. The listener holds the
        // fragment, so a listener left on the view would keep the fragment reachable through the
        // old view tree.
        viewTvSelectMajor.setOnClickListener(null);
        viewTvSelectMajor = null;
        viewLlSignin.setOnClickListener(null);
        viewLlSignin = null;
        viewLlClassCenter.setOnClickListener(null);
        viewLlClassCenter = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewIvOnlineService.setOnClickListener(null);
        viewIvOnlineService = null;
        viewLlFreeVideo.setOnClickListener(null);
        viewLlFreeVideo = null;
        viewLlBookStore.setOnClickListener(null);
        viewLlBookStore = null;
        viewLlExamNote.setOnClickListener(null);
        viewLlExamNote = null;
        viewLlBokeAppreciation.setOnClickListener(null);
        viewLlBokeAppreciation = null;
        viewTvMoreNews.setOnClickListener(null);
        viewTvMoreNews = null;
        viewLlPlayback.setOnClickListener(null);
        viewLlPlayback = null;
        viewLlEnterExam.setOnClickListener(null);
        viewLlEnterExam = null;
        viewLlExamCalendar.setOnClickListener(null);
        viewLlExamCalendar = null;
        viewLlHighEndClass.setOnClickListener(null);
        viewLlHighEndClass = null;
        viewLlSubSchoolActive.setOnClickListener(null);
        viewLlSubSchoolActive = null;
        viewTvMoreActive.setOnClickListener(null);
        viewTvMoreActive = null;
        // This is the last of the seventeen clickable views. Every field declared above is null
        // once unbind returns.
        viewTvMoreLive.setOnClickListener(null);
        viewTvMoreLive = null;
    }
}
