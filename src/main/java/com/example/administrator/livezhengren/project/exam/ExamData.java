/*
 * Static shared exam state: three point background drawables, three hex colours, and the question
 * list that AnswerSheetActivity reads when it opens.
 */
package com.example.administrator.livezhengren.project.exam;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;

import java.util.ArrayList;

public class ExamData {

    public static int[] pointBackgrounds = new int[]{
            R.drawable.shape_exam_point_bg_1,
            R.drawable.shape_exam_point_bg_2,
            R.drawable.shape_exam_point_bg_3
    };
    /**
     * Holds three entries, the same count as pointBackgrounds.
     */
    public static String[] pointColors = new String[]{
            "#DA8B64",
            "#90ABC8",
            "#65C196"
    };

    // Questions of the current exam, shown by the answer sheet
    public static ArrayList<ExamQuestion> questions;
}
