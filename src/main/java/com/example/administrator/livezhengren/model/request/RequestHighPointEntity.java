/*
 * Builds a QueryExamPointChapterList request for a course. The constructor sets only courseId,
 * leaving pageNum at 0.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestHighPointEntity extends BaseRequestEntity{
    int courseId,pageNum;

    public RequestHighPointEntity(int courseId){
        this.courseId=courseId;
        method="QueryExamPointChapterList";
    }
}
