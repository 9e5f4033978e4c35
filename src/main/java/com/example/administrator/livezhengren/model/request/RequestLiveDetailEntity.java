/*
 * Builds a QueryLbClassDetail request for a class id and a student id. setMethod can swap the
 * method name while both ids are kept.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestLiveDetailEntity extends BaseRequestEntity{
    int classId,studentId;

    public RequestLiveDetailEntity(int classId,int studentId){
        this.classId=classId;
        this.studentId=studentId;
        method="QueryLbClassDetail";
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
