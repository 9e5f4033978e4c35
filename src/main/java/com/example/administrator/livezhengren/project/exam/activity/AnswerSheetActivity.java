/*
 * Answer-sheet screen that shows questions in a five-column grid, grouped under type-name headers.
 * Each cell is numbered and coloured by the current position, the question's answered and correct
 * flags, and the mode. The mode, current position and showNotify come from the intent. The list is
 * taken from ExamData.questions or from a sticky AnswerSheetData event. Tapping a question posts
 * its index over EventBus when it differs from the current one, then closes the screen. The
 * activity registers with EventBus in initListeners and unregisters in onDestroy.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.eventbus.EventBusExamAnswerSheetPositionEntity;
import com.example.administrator.livezhengren.project.exam.ExamData;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerSheetActivity extends MyActivity {

    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.llColorNotify)
    LinearLayout llColorNotify;

    /**
     * fromWhere defaults to 0, and currentPosition defaults to -1, which matches no index: no cell
     * is highlighted and no scroll happens.
     */
    int fromWhere;
    int currentPosition;
    boolean showNotify;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_sheet;
    }

    @Override
    protected void initListeners() {

        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        this.fromWhere = getIntent().getIntExtra("TRANSMIT_FROMWHERE", 0);
        this.currentPosition = getIntent().getIntExtra("TRANSMIT_POSITION", -1);
        this.showNotify = getIntent().getBooleanExtra("TRANSMIT_BOOLEAN", false);
        // Registering on the main thread delivers any pending sticky AnswerSheetData right away,
        // so setData can run before the lines below.
        EventBus.getDefault().register(this);

        // Practice and review modes always show the colour legend. Exam modes show the legend only
        // when showNotify is set, and the continue button otherwise. Any other value leaves both
        // views as laid out.
        if (fromWhere == DoExamActivity.MODE_PRACTICE
                || fromWhere == DoExamActivity.MODE_COLLECT_REVIEW
                || fromWhere == DoExamActivity.MODE_NOTE_REVIEW
                || fromWhere == DoExamActivity.MODE_ERROR_REVIEW) {
            tvContinue.setVisibility(View.GONE);
            llColorNotify.setVisibility(View.VISIBLE);
        } else if (fromWhere == DoExamActivity.MODE_EXAM
                || fromWhere == DoExamActivity.MODE_EXAM_TRAINING
                || fromWhere == DoExamActivity.MODE_EXAM_REVIEW
                || fromWhere == DoExamActivity.MODE_EXAM_RETRY
                || fromWhere == DoExamActivity.MODE_EXAM_SHARED) {
            if (showNotify) {
                tvContinue.setVisibility(View.GONE);
                llColorNotify.setVisibility(View.VISIBLE);
            } else {
                tvContinue.setVisibility(View.VISIBLE);
                llColorNotify.setVisibility(View.GONE);
            }
        }

        showQuestions(ExamData.questions);
    }

    @OnClick({R.id.iv_back, R.id.tvContinue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tvContinue:
                finish();
                break;
        }
    }

    // Sticky event: consume it once it has been shown
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setData(AnswerSheetData data) {
        if (data != null) showQuestions(data.questions);
        EventBus.getDefault().removeStickyEvent(data);
    }

    /**
     * Flattens the list into section rows, adding a header before index 0 and whenever a
     * question's type differs from the previous one. For types [1,1,2,1] this gives
     * H,q0,q1,H,q2,H,q3, so a type that reappears gets another header. A null or empty list builds
     * nothing and leaves any existing adapter in place.
     */
    public void showQuestions(ArrayList<ExamQuestion> questions) {
        if (questions != null && questions.size() > 0) {
            ArrayList<AnswerSheetItem> data = new ArrayList<>();
            int temp = 0;
            for (int i = 0; i < questions.size(); i++) {
                ExamQuestion question = questions.get(i);
                if (i == 0) {
                    data.add(new AnswerSheetItem(true, getTypeName(question.type)));
                    data.add(new AnswerSheetItem(i, question));
                } else {
                    // The last row is always a question here, because every header is added
                    // together with a question, so t is non-null.
                    AnswerSheetItem lastSectionBean = data.get(data.size() - 1);
                    ExamQuestion lastQuestion = lastSectionBean.t;
                    if (question.type == lastQuestion.type) {
                        data.add(new AnswerSheetItem(i, question));
                    } else {
                        data.add(new AnswerSheetItem(true, getTypeName(question.type)));
                        data.add(new AnswerSheetItem(i, question));
                    }
                }
                // Records the adapter index of the current question; with currentPosition 2 and
                // types [1,1,2], q2 sits at index 4.
                if (currentPosition == i) temp = data.size() - 1;
            }

            // Each call replaces the layout manager and adapter, so a second call rebuilds the
            // grid from scratch.
            rvContent.setLayoutManager(new GridLayoutManager(this, 5));
            final AnswerSheetAdapter adapter = new AnswerSheetAdapter(data);
            rvContent.setAdapter(adapter);
            // Index 0 is always a header, so temp is 0 only when currentPosition matched no
            // question; in that case no scroll happens.
            if (temp != 0 && temp < data.size()) rvContent.scrollToPosition(temp);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter gridAdapter, View v, int position) {
                    Object item = gridAdapter.getItem(position);
                    // Header rows are ignored; only question cells react.
                    if (item != null && item instanceof AnswerSheetItem) {
                        AnswerSheetItem bean = (AnswerSheetItem) item;
                        if (!bean.isHeader) {
                            // Tapping the current question closes the sheet without posting an
                            // event.
                            if (bean.position != currentPosition) {
                                EventBus.getDefault().post(new EventBusExamAnswerSheetPositionEntity(bean.position));
                            }
                            finish();
                        }
                    }
                }
            });

        }
    }

    /**
     * Maps type codes 1 to 14 to header labels; any other code gives an empty header.
     */
    private String getTypeName(int typeVal) {
        String typeName = "";
        if (typeVal == 1) {
            typeName = "单选题";
        } else if (typeVal == 2) {
            typeName = "多选题";
        } else if (typeVal == 3) {
            typeName = "共用题干";
        } else if (typeVal == 4) {
            typeName = "共用选项";
        } else if (typeVal == 5) {
            typeName = "填空题";
        } else if (typeVal == 6) {
            typeName = "名词解释";
        } else if (typeVal == 7) {
            typeName = "问答题";
        } else if (typeVal == 8) {
            typeName = "论述题";
        } else if (typeVal == 9) {
            typeName = "完形填空";
        } else if (typeVal == 10) {
            typeName = "阅读理解";
        } else if (typeVal == 11) {
            typeName = "汉译英";
        } else if (typeVal == 12) {
            typeName = "英译汉";
        } else if (typeVal == 13) {
            typeName = "纠错题";
        } else if (typeVal == 14) {
            typeName = "阅读问答";
        }
        return typeName;
    }

    class AnswerSheetAdapter extends BaseSectionQuickAdapter<AnswerSheetItem, BaseViewHolder> {

        public AnswerSheetAdapter(List<AnswerSheetItem> data) {
            super(R.layout.item_answer_sheet, R.layout.item_answer_sheet_header, data);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, AnswerSheetItem item) {
            bindHeader(helper, item);
        }

        @Override
        protected void convert(BaseViewHolder helper, AnswerSheetItem item) {
            bindItem(helper, item);
        }

        protected void bindHeader(BaseViewHolder helper, AnswerSheetItem item) {
            View viewSpace = helper.getView(R.id.view_space);
            int adapterPosition = helper.getAdapterPosition();
            // Hides the spacer above the header only at adapter position 0, so later sections keep
            // a gap above them.
            viewSpace.setVisibility(adapterPosition == 0 ? View.GONE : View.VISIBLE);
            TextView tvHeader = helper.getView(R.id.tvHeader);
            TextViewUtils.setTextSafely(tvHeader, item.header);
        }

        protected void bindItem(BaseViewHolder helper, AnswerSheetItem item) {
            ExamQuestion question = item.t;
            TextView tvOption = helper.getView(R.id.tvOption);
            // Cell numbers are 1-based: question index 0 shows 1.
            TextViewUtils.setTextSafely(tvOption, item.position + 1);
            // The current question's style takes precedence over any answered or correct
            // colouring.
            if (currentPosition == item.position) {
                tvOption.setBackgroundResource(R.drawable.shape_doexam_answersheet_current_bg);
            } else {
                if (fromWhere == DoExamActivity.MODE_PRACTICE
                        || fromWhere == DoExamActivity.MODE_COLLECT_REVIEW
                        || fromWhere == DoExamActivity.MODE_NOTE_REVIEW
                        || fromWhere == DoExamActivity.MODE_ERROR_REVIEW) {
                    // In practice and review modes, types 1 to 4 show right or error by the
                    // correct flag, while answered questions of other types always show the right
                    // background.
                    if (question.type == 1 || question.type == 2 || question.type == 3 || question.type == 4) {
                        if (question.answered) {
                            if (question.correct) {
                                tvOption.setBackgroundResource(R.drawable.shape_doexam_answersheet_right_bg);
                            } else {
                                tvOption.setBackgroundResource(R.drawable.shape_doexam_answersheet_error_bg);
                            }
                        } else {
                            tvOption.setBackgroundResource(R.drawable.shape_doexam_answersheet_nodo_bg);
                        }
                    } else {
                        if (question.answered) {
                            tvOption.setBackgroundResource(R.drawable.shape_doexam_answersheet_right_bg);
                        } else {
                            tvOption.setBackgroundResource(R.drawable.shape_doexam_answersheet_nodo_bg);
                        }
                    }
                } else if (fromWhere == DoExamActivity.MODE_EXAM
                        || fromWhere == DoExamActivity.MODE_EXAM_TRAINING
                        || fromWhere == DoExamActivity.MODE_EXAM_REVIEW
                        || fromWhere == DoExamActivity.MODE_EXAM_RETRY
                        || fromWhere == DoExamActivity.MODE_EXAM_SHARED) {
                    // In exam modes, showNotify enables right or error colouring for every type;
                    // without it, any answered question shows the right background regardless of
                    // correctness.
                    if (showNotify) {
                        if (question.answered) {
                            if (question.correct) {
                                tvOption.setBackgroundResource(R.drawable.shape_doexam_answersheet_right_bg);
                            } else {
                                tvOption.setBackgroundResource(R.drawable.shape_doexam_answersheet_error_bg);
                            }
                        } else {
                            tvOption.setBackgroundResource(R.drawable.shape_doexam_answersheet_nodo_bg);
                        }
                    } else {
                        if (question.answered) {
                            tvOption.setBackgroundResource(R.drawable.shape_doexam_answersheet_right_bg);
                        } else {
                            tvOption.setBackgroundResource(R.drawable.shape_doexam_answersheet_nodo_bg);
                        }
                    }
                }
            }
        }
    }

    /**
     * Header rows use the first constructor and leave position at 0; question rows keep their
     * index in the source list, which is what the tap event posts.
     */
    class AnswerSheetItem extends SectionEntity<ExamQuestion> {

        int position;

        public AnswerSheetItem(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public AnswerSheetItem(int position, ExamQuestion question) {
            super(question);
            this.position = position;
        }
    }

    /**
     * Payload for the sticky event that setData consumes to supply the question list.
     */
    public static class AnswerSheetData {

        ArrayList<ExamQuestion> questions;

        public AnswerSheetData(ArrayList<ExamQuestion> questions) {
            this.questions = questions;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown so that later posts no longer reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Sends no TRANSMIT_BOOLEAN, so showNotify reads as false.
     */
    public static void start(Context context, int fromWhere, int currentPosition) {
        Intent intent = new Intent(context, AnswerSheetActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", fromWhere);
        intent.putExtra("TRANSMIT_POSITION", currentPosition);
        context.startActivity(intent);
    }

    public static void startWithNotify(Context context, int fromWhere, int currentPosition, boolean showNotify) {
        Intent intent = new Intent(context, AnswerSheetActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", fromWhere);
        intent.putExtra("TRANSMIT_POSITION", currentPosition);
        intent.putExtra("TRANSMIT_BOOLEAN", showNotify);
        context.startActivity(intent);
    }
}
