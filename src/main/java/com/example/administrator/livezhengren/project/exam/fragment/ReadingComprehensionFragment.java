package com.example.administrator.livezhengren.project.exam.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyNormalFragment;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamGroupNextEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamStopPlayResolutionEntity;
import com.example.administrator.livezhengren.project.exam.activity.DoExamActivity;
import com.example.administrator.livezhengren.project.exam.activity.ExamImageShowActivity;
import com.example.administrator.livezhengren.project.exam.view.ScrollerLayout;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.OnImgClickListener;

/**
 * 阅读理解
 */
public class ReadingComprehensionFragment extends MyNormalFragment {

    /**
     * Same view set and layout as QAExamFragment; bound by
     * ReadingComprehensionFragment_ViewBinding and null after unbind.
     */
    @BindView(R.id.tvCurrentPosition)
    TextView tvCurrentPosition;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.tvExamType)
    TextView tvExamType;
    @BindView(R.id.tvTitle)
    HtmlTextView tvTitle;
    @BindView(R.id.wvTableTitle)
    WebView wvTableTitle;
    @BindView(R.id.llExamContent)
    LinearLayout llExamContent;
    @BindView(R.id.scroller_handler)
    RelativeLayout scrollerHandler;
    @BindView(R.id.vp_child)
    ViewPager vpChild;
    @BindView(R.id.scrollerLayout)
    ScrollerLayout scrollerLayout;

    /**
     * Reading group shown here. Its childList gives one option page per sub-question, and its id
     * is matched against EventBusExamGroupNextEntity.parentId.
     */
    ExamQuestion exam;
    int position;
    int totalNumber;
    DoExamActivity examActivity;
    /**
     * Last selected sub-question, updated in onPageSelected; initPager opens the pager on it.
     */
    int currentPage = 0;

    //标题里图片的点击事件(图片查看)
    OnImgClickListener imageClickListener = new OnImgClickListener() {
        @Override
        public void a(ArrayList<String> urls, int page) {
            // Image taps are ignored when the host is not a DoExamActivity.
            if (examActivity != null) {
                examActivity.suspended = true;
                ExamImageShowActivity.start(examActivity, page, urls);
            }
        }
    };

    /**
     * Same argument keys as QAExamFragment. position is zero-based; totalNumber is the count shown
     * after the slash.
     */
    public static ReadingComprehensionFragment newInstance(ExamQuestion exam, int position, int totalNumber) {
        ReadingComprehensionFragment f = new ReadingComprehensionFragment();
        Bundle args = new Bundle();
        args.putSerializable("TRANSMIT_ENTITY", exam);
        args.putSerializable("TRANSMIT_POSITION", position);
        args.putInt("TRANSMIT_NUMBER", totalNumber);
        f.setArguments(args);
        return f;
    }

    /**
     * Shares the question-and-answer layout; only the type label and the child fragment differ.
     */
    @Override protected int getLayoutId() {
        return R.layout.fragment_qa_exam;
    }


    @Override protected void initViews() {
        EventBus.getDefault().register(this);
        if (getActivity() instanceof DoExamActivity) {
            examActivity = (DoExamActivity) getActivity();
        }
        // A missing entity falls back to a new ExamQuestion, so exam is never null after this
        // point.
        exam = (ExamQuestion) getArguments().getSerializable("TRANSMIT_ENTITY");
        if (exam == null) {
            exam = new ExamQuestion();
        }
        position = getArguments().getInt("TRANSMIT_POSITION");
        totalNumber = getArguments().getInt("TRANSMIT_NUMBER");
        setupViews();
    }

    private void setupViews() {
        // position 2 with totalNumber 8 shows "3" and "/8".
        TextViewUtils.setTextSafely(tvCurrentPosition, position + 1);
        TextViewUtils.setTextSafely(tvTotalNum, "/" + totalNumber);
        TextViewUtils.setTextSafely(tvExamType, "阅读理解");
        setupTitle();
        // The adapter is attached on a later message-loop pass; the fragment can be detached
        // before it runs.
        vpChild.post(new Runnable() {
            @Override public void run() {
                initPager();
            }
        });
        setupListeners();
    }

    /**
     * 初始化界面
     */
    private void initPager() {
        // getChildFragmentManager needs an attached fragment, so a late runnable does nothing.
        if (isAdded()) {
            vpChild.setAdapter(new ReadingChildPagerAdapter(getChildFragmentManager()));
            vpChild.setCurrentItem(currentPage, false);
        }
    }

    private void setupListeners() {
        scrollerLayout.setOnClickHanderListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ToastUtils.show("拖动试试(^_^)");
            }
        });
        scrollerLayout.setTouchListener(new ScrollerLayout.OnBoundsChangedListener() {
            @Override
            public void onBoundsChanged(int height, int topMargin, int bottomMargin, int handlerHeight) {
                // Only topMargin moves the panel; the other bounds are unused.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        MingToolDisplayHelper.getScreenWidth(examActivity),
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.topMargin = topMargin;
                scrollerLayout.setLayoutParams(params);
            }
        });
        vpChild.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override public void onPageSelected(int position) {
                // Recorded before stopping playback, so initPager reopens on this page.
                currentPage = position;
                examActivity.stopPlayer();
                EventBus.getDefault().post(new EventBusExamStopPlayResolutionEntity());
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 问题
     */
    private void setupTitle() {
        // Titles containing a table go to the WebView, all others to the HtmlTextView.
        if (exam.title.contains("<table")) {
            wvTableTitle.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            // e.g. "<table>..</table>" becomes "<div
            // style='font-size:32px'><table>..</table></div>".
            String htmlContent = "<div style='font-size:" + 32 + "px'>" + exam.title + "</div>";
            wvTableTitle.loadDataWithBaseURL(null, htmlContent, null, "UTF-8", null);
        } else {
            wvTableTitle.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setHtml(exam.title, new HtmlHttpImageGetter(tvTitle, false));
            tvTitle.setOnImgClickListener(imageClickListener);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventChildGoNext(EventBusExamGroupNextEntity event) {
        if (event != null && exam != null && vpChild != null) {
            // Only the group whose id equals parentId reacts.
            if (event.parentId == exam.examId) {
                // With 4 children and current item 3, 3 + 1 < 4 fails and nextQuestion runs; an
                // empty childList goes straight to nextQuestion.
                if (vpChild.getCurrentItem() + 1 < vpChild.getAdapter().getCount()) {
                    vpChild.setCurrentItem(vpChild.getCurrentItem() + 1);
                } else {
                    if (examActivity != null) {
                        examActivity.nextQuestion();
                    }
                }
            }
        }
    }

    @Override public void onDestroy() {
        ViewUtils.releaseWebView(wvTableTitle);
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    class ReadingChildPagerAdapter extends FragmentStatePagerAdapter {
        public ReadingChildPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * One OptionChildExamFragment per entry of exam.childList.
         */
        @Override public Fragment getItem(int position) {
            return OptionChildExamFragment.newInstance(exam.children.get(position));
        }

        @Override public int getCount() {
            return exam.children.size();
        }

        /**
         * With null, child pages start fresh after re-creation.
         */
        @Override public Parcelable saveState() {
            return null;
        }
    }
}
