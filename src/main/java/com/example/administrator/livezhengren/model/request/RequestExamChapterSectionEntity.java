/*
 * Builds a QueryTmChapter request for a course. studentId is boxed and is set only when the
 * argument is positive, so zero leaves it null.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestExamChapterSectionEntity extends BaseRequestEntity{
    int courseId;
    Integer studentId;

    public RequestExamChapterSectionEntity(int courseId,Integer studentId){
        this.courseId=courseId;
        if (studentId>0){
            this.studentId=studentId;
        }
        method="QueryTmChapter";
    }
}
