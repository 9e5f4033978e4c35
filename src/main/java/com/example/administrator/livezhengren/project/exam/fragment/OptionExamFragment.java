package com.example.administrator.livezhengren.project.exam.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.model.response.ResponseExamEntity;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * @Describe 选择题页面：1 单选、2 多选、3 共用题干、4 共用选项（3、4 已拆成每小题一页）。
 * 解析面板、交卷和做题/背题切换沿用 OptionChildExamFragment；这里的不同是页眉（第几题/总数、题型）、
 * 多选题用"提交答案"确认、限时考试中单选作答后直接进入下一题。
 */
public class OptionExamFragment extends OptionChildExamFragment {

    int position;
    int total;

    public static OptionExamFragment newInstance(ExamQuestion examQuestion, int position, int total) {
        OptionExamFragment fragment = new OptionExamFragment();
        Bundle args = new Bundle();
        args.putSerializable("TRANSMIT_ENTITY", examQuestion);
        args.putInt("TRANSMIT_POSITION", position);
        args.putInt("TRANSMIT_NUMBER", total);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 多选：类型2，或共用题干/共用选项中 isSingle 不为1的小题
     */
    boolean isMultiChoice() {
        return examQuestion.type == 2 || ((examQuestion.type == 3 || examQuestion.type == 4) && examQuestion.isSingle != 1);
    }

    boolean isPracticeMode() {
        return doExamActivity.fromWhere == 1 || doExamActivity.fromWhere == 5
                || doExamActivity.fromWhere == 6 || doExamActivity.fromWhere == 7;
    }

    @Override
    void initHeader() {
        position = getArguments().getInt("TRANSMIT_POSITION");
        total = getArguments().getInt("TRANSMIT_NUMBER");
        TextViewUtils.setTextSafely(tvCurrentPosition, position + 1);
        TextViewUtils.setTextSafely(tvTotalNum, "/" + total);
        String typeName = "单选题";
        if (examQuestion.type == 2) {
            typeName = "多选题";
        } else if (examQuestion.type == 3) {
            typeName = "共用题干";
        } else if (examQuestion.type == 4) {
            typeName = "共用选项";
        }
        TextViewUtils.setTextSafely(tvExamType, typeName);
        setupTitle();
        //多选题在练习模式下用提交按钮确认
        ViewUtils.setVisibilityValue(tvSubmitAnswer, isMultiChoice() && isPracticeMode() && !examQuestion.answered ? View.VISIBLE : View.GONE);
        setupOptions();
    }

    @Override
    void setupOptions() {
        if (examQuestion.options == null) {
            return;
        }
        StringBuffer rightAnswerBf = new StringBuffer();
        examQuestion.rightIndexes.clear();
        for (int m = 0; m < examQuestion.options.size(); m++) {
            final ResponseExamEntity.DataBean.ExamListBean.OptionListBean optionBean = examQuestion.options.get(m);
            if (optionBean == null) {
                break;
            }
            final char option = (char) (m + 65);
            if (optionBean.getOptionIsRight() == 1) {
                rightAnswerBf.append(option);
                examQuestion.rightIndexes.add(m);
            }
            View itemView = LayoutInflater.from(doExamActivity).inflate(R.layout.layout_exam_option, llOptionContainer, false);
            final TextView tvOption = itemView.findViewById(R.id.tvOption);
            TextViewUtils.setTextSafely(tvOption, option);
            HtmlTextView tvOptionContent = itemView.findViewById(R.id.tvOptionContent);
            tvOptionContent.setHtml(optionBean.getOptionName(), new HtmlHttpImageGetter(tvOptionContent, false));
            tvOptionContent.setOnImgClickListener(imageClickListener);
            llOptionContainer.addView(itemView);
            itemView.setTag(optionBean);
            final int optionIndex = m;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionClick(v, tvOption, optionIndex, optionBean.getOptionIsRight() == 1);
                }
            });
        }
        examQuestion.rightAnswer = rightAnswerBf.toString();
    }

    void onOptionClick(View row, TextView tvOption, int optionIndex, boolean optionRight) {
        if (doExamActivity == null || doExamActivity.submitted) {
            return;
        }
        if (isMultiChoice()) {
            //多选：点选切换，练习模式由提交按钮确认
            if (examQuestion.selectedIndexes.contains(optionIndex)) {
                examQuestion.selectedIndexes.remove(Integer.valueOf(optionIndex));
                markRow(row, tvOption, false);
            } else {
                examQuestion.selectedIndexes.add(optionIndex);
                markRow(row, tvOption, true);
            }
            if (!isPracticeMode()) {
                examQuestion.answered = examQuestion.selectedIndexes.size() > 0;
                examQuestion.correct = isSelectionRight();
            }
            return;
        }
        if (isPracticeMode()) {
            //单选练习：立即判分，显示正确答案和解析
            examQuestion.answered = true;
            examQuestion.correct = optionRight;
            examQuestion.selectedIndexes.clear();
            examQuestion.selectedIndexes.add(optionIndex);
            initConfigPanel();
            showCorrectOptions();
            doExamActivity.submitChoiceAnswer(examQuestion.questionId, optionRight, examQuestion.selectedIndexes);
        } else {
            //限时考试：只记录所选，进入下一题
            examQuestion.answered = true;
            examQuestion.correct = optionRight;
            examQuestion.selectedIndexes.clear();
            examQuestion.selectedIndexes.add(optionIndex);
            for (int m = 0; m < llOptionContainer.getChildCount(); m++) {
                View child = llOptionContainer.getChildAt(m);
                markRow(child, (TextView) child.findViewById(R.id.tvOption), child == row);
            }
            doExamActivity.nextQuestion();
        }
    }

    private void markRow(View row, TextView tvOption, boolean selected) {
        if (selected) {
            row.setBackgroundResource(R.drawable.shape_exam_option_done);
            tvOption.setBackgroundResource(R.drawable.shape_doexam_answersheet_right_bg);
            tvOption.setTextColor(Color.WHITE);
        } else {
            row.setBackgroundColor(Color.TRANSPARENT);
            tvOption.setBackgroundResource(R.drawable.shape_option_circle_bg);
            tvOption.setTextColor(Color.parseColor("#3c4a55"));
        }
    }

    boolean isSelectionRight() {
        ArrayList<Integer> selected = new ArrayList<>(examQuestion.selectedIndexes);
        ArrayList<Integer> right = new ArrayList<>(examQuestion.rightIndexes);
        Collections.sort(selected);
        Collections.sort(right);
        return selected.size() > 0 && selected.equals(right);
    }

    /**
     * 多选题提交答案
     */
    public void onViewClicked() {
        if (doExamActivity == null || examQuestion.answered) {
            return;
        }
        if (examQuestion.selectedIndexes.size() == 0) {
            ToastUtils.show("请选择答案");
            return;
        }
        examQuestion.answered = true;
        examQuestion.correct = isSelectionRight();
        ViewUtils.setVisibilityValue(tvSubmitAnswer, View.GONE);
        initConfigPanel();
        showCorrectOptions();
        doExamActivity.submitChoiceAnswer(examQuestion.questionId, examQuestion.correct, examQuestion.selectedIndexes);
    }
}
