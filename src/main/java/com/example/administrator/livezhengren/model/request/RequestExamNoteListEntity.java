package com.example.administrator.livezhengren.model.request;

public class RequestExamNoteListEntity extends BaseRequestEntity {

    Integer studentId, categoryId;//studentId	否	int	学生ID	 categoryId 否 int    分类id用于筛选
    int courseId, type, pageNum;// courseId       是        int    课程id type           否        int    0：所有的笔记, 1 ：只查询我的笔记（需要传递学生id），2：只查询分享的笔记（不需要传递学生id）

    public RequestExamNoteListEntity(Integer studentId, Integer categoryId, int courseId, int type, int pageNum) {
        // studentId and categoryId must not be null, since both checks unbox them. Non-positive
        // values leave them null, and type 1 needs a positive studentId.
        if (studentId>0){
            this.studentId=studentId;
        }
        if (categoryId>0){
            this.categoryId = categoryId;
        }
        this.courseId = courseId;
        this.type = type;
        this.pageNum = pageNum;
        method = "ExamNote";
    }
}
