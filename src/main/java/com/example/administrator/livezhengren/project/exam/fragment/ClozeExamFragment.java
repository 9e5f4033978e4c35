/*
 * Shows one cloze question. BlankController lays the passage out with its blanks in tvTitle, and
 * once each blank has measured bounds a numbered TextView tag is placed over it in
 * rlTitleContainer. The child ViewPager holds one option page per child question, and titleViews,
 * currentIndex, the pager position and exam.children all use the same blank index. Tapping a tag
 * moves the pager, a page change moves tag focus through setCurrentIndex, and EventBus events from
 * child pages write the chosen option into the current tag and then either advance the pager or,
 * on the last blank, ask DoExamActivity for the next question.
 */
package com.example.administrator.livezhengren.project.exam.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyNormalFragment;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamGroupNextEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamStopPlayResolutionEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusSelectedEntity;
import com.example.administrator.livezhengren.model.response.ResponseExamEntity;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;
import com.example.administrator.livezhengren.project.exam.activity.DoExamActivity;
import com.example.administrator.livezhengren.project.exam.view.BlankController;
import com.example.administrator.livezhengren.project.exam.view.BlankSpan;
import com.example.administrator.livezhengren.project.exam.view.ScrollerLayout;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Cloze question page. The passage is drawn into tvTitle with its blanks. A numbered tag is laid
 * over each blank, and vpChild holds one child page per blank. A tag's index, the child page index
 * and the index into exam.children all refer to the same blank.
 */
