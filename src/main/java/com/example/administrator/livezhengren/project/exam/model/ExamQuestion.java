package com.example.administrator.livezhengren.project.exam.model;

import com.example.administrator.livezhengren.model.response.ResponseExamEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示用的试题（ExamListConverter 生成，经 ExamData 交给 DoExamActivity 及各题型页面）
 */
public class ExamQuestion implements Serializable {

    // 题型 1..14
    public int type;
    // 大题ID（拆分/嵌套题型的小题也保存大题ID）
    public int examId;
    // 小题ID
    public int questionId;
    public String title;
    // 正确答案：填空等题型为 "a|b|c"，选择题由页面拼成 "AC"
    public String rightAnswer;
    public String resolution;
    public String videoUrl;
    public String voiceUrl;
    // 知识点
    public List<ResponseExamEntity.DataBean.ExamListBean.TagListBean> examPoints;
    public String note;
    public boolean collected;
    public int collectNum;
    public int rightNum;
    public int errorNum;
    public int rightRate;
    public List<ResponseExamEntity.DataBean.ExamListBean.OptionListBean> options;
    // 1 单选
    public int isSingle;
    // 所在组的小题数与顺序（从1开始）
    public int totalCount;
    public int order;
    public ArrayList<ExamQuestion> children;

    // 作答状态
    public boolean answered;
    public boolean correct;
    public ArrayList<Integer> rightIndexes = new ArrayList<>();
    public ArrayList<Integer> selectedIndexes = new ArrayList<>();
    public String[] userAnswers;
    public ArrayList<String> imagePaths = new ArrayList<>();
}
