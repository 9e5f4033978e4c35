package com.example.administrator.livezhengren.project.exam.fragment;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.example.administrator.livezhengren.project.exam.view.BlankController;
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
 * 问答题
 */
public class QAExamFragment extends MyNormalFragment {

    /**
     * Views come from R.layout.fragment_qa_exam and are bound by QAExamFragment_ViewBinding; they
     * are null again after unbind.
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
     * Question group shown here. Its childList gives one pager page per sub-question, and its id
     * is matched against EventBusExamGroupNextEntity.parentId.
     */
    ExamQuestion exam;
    int position;
    int totalNumber;
    /**
     * Set only when the host activity is a DoExamActivity.
     */
    DoExamActivity examActivity;
    BlankController pageHolder;
    ArrayList<TextView> pageTextViews = new ArrayList<>();
    /**
     * Page that initPager opens the child pager on; starts at the first sub-question.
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
     * Everything initViews reads comes from this Bundle, so it survives fragment re-creation.
     * position is zero-based; totalNumber is the count shown after the slash.
     */
    public static QAExamFragment newInstance(ExamQuestion exam, int position, int totalNumber) {
        QAExamFragment f = new QAExamFragment();
        Bundle args = new Bundle();
        args.putSerializable("TRANSMIT_ENTITY", exam);
        args.putSerializable("TRANSMIT_POSITION", position);
        args.putInt("TRANSMIT_NUMBER", totalNumber);
        f.setArguments(args);
        return f;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_qa_exam;
    }


    @Override protected void initViews() {
        EventBus.getDefault().register(this);
        if (getActivity() instanceof DoExamActivity) {
            examActivity = (DoExamActivity) getActivity();
        }
        // A missing entity falls back to a new ExamQuestion, so exam itself is never null after
        // this point.
        exam = (ExamQuestion) getArguments().getSerializable("TRANSMIT_ENTITY");
        if (exam == null) {
            exam = new ExamQuestion();
        }
        position = getArguments().getInt("TRANSMIT_POSITION");
        totalNumber = getArguments().getInt("TRANSMIT_NUMBER");
        setupViews();
    }

    private void setupViews() {
        // position is zero-based: position 0 with totalNumber 12 shows "1" and "/12".
        TextViewUtils.setTextSafely(tvCurrentPosition, position + 1);
        TextViewUtils.setTextSafely(tvTotalNum, "/" + totalNumber);
        TextViewUtils.setTextSafely(tvExamType, "阅读问答");
        setupTitle();
        // The adapter is attached on a later message-loop pass, not during initViews. The fragment
        // can be detached before the runnable runs.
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
        // getChildFragmentManager needs an attached fragment, so a runnable that fires after
        // detachment does nothing.
        if (isAdded()) {
            vpChild.setAdapter(new QAChildPagerAdapter(getChildFragmentManager()));
            // false jumps straight to the page without the scroll animation.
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
                // Only topMargin is applied. The panel stays screen-wide and parent-tall and moves
                // down by the dragged margin; height, bottomMargin and handlerHeight are unused.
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
                // Switching sub-questions stops the activity's player and tells other subscribers
                // to stop resolution playback too.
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
        // Titles containing a table go to the WebView, all others to the HtmlTextView; only one of
        // the two is visible.
        if (exam.title.contains("<table")) {
            wvTableTitle.setVisibility(View.VISIBLE);
            // setMixedContentMode exists only from API 21.
            if (Build.VERSION.SDK_INT >= 21) {
                wvTableTitle.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            // 证书错误时不继续加载
            wvTableTitle.setWebViewClient(new WebViewClient() {
                @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }
            });
            tvTitle.setVisibility(View.GONE);
            // The title is wrapped in a 32px div, e.g. "<table>..</table>" becomes "<div
            // style='font-size:32px'><table>..</table></div>".
            String htmlContent = "<div style='font-size:" + 32 + "px'>" + exam.title + "</div>";
            // The base URL is null and the mime type is null, which WebView treats as text/html;
            // the content is decoded as UTF-8.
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
            // Only the group whose id equals the event's parentId reacts, so other group fragments
            // still alive ignore it.
            if (event.parentId == exam.examId) {
                // Advance inside this group until its last child, then hand over to the activity.
                // With 3 children and current item 2, 2 + 1 < 3 fails and nextQuestion runs. An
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
        // Unregistering pairs with the register call in initViews, so no events reach this
        // fragment after it is destroyed.
        ViewUtils.releaseWebView(wvTableTitle);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    class QAChildPagerAdapter extends FragmentStatePagerAdapter {
        public QAChildPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * One page per entry of exam.childList, each a QAEditChildExamFragment.
         */
        @Override public Fragment getItem(int position) {
            return QAEditChildExamFragment.newInstance(exam.children.get(position));
        }

        @Override public int getCount() {
            return exam.children.size();
        }

        /**
         * With null, the pager keeps no saved fragment state, so child pages start fresh after
         * re-creation.
         */
        @Override public Parcelable saveState() {
            return null;
        }
    }
}