public class ClozeExamFragment extends MyNormalFragment {
    @BindView(R.id.tvCurrentPosition)
    TextView tvCurrentPosition;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.tvExamType)
    TextView tvExamType;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlTitleContainer)
    RelativeLayout rlTitleContainer;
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
     * Host activity, set only when the host is a DoExamActivity; read for fromWhere, submitted,
     * stopPlayer and nextQuestion.
     */
    DoExamActivity doExamActivity;
    /**
     * Owns the blanks laid into tvTitle; renderTitleBlanks reads their bounds to place the tags.
     */
    BlankController titleLayouter;
    /**
     * Tags over the blanks in blank order; its size also counts how many blanks renderTitleBlanks
     * has handled, so a retry resumes where it stopped.
     */
    ArrayList<TextView> titleViews = new ArrayList<>();
    /**
     * Never null after initViews, which falls back to an empty question when the arguments carry
     * none.
     */
    ExamQuestion exam;
    int position;
    int totalNumber;
    /**
     * Focused blank, shared by the tags, the pager page and exam.children; starts at the first
     * blank, matching the focus background given to tag 0.
     */
    int currentIndex = 0;

    public ClozeExamFragment() {

    }

    /**
     * position is the zero-based index among all questions and totalNumber their count; initViews
     * reads both back from these arguments.
     */
    public static ClozeExamFragment newInstance(ExamQuestion item, int position,
                                                int totalNumber) {
        ClozeExamFragment fragment = new ClozeExamFragment();
        Bundle extras = new Bundle();
        extras.putSerializable("TRANSMIT_ENTITY", item);
        extras.putSerializable("TRANSMIT_POSITION", position);
        extras.putInt("TRANSMIT_NUMBER", totalNumber);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cloze_exam;
    }

    @Override
    protected void initViews() {
        // Registered before the views are built so child events are not missed; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        if (getActivity() instanceof DoExamActivity) {
            doExamActivity = (DoExamActivity) getActivity();
        }
        exam = (ExamQuestion) getArguments().getSerializable("TRANSMIT_ENTITY");
        if (exam == null) {
            exam = new ExamQuestion();
        }
        position = getArguments().getInt("TRANSMIT_POSITION");
        totalNumber = getArguments().getInt("TRANSMIT_NUMBER");
        setupViews();
    }

    // -----------  Views ------------- //
    private void setupViews() {
        // position is zero-based, so the first question shows 1; with totalNumber 20 the header
        // reads "1" and "/20".
        TextViewUtils.setTextSafely(tvCurrentPosition, position + 1);
        TextViewUtils.setTextSafely(tvTotalNum, "/" + totalNumber);
        TextViewUtils.setTextSafely(tvExamType, "完型填空");
        // 设置题干
        initTitleLayout();
        // 子vp
        vpChild.post(new Runnable() {
            @Override
            public void run() {
                setupAdapter();
            }
        });
        // 监听
        setupListeners();
    }

    private void setupAdapter() {
        if (!isAdded()) {
            return;
        }
        vpChild.setAdapter(new ClozePagerAdapter(getChildFragmentManager()));
        // Restores the focused blank without animation.
        vpChild.setCurrentItem(currentIndex, false);
    }

    private void setupListeners() {
        // setup scroller
        scrollerLayout.setOnClickHanderListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.show("拖动试试(^_^)");
            }
        });
        scrollerLayout.setTouchListener(new ScrollerLayout.OnBoundsChangedListener() {
            @Override
            public void onBoundsChanged(int l, int t, int r, int b) {
                // Keeps the drag panel at full screen width and match-parent height (-1) and moves
                // only its top margin to the reported top edge t, so the panel slides vertically
                // over the passage.
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(MingToolDisplayHelper.getScreenWidth(doExamActivity), -1);
                rlp.topMargin = t;
                scrollerLayout.setLayoutParams(rlp);
            }
        });
        vpChild.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Stops audio in the activity and posts a stop event for a playing resolution before
            // moving tag focus to the newly selected blank.
            @Override
            public void onPageSelected(int position) {
                // 关闭播放的音频
                doExamActivity.stopPlayer();
                EventBus.getDefault().post(new EventBusExamStopPlayResolutionEntity());
                setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void initTitleLayout() {
        // This page draws the passage only through tvTitle, so the WebView title is hidden.
        ViewUtils.setVisibilityValue(wvTableTitle, View.GONE);
        titleLayouter = new BlankController();
        // Blank bounds are not known until tvTitle is drawn, so tag building is deferred to the
        // delayed handler message 300 ms later.
        titleLayouter.setupBlanks(getActivity(), tvTitle, exam.title);
        // 切换空间必须保证控件onDraw完成, 延迟操作.
        handler.sendEmptyMessageDelayed(11111, 300);
    }

    /**
     * 设置选项的初始状态, 或答题记录
     */
    private void renderTitleBlanks() {
        if (exam == null) {
            return;
        }
        // Starts at titleViews.size() so tagged blanks are skipped; when a blank still has no
        // bounds it schedules another try 300 ms later and returns. With 5 blanks and bounds known
        // for only the first 2, the first pass adds 2 tags and the retry adds the other 3.
        for (int i = titleViews.size(); i < titleLayouter.getBlanks().size(); i++) {
            BlankSpan.BlankBounds bounds = ((BlankSpan) titleLayouter.getBlanks().get(i)).bounds;
            if (bounds == null) {
                handler.sendEmptyMessageDelayed(11111, 300);
                return;
            }
            // Added to titleViews at once so tag index keeps matching blank index, even when the
            // blank has no child question and the tag stays blank.
            TextView tv = new TextView(getContext());
            titleViews.add(tv);
            ExamQuestion temQes;
            // Blanks past the child list get an empty tag that is still placed and clickable.
            if (i < exam.children.size()) {
                temQes = exam.children.get(i);
                // In these fromWhere modes, an answered blank shows right or error from its own
                // record. In the other modes, graded marks appear only after doExamActivity.submitted.
                if (doExamActivity.fromWhere == 1 || doExamActivity.fromWhere == 5 || doExamActivity.fromWhere == 6 || doExamActivity.fromWhere == 7) {
                    if (temQes.answered) {
                        if (temQes.correct) {
                            tv.setBackgroundResource(R.drawable.shape_doexam_part_option_flag_right);
                        } else {
                            tv.setBackgroundResource(R.drawable.shape_doexam_part_option_flag_error);
                        }
                        tv.setTextColor(Color.parseColor("#3a4c55"));
                        // Shows the first selected option name; content stays empty if nothing
                        // valid was selected, leaving just the number. Blank i=2 with option "B"
                        // reads "3     B".
                        String content = "";
                        if (temQes.selectedIndexes != null && temQes.selectedIndexes.size() > 0) {
                            int index = temQes.selectedIndexes.get(0);
                            if (temQes.options != null && index < temQes.options.size()) {
                                content = temQes.options.get(index).getOptionName();
                            }
                        }
                        tv.setText((i + 1) + "     " + content);
                    } else {
                        // Unanswered tags show a white number; tag 0 starts focused to match
                        // currentIndex 0.
                        tv.setTextColor(Color.WHITE);
                        tv.setText(String.valueOf(i + 1));
                        tv.setMaxLines(1);
                        if (i == 0) {
                            tv.setBackgroundResource(R.drawable.shape_doexam_part_option_flag_focus);
                        } else {
                            tv.setBackgroundResource(R.drawable.shape_doexam_part_option_flag);
                        }
                    }
                } else {
                    // In these modes every tag looks unanswered until the activity is submitted;
                    // after that each shows its chosen option with a right or error background.
                    if (doExamActivity.submitted) {
                        if (exam.children != null && i < exam.children.size()) {
                            ExamQuestion practiceQes = exam.children.get(i);
                            if (practiceQes.options != null && practiceQes.selectedIndexes.size() > 0
                                    && practiceQes.selectedIndexes.get(0) < practiceQes.options.size()) {
                                ResponseExamEntity.DataBean.ExamListBean.OptionListBean optionListBean = temQes.options.get(practiceQes.selectedIndexes.get(0));
                                tv.setText((i + 1) + "     " + optionListBean.getOptionName());
                            }
                            tv.setTextColor(Color.parseColor("#3a4c55"));
                            if (practiceQes.correct) {
                                tv.setBackgroundResource(R.drawable.shape_doexam_part_option_flag_right);
                            } else {
                                tv.setBackgroundResource(R.drawable.shape_doexam_part_option_flag_error);
                            }
                        }
                    } else {
                        tv.setTextColor(Color.WHITE);
                        tv.setText(String.valueOf(i + 1));
                        tv.setMaxLines(1);
                        if (i == 0) {
                            tv.setBackgroundResource(R.drawable.shape_doexam_part_option_flag_focus);
                        } else {
                            tv.setBackgroundResource(R.drawable.shape_doexam_part_option_flag);
                        }
                    }
                }
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The tag is 40 px taller than the blank, extending 20 px above and below, with the
            // same left edge and width. Bounds top 100, bottom 140, left 30, right 130 give
            // topMargin 80, height 80, leftMargin 30, width 100.
            int h = (int) (bounds.bottom - bounds.top + 40);
            params.topMargin = (int) (bounds.top - 20);
            params.height = h;
            params.leftMargin = (int) bounds.left;
            params.width = (int) (bounds.right - bounds.left);
            rlTitleContainer.addView(tv, params);
            tv.setOnClickListener(optionClickListener);
            tv.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Finds the tapped tag's blank index by its place in titleViews; tapping the focused tag does
     * nothing, any other moves the pager, whose onPageSelected then moves the focus.
     */
    View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int index = titleViews.indexOf(view);
            if (index != -1 && index != currentIndex) {
                vpChild.setCurrentItem(index);
            }
        }
    };

    public void setCurrentIndex(int currentIndex) {
        // Drops an index with no tag yet, which can happen when the pager moves before
        // renderTitleBlanks has placed every tag.
        if (currentIndex >= titleViews.size() || this.currentIndex >= titleViews.size()) {
            return;
        }
        if (currentIndex != this.currentIndex) {
            // Answered blanks keep their right or error background. Only unanswered ones switch
            // between focus and plain. An index past children counts as unanswered.
            if (currentIndex >= exam.children.size() || !exam.children.get(currentIndex).answered) {
                titleViews.get(currentIndex).setBackgroundResource(R.drawable.shape_doexam_part_option_flag_focus);
            }
            if (this.currentIndex >= exam.children.size() || !exam.children.get(this.currentIndex).answered) {
                titleViews.get(this.currentIndex).setBackgroundResource(R.drawable.shape_doexam_part_option_flag);
            }
            this.currentIndex = currentIndex;
        }
    }

    // -----------  Handler ------------- //
    Handler handler = new Handler() {
        // Every message, whatever its code, reruns renderTitleBlanks, which adds only tags not yet
        // created; onDestroy removes pending messages.
        @Override
        public void handleMessage(Message msg) {
            renderTitleBlanks();
        }
    };

    // -----------  Adapter ------------- //
    class ClozePagerAdapter extends FragmentStatePagerAdapter {

        public ClozePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returning null means no page state is saved. After a restore, child pages are rebuilt
         * through getItem from exam.children.
         */
        @Override
        public Parcelable saveState() {
            // Skipping the saved state means pages are always rebuilt through getItem rather than
            // restored.
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            // Page index equals blank index, so page i shows exam.children.get(i).
            return OptionChildExamFragment.newInstance(exam.children.get(position));
        }

        @Override
        public int getCount() {
            // One page per child question; a blank without a child gets a tag but no page.
            return exam.children.size();
        }
    }


    // -----------  EventBus ------------- //
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventChildGoNext(EventBusExamGroupNextEntity event) {
        // Delivered on the main thread; an event is ignored when the fragment or its pager is not
        // ready.
        if (event == null || exam == null || vpChild == null) {
            return;
        }
        // Every registered cloze fragment receives each event, so the parent id keeps only events
        // meant for this question.
        if (event.parentId != exam.examId) {
            return;
        }
        // 显示选择的选项内容
        if (currentIndex < exam.children.size() && currentIndex < titleViews.size()) {
            // Writes the chosen option into the current tag with the right background whatever the
            // option's correctness; selectPosition 1 on the second blank with option "C" shows "2
            // C".
            ExamQuestion currentQues = exam.children.get(currentIndex);
            TextView view = titleViews.get(currentIndex);
            if (currentQues.options != null && event.selectPosition < currentQues.options.size()) {
                ResponseExamEntity.DataBean.ExamListBean.OptionListBean optionListBean = currentQues.options.get(event.selectPosition);
                view.setText((currentIndex + 1) + "     " + optionListBean.getOptionName());
                view.setBackgroundResource(R.drawable.shape_doexam_part_option_flag_right);
                view.setTextColor(Color.parseColor("#3a4c55"));
            }
        }
        // 两种切换
        if (currentIndex + 1 < vpChild.getAdapter().getCount()) {
            // Moves to the next blank while one remains; with 4 pages and currentIndex 3 the else
            // path asks the activity for the next question instead.
            vpChild.setCurrentItem(currentIndex + 1);
        } else {
            if (doExamActivity != null) {
                doExamActivity.nextQuestion();
            }
        }
    }

    /**
     * Marks the current blank after a selection without moving the pager; in fromWhere 1, 5, 6 or
     * 7 the background follows getOptionIsRight() == 1, in other modes it is the right background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventChildDone(EventBusSelectedEntity event) {
        // Also drops a selection whose blank has no child question or no tag yet.
        if (event == null || exam == null || titleViews == null || exam.examId != event.parentId
                || currentIndex >= exam.children.size() || currentIndex >= titleViews.size()) {
            return;
        }
        ExamQuestion currentQues = exam.children.get(currentIndex);
        TextView view = titleViews.get(currentIndex);
        if (currentQues.options != null && event.selectedIndex < currentQues.options.size()) {
            ResponseExamEntity.DataBean.ExamListBean.OptionListBean optionListBean = currentQues.options.get(event.selectedIndex);
            view.setText((currentIndex + 1) + "     " + optionListBean.getOptionName());
            if (doExamActivity.fromWhere == 1 || doExamActivity.fromWhere == 5
                    || doExamActivity.fromWhere == 6 || doExamActivity.fromWhere == 7) {
                if (optionListBean.getOptionIsRight() == 1) {
                    view.setBackgroundResource(R.drawable.shape_doexam_part_option_flag_right);
                    view.setTextColor(Color.parseColor("#3a4c55"));
                } else {
                    view.setBackgroundResource(R.drawable.shape_doexam_part_option_flag_error);
                    view.setTextColor(Color.parseColor("#3a4c55"));
                }
            } else {
                view.setBackgroundResource(R.drawable.shape_doexam_part_option_flag_right);
                view.setTextColor(Color.parseColor("#3a4c55"));
            }
        }


    }

    @Override
    public void onDestroy() {
        // Removing pending messages stops renderTitleBlanks from touching views after destruction;
        // unregistering ends event delivery to this fragment.
        ViewUtils.releaseWebView(wvTableTitle);
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
