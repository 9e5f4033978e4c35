/*
 * Builds a ChangeExamCollect request for one exam id and one student id, both stored unchanged.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestExamCollectEntity extends BaseRequestEntity{

    int examId,studentId;
    public RequestExamCollectEntity(int examId,int studentId){
        this.examId=examId;
        this.studentId=studentId;
        method="ChangeExamCollect";
    }
}
