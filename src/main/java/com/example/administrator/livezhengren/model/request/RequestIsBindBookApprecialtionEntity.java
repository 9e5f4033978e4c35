/*
 * Builds a CheckStudentBook request that carries only the student id passed in.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestIsBindBookApprecialtionEntity extends BaseRequestEntity{
    int studentId;
    public RequestIsBindBookApprecialtionEntity(int studentId){
        this.studentId=studentId;
        this.method="CheckStudentBook";
    }
}
